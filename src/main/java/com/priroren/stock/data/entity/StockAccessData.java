/*
 * Holds one entry as a name, a logo URL, a target URL and a last update time, plus the int flags
 * hasHot and jumpType.
 */
package com.priroren.stock.data.entity;

public class StockAccessData {
    private String lastUpdateTime;
    private String logoUrl;
    private String itemName;
    /**
     * hasHot and jumpType default to 0 when never set, which cannot be told apart from a real 0;
     * nothing in this class interprets either value.
     */
    private int hasHot;
    private int jumpType;
    private String itemUrl;

    public int getHasHot() {
        return hasHot;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemUrl() {
        return itemUrl;
    }

    public int getJumpType() {
        return jumpType;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setHasHot(int hasHot) {
        this.hasHot = hasHot;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemUrl(String itemUrl) {
        this.itemUrl = itemUrl;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

}
