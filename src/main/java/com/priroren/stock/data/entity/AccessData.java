/*
 * Holds one feature entry: an icon given either as a drawable resource id or as an image URL, a
 * display name and a target address, plus isdlp and a last-update time that are set only through
 * setters.
 */
package com.priroren.stock.data.entity;

/**
 * 功能入口
 */
public class AccessData {

    //图标
    private int resId;

    //	图标url
    private String imgUrl;
    // 名称
    private String name;
    // 跳转地址
    private String itemurl;

    private String isdlp;

    private String lastUpdateTime;

    /**
     * Used for remote icons; resId stays 0.
     */
    public AccessData(String imgUrl, String name, String itemurl) {
        this.imgUrl = imgUrl;
        this.name = name;
        this.itemurl = itemurl;
    }

    /**
     * Used for local icons; imgUrl stays null.
     */
    public AccessData(String name, String itemurl, int resId) {
        this.name = name;
        this.itemurl = itemurl;
        this.resId = resId;
    }

    public AccessData() {
    }

    @Override
    public String toString() {
        // resId is left out of the text, so two entries that differ only by local icon print the
        // same.
        return "AccessData{" +
                "imgUrl='" + imgUrl + '\'' +
                ", name='" + name + '\'' +
                ", itemurl='" + itemurl + '\'' +
                ", isdlp='" + isdlp + '\'' +
                ", lastUpdateTime='" + lastUpdateTime + '\'' +
                '}';
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getIsdlp() {
        return isdlp;
    }

    public String getItemurl() {
        return itemurl;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public String getName() {
        return name;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsdlp(String isdlp) {
        this.isdlp = isdlp;
    }

    public void setItemurl(String itemurl) {
        this.itemurl = itemurl;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setName(String name) {
        this.name = name;
    }
}
