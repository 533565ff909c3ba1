package com.teldavan.library.data.model;

/**
 * One level of the buy or sell list: title, price and volume (bid levels use the same fields).
 */
public class TradeForeignAskData {

    private String title;
    private String askp;
    private String askv;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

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
}
