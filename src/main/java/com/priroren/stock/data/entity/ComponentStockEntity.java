/*
 * Maps one stock row from lowercase JSON keys such as "nowpx" and "updownrate" onto camelCase
 * fields, and reports a fixed list item type so a multi-type adapter can render it. Price and
 * change rate stay Strings, so sorting or colouring by them needs parsing elsewhere.
 */
package com.priroren.stock.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

/**
 * 板块成份股
 */
public class ComponentStockEntity implements MultiItemEntity {

    /**
     * The annotations keep the lowercase wire keys separate from the field names, and "market"
     * lands in detailedMarket.
     */
    @SerializedName("innercode")
    private String innerCode;
    @SerializedName("stockcode")
    private String stockCode;
    @SerializedName("stockname")
    private String stockName;
    /**
     * 涨跌幅
     */
    @SerializedName("updownrate")
    private String upDownRate;
    /**
     * 现价
     */
    @SerializedName("nowpx")
    private String price;
    /**
     * 市场
     */
    @SerializedName("market")
    private String detailedMarket;
    /**
     * eventTag and position carry no annotation, so they map to keys of the same name when present
     * and otherwise stay null and 0; the caller can also set position.
     */
    private String eventTag;

    private int position;

    /**
     * Always 9 for every instance, with no setter, unlike ComBusinessEntity, whose type can be
     * changed.
     */
    @Override
    public int getItemType() {
        return 9;
    }

    public String getDetailedMarket() {
        return detailedMarket;
    }

    public String getEventTag() {
        return eventTag;
    }

    public String getInnerCode() {
        return innerCode;
    }

    public int getPosition() {
        return position;
    }

    public String getPrice() {
        return price;
    }

    public String getStockCode() {
        return stockCode;
    }

    public String getStockName() {
        return stockName;
    }

    public String getUpDownRate() {
        return upDownRate;
    }

    public void setDetailedMarket(String detailedMarket) {
        this.detailedMarket = detailedMarket;
    }

    public void setEventTag(String eventTag) {
        this.eventTag = eventTag;
    }

    public void setInnerCode(String innerCode) {
        this.innerCode = innerCode;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public void setUpDownRate(String upDownRate) {
        this.upDownRate = upDownRate;
    }
}
