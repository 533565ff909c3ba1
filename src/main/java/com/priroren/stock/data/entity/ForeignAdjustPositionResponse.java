/*
 * Carries an error code, an error message and a list of ForeignTradeRecord entries, all null until
 * set, with no check of one against another.
 */
package com.priroren.stock.data.entity;

import java.util.List;

public class ForeignAdjustPositionResponse extends FundBaseResponse {
    /**
     * Held as a String, so a success test compares text.
     */
    private String error_no;
    private String error_info;
    private List<ForeignTradeRecord> data;

    public String getError_no() {
        return error_no;
    }

    public void setError_no(String error_no) {
        this.error_no = error_no;
    }

    public String getError_info() {
        return error_info;
    }

    public void setError_info(String error_info) {
        this.error_info = error_info;
    }

    public List<ForeignTradeRecord> getData() {
        return data;
    }

    public void setData(List<ForeignTradeRecord> data) {
        this.data = data;
    }
}
