/*
 * Plain holder for one MY_STOCK_EVENT_CACHE row, filled and read by MyStockEventCacheDao through
 * its constructors and get/set pairs.
 */
package com.priroren.stock.greendao.entity;

/**
 * Entity of table "MY_STOCK_EVENT_CACHE": the event (eventid) last shown for a stock (innercode) and whether it was seen (status 1) or not (0).
 */
public class MyStockEventCache {

    private Long id;
    private String innercode;
    private String eventid;
    /**
     * Stored in a NOT NULL column; an object built with the no-argument constructor keeps the
     * default 0.
     */
    private int status;

    public MyStockEventCache(Long id, String innercode, String eventid, int status) {
        this.id = id;
        this.innercode = innercode;
        this.eventid = eventid;
        this.status = status;
    }

    public MyStockEventCache() {
    }

    /**
     * Leaves id null, so inserting this object lets SQLite assign a new row id, which the DAO then
     * writes back through setId.
     */
    public MyStockEventCache(String innercode, String eventid, int status) {
        this.innercode = innercode;
        this.eventid = eventid;
        this.status = status;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getInnercode() {
        return innercode;
    }

    public void setInnercode(String innercode) {
        this.innercode = innercode;
    }

    public String getEventid() {
        return eventid;
    }

    public void setEventid(String eventid) {
        this.eventid = eventid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
