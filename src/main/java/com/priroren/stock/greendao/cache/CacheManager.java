/*
 * Routes cached screen responses and stock events through ActivityHelper: the singleton forwards
 * saves and lookups keyed by request id and screen name, and EventCache wraps event rows on the
 * way in and out. Neither class keeps state of its own, so every read and write lands on the
 * helper.
 */
package com.priroren.stock.greendao.cache;

import com.priroren.stock.db.helper.ActivityHelper;
import com.priroren.stock.greendao.entity.CacheEntity;
import com.priroren.stock.greendao.entity.MyStockEventCache;
import com.priroren.stock.greendao.entity.StockEventEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The cached responses and stock events ({@link ActivityHelper}) as the market and watch-list
 * tabs use them.
 */
public class CacheManager {

    /**
     * Created eagerly when the class loads; getInstance and getDataCache both hand out this same
     * object.
     */
    private static final CacheManager instance = new CacheManager();

    protected CacheManager() {
    }

    public static CacheManager getInstance() {
        return instance;
    }

    public static CacheManager getDataCache() {
        return instance;
    }

    /**
     * Handing out a new EventCache on each call costs nothing, since it holds no fields.
     */
    public static EventCache getEventCache() {
        return new EventCache();
    }

    public void save(int requestId, String activityName, String data) {
        ActivityHelper.getInstance().saveCache(requestId, activityName, data);
    }

    public CacheEntity query(int requestId, String activityName) {
        return ActivityHelper.getInstance().getCache(requestId, activityName);
    }

    public CacheEntity getCache(int requestId, String activityName) {
        return query(requestId, activityName);
    }

    /**
     * query, getCache and load are one lookup under three names.
     */
    public CacheEntity load(int requestId, String activityName) {
        return query(requestId, activityName);
    }

    /** The stock events, one row per stock. */
    public static class EventCache {

        public void insert(MyStockEventCache event) {
            // Only an object whose class is exactly MyStockEventCache is stored as given; a
            // subclass is copied into a plain row that carries innercode, eventid and status, so
            // its other fields are dropped.
            MyStockEventCache row = event.getClass() == MyStockEventCache.class ? event
                    : new MyStockEventCache(event.getInnercode(), event.getEventid(), event.getStatus());
            ActivityHelper.getInstance().saveEventCache(row);
        }

        public List<StockEventEntity> query(String innerCode, String eventId) {
            // Each stored row is wrapped in a StockEventEntity in the helper's order; no matching
            // rows give an empty list.
            List<StockEventEntity> list = new ArrayList<>();
            for (MyStockEventCache row : ActivityHelper.getInstance().queryEventCache(innerCode, eventId)) {
                list.add(new StockEventEntity(row));
            }
            return list;
        }
    }
}
