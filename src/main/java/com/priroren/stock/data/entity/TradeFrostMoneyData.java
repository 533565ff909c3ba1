/*
 * Models a frozen money reply: a total, a fee explanation, status fields and two lists,
 * entrustFrozenList and ipoFrozenList, each deserialized by Gson into its own bean. The outer
 * class and both nested beans implement MultiItemEntity with distinct constant item types (1, 0
 * and 5). Instances of all three can therefore sit in one list for a multi-type adapter that picks
 * a layout per type. Unlike TradeForeignBasicData, the status fields here are named after the JSON
 * keys themselves, and error_no falls back to 0 when absent. Every amount and date is kept as a
 * string.
 */
package com.priroren.stock.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class TradeFrostMoneyData implements MultiItemEntity {

    private String feeExplain;
    private String frozenTotal;
    private String error_info;
    private int error_no;
    /**
     * Both lists are null when their keys are absent; Gson creates them only when the reply
     * carries the arrays.
     */
    private List<EntrustFrozenListBean> entrustFrozenList;
    private List<IpoFrozenListBean> ipoFrozenList;

    public List<EntrustFrozenListBean> getEntrustFrozenList() {
        return entrustFrozenList;
    }

    public String getError_info() {
        return error_info;
    }

    public int getError_no() {
        return error_no;
    }

    public String getFeeExplain() {
        return feeExplain;
    }

    public String getFrozenTotal() {
        return frozenTotal;
    }

    public List<IpoFrozenListBean> getIpoFrozenList() {
        return ipoFrozenList;
    }

    public void setEntrustFrozenList(List<EntrustFrozenListBean> entrustFrozenList) {
        this.entrustFrozenList = entrustFrozenList;
    }

    public void setError_info(String error_info) {
        this.error_info = error_info;
    }

    public void setError_no(int error_no) {
        this.error_no = error_no;
    }

    public void setFeeExplain(String feeExplain) {
        this.feeExplain = feeExplain;
    }

    public void setFrozenTotal(String frozenTotal) {
        this.frozenTotal = frozenTotal;
    }

    public void setIpoFrozenList(List<IpoFrozenListBean> ipoFrozenList) {
        this.ipoFrozenList = ipoFrozenList;
    }

    /**
     * Type 1 identifies the outer object itself when it is placed in an adapter list next to its
     * entries. It must not collide with the 5 and 0 used by the nested beans, or the adapter would
     * render it with an entry layout.
     */
    @Override
    public int getItemType() {
        return 1;
    }

    /**
     * One entry from ipoFrozenList. The fee, interest and date values are strings, and separate
     * icon strings sit alongside exchangeFee and the stock.
     */
    public static class IpoFrozenListBean implements MultiItemEntity {

        private String currency;
        private String exchangeFee;
        private String exchangeFeeIcon;
        private String financingInterest;
        private String financingInterestDate;
        private String price;
        private String quantity;
        private String stockIcon;
        private String stockName;
        private String subscriptionAmount;
        private String subscriptionFee;
        private String subscriptionFeeDate;

        public String getCurrency() {
            return currency;
        }

        public String getExchangeFee() {
            return exchangeFee;
        }

        public String getExchangeFeeIcon() {
            return exchangeFeeIcon;
        }

        public String getFinancingInterest() {
            return financingInterest;
        }

        public String getFinancingInterestDate() {
            return financingInterestDate;
        }

        public String getPrice() {
            return price;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getStockIcon() {
            return stockIcon;
        }

        public String getStockName() {
            return stockName;
        }

        public String getSubscriptionAmount() {
            return subscriptionAmount;
        }

        public String getSubscriptionFee() {
            return subscriptionFee;
        }

        public String getSubscriptionFeeDate() {
            return subscriptionFeeDate;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setExchangeFee(String exchangeFee) {
            this.exchangeFee = exchangeFee;
        }

        public void setExchangeFeeIcon(String exchangeFeeIcon) {
            this.exchangeFeeIcon = exchangeFeeIcon;
        }

        public void setFinancingInterest(String financingInterest) {
            this.financingInterest = financingInterest;
        }

        public void setFinancingInterestDate(String financingInterestDate) {
            this.financingInterestDate = financingInterestDate;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public void setStockIcon(String stockIcon) {
            this.stockIcon = stockIcon;
        }

        public void setStockName(String stockName) {
            this.stockName = stockName;
        }

        public void setSubscriptionAmount(String subscriptionAmount) {
            this.subscriptionAmount = subscriptionAmount;
        }

        public void setSubscriptionFee(String subscriptionFee) {
            this.subscriptionFee = subscriptionFee;
        }

        public void setSubscriptionFeeDate(String subscriptionFeeDate) {
            this.subscriptionFeeDate = subscriptionFeeDate;
        }

        /**
         * Fixed type 5 for every entry of this kind, keeping them apart from entrust entries (0)
         * and the outer object (1) in a shared list.
         */
        @Override
        public int getItemType() {
            return 5;
        }
    }

    /**
     * One entry from entrustFrozenList. Unlike DataBean in the order record list, detailMarket
     * here is a String, so its value is kept as text rather than parsed to an int.
     */
    public static class EntrustFrozenListBean implements MultiItemEntity{

        private String currency;
        private String detailMarket;
        private String endtime;
        private String innerCode;
        private String price;
        private String quantity;
        private String stockCode;
        private String stockIcon;
        private String stockName;
        /**
         * Comes from the reply as its own string; nothing here recalculates it from price and
         * quantity or checks it against them.
         */
        private String totalPrice;

        public String getCurrency() {
            return currency;
        }

        public String getDetailMarket() {
            return detailMarket;
        }

        public String getEndtime() {
            return endtime;
        }

        public String getInnerCode() {
            return innerCode;
        }

        public String getPrice() {
            return price;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getStockCode() {
            return stockCode;
        }

        public String getStockIcon() {
            return stockIcon;
        }

        public String getStockName() {
            return stockName;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setDetailMarket(String detailMarket) {
            this.detailMarket = detailMarket;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public void setInnerCode(String innerCode) {
            this.innerCode = innerCode;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public void setStockCode(String stockCode) {
            this.stockCode = stockCode;
        }

        public void setStockIcon(String stockIcon) {
            this.stockIcon = stockIcon;
        }

        public void setStockName(String stockName) {
            this.stockName = stockName;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        /**
         * Type 0, which the adapter receives for every entrust frozen entry. Changing it requires
         * the adapter's layout mapping to change too, and it must stay different from 1 and 5.
         */
        @Override
        public int getItemType() {
            return 0;
        }
    }
}
