/*
 * Holds one row of market values as text, plus an int index, with plain getters and setters and no
 * logic. Unlike the other models here it extends nothing, so it carries no inherited error or
 * token fields.
 */
package com.teldavan.library.data.model;

public class TradePositionData {

    /**
     * Price and volume values are kept as the strings given. Callers must parse them before
     * comparing, because as text "9.5" sorts after "10.0".
     */
    private String askp;
    private String askv;
    private String bidp;
    private String bidv;
    private String bs;
    private String dayvolume;
    /**
     * index is the only primitive field, so it reads 0 when never set, while every String field
     * reads null.
     */
    private int index;
    private String price;
    private String time;
    private String vol;

    public String getAskp() {
        return askp;
    }

    public void setAskp(String askp) {
        this.askp = askp;
    }

    public String getAskv() {
        return askv;
    }

    public void setAskv(String askv) {
        this.askv = askv;
    }

    public String getBidp() {
        return bidp;
    }

    public void setBidp(String bidp) {
        this.bidp = bidp;
    }

    public String getBidv() {
        return bidv;
    }

    public void setBidv(String bidv) {
        this.bidv = bidv;
    }

    public String getBs() {
        return bs;
    }

    public void setBs(String bs) {
        this.bs = bs;
    }

    public String getDayvolume() {
        return dayvolume;
    }

    public void setDayvolume(String dayvolume) {
        this.dayvolume = dayvolume;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getVol() {
        return vol;
    }

    public void setVol(String vol) {
        this.vol = vol;
    }
}
