package com.priroren.stock.data.entity;

import java.util.List;

/**
 * BulletinUniteResponse as the server sends it; the fields are named as in its JSON.
 */
public class BulletinUniteResponse {
    private List<String[]> list;
    private String openstatus;
    private String status;

    public List<String[]> getList() {
        return list;
    }

    public String getOpenstatus() {
        return openstatus;
    }

    public String getStatus() {
        return status;
    }

}
