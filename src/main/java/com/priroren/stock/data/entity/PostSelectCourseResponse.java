package com.priroren.stock.data.entity;

/**
 * PostSelectCourseResponse, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class PostSelectCourseResponse {
    private String datas;
    private int result;

    public String getDatas() {
        return datas;
    }

    public int getResult() {
        return result;
    }

}
