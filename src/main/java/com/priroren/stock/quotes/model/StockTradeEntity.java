/*
 * A plain holder for one quote row: nine String fields and an int index, each with an unchecked
 * getter and setter. No parsing or conversion happens here, so every numeric value enters and
 * leaves as text. Unset strings stay null, while index defaults to 0.
 */
package com.priroren.stock.quotes.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class StockTradeEntity implements MultiItemEntity {
    private String bidv;

    private String bidp;

    private String bs;

    private String time;

    private int index;

    private String dayvolume;

    private String askv;

    private String vol;

    private String askp;

    private String price;

    public String getBidv() {
        return bidv;
    }

    public String getBidp() {
        return bidp;
    }

    public String getBs() {
        return bs;
    }

    public String getTime() {
        return time;
    }

    public int getIndex() {
        return index;
    }

    public String getDayvolume() {
        return dayvolume;
    }

    public String getAskv() {
        return askv;
    }

    public String getVol() {
        return vol;
    }

    public String getAskp() {
        return askp;
    }

    public String getPrice() {
        return price;
    }

    public void setBidv(String bidv) {
        this.bidv = bidv;
    }

    public void setBidp(String bidp) {
        this.bidp = bidp;
    }

    public void setBs(String bs) {
        this.bs = bs;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setDayvolume(String dayvolume) {
        this.dayvolume = dayvolume;
    }

    public void setAskv(String askv) {
        this.askv = askv;
    }

    public void setVol(String vol) {
        this.vol = vol;
    }

    public void setAskp(String askp) {
        this.askp = askp;
    }

    public void setPrice(String price) {
        this.price = price;
    }


    /**
     * Fixed view type 0. A multi-item adapter that mixes this class with the other entries in this
     * package (types 14 and 16) chooses the row layout by this value.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
