/*
 * Maps IslandEntity objects to the nine-column ISLAND_ENTITY table and back through greenDAO's
 * AbstractDao, keyed by the Long _id column. createTable and dropTable issue DDL. The base class
 * calls bindValues for writes, readKey and readEntity for reads, and updateKeyAfterInsert once
 * SQLite has assigned a row id. This DAO keeps the DaoSession it was constructed with and hands it
 * to each entity passed to attachEntity. Properties ordinals, DDL column order, bind indexes
 * (ordinal + 1) and cursor offsets (ordinal) must stay aligned.
 */
package com.example.wx100_119.greendaodb;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.example.wx100_119.data.IslandEntity;

import app.shared.core.db.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/** 
 * DAO for table "ISLAND_ENTITY".
*/
public class IslandEntityDao extends AbstractDao<IslandEntity, Long> {

    public static final String TABLENAME = "ISLAND_ENTITY";

    /**
     * Properties of entity IslandEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n is read at cursor offset+n and bound at index n+1. For example,
         * IslandPersonCount is read at offset+7 and bound at index 8.
         */
        public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
        public final static Property IslandType = new Property(1, int.class, "islandType", false, "ISLAND_TYPE");
        public final static Property IconType = new Property(2, int.class, "iconType", false, "ICON_TYPE");
        public final static Property IconResId = new Property(3, int.class, "iconResId", false, "ICON_RES_ID");
        /**
         * IconPath is the only nullable String property; ICON_PATH is the one text column without
         * NOT NULL.
         */
        public final static Property IconPath = new Property(4, String.class, "iconPath", false, "ICON_PATH");
        public final static Property IslandTitle = new Property(5, String.class, "islandTitle", false, "ISLAND_TITLE");
        public final static Property IslandDesc = new Property(6, String.class, "islandDesc", false, "ISLAND_DESC");
        public final static Property IslandPersonCount = new Property(7, int.class, "islandPersonCount", false, "ISLAND_PERSON_COUNT");
        public final static Property ReturnTime = new Property(8, long.class, "returnTime", false, "RETURN_TIME");
    }

    /**
     * Set once by the constructor and handed to entities in attachEntity.
     */
    public DaoSession daoSession;

    public IslandEntityDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        // The session is kept here as well as passed to super, so that attachEntity can reach it.
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column except _id and ICON_PATH is NOT NULL, which is why only those two are
        // null-checked when binding and reading.
        db.execSQL("CREATE TABLE " + constraint + "\"ISLAND_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: Id
                "\"ISLAND_TYPE\" INTEGER NOT NULL ," + // 1: islandType
                "\"ICON_TYPE\" INTEGER NOT NULL ," + // 2: iconType
                "\"ICON_RES_ID\" INTEGER NOT NULL ," + // 3: iconResId
                "\"ICON_PATH\" TEXT," + // 4: iconPath
                "\"ISLAND_TITLE\" TEXT NOT NULL ," + // 5: islandTitle
                "\"ISLAND_DESC\" TEXT NOT NULL ," + // 6: islandDesc
                "\"ISLAND_PERSON_COUNT\" INTEGER NOT NULL ," + // 7: islandPersonCount
                "\"RETURN_TIME\" INTEGER NOT NULL );"); // 8: returnTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ISLAND_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, IslandEntity entity) {
        // Clearing first sets all parameters to NULL. A skipped Id or iconPath is therefore stored
        // as NULL, not as a value left over from a previous row.
        stmt.clearBindings();
 
        Long Id = entity.getId();
        // Leaving _id NULL on insert lets SQLite assign the AUTOINCREMENT key.
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
        stmt.bindLong(2, entity.getIslandType());
        stmt.bindLong(3, entity.getIconType());
        stmt.bindLong(4, entity.getIconResId());
 
        String iconPath = entity.getIconPath();
        // A null iconPath stays NULL, which the schema allows.
        if (iconPath != null) {
            stmt.bindString(5, iconPath);
        }
        // islandTitle and islandDesc are bound without a null check into NOT NULL columns, so both
        // must be set.
        stmt.bindString(6, entity.getIslandTitle());
        stmt.bindString(7, entity.getIslandDesc());
        stmt.bindLong(8, entity.getIslandPersonCount());
        stmt.bindLong(9, entity.getReturnTime());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, IslandEntity entity) {
        // Must bind exactly as the DatabaseStatement overload above does.
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
        stmt.bindLong(2, entity.getIslandType());
        stmt.bindLong(3, entity.getIconType());
        stmt.bindLong(4, entity.getIconResId());
 
        String iconPath = entity.getIconPath();
        if (iconPath != null) {
            stmt.bindString(5, iconPath);
        }
        stmt.bindString(6, entity.getIslandTitle());
        stmt.bindString(7, entity.getIslandDesc());
        stmt.bindLong(8, entity.getIslandPersonCount());
        stmt.bindLong(9, entity.getReturnTime());
    }

    @Override
    public final void attachEntity(IslandEntity entity) {
        // The base class bookkeeping runs first. The entity then receives the same DaoSession this
        // DAO was built with.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, and the key is at
        // offset+0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public IslandEntity readEntity(Cursor cursor, int offset) {
        // Only _id and iconPath, the two nullable columns, are checked with isNull; the rest are
        // read directly by offset.
        IslandEntity entity = new IslandEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Id
            cursor.getInt(offset + 1), // islandType
            cursor.getInt(offset + 2), // iconType
            cursor.getInt(offset + 3), // iconResId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // iconPath
            cursor.getString(offset + 5), // islandTitle
            cursor.getString(offset + 6), // islandDesc
            cursor.getInt(offset + 7), // islandPersonCount
            cursor.getLong(offset + 8) // returnTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, IslandEntity entity, int offset) {
        // Refreshes an existing instance in place, using the same offsets as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIslandType(cursor.getInt(offset + 1));
        entity.setIconType(cursor.getInt(offset + 2));
        entity.setIconResId(cursor.getInt(offset + 3));
        entity.setIconPath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIslandTitle(cursor.getString(offset + 5));
        entity.setIslandDesc(cursor.getString(offset + 6));
        entity.setIslandPersonCount(cursor.getInt(offset + 7));
        entity.setReturnTime(cursor.getLong(offset + 8));
     }
    
    @Override
    public final Long updateKeyAfterInsert(IslandEntity entity, long rowId) {
        // Stores the SQLite-assigned row id, so hasKey returns true afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(IslandEntity entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(IslandEntity entity) {
        // Dereferences entity, so it must be non-null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows updates to existing ISLAND_ENTITY rows.
        return true;
    }
    
}
