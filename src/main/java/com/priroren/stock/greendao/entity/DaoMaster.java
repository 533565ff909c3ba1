/*
 * Defines schema version 23 for nineteen tables and binds them to greenDAO. Static helpers create
 * or drop every table, and the nested open helpers call them when Android opens a database that is
 * new or older than this version. Each DaoMaster instance registers one config per DAO class
 * against a single Database, and newSession turns that shared config map into a DaoSession holding
 * its own entity caches. The usual path opens a writable database through a helper, wraps it in a
 * DaoMaster, then asks for sessions, which newDevSession does in one call.
 */
package com.priroren.stock.greendao.entity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 23): knows all DAOs.
 */
public class DaoMaster extends org.greenrobot.greendao.AbstractDaoMaster {
    /**
     * Passed to both helper constructors, so when a stored database reports a lower version
     * Android calls onUpgrade; raising this from 23 to 24 makes DevOpenHelper wipe and rebuild
     * every table.
     */
    public static final int SCHEMA_VERSION = 23;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Keep these nineteen calls in step with dropAllTables and the constructor's
        // registrations, since a table left out here is never created and queries through its DAO
        // fail at runtime. With ifNotExists false each CREATE fails if the table already exists.
        KlineDao.createTable(db, ifNotExists);
        DiscoveryFragmentDataCacheDao.createTable(db, ifNotExists);
        DynamicActivityCacheDao.createTable(db, ifNotExists);
        FindDynamicCacheDao.createTable(db, ifNotExists);
        GeniusActivityCacheDao.createTable(db, ifNotExists);
        GroupItemBeanDao.createTable(db, ifNotExists);
        MarketDayTradeFragmentCacheDao.createTable(db, ifNotExists);
        MessageCenterActivityCacheDao.createTable(db, ifNotExists);
        MyStockEventCacheDao.createTable(db, ifNotExists);
        MyTabActivityCacheDao.createTable(db, ifNotExists);
        QuoteActivityCacheDao.createTable(db, ifNotExists);
        RedPacketsEventFragmentCacheDao.createTable(db, ifNotExists);
        RedPacketsFragmentCacheDao.createTable(db, ifNotExists);
        TradeTabActivityCacheDao.createTable(db, ifNotExists);
        TradeTabOpenActivityCacheDao.createTable(db, ifNotExists);
        UserIdCacheDao.createTable(db, ifNotExists);
        UserInfoCacheDao.createTable(db, ifNotExists);
        UserLoginInfoCacheDao.createTable(db, ifNotExists);
        UserTopicActivityCacheDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true, a table absent from the old schema is skipped instead of aborting
        // the whole upgrade.
        KlineDao.dropTable(db, ifExists);
        DiscoveryFragmentDataCacheDao.dropTable(db, ifExists);
        DynamicActivityCacheDao.dropTable(db, ifExists);
        FindDynamicCacheDao.dropTable(db, ifExists);
        GeniusActivityCacheDao.dropTable(db, ifExists);
        GroupItemBeanDao.dropTable(db, ifExists);
        MarketDayTradeFragmentCacheDao.dropTable(db, ifExists);
        MessageCenterActivityCacheDao.dropTable(db, ifExists);
        MyStockEventCacheDao.dropTable(db, ifExists);
        MyTabActivityCacheDao.dropTable(db, ifExists);
        QuoteActivityCacheDao.dropTable(db, ifExists);
        RedPacketsEventFragmentCacheDao.dropTable(db, ifExists);
        RedPacketsFragmentCacheDao.dropTable(db, ifExists);
        TradeTabActivityCacheDao.dropTable(db, ifExists);
        TradeTabOpenActivityCacheDao.dropTable(db, ifExists);
        UserIdCacheDao.dropTable(db, ifExists);
        UserInfoCacheDao.dropTable(db, ifExists);
        UserLoginInfoCacheDao.dropTable(db, ifExists);
        UserTopicActivityCacheDao.dropTable(db, ifExists);
    }

    /** Opens the database with a {@link DevOpenHelper} and starts a new session on it. */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the file and runs onCreate or onUpgrade first, so the
        // tables exist before the session is built.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
    
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // The platform compares this version with the stored one to choose between onCreate
            // and onUpgrade.
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            // factory may be null, in which case SQLite's default cursors are used.
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false suffices because onCreate runs only on a database that has no tables yet.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            // Recreating right after the drop leaves empty tables at the new version; without it
            // the upgraded file would hold no tables at all.
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the platform handle in greenDAO's Database interface so both constructors share
        // one setup path.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // Each registration builds the DaoConfig (table name, columns, statements) for that DAO
        // and stores it in daoConfigMap. DaoSession looks up all nineteen by class, so a DAO
        // missing here makes session construction throw.
        super(db, SCHEMA_VERSION);
        registerDaoClass(KlineDao.class);
        registerDaoClass(DiscoveryFragmentDataCacheDao.class);
        registerDaoClass(DynamicActivityCacheDao.class);
        registerDaoClass(FindDynamicCacheDao.class);
        registerDaoClass(GeniusActivityCacheDao.class);
        registerDaoClass(GroupItemBeanDao.class);
        registerDaoClass(MarketDayTradeFragmentCacheDao.class);
        registerDaoClass(MessageCenterActivityCacheDao.class);
        registerDaoClass(MyStockEventCacheDao.class);
        registerDaoClass(MyTabActivityCacheDao.class);
        registerDaoClass(QuoteActivityCacheDao.class);
        registerDaoClass(RedPacketsEventFragmentCacheDao.class);
        registerDaoClass(RedPacketsFragmentCacheDao.class);
        registerDaoClass(TradeTabActivityCacheDao.class);
        registerDaoClass(TradeTabOpenActivityCacheDao.class);
        registerDaoClass(UserIdCacheDao.class);
        registerDaoClass(UserInfoCacheDao.class);
        registerDaoClass(UserLoginInfoCacheDao.class);
        registerDaoClass(UserTopicActivityCacheDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // Session scope caches loaded entities per session, so loading the same key twice through
        // one session returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller pick the scope, for example IdentityScopeType.None to get a new object
        // on every load.
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
