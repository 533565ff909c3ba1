/*
 * Holds one stock item's fields as a plain mutable bean with one getter and one setter per field
 * and no validation or derived values. Setters store what they are given, null included, and unset
 * fields stay null for strings and 0 for ints.
 */
package com.priroren.stock.model.item;

public class StockItemInfo {

    private String code;
    private String name;
    private String description;
    private String summary;
    private String date;
    private String time;
    private String remark;
    /**
     * lots, total, quantity, status, level and type are plain ints with no range check, so
     * negative or overflowed values are stored as given.
     */
    private int lots;
    /**
     * Price is kept as text rather than a number, so any parsing or formatting is left to callers.
     */
    private String price;
    private int total;
    private int status;
    private int level;
    private String title;
    private int quantity;
    /**
     * url is stored unchecked; nothing here tests that it is well formed or non-empty.
     */
    private String url;
    private int type;

    public void setName(String name) {
        this.name = name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getTotal() {
        return total;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getLots() {
        return lots;
    }

    public String getPrice() {
        return price;
    }

    public String getDate() {
        return date;
    }

    public int getStatus() {
        return status;
    }

    public int getLevel() {
        return level;
    }

    public int getType() {
        return type;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getSummary() {
        return summary;
    }

    public String getRemark() {
        return remark;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setLots(int lots) {
        this.lots = lots;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
