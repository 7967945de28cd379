package com.example.wx100_119.greendaodb;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.example.wx100_119.data.CapsuleEntity;

import core.kit.app.db.DaoSession;

import k.a.b.a;
import k.a.b.g_2;
import k.a.b.h.c_2;

/**
* DAO for table "CAPSULE_ENTITY".
*/
public class CapsuleEntityDao extends a<CapsuleEntity, Long> {

public static final String TABLENAME = "CAPSULE_ENTITY";

/**
* Properties of entity CapsuleEntity.<br/>
* Can be used for QueryBuilder and for referencing column names.
*/
public static class Properties {
    public final static g_2 Id = new g_2(0, Long.class, "Id", true, "_id");
    public final static g_2 Title = new g_2(1, String.class, "title", false, "TITLE");
    public final static g_2 Content = new g_2(2, String.class, "content", false, "CONTENT");
    public final static g_2 UserName = new g_2(3, String.class, "userName", false, "USER_NAME");
    /**
     * A primitive long, so time cannot be null and is stored NOT NULL.
     */
    public final static g_2 Time = new g_2(4, long.class, "time", false, "TIME");
}



public CapsuleEntityDao(k.a.b.j.a config, DaoSession daoSession) {
    super(config, daoSession);
}

/** Creates the underlying database table. */
public static void createTable(k.a.b.h.a db, boolean ifNotExists) {
    String constraint = ifNotExists? "IF NOT EXISTS ": "";
    // An AUTOINCREMENT key means the database never reuses ids of deleted rows.
    db.a("CREATE TABLE " + constraint + "\"CAPSULE_ENTITY\" (" + //
            "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: Id
            "\"TITLE\" TEXT NOT NULL ," + // 1: title
            "\"CONTENT\" TEXT NOT NULL ," + // 2: content
            "\"USER_NAME\" TEXT NOT NULL ," + // 3: userName
            "\"TIME\" INTEGER NOT NULL );"); // 4: time
}

/** Drops the underlying database table. */
public static void dropTable(k.a.b.h.a db, boolean ifExists) {
    String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CAPSULE_ENTITY\"";
    db.a(sql);
}

@Override
public final void a(c_2 stmt, CapsuleEntity entity) {
    // Bindings are cleared first so a null Id leaves parameter 1 unbound rather than keeping a
    // previous row's value, letting SQLite assign the key.
    stmt.a();
 
    Long Id = entity.getId();
    if (Id != null) {
        stmt.a(1, Id);
    }
    // title, content and userName are bound without null checks while their columns are NOT NULL;
    // a null value fails at bind time or on insert.
    stmt.a(2, entity.getTitle());
    stmt.a(3, entity.getContent());
    stmt.a(4, entity.getUserName());
    stmt.a(5, entity.getTime());
}

@Override
public final void a(SQLiteStatement stmt, CapsuleEntity entity) {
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
public Long b(Cursor cursor, int offset) {
    // The primary key sits at column offset 0; a NULL there is returned as a null key.
    return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
}    

@Override
public CapsuleEntity a(Cursor cursor, int offset) {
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
public void a(Cursor cursor, CapsuleEntity entity, int offset) {
    entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    entity.setTitle(cursor.getString(offset + 1));
    entity.setContent(cursor.getString(offset + 2));
    entity.setUserName(cursor.getString(offset + 3));
    entity.setTime(cursor.getLong(offset + 4));
 }
    
@Override
public final Long a(CapsuleEntity entity, long rowId) {
    // After insert the generated row id is written back into the entity, so the same object can
    // later be updated or deleted by key.
    entity.setId(rowId);
    return rowId;
}
    
@Override
public Long d(CapsuleEntity entity) {
    if(entity != null) {
        return entity.getId();
    } else {
        return null;
    }
}


}
