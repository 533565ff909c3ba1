/*
 * Carries a flat response: an int error_no, an error_info string and three more strings (update,
 * tradeToken, h5Url), each with a plain getter and setter whose name keeps the field's
 * underscores. Left unset, error_no reads as 0 and the strings read as null.
 */
package com.priroren.stock.data.entity;

public class JsonRespYlBasicEntity {

    private int error_no;
    private String error_info;
    private String update;
    /**
     * Stored and returned exactly as given; nothing here expires, clears or hides it.
     */
    private String tradeToken;
    private String h5Url;

    public int getError_no() {
        return error_no;
    }

    public String getError_info() {
        return error_info;
    }

    public String getUpdate() {
        return update;
    }

    public void setError_no(int error_no) {
        this.error_no = error_no;
    }

    public void setError_info(String error_info) {
        this.error_info = error_info;
    }

    public void setUpdate(String update) {
        this.update = update;
    }


    public String getTradeToken() {
        return tradeToken;
    }

    public void setTradeToken(String tradeToken) {
        this.tradeToken = tradeToken;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }
}
