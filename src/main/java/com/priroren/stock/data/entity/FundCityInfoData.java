/*
 * Holds a province, its list of cities and a chosen city as one Serializable object, and
 * getCityInfo builds a one-line label from the two guarded getters.
 */
package com.priroren.stock.data.entity;

import com.google.gson.annotations.SerializedName;
import com.priroren.stock.tool.StockCommonUtils;

import java.io.Serializable;
import java.util.List;

public class FundCityInfoData implements Serializable {

    private List<String> cities;

    /**
     * The JSON key "name" fills province, so a payload key spelled "province" is not read into
     * this field.
     */
    @SerializedName("name")
    private String province;

    private String selectCity;

    public List<String> getCities() {
        return cities;
    }

    /**
     * Uses the getters rather than the fields, so a part that StockCommonUtils.isEmpty judges
     * empty adds nothing, but the single space is still there: province A with an empty city gives
     * "A ".
     */
    public String getCityInfo() {
        return getProvince() + " " + getSelectCity();
    }

    public String getProvince() {
        return StockCommonUtils.isEmpty(province) ? "" : province;
    }

    public String getSelectCity() {
        return StockCommonUtils.isEmpty(selectCity) ? "" : selectCity;
    }

    public void setCities(List<String> cities) {
        this.cities = cities;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setSelectCity(String selectCity) {
        this.selectCity = selectCity;
    }
}
