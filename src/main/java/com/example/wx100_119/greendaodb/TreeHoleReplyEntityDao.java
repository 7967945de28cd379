/*
 * Maps TreeHoleReplyEntity objects to rows of the TREE_HOLE_REPLY_ENTITY table for greenDAO's
 * AbstractDao, which calls these overrides when it inserts, loads and updates rows. Column
 * position is the contract the members share: Property ordinal n is SQL statement parameter n+1 in
 * bindValues and cursor column offset+n in readKey and readEntity. The CREATE TABLE order, the
 * Properties, the binders and the readers must therefore change together. A new entity goes in
 * with a null Id, SQLite assigns the row id, and updateKeyAfterInsert writes it back.
 * queryByTreeHoleEntityId lists the replies that point at one tree hole through the
 * TREE_HOLE_ENTITY_ID column.
 */
package com.example.wx100_119.greendaodb;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.example.wx100_119.data.TreeHoleReplyEntity;

import app.shared.core.db.DaoSession;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "TREE_HOLE_REPLY_ENTITY".
 */
public class TreeHoleReplyEntityDao extends AbstractDao<TreeHoleReplyEntity, Long> {

    public static final String TABLENAME = "TREE_HOLE_REPLY_ENTITY";

    /**
     * Properties of entity TreeHoleReplyEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, flagged by the fourth argument, and maps to the "_id"
         * column; the boxed Long type allows null before insert.
         */
        public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
        public final static Property UserName = new Property(1, String.class, "userName", false, "USER_NAME");
        public final static Property TreeHoleEntityId = new Property(2, Long.class, "TreeHoleEntityId", false, "TREE_HOLE_ENTITY_ID");
        public final static Property ReplyContent = new Property(3, String.class, "replyContent", false, "REPLY_CONTENT");
        /**
         * Declared as primitive long, so it can't be null; that is why the column is NOT NULL and
         * is always bound and read without an isNull check.
         */
        public final static Property ReplyTime = new Property(4, long.class, "replyTime", false, "REPLY_TIME");
    }

    /**
     * Built on the first call to queryByTreeHoleEntityId and reused by every later call; it is
     * built while holding this DAO's monitor.
     */
    public Query<TreeHoleReplyEntity> treeHoleEntityIdQuery;

    public TreeHoleReplyEntityDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists set, schema setup can run on a database that already has the table
        // without failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TREE_HOLE_REPLY_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: Id
                "\"USER_NAME\" TEXT,"+ // 1: userName
                "\"TREE_HOLE_ENTITY_ID\" INTEGER,"+ // 2: TreeHoleEntityId
                "\"REPLY_CONTENT\" TEXT,"+ // 3: replyContent
                "\"REPLY_TIME\" INTEGER NOT NULL );"); // 4: replyTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TREE_HOLE_REPLY_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, TreeHoleReplyEntity entity) {
        // The statement is reused between rows, so clearing first makes each null field below go
        // in as SQL NULL instead of keeping the previous row's value.
        stmt.clearBindings();

        Long Id = entity.getId();
        if (Id != null) {
            // A null Id is left unbound, so the column gets NULL and SQLite's AUTOINCREMENT picks
            // the key.
            stmt.bindLong(1, Id);
        }
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(2, userName);
        }
        Long TreeHoleEntityId = entity.getTreeHoleEntityId();
        if (TreeHoleEntityId != null) {
            stmt.bindLong(3, TreeHoleEntityId);
        }
        String replyContent = entity.getReplyContent();
        if (replyContent != null) {
            stmt.bindString(4, replyContent);
        }
        stmt.bindLong(5, entity.getReplyTime());
    }

    /**
     * Same bindings as the overload above, for a plain Android SQLiteStatement; the two must stay
     * identical.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, TreeHoleReplyEntity entity) {
        stmt.clearBindings();

        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(2, userName);
        }
        Long TreeHoleEntityId = entity.getTreeHoleEntityId();
        if (TreeHoleEntityId != null) {
            stmt.bindLong(3, TreeHoleEntityId);
        }
        String replyContent = entity.getReplyContent();
        if (replyContent != null) {
            stmt.bindString(4, replyContent);
        }
        stmt.bindLong(5, entity.getReplyTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only column offset+0; the offset lets the base class read this entity from a
        // cursor whose columns start later.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TreeHoleReplyEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow the Properties order; a null-checked column gives null, while replyTime
        // uses getLong directly because its column is NOT NULL.
        TreeHoleReplyEntity entity = new TreeHoleReplyEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.getLong(offset + 4)
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TreeHoleReplyEntity entity, int offset) {
        // Fills an existing object instead of building a new one, with the same column mapping as
        // the constructor call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTreeHoleEntityId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setReplyContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setReplyTime(cursor.getLong(offset + 4));
    }

    @Override
    public final Long updateKeyAfterInsert(TreeHoleReplyEntity entity, long rowId) {
        // Stores the SQLite row id as the key after insert, so a caller can use entity.getId() at
        // once, for example to attach replies to it.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TreeHoleReplyEntity entity) {
        // A null entity yields a null key instead of failing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TreeHoleReplyEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Returns the rows whose TreeHoleEntityId equals the given id. */
    public List<TreeHoleReplyEntity> queryByTreeHoleEntityId(Long treeHoleEntityId) {
        synchronized (this) {
            if (treeHoleEntityIdQuery == null) {
                QueryBuilder<TreeHoleReplyEntity> queryBuilder = queryBuilder();
                // The eq(null) value is only a placeholder for parameter 0; setParameter below
                // replaces it on each call.
                queryBuilder.where(Properties.TreeHoleEntityId.eq(null));
                treeHoleEntityIdQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives each thread its own instance, so setting the parameter here does
        // not disturb another thread running the same query.
        Query<TreeHoleReplyEntity> query = treeHoleEntityIdQuery.forCurrentThread();
        query.setParameter(0, treeHoleEntityId);
        return query.list();
    }
}
