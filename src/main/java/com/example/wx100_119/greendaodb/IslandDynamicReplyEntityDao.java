/*
 * Maps IslandDynamicReplyEntity objects to rows of an eight-column SQLite table and back, as a
 * greenDAO AbstractDao keyed by the Long _id column. The static createTable and dropTable methods
 * run DDL directly on a Database. The instance methods are called by the AbstractDao base class:
 * bindValues fills write statements, readKey and readEntity turn cursor rows into entities, and
 * updateKeyAfterInsert stores the row id SQLite generated. Column order is shared by the
 * Properties ordinals, the CREATE TABLE text, the 1-based bind indexes and the 0-based cursor
 * offsets, so all four must change together. queryByIslandDynamicItemId adds a cached query, built
 * on first use, that filters by IslandDynamicItemId.
 */
package com.example.wx100_119.greendaodb;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.example.wx100_119.data.IslandDynamicReplyEntity;

import app.shared.core.db.DaoSession;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/** 
 * DAO for table "ISLAND_DYNAMIC_REPLY_ENTITY".
*/
public class IslandDynamicReplyEntityDao extends AbstractDao<IslandDynamicReplyEntity, Long> {

    /**
     * Must match the quoted table name used in the createTable and dropTable SQL.
     */
    public static final String TABLENAME = "ISLAND_DYNAMIC_REPLY_ENTITY";

    /**
     * Properties of entity IslandDynamicReplyEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks the primary key. Ordinal n is read at cursor offset+n and bound at
         * index n+1; for example, ReplyTime has ordinal 7, is read at offset+7 and is bound at
         * index 8.
         */
        public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
        public final static Property IslandDynamicItemId = new Property(1, Long.class, "IslandDynamicItemId", false, "ISLAND_DYNAMIC_ITEM_ID");
        public final static Property Comments_type = new Property(2, int.class, "comments_type", false, "COMMENTS_TYPE");
        /**
         * Comments_id and To_user_id map to COMMENTS_ID and TO_USER_ID, the only columns besides
         * _id that lack NOT NULL.
         */
        public final static Property Comments_id = new Property(3, Long.class, "comments_id", false, "COMMENTS_ID");
        public final static Property To_user_id = new Property(4, Long.class, "to_user_id", false, "TO_USER_ID");
        public final static Property ReplyUserName = new Property(5, String.class, "replyUserName", false, "REPLY_USER_NAME");
        public final static Property ReplyContent = new Property(6, String.class, "replyContent", false, "REPLY_CONTENT");
        public final static Property ReplyTime = new Property(7, long.class, "replyTime", false, "REPLY_TIME");
    }

    public IslandDynamicReplyEntityDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With an empty prefix, CREATE TABLE fails if the table already exists. With "IF NOT
        // EXISTS ", a repeated call does nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ISLAND_DYNAMIC_REPLY_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: Id
                "\"ISLAND_DYNAMIC_ITEM_ID\" INTEGER NOT NULL ," + // 1: IslandDynamicItemId
                "\"COMMENTS_TYPE\" INTEGER NOT NULL ," + // 2: comments_type
                "\"COMMENTS_ID\" INTEGER," + // 3: comments_id
                "\"TO_USER_ID\" INTEGER," + // 4: to_user_id
                "\"REPLY_USER_NAME\" TEXT NOT NULL ," + // 5: replyUserName
                "\"REPLY_CONTENT\" TEXT NOT NULL ," + // 6: replyContent
                "\"REPLY_TIME\" INTEGER NOT NULL );"); // 7: replyTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // Without "IF EXISTS ", dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ISLAND_DYNAMIC_REPLY_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, IslandDynamicReplyEntity entity) {
        // clearBindings resets every parameter to NULL. A reused statement therefore keeps no
        // value from an earlier row, and any parameter skipped below is written as NULL.
        stmt.clearBindings();
 
        Long Id = entity.getId();
        // A null Id leaves parameter 1 NULL, so on insert SQLite assigns a new AUTOINCREMENT _id.
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
        stmt.bindLong(2, entity.getIslandDynamicItemId());
        stmt.bindLong(3, entity.getComments_type());
 
        Long comments_id = entity.getComments_id();
        // A null comments_id or to_user_id leaves its column NULL, which the schema allows.
        if (comments_id != null) {
            stmt.bindLong(4, comments_id);
        }
 
        Long to_user_id = entity.getTo_user_id();
        if (to_user_id != null) {
            stmt.bindLong(5, to_user_id);
        }
        // replyUserName and replyContent are bound without a null check into NOT NULL columns, so
        // both must be set before saving.
        stmt.bindString(6, entity.getReplyUserName());
        stmt.bindString(7, entity.getReplyContent());
        stmt.bindLong(8, entity.getReplyTime());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, IslandDynamicReplyEntity entity) {
        // Performs the same binding for an Android SQLiteStatement; any change must be made in
        // both overloads.
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
        stmt.bindLong(2, entity.getIslandDynamicItemId());
        stmt.bindLong(3, entity.getComments_type());
 
        Long comments_id = entity.getComments_id();
        if (comments_id != null) {
            stmt.bindLong(4, comments_id);
        }
 
        Long to_user_id = entity.getTo_user_id();
        if (to_user_id != null) {
            stmt.bindLong(5, to_user_id);
        }
        stmt.bindString(6, entity.getReplyUserName());
        stmt.bindString(7, entity.getReplyContent());
        stmt.bindLong(8, entity.getReplyTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, and the key sits at
        // offset+0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public IslandDynamicReplyEntity readEntity(Cursor cursor, int offset) {
        // Only columns 0, 3 and 4 are checked with isNull, so those boxed fields come back as null
        // rather than as a number. The other columns are NOT NULL and are read directly.
        IslandDynamicReplyEntity entity = new IslandDynamicReplyEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Id
            cursor.getLong(offset + 1), // IslandDynamicItemId
            cursor.getInt(offset + 2), // comments_type
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // comments_id
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // to_user_id
            cursor.getString(offset + 5), // replyUserName
            cursor.getString(offset + 6), // replyContent
            cursor.getLong(offset + 7) // replyTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, IslandDynamicReplyEntity entity, int offset) {
        // Overwrites every field of an existing instance, using the same offsets as the
        // constructor call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIslandDynamicItemId(cursor.getLong(offset + 1));
        entity.setComments_type(cursor.getInt(offset + 2));
        entity.setComments_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setTo_user_id(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setReplyUserName(cursor.getString(offset + 5));
        entity.setReplyContent(cursor.getString(offset + 6));
        entity.setReplyTime(cursor.getLong(offset + 7));
     }
    
    @Override
    public final Long updateKeyAfterInsert(IslandDynamicReplyEntity entity, long rowId) {
        // Receives the row id SQLite assigned on insert. Storing it makes hasKey return true, so
        // later updates and deletes target that row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(IslandDynamicReplyEntity entity) {
        // A null entity yields a null key instead of a NullPointerException.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(IslandDynamicReplyEntity entity) {
        // Unlike getKey, this dereferences entity, so it requires a non-null argument.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows the base class to update existing rows of this table.
        return true;
    }
    
    /** Cached query selecting replies by IslandDynamicItemId, built on first use. */
    public Query<IslandDynamicReplyEntity> itemIdQuery;
    
    /** Returns the replies whose IslandDynamicItemId equals the given id. */
    public List<IslandDynamicReplyEntity> queryByIslandDynamicItemId(Long islandDynamicItemId) {
        // Checking and building under the DAO's lock means concurrent first callers build the
        // query only once.
        synchronized (this) {
            if (itemIdQuery == null) {
                QueryBuilder<IslandDynamicReplyEntity> queryBuilder = queryBuilder();
                // eq(null) only sets up parameter 0 as a placeholder; each call sets the real
                // value below.
                queryBuilder.where(Properties.IslandDynamicItemId.eq(null));
                itemIdQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives the calling thread its own query instance, so setting its
        // parameter does not change another thread's query.
        Query<IslandDynamicReplyEntity> query = itemIdQuery.forCurrentThread();
        // Parameter 0 is the single condition's value. For example, 42 lists every reply whose
        // ISLAND_DYNAMIC_ITEM_ID is 42, and an id with no replies gives an empty list.
        query.setParameter(0, islandDynamicItemId);
        return query.list();
    }

}
