/*
 * Stores and reads cached string payloads in a greenDAO table, one row per request id and activity
 * name pair. saveCache looks up the row through getCache and either updates its data or creates a
 * new row with both keys set, and deleteCache removes the row when one exists.
 */
package com.priroren.stock.db;

import android.content.Context;

import com.priroren.stock.db.base.BaseCacheManager;
import com.priroren.stock.greendao.entity.DiscoveryFragmentDataCache;
import com.priroren.stock.greendao.entity.DiscoveryFragmentDataCacheDao;

public class DiscoveryFragmentDataCacheManager extends BaseCacheManager<DiscoveryFragmentDataCache> {


    public DiscoveryFragmentDataCacheManager(Context context) {
        super(context);
    }

    public void deleteCache(int requestId, String activityName) {
        DiscoveryFragmentDataCache cache = getCache(requestId,activityName);
        if (cache == null) {
            return;
        }
        daoSession.getDiscoveryFragmentDataCacheDao().delete(cache);
    }

    /**
     * Both conditions are ANDed; unique() gives null when no row matches and throws when more than
     * one does, so saving must keep each pair to one row.
     */
    public DiscoveryFragmentDataCache getCache(int requestId , String activityName) {
        return daoSession.getDiscoveryFragmentDataCacheDao().queryBuilder().where(DiscoveryFragmentDataCacheDao.Properties.RequestID.eq(requestId),DiscoveryFragmentDataCacheDao.Properties.ActivityName.eq(activityName)).unique();
    }

    public void saveCache(int requestId, String activityName, String data) {

        DiscoveryFragmentDataCache cache = getCache(requestId,activityName);
        if (cache == null) {
            cache = new DiscoveryFragmentDataCache();
            cache.setRequestID(requestId);
            cache.setActivityName(activityName);
        }

        cache.setData(data);

        save(cache);

    }

}
