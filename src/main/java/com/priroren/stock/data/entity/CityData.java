package com.priroren.stock.data.entity;

/**
 * CityData as the server sends it; the fields are named as in its JSON.
 */
public class CityData {
    private String provinceName;

    public String getProvinceName() {
        return provinceName;
    }
    private String cityList;

    public String getCityList() {
        return cityList;
    }
}
