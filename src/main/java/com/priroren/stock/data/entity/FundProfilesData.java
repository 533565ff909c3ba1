/*
 * Groups the profile facts of one fund, such as its manager, founding and listing dates, type,
 * scale and custodian, as plain string fields. Each field has a getter and a setter, and there is
 * no other logic.
 */
package com.priroren.stock.data.entity;

/**
 * 基金概况
 */

public class FundProfilesData {

    //基金经理
    private String basicManager;

    //成立日期
    private String setUpdate;

    //地域
    private String location;

    //基金类型
    private String type;

    //基金规模
    private String totalShares;

    //基金托管人
    private String trustManager;

    //年化回报
    private String years;

    //上市日期
    private String listingdate;

    private String cShares;

    /**
     * Each getter returns its field unchanged, which is null until the matching setter runs.
     * Dates, scale and return figures are all Strings, so callers must parse them themselves.
     */
    public String getBasicManager() {
        return basicManager;
    }

    public String getListingdate() {
        return listingdate;
    }

    public String getLocation() {
        return location;
    }

    public String getSetUpdate() {
        return setUpdate;
    }

    public String getTotalShares() {
        return totalShares;
    }

    public String getTrustManager() {
        return trustManager;
    }

    public String getType() {
        return type;
    }

    public String getYears() {
        return years;
    }

    /**
     * The accessors are spelled getcShares and setcShares, with a lowercase c kept from the field
     * name. Code that looks them up by bean name must use that exact spelling.
     */
    public String getcShares() {
        return cShares;
    }

    public void setBasicManager(String basicManager) {
        this.basicManager = basicManager;
    }

    public void setListingdate(String listingdate) {
        this.listingdate = listingdate;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setSetUpdate(String setUpdate) {
        this.setUpdate = setUpdate;
    }

    public void setTotalShares(String totalShares) {
        this.totalShares = totalShares;
    }

    public void setTrustManager(String trustManager) {
        this.trustManager = trustManager;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setYears(String years) {
        this.years = years;
    }

    public void setcShares(String cShares) {
        this.cShares = cShares;
    }
}
