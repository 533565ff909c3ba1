/*
 * Carries the detail values for one subscription entry as a plain mutable bean with no declared
 * constructor. Each of its forty fields has one getter and one setter that read or write it
 * directly, with no validation, conversion or cross-field logic, so values stay exactly as
 * assigned. Most values are strings. enterfee is a double, and fundAccount, error_no, timestatus
 * and buylots are ints. Unset fields therefore read as null, 0 or 0.0.
 */
package com.priroren.stock.data.entity;

public class SubscribeStockDetailData {
    private String stockName;
    private String symbol;
    private String market;
    private String issueprice;
    private String perlot;
    /**
     * The only fractional numeric field; as a binary double, values such as 0.1 are not stored
     * exactly, so format it before display or comparison.
     */
    private double enterfee;
    private String overpurchase;
    /**
     * Capitalised field names here and in EndDate, MianYongText and BuyStatus differ in case from
     * their setter parameters, which is why those setters assign without this.
     */
    private  String StartDate;
    private  String EndDate;
    private  String MianYongText;
    private String maxleveragetext;
    private String ipomoneytext;
    private String ipobuytypetext;
    private  String result;
    private String ipostatus;
    private String update;
    private  String backimg;
    private  String financescaleList;
    private  String ipodate;
    private  String tel;
    private  String isanpan;
    private  String pdfurl;
    private  String anpanDate;
    /**
     * Separate from MianYongText above; the two differ in more than case and neither setter
     * touches the other.
     */
    private String  isMianYong;
    private String isShowmaxleverage;
    private String BuyStatus;
    /**
     * Defaults to 0 when never set, which callers cannot tell apart from an explicit 0.
     */
    private int fundAccount;
    private String ipolots;
    /**
     * An unset value reads as 0, the same as an explicitly stored 0.
     */
    private  int  error_no;//错误号
    private  String   summary;
    private  String subscribeurl;
    private  String financescale;
    private  String publishDate;
    private  String btnbuy;
    private  String btnsell;
    private String detailurl;
    private String fundinurl;
    private int timestatus;
    /**
     * Held as an int while ipolots is a string; nothing keeps the two in step.
     */
    private int buylots;
    private String onehandrate;
    public String getAnpanDate() {
        return anpanDate;
    }

    public String getBackimg() {
        return backimg;
    }

    public String getBtnbuy() {
        return btnbuy;
    }

    public String getBtnsell() {
        return btnsell;
    }

    /**
     * Reads the capitalised BuyStatus field, which only setBuyStatus writes.
     */
    public String getBuyStatus() {
        return BuyStatus;
    }

    public int getBuylots() {
        return buylots;
    }

    public String getDetailurl() {
        return detailurl;
    }

    public String getEndDate() {
        return EndDate;
    }

    /**
     * Returns the stored double unchanged, including NaN or negative values if they were set.
     */
    public double getEnterfee() {
        return enterfee;
    }

    public int getError_no() {
        return error_no;
    }

    public String getFinancescale() {
        return financescale;
    }

    /**
     * Returns financescaleList as a single string; no list is built from it and it is independent
     * of financescale.
     */
    public String getFinancescaleList() {
        return financescaleList;
    }

    public int getFundAccount() {
        return fundAccount;
    }

    public String getFundinurl() {
        return fundinurl;
    }

    public String getIpobuytypetext() {
        return ipobuytypetext;
    }

    public String getIpodate() {
        return ipodate;
    }

    public String getIpolots() {
        return ipolots;
    }

    public String getIpomoneytext() {
        return ipomoneytext;
    }

    public String getIpostatus() {
        return ipostatus;
    }

    public String getIsMianYong() {
        return isMianYong;
    }

    public String getIsShowmaxleverage() {
        return isShowmaxleverage;
    }

    public String getIsanpan() {
        return isanpan;
    }

    public String getIssueprice() {
        return issueprice;
    }

    public String getMarket() {
        return market;
    }

    public String getMaxleveragetext() {
        return maxleveragetext;
    }

    public String getMianYongText() {
        return MianYongText;
    }

    public String getOnehandrate() {
        return onehandrate;
    }

    public String getOverpurchase() {
        return overpurchase;
    }

    public String getPdfurl() {
        return pdfurl;
    }

    public String getPerlot() {
        return perlot;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public String getResult() {
        return result;
    }

    public String getStartDate() {
        return StartDate;
    }

    public String getStockName() {
        return stockName;
    }

    public String getSubscribeurl() {
        return subscribeurl;
    }

    public String getSummary() {
        return summary;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getTel() {
        return tel;
    }

    public int getTimestatus() {
        return timestatus;
    }

    public String getUpdate() {
        return update;
    }

    public void setAnpanDate(final String anpanDate) {
        this.anpanDate = anpanDate;
    }

    public void setBackimg(final String backimg) {
        this.backimg = backimg;
    }

    public void setBtnbuy(final String btnbuy) {
        this.btnbuy = btnbuy;
    }

    public void setBtnsell(final String btnsell) {
        this.btnsell = btnsell;
    }

    /**
     * The parameter is lower-case buyStatus, so the bare assignment reaches the BuyStatus field
     * with no shadowing.
     */
    public void setBuyStatus(final String buyStatus) {
        BuyStatus = buyStatus;
    }

    public void setBuylots(final int buylots) {
        this.buylots = buylots;
    }

    public void setDetailurl(final String detailurl) {
        this.detailurl = detailurl;
    }

    /**
     * Writes the capitalised EndDate field; StartDate is set independently, and no ordering
     * between the two is checked.
     */
    public void setEndDate(final String endDate) {
        EndDate = endDate;
    }

    /**
     * Stores the value as given; zero, negative or NaN values are accepted.
     */
    public void setEnterfee(final double enterfee) {
        this.enterfee = enterfee;
    }

    public void setError_no(final int error_no) {
        this.error_no = error_no;
    }

    /**
     * Setting financescale leaves financescaleList untouched, and the reverse holds too.
     */
    public void setFinancescale(final String financescale) {
        this.financescale = financescale;
    }

    public void setFinancescaleList(final String financescaleList) {
        this.financescaleList = financescaleList;
    }

    public void setFundAccount(final int fundAccount) {
        this.fundAccount = fundAccount;
    }

    public void setFundinurl(final String fundinurl) {
        this.fundinurl = fundinurl;
    }

    public void setIpobuytypetext(final String ipobuytypetext) {
        this.ipobuytypetext = ipobuytypetext;
    }

    public void setIpodate(final String ipodate) {
        this.ipodate = ipodate;
    }

    /**
     * Updates only the string ipolots; buylots keeps its previous int value.
     */
    public void setIpolots(final String ipolots) {
        this.ipolots = ipolots;
    }

    public void setIpomoneytext(final String ipomoneytext) {
        this.ipomoneytext = ipomoneytext;
    }

    public void setIpostatus(final String ipostatus) {
        this.ipostatus = ipostatus;
    }

    public void setIsMianYong(final String isMianYong) {
        this.isMianYong = isMianYong;
    }

    public void setIsShowmaxleverage(final String isShowmaxleverage) {
        this.isShowmaxleverage = isShowmaxleverage;
    }

    public void setIsanpan(final String isanpan) {
        this.isanpan = isanpan;
    }

    public void setIssueprice(final String issueprice) {
        this.issueprice = issueprice;
    }

    public void setMarket(final String market) {
        this.market = market;
    }

    public void setMaxleveragetext(final String maxleveragetext) {
        this.maxleveragetext = maxleveragetext;
    }

    /**
     * Assigns the capitalised MianYongText field and leaves isMianYong unchanged.
     */
    public void setMianYongText(final String mianYongText) {
        MianYongText = mianYongText;
    }

    public void setOnehandrate(final String onehandrate) {
        this.onehandrate = onehandrate;
    }

    public void setOverpurchase(final String overpurchase) {
        this.overpurchase = overpurchase;
    }

    public void setPdfurl(final String pdfurl) {
        this.pdfurl = pdfurl;
    }

    public void setPerlot(final String perlot) {
        this.perlot = perlot;
    }

    public void setPublishDate(final String publishDate) {
        this.publishDate = publishDate;
    }

    public void setResult(final String result) {
        this.result = result;
    }

    /**
     * Assigns the capitalised StartDate field; getStartDate returns exactly this string.
     */
    public void setStartDate(final String startDate) {
        StartDate = startDate;
    }

    public void setStockName(final String stockName) {
        this.stockName = stockName;
    }

    public void setSubscribeurl(final String subscribeurl) {
        this.subscribeurl = subscribeurl;
    }

    public void setSummary(final String summary) {
        this.summary = summary;
    }

    public void setSymbol(final String symbol) {
        this.symbol = symbol;
    }

    public void setTel(final String tel) {
        this.tel = tel;
    }

    /**
     * Any int is accepted; no range is enforced here.
     */
    public void setTimestatus(final int timestatus) {
        this.timestatus = timestatus;
    }

    /**
     * Last setter; like the rest it overwrites the field with no check, so passing null clears a
     * previously set value.
     */
    public void setUpdate(final String update) {
        this.update = update;
    }
}
