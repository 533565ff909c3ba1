/*
 * Holds one parsed response about a futures position that is still open: a status code, a message
 * and a single DataBean. That DataBean is itself the position and also holds its list of
 * executions. It implements AbsShareDayTradeEntity directly. It maps cost, nowPrice, openTime,
 * profitFormat and profitPercent onto the interface and always reports a futures entry that is not
 * a history position. Ordering, title, hidden flag, index and subtitle come from
 * ShareTradeDefaultsKt, and no field is validated or parsed.
 */
package com.priroren.stock.futures.data.entity;

import com.priroren.stock.quotes.model.AbsShareDayTradeEntity;
import com.priroren.stock.quotes.model.ShareTradeDefaultsKt;

import java.io.Serializable;
import java.util.List;

public class FuturesNowHistoryPositionDetailsData {

    /**
     * Stored as received and never interpreted in this class.
     */
    private int code;
    /**
     * Stays null until setData is called, so callers must check it before reading position fields.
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

    /**
     * Unlike the history response, the position fields sit directly on the data bean rather than
     * in a nested position object.
     */
    public static class DataBean  implements AbsShareDayTradeEntity {

        private String available;
        private String contractCode;
        private String contractName;
        private String cost;
        private String currency;
        private String exchangeCode;
        /**
         * A String here, while the history bean stores isDlp as an int. getIsDlp returns the raw
         * text, and isDlpASDT ignores it.
         */
        private String isDlp;
        /**
         * Read by isShortASDT, where only the value 1 gives true.
         */
        private int isShort;
        private String nowPrice;
        private String openTime;
        private String profit;
        private String profitFormat;
        private String profitPercent;
        private String quantity;
        /**
         * Returned by reference from the getter and may be null if it was never set.
         */
        private List<ExecutionsBean> executions;



            @Override
            public boolean isFuturesASDT () {
                return true;
            }

            @Override
            public boolean isHistoryPositionASDT () {
                // Fixed at false, whereas the history bean decides this from its detailType field.
                return false;
            }

            @Override
            public String innerCodeASDT () {
                // Callers using the interface must handle null here, as they must for
                // leverageMultipleASDT.
                return null;
            }

            @Override
            public String leverageMultipleASDT () {
                return null;
            }


            /**
             * Title, order, hidden flag, index and subtitle all come from the
             * ShareTradeDefaultsKt defaults, so none of these fields affects them.
             */
            @Override
            public int titleTypeASDT () {
                return ShareTradeDefaultsKt.getDefaultOrder(this);
            }

            @Override
            public String shareTitle () {
                return ShareTradeDefaultsKt.getDefaultTitle(this);
            }

            @Override
            public boolean isSevenDayHidingShareASDT () {
                return ShareTradeDefaultsKt.isDefaultHidden(this);
            }

            @Override
            public int dlpValueASDT () {
                return ShareTradeDefaultsKt.getDefaultIndex(this);
            }

            @Override
            public String transIdASDT () {
                return ShareTradeDefaultsKt.getDefaultSubtitle(this);
            }

            @Override
            public String incomeASDT () {
                // Returns the formatted profit directly. The history bean builds its income from a
                // default label instead.
                return profitFormat;
            }

            @Override
            public boolean isDlpASDT () {
                // Fixed at false whatever the isDlp text contains.
                return false;
            }



        public String getAvailable() {
            return available;
        }

        public String getContractCode() {
            return contractCode;
        }

        public String getContractName() {
            return contractName;
        }

        public String getCost() {
            return cost;
        }

        public String getCurrency() {
            return currency;
        }

        public String getExchangeCode() {
            return exchangeCode;
        }

        /**
         * Returns the raw text with no conversion, so callers decide which strings count as true.
         */
        public String getIsDlp() {
            return isDlp;
        }

        public int getIsShort() {
            return isShort;
        }

        public String getNowPrice() {
            return nowPrice;
        }

        public String getOpenTime() {
            return openTime;
        }

        public String getProfit() {
            return profit;
        }

        public String getProfitFormat() {
            return profitFormat;
        }

        public String getProfitPercent() {
            return profitPercent;
        }

        public String getQuantity() {
            return quantity;
        }

        public List<ExecutionsBean> getExecutions() {
            return executions;
        }

        public void setAvailable(String available) {
            this.available = available;
        }

        public void setContractCode(String contractCode) {
            this.contractCode = contractCode;
        }

        public void setContractName(String contractName) {
            this.contractName = contractName;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setExchangeCode(String exchangeCode) {
            this.exchangeCode = exchangeCode;
        }

        public void setIsDlp(String isDlp) {
            this.isDlp = isDlp;
        }

        public void setIsShort(int isShort) {
            this.isShort = isShort;
        }

        public void setNowPrice(String nowPrice) {
            this.nowPrice = nowPrice;
        }

        public void setOpenTime(String openTime) {
            this.openTime = openTime;
        }

        public void setProfit(String profit) {
            this.profit = profit;
        }

        public void setProfitFormat(String profitFormat) {
            this.profitFormat = profitFormat;
        }

        public void setProfitPercent(String profitPercent) {
            this.profitPercent = profitPercent;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public void setExecutions(List<ExecutionsBean> executions) {
            this.executions = executions;
        }

        @Override
        public String stockCodeASDT () {
            return contractCode;
        }

        @Override
        public String stockNameASDT () {
            return contractName;
        }

        @Override
        public String marketASDT () {
            return exchangeCode;
        }

        @Override
        public boolean isShortASDT () {
            // Only the stored value 1 gives true. The default 0 and any other number give false.
            return 1 == isShort;
        }

        @Override
        public String incomeRateASDT () {
            // Returns profitPercent as stored; no formatting happens here.
            return profitPercent;
        }

        @Override
        public String costASDT () {
            // The cost String goes to the interface unchanged.
            return cost;
        }

        @Override
        public String currentPriceASDT () {
            return nowPrice;
        }

        @Override
        public String tradeTimeASDT () {
            // Returns the opening time, whereas the history bean returns a formatted hold duration
            // here.
            return openTime;
        }

        /**
         * Implements Serializable but declares no serialVersionUID, so Java computes one from the
         * class shape. Adding, removing or retyping fields changes that ID and stops older
         * serialized forms from being read back.
         */
        public static class ExecutionsBean implements Serializable {
            /**
             * Every field is a String, so quantities and prices keep whatever text the setters
             * received.
             */
            private String bsType;
            private String currentQuantity;
            private String dealAmount;
            private String dealAmountTitle;
            private String dealPriceTitle;
            private String exeTime;
            private String originQuantity;
            private String positionChangeTitle;
            private String price;
            private String quantity;
            private String quantityTitle;

            public String getBsType() {
                return bsType;
            }

            public String getCurrentQuantity() {
                return currentQuantity;
            }

            public String getDealAmount() {
                return dealAmount;
            }

            public String getDealAmountTitle() {
                return dealAmountTitle;
            }

            public String getDealPriceTitle() {
                return dealPriceTitle;
            }

            public String getExeTime() {
                return exeTime;
            }

            public String getOriginQuantity() {
                return originQuantity;
            }

            public String getPositionChangeTitle() {
                return positionChangeTitle;
            }

            public String getPrice() {
                return price;
            }

            public String getQuantity() {
                return quantity;
            }

            public String getQuantityTitle() {
                return quantityTitle;
            }

            public void setBsType(String bsType) {
                this.bsType = bsType;
            }

            public void setCurrentQuantity(String currentQuantity) {
                this.currentQuantity = currentQuantity;
            }

            public void setDealAmount(String dealAmount) {
                this.dealAmount = dealAmount;
            }

            public void setDealAmountTitle(String dealAmountTitle) {
                this.dealAmountTitle = dealAmountTitle;
            }

            public void setDealPriceTitle(String dealPriceTitle) {
                this.dealPriceTitle = dealPriceTitle;
            }

            public void setExeTime(String exeTime) {
                this.exeTime = exeTime;
            }

            public void setOriginQuantity(String originQuantity) {
                this.originQuantity = originQuantity;
            }

            public void setPositionChangeTitle(String positionChangeTitle) {
                this.positionChangeTitle = positionChangeTitle;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setQuantity(String quantity) {
                this.quantity = quantity;
            }

            public void setQuantityTitle(String quantityTitle) {
                this.quantityTitle = quantityTitle;
            }
        }
    }

}
