/*
 * Describes a link target in one of two forms: a stock given by inner code, market, code and name,
 * or a url. It also carries a linkifyType and a type. Every field except type has a getter and a
 * setter, while type has only a setter.
 */
package com.priroren.stock.data.entity;

/**
 * LinkfyData as the server sends it; the fields are named as in its JSON.
 */
public class LinkfyData {
    /**
     * innerCode is a String here, while NineIndexEntity keeps its innerCode as an int.
     */
    private String innerCode;
    /**
     * Both ints default to 0 when missing, so a 0 linkifyType or market looks the same as an
     * absent one.
     */
    private int linkifyType;
    private int market;
    private String stockCode;
    private String stockName;
    private int type;
    private String url;

    public String getInnerCode() {
        return innerCode;
    }

    public void setInnerCode(String innerCode) {
        this.innerCode = innerCode;
    }

    public int getLinkifyType() {
        return linkifyType;
    }

    public void setLinkifyType(int linkifyType) {
        this.linkifyType = linkifyType;
    }

    public int getMarket() {
        return market;
    }

    public void setMarket(int market) {
        this.market = market;
    }

    public String getStockCode() {
        return stockCode;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
