/*
 * Holds a list response of closed positions: a code and message plus a list of DataBean entries.
 * Each DataBean carries the same fields as TransactionInfoBean in
 * TradeHistoryPositionDetailsTjzBean and adapts them to AbsShareDayTradeEntity the same way. It
 * picks cost and current price by isShort and delegates the share-card values to
 * ShareTradeDefaultsKt. Unlike that class it does not implement MultiItemEntity, so it carries no
 * adapter item type.
 */
package com.priroren.stock.fragment.trade.tjzaccount.account.hk_page.bean;

import com.priroren.stock.quotes.model.AbsShareDayTradeEntity;
import com.priroren.stock.quotes.model.ShareTradeDefaultsKt;

import java.util.List;

/**
 * The data list stays null until setData is called. Callers must check for null and also handle an
 * empty list.
 */
public class TradeHistoryPositionTjzBean {

    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One closed position as a plain mutable holder. Its interface mapping matches
     * TransactionInfoBean, so the two should be changed together to keep both screens consistent.
     */
    public static class DataBean implements AbsShareDayTradeEntity {

        private String symbol;
        private String stockName;
        private String innerCode;
        private String market;
        private String detailMarket;
        private String openTime;
        private String closeTime;
        private String buyPrice;
        private String sellPrice;
        /**
         * A primitive int that reads 0 when never set. transIdASDT does not return it; that value
         * comes from ShareTradeDefaultsKt instead.
         */
        private int transId;
        /**
         * Only the value 1 means short below. The default 0, or any other number, is handled as
         * long.
         */
        private int isShort;
        private String profit;
        private String profitRate;
        private String holdTime;
        /**
         * Exposed only through its getter and setter, and not used by any interface method here.
         */
        private String beforetradingstatus;

        public String getSymbol() {
            return symbol;
        }

        public String getStockName() {
            return stockName;
        }

        public String getInnerCode() {
            return innerCode;
        }

        public String getMarket() {
            return market;
        }

        public String getDetailMarket() {
            return detailMarket;
        }

        public String getOpenTime() {
            return openTime;
        }

        public String getCloseTime() {
            return closeTime;
        }

        public String getBuyPrice() {
            return buyPrice;
        }

        public String getSellPrice() {
            return sellPrice;
        }

        public int getTransId() {
            return transId;
        }

        public int getIsShort() {
            return isShort;
        }

        public String getProfit() {
            return profit;
        }

        public String getProfitRate() {
            return profitRate;
        }

        public String getHoldTime() {
            return holdTime;
        }

        public String getBeforetradingstatus() {
            return beforetradingstatus;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public void setStockName(String stockName) {
            this.stockName = stockName;
        }

        public void setInnerCode(String innerCode) {
            this.innerCode = innerCode;
        }

        public void setMarket(String market) {
            this.market = market;
        }

        public void setDetailMarket(String detailMarket) {
            this.detailMarket = detailMarket;
        }

        public void setOpenTime(String openTime) {
            this.openTime = openTime;
        }

        public void setCloseTime(String closeTime) {
            this.closeTime = closeTime;
        }

        public void setBuyPrice(String buyPrice) {
            this.buyPrice = buyPrice;
        }

        public void setSellPrice(String sellPrice) {
            this.sellPrice = sellPrice;
        }

        public void setTransId(int transId) {
            this.transId = transId;
        }

        public void setIsShort(int isShort) {
            this.isShort = isShort;
        }

        public void setProfit(String profit) {
            this.profit = profit;
        }

        public void setProfitRate(String profitRate) {
            this.profitRate = profitRate;
        }

        public void setHoldTime(String holdTime) {
            this.holdTime = holdTime;
        }

        public void setBeforetradingstatus(String beforetradingstatus) {
            this.beforetradingstatus = beforetradingstatus;
        }

        /**
         * Returns true for every instance.
         */
        @Override
        public boolean isHistoryPositionASDT() {
            return true;
        }

        /**
         * A short position is opened by selling, so its cost is sellPrice. For example, isShort 1
         * with buyPrice "9.5" and sellPrice "10" yields "10", while isShort 0 yields "9.5".
         */
        @Override
        public String costASDT() {
            return isShort==1?sellPrice:buyPrice;
        }

        /**
         * The counterpart of costASDT: the same example yields "9.5" for a short and "10" for a
         * long. Each call returns the price that costASDT did not.
         */
        @Override
        public String currentPriceASDT() {
            return isShort==1?buyPrice:sellPrice;
        }

        /**
         * Returns an empty string rather than null, so there is no leverage value to show.
         */
        @Override
        public String leverageMultipleASDT() {
            return "";
        }

        /**
         * Reports holdTime, not openTime or closeTime, as the trade time.
         */
        @Override
        public String tradeTimeASDT() {

            return holdTime;
        }

        @Override
        public boolean isShortASDT() {
            return isShort==1;
        }

        /**
         * Reads the field directly, which matches the getter-based version in TransactionInfoBean.
         */
        @Override
        public String incomeRateASDT() {
            return profitRate;
        }

        @Override
        public String stockCodeASDT() {
            return symbol;
        }

        @Override
        public String stockNameASDT() {
            return stockName;
        }

        /**
         * Returns null regardless of the innerCode field.
         */
        @Override
        public String innerCodeASDT() {
            return null;
        }

        @Override
        public String marketASDT() {
            return market;
        }

        /**
         * This method and the six overrides after it delegate to ShareTradeDefaultsKt with this
         * bean. Their results follow that helper, not the fields declared here.
         */
        @Override
        public boolean isSevenDayHidingShareASDT() {
            return ShareTradeDefaultsKt.isDefaultHidden(this);
        }

        @Override
        public String transIdASDT() {
            return ShareTradeDefaultsKt.getDefaultSubtitle(this);
        }

        @Override
        public String shareTitle() {
            return ShareTradeDefaultsKt.getDefaultTitle(this);
        }

        @Override
        public int dlpValueASDT() {
            return ShareTradeDefaultsKt.getDefaultIndex(this);
        }

        @Override
        public String incomeASDT() {
            return ShareTradeDefaultsKt.getDefaultLabel(this);
        }

        @Override
        public int titleTypeASDT() {
            return ShareTradeDefaultsKt.getDefaultOrder(this);
        }

        @Override
        public boolean isFuturesASDT() {
            return ShareTradeDefaultsKt.isDefaultEnabled(this);
        }

        /**
         * Fixed at false for every instance.
         */
        @Override
        public boolean isDlpASDT() {
            return false;
        }

    }
}
