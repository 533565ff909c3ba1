package com.priroren.stock.data.entity;

/**
 * AreaCodeEntity as the server sends it; the fields are named as in its JSON.
 */
public class AreaCodeEntity {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

}
