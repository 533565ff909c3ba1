package com.priroren.stock.data.entity;

/**
 * ForeignTradeRecord, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class ForeignTradeRecord {
    private String date;
    private String subTitle;

    public String getDate() {
        return date;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

}
