package com.priroren.stock.data.entity;

/**
 * The common head of the data responses: status ("success" when the request succeeded) and info.
 */
public class BaseDataResponse {
    private String status;
    private String info;

    public String getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }
}
