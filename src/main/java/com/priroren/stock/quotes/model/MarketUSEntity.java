/*
 * Holds the whole market page response as Gson reads it: index quotes, hot stocks, icon entries, a
 * stock list, an up/down distribution and notice texts. The sample above shows the expected JSON.
 * Each list key maps by field name to a typed List, and "updowndistribution" maps to a
 * MarketUpDownEntity. That class and MarketOptionlist are also MultiItemEntity types, so an
 * adapter can show their objects directly. No field is annotated, so keys must match exactly. A
 * key missing from the response leaves its list or object null and its int 0.
 */
package com.priroren.stock.quotes.model;

import java.util.List;

public class MarketUSEntity {

    /**
     * indexinfo : [{"title":"道琼斯","stockcode":"DJI","fiveraiserate":"0.00","isDelay":0,"updownrate":"-0.50","nowpx":"19950.12"},{"title":"标准普尔","stockcode":"SPX","fiveraiserate":"0.00","isDelay":0,"updownrate":"-0.62","nowpx":"2315.97"},{"title":"纳斯达克","stockcode":"IXIC","fiveraiserate":"0.00","isDelay":0,"updownrate":"-0.70","nowpx":"5343.30"},{"title":"纳斯达克中国金龙指数","stockcode":"CPID","fiveraiserate":"0.00","isDelay":0,"updownrate":"-1.62","nowpx":"9474.02"}]
     * hotlists : [{"stockname":"苹果","stockcode":"AAPL","market":"6","innercode":"639.AAPL","lastpx":"142.19","nowv":"141.630","updatedownrate":"-1.87","canMargin":"1","hotinnercode":"639","hotcode":"AAPL","hotcodename":"苹果"},{"stockname":"阿斯麦","stockcode":"ASML","market":"6","innercode":"61347.ASML","lastpx":"143.58","nowv":"144.330","updatedownrate":"-0.53","canMargin":"1","hotinnercode":"61347","hotcode":"ASML","hotcodename":"阿斯麦"},{"stockname":"微软","stockcode":"MSFT","market":"6","innercode":"125.MSFT","lastpx":"72.90","nowv":"72.600","updatedownrate":"-2.21","canMargin":"1","hotinnercode":"125","hotcode":"MSFT","hotcodename":"微软"},{"stockname":"京东","stockcode":"JD","market":"6","innercode":"94480.JD","lastpx":"23.46","nowv":"23.200","updatedownrate":"-1.88","canMargin":"1","hotinnercode":"94480","hotcode":"JD","hotcodename":"京东"},{"stockname":"网易","stockcode":"NTES","market":"6","innercode":"109.NTES","lastpx":"251.86","nowv":"251.240","updatedownrate":"-2.38","canMargin":"1","hotinnercode":"109","hotcode":"NTES","hotcodename":"网易"}]
     * iconlist : [{"iconname":"crypto","icontitle":"加密货币"},{"iconname":"news","icontitle":"美股要闻"},{"iconname":"hk","icontitle":"港股"},{"iconname":"more","icontitle":"更多"}]
     * lists : [{"stockname":"港灿特","stockcode":"RYTM","market":"18","innercode":"61901238.RYTM","lastpx":"1.762","nowv":"1.790","updatedownrate":"8.01","subtype":"19","subtypename":"储能","canMargin":"","rangupdownrate":"4.50","hotcode":"","hotcodename":"","plateid":"61901238","plateName":"储能"},{"stockname":"领益智造","stockcode":"02415","market":"1","innercode":"205677455.02415","lastpx":"3.670","nowv":"3.710","updatedownrate":"4.63","subtype":"5","subtypename":"先进制造","canMargin":"","rangupdownrate":"6.42","hotcode":"","hotcodename":"","plateid":"205677455","plateName":"先进制造"},{"stockname":"法拉电子","stockcode":"600563","market":"18","innercode":"205677491.600563","lastpx":"179.340","nowv":"180.860","updatedownrate":"4.72","subtype":"5","subtypename":"先进制造","canMargin":"1","rangupdownrate":"-0.67","hotcode":"","hotcodename":"","plateid":"205677491","plateName":"先进制造"},{"stockname":"华夏幸福","stockcode":"600340","market":"18","innercode":"113.600340","lastpx":"18.060","nowv":"18.170","updatedownrate":"0.61","subtype":"31","subtypename":"泛地产","canMargin":"1","rangupdownrate":"1.71","hotcode":"","hotcodename":"","plateid":"119609197","plateName":"房地产开发"},{"stockname":"领益智造","stockcode":"A50","market":"1","innercode":"82215155.A50","lastpx":"2.890","nowv":"2.960","updatedownrate":"2.42","subtype":"6","subtypename":"中概蓝筹","canMargin":"","rangupdownrate":"0.16","hotcode":"","hotcodename":"","plateid":"82215155","plateName":"ETF97"}]
     * updowndistribution : {"downnum":0,"downnumstr":"1,042","upnum":1,"upnumstr":"1,296","equalnum":0,"list":[{"ranktitle":"7%以上","num":43,"sort":9},{"ranktitle":"5-7%","num":118,"sort":8},{"ranktitle":"3-5%","num":237,"sort":7},{"ranktitle":"1-3%","num":339,"sort":6},{"ranktitle":"0-1%","num":60,"sort":5},{"ranktitle":"0-1%","num":32,"sort":4},{"ranktitle":"1-3%","num":246,"sort":3},{"ranktitle":"3-5%","num":327,"sort":2},{"ranktitle":"5-7%","num":240,"sort":1},{"ranktitle":"7%以上","num":123,"sort":0}]}
     * notice :
     * noticeGoUrl :
     * hasLevel1 : 0
     * noticeGoText :
     */

    private MarketUpDownEntity updowndistribution;
    /**
     * The sample sends notice, noticeGoUrl and noticeGoText as empty strings, which Gson keeps as
     * empty strings, not null.
     */
    private String notice;
    private String noticeGoUrl;
    /**
     * Read straight from the JSON as an int: 0 in the sample, and also 0 when the key is absent.
     */
    private int hasLevel1;
    private String noticeGoText;
    /**
     * Getters return these lists as stored and setters keep the passed reference. A caller that
     * edits a returned list therefore changes this object's list too.
     */
    private List<MarketIndexInfo> indexinfo;
    private List<MarketHotlists> hotlists;
    /**
     * Elements are MarketOptionlist, whose fields match the sample's "iconname" and "icontitle"
     * keys. Sample entries carry no "iconurl", which leaves that field null.
     */
    private List<MarketOptionlist> iconlist;
    /**
     * Filled from the "lists" key. The element type, not this class, decides which keys of each
     * row are read.
     */
    private List<MarketInnerStockEntity> lists;

    public int getHasLevel1() {
        return hasLevel1;
    }

    public List<MarketHotlists> getHotlists() {
        return hotlists;
    }

    public List<MarketOptionlist> getIconlist() {
        return iconlist;
    }

    public List<MarketIndexInfo> getIndexinfo() {
        return indexinfo;
    }

    public List<MarketInnerStockEntity> getLists() {
        return lists;
    }

    public String getNotice() {
        return notice;
    }

    public String getNoticeGoText() {
        return noticeGoText;
    }

    public String getNoticeGoUrl() {
        return noticeGoUrl;
    }

    public MarketUpDownEntity getUpdowndistribution() {
        return updowndistribution;
    }

    public void setHasLevel1(int hasLevel1) {
        this.hasLevel1 = hasLevel1;
    }

    public void setHotlists(List<MarketHotlists> hotlists) {
        this.hotlists = hotlists;
    }

    public void setIconlist(List<MarketOptionlist> iconlist) {
        this.iconlist = iconlist;
    }

    public void setIndexinfo(List<MarketIndexInfo> indexinfo) {
        this.indexinfo = indexinfo;
    }

    public void setLists(List<MarketInnerStockEntity> lists) {
        this.lists = lists;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setNoticeGoText(String noticeGoText) {
        this.noticeGoText = noticeGoText;
    }

    public void setNoticeGoUrl(String noticeGoUrl) {
        this.noticeGoUrl = noticeGoUrl;
    }

    public void setUpdowndistribution(MarketUpDownEntity updowndistribution) {
        this.updowndistribution = updowndistribution;
    }
}
