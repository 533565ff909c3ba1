package com.priroren.stock.data.entity;

/**
 * CoinTaskData as the server sends it; the fields are named as in its JSON.
 */
public class CoinTaskData {
    private String btnText;
    private String iconUrl;
    private String info;
    private String tips;
    private String title;

    public String getBtnText() {
        return btnText;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getInfo() {
        return info;
    }

    public String getTips() {
        return tips;
    }

    public String getTitle() {
        return title;
    }

}
