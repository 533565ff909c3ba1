/*
 * Parsed middle banner block of the discovery response, reached through
 * FindDataResponse.getMiddleBanner(). It carries ADLinkData items, a red packet object read from
 * the red key, and an int type.
 */
package com.priroren.stock.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FindMiddleBanner {
    List<ADLinkData> items;
    @SerializedName("red")
    private FindRedPacketsData openRedData;
    /**
     * Stays 0 when the JSON has no type key, because Gson leaves primitive fields at their
     * default.
     */
    int type;

    public List<ADLinkData> getItems() {
        return items;
    }

    public FindRedPacketsData getOpenRedData() {
        return openRedData;
    }

    public int getType() {
        return type;
    }

    public void setItems(List<ADLinkData> items) {
        this.items = items;
    }

    public void setOpenRedData(FindRedPacketsData openRedData) {
        this.openRedData = openRedData;
    }

    public void setType(int type) {
        this.type = type;
    }
}
