/*
 * Holds one item of kline text values (times, date, nowv, price), along with an index and a
 * resistance flag that callers can set after reading. The reversep and channelPointP fields can
 * only be written through their setters.
 */
package com.priroren.stock.data.entity;

/**
 * KLItemData as the server sends it; the fields are named as in its JSON.
 */
public class KLItemData {
    private String times;

    public String getTimes() {
        return times;
    }
    private String date;

    public String getDate() {
        return date;
    }
    /**
     * Starts at 0 unless the JSON or setIndex fills it, so a 0 cannot be told apart from an unset
     * index.
     */
    private int index;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
    /**
     * A boolean, so it is false when the key is absent.
     */
    private boolean resistance;

    public boolean isResistance() {
        return resistance;
    }

    public void setResistance(boolean resistance) {
        this.resistance = resistance;
    }
    private String nowv;

    public String getNowv() {
        return nowv;
    }
    /**
     * The price is kept as text, and setPrice replaces it without parsing or checking it.
     */
    private String price;

    public String getPrice() {
        return price;
    }
    private String reversep;

    public void setReversep(String reversep) {
        this.reversep = reversep;
    }
    private String channelPointP;

    public void setChannelPointP(String channelPointP) {
        this.channelPointP = channelPointP;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
