package com.priroren.stock.greendao.entity;

/**
 * Entity of table "QUOTE_ACTIVITY_CACHE": the last response (data) of a request (requestID) made by a screen (activityName), kept to show at the next start.
 */
public class QuoteActivityCache extends CacheEntity {

    private Long id;
    private int requestID;
    private String activityName;
    private String data;

    public QuoteActivityCache(Long id, int requestID, String activityName, String data) {
        this.id = id;
        this.requestID = requestID;
        this.activityName = activityName;
        this.data = data;
    }

    public QuoteActivityCache() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getRequestID() {
        return requestID;
    }

    public void setRequestID(int requestID) {
        this.requestID = requestID;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
