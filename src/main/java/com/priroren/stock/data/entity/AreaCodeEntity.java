package com.priroren.stock.data.entity;

/**
 * AreaCodeEntity, as the responses and the screens that show it hold it (field names as in the JSON).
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
