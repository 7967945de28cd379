/*
 * Maps ReplyEntity to the five-column REPLY_ENTITY table. The bindValues methods write fields to
 * bind slots 1 to 5, and the readEntity methods read them from cursor offset + 0 to + 4, in the
 * same column order. The key is the autoincrement _id column, copied back into the entity after
 * insert. queryByLetterEntityId builds its query once and then uses a per-thread copy of it on
 * each call.
 */
package com.example.wx100_119.greendaodb;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.example.wx100_119.data.ReplyEntity;

import app.shared.core.db.DaoSession;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "REPLY_ENTITY".
 */
public class ReplyEntityDao extends AbstractDao<ReplyEntity, Long> {

    public static final String TABLENAME = "REPLY_ENTITY";

    /**
     * Properties of entity ReplyEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's ordinal equals its column position in CREATE TABLE, its cursor offset
         * and its bind slot minus one. Reordering one of these means changing all of them.
         */
        public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
        public final static Property LetterEntityId = new Property(1, Long.class, "LetterEntityId", false, "LETTER_ENTITY_ID");
        public final static Property ReplyContent = new Property(2, String.class, "replyContent", false, "REPLY_CONTENT");
        /**
         * A primitive long, which is why its column is NOT NULL and is bound and read without null
         * checks.
         */
        public final static Property RelpyTime = new Property(3, long.class, "relpyTime", false, "RELPY_TIME");
        public final static Property ReplyUserName = new Property(4, String.class, "replyUserName", false, "REPLY_USER_NAME");
    }

    /**
     * Null until the first queryByLetterEntityId call builds it.
     */
    public Query<ReplyEntity> letterEntityIdQuery;

    public ReplyEntityDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true, running this on a database that already has the table does not
        // fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"REPLY_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: Id
                "\"LETTER_ENTITY_ID\" INTEGER,"+ // 1: LetterEntityId
                "\"REPLY_CONTENT\" TEXT,"+ // 2: replyContent
                "\"RELPY_TIME\" INTEGER NOT NULL ," + // 3: relpyTime
                "\"REPLY_USER_NAME\" TEXT);"); // 4: replyUserName
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REPLY_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ReplyEntity entity) {
        // The statement is reused across rows. Clearing first means a null field leaves its slot
        // NULL rather than the previous row's value.
        stmt.clearBindings();

        Long Id = entity.getId();
        if (Id != null) {
            // A null id is left unbound, so SQLite assigns the next autoincrement value on insert.
            stmt.bindLong(1, Id);
        }
        Long LetterEntityId = entity.getLetterEntityId();
        if (LetterEntityId != null) {
            stmt.bindLong(2, LetterEntityId);
        }
        String replyContent = entity.getReplyContent();
        if (replyContent != null) {
            stmt.bindString(3, replyContent);
        }
        // Always bound because the getter returns a primitive.
        stmt.bindLong(4, entity.getRelpyTime());
        String replyUserName = entity.getReplyUserName();
        if (replyUserName != null) {
            stmt.bindString(5, replyUserName);
        }
    }

    /**
     * Same mapping for a raw SQLiteStatement; both bindValues methods must stay in step.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, ReplyEntity entity) {
        stmt.clearBindings();

        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
        Long LetterEntityId = entity.getLetterEntityId();
        if (LetterEntityId != null) {
            stmt.bindLong(2, LetterEntityId);
        }
        String replyContent = entity.getReplyContent();
        if (replyContent != null) {
            stmt.bindString(3, replyContent);
        }
        stmt.bindLong(4, entity.getRelpyTime());
        String replyUserName = entity.getReplyUserName();
        if (replyUserName != null) {
            stmt.bindString(5, replyUserName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset allows the key to be read from a row where these columns do not start at 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ReplyEntity readEntity(Cursor cursor, int offset) {
        // Argument order must match ReplyEntity's constructor. Column 3 is read without a null
        // check because the table declares it NOT NULL.
        ReplyEntity entity = new ReplyEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.getLong(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4)
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ReplyEntity entity, int offset) {
        // Refreshes an existing instance in place, using the same offsets as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLetterEntityId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setReplyContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRelpyTime(cursor.getLong(offset + 3));
        entity.setReplyUserName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    public final Long updateKeyAfterInsert(ReplyEntity entity, long rowId) {
        // Copying the new row id in makes hasKey true, so later updates and deletes can find the
        // row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ReplyEntity entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ReplyEntity entity) {
        // An entity that has not been inserted yet, with a null id, reports no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Returns the rows whose LetterEntityId equals the given id. */
    public List<ReplyEntity> queryByLetterEntityId(Long letterEntityId) {
        // The lock covers only the lazy build, so two threads cannot each build and assign their
        // own query.
        synchronized (this) {
            if (letterEntityIdQuery == null) {
                QueryBuilder<ReplyEntity> queryBuilder = queryBuilder();
                // eq(null) reserves parameter 0, which each call fills below.
                queryBuilder.where(Properties.LetterEntityId.eq(null));
                letterEntityIdQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns this thread's instance, so setting the parameter here does not
        // change a query running on another thread.
        Query<ReplyEntity> query = letterEntityIdQuery.forCurrentThread();
        query.setParameter(0, letterEntityId);
        return query.list();
    }
}
