/*
 * Holds a small response of strings plus an int error number. Gson annotations map errorNo and
 * errorInfo from error_no and error_info, and the other fields use their field names.
 */
package com.teldavan.library.data.model;

import com.google.gson.annotations.SerializedName;

public class TradeForeignBasicData {

    private String autoRefresh;
    @SerializedName("error_no")
    private int errorNo;
    @SerializedName("error_info")
    private String errorInfo;
    private String h5Url;
    private String tradeToken;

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
