package com.example.wx100_119.greendaodb;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.example.wx100_119.data.LetterEntity;

import e.k.a.e.DaoSession;

import k.a.b.a;
import k.a.b.g_2;
import k.a.b.h.c_2;

/** 
 * DAO for table "LETTER_ENTITY".
*/
public class LetterEntityDao extends a<LetterEntity, Long> {

    /**
     * Must match the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "LETTER_ENTITY";

    /**
     * Properties of entity LetterEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Unlike the other DAOs, the property name here is lower-case id; the column is still _id.
         */
        public final static g_2 Id = new g_2(0, Long.class, "id", true, "_id");
        public final static g_2 Content = new g_2(1, String.class, "content", false, "CONTENT");
        public final static g_2 PublishTime = new g_2(2, long.class, "publishTime", false, "PUBLISH_TIME");
        public final static g_2 UserName = new g_2(3, String.class, "userName", false, "USER_NAME");
        public final static g_2 MailTitle = new g_2(4, String.class, "mailTitle", false, "MAIL_TITLE");
    }

    /**
     * Held so loaded letters can be given the session.
     */
    public DaoSession daoSession;

    public LetterEntityDao(k.a.b.j.a config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(k.a.b.h.a db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.a("CREATE TABLE " + constraint + "\"LETTER_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CONTENT\" TEXT NOT NULL ," + // 1: content
                "\"PUBLISH_TIME\" INTEGER NOT NULL ," + // 2: publishTime
                "\"USER_NAME\" TEXT NOT NULL ," + // 3: userName
                "\"MAIL_TITLE\" TEXT NOT NULL );"); // 4: mailTitle
    }

    /** Drops the underlying database table. */
    public static void dropTable(k.a.b.h.a db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LETTER_ENTITY\"";
        db.a(sql);
    }

    @Override
    public final void a(c_2 stmt, LetterEntity entity) {
        // Cleared so no value stays from an earlier entity.
        stmt.a();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.a(1, id);
        }
        // Every column except the id is NOT NULL, so these are bound unconditionally and a null
        // field makes the insert fail.
        stmt.a(2, entity.getContent());
        stmt.a(3, entity.getPublishTime());
        stmt.a(4, entity.getUserName());
        stmt.a(5, entity.getMailTitle());
    }

    @Override
    public final void a(SQLiteStatement stmt, LetterEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getContent());
        stmt.bindLong(3, entity.getPublishTime());
        stmt.bindString(4, entity.getUserName());
        stmt.bindString(5, entity.getMailTitle());
    }

    @Override
    public final void a(LetterEntity entity) {
        // The session is attached to each entity after the base step.
        super.a(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long b(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public LetterEntity a(Cursor cursor, int offset) {
        // Column order here must match the table and the Properties ordinals.
        LetterEntity entity = new LetterEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // content
            cursor.getLong(offset + 2), // publishTime
            cursor.getString(offset + 3), // userName
            cursor.getString(offset + 4) // mailTitle
        );
        return entity;
    }
     
    @Override
    public void a(Cursor cursor, LetterEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setContent(cursor.getString(offset + 1));
        entity.setPublishTime(cursor.getLong(offset + 2));
        entity.setUserName(cursor.getString(offset + 3));
        entity.setMailTitle(cursor.getString(offset + 4));
     }
    
    @Override
    public final Long a(LetterEntity entity, long rowId) {
        // Writes the generated key back after insert.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long d(LetterEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }
    
}
