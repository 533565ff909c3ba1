/*
 * Holds one trade message: symbol, time and timestamp, previous close, price, size, direction and
 * total volume. Every value except timestamp is a string and is kept exactly as received.
 */
package com.priroren.stock.websocket.bean;

public class TradeBean {
    /**
     * symbol : objeth
     * time : 17:19-27
     * timestamp : 1546165166
     * preClose : 0.0200
     * price : 0.10
     * size : 0.10
     * direction : 2
     * totalVol : 0.10
     */

    private String symbol;
    private String time;
    private long timestamp;
    private String preClose;
    private String price;
    private String size;
    /**
     * The direction is a string code such as "2", so compare it as a string or parse it first;
     * this class defines no meaning for the codes.
     */
    private String direction;
    /**
     * This is separate from size, and nothing here keeps them consistent.
     */
    private String totalVol;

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

    public String getPreClose() {
        return preClose;
    }

    public void setPreClose(String preClose) {
        this.preClose = preClose;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getTotalVol() {
        return totalVol;
    }

    public void setTotalVol(String totalVol) {
        this.totalVol = totalVol;
    }
}
