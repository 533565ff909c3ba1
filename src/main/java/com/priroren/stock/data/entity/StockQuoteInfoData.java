/*
 * Holds one quote response: an int result code, a message string, and a nested DataBean with one
 * stock's price and trading fields, whose names match the keys of the JSON sample above. Prices,
 * rates, change and step are kept as the strings received, such as "434.600" with its trailing
 * zeros, so any caller that needs numbers must parse them itself. The only logic is in
 * getTjzAnPanMessage, which hides its text unless two int flags have particular values.
 */
package com.priroren.stock.data.entity;

import android.text.TextUtils;

public class StockQuoteInfoData{

    /**
     * code : 1
     * data : {"innerCode":3381,"detailMarket":"HK","stockCode":"00700","lastPrice":"434.600","upDownRate":"1.99","upDown":"8.480","riskTip":"","stockName":"腾讯控股","isAnPan":0,"tjzAnPanMessage":"","priceStep":"0","lotSize":100,"tjzSupportAnPan":0,"speard":"","marginTip":""}
     * message : success
     */

    private int code;
    /**
     * Stays null until set, and getData returns it as is, so callers must check it before reading
     * any quote field.
     */
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * A plain holder with one getter and one setter per field. Int fields read 0 when never set,
     * which matters because getTjzAnPanMessage treats 0 as one of the values it tests.
     */
    public static class DataBean {
        /**
         * innerCode : 3381
         * detailMarket : HK
         * stockCode : 00700
         * lastPrice : 434.600
         * upDownRate : 1.99
         * upDown : 8.480
         * riskTip :
         * stockName : 腾讯控股
         * isAnPan : 0
         * tjzAnPanMessage :
         * priceStep : 0
         * lotSize : 100
         * tjzSupportAnPan : 0
         * speard :
         * marginTip :
         */

        private int innerCode;
        private String detailMarket;
        private String stockCode;
        /**
         * Kept as a string with the precision it arrived with, so "434.600" and "434.6" are
         * different values here.
         */
        private String lastPrice;
        private String upDownRate;
        private String upDown;
        private String riskTip;
        private String stockName;
        /**
         * getTjzAnPanMessage treats only the value 1 as on; 0, the default, or any other value
         * suppresses the message.
         */
        private int isAnPan;
        private String tjzAnPanMessage;
        /**
         * A string, not a number: the sample carries "0", and the value is not checked or parsed
         * here.
         */
        private String priceStep;
        /**
         * An int count; the sample carries 100, and an unset value reads 0.
         */
        private int lotSize;
        /**
         * getTjzAnPanMessage shows its message only when this is 0, so an unset field counts the
         * same as an explicit 0.
         */
        private int tjzSupportAnPan;
        private String speard;
        private String marginTip;

        public int getInnerCode() {
            return innerCode;
        }

        public void setInnerCode(int innerCode) {
            this.innerCode = innerCode;
        }

        public String getDetailMarket() {
            return detailMarket;
        }

        public void setDetailMarket(String detailMarket) {
            this.detailMarket = detailMarket;
        }

        public String getStockCode() {
            return stockCode;
        }

        public void setStockCode(String stockCode) {
            this.stockCode = stockCode;
        }

        public String getLastPrice() {
            return lastPrice;
        }

        public void setLastPrice(String lastPrice) {
            this.lastPrice = lastPrice;
        }

        public String getUpDownRate() {
            return upDownRate;
        }

        public void setUpDownRate(String upDownRate) {
            this.upDownRate = upDownRate;
        }

        public String getUpDown() {
            return upDown;
        }

        public void setUpDown(String upDown) {
            this.upDown = upDown;
        }

        public String getRiskTip() {
            return riskTip;
        }

        public void setRiskTip(String riskTip) {
            this.riskTip = riskTip;
        }

        public String getStockName() {
            return stockName;
        }

        public void setStockName(String stockName) {
            this.stockName = stockName;
        }

        public int getIsAnPan() {
            return isAnPan;
        }

        public void setIsAnPan(int isAnPan) {
            this.isAnPan = isAnPan;
        }

        /**
         * Returns the stored message only when tjzSupportAnPan is 0, isAnPan is 1 and the message
         * is non-empty; otherwise it returns "", never null. With the sample values (isAnPan 0)
         * the result is "" even if text was stored.
         */
        public String getTjzAnPanMessage() {
            // TextUtils.isEmpty is true for both null and "", so a missing message also falls
            // through to the "" return.
            if (0 == tjzSupportAnPan && 1 == isAnPan && !TextUtils.isEmpty(tjzAnPanMessage)) {
                return tjzAnPanMessage ;
            }
            return "";
        }

        /**
         * Stores the text as given with no filtering; because the getter applies the flags, a
         * value set here can read back as "".
         */
        public void setTjzAnPanMessage(String tjzAnPanMessage) {
            this.tjzAnPanMessage = tjzAnPanMessage;
        }

        public String getPriceStep() {
            return priceStep;
        }

        public void setPriceStep(String priceStep) {
            this.priceStep = priceStep;
        }

        public int getLotSize() {
            return lotSize;
        }

        public void setLotSize(int lotSize) {
            this.lotSize = lotSize;
        }

        public int getTjzSupportAnPan() {
            return tjzSupportAnPan;
        }

        public void setTjzSupportAnPan(int tjzSupportAnPan) {
            this.tjzSupportAnPan = tjzSupportAnPan;
        }

        public String getSpeard() {
            return speard;
        }

        public void setSpeard(String speard) {
            this.speard = speard;
        }

        public String getMarginTip() {
            return marginTip;
        }

        public void setMarginTip(String marginTip) {
            this.marginTip = marginTip;
        }
    }
}
