/*
 * Maps IslandDynamicItem objects to the ISLAND_DYNAMIC_ITEM table for greenDAO, keyed by an
 * autoincrement _id and carrying an ISLAND_ENTITY_ID column that queryByIslandEntityId filters on.
 * Properties, createTable, bindValues and readEntity share one column order, and
 * updateKeyAfterInsert writes the new row id back after an insert. The DAO keeps its DaoSession
 * and hands it to each entity it attaches. It also holds one lazily built, parameterized query
 * that lists the items of a given island id, shared across threads through per-thread copies.
 */
package com.example.wx100_119.greendaodb;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.example.wx100_119.data.IslandDynamicItem;

import app.shared.core.db.DaoSession;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
* DAO for table "ISLAND_DYNAMIC_ITEM".
*/
public class IslandDynamicItemDao extends AbstractDao<IslandDynamicItem, Long> {

public static final String TABLENAME = "ISLAND_DYNAMIC_ITEM";

/**
* Properties of entity IslandDynamicItem.<br/>
* Can be used for QueryBuilder and for referencing column names.
*/
public static class Properties {
    /**
     * Each ordinal is the column position: 1 is ISLAND_ENTITY_ID, and 5 and 6 are the reply and
     * read counts.
     */
    public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
    public final static Property IslandEntityId = new Property(1, Long.class, "IslandEntityId", false, "ISLAND_ENTITY_ID");
    public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
    public final static Property DynamicUser = new Property(3, String.class, "dynamicUser", false, "DYNAMIC_USER");
    public final static Property Date = new Property(4, long.class, "date", false, "DATE");
    public final static Property ReplyCount = new Property(5, int.class, "replyCount", false, "REPLY_COUNT");
    public final static Property ReadCount = new Property(6, int.class, "readCount", false, "READ_COUNT");
}

/**
 * Kept from the constructor so attachEntity can give each attached entity this same session.
 */
public DaoSession daoSession;

/**
 * Built on first use by queryByIslandEntityId and shared by all threads; each caller runs its own
 * per-thread copy.
 */
public Query<IslandDynamicItem> islandQuery;

public IslandDynamicItemDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
    super(config, daoSession);
    this.daoSession = daoSession;
}

/** Creates the underlying database table. */
public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
    String constraint = ifNotExists? "IF NOT EXISTS ": "";
    // ISLAND_ENTITY_ID is NOT NULL, so every item needs an island id when inserted.
    db.execSQL("CREATE TABLE " + constraint + "\"ISLAND_DYNAMIC_ITEM\" (" + //
            "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: Id
            "\"ISLAND_ENTITY_ID\" INTEGER NOT NULL ," + // 1: IslandEntityId
            "\"CONTENT\" TEXT NOT NULL ," + // 2: content
            "\"DYNAMIC_USER\" TEXT NOT NULL ," + // 3: dynamicUser
            "\"DATE\" INTEGER NOT NULL ," + // 4: date
            "\"REPLY_COUNT\" INTEGER NOT NULL ," + // 5: replyCount
            "\"READ_COUNT\" INTEGER NOT NULL );"); // 6: readCount
}

/** Drops the underlying database table. */
public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
    String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ISLAND_DYNAMIC_ITEM\"";
    db.execSQL(sql);
}

@Override
public final void bindValues(DatabaseStatement stmt, IslandDynamicItem entity) {
    // Clearing first keeps a reused statement from carrying an earlier entity's values; a null id
    // stays unbound so AUTOINCREMENT picks the key.
    stmt.clearBindings();
 
    Long Id = entity.getId();
    if (Id != null) {
        stmt.bindLong(1, Id);
    }
    stmt.bindLong(2, entity.getIslandEntityId());
    stmt.bindString(3, entity.getContent());
    stmt.bindString(4, entity.getDynamicUser());
    stmt.bindLong(5, entity.getDate());
    // The int counts are widened to long for binding and read back with getInt, so a stored value
    // always fits back into the int field.
    stmt.bindLong(6, entity.getReplyCount());
    stmt.bindLong(7, entity.getReadCount());
}

@Override
public final void bindValues(SQLiteStatement stmt, IslandDynamicItem entity) {
    // Same binding as the overload above, for a plain Android SQLiteStatement.
    stmt.clearBindings();
 
    Long Id = entity.getId();
    if (Id != null) {
        stmt.bindLong(1, Id);
    }
    stmt.bindLong(2, entity.getIslandEntityId());
    stmt.bindString(3, entity.getContent());
    stmt.bindString(4, entity.getDynamicUser());
    stmt.bindLong(5, entity.getDate());
    stmt.bindLong(6, entity.getReplyCount());
    stmt.bindLong(7, entity.getReadCount());
}

@Override
public final void attachEntity(IslandDynamicItem entity) {
    super.attachEntity(entity);
    // Runs after the base class attaches the entity, then hands it this DAO's session through its
    // __setDaoSession hook.
    entity.__setDaoSession(daoSession);
}

@Override
public Long readKey(Cursor cursor, int offset) {
    return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
}    

@Override
public IslandDynamicItem readEntity(Cursor cursor, int offset) {
    // offset marks where this entity's columns start; with offset 0, readCount comes from column
    // 6.
    IslandDynamicItem entity = new IslandDynamicItem( //
        cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Id
        cursor.getLong(offset + 1), // IslandEntityId
        cursor.getString(offset + 2), // content
        cursor.getString(offset + 3), // dynamicUser
        cursor.getLong(offset + 4), // date
        cursor.getInt(offset + 5), // replyCount
        cursor.getInt(offset + 6) // readCount
    );
    return entity;
}
     
@Override
public void readEntity(Cursor cursor, IslandDynamicItem entity, int offset) {
    entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    entity.setIslandEntityId(cursor.getLong(offset + 1));
    entity.setContent(cursor.getString(offset + 2));
    entity.setDynamicUser(cursor.getString(offset + 3));
    entity.setDate(cursor.getLong(offset + 4));
    entity.setReplyCount(cursor.getInt(offset + 5));
    entity.setReadCount(cursor.getInt(offset + 6));
 }
    
@Override
public final Long updateKeyAfterInsert(IslandDynamicItem entity, long rowId) {
    // Stores the row id SQLite assigned in the entity, so it has a key from then on.
    entity.setId(rowId);
    return rowId;
}
    
@Override
public Long getKey(IslandDynamicItem entity) {
    if(entity != null) {
        return entity.getId();
    } else {
        return null;
    }
}

@Override
public boolean hasKey(IslandDynamicItem entity) {
    // An item with no id counts as not yet inserted.
    return entity.getId() != null;
}

@Override
protected final boolean isEntityUpdateable() {
    return true;
}

/** Lists the items whose IslandEntityId equals the given id; the query is built once and reused. */
public List<IslandDynamicItem> queryByIslandEntityId(Long islandEntityId) {
    // The lock only guards building the shared query, so two first callers cannot both build it;
    // running it happens outside the lock on a per-thread copy.
    synchronized (this) {
        if (islandQuery == null) {
            QueryBuilder<IslandDynamicItem> queryBuilder = queryBuilder();
            // eq(null) only reserves parameter slot 0; the real id is set on each call.
            queryBuilder.where(Properties.IslandEntityId.eq(null));
            islandQuery = queryBuilder.build();
        }
    }
    // forCurrentThread returns a Query owned by the calling thread, so setting its parameter does
    // not disturb other threads using islandQuery.
    Query<IslandDynamicItem> query = islandQuery.forCurrentThread();
    // Example: queryByIslandEntityId(7L) sets slot 0 to 7 and lists every row whose
    // ISLAND_ENTITY_ID is 7, or an empty list when none match.
    query.setParameter(0, islandEntityId);
    return query.list();
}

}
