/*
 * Caches a string payload per request id and activity name for the quote screen in a greenDAO
 * table. getCache queries by both keys with unique(), which gives null when nothing matches, and
 * in that case saveCache fills a new row before writing the data through the base class save.
 */
package com.priroren.stock.db;

import android.content.Context;

import com.priroren.stock.db.base.BaseCacheManager;
import com.priroren.stock.greendao.entity.QuoteActivityCache;
import com.priroren.stock.greendao.entity.QuoteActivityCacheDao;

public class QuoteActivityCacheManager extends BaseCacheManager {


    public QuoteActivityCacheManager(Context context) {
        super(context);
    }


    public QuoteActivityCache getCache(int requestId , String activityName) {
        return daoSession.getQuoteActivityCacheDao().queryBuilder().where(QuoteActivityCacheDao.Properties.RequestID.eq(requestId),QuoteActivityCacheDao.Properties.ActivityName.eq(activityName)).unique();
    }

    public void saveCache(int requestId, String activityName, String data) {

        QuoteActivityCache cache = getCache(requestId,activityName);
        if (cache == null) {
            cache = new QuoteActivityCache();
            cache.setRequestID(requestId);
            cache.setActivityName(activityName);
        }

        cache.setData(data);

        save(cache);

    }
}
