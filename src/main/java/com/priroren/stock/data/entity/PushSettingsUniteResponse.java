package com.priroren.stock.data.entity;

import java.util.List;

/**
 * PushSettingsUniteResponse as the server sends it; the fields are named as in its JSON.
 */
public class PushSettingsUniteResponse {
    private String status;

    public String getStatus() {
        return status;
    }
    private String pushStartTime;

    public String getPushStartTime() {
        return pushStartTime;
    }
    private String pushEndTime;

    public String getPushEndTime() {
        return pushEndTime;
    }
    private List<KeyValueData> list;

    public List<KeyValueData> getList() {
        return list;
    }
}
