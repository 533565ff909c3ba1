package com.priroren.stock.data.entity;

/**
 * TradeForeignAskData as the server sends it; the fields are named as in its JSON.
 */
public class TradeForeignAskData {
    private String askp;
    private String askv;
    private String title;

    public String getAskp() {
        return askp;
    }

    public void setAskp(String askp) {
        this.askp = askp;
    }

    public void setAskv(String askv) {
        this.askv = askv;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
