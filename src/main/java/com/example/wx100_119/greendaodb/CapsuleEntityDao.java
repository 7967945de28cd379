/*
 * Maps CapsuleEntity objects to the CAPSULE_ENTITY SQLite table for greenDAO's AbstractDao.
 * Properties fixes the column order, createTable builds the matching schema, bindValues writes an
 * entity into a statement in that order, and the readEntity methods rebuild one from a cursor row
 * by offset. After an insert, updateKeyAfterInsert copies the new row id into the entity, so later
 * updates and deletes by key can find the row.
 */
package com.example.wx100_119.greendaodb;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.example.wx100_119.data.CapsuleEntity;

import app.shared.core.db.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
* DAO for table "CAPSULE_ENTITY".
*/
public class CapsuleEntityDao extends AbstractDao<CapsuleEntity, Long> {

public static final String TABLENAME = "CAPSULE_ENTITY";

/**
* Properties of entity CapsuleEntity.<br/>
* Can be used for QueryBuilder and for referencing column names.
*/
public static class Properties {
    /**
     * Ordinals match the column order in createTable and the cursor offsets in readEntity, so 0 is
     * _id and 4 is TIME; changing one means changing all three.
     */
    public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
    public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
    public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
    public final static Property UserName = new Property(3, String.class, "userName", false, "USER_NAME");
    public final static Property Time = new Property(4, long.class, "time", false, "TIME");
}



public CapsuleEntityDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
    super(config, daoSession);
}

/** Creates the underlying database table. */
public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
    String constraint = ifNotExists? "IF NOT EXISTS ": "";
    // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so running it on an
    // existing table does nothing.
    db.execSQL("CREATE TABLE " + constraint + "\"CAPSULE_ENTITY\" (" + //
            "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: Id
            "\"TITLE\" TEXT NOT NULL ," + // 1: title
            "\"CONTENT\" TEXT NOT NULL ," + // 2: content
            "\"USER_NAME\" TEXT NOT NULL ," + // 3: userName
            "\"TIME\" INTEGER NOT NULL );"); // 4: time
}

/** Drops the underlying database table. */
public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
    String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CAPSULE_ENTITY\"";
    db.execSQL(sql);
}

@Override
public final void bindValues(DatabaseStatement stmt, CapsuleEntity entity) {
    // Statements are reused between inserts, so old bindings are cleared first; a null id is then
    // left unbound, which leaves _id NULL and lets AUTOINCREMENT assign the key.
    stmt.clearBindings();
 
    Long Id = entity.getId();
    if (Id != null) {
        stmt.bindLong(1, Id);
    }
    // Bind indices are one-based, one above each property ordinal; the three text fields must be
    // non-null, since the columns are NOT NULL and Android's bindString rejects null.
    stmt.bindString(2, entity.getTitle());
    stmt.bindString(3, entity.getContent());
    stmt.bindString(4, entity.getUserName());
    stmt.bindLong(5, entity.getTime());
}

@Override
public final void bindValues(SQLiteStatement stmt, CapsuleEntity entity) {
    // Same binding as the overload above, for a plain Android SQLiteStatement.
    stmt.clearBindings();
 
    Long Id = entity.getId();
    if (Id != null) {
        stmt.bindLong(1, Id);
    }
    stmt.bindString(2, entity.getTitle());
    stmt.bindString(3, entity.getContent());
    stmt.bindString(4, entity.getUserName());
    stmt.bindLong(5, entity.getTime());
}

@Override
public Long readKey(Cursor cursor, int offset) {
    return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
}    

@Override
public CapsuleEntity readEntity(Cursor cursor, int offset) {
    // offset is where this entity's columns begin in the row; with offset 3 the title is read from
    // column 4 and the time from column 7.
    CapsuleEntity entity = new CapsuleEntity( //
        cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Id
        cursor.getString(offset + 1), // title
        cursor.getString(offset + 2), // content
        cursor.getString(offset + 3), // userName
        cursor.getLong(offset + 4) // time
    );
    return entity;
}
     
@Override
public void readEntity(Cursor cursor, CapsuleEntity entity, int offset) {
    entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    entity.setTitle(cursor.getString(offset + 1));
    entity.setContent(cursor.getString(offset + 2));
    entity.setUserName(cursor.getString(offset + 3));
    entity.setTime(cursor.getLong(offset + 4));
 }
    
@Override
public final Long updateKeyAfterInsert(CapsuleEntity entity, long rowId) {
    // Copies the row id SQLite assigned into the entity, so a freshly inserted entity now carries
    // its key.
    entity.setId(rowId);
    return rowId;
}
    
@Override
public Long getKey(CapsuleEntity entity) {
    if(entity != null) {
        return entity.getId();
    } else {
        return null;
    }
}

@Override
public boolean hasKey(CapsuleEntity entity) {
    // An entity with no id counts as not yet stored.
    return entity.getId() != null;
}

@Override
protected final boolean isEntityUpdateable() {
    // Returning true lets update() rewrite existing rows by their key.
    return true;
}


}
