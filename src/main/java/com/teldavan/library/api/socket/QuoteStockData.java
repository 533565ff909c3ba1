/*
 * Holds one quote decoded by QuoteCodec.parseQuote from a socket message: a status code and
 * message, the stock's identity and time, prices and ratios as strings, and two lists of
 * TradePositionData. SocketProxy reads getCode to decide whether to post the object to RxBus under
 * 104 or 105. The class only stores values. Nothing here converts or checks the strings, so
 * callers parse prices themselves.
 */
package com.teldavan.library.api.socket;

import com.teldavan.library.data.model.TradePositionData;

import java.util.ArrayList;
import java.util.List;

public class QuoteStockData {
    /**
     * Read by SocketProxy as the routing code; it is 0 until set.
     */
    private int code;
    private String msg;
    /**
     * Nested entries of the same type, printed by toString.
     */
    private ArrayList<QuoteStockData> datas;

    private String stockCode;
    private String stockMarket;
    private String stockTime;
    /**
     * Prices, volume and change values are stored exactly as passed in, so an empty or non-numeric
     * string goes through unchanged.
     */
    private String newPrice;
    private String volume;
    private String openPrice;
    private String lowestPrice;
    private String highestPrice;
    private String yesterdayPrice;
    private String updown;
    private String updownRate;
    private String buyRatio;
    private String sellRatio;
    /**
     * Both lists start empty, so the getters return a non-null list on a fresh object until a
     * setter is given null.
     */
    private List<TradePositionData> detailsList = new ArrayList<>();
    private List<TradePositionData> fiveList = new ArrayList<>();

    public QuoteStockData() {
        super();
    }


    public void setUpdownRate(String updownRate) {
        this.updownRate = updownRate;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public void setYesterdayPrice(String yesterdayPrice) {
        this.yesterdayPrice = yesterdayPrice;
    }

    public String getBuyRatio() {
        return buyRatio;
    }

    public int getCode() {
        return code;
    }

    /**
     * Returns the live list rather than a copy, so a caller's changes alter this object.
     */
    public List<TradePositionData> getDetailsList() {
        return detailsList;
    }

    public List<TradePositionData> getFiveList() {
        return fiveList;
    }

    public String getHighestPrice() {
        return highestPrice;
    }

    public String getLowestPrice() {
        return lowestPrice;
    }

    public String getNewPrice() {
        return newPrice;
    }

    public String getSellRatio() {
        return sellRatio;
    }

    public String getStockCode() {
        return stockCode;
    }

    public String getStockMarket() {
        return stockMarket;
    }

    public String getUpdown() {
        return updown;
    }

    public String getUpdownRate() {
        return updownRate;
    }

    public void setBuyRatio(String buyRatio) {
        this.buyRatio = buyRatio;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Stores the given reference without copying it.
     */
    public void setDetailsList(List<TradePositionData> detailsList) {
        this.detailsList = detailsList;
    }

    public void setFiveList(List<TradePositionData> fiveList) {
        this.fiveList = fiveList;
    }

    public void setHighestPrice(String highestPricer) {
        this.highestPrice = highestPricer;
    }

    public void setLowestPrice(String lowestPrice) {
        this.lowestPrice = lowestPrice;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNewPrice(String newPrice) {
        this.newPrice = newPrice;
    }

    public void setOpenPrice(String openPrice) {
        this.openPrice = openPrice;
    }

    public void setSellRatio(String sellRatio) {
        this.sellRatio = sellRatio;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public void setStockMarket(String stockMarket) {
        this.stockMarket = stockMarket;
    }

    public void setStockTime(String stockTime) {
        this.stockTime = stockTime;
    }

    public void setUpdown(String updown) {
        this.updown = updown;
    }

    @Override
    public String toString() {
        // Prints every field, including nested datas entries through their own toString.
        return "QuoteStockData{" + "code=" + code + ", msg='" + msg + '\'' + ", datas=" + datas + ", stockCode='" + stockCode + '\'' + ", stockMarket='" + stockMarket + '\'' + ", stockTime='" + stockTime + '\'' + ", newPirce='" + newPrice + '\'' + ", volume='" + volume + '\'' + ", openPrice='" + openPrice + '\'' + ", lowestPrice='" + lowestPrice + '\'' + ", highestPirce='" + highestPrice + '\'' + ", yesterdayPirce='" + yesterdayPrice + '\'' + ", updown='" + updown + '\'' + ", updownRate='" + updownRate + '\'' + ", detailsList=" + detailsList + ", fiveList=" + fiveList + ", buyratio='" + buyRatio + '\'' + ", sellratio='" + sellRatio + '\'' + '}';
    }
}
