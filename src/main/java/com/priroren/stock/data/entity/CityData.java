package com.priroren.stock.data.entity;

/**
 * CityData, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class CityData {
    private String provinceName;

    public String getProvinceName() {
        return provinceName;
    }

}
