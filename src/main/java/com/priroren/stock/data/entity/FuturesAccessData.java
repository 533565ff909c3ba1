/*
 * Plain holder for one access item, made of a name, logo and item link text, a last update time,
 * and two int codes. Nothing is parsed or checked, and setters store values as given.
 */
package com.priroren.stock.data.entity;

public class FuturesAccessData {


    private String itemName;
    private String logoUrl;
    private String itemUrl;
    private String lastUpdateTime;
    /**
     * hasHot and jumpType are int codes interpreted by the calling code, and they stay 0 until
     * set.
     */
    private int hasHot;
    private int jumpType;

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
