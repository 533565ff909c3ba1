/*
 * Holds an IPO purchase response with the same envelope-plus-DataBean layout as ToBuyIPOData:
 * code, message and one DataBean payload, but no update field. DataBean adds isLockTrade and
 * buyAmount and omits the account, new-user and MianYong fields. Its leverage options sit in a
 * nested FinanceLeverageListBean list whose items are MultiItemEntity rows for a
 * BaseRecyclerViewAdapterHelper adapter. All members are plain fields with getters and setters, so
 * values pass through unchanged and nothing is checked.
 */
package com.priroren.stock.ipo.newstock.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 购买IPO
 */

public class ToBuyIPOTJZData {

    /**
     * code reads 0 when never set. Unlike ToBuyIPOData there is no update field here, so code that
     * handles both responses must not expect one.
     */
    private int code;
    /**
     * The payload is a single object that stays null until set; check it before reading DataBean
     * values.
     */
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {

        /**
         * Prices, fees, rates and buyAmount are strings, so any sum or comparison needs parsing,
         * which throws on null or non-numeric text.
         */
        private String rate;
        private String tel;
        private String stockName;
        private String af;
        /**
         * lotsList and financeScaleList are single strings, not lists; splitting them into options
         * is left to callers.
         */
        private String lotsList;
        private String leftTime;
        private String financeScale;
        private String financeScaleList;
        private String price;
        private String fundInUrl;
        private String instruction;
        private int isCash;
        private String symbol;
        /**
         * isLockTrade is an int flag that reads 0 when unset; like isCash, its meaning lives in
         * the code that reads it.
         */
        private int isLockTrade;
        private String market;
        /**
         * This amount is held as text alongside the integer buyLots. The two are stored
         * independently, so nothing here keeps them consistent.
         */
        private String buyAmount;
        private int buyLots;
        private String endDate;
        private String ipoFee;
        private int enterLots;
        private String enterFee;
        private String fee;
        private String tips;
        /**
         * The getter returns this list by reference, and it is null until set.
         */
        private List<FinanceLeverageListBean> financeLeverageList;
        private int financeDays;

        public String getRate() {
            return rate;
        }

        public String getTel() {
            return tel;
        }

        public String getStockName() {
            return stockName;
        }

        public String getAf() {
            return af;
        }

        public String getLotsList() {
            return lotsList;
        }

        public String getLeftTime() {
            return leftTime;
        }

        public String getFinanceScale() {
            return financeScale;
        }

        public String getFinanceScaleList() {
            return financeScaleList;
        }

        public String getPrice() {
            return price;
        }

        public String getFundInUrl() {
            return fundInUrl;
        }

        public String getInstruction() {
            return instruction;
        }

        public int getIsCash() {
            return isCash;
        }

        public String getSymbol() {
            return symbol;
        }

        public int getIsLockTrade() {
            return isLockTrade;
        }

        public String getMarket() {
            return market;
        }

        public String getBuyAmount() {
            return buyAmount;
        }

        public int getBuyLots() {
            return buyLots;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getIpoFee() {
            return ipoFee;
        }

        public int getEnterLots() {
            return enterLots;
        }

        public String getEnterFee() {
            return enterFee;
        }

        public String getFee() {
            return fee;
        }

        public String getTips() {
            return tips;
        }

        public List<FinanceLeverageListBean> getFinanceLeverageList() {
            return financeLeverageList;
        }

        public int getFinanceDays() {
            return financeDays;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public void setStockName(String stockName) {
            this.stockName = stockName;
        }

        public void setAf(String af) {
            this.af = af;
        }

        public void setLotsList(String lotsList) {
            this.lotsList = lotsList;
        }

        public void setLeftTime(String leftTime) {
            this.leftTime = leftTime;
        }

        public void setFinanceScale(String financeScale) {
            this.financeScale = financeScale;
        }

        public void setFinanceScaleList(String financeScaleList) {
            this.financeScaleList = financeScaleList;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setFundInUrl(String fundInUrl) {
            this.fundInUrl = fundInUrl;
        }

        public void setInstruction(String instruction) {
            this.instruction = instruction;
        }

        public void setIsCash(int isCash) {
            this.isCash = isCash;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public void setIsLockTrade(int isLockTrade) {
            this.isLockTrade = isLockTrade;
        }

        public void setMarket(String market) {
            this.market = market;
        }

        public void setBuyAmount(String buyAmount) {
            this.buyAmount = buyAmount;
        }

        public void setBuyLots(int buyLots) {
            this.buyLots = buyLots;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setIpoFee(String ipoFee) {
            this.ipoFee = ipoFee;
        }

        public void setEnterLots(int enterLots) {
            this.enterLots = enterLots;
        }

        public void setEnterFee(String enterFee) {
            this.enterFee = enterFee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public void setFinanceLeverageList(List<FinanceLeverageListBean> financeLeverageList) {
            this.financeLeverageList = financeLeverageList;
        }

        public void setFinanceDays(int financeDays) {
            this.financeDays = financeDays;
        }

        /**
         * One leverage choice with a key kept in multiple, a value string and a selection flag; it
         * reports a fixed item type for multi-type adapters.
         */
        public static class FinanceLeverageListBean implements MultiItemEntity {
            // Leverage multiple, exposed as the item's key
            private String multiple;

            /**
             * This is declared as 1001, the same value as ToBuyIPOData's leverage item, so an
             * adapter holding both kinds would give them one view type.
             */
            public static final int SUB_ITEM = 1001;

            /**
             * getKey and setKey read and write the multiple field, so the property name seen
             * through accessors differs from the field name.
             */
            public String getKey() {
                return multiple;
            }

            /**
             * The flag field is named setSelected, so its getter is isSetSelected while its setter
             * is setSelected. This differs from the isSelected reader in ToBuyIPOData, and code
             * switching between the two beans must call the matching reader.
             */
            public boolean isSetSelected() {
                return setSelected;
            }

            public void setKey(String multiple) {
                this.multiple = multiple;
            }

            public void setSelected(boolean setSelected) {
                this.setSelected = setSelected;
            }

            /**
             * This field is declared after the methods that use it, which Java allows; it stays
             * false until setSelected is called.
             */
            private boolean setSelected;
            private String value;

            @Override
            public int getItemType() {
                // Returns the constant whatever the state, so every leverage item maps to one view
                // type.
                return SUB_ITEM;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
