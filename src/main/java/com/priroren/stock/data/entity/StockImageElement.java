/*
 * Holds one data point of price data through IElementData: open, high, low, close, volume,
 * turnover, previous close and average as long values, plus display strings and a timestamp. It
 * also carries running totals, a bs type, a mark type and two mutable lists of buy/sell points and
 * quotation marks, which callers fill with the add methods and empty with the clear methods. Every
 * field starts initialised, with zeros, empty strings and empty lists, so a fresh element returns
 * no nulls.
 */
package com.priroren.stock.data.entity;

import com.priroren.stock.activity.stockdetail.stock.stockdetail.bean.BSPointBean;
import com.priroren.stock.activity.stockdetail.stock.stockdetail.bean.QuotationMarkBean;

import java.util.ArrayList;
import java.util.List;

public class StockImageElement implements IElementData {
    /**
     * Prices and volumes are longs that start at 0, and the class does no scaling, so the getters
     * return values in whatever unit the caller stored.
     */
    private long open = 0, high = 0, low = 0, close = 0, vol = 0, turnover = 0, totalVol = 0, totalClose = 0,
            totalTurnover = 0, preClose = 0, average = 0;
    private String times = "";
    private String upDownRate = "";
    private String upDownRate1 = "";
    private String upDownRate2 = "";
    /**
     * averageStr, openStr and signType are public as well as having setters, so they can be
     * written directly; the other strings change only through setters.
     */
    public String averageStr = "";
    public String openStr = "";
    public String signType = "";
    /**
     * Seven int constants valued 1 through 7; setBsType stores any int without checking it against
     * them.
     */
    public static final int B = 1,S = 2,BS = 3,SS = 4,B_BS = 5,S_SS = 6,T = 7;

    private int bsType;
    private int markType;	//标记类型

    /**
     * Both lists are created here and have no setter, so their getters never return null. The
     * getters return the live list, so a caller's changes, or a clearBsPoint or clearQuotationMark
     * call, are seen by every holder of that list.
     */
    private List<BSPointBean.DataBean> bsPointList = new ArrayList<>();
    private List<QuotationMarkBean.DataBean.ListBean> quotationMarkList = new ArrayList<>();

    /**
     * Returns the value stored by setTimes; there is no field or setter named timestamp.
     */
    @Override
    public String getTimestamp() {
        return times;
    }

    @Override
    public String getUpDownRate() {
        return upDownRate;
    }

    @Override
    public String getUpDownRate1() {
        return upDownRate1;
    }

    @Override
    public String getUpDownRate2() {
        return upDownRate2;
    }

    @Override
    public String getAverageStr() {
        return averageStr;
    }

    @Override
    public String getOpenStr() {
        return openStr;
    }

    @Override
    public String getSignType() {
        return signType;
    }

    public void setUpDownRate(String upDownRate) {
        this.upDownRate = upDownRate;
    }

    public void setUpDownRate1(String upDownRate1) {
        this.upDownRate1 = upDownRate1;
    }

    public void setUpDownRate2(String upDownRate2) {
        this.upDownRate2 = upDownRate2;
    }

    public void setAverageStr(String averageStr) {
        this.averageStr = averageStr;
    }

    public void setOpenStr(String openStr) {
        this.openStr = openStr;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    @Override
    public long getAverage() {
        return average;
    }

    public void setAverage(long average) {
        this.average = average;
    }

    @Override
    public long getVol() {
        return vol;
    }

    @Override
    public long getOpen() {
        return open;
    }

    @Override
    public long getHigh() {
        return high;
    }

    @Override
    public long getLow() {
        return low;
    }

    @Override
    public long getClose() {
        return close;
    }

    @Override
    public long getTurnover() {
        return turnover;
    }

    public long getTotalVol() {
        return totalVol;
    }

    public long getTotalClose() {
        return totalClose;
    }

    public long getTotalTurnover() {
        return totalTurnover;
    }

    @Override
    public long getPreClose() {
        return preClose;
    }

    public int getBsType() {
        return bsType;
    }

    public int getMarkType() {
        return markType;
    }

    public List<BSPointBean.DataBean> getBsPointList() {
        return bsPointList;
    }

    public List<QuotationMarkBean.DataBean.ListBean> getQuotationMarkList() {
        return quotationMarkList;
    }

    public void setOpen(long open) {
        this.open = open;
    }

    public void setHigh(long high) {
        this.high = high;
    }

    public void setLow(long low) {
        this.low = low;
    }


    public void setClose(long close) {
        this.close = close;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public void setVol(long vol) {
        this.vol = vol;
    }


    public void setTurnover(long turnover) {
        this.turnover = turnover;
    }

    public void setTotalVol(long totalVol) {
        this.totalVol = totalVol;
    }

    public void setTotalClose(long totalClose) {
        this.totalClose = totalClose;
    }

    public void setTotalTurnover(long totalTurnover) {
        this.totalTurnover = totalTurnover;
    }

    public void setPreClose(long preClose) {
        this.preClose = preClose;
    }

    public void setBsType(int bsType) {
        this.bsType = bsType;
    }

    public void setMarkType(int markType) {
        this.markType = markType;
    }

    /**
     * Appends without checking for duplicates, so adding the same point twice lists it twice; call
     * clearBsPoint first when reloading.
     */
    public void addBsPoint(BSPointBean.DataBean bsPoint) {
        bsPointList.add(bsPoint);
    }

    public void clearBsPoint() {
        bsPointList.clear();
    }

    /**
     * Appends to the same live list that getQuotationMarkList returns; like the bs points,
     * duplicates are kept.
     */
    public void addQuotationMark(QuotationMarkBean.DataBean.ListBean quotationMark) {
        quotationMarkList.add(quotationMark);
    }

    public void clearQuotationMark() {
        quotationMarkList.clear();
    }
}
