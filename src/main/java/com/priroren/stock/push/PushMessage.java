package com.priroren.stock.push;

import java.util.ArrayList;
import java.util.List;

/**
 * One message of the quote push server: its command, the stock it is about, that stock's latest
 * price and change, and for a batch the quotes it carries (children).
 */
public class PushMessage {

    private int commandType;
    private String stockCode;
    private String market;
    private String nowPrice;
    private String upDown;
    private String upDownRate;
    private List<PushMessage> children = new ArrayList<>();

    public int getCommandType() {
        return commandType;
    }

    public void setCommandType(int commandType) {
        this.commandType = commandType;
    }

    public String getStockCode() {
        return stockCode;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public String getNowPrice() {
        return nowPrice;
    }

    public void setNowPrice(String nowPrice) {
        this.nowPrice = nowPrice;
    }

    public String getUpDown() {
        return upDown;
    }

    public void setUpDown(String upDown) {
        this.upDown = upDown;
    }

    public String getUpDownRate() {
        return upDownRate;
    }

    public void setUpDownRate(String upDownRate) {
        this.upDownRate = upDownRate;
    }

    public List<PushMessage> getChildren() {
        return children;
    }
}
