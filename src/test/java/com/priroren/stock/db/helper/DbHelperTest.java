/*
 * Opens the cache database through DbHelper as cache.db, wraps the writable SQLiteDatabase in a
 * greenDAO DaoMaster session, and works with the UserIdCache table. One test stores two rows and
 * finds one by request id. The other calls onUpgrade from the previous schema version and expects
 * the old rows to be gone and the table to be usable again.
 */
package com.priroren.stock.db.helper;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import com.priroren.stock.greendao.entity.DaoMaster;
import com.priroren.stock.greendao.entity.DaoSession;
import com.priroren.stock.greendao.entity.UserIdCache;
import com.priroren.stock.greendao.entity.UserIdCacheDao;
import java.util.List;
import org.greenrobot.greendao.database.StandardDatabase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The cache database, opened as the application's setupDatabase opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DbHelperTest {

    /**
     * Each call builds a new session on the helper's writable database, and the DAOs read and
     * write that database directly.
     */
    private DaoSession open(DbHelper helper) {
        SQLiteDatabase db = helper.getWritableDatabase();
        return new DaoMaster(db).newSession();
    }

    @Test
    public void cachesAreStoredAndFoundByRequest() {
        DbHelper helper = new DbHelper(RuntimeEnvironment.getApplication(), "cache.db", null);
        UserIdCacheDao dao = open(helper).getUserIdCacheDao();
        // A null first argument leaves the key to greenDAO. The second argument is the request id
        // that the query below matches on.
        dao.insert(new UserIdCache(null, 7, "MainActivity", "{\"a\":1}"));
        dao.insert(new UserIdCache(null, 8, "MainActivity", "other"));

        // Of the rows with request ids 7 and 8, only the one with 7 matches, and its data comes
        // back unchanged.
        List<UserIdCache> found = dao.queryBuilder().where(UserIdCacheDao.Properties.RequestID.eq(7)).list();
        assertEquals(1, found.size());
        assertEquals("{\"a\":1}", found.get(0).getData());
    }

    @Test
    public void upgradeDropsTheCachesAndCreatesTheTablesAgain() {
        DbHelper helper = new DbHelper(RuntimeEnvironment.getApplication(), "cache.db", null);
        UserIdCacheDao dao = open(helper).getUserIdCacheDao();
        dao.insert(new UserIdCache(null, 7, "MainActivity", "old"));

        // onUpgrade is called directly through a greenDAO StandardDatabase wrapper, from one
        // version below the current schema to the current one. The dao obtained before the upgrade
        // must still work afterwards, so the table has to exist again.
        helper.onUpgrade(new StandardDatabase(helper.getWritableDatabase()), DaoMaster.SCHEMA_VERSION - 1, DaoMaster.SCHEMA_VERSION);
        assertTrue(dao.loadAll().isEmpty());
        dao.insert(new UserIdCache(null, 9, "MainActivity", "new"));
        assertEquals(1, dao.count());
    }
}
