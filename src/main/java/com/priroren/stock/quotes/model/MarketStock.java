/*
 * Maps stock rows from several quote feeds onto one Gson bean, so different lists can share a
 * single model. Where feeds name a value differently, @SerializedName alternates fold the keys
 * into one field: "nowv", "nowp" and "nowpx" all fill nowv, and "conceptid" or "industryid" fill
 * plateid. Gson accepts any listed key when reading but writes only the value key, so a round trip
 * turns "nowpx" into "nowv". Fields without annotations must match their JSON key exactly,
 * including case. Prices and rates stay strings and are never parsed here.
 */
package com.priroren.stock.quotes.model;

import com.google.gson.annotations.SerializedName;

public class MarketStock{

    /**
     * stockname : 图恒科技
     * stockcode : 000593
     * market : 1
     * innercode : 18.1000593
     * lastpx : 10.27
     * nowpx : 16.00
     * updownrate : 55.80
     * canMargin :
     * hotinnercode :
     * hotcode :
     * hotcodename :
     */

    private String stockname;
    private String stockcode;
    /**
     * Filled from either "market" or "detailmarket". If one object holds both keys, Gson keeps
     * whichever it reads last.
     */
    @SerializedName(value = "market",alternate = "detailmarket")
    private String market;
    private String innercode;
    private String lastpx;
    /**
     * Trace: {"nowpx":"16.00"} gives getNowv() = "16.00", and serialising the object then emits
     * "nowv":"16.00".
     */
    @SerializedName(alternate = {"nowp","nowpx"}, value = "nowv")
    private String nowv;
    /**
     * The sample above sends "updownrate", which lands here, and "reservedvalue" fills the same
     * field. A feed sending more than one of these keys leaves the value read last.
     */
    @SerializedName(alternate = {"updownrate","reservedvalue"}, value = "updatedownrate")
    private String updatedownrate;
    /**
     * A string, empty in the sample, and never turned into a flag inside this class.
     */
    private String canMargin;
    private String hotcode;
    /**
     * Also filled from "topstock", so a list keyed that way reuses this name slot.
     */
    @SerializedName(alternate = "topstock",value = "hotcodename")
    private String hotcodename;
    private String curvol;
    /**
     * An int, so an absent key leaves 0, which getSubtype cannot tell apart from a real 0.
     */
    private int subtype;
    private String subtypename;//"subtypename""指数权益"
    private String shortrecreason;//空头推荐理由
    private  String longrecreason;//多头推荐理由
    private String seltype;//类型
    private String delay;//延时
    /**
     * Concept and industry lists both land here. The field can hold either kind of ID, and nothing
     * in the bean records which kind it came from.
     */
    @SerializedName(alternate = {"conceptid","industryid"},value = "plateid")
    private String plateid;//板块ID
    /**
     * Paired with plateid: the name comes from "platename", "conceptname" or "industryname",
     * whichever key the feed uses.
     */
    @SerializedName(alternate = {"conceptname","industryname"}, value = "platename")
    private String platename;//板块名称
    /**
     * Accepts "isdelay" or the camel-case "isDelay" seen in the index sample. An absent key leaves
     * 0.
     */
    @SerializedName(alternate = {"isDelay"}, value = "isdelay")
    private int isdelay;
    private String selid;
    private String selectvalue;
    private String exupdownrate;//隔夜涨跌幅
    private String  rangupdownrate;
    private String stockupdownrate;//相关涨跌幅
    private String stocknowpx;
    private String  hotdetailedmarket;//所属市场
    private String  hotinnercode;//相关InnerCode
    private String  turnoverrate;//相关换手率
    private  String fiveraiserate;//5日收益率
    private String  preupdownrate;//前收涨跌幅
    private String canTrade;
    private String  introinfo;//详情介绍
    private String preclose;
    private String title;
    private String  subtitle;
    private String rangtitle;
    private String url;
    private String hotcodeprice;//相关股票价格
    private String hotcodeupdownrate;//相关股票的涨跌幅

    public String getCanMargin() {
        return canMargin;
    }

    public String getCanTrade() {
        return canTrade;
    }

    public String getCurvol() {
        return curvol;
    }

    public String getDelay() {
        return delay;
    }

    public String getExupdownrate() {
        return exupdownrate;
    }

    public String getFiveraiserate() {
        return fiveraiserate;
    }

    public String getHotcode() {
        return hotcode;
    }

    public String getHotcodename() {
        return hotcodename;
    }

    public String getHotcodeprice() {
        return hotcodeprice;
    }

    public String getHotcodeupdownrate() {
        return hotcodeupdownrate;
    }

    public String getHotdetailedmarket() {
        return hotdetailedmarket;
    }

    public String getHotinnercode() {
        return hotinnercode;
    }

    public String getInnercode() {
        return innercode;
    }

    public String getIntroinfo() {
        return introinfo;
    }

    /**
     * getIsDelay and getIsdelay both read the one isdelay field, and setIsDelay and setIsdelay
     * both write it. A value set through either spelling is therefore seen through both getters.
     */
    public int getIsDelay() {
        return isdelay;
    }

    public int getIsdelay() {
        return isdelay;
    }

    public String getLastpx() {
        return lastpx;
    }

    public String getLongrecreason() {
        return longrecreason;
    }

    public String getMarket() {
        return market;
    }

    public String getNowv() {
        return nowv;
    }

    public String getPlateid() {
        return plateid;
    }

    public String getPlatename() {
        return platename;
    }

    public String getPreclose() {
        return preclose;
    }

    public String getPreupdownrate() {
        return preupdownrate;
    }

    public String getRangtitle() {
        return rangtitle;
    }

    public String getRangupdownrate() {
        return rangupdownrate;
    }

    public String getSelectvalue() {
        return selectvalue;
    }

    public String getSelid() {
        return selid;
    }

    public String getSeltype() {
        return seltype;
    }

    public String getShortrecreason() {
        return shortrecreason;
    }

    public String getStockcode() {
        return stockcode;
    }

    public String getStockname() {
        return stockname;
    }

    public String getStocknowpx() {
        return stocknowpx;
    }

    public String getStockupdownrate() {
        return stockupdownrate;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getSubtype() {
        return subtype;
    }

    public String getSubtypename() {
        return subtypename;
    }

    public String getTitle() {
        return title;
    }

    public String getTurnoverrate() {
        return turnoverrate;
    }

    public String getUpdatedownrate() {
        return updatedownrate;
    }

    public String getUrl() {
        return url;
    }

    public void setCanMargin(String canMargin) {
        this.canMargin = canMargin;
    }

    public void setCanTrade(String canTrade) {
        this.canTrade = canTrade;
    }

    public void setCurvol(String curvol) {
        this.curvol = curvol;
    }

    public void setDelay(String delay) {
        this.delay = delay;
    }

    public void setExupdownrate(String exupdownrate) {
        this.exupdownrate = exupdownrate;
    }

    public void setFiveraiserate(String fiveraiserate) {
        this.fiveraiserate = fiveraiserate;
    }

    public void setHotcode(String hotcode) {
        this.hotcode = hotcode;
    }

    public void setHotcodename(String hotcodename) {
        this.hotcodename = hotcodename;
    }

    public void setHotcodeprice(String hotcodeprice) {
        this.hotcodeprice = hotcodeprice;
    }

    public void setHotcodeupdownrate(String hotcodeupdownrate) {
        this.hotcodeupdownrate = hotcodeupdownrate;
    }

    public void setHotdetailedmarket(String hotdetailedmarket) {
        this.hotdetailedmarket = hotdetailedmarket;
    }

    public void setHotinnercode(String hotinnercode) {
        this.hotinnercode = hotinnercode;
    }

    public void setInnercode(String innercode) {
        this.innercode = innercode;
    }

    public void setIntroinfo(String introinfo) {
        this.introinfo = introinfo;
    }

    public void setIsDelay(int isdelay) {
        this.isdelay = isdelay;
    }

    public void setIsdelay(int isdelay) {
        this.isdelay = isdelay;
    }

    public void setLastpx(String lastpx) {
        this.lastpx = lastpx;
    }

    public void setLongrecreason(String longrecreason) {
        this.longrecreason = longrecreason;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setNowv(String nowv) {
        this.nowv = nowv;
    }

    public void setPlateid(String plateid) {
        this.plateid = plateid;
    }

    public void setPlatename(String platename) {
        this.platename = platename;
    }

    public void setPreclose(String preclose) {
        this.preclose = preclose;
    }

    public void setPreupdownrate(String preupdownrate) {
        this.preupdownrate = preupdownrate;
    }

    public void setRangtitle(String rangtitle) {
        this.rangtitle = rangtitle;
    }

    public void setRangupdownrate(String rangupdownrate) {
        this.rangupdownrate = rangupdownrate;
    }

    public void setSelectvalue(String selectvalue) {
        this.selectvalue = selectvalue;
    }

    public void setSelid(String selid) {
        this.selid = selid;
    }

    public void setSeltype(String seltype) {
        this.seltype = seltype;
    }

    public void setShortrecreason(String shortrecreason) {
        this.shortrecreason = shortrecreason;
    }

    public void setStockcode(String stockcode) {
        this.stockcode = stockcode;
    }

    public void setStockname(String stockname) {
        this.stockname = stockname;
    }

    public void setStocknowpx(String stocknowpx) {
        this.stocknowpx = stocknowpx;
    }

    public void setStockupdownrate(String stockupdownrate) {
        this.stockupdownrate = stockupdownrate;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setSubtype(int subtype) {
        this.subtype = subtype;
    }

    public void setSubtypename(String subtypename) {
        this.subtypename = subtypename;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTurnoverrate(String turnoverrate) {
        this.turnoverrate = turnoverrate;
    }

    public void setUpdatedownrate(String updatedownrate) {
        this.updatedownrate = updatedownrate;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
