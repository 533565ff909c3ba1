/*
 * Holds one new-stock calendar entry as a mutable bean with a plain getter and setter for each
 * field; nothing is computed, checked or converted on the way in or out. Every value except type
 * is a String, so values such as issuingprice, lotrate and listingdate are kept as the exact text
 * that was set, and any caller doing arithmetic or date comparison must parse them itself. An
 * unset String reads back as null and an unset type as 0.
 */
package com.priroren.stock.data.entity;

/**
 * filename: NewStockCalendar<br></br>
 * Home page - new stock calendar request back data<br></br>
 */
public class NewStockCalendar {
    /**
     * Identifiers and labels for the listing; innercode, tradingcode and stockcode are three
     * separate strings with nothing here tying one to another, so each must be set on its own.
     */
    private String innercode;
    private String secuabbr;
    private String tradingcode;
    private String stockcode;
    private String firstTitle;
    /**
     * The only primitive field: it defaults to 0 and cannot hold null, so an entry whose type was
     * never set looks the same as one explicitly set to 0.
     */
    private int type;
    private String listingdate;
    private String mainbusiness;
    private String detailmarket;

    /**
     * All text; issuingpe and issuingamount sit beside issuingprice as independent values, so no
     * relation between them is enforced.
     */
    private String onlineissuingamount;
    private String purchasedate;
    private String purchaselimit;
    private String issuingprice;
    private String issuingpe;// 发行市盈率
    private String issuingamount;//发行总股数
    private String issuingpx;//所属板块行业板块

    /**
     * The lot values and purchasecode are set independently of the purchase fields above;
     * lotpubdate is a String, so ordering it against purchasedate or listingdate compares text,
     * not dates.
     */
    private String lotpubdate;
    private String lotnum;//中签号
    private String lotrate;//中签率
    private String purchasecode;//申购代码

    /**
     * valuelimit and purchaselimit are separate strings; neither constrains the other.
     */
    private String valuelimit;

    public String getDetailmarket() {
        return detailmarket;
    }

    public String getFirstTitle() {
        return firstTitle;
    }

    public String getInnercode() {
        return innercode;
    }

    public String getIssuingamount() {
        return issuingamount;
    }

    public String getIssuingpe() {
        return issuingpe;
    }

    public String getIssuingprice() {
        return issuingprice;
    }

    public String getIssuingpx() {
        return issuingpx;
    }

    public String getListingdate() {
        return listingdate;
    }

    public String getLotnum() {
        return lotnum;
    }

    public String getLotpubdate() {
        return lotpubdate;
    }

    public String getLotrate() {
        return lotrate;
    }

    public String getMainbusiness() {
        return mainbusiness;
    }

    public String getOnlineissuingamount() {
        return onlineissuingamount;
    }

    public String getPurchasecode() {
        return purchasecode;
    }

    public String getPurchasedate() {
        return purchasedate;
    }

    public String getPurchaselimit() {
        return purchaselimit;
    }

    public String getSecuabbr() {
        return secuabbr;
    }

    public String getStockcode() {
        return stockcode;
    }

    public String getTradingcode() {
        return tradingcode;
    }

    public int getType() {
        return type;
    }

    public String getValuelimit() {
        return valuelimit;
    }

    public void setDetailmarket(String detailmarket) {
        this.detailmarket = detailmarket;
    }

    public void setFirstTitle(String firstTitle) {
        this.firstTitle = firstTitle;
    }

    public void setInnercode(String innercode) {
        this.innercode = innercode;
    }

    public void setIssuingamount(String issuingamount) {
        this.issuingamount = issuingamount;
    }

    public void setIssuingpe(String issuingpe) {
        this.issuingpe = issuingpe;
    }

    public void setIssuingprice(String issuingprice) {
        this.issuingprice = issuingprice;
    }

    public void setIssuingpx(String issuingpx) {
        this.issuingpx = issuingpx;
    }

    public void setListingdate(String listingdate) {
        this.listingdate = listingdate;
    }

    public void setLotnum(String lotnum) {
        this.lotnum = lotnum;
    }

    public void setLotpubdate(String lotpubdate) {
        this.lotpubdate = lotpubdate;
    }

    public void setLotrate(String lotrate) {
        this.lotrate = lotrate;
    }

    public void setMainbusiness(String mainbusiness) {
        this.mainbusiness = mainbusiness;
    }

    public void setOnlineissuingamount(String onlineissuingamount) {
        this.onlineissuingamount = onlineissuingamount;
    }

    public void setPurchasecode(String purchasecode) {
        this.purchasecode = purchasecode;
    }

    public void setPurchasedate(String purchasedate) {
        this.purchasedate = purchasedate;
    }

    public void setPurchaselimit(String purchaselimit) {
        this.purchaselimit = purchaselimit;
    }

    public void setSecuabbr(String secuabbr) {
        this.secuabbr = secuabbr;
    }

    public void setStockcode(String stockcode) {
        this.stockcode = stockcode;
    }

    public void setTradingcode(String tradingcode) {
        this.tradingcode = tradingcode;
    }

    /**
     * Stores any int without a range check; no value is given a meaning in this class.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setValuelimit(String valuelimit) {
        this.valuelimit = valuelimit;
    }
}
