/*
 * Caches a string payload per request id and activity name for the trade tab in a greenDAO table.
 */
package com.priroren.stock.db;

import android.content.Context;

import com.priroren.stock.db.base.BaseCacheManager;
import com.priroren.stock.greendao.entity.TradeTabActivityCache;
import com.priroren.stock.greendao.entity.TradeTabActivityCacheDao;

public class TradeTabActivityCacheManager extends BaseCacheManager<TradeTabActivityCache> {

    public TradeTabActivityCacheManager(Context context) {
        super(context);
    }

    /**
     * unique() throws if two rows share the same pair.
     */
    public TradeTabActivityCache getCache(int requestId , String activityName) {
        return daoSession.getTradeTabActivityCacheDao().queryBuilder().where(TradeTabActivityCacheDao.Properties.RequestID.eq(requestId),TradeTabActivityCacheDao.Properties.ActivityName.eq(activityName)).unique();
    }

    public void saveCache(int requestId, String activityName, String data) {

        // A null result means no row exists for this pair yet, so a new entity gets both keys; an
        // existing row keeps its keys and only its data changes.
        TradeTabActivityCache cache = getCache(requestId,activityName);
        if (cache == null) {
            cache = new TradeTabActivityCache();
            cache.setRequestID(requestId);
            cache.setActivityName(activityName);
        }

        cache.setData(data);

        save(cache);

    }
}
