/*
 * Maps YardDynamicData objects to rows of the YARD_DYNAMIC_DATA table for greenDAO's AbstractDao,
 * which calls these overrides for inserts, loads and updates. Property ordinal n is statement
 * parameter n+1 in bindValues and cursor column offset+n in the readers, so the table definition,
 * the Properties, the binders and the readers must change together. A new row's id is left null;
 * SQLite assigns it and updateKeyAfterInsert copies it back into the entity.
 */
package com.example.wx100_119.greendaodb;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.example.wx100_119.data.YardDynamicData;

import app.shared.core.db.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "YARD_DYNAMIC_DATA".
 */
public class YardDynamicDataDao extends AbstractDao<YardDynamicData, Long> {

    public static final String TABLENAME = "YARD_DYNAMIC_DATA";

    /**
     * Properties of entity YardDynamicData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Primitive int, so the column is NOT NULL and the binders and readers handle it without
         * null checks; the long time at ordinal 2 works the same way.
         */
        public final static Property YardDynamicType = new Property(1, int.class, "yardDynamicType", false, "YARD_DYNAMIC_TYPE");
        public final static Property YardDynamicTime = new Property(2, long.class, "yardDynamicTime", false, "YARD_DYNAMIC_TIME");
        public final static Property YardDynamicContent = new Property(3, String.class, "yardDynamicContent", false, "YARD_DYNAMIC_CONTENT");
    }

    public YardDynamicDataDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"YARD_DYNAMIC_DATA\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"YARD_DYNAMIC_TYPE\" INTEGER NOT NULL ," + // 1: yardDynamicType
                "\"YARD_DYNAMIC_TIME\" INTEGER NOT NULL ," + // 2: yardDynamicTime
                "\"YARD_DYNAMIC_CONTENT\" TEXT);"); // 3: yardDynamicContent
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"YARD_DYNAMIC_DATA\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, YardDynamicData entity) {
        // Clearing first makes an unbound null id or null content become SQL NULL instead of the
        // value from the statement's previous row.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // bindLong takes the int type widened to long; readEntity narrows it back with getInt.
        stmt.bindLong(2, entity.getYardDynamicType());
        stmt.bindLong(3, entity.getYardDynamicTime());
        String yardDynamicContent = entity.getYardDynamicContent();
        if (yardDynamicContent != null) {
            stmt.bindString(4, yardDynamicContent);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, YardDynamicData entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getYardDynamicType());
        stmt.bindLong(3, entity.getYardDynamicTime());
        String yardDynamicContent = entity.getYardDynamicContent();
        if (yardDynamicContent != null) {
            stmt.bindString(4, yardDynamicContent);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public YardDynamicData readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the Properties order: id, type, time, content. For example,
        // the row written for new YardDynamicData(null, 3, 9L, "notice") reads back as its
        // assigned id, 3, 9 and "notice".
        YardDynamicData entity = new YardDynamicData(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.getInt(offset + 1),
            cursor.getLong(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3)
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, YardDynamicData entity, int offset) {
        // Refills an existing object with the same mapping as the constructor call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setYardDynamicType(cursor.getInt(offset + 1));
        entity.setYardDynamicTime(cursor.getLong(offset + 2));
        entity.setYardDynamicContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    public final Long updateKeyAfterInsert(YardDynamicData entity, long rowId) {
        // Copies SQLite's row id into the entity, so deleteByKey(entity.getId()) works right after
        // insert.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(YardDynamicData entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(YardDynamicData entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
