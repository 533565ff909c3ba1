/*
 * Holds one element of CourseDetailResponse's coursepriceData list as Gson reads it, with every
 * value kept as a string. @SerializedName gives several fields JSON keys unlike their names:
 * getDate reads purchasecycle, getIsDiscount reads isdiscount and getSelectType reads isfirst.
 * Accessors only store and return values, with no parsing or checks.
 */
package com.priroren.stock.data.entity;

import com.google.gson.annotations.SerializedName;

public class CoursePayDateData {

    /**
     * All values are strings and null when absent; a price like "12.50" needs new
     * BigDecimal("12.50") before arithmetic, and null or blank text throws.
     */
    private String qid;
    private String qcost;
    private String price;
    private String iprice;
    private String idiscount;
    /**
     * Reads the purchasecycle key; the field and accessors are named date, so a JSON key called
     * date leaves this null.
     */
    @SerializedName("purchasecycle")
    private String date;
    private String selcycle;
    private String tag;
    private String tagcontent;
    private String unit;

    /**
     * discount and idiscount are separate keys; nothing here derives one from the other.
     */
    private String discount;
    /**
     * 是否享受特惠价
     */
    @SerializedName("isdiscount")
    private String isDiscount;
    /**
     * 是否首次购买
     */
    @SerializedName("isfirst")
    private String selectType;
    /**
     * 折扣图1
     */
    private String discountpic1;
    /**
     * 折扣图2
     */
    private String discountpic2;
    /**
     * discountpic1, discountpic2 and discountstate carry no annotation, so their keys match the
     * field names exactly.
     */
    private String discountstate;

    public String getIdiscount() {
        return idiscount;
    }

    public void setIdiscount(String idiscount) {
        this.idiscount = idiscount;
    }

    public String getIprice() {
        return iprice;
    }

    public void setIprice(String iprice) {
        this.iprice = iprice;
    }

    /**
     * A string flag, so test it with equals; null means the isdiscount key was absent.
     */
    public String getIsDiscount() {
        return isDiscount;
    }

    public void setIsDiscount(String isDiscount) {
        this.isDiscount = isDiscount;
    }

    /**
     * Returns the isfirst value; selectType never appears as a JSON key.
     */
    public String getSelectType() {
        return selectType;
    }

    public void setSelectType(String selectType) {
        this.selectType = selectType;
    }

    public String getQid() {
        return qid;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }

    public String getQcost() {
        return qcost;
    }

    public void setQcost(String qcost) {
        this.qcost = qcost;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getSelcycle() {
        return selcycle;
    }

    public void setSelcycle(String selcycle) {
        this.selcycle = selcycle;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTagcontent() {
        return tagcontent;
    }

    public void setTagcontent(String tagcontent) {
        this.tagcontent = tagcontent;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getDiscountpic1() {
        return discountpic1;
    }

    public void setDiscountpic1(String discountpic1) {
        this.discountpic1 = discountpic1;
    }

    public String getDiscountpic2() {
        return discountpic2;
    }

    public void setDiscountpic2(String discountpic2) {
        this.discountpic2 = discountpic2;
    }

    public String getDiscountstate() {
        return discountstate;
    }

    public void setDiscountstate(String discountstate) {
        this.discountstate = discountstate;
    }



}
