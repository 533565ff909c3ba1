package com.priroren.stock.data.entity;

import java.util.List;

/**
 * AllColumnsData, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class AllColumnsData {
    private List<AllColumnsData.DataBean> data;

    public List<AllColumnsData.DataBean> getData() {
        return data;
    }

    public static class DataBean {
    }
}
