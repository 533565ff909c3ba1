package com.priroren.stock.data.entity;

/**
 * BulletinUniteResponse, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class BulletinUniteResponse {
    public String Rendering;
    private String list;
    private String openstatus;
    private String status;

    public String getList() {
        return list;
    }

    public String getOpenstatus() {
        return openstatus;
    }

    public String getStatus() {
        return status;
    }

}
