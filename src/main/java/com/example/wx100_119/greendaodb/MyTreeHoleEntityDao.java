/*
 * Maps MyTreeHoleEntity objects, which hold a key plus title and content text, to
 * MY_TREE_HOLE_ENTITY and back through greenDAO's AbstractDao. createTable and dropTable run DDL.
 * The base class calls bindValues to fill write statements, readKey and readEntity to load rows,
 * and updateKeyAfterInsert to store the id SQLite generates. This DAO passes the DaoSession only
 * to the base class and does not override attachEntity.
 */
package com.example.wx100_119.greendaodb;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.example.wx100_119.data.MyTreeHoleEntity;

import app.shared.core.db.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/** 
 * DAO for table "MY_TREE_HOLE_ENTITY".
*/
public class MyTreeHoleEntityDao extends AbstractDao<MyTreeHoleEntity, Long> {

    public static final String TABLENAME = "MY_TREE_HOLE_ENTITY";

    /**
     * Properties of entity MyTreeHoleEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n is read at cursor offset+n and bound at index n+1. For example, Content is
         * read at offset+2 and bound at index 3.
         */
        public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
    }


    public MyTreeHoleEntityDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // title and content are NOT NULL; only _id may be NULL on insert.
        db.execSQL("CREATE TABLE " + constraint + "\"MY_TREE_HOLE_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: Id
                "\"TITLE\" TEXT NOT NULL ," + // 1: title
                "\"CONTENT\" TEXT NOT NULL );"); // 2: content
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MY_TREE_HOLE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, MyTreeHoleEntity entity) {
        // Clearing sets every parameter to NULL, so a null Id is inserted as NULL and SQLite
        // assigns the AUTOINCREMENT key.
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
        // title and content are bound without a null check, so both must be set.
        stmt.bindString(2, entity.getTitle());
        stmt.bindString(3, entity.getContent());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, MyTreeHoleEntity entity) {
        // Must bind exactly as the DatabaseStatement overload does.
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
        stmt.bindString(2, entity.getTitle());
        stmt.bindString(3, entity.getContent());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MyTreeHoleEntity readEntity(Cursor cursor, int offset) {
        // Only Id is checked with isNull, because the two text columns are NOT NULL.
        MyTreeHoleEntity entity = new MyTreeHoleEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Id
            cursor.getString(offset + 1), // title
            cursor.getString(offset + 2) // content
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MyTreeHoleEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.getString(offset + 1));
        entity.setContent(cursor.getString(offset + 2));
     }
    
    @Override
    public final Long updateKeyAfterInsert(MyTreeHoleEntity entity, long rowId) {
        // Stores the row id SQLite assigned, so hasKey returns true afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MyTreeHoleEntity entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MyTreeHoleEntity entity) {
        // Dereferences entity, so it must be non-null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows rows of this table to be updated.
        return true;
    }
    
}
