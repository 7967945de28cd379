package app.shared.core.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.example.wx100_119.greendaodb.CapsuleEntityDao;
import com.example.wx100_119.greendaodb.IslandDynamicItemDao;
import com.example.wx100_119.greendaodb.IslandDynamicReplyEntityDao;
import com.example.wx100_119.greendaodb.IslandEntityDao;
import com.example.wx100_119.greendaodb.LetterEntityDao;
import com.example.wx100_119.greendaodb.MyTreeHoleEntityDao;
import com.example.wx100_119.greendaodb.ReplyEntityDao;
import com.example.wx100_119.greendaodb.TreeHoleEntityDao;
import com.example.wx100_119.greendaodb.TreeHoleReplyEntityDao;
import com.example.wx100_119.greendaodb.YardDynamicDataDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs of the app's local database.
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        CapsuleEntityDao.createTable(db, ifNotExists);
        IslandDynamicItemDao.createTable(db, ifNotExists);
        IslandDynamicReplyEntityDao.createTable(db, ifNotExists);
        IslandEntityDao.createTable(db, ifNotExists);
        LetterEntityDao.createTable(db, ifNotExists);
        MyTreeHoleEntityDao.createTable(db, ifNotExists);
        ReplyEntityDao.createTable(db, ifNotExists);
        TreeHoleEntityDao.createTable(db, ifNotExists);
        TreeHoleReplyEntityDao.createTable(db, ifNotExists);
        YardDynamicDataDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        CapsuleEntityDao.dropTable(db, ifExists);
        IslandDynamicItemDao.dropTable(db, ifExists);
        IslandDynamicReplyEntityDao.dropTable(db, ifExists);
        IslandEntityDao.dropTable(db, ifExists);
        LetterEntityDao.dropTable(db, ifExists);
        MyTreeHoleEntityDao.dropTable(db, ifExists);
        ReplyEntityDao.dropTable(db, ifExists);
        TreeHoleEntityDao.dropTable(db, ifExists);
        TreeHoleReplyEntityDao.dropTable(db, ifExists);
        YardDynamicDataDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(CapsuleEntityDao.class);
        registerDaoClass(IslandDynamicItemDao.class);
        registerDaoClass(IslandDynamicReplyEntityDao.class);
        registerDaoClass(IslandEntityDao.class);
        registerDaoClass(LetterEntityDao.class);
        registerDaoClass(MyTreeHoleEntityDao.class);
        registerDaoClass(ReplyEntityDao.class);
        registerDaoClass(TreeHoleEntityDao.class);
        registerDaoClass(TreeHoleReplyEntityDao.class);
        registerDaoClass(YardDynamicDataDao.class);
    }

    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
