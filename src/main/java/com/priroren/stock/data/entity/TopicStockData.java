/*
 * Describes one marked piece of topic text. It carries its text, three int fields index, length
 * and end, the display strings color, size and style, and the stock, plate, user, URL and native
 * fields that go with it. The class only stores values: every field has a setter, and most have a
 * getter. No method checks that the fields fit together or derives one from another.
 */
package com.priroren.stock.data.entity;

import java.util.List;

/**
 * TopicStockData as the server sends it; the fields are named as in its JSON.
 */
public class TopicStockData {
    /**
     * color, size and style are kept as the strings given, with no parsing. Of the three, only
     * color has a getter.
     */
    private String color;
    /**
     * end, index and length default to 0, so a key missing from the JSON cannot be told apart from
     * a real zero.
     */
    private int end;
    private int id;
    private int index;
    private String innerCode;
    private int length;
    private int mainID;
    /**
     * getNativeParams returns the stored list itself. It is null when the JSON omits it, and
     * iterating a null list throws NullPointerException.
     */
    private List<KeyValueData> nativeParams;
    /**
     * nativeType, tokenType and type are three separate ints stored side by side. The class gives
     * none of them meaning and never chooses between them.
     */
    private int nativeType;
    /**
     * The plate fields sit next to the stock fields, and nothing forces one group to be empty when
     * the other is filled.
     */
    private int plateID;
    private String plateName;
    private int plateType;
    private String size;
    private String stockCode;
    private String stockMarket;
    private String stockName;
    private String style;
    private String text;
    private int tokenType;
    private int type;
    private String url;
    private String userId;
    private String userName;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getInnerCode() {
        return innerCode;
    }

    public void setInnerCode(String innerCode) {
        this.innerCode = innerCode;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public int getMainID() {
        return mainID;
    }

    public void setMainID(int mainID) {
        this.mainID = mainID;
    }

    public List<KeyValueData> getNativeParams() {
        return nativeParams;
    }

    public void setNativeParams(List<KeyValueData> nativeParams) {
        this.nativeParams = nativeParams;
    }

    public int getNativeType() {
        return nativeType;
    }

    public void setNativeType(int nativeType) {
        this.nativeType = nativeType;
    }

    public int getPlateID() {
        return plateID;
    }

    public void setPlateID(int plateID) {
        this.plateID = plateID;
    }

    public String getPlateName() {
        return plateName;
    }

    public void setPlateName(String plateName) {
        this.plateName = plateName;
    }

    public int getPlateType() {
        return plateType;
    }

    public void setPlateType(int plateType) {
        this.plateType = plateType;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getStockCode() {
        return stockCode;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public String getStockMarket() {
        return stockMarket;
    }

    public void setStockMarket(String stockMarket) {
        this.stockMarket = stockMarket;
    }

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getTokenType() {
        return tokenType;
    }

    public void setTokenType(int tokenType) {
        this.tokenType = tokenType;
    }

    public int getType() {
        return type;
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

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

}
