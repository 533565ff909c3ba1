/*
 * Gson bean of sixteen string fields, each read from the JSON key of the same name because no
 * @SerializedName is used. Nothing here derives, validates or converts values: flags such as
 * isViewGrantTrade and the type field stay strings, and any key the JSON omits leaves its field
 * null. Accessors only read or write one field.
 */
package com.priroren.stock.data.entity;

public class FirstBuyStockData {
    /**
     * The grant-prefixed fields form one group, and granttrade is a separate field from the plain
     * trade field; renaming any of them changes the JSON key it binds to.
     */
    private String grantcontent;
    private String granticon;
    private String granttitle;
    private String granttrade;
    /**
     * Unlike the lowercase keys around it, this one is camel case, so the JSON key must match
     * isViewGrantTrade exactly.
     */
    private String isViewGrantTrade;
    private String reallogo;
    /**
     * realtext001 through realtext005 are five separate numbered strings, not a list, so code
     * reading them must call each getter by name.
     */
    private String realtext001;
    private String realtext002;
    private String realtext003;
    private String realtext004;
    private String realtext005;
    private String statement;
    private String trade;
    /**
     * A string, so checks against it must use string equality rather than numeric comparison.
     */
    private String type;
    /**
     * Only one virtual text field exists, virtualext001, against five real text fields, and its
     * key is spelled exactly as shown.
     */
    private String virtualext001;
    private String virtuallogo;

    public String getGrantcontent() {
        return grantcontent;
    }

    public String getGranticon() {
        return granticon;
    }

    public String getGranttitle() {
        return granttitle;
    }

    public String getGranttrade() {
        return granttrade;
    }

    public String getIsViewGrantTrade() {
        return isViewGrantTrade;
    }

    public String getReallogo() {
        return reallogo;
    }

    public String getRealtext001() {
        return realtext001;
    }

    public String getRealtext002() {
        return realtext002;
    }

    public String getRealtext003() {
        return realtext003;
    }

    public String getRealtext004() {
        return realtext004;
    }

    public String getRealtext005() {
        return realtext005;
    }

    public String getStatement() {
        return statement;
    }

    public String getTrade() {
        return trade;
    }

    public String getType() {
        return type;
    }

    public String getVirtualext001() {
        return virtualext001;
    }

    public String getVirtuallogo() {
        return virtuallogo;
    }

    public void setGrantcontent(String grantcontent) {
        this.grantcontent = grantcontent;
    }

    public void setGranticon(String granticon) {
        this.granticon = granticon;
    }

    public void setGranttitle(String granttitle) {
        this.granttitle = granttitle;
    }

    public void setGranttrade(String granttrade) {
        this.granttrade = granttrade;
    }

    public void setIsViewGrantTrade(String isViewGrantTrade) {
        this.isViewGrantTrade = isViewGrantTrade;
    }

    public void setReallogo(String reallogo) {
        this.reallogo = reallogo;
    }

    public void setRealtext001(String realtext001) {
        this.realtext001 = realtext001;
    }

    public void setRealtext002(String realtext002) {
        this.realtext002 = realtext002;
    }

    public void setRealtext003(String realtext003) {
        this.realtext003 = realtext003;
    }

    public void setRealtext004(String realtext004) {
        this.realtext004 = realtext004;
    }

    public void setRealtext005(String realtext005) {
        this.realtext005 = realtext005;
    }

    public void setStatement(String statement) {
        this.statement = statement;
    }

    public void setTrade(String trade) {
        this.trade = trade;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVirtualext001(String virtualext001) {
        this.virtualext001 = virtualext001;
    }

    public void setVirtuallogo(String virtuallogo) {
        this.virtuallogo = virtuallogo;
    }
}
