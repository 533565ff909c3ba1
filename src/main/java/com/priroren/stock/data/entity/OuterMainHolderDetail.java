package com.priroren.stock.data.entity;

/**
 * OuterMainHolderDetail, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class OuterMainHolderDetail {
    public String mainholder;
    public String this;

    public static class MainholderBean {
    }
}
