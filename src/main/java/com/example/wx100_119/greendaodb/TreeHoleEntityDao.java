/*
 * Maps TreeHoleEntity to the five-column TREE_HOLE_ENTITY table using the same bind and cursor
 * order as its Properties. It keeps the DaoSession it was built with and, through attachEntity,
 * gives it to each entity it attaches. The key is the autoincrement _id column, copied back into
 * the entity after insert.
 */
package com.example.wx100_119.greendaodb;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.example.wx100_119.data.TreeHoleEntity;

import app.shared.core.db.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "TREE_HOLE_ENTITY".
 */
public class TreeHoleEntityDao extends AbstractDao<TreeHoleEntity, Long> {

    public static final String TABLENAME = "TREE_HOLE_ENTITY";

    /**
     * Properties of entity TreeHoleEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal equals the column position in CREATE TABLE, the cursor offset and the bind
         * slot minus one.
         */
        public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
        public final static Property TreeHoleTitle = new Property(1, String.class, "TreeHoleTitle", false, "TREE_HOLE_TITLE");
        public final static Property TreeHoleContent = new Property(2, String.class, "TreeHoleContent", false, "TREE_HOLE_CONTENT");
        public final static Property UserName = new Property(3, String.class, "userName", false, "USER_NAME");
        /**
         * A primitive long, which is why the column is NOT NULL and is bound and read without null
         * checks.
         */
        public final static Property Time = new Property(4, long.class, "time", false, "TIME");
    }

    /**
     * Kept so attachEntity can hand it to each entity.
     */
    public DaoSession daoSession;

    public TreeHoleEntityDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true, running this on a database that already has the table does not
        // fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TREE_HOLE_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: Id
                "\"TREE_HOLE_TITLE\" TEXT,"+ // 1: TreeHoleTitle
                "\"TREE_HOLE_CONTENT\" TEXT,"+ // 2: TreeHoleContent
                "\"USER_NAME\" TEXT,"+ // 3: userName
                "\"TIME\" INTEGER NOT NULL );"); // 4: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TREE_HOLE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, TreeHoleEntity entity) {
        // The statement is reused, so clearing first keeps a null field from inheriting the
        // previous row's value.
        stmt.clearBindings();

        Long Id = entity.getId();
        if (Id != null) {
            // A null id stays unbound, so SQLite assigns the autoincrement value on insert.
            stmt.bindLong(1, Id);
        }
        String TreeHoleTitle = entity.getTreeHoleTitle();
        if (TreeHoleTitle != null) {
            stmt.bindString(2, TreeHoleTitle);
        }
        String TreeHoleContent = entity.getTreeHoleContent();
        if (TreeHoleContent != null) {
            stmt.bindString(3, TreeHoleContent);
        }
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(4, userName);
        }
        // Always bound because time is a primitive.
        stmt.bindLong(5, entity.getTime());
    }

    /**
     * Same mapping for a raw SQLiteStatement; both bindValues methods must stay in step.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, TreeHoleEntity entity) {
        stmt.clearBindings();

        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
        String TreeHoleTitle = entity.getTreeHoleTitle();
        if (TreeHoleTitle != null) {
            stmt.bindString(2, TreeHoleTitle);
        }
        String TreeHoleContent = entity.getTreeHoleContent();
        if (TreeHoleContent != null) {
            stmt.bindString(3, TreeHoleContent);
        }
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(4, userName);
        }
        stmt.bindLong(5, entity.getTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TreeHoleEntity readEntity(Cursor cursor, int offset) {
        // Argument order must match TreeHoleEntity's constructor. Time is read without a null
        // check because its column is NOT NULL.
        TreeHoleEntity entity = new TreeHoleEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.getLong(offset + 4)
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TreeHoleEntity entity, int offset) {
        // Refreshes an existing instance in place, using the same offsets as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTreeHoleTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTreeHoleContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTime(cursor.getLong(offset + 4));
    }

    @Override
    public final void attachEntity(TreeHoleEntity entity) {
        super.attachEntity(entity);
        // After the base step, hands the entity this DAO's session through __setDaoSession.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public final Long updateKeyAfterInsert(TreeHoleEntity entity, long rowId) {
        // Copying the new row id in makes hasKey true, so later updates and deletes find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TreeHoleEntity entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TreeHoleEntity entity) {
        // An entity that has not been inserted yet, with a null id, reports no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
