package com.priroren.stock.data.entity;

import java.util.List;

/**
 * CityData as the server sends it; the fields are named as in its JSON.
 */
public class CityData {
    private String provinceName;

    public String getProvinceName() {
        return provinceName;
    }
    private List<String> cityList;

    public List<String> getCityList() {
        return cityList;
    }
}
