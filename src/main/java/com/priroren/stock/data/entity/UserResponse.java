package com.priroren.stock.data.entity;

/**
 * UserResponse, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class UserResponse {
    private String data;

    public String getData() {
        return data;
    }

    public static class Data {
    }
}
