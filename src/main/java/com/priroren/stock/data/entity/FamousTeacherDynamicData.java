package com.priroren.stock.data.entity;

/**
 * FamousTeacherDynamicData, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class FamousTeacherDynamicData {
    private String data;

    public String getData() {
        return data;
    }

    public static class DataBean {
    }
}
