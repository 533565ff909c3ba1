package com.priroren.stock.greendao.entity;

/**
 * A stock's event as the watch list reads it: the same row as {@link MyStockEventCache}.
 */
public class StockEventEntity extends MyStockEventCache {

    public StockEventEntity(String innercode, String eventid, int status) {
        super(innercode, eventid, status);
    }

    public StockEventEntity(MyStockEventCache cache) {
        super(cache.getId(), cache.getInnercode(), cache.getEventid(), cache.getStatus());
    }

    public int getState() {
        return getStatus();
    }
}
