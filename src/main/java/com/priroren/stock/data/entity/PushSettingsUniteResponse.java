package com.priroren.stock.data.entity;

/**
 * PushSettingsUniteResponse, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class PushSettingsUniteResponse {
    private String status;

    public String getStatus() {
        return status;
    }

}
