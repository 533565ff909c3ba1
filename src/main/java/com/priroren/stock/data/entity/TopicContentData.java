/*
 * Describes one block of topic content: text, an image URL with two pairs of sizes, a message
 * type, a type string and the stocks it lists. Setters let code replace the image fields, text,
 * type and stock list after parsing. height, width and msgType can only be read.
 */
package com.priroren.stock.data.entity;

import java.util.List;

/**
 * TopicContentData as the server sends it; the fields are named as in its JSON.
 */
public class TopicContentData {
    /**
     * The bitmap sizes are kept apart from height and width, and no method derives one pair from
     * the other.
     */
    private int bitmapHeight;
    private int bitmapWidth;
    private int height;
    private String imgUrl;
    private int msgType;
    private String paragraph;
    /**
     * Null when the JSON has no list. getStockList returns this same list, so edits made through
     * it change this object.
     */
    private List<TopicStockData> stockList;
    private String text;
    private String type;
    private int width;

    public int getBitmapHeight() {
        return bitmapHeight;
    }

    public void setBitmapHeight(int bitmapHeight) {
        this.bitmapHeight = bitmapHeight;
    }

    public int getBitmapWidth() {
        return bitmapWidth;
    }

    public void setBitmapWidth(int bitmapWidth) {
        this.bitmapWidth = bitmapWidth;
    }

    public int getHeight() {
        return height;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setParagraph(String paragraph) {
        this.paragraph = paragraph;
    }

    public List<TopicStockData> getStockList() {
        return stockList;
    }

    public void setStockList(List<TopicStockData> stockList) {
        this.stockList = stockList;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getWidth() {
        return width;
    }

}
