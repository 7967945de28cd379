/*
 * Sets up the app's local greenDAO database. It lists ten entity DAOs, creates or drops all their
 * tables together, and fills two tables with preset rows when the database is first built. The
 * constructor registers each DAO class, building the config map that every DaoSession clones, and
 * newSession hands out sessions over the same database. OpenHelper creates and seeds the schema on
 * a new database; DevOpenHelper handles a version change by dropping everything and running that
 * creation again.
 */
package app.shared.core.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.shuiguo.weiyi.R;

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
    /**
     * Passed to the open helper as the database version; raising it sends an existing database
     * through onUpgrade.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // The flag goes to each DAO unchanged. With false, a table that already exists makes
        // SQLite reject the create.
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
        // With ifExists true a missing table is skipped rather than raising an error, which the
        // upgrade path relies on.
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

    /** The tree holes of the square, which the app itself never writes. */
    private static final String[][] SEED_TREE_HOLES = {
            {"深夜的心事", "有些话说不出口，就写在这里，希望有人能听见。", "晚风"},
            {"关于毕业", "离开校园的那天，才发现最舍不得的是一起吃饭的人。", "阿树"},
            {"给陌生人", "如果你也失眠，那我们就一起等天亮吧。", "小满"},
    };

    /** The preset islands shown beside the user's own: title, description and icon. */
    private static final Object[][] SEED_ISLANDS = {
            {"晴天岛", "晒太阳、聊心情的小岛", R.drawable.island_icon_1},
            {"书虫岛", "一起读书、交换书单", R.drawable.island_icon_2},
            {"夜猫岛", "属于失眠人的深夜角落", R.drawable.island_icon_3},
    };

    /** Inserts the seed rows once, when the database is created. */
    public static void insertSeedData(Database db) {
        // One timestamp is taken up front, so all seed rows share the same TIME and the same base
        // for RETURN_TIME.
        long now = System.currentTimeMillis();
        for (String[] hole : SEED_TREE_HOLES) {
            // Values go in as bind arguments in the order of the column list: title, content, user
            // name, then time.
            db.execSQL("INSERT INTO TREE_HOLE_ENTITY (TREE_HOLE_TITLE, TREE_HOLE_CONTENT, USER_NAME, TIME) VALUES (?, ?, ?, ?)",
                    new Object[]{hole[0], hole[1], hole[2], now});
        }
        for (Object[] island : SEED_ISLANDS) {
            // The array order differs from the column order: the icon at index 2 fills
            // ICON_RES_ID, followed by title and description. ISLAND_TYPE and ICON_TYPE are fixed
            // at 1 and the person count is 30. RETURN_TIME is three hours back: now minus 3 × 3600
            // × 1000 = 10,800,000 ms.
            db.execSQL("INSERT INTO ISLAND_ENTITY (ISLAND_TYPE, ICON_TYPE, ICON_RES_ID, ISLAND_TITLE, ISLAND_DESC, ISLAND_PERSON_COUNT, RETURN_TIME)"
                    + " VALUES (1, 1, ?, ?, ?, ?, ?)", new Object[]{island[2], island[0], island[1], 30, now - 3 * 3600 * 1000L});
        }
    }

    /**
     * Wraps a raw SQLite handle so that the Database constructor below does the work.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration adds a DaoConfig to daoConfigMap; DaoSession looks up every one of
        // these ten entries.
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
        // Sessions default to a session-wide identity scope, so loading the same row twice in one
        // session yields the same object.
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
            // Runs on a new database, or after DevOpenHelper has dropped every table, so plain
            // creates are enough. Seeding comes second so the inserts find their tables.
            createAllTables(db, false);
            insertSeedData(db);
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
            // Tables are dropped first, then onCreate rebuilds and re-seeds them. All stored rows
            // are lost and only the seed rows remain.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
