/*
 * Common envelope for foreign trading replies: Gson maps error_no and error_info onto errorNo and
 * errorInfo, and the other fields by their own names. Subclasses add their payload fields and
 * inherit this status and Serializable, so a whole reply can be Java-serialized.
 */
package com.priroren.stock.data.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TradeForeignBasicData implements Serializable {
    /**
     * Gson calls the implicit no-arg constructor, which sets this to -1, so a reply without
     * error_no reads as -1 rather than 0.
     */
    @SerializedName(value = "error_no")
    private int errorNo = -1;
    @SerializedName(value = "error_info")
    private String errorInfo;
    private String autoRefresh;
    private String tradeToken;
    private String h5Url;

    public String getAutoRefresh() {
        return autoRefresh;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public int getErrorNo() {
        return errorNo;
    }

    public String getH5Url() {
        return h5Url;
    }

    public String getTradeToken() {
        return tradeToken;
    }

    public void setAutoRefresh(String autoRefresh) {
        this.autoRefresh = autoRefresh;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public void setErrorNo(int errorNo) {
        this.errorNo = errorNo;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public void setTradeToken(String tradeToken) {
        this.tradeToken = tradeToken;
    }
}
