/*
 * Gives one unit of work its own set of nineteen DAOs over a shared database. The constructor
 * takes the master's config map and, for each DAO, copies the config and sets up the copy's
 * identity cache with the requested scope. It then builds the DAO on that copy and registers it
 * under its entity class, so AbstractDaoSession's generic insert, update, load and delete calls
 * can dispatch by the entity's class. Order matters: configs first, then DAOs, then registration.
 * clear empties the per-session caches without touching stored rows, and the getters hand out the
 * DAOs built here.
 */
package com.priroren.stock.greendao.entity;

import com.priroren.stock.data.entity.Kline;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Instances come from DaoMaster.newSession; building one directly needs a map holding a config for
 * every DAO class below.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies rather than the master's shared configs, kept as fields so clear can
     * reach each one's identity scope after construction.
     */
    private final DaoConfig klineDaoConfig;
    private final DaoConfig discoveryFragmentDataCacheDaoConfig;
    private final DaoConfig dynamicActivityCacheDaoConfig;
    private final DaoConfig findDynamicCacheDaoConfig;
    private final DaoConfig geniusActivityCacheDaoConfig;
    private final DaoConfig groupItemBeanDaoConfig;
    private final DaoConfig marketDayTradeFragmentCacheDaoConfig;
    private final DaoConfig messageCenterActivityCacheDaoConfig;
    private final DaoConfig myStockEventCacheDaoConfig;
    private final DaoConfig myTabActivityCacheDaoConfig;
    private final DaoConfig quoteActivityCacheDaoConfig;
    private final DaoConfig redPacketsEventFragmentCacheDaoConfig;
    private final DaoConfig redPacketsFragmentCacheDaoConfig;
    private final DaoConfig tradeTabActivityCacheDaoConfig;
    private final DaoConfig tradeTabOpenActivityCacheDaoConfig;
    private final DaoConfig userIdCacheDaoConfig;
    private final DaoConfig userInfoCacheDaoConfig;
    private final DaoConfig userLoginInfoCacheDaoConfig;
    private final DaoConfig userTopicActivityCacheDaoConfig;

    /**
     * Created once in the constructor and never replaced, so each getter returns the same DAO for
     * the session's whole life.
     */
    private final KlineDao klineDao;
    private final DiscoveryFragmentDataCacheDao discoveryFragmentDataCacheDao;
    private final DynamicActivityCacheDao dynamicActivityCacheDao;
    private final FindDynamicCacheDao findDynamicCacheDao;
    private final GeniusActivityCacheDao geniusActivityCacheDao;
    private final GroupItemBeanDao groupItemBeanDao;
    private final MarketDayTradeFragmentCacheDao marketDayTradeFragmentCacheDao;
    private final MessageCenterActivityCacheDao messageCenterActivityCacheDao;
    private final MyStockEventCacheDao myStockEventCacheDao;
    private final MyTabActivityCacheDao myTabActivityCacheDao;
    private final QuoteActivityCacheDao quoteActivityCacheDao;
    private final RedPacketsEventFragmentCacheDao redPacketsEventFragmentCacheDao;
    private final RedPacketsFragmentCacheDao redPacketsFragmentCacheDao;
    private final TradeTabActivityCacheDao tradeTabActivityCacheDao;
    private final TradeTabOpenActivityCacheDao tradeTabOpenActivityCacheDao;
    private final UserIdCacheDao userIdCacheDao;
    private final UserInfoCacheDao userInfoCacheDao;
    private final UserLoginInfoCacheDao userLoginInfoCacheDao;
    private final UserTopicActivityCacheDao userTopicActivityCacheDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Hands the database to the base class, which runs the session-level query and transaction
        // helpers against it.
        super(db);

        // get returns null for a class the master never registered, and clone then throws a
        // NullPointerException. Cloning gives this session its own config, so the identity scope
        // set up next is not shared with other sessions.
        klineDaoConfig = daoConfigMap.get(KlineDao.class).clone();
        // With IdentityScopeType.Session this attaches a cache keyed by primary key; with None no
        // cache is made and every load builds a new object.
        klineDaoConfig.initIdentityScope(type);

        discoveryFragmentDataCacheDaoConfig = daoConfigMap.get(DiscoveryFragmentDataCacheDao.class).clone();
        discoveryFragmentDataCacheDaoConfig.initIdentityScope(type);

        dynamicActivityCacheDaoConfig = daoConfigMap.get(DynamicActivityCacheDao.class).clone();
        dynamicActivityCacheDaoConfig.initIdentityScope(type);

        findDynamicCacheDaoConfig = daoConfigMap.get(FindDynamicCacheDao.class).clone();
        findDynamicCacheDaoConfig.initIdentityScope(type);

        geniusActivityCacheDaoConfig = daoConfigMap.get(GeniusActivityCacheDao.class).clone();
        geniusActivityCacheDaoConfig.initIdentityScope(type);

        groupItemBeanDaoConfig = daoConfigMap.get(GroupItemBeanDao.class).clone();
        groupItemBeanDaoConfig.initIdentityScope(type);

        marketDayTradeFragmentCacheDaoConfig = daoConfigMap.get(MarketDayTradeFragmentCacheDao.class).clone();
        marketDayTradeFragmentCacheDaoConfig.initIdentityScope(type);

        messageCenterActivityCacheDaoConfig = daoConfigMap.get(MessageCenterActivityCacheDao.class).clone();
        messageCenterActivityCacheDaoConfig.initIdentityScope(type);

        myStockEventCacheDaoConfig = daoConfigMap.get(MyStockEventCacheDao.class).clone();
        myStockEventCacheDaoConfig.initIdentityScope(type);

        myTabActivityCacheDaoConfig = daoConfigMap.get(MyTabActivityCacheDao.class).clone();
        myTabActivityCacheDaoConfig.initIdentityScope(type);

        quoteActivityCacheDaoConfig = daoConfigMap.get(QuoteActivityCacheDao.class).clone();
        quoteActivityCacheDaoConfig.initIdentityScope(type);

        redPacketsEventFragmentCacheDaoConfig = daoConfigMap.get(RedPacketsEventFragmentCacheDao.class).clone();
        redPacketsEventFragmentCacheDaoConfig.initIdentityScope(type);

        redPacketsFragmentCacheDaoConfig = daoConfigMap.get(RedPacketsFragmentCacheDao.class).clone();
        redPacketsFragmentCacheDaoConfig.initIdentityScope(type);

        tradeTabActivityCacheDaoConfig = daoConfigMap.get(TradeTabActivityCacheDao.class).clone();
        tradeTabActivityCacheDaoConfig.initIdentityScope(type);

        tradeTabOpenActivityCacheDaoConfig = daoConfigMap.get(TradeTabOpenActivityCacheDao.class).clone();
        tradeTabOpenActivityCacheDaoConfig.initIdentityScope(type);

        userIdCacheDaoConfig = daoConfigMap.get(UserIdCacheDao.class).clone();
        userIdCacheDaoConfig.initIdentityScope(type);

        userInfoCacheDaoConfig = daoConfigMap.get(UserInfoCacheDao.class).clone();
        userInfoCacheDaoConfig.initIdentityScope(type);

        userLoginInfoCacheDaoConfig = daoConfigMap.get(UserLoginInfoCacheDao.class).clone();
        userLoginInfoCacheDaoConfig.initIdentityScope(type);

        // The last clone-and-scope pair; every DAO registered in DaoMaster needs its own pair here
        // or its DAO below is built on a missing config.
        userTopicActivityCacheDaoConfig = daoConfigMap.get(UserTopicActivityCacheDao.class).clone();
        userTopicActivityCacheDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config has its scope, because AbstractDao reads the
        // identity scope from its config in its constructor; reversing the order would leave the
        // DAOs without caches. Passing this links each DAO back to the session.
        klineDao = new KlineDao(klineDaoConfig, this);
        discoveryFragmentDataCacheDao = new DiscoveryFragmentDataCacheDao(discoveryFragmentDataCacheDaoConfig, this);
        dynamicActivityCacheDao = new DynamicActivityCacheDao(dynamicActivityCacheDaoConfig, this);
        findDynamicCacheDao = new FindDynamicCacheDao(findDynamicCacheDaoConfig, this);
        geniusActivityCacheDao = new GeniusActivityCacheDao(geniusActivityCacheDaoConfig, this);
        groupItemBeanDao = new GroupItemBeanDao(groupItemBeanDaoConfig, this);
        marketDayTradeFragmentCacheDao = new MarketDayTradeFragmentCacheDao(marketDayTradeFragmentCacheDaoConfig, this);
        messageCenterActivityCacheDao = new MessageCenterActivityCacheDao(messageCenterActivityCacheDaoConfig, this);
        myStockEventCacheDao = new MyStockEventCacheDao(myStockEventCacheDaoConfig, this);
        myTabActivityCacheDao = new MyTabActivityCacheDao(myTabActivityCacheDaoConfig, this);
        quoteActivityCacheDao = new QuoteActivityCacheDao(quoteActivityCacheDaoConfig, this);
        redPacketsEventFragmentCacheDao = new RedPacketsEventFragmentCacheDao(redPacketsEventFragmentCacheDaoConfig, this);
        redPacketsFragmentCacheDao = new RedPacketsFragmentCacheDao(redPacketsFragmentCacheDaoConfig, this);
        tradeTabActivityCacheDao = new TradeTabActivityCacheDao(tradeTabActivityCacheDaoConfig, this);
        tradeTabOpenActivityCacheDao = new TradeTabOpenActivityCacheDao(tradeTabOpenActivityCacheDaoConfig, this);
        userIdCacheDao = new UserIdCacheDao(userIdCacheDaoConfig, this);
        userInfoCacheDao = new UserInfoCacheDao(userInfoCacheDaoConfig, this);
        userLoginInfoCacheDao = new UserLoginInfoCacheDao(userLoginInfoCacheDaoConfig, this);
        userTopicActivityCacheDao = new UserTopicActivityCacheDao(userTopicActivityCacheDaoConfig, this);

        // The map is keyed by exact entity class, so insert or delete with an object of any
        // unregistered class, a subclass included, finds no DAO and the base class throws. Kline
        // is registered from the data.entity package, while the other eighteen entity classes sit
        // in this package.
        registerDao(Kline.class, klineDao);
        registerDao(DiscoveryFragmentDataCache.class, discoveryFragmentDataCacheDao);
        registerDao(DynamicActivityCache.class, dynamicActivityCacheDao);
        registerDao(FindDynamicCache.class, findDynamicCacheDao);
        registerDao(GeniusActivityCache.class, geniusActivityCacheDao);
        registerDao(GroupItemBean.class, groupItemBeanDao);
        registerDao(MarketDayTradeFragmentCache.class, marketDayTradeFragmentCacheDao);
        registerDao(MessageCenterActivityCache.class, messageCenterActivityCacheDao);
        registerDao(MyStockEventCache.class, myStockEventCacheDao);
        registerDao(MyTabActivityCache.class, myTabActivityCacheDao);
        registerDao(QuoteActivityCache.class, quoteActivityCacheDao);
        registerDao(RedPacketsEventFragmentCache.class, redPacketsEventFragmentCacheDao);
        registerDao(RedPacketsFragmentCache.class, redPacketsFragmentCacheDao);
        registerDao(TradeTabActivityCache.class, tradeTabActivityCacheDao);
        registerDao(TradeTabOpenActivityCache.class, tradeTabOpenActivityCacheDao);
        registerDao(UserIdCache.class, userIdCacheDao);
        registerDao(UserInfoCache.class, userInfoCacheDao);
        registerDao(UserLoginInfoCache.class, userLoginInfoCacheDao);
        registerDao(UserTopicActivityCache.class, userTopicActivityCacheDao);
    }
    
    /**
     * Empties every per-session cache so later loads read new objects from the database. Objects
     * already handed out stay usable but are no longer the ones a load returns, and no rows are
     * changed.
     */
    public void clear() {
        klineDaoConfig.clearIdentityScope();
        discoveryFragmentDataCacheDaoConfig.clearIdentityScope();
        dynamicActivityCacheDaoConfig.clearIdentityScope();
        findDynamicCacheDaoConfig.clearIdentityScope();
        geniusActivityCacheDaoConfig.clearIdentityScope();
        groupItemBeanDaoConfig.clearIdentityScope();
        marketDayTradeFragmentCacheDaoConfig.clearIdentityScope();
        messageCenterActivityCacheDaoConfig.clearIdentityScope();
        myStockEventCacheDaoConfig.clearIdentityScope();
        myTabActivityCacheDaoConfig.clearIdentityScope();
        quoteActivityCacheDaoConfig.clearIdentityScope();
        redPacketsEventFragmentCacheDaoConfig.clearIdentityScope();
        redPacketsFragmentCacheDaoConfig.clearIdentityScope();
        tradeTabActivityCacheDaoConfig.clearIdentityScope();
        tradeTabOpenActivityCacheDaoConfig.clearIdentityScope();
        userIdCacheDaoConfig.clearIdentityScope();
        userInfoCacheDaoConfig.clearIdentityScope();
        userLoginInfoCacheDaoConfig.clearIdentityScope();
        userTopicActivityCacheDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the DAO built in the constructor. DAOs from different sessions keep
     * separate caches, so an entity loaded through one session is not the object another session
     * returns for the same key.
     */
    public KlineDao getKlineDao() {
        return klineDao;
    }

    public DiscoveryFragmentDataCacheDao getDiscoveryFragmentDataCacheDao() {
        return discoveryFragmentDataCacheDao;
    }

    public DynamicActivityCacheDao getDynamicActivityCacheDao() {
        return dynamicActivityCacheDao;
    }

    public FindDynamicCacheDao getFindDynamicCacheDao() {
        return findDynamicCacheDao;
    }

    public GeniusActivityCacheDao getGeniusActivityCacheDao() {
        return geniusActivityCacheDao;
    }

    public GroupItemBeanDao getGroupItemBeanDao() {
        return groupItemBeanDao;
    }

    public MarketDayTradeFragmentCacheDao getMarketDayTradeFragmentCacheDao() {
        return marketDayTradeFragmentCacheDao;
    }

    public MessageCenterActivityCacheDao getMessageCenterActivityCacheDao() {
        return messageCenterActivityCacheDao;
    }

    public MyStockEventCacheDao getMyStockEventCacheDao() {
        return myStockEventCacheDao;
    }

    public MyTabActivityCacheDao getMyTabActivityCacheDao() {
        return myTabActivityCacheDao;
    }

    public QuoteActivityCacheDao getQuoteActivityCacheDao() {
        return quoteActivityCacheDao;
    }

    public RedPacketsEventFragmentCacheDao getRedPacketsEventFragmentCacheDao() {
        return redPacketsEventFragmentCacheDao;
    }

    public RedPacketsFragmentCacheDao getRedPacketsFragmentCacheDao() {
        return redPacketsFragmentCacheDao;
    }

    public TradeTabActivityCacheDao getTradeTabActivityCacheDao() {
        return tradeTabActivityCacheDao;
    }

    public TradeTabOpenActivityCacheDao getTradeTabOpenActivityCacheDao() {
        return tradeTabOpenActivityCacheDao;
    }

    public UserIdCacheDao getUserIdCacheDao() {
        return userIdCacheDao;
    }

    public UserInfoCacheDao getUserInfoCacheDao() {
        return userInfoCacheDao;
    }

    public UserLoginInfoCacheDao getUserLoginInfoCacheDao() {
        return userLoginInfoCacheDao;
    }

    /**
     * Adding an entity means matching lines in every block of this class: a config field, a DAO
     * field, the clone and scope step, construction, registration, the clear call and a getter.
     */
    public UserTopicActivityCacheDao getUserTopicActivityCacheDao() {
        return userTopicActivityCacheDao;
    }

}
