/*
 * Gives each session its own set of the ten entity DAOs over one database. The constructor copies
 * each DAO's config from the map DaoMaster built, gives the copy an identity scope of the
 * requested kind, builds the DAO on it and registers it under its entity class. clear drops every
 * cached entity, and the getters hand out the DAOs. Because the configs are cloned, two sessions
 * from one DaoMaster keep separate caches while sharing the database.
 */
package app.shared.core.db;

import com.example.wx100_119.data.CapsuleEntity;
import com.example.wx100_119.data.IslandDynamicItem;
import com.example.wx100_119.data.IslandDynamicReplyEntity;
import com.example.wx100_119.data.IslandEntity;
import com.example.wx100_119.data.LetterEntity;
import com.example.wx100_119.data.MyTreeHoleEntity;
import com.example.wx100_119.data.ReplyEntity;
import com.example.wx100_119.data.TreeHoleEntity;
import com.example.wx100_119.data.TreeHoleReplyEntity;
import com.example.wx100_119.data.YardDynamicData;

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

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds one DAO of each entity over one database.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * This session's own copies of the master configs; they hold the identity scopes that clear
     * empties.
     */
    private final DaoConfig capsuleEntityDaoConfig;
    private final DaoConfig islandDynamicItemDaoConfig;
    private final DaoConfig islandDynamicReplyEntityDaoConfig;
    private final DaoConfig islandEntityDaoConfig;
    private final DaoConfig letterEntityDaoConfig;
    private final DaoConfig myTreeHoleEntityDaoConfig;
    private final DaoConfig replyEntityDaoConfig;
    private final DaoConfig treeHoleEntityDaoConfig;
    private final DaoConfig treeHoleReplyEntityDaoConfig;
    private final DaoConfig yardDynamicDataDaoConfig;

    /**
     * One DAO per entity, built once here and returned by the getters for as long as the session
     * lives.
     */
    private final CapsuleEntityDao capsuleEntityDao;
    private final IslandDynamicItemDao islandDynamicItemDao;
    private final IslandDynamicReplyEntityDao islandDynamicReplyEntityDao;
    private final IslandEntityDao islandEntityDao;
    private final LetterEntityDao letterEntityDao;
    private final MyTreeHoleEntityDao myTreeHoleEntityDao;
    private final ReplyEntityDao replyEntityDao;
    private final TreeHoleEntityDao treeHoleEntityDao;
    private final TreeHoleReplyEntityDao treeHoleReplyEntityDao;
    private final YardDynamicDataDao yardDynamicDataDao;

    /**
     * type picks the identity scope each DAO's config gets, as passed in by DaoMaster.newSession.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The superclass keeps the database and the entity-to-DAO registry that registerDao fills.
        super(db);

        // get returns null for a DAO class never registered with the master, and clone would then
        // throw a NullPointerException. DaoMaster's constructor registers all ten classes.
        capsuleEntityDaoConfig = daoConfigMap.get(CapsuleEntityDao.class).clone();
        // The scope is set on this session's copy, not on the master's entry.
        capsuleEntityDaoConfig.initIdentityScope(type);
        // The DAO is built on the copied config and linked back to this session.
        capsuleEntityDao = new CapsuleEntityDao(capsuleEntityDaoConfig, this);
        // Registering by entity class lets the session's generic methods, such as insert or load
        // given an entity, find this DAO.
        registerDao(CapsuleEntity.class, capsuleEntityDao);

        // The remaining nine entities follow the same four steps: clone, set scope, build,
        // register.
        islandDynamicItemDaoConfig = daoConfigMap.get(IslandDynamicItemDao.class).clone();
        islandDynamicItemDaoConfig.initIdentityScope(type);
        islandDynamicItemDao = new IslandDynamicItemDao(islandDynamicItemDaoConfig, this);
        registerDao(IslandDynamicItem.class, islandDynamicItemDao);

        islandDynamicReplyEntityDaoConfig = daoConfigMap.get(IslandDynamicReplyEntityDao.class).clone();
        islandDynamicReplyEntityDaoConfig.initIdentityScope(type);
        islandDynamicReplyEntityDao = new IslandDynamicReplyEntityDao(islandDynamicReplyEntityDaoConfig, this);
        registerDao(IslandDynamicReplyEntity.class, islandDynamicReplyEntityDao);

        islandEntityDaoConfig = daoConfigMap.get(IslandEntityDao.class).clone();
        islandEntityDaoConfig.initIdentityScope(type);
        islandEntityDao = new IslandEntityDao(islandEntityDaoConfig, this);
        registerDao(IslandEntity.class, islandEntityDao);

        letterEntityDaoConfig = daoConfigMap.get(LetterEntityDao.class).clone();
        letterEntityDaoConfig.initIdentityScope(type);
        letterEntityDao = new LetterEntityDao(letterEntityDaoConfig, this);
        registerDao(LetterEntity.class, letterEntityDao);

        myTreeHoleEntityDaoConfig = daoConfigMap.get(MyTreeHoleEntityDao.class).clone();
        myTreeHoleEntityDaoConfig.initIdentityScope(type);
        myTreeHoleEntityDao = new MyTreeHoleEntityDao(myTreeHoleEntityDaoConfig, this);
        registerDao(MyTreeHoleEntity.class, myTreeHoleEntityDao);

        replyEntityDaoConfig = daoConfigMap.get(ReplyEntityDao.class).clone();
        replyEntityDaoConfig.initIdentityScope(type);
        replyEntityDao = new ReplyEntityDao(replyEntityDaoConfig, this);
        registerDao(ReplyEntity.class, replyEntityDao);

        treeHoleEntityDaoConfig = daoConfigMap.get(TreeHoleEntityDao.class).clone();
        treeHoleEntityDaoConfig.initIdentityScope(type);
        treeHoleEntityDao = new TreeHoleEntityDao(treeHoleEntityDaoConfig, this);
        registerDao(TreeHoleEntity.class, treeHoleEntityDao);

        treeHoleReplyEntityDaoConfig = daoConfigMap.get(TreeHoleReplyEntityDao.class).clone();
        treeHoleReplyEntityDaoConfig.initIdentityScope(type);
        treeHoleReplyEntityDao = new TreeHoleReplyEntityDao(treeHoleReplyEntityDaoConfig, this);
        registerDao(TreeHoleReplyEntity.class, treeHoleReplyEntityDao);

        yardDynamicDataDaoConfig = daoConfigMap.get(YardDynamicDataDao.class).clone();
        yardDynamicDataDaoConfig.initIdentityScope(type);
        yardDynamicDataDao = new YardDynamicDataDao(yardDynamicDataDaoConfig, this);
        registerDao(YardDynamicData.class, yardDynamicDataDao);
    }

    /**
     * Empties each DAO's identity scope, so later loads read rows again from the database. Stored
     * rows are untouched.
     */
    public void clear() {
        // The list matches the constructor; any config left out here would keep its cached objects
        // after clear.
        capsuleEntityDaoConfig.clearIdentityScope();
        islandDynamicItemDaoConfig.clearIdentityScope();
        islandDynamicReplyEntityDaoConfig.clearIdentityScope();
        islandEntityDaoConfig.clearIdentityScope();
        letterEntityDaoConfig.clearIdentityScope();
        myTreeHoleEntityDaoConfig.clearIdentityScope();
        replyEntityDaoConfig.clearIdentityScope();
        treeHoleEntityDaoConfig.clearIdentityScope();
        treeHoleReplyEntityDaoConfig.clearIdentityScope();
        yardDynamicDataDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the DAO built in the constructor, never a new one, so all callers share
     * its cache.
     */
    public CapsuleEntityDao getCapsuleEntityDao() {
        return capsuleEntityDao;
    }

    public IslandDynamicItemDao getIslandDynamicItemDao() {
        return islandDynamicItemDao;
    }

    public IslandDynamicReplyEntityDao getIslandDynamicReplyEntityDao() {
        return islandDynamicReplyEntityDao;
    }

    public IslandEntityDao getIslandEntityDao() {
        return islandEntityDao;
    }

    public LetterEntityDao getLetterEntityDao() {
        return letterEntityDao;
    }

    public MyTreeHoleEntityDao getMyTreeHoleEntityDao() {
        return myTreeHoleEntityDao;
    }

    public ReplyEntityDao getReplyEntityDao() {
        return replyEntityDao;
    }

    public TreeHoleEntityDao getTreeHoleEntityDao() {
        return treeHoleEntityDao;
    }

    public TreeHoleReplyEntityDao getTreeHoleReplyEntityDao() {
        return treeHoleReplyEntityDao;
    }

    public YardDynamicDataDao getYardDynamicDataDao() {
        return yardDynamicDataDao;
    }
}
