/*
 * Maps LetterEntity objects to the five-column LETTER_ENTITY table and back through greenDAO's
 * AbstractDao, keyed by the Long _id column. The base class uses bindValues for writes, readKey
 * and readEntity for reads, and updateKeyAfterInsert to store the new row id. createTable and
 * dropTable run DDL directly. The DaoSession given to the constructor is kept and passed to each
 * entity in attachEntity.
 */
package com.example.wx100_119.greendaodb;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.example.wx100_119.data.LetterEntity;

import app.shared.core.db.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/** 
 * DAO for table "LETTER_ENTITY".
*/
public class LetterEntityDao extends AbstractDao<LetterEntity, Long> {

    public static final String TABLENAME = "LETTER_ENTITY";

    /**
     * Properties of entity LetterEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n is read at cursor offset+n and bound at index n+1. For example, MailTitle is
         * read at offset+4 and bound at index 5.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Content = new Property(1, String.class, "content", false, "CONTENT");
        public final static Property PublishTime = new Property(2, long.class, "publishTime", false, "PUBLISH_TIME");
        public final static Property UserName = new Property(3, String.class, "userName", false, "USER_NAME");
        public final static Property MailTitle = new Property(4, String.class, "mailTitle", false, "MAIL_TITLE");
    }

    /**
     * Set by the constructor and given to each entity in attachEntity.
     */
    public DaoSession daoSession;

    public LetterEntityDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column but _id is NOT NULL, so id is the only value allowed to be missing when a
        // row is written.
        db.execSQL("CREATE TABLE " + constraint + "\"LETTER_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CONTENT\" TEXT NOT NULL ," + // 1: content
                "\"PUBLISH_TIME\" INTEGER NOT NULL ," + // 2: publishTime
                "\"USER_NAME\" TEXT NOT NULL ," + // 3: userName
                "\"MAIL_TITLE\" TEXT NOT NULL );"); // 4: mailTitle
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LETTER_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, LetterEntity entity) {
        // Clearing resets all parameters to NULL. A null id is then inserted as NULL, letting
        // SQLite choose the AUTOINCREMENT key.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // content, userName and mailTitle are bound without a check into NOT NULL columns, so each
        // must be non-null.
        stmt.bindString(2, entity.getContent());
        stmt.bindLong(3, entity.getPublishTime());
        stmt.bindString(4, entity.getUserName());
        stmt.bindString(5, entity.getMailTitle());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, LetterEntity entity) {
        // Must stay identical to the DatabaseStatement overload.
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
    public final void attachEntity(LetterEntity entity) {
        // The base class bookkeeping runs first, then the entity is handed this DAO's session.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public LetterEntity readEntity(Cursor cursor, int offset) {
        // Only id is checked with isNull; the other four columns are NOT NULL and read directly.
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
    public void readEntity(Cursor cursor, LetterEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setContent(cursor.getString(offset + 1));
        entity.setPublishTime(cursor.getLong(offset + 2));
        entity.setUserName(cursor.getString(offset + 3));
        entity.setMailTitle(cursor.getString(offset + 4));
     }
    
    @Override
    public final Long updateKeyAfterInsert(LetterEntity entity, long rowId) {
        // Stores the generated row id, so hasKey returns true for later updates and deletes.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LetterEntity entity) {
        // A null entity yields a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LetterEntity entity) {
        // Requires a non-null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows rows of LETTER_ENTITY to be updated.
        return true;
    }
    
}
