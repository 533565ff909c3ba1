/*
 * Describes a stock-detail advertisement: a response code, a message, and a nested DataBean with
 * title, icon, tip, destType, destUrl, destInnerCode and destContractCode. Each advertiseX()
 * accessor returns its own flat field when that field is set. Otherwise it copies the matching
 * value from data, or an empty string when data is null, into the field and returns it. A value
 * passed to a setter before the first read therefore takes precedence over data, and the first
 * successful fallback is kept for later reads.
 */
package com.priroren.stock.activity.stockdetail.stock.stockdetail.bean;

import android.text.TextUtils;

import com.priroren.stock.tool.StockCommonUtils;

public class StockDetailADBean {

    public static final int TO_STOCK_DETAIL = 1;
    public static final int TO_H5 = 2;
    public static final int TO_FUTURE_DETAIL = 3;
    private int code;
    private String message;
    private DataBean data;
    private String advertiseTitle;
    private String advertiseIcon;
    private String advertiseInnerCode;
    private String advertiseContractCode;
    private String advertiseSkipType;
    private String advertiseSkipValue;
    private String advertiseTip;

    /**
     * TextUtils.isEmpty treats both null and "" as empty. For example, with the field null and
     * destContractCode "X", the field becomes "X", and later calls return it without reading data.
     * If data's value is itself null, the field stays null and the check runs again on the next
     * call.
     */
    public String advertiseContractCode() {
        if (TextUtils.isEmpty(advertiseContractCode)) {
            advertiseContractCode =  data!=null?data.getDestContractCode():"";
        }
        return advertiseContractCode;
    }

    /**
     * Falls back to data's icon whenever StockCommonUtils.isEmpty reports the field as empty.
     */
    public String advertiseIcon() {
        if (StockCommonUtils.isEmpty(advertiseIcon)){
            advertiseIcon =  data!=null?data.getIcon():"";
        }
        return advertiseIcon;
    }

    public  String advertiseInnerCode() {
        if (TextUtils.isEmpty(advertiseInnerCode)) {
            advertiseInnerCode = data!=null?data.getDestInnerCode():"";
        }
        return advertiseInnerCode;
    }

    /**
     * destType is an int, so the fallback is its decimal text; for example, destType 2 yields "2",
     * and an unset destType yields "0". With data present the result is never null; with data null
     * it is "".
     */
    public String advertiseSkipType() {
        if (StockCommonUtils.isEmpty(advertiseSkipType)) {
            advertiseSkipType = data!=null?String.valueOf(data.getDestType()):"";
        }
        return advertiseSkipType;
    }

    public  String advertiseSkipValue() {
        if (StockCommonUtils.isEmpty(advertiseSkipValue)) {
            advertiseSkipValue = data!=null?data.getDestUrl():"";
        }
        return advertiseSkipValue;
    }

    /**
     * Follows the same TextUtils rule as advertiseContractCode(): null or "" triggers a fresh read
     * of data's tip.
     */
    public String advertiseTip() {
        if (TextUtils.isEmpty(advertiseTip)) {
            advertiseTip = data!=null?data.getTip():"";
        }
        return advertiseTip;
    }

    public String advertiseTitle() {
        if (StockCommonUtils.isEmpty(advertiseTitle)) {
            advertiseTitle =  data!=null?data.getTitle():"";
        }
        return advertiseTitle;
    }


    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    /**
     * Stores a value that advertiseTitle() returns instead of data's title, provided
     * StockCommonUtils.isEmpty does not treat it as empty.
     */
    public void setAdvertiseTitle(String advertiseTitle) {
        this.advertiseTitle = advertiseTitle;
    }

    public void setAdvertiseIcon(String advertiseIcon) {
        this.advertiseIcon = advertiseIcon;
    }

    public void setAdvertiseInnerCode(String advertiseInnerCode) {
        this.advertiseInnerCode = advertiseInnerCode;
    }

    public void setAdvertiseContractCode(String advertiseContractCode) {
        this.advertiseContractCode = advertiseContractCode;
    }

    public void setAdvertiseSkipType(String advertiseSkipType) {
        this.advertiseSkipType = advertiseSkipType;
    }

    public void setAdvertiseSkipValue(String advertiseSkipValue) {
        this.advertiseSkipValue = advertiseSkipValue;
    }

    public void setAdvertiseTip(String advertiseTip) {
        this.advertiseTip = advertiseTip;
    }

    public static class DataBean {

        private String title;
        private String icon;
        private String tip;
        /**
         * destType reads 0 when absent, and advertiseSkipType() turns that 0 into "0", not "".
         */
        private int destType;
        private String destUrl;
        private String destInnerCode;
        private String destContractCode;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public int getDestType() {
            return destType;
        }

        public void setDestType(int destType) {
            this.destType = destType;
        }

        public String getDestUrl() {
            return destUrl;
        }

        public void setDestUrl(String destUrl) {
            this.destUrl = destUrl;
        }

        public String getDestInnerCode() {
            return destInnerCode;
        }

        public void setDestInnerCode(String destInnerCode) {
            this.destInnerCode = destInnerCode;
        }

        public String getDestContractCode() {
            return destContractCode;
        }

        public void setDestContractCode(String destContractCode) {
            this.destContractCode = destContractCode;
        }
    }
}
