/*
 * Holds one market snapshot for a symbol: volume, change and change rate, last, open, high, low
 * and previous close, plus amplitude, value, a ratio, a time string and a timestamp. Every quote
 * value is a String, so no parsing or checking happens here, and callers must convert it before
 * comparing or computing. The class has only plain getters and setters.
 */
package com.priroren.stock.websocket.bean;

public class SnapshotBean {

    /**
     * symbol : es_btc
     * time : 17:53-13
     * timestamp : 1546167193
     * vol : 626
     * upDown : 19.11
     * upDownRate : 3.10
     * wratio : 63.75
     * value : 183
     * last : 23.20
     * amplitude : 0.1
     * open : 22.30
     * low : 22.0
     * preClose : 12。2
     * high : 30.00
     */

    private String symbol;
    private String time;
    /**
     * This long is the only field that is not a string; it defaults to 0 when never set.
     */
    private long timestamp;
    private String vol;
    /**
     * The change and its rate are two separate strings, and nothing here keeps them consistent
     * with last or preClose.
     */
    private String upDown;
    private String upDownRate;
    private String wratio;
    private String value;
    private String last;
    private String amplitude;
    private String open;
    private String low;
    /**
     * Nothing checks preClose, like every other price here, as a number, so any text passes
     * through unchanged.
     */
    private String preClose;
    private String high;

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getVol() {
        return vol;
    }

    public void setVol(String vol) {
        this.vol = vol;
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

    public String getWratio() {
        return wratio;
    }

    public void setWratio(String wratio) {
        this.wratio = wratio;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getLast() {
        return last;
    }

    public void setLast(String last) {
        this.last = last;
    }

    public String getAmplitude() {
        return amplitude;
    }

    public void setAmplitude(String amplitude) {
        this.amplitude = amplitude;
    }

    public String getOpen() {
        return open;
    }

    public void setOpen(String open) {
        this.open = open;
    }

    public String getLow() {
        return low;
    }

    public void setLow(String low) {
        this.low = low;
    }

    public String getPreClose() {
        return preClose;
    }

    public void setPreClose(String preClose) {
        this.preClose = preClose;
    }

    public String getHigh() {
        return high;
    }

    public void setHigh(String high) {
        this.high = high;
    }
}
