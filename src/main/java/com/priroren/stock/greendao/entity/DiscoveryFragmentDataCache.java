/*
 * Plain data holder for one cached row, carrying a nullable Long key, an int request number and
 * three strings, all read and written through getters and setters.
 */
package com.priroren.stock.greendao.entity;

public class DiscoveryFragmentDataCache{

    /**
     * Boxed, so unlike requestID it can be null.
     */
    private Long id;
    private int requestID;
    private String activityName;
    private String boundaryId;
    private String data;

    public DiscoveryFragmentDataCache(Long id, int requestID, String activityName, String boundaryId, String data) {
        this.id = id;
        this.requestID = requestID;
        this.activityName = activityName;
        this.boundaryId = boundaryId;
        this.data = data;
    }

    /**
     * Leaves id and the three strings null and requestID at 0.
     */
    public DiscoveryFragmentDataCache() {
    }

    public String getActivityName() {
        return activityName;
    }

    public String getBoundaryId() {
        return boundaryId;
    }

    public String getData() {
        return data;
    }

    public Long getId() {
        return id;
    }

    public int getRequestID() {
        return requestID;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setBoundaryId(String boundaryId) {
        this.boundaryId = boundaryId;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setRequestID(int requestID) {
        this.requestID = requestID;
    }
}
