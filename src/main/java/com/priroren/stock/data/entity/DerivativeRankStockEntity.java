/*
 * Holds one listed instrument entry with codes, names, currency, direction, price, rate and
 * several flags, for display in a multi-type RecyclerView list. Its view type is stored in the
 * item_type field rather than fixed. Most values, price and rate included, are kept as strings
 * exactly as received. Five fields carry Gson SerializedName so that JSON with either camelCase or
 * lowercase keys fills them. Apart from getItemType, every method is a plain getter or setter.
 */
package com.priroren.stock.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

public class DerivativeRankStockEntity implements MultiItemEntity {
    private String canEarn;
    private String contractCode;
    private String contractName;
    private String currency;
    private String direction;
    /**
     * Gson reads this field from "innerCode" or from the lowercase alternate "innercode", and
     * writes only the primary name. If both keys appear, the later one is kept. The same holds for
     * nowPx, stockCode, stockName and upDownRate, while the remaining fields accept only their
     * declared spelling.
     */
    @SerializedName(value = "innerCode", alternate = {"innercode"})
    private String innerCode;
    private String isETF;
    /**
     * isFuture is an int, while isETF and isWarrent are strings, so tests on them differ: one
     * needs a numeric comparison and the others a string comparison.
     */
    private int isFuture;
    private String isWarrent;
    /**
     * The value set through setItem_type is what getItemType reports, which lets one class serve
     * several adapter layouts; if never set it is 0.
     */
    private int item_type;
    private String market;
    @SerializedName(value = "nowPx", alternate = {"nowpx"})
    private String nowPx;
    @SerializedName(value = "stockCode", alternate = {"stockcode"})
    private String stockCode;
    @SerializedName(value = "stockName", alternate = {"stockname"})
    private String stockName;
    private String text;
    @SerializedName(value = "upDownRate", alternate = {"updownrate"})
    private String upDownRate;

    public String getCanEarn() {
        return this.canEarn;
    }

    public String getContractCode() {
        return this.contractCode;
    }

    public String getContractName() {
        return this.contractName;
    }

    public String getCurrency() {
        return this.currency;
    }

    public String getDirection() {
        return this.direction;
    }

    public String getInnerCode() {
        return this.innerCode;
    }

    public String getIsETF() {
        return this.isETF;
    }

    public int getIsFuture() {
        return this.isFuture;
    }

    public String getIsWarrent() {
        return this.isWarrent;
    }

    /**
     * Returns item_type unchanged, the same value as getItem_type. An entry with item_type 3 is
     * laid out with whatever view the adapter has registered for type 3.
     */
    @Override
    public int getItemType() {
        return this.item_type;
    }

    public int getItem_type() {
        return this.item_type;
    }

    public String getMarket() {
        return this.market;
    }

    public String getNowPx() {
        return this.nowPx;
    }

    public String getStockCode() {
        return this.stockCode;
    }

    public String getStockName() {
        return this.stockName;
    }

    public String getText() {
        return this.text;
    }

    public String getUpDownRate() {
        return this.upDownRate;
    }

    public void setCanEarn(String canEarn) {
        this.canEarn = canEarn;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setInnerCode(String innerCode) {
        this.innerCode = innerCode;
    }

    public void setIsETF(String isETF) {
        this.isETF = isETF;
    }

    public void setIsFuture(int isFuture) {
        this.isFuture = isFuture;
    }

    public void setIsWarrent(String isWarrent) {
        this.isWarrent = isWarrent;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setNowPx(String nowPx) {
        this.nowPx = nowPx;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUpDownRate(String upDownRate) {
        this.upDownRate = upDownRate;
    }
}
