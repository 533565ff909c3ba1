/*
 * Keeps cached stock events in a greenDAO table. saveEvent first deletes every row sharing the new
 * event's innercode and then inserts or replaces the event, leaving it as the only row for that
 * innercode. getEvents reads the rows matching both innercode and event id.
 */
package com.priroren.stock.db;

import android.content.Context;

import com.priroren.stock.db.base.BaseCacheManager;
import com.priroren.stock.greendao.entity.MyStockEventCache;
import com.priroren.stock.greendao.entity.MyStockEventCacheDao;
import com.priroren.stock.tool.StringUtil;

import java.util.List;

public class MyStockEventCacheManager extends BaseCacheManager<MyStockEventCache> {


    public MyStockEventCacheManager(Context context) {
        super(context);
    }

    /**
     * The event id is ignored here, so rows with the same innercode are removed whatever event
     * they hold; an empty match list skips deleteList.
     */
    public void deleteByInnercode(MyStockEventCache cache) {
        List<MyStockEventCache> list =
                daoSession.getMyStockEventCacheDao()
                        .queryBuilder()
                        .where(MyStockEventCacheDao.Properties.Innercode.eq(cache.getInnercode()))
                        .list();

        if(!StringUtil.isListEmpty(list))
            deleteList(list,MyStockEventCache.class);
    }


    public List<MyStockEventCache> getEvents(String innerCode , String eventId) {

        List<MyStockEventCache> list =
                daoSession.getMyStockEventCacheDao()
                        .queryBuilder()
                        .where(MyStockEventCacheDao.Properties.Innercode.eq(innerCode),MyStockEventCacheDao.Properties.Eventid.eq(eventId))
                        .list();

        return list;
    }

    public void saveEvent(MyStockEventCache cache) {

        deleteByInnercode(cache);
        daoSession.insertOrReplace(cache);
    }
}
