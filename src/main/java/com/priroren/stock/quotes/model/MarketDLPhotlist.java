/*
 * Holds one entry of the day-trade hot stock list, read from JSON by Gson, and acts as one row of
 * a multi-item RecyclerView adapter. Each of the nine annotated fields maps to the JSON key of the
 * same name. needAnimal and upDownRate have no Gson annotations and start as false and null until
 * their setters run. getItemType reports the fixed type 3, which the adapter pairs with the layout
 * in ITEM_VIEW_ID.
 */
package com.priroren.stock.quotes.model;

import com.priroren.stock.R;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MarketDLPhotlist implements MultiItemEntity {
    /**
     * canBuy and canShort are kept as the raw ints from the payload. The class puts no range on
     * them and hands them out unconverted.
     */
    @Expose
    @SerializedName("canBuy")
    private int canBuy;
    @Expose
    @SerializedName("canShort")
    private int canShort;
    @Expose
    @SerializedName("content")
    private String content;
    @Expose
    @SerializedName("detailedMarket")
    private String detailedMarket;
    @Expose
    @SerializedName("innerCode")
    private String innerCode;
    @Expose
    @SerializedName("lastPrice")
    private String lastPrice;
    @Expose
    @SerializedName("market")
    private String market;
    @Expose
    @SerializedName("stockCode")
    private String stockCode;
    @Expose
    @SerializedName("stockName")
    private String stockName;

    /**
     * Every parsed item starts with needAnimal false. A caller has to turn it on explicitly, and
     * nothing in this class resets it.
     */
    private boolean needAnimal = false;
    private String upDownRate;

    /**
     * ITEM_TYPE has to differ from the types of other MultiItemEntity classes shown in the same
     * adapter, such as MarketHeaderUserZone's 4. Otherwise rows would be bound with the wrong
     * layout.
     */
    public static final int ITEM_TYPE = 3;
    public static int ITEM_VIEW_ID = R.layout.item_market_day_trade_hot_stock;

    public int getCanBuy() {
        return canBuy;
    }

    public int getCanShort() {
        return canShort;
    }

    public String getContent() {
        return content;
    }

    public String getDetailedMarket() {
        return detailedMarket;
    }

    public String getInnerCode() {
        return innerCode;
    }

    public String getLastPrice() {
        return lastPrice;
    }

    public String getMarket() {
        return market;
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

    public boolean isNeedAnimal() {
        return needAnimal;
    }

    public void setCanBuy(int canBuy) {
        this.canBuy = canBuy;
    }

    public void setCanShort(int canShort) {
        this.canShort = canShort;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDetailedMarket(String detailedMarket) {
        this.detailedMarket = detailedMarket;
    }

    public void setInnerCode(String innerCode) {
        this.innerCode = innerCode;
    }

    public void setLastPrice(String lastPrice) {
        this.lastPrice = lastPrice;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setNeedAnimal(boolean needAnimal) {
        this.needAnimal = needAnimal;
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

    /**
     * This returns the class constant rather than a per-instance value, so every hot-stock row
     * shares one view type.
     */
    @Override
    public int getItemType() {
        return ITEM_TYPE;
    }
}
