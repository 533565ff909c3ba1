/*
 * Holds one IPO purchase response: an envelope with a code, a message, an update number and a
 * single DataBean payload. DataBean carries the stock, price, fee, lot and financing values, plus
 * a list of FinanceLeverageListBean leverage choices. Every member is a plain field with a getter
 * and setter, so nothing is checked or derived here and values come back exactly as assigned.
 * FinanceLeverageListBean implements the BaseRecyclerViewAdapterHelper MultiItemEntity interface,
 * so the leverage choices can be handed straight to a multi-type list adapter, and it also keeps a
 * selection flag that callers toggle.
 */
package com.priroren.stock.ipo.newstock.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 购买IPO
 */

public class ToBuyIPOData {

    /**
     * Primitive envelope fields such as code and update read 0 until set, so through these getters
     * a missing value cannot be told apart from a real 0.
     */
    private int code;
    /**
     * The payload is a single object, not a list, and it stays null until set, so callers must
     * check getData() before reading any DataBean value.
     */
    private DataBean data;
    private String message;
    private int update;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getUpdate() {
        return update;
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

    public void setUpdate(int update) {
        this.update = update;
    }

    public static class DataBean {
        /**
         * Money, rate and price values are kept as strings, so any arithmetic needs parsing first.
         * Double.parseDouble throws NullPointerException on a null string and
         * NumberFormatException on non-numeric text.
         */
        private String rate;
        private String tel;
        private String stockName;
        private String af;
        /**
         * This is held as one string rather than a List, so a caller that wants separate lot
         * options must split it itself; the same holds for financeScaleList.
         */
        private String lotsList;
        /**
         * This is the only member typed as a list of nested beans. It is null until set, and the
         * getter returns the stored list reference unchanged, so changes made through that
         * reference show up in this bean.
         */
        private List<FinanceLeverageListBean> financeLeverageList;
        private String leftTime;
        private String financeScale;
        private int enterLots;
        private String instruction;
        private String financeScaleList;
        private String enterFee;
        private String fee;
        /**
         * isCash, isMianYong and isNewUser are plain ints rather than booleans, so the meaning of
         * their values lives in the code that reads them; when unset they read 0.
         */
        private int isCash;
        private String symbol;
        private String market;
        private int fundAccountId;
        private int buyLots;
        private String ipoFee;
        private String price;
        private String tips;
        private String fundInUrl;
        private String endDate;
        private int isMianYong;
        private int financeDays;
        private int isNewUser;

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

        public List<FinanceLeverageListBean> getFinanceLeverageList() {
            return financeLeverageList;
        }

        public String getLeftTime() {
            return leftTime;
        }

        public String getFinanceScale() {
            return financeScale;
        }

        public int getEnterLots() {
            return enterLots;
        }

        public String getInstruction() {
            return instruction;
        }

        public String getFinanceScaleList() {
            return financeScaleList;
        }

        public String getEnterFee() {
            return enterFee;
        }

        public String getFee() {
            return fee;
        }

        public int getIsCash() {
            return isCash;
        }

        public String getSymbol() {
            return symbol;
        }

        public String getMarket() {
            return market;
        }

        public int getFundAccountId() {
            return fundAccountId;
        }

        public int getBuyLots() {
            return buyLots;
        }

        public String getIpoFee() {
            return ipoFee;
        }

        public String getPrice() {
            return price;
        }

        public String getTips() {
            return tips;
        }

        public String getFundInUrl() {
            return fundInUrl;
        }

        public String getEndDate() {
            return endDate;
        }

        public int getIsMianYong() {
            return isMianYong;
        }

        public int getFinanceDays() {
            return financeDays;
        }

        public int getIsNewUser() {
            return isNewUser;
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

        public void setFinanceLeverageList(List<FinanceLeverageListBean> financeLeverageList) {
            this.financeLeverageList = financeLeverageList;
        }

        public void setLeftTime(String leftTime) {
            this.leftTime = leftTime;
        }

        public void setFinanceScale(String financeScale) {
            this.financeScale = financeScale;
        }

        public void setEnterLots(int enterLots) {
            this.enterLots = enterLots;
        }

        public void setInstruction(String instruction) {
            this.instruction = instruction;
        }

        public void setFinanceScaleList(String financeScaleList) {
            this.financeScaleList = financeScaleList;
        }

        public void setEnterFee(String enterFee) {
            this.enterFee = enterFee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public void setIsCash(int isCash) {
            this.isCash = isCash;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public void setMarket(String market) {
            this.market = market;
        }

        public void setFundAccountId(int fundAccountId) {
            this.fundAccountId = fundAccountId;
        }

        public void setBuyLots(int buyLots) {
            this.buyLots = buyLots;
        }

        public void setIpoFee(String ipoFee) {
            this.ipoFee = ipoFee;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public void setFundInUrl(String fundInUrl) {
            this.fundInUrl = fundInUrl;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setIsMianYong(int isMianYong) {
            this.isMianYong = isMianYong;
        }

        public void setFinanceDays(int financeDays) {
            this.financeDays = financeDays;
        }

        public void setIsNewUser(int isNewUser) {
            this.isNewUser = isNewUser;
        }

        /**
         * Describes one leverage choice with a key held in multiple, a value string and a
         * selection flag, and reports a fixed item type so a multi-type adapter can pick its
         * layout.
         */
        public static class FinanceLeverageListBean implements MultiItemEntity {
            // Leverage multiple, exposed as the item's key
            private String multiple;
            /**
             * The selection state defaults to false and is read through isSelected(). Nothing here
             * clears other items, so callers that allow only one chosen multiple must unselect the
             * rest themselves.
             */
            private boolean isSelected;

            private String value;

            /**
             * getKey and setKey read and write the multiple field, so tools that work from
             * accessors see a property named key while tools that work from fields see multiple.
             */
            public String getKey() {
                return multiple;
            }

            public String getValue() {
                return value;
            }

            public void setKey(String multiple) {
                this.multiple = multiple;
            }

            public void setSelected(boolean selected) {
                isSelected = selected;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public boolean isSelected() {
                return isSelected;
            }

            /**
             * Every instance reports this item type. It is 1001 here while the waiting-list beans
             * use 1000, so an adapter given both kinds can tell them apart.
             */
            public static final int SUB_ITEM = 1001;
            @Override
            public int getItemType() {
                // Returns the constant whatever the state, so every leverage item maps to the same
                // view type.
                return SUB_ITEM;
            }
        }
    }
}
