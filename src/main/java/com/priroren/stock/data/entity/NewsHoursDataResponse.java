package com.priroren.stock.data.entity;

import java.util.List;

/**
 * NewsHoursDataResponse, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class NewsHoursDataResponse {
    private List<Object> dataList;
    private String date;

    public List<Object> getDataList() {
        return dataList;
    }

    public String getDate() {
        return date;
    }

    public static class Hours {
    }
}
