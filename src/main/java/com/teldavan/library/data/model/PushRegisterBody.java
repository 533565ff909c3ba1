/*
 * Holds device and push-registration values as plain fields, with getters and setters and no logic
 * beyond one default. Each push-service token has its own field, so any mix of them can be set
 * independently, and unset ones stay null.
 */
package com.teldavan.library.data.model;

public class PushRegisterBody {

    private String imei;
    private String usertoken;
    /**
     * obilename and mobilename are separate fields with separate accessors, and setting one
     * doesn't touch the other.
     */
    private String obilename;
    private String mobilename;
    private String systemversion;
    private String version;
    private String huaweiToken;
    /**
     * xiaomiToken is public while the other fields are private, so it can be read or written
     * directly as well as through its accessors.
     */
    public String xiaomiToken;
    private String meizuToken;
    private String umengToken;
    /**
     * packtype starts at 601 on every new instance and changes only through setPacktype. It is the
     * one field that is not null or 0 by default.
     */
    private int packtype = 601;
    private String testsign;


    public String getHuaweiToken() {
        return huaweiToken;
    }

    public String getImei() {
        return imei;
    }

    public String getMeizuToken() {
        return meizuToken;
    }

    public String getMobilename() {
        return mobilename;
    }

    public String getObilename() {
        return obilename;
    }

    public int getPacktype() {
        return packtype;
    }

    public String getSystemversion() {
        return systemversion;
    }

    public String getTestsign() {
        return testsign;
    }

    public String getUmengToken() {
        return umengToken;
    }

    public String getUsertoken() {
        return usertoken;
    }

    public String getVersion() {
        return version;
    }

    public String getXiaomiToken() {
        return xiaomiToken;
    }

    public void setHuaweiToken(String huaweiToken) {
        this.huaweiToken = huaweiToken;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setMeizuToken(String meizuToken) {
        this.meizuToken = meizuToken;
    }

    public void setMobilename(String mobilename) {
        this.mobilename = mobilename;
    }

    public void setObilename(String obilename) {
        this.obilename = obilename;
    }

    public void setPacktype(int packtype) {
        this.packtype = packtype;
    }

    public void setSystemversion(String systemversion) {
        this.systemversion = systemversion;
    }

    public void setTestsign(String testsign) {
        this.testsign = testsign;
    }

    public void setUmengToken(String umengToken) {
        this.umengToken = umengToken;
    }

    public void setUsertoken(String usertoken) {
        this.usertoken = usertoken;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setXiaomiToken(String xiaomiToken) {
        this.xiaomiToken = xiaomiToken;
    }
}
