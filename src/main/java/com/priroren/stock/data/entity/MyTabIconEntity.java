/*
 * Holds six string fields for one tab icon entry, each with a getter and a setter, and reports a
 * fixed item type to the adapter library.
 */
package com.priroren.stock.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MyTabIconEntity implements MultiItemEntity {

    /**
     * islocal and jumptype are strings, so tests on them are text comparisons, and all six fields
     * are null until set.
     */
    private String islocal;
    private String itemname;
    private String itemurl;
    private String jumptype;
    private String logourl;
    private String nativetype;

    public String getIslocal() {
        return islocal;
    }

    public void setIslocal(String islocal) {
        this.islocal = islocal;
    }

    public String getItemname() {
        return itemname;
    }

    public void setItemname(String itemname) {
        this.itemname = itemname;
    }

    public String getItemurl() {
        return itemurl;
    }

    public void setItemurl(String itemurl) {
        this.itemurl = itemurl;
    }

    public String getJumptype() {
        return jumptype;
    }

    public void setJumptype(String jumptype) {
        this.jumptype = jumptype;
    }

    public String getLogourl() {
        return logourl;
    }

    public void setLogourl(String logourl) {
        this.logourl = logourl;
    }

    public String getNativetype() {
        return nativetype;
    }

    public void setNativetype(String nativetype) {
        this.nativetype = nativetype;
    }

    /**
     * Returns 105 for every instance, independent of nativetype, jumptype or any other field.
     */
    @Override
    public int getItemType() {
        return 105;
    }
}
