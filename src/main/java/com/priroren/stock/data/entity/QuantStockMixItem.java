/*
 * Models one row shared by the quant lists, curves and price options: stock quotes, plate data,
 * chart LineData, and payment or discount text. Every field is a string except the chart list.
 * Most accessors only read or write a field. The stock name, stock code and inner code, however,
 * each have two fields that differ only in letter case. The two getters of each pair prefer
 * opposite fields and fall back to the other one when StockCommonUtils.isEmpty reports their
 * preferred field as empty. As a result, a value set under either spelling can be read through
 * both getters.
 */
package com.priroren.stock.data.entity;

import com.priroren.stock.tool.StockCommonUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes every non-transient field, so the FundChartData elements in LineData
 * are written with the item and must be serializable as well.
 */
public class QuantStockMixItem implements Serializable{

    private String day;
    private String showtext;
    private String addDate;

    /**
     * 曲线数据
     */
    private String start;
    /**
     * start and length are stored as text; nothing here checks them against the size of LineData.
     */
    private String length;
    /**
     * LineData is package-private and capitalised, unlike the other fields, so classes in this
     * package can reach it without the getter. setLineData assigns it without this. because the
     * parameter's case differs.
     */
    List<FundChartData> LineData;

    /**
     * 类型
     */
    private String type;

    /**
     * 股票名称
     */
    private String stockname;
    /**
     * stockName is the second spelling of the stock name. getStockName reads stockname first,
     * while getStockname reads this field first, and each falls back to the other.
     */
    private String stockName;

    /**
     * 股票code
     */
    private String stockcode;
    /**
     * stockCode pairs with stockcode the same way: getStockCode prefers stockcode, and
     * getStockcode prefers this field.
     */
    private String stockCode;
    private String innercode;
    /**
     * innerCode and innercode form the third case-only pair, resolved by getInnerCode and
     * getInnercode in opposite orders.
     */
    private String innerCode;

    /**
     * 是否为用户持有股票
     */
    private String isuserStock;

    /**
     * 市场
     */
    private String market;
    private String board;

    /**
     * 详细市场
     */
    private String detailmarket;
    private String sign;

    /**
     * 涨跌幅
     */
    private String updownRate;
    /**
     * signvalue and signValue (declared further down) are two independent fields with plain
     * getters. Unlike the name and code pairs, neither falls back to the other, so a value set
     * through one setter reads back only from its own getter.
     */
    private String signvalue;

    /**
     * 涨跌类型
     */
    private String status;
    private String updownType;

    /**
     * 本日最新
     */
    private String nowPrice;

    /**
     * 昨收
     */
    private String closePrice;

    /**
     * 排名tag
     */
    private String tag;
    /**
     * 排名
     */
    private String tagcontent;


    private String signType;
    private String signValue;

    private String openPrice;

    /**
     * 板块code
     */
    private String plateid;

    /**
     * 板块类型
     */
    private String platetype;

    /**
     * 板块name
     */
    private String platename;

    private String holdDays;

    /**
     * holdDays, hisListSize and hisListDate are kept as strings, so callers parse them before
     * counting or comparing.
     */
    private String hisListSize;
    private String hisListDate;

    private String unit;
    private String updateRate;

    private String payimg;
    private String paytext;
    private String yetext;


    /**
     * qcost: 问答价格
     * qid: 问答视频id
     */
    private String qcost;
    private String qid;

    /**
     * iprice: 价格
     * selcycle: 选择周期
     * price: 价格
     * purchasecycle: 购买周期
     */
    private String iprice;

    private String selcycle;
    private String price;
    private String purchasecycle;


    /**
     * discount, idiscount and discountstate are stored independently of isdiscount; nothing here
     * applies a discount to price or iprice.
     */
    private String discount;
    private String idiscount;
    private String discountstate;

    /**
     * "isdiscount":"0"   //设置为1 显示折扣
     * "discountpic1":""   //折扣图1
     * "discountpic2":""   //折扣图2
     */
    private String isdiscount;
    private String discountpic1;
    private String discountpic2;

    private String btntxt; //按钮文案
    private String isfirst;    //是否首购

    public String getAddDate() {
        return addDate;
    }

    public String getBoard() {
        return board;
    }

    public String getBtntxt() {
        return btntxt;
    }

    public String getClosePrice() {
        return closePrice;
    }

    public String getDay() {
        return day;
    }

    public String getDetailmarket() {
        return detailmarket;
    }

    public String getDiscount() {
        return discount;
    }

    public String getDiscountpic1() {
        return discountpic1;
    }

    public String getDiscountpic2() {
        return discountpic2;
    }

    public String getDiscountstate() {
        return discountstate;
    }

    public String getHisListDate() {
        return hisListDate;
    }

    public String getHisListSize() {
        return hisListSize;
    }

    public String getHoldDays() {
        return holdDays;
    }

    public String getIdiscount() {
        return idiscount;
    }

    // prefers the lower-case variant, falls back to the other spelling
    public String getInnerCode() {
        // The emptiness check goes through StockCommonUtils.isEmpty, so innercode counts as
        // missing exactly when that helper says so. In that case the other spelling is returned
        // even if it is also empty.
        if (!StockCommonUtils.isEmpty(innercode)) {
            return innercode;
        }
        return innerCode;
    }

    /**
     * Opposite of getInnerCode: this prefers innerCode and falls back to innercode. With innercode
     * "A" and innerCode "B", getInnerCode returns "A" and this returns "B". When only one of the
     * pair is non-empty, both getters return that one.
     */
    public String getInnercode() {
        if (!StockCommonUtils.isEmpty(innerCode)) {
            return innerCode;
        }
        return innercode;
    }

    public String getIprice() {
        return iprice;
    }

    public String getIsdiscount() {
        return isdiscount;
    }

    public String getIsfirst() {
        return isfirst;
    }

    public String getIsuserStock() {
        return isuserStock;
    }

    public String getLength() {
        return length;
    }

    public List<FundChartData> getLineData() {
        return LineData;
    }

    public String getMarket() {
        return market;
    }

    public String getNowPrice() {
        return nowPrice;
    }

    public String getOpenPrice() {
        return openPrice;
    }

    public String getPayimg() {
        return payimg;
    }

    public String getPaytext() {
        return paytext;
    }

    public String getPlateid() {
        return plateid;
    }

    public String getPlatename() {
        return platename;
    }

    public String getPlatetype() {
        return platetype;
    }

    public String getPrice() {
        return price;
    }

    public String getPurchasecycle() {
        return purchasecycle;
    }

    public String getQcost() {
        return qcost;
    }

    public String getQid() {
        return qid;
    }

    public String getSelcycle() {
        return selcycle;
    }

    public String getShowtext() {
        return showtext;
    }

    public String getSign() {
        return sign;
    }

    public String getSignType() {
        return signType;
    }

    public String getSignValue() {
        return signValue;
    }

    public String getSignvalue() {
        return signvalue;
    }

    public String getStart() {
        return start;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Same rule as getInnerCode: stockcode wins when non-empty; otherwise stockCode is returned as
     * it is, even if it is empty too.
     */
    public String getStockCode() {
        if (!StockCommonUtils.isEmpty(stockcode)) {
            return stockcode;
        }
        return stockCode;
    }

    /**
     * Prefers stockname over stockName. With stockname "X" and stockName "Y", this returns "X"
     * while getStockname returns "Y".
     */
    public String getStockName() {
        if (!StockCommonUtils.isEmpty(stockname)) {
            return stockname;
        }
        return stockName;
    }

    /**
     * Opposite of getStockCode, preferring stockCode. The two getters agree only when at most one
     * field of the pair is non-empty or both hold equal text.
     */
    public String getStockcode() {
        if (!StockCommonUtils.isEmpty(stockCode)) {
            return stockCode;
        }
        return stockcode;
    }

    /**
     * Opposite of getStockName, preferring stockName and falling back to stockname when stockName
     * is empty.
     */
    public String getStockname() {
        if (!StockCommonUtils.isEmpty(stockName)) {
            return stockName;
        }
        return stockname;
    }

    public String getTag() {
        return tag;
    }

    public String getTagcontent() {
        return tagcontent;
    }

    public String getType() {
        return type;
    }

    public String getUnit() {
        return unit;
    }

    public String getUpdateRate() {
        return updateRate;
    }

    public String getUpdownRate() {
        return updownRate;
    }

    public String getUpdownType() {
        return updownType;
    }

    public String getYetext() {
        return yetext;
    }

    public void setAddDate(String addDate) {
        this.addDate = addDate;
    }

    public void setBoard(String board) {
        this.board = board;
    }

    public void setBtntxt(String btntxt) {
        this.btntxt = btntxt;
    }

    public void setClosePrice(String closePrice) {
        this.closePrice = closePrice;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setDetailmarket(String detailmarket) {
        this.detailmarket = detailmarket;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setDiscountpic1(String discountpic1) {
        this.discountpic1 = discountpic1;
    }

    public void setDiscountpic2(String discountpic2) {
        this.discountpic2 = discountpic2;
    }

    public void setDiscountstate(String discountstate) {
        this.discountstate = discountstate;
    }

    public void setHisListDate(String hisListDate) {
        this.hisListDate = hisListDate;
    }

    public void setHisListSize(String hisListSize) {
        this.hisListSize = hisListSize;
    }

    public void setHoldDays(String holdDays) {
        this.holdDays = holdDays;
    }

    public void setIdiscount(String idiscount) {
        this.idiscount = idiscount;
    }

    /**
     * Writes only innerCode. getInnerCode keeps returning innercode while that field is non-empty,
     * so setting this alone does not always change getInnerCode's result, though it does change
     * getInnercode's.
     */
    public void setInnerCode(String innerCode) {
        this.innerCode = innerCode;
    }

    /**
     * Writes only innercode, which getInnerCode then prefers whenever it is non-empty;
     * getInnercode still returns innerCode if that field is non-empty.
     */
    public void setInnercode(String innercode) {
        this.innercode = innercode;
    }

    public void setIprice(String iprice) {
        this.iprice = iprice;
    }

    public void setIsdiscount(String isdiscount) {
        this.isdiscount = isdiscount;
    }

    public void setIsfirst(String isfirst) {
        this.isfirst = isfirst;
    }

    public void setIsuserStock(String isuserStock) {
        this.isuserStock = isuserStock;
    }

    public void setLength(String length) {
        this.length = length;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getLineData.
     */
    public void setLineData(List<FundChartData> lineData) {
        LineData = lineData;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setNowPrice(String nowPrice) {
        this.nowPrice = nowPrice;
    }

    public void setOpenPrice(String openPrice) {
        this.openPrice = openPrice;
    }

    public void setPayimg(String payimg) {
        this.payimg = payimg;
    }

    public void setPaytext(String paytext) {
        this.paytext = paytext;
    }

    public void setPlateid(String plateid) {
        this.plateid = plateid;
    }

    public void setPlatename(String platename) {
        this.platename = platename;
    }

    public void setPlatetype(String platetype) {
        this.platetype = platetype;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPurchasecycle(String purchasecycle) {
        this.purchasecycle = purchasecycle;
    }

    public void setQcost(String qcost) {
        this.qcost = qcost;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }

    public void setSelcycle(String selcycle) {
        this.selcycle = selcycle;
    }

    public void setShowtext(String showtext) {
        this.showtext = showtext;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    /**
     * Leaves signvalue untouched, so getSignvalue keeps returning its own field.
     */
    public void setSignValue(String signValue) {
        this.signValue = signValue;
    }

    public void setSignvalue(String signvalue) {
        this.signvalue = signvalue;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Writes only stockCode. getStockCode reads it only when stockcode is empty, while
     * getStockcode returns it at once if it is non-empty.
     */
    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    /**
     * Writes only stockName. getStockName returns it only when stockname is empty, while
     * getStockname prefers it.
     */
    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public void setStockcode(String stockcode) {
        this.stockcode = stockcode;
    }

    public void setStockname(String stockname) {
        this.stockname = stockname;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTagcontent(String tagcontent) {
        this.tagcontent = tagcontent;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * updateRate and updownRate are different fields despite their similar names; this setter
     * changes only updateRate.
     */
    public void setUpdateRate(String updateRate) {
        this.updateRate = updateRate;
    }

    public void setUpdownRate(String updownRate) {
        this.updownRate = updownRate;
    }

    public void setUpdownType(String updownType) {
        this.updownType = updownType;
    }

    public void setYetext(String yetext) {
        this.yetext = yetext;
    }
}
