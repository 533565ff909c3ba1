package com.priroren.stock.data.entity;

/**
 * TradeForeignAskData, as the responses and the screens that show it hold it (field names as in the JSON).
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
