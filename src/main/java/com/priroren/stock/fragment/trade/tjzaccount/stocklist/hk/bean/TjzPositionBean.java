/*
 * Data holder for a position-list reply whose rows serve both as list items and as share-card
 * entities. Each DataBean keeps its position fields behind getters and setters and reports a
 * single item type to the multi-type adapter. It answers the AbsShareDayTradeEntity methods in one
 * of three ways: from its own fields, from constants, or by passing itself to helper functions in
 * ShareTradeDefaultsKt.
 */
package com.priroren.stock.fragment.trade.tjzaccount.stocklist.hk.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.quotes.model.AbsShareDayTradeEntity;
import com.priroren.stock.quotes.model.ShareTradeDefaultsKt;

import java.io.Serializable;
import java.util.List;

/**
 * Same code, message and data layout as TjzEntrustBean; data is null when missing.
 */
public class TjzPositionBean {

    private int code;
    private String message;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Serializable with no serialVersionUID, so the JVM derives one from the shape of the class.
     * Adding, removing or renaming fields then breaks the reading of instances serialized before
     * the change.
     */
    public static class DataBean implements Serializable , MultiItemEntity , AbsShareDayTradeEntity{
        private int available;
        /**
         * available, canShort and quantity are ints, so missing values read as 0.
         */
        private int canShort;
        /**
         * Money and price figures are strings, so any arithmetic needs parsing first; only
         * PreClosePx is a double.
         */
        private String cost;
        private int innerCode;
        private String market;
        private String marketValue;
        private String nowPrice;
        /**
         * Capitalised unlike its neighbours, and its accessors are getPreClosePx and
         * setPreClosePx, so rename the field and the accessors together.
         */
        private double PreClosePx;
        private String price;
        private String profit;
        private String priceShow;
        private String profitPercent;
        private int quantity;
        private String stockName;
        private String symbol;
        private String totalValue;
        private String detailMarket;
        private int isShort;
        /**
         * Not read by getItemType, which returns a constant.
         */
        private int type;

        /**
         * Always 0, so every row shares one view type in a MultiItemEntity adapter, and the type
         * field plays no part.
         */
        @Override
        public int getItemType() {
            return 0;
        }

        public int getAvailable() {
            return available;
        }

        public void setAvailable(int available) {
            this.available = available;
        }

        public int getCanShort() {
            return canShort;
        }

        public void setCanShort(int canShort) {
            this.canShort = canShort;
        }

        public String getCost() {
            return cost;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }

        public int getInnerCode() {
            return innerCode;
        }

        public void setInnerCode(int innerCode) {
            this.innerCode = innerCode;
        }

        public String getMarket() {
            return market;
        }

        public void setMarket(String market) {
            this.market = market;
        }

        public String getMarketValue() {
            return marketValue;
        }

        public void setMarketValue(String marketValue) {
            this.marketValue = marketValue;
        }

        public String getNowPrice() {
            return nowPrice;
        }

        public void setNowPrice(String nowPrice) {
            this.nowPrice = nowPrice;
        }

        public double getPreClosePx() {
            return PreClosePx;
        }

        public void setPreClosePx(double PreClosePx) {
            this.PreClosePx = PreClosePx;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getProfit() {
            return profit;
        }

        public void setProfit(String profit) {
            this.profit = profit;
        }

        public String getPriceShow() {
            return priceShow;
        }

        public void setPriceShow(String priceShow) {
            this.priceShow = priceShow;
        }

        public String getProfitPercent() {
            return profitPercent;
        }

        public void setProfitPercent(String profitPercent) {
            this.profitPercent = profitPercent;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public String getStockName() {
            return stockName;
        }

        public void setStockName(String stockName) {
            this.stockName = stockName;
        }

        public String getSymbol() {
            return symbol;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public String getTotalValue() {
            return totalValue;
        }

        public void setTotalValue(String totalValue) {
            this.totalValue = totalValue;
        }

        public String getDetailMarket() {
            return detailMarket;
        }

        public void setDetailMarket(String detailMarket) {
            this.detailMarket = detailMarket;
        }

        public int getIsShort() {
            return isShort;
        }

        public void setIsShort(int isShort) {
            this.isShort = isShort;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }



        /**
         * The ASDT methods map this position onto AbsShareDayTradeEntity. The next four return
         * fields directly, so a null symbol, name, cost or price passes through as null.
         */
        @Override
        public String stockCodeASDT() {
            return symbol;
        }

        @Override
        public String stockNameASDT() {
            return stockName;
        }

        @Override
        public String costASDT() {
            return cost;
        }

        @Override
        public String currentPriceASDT() {

            return nowPrice;
        }

        /**
         * Passes the whole bean to a helper instead of returning the profit field.
         */
        @Override
        public String incomeASDT() {
            return ShareTradeDefaultsKt.getDefaultLabel(this);
        }

        /**
         * Returns profitPercent unchanged, with no formatting and no percent sign added.
         */
        @Override
        public String incomeRateASDT() {
            return profitPercent;
        }

        /**
         * shareTitle, transIdASDT, dlpValueASDT and titleTypeASDT each pass this bean to a
         * different helper in ShareTradeDefaultsKt.
         */
        @Override
        public String shareTitle() {
            return ShareTradeDefaultsKt.getDefaultTitle(this);
        }

        @Override
        public String transIdASDT() {
            return ShareTradeDefaultsKt.getDefaultSubtitle(this);
        }

        @Override
        public int dlpValueASDT() {
            return ShareTradeDefaultsKt.getDefaultIndex(this);
        }

        @Override
        public int titleTypeASDT() {
            return ShareTradeDefaultsKt.getDefaultOrder(this);
        }

        /**
         * Fixed false, with no field behind it.
         */
        @Override
        public boolean isDlpASDT() {
            return false;
        }

        /**
         * These two come from helpers, not from fields of this bean.
         */
        @Override
        public boolean isSevenDayHidingShareASDT() {
            return ShareTradeDefaultsKt.isDefaultHidden(this);
        }

        @Override
        public boolean isFuturesASDT() {
            return ShareTradeDefaultsKt.isDefaultEnabled(this);
        }

        /**
         * Returns an empty string, never null.
         */
        @Override
        public String leverageMultipleASDT() {
            return "";
        }

        /**
         * Fixed false; the isShort field does not feed this method.
         */
        @Override
        public boolean isShortASDT() {
            return false;
        }

        /**
         * Converts the int id, so 700 yields "700" and an id that was never set yields "0", never
         * null.
         */
        @Override
        public String innerCodeASDT() {
            return String.valueOf(innerCode);
        }

        @Override
        public String marketASDT() {
            return market;
        }

        /**
         * tradeTimeASDT and isHistoryPositionASDT return constants: an empty string and false.
         */
        @Override
        public String tradeTimeASDT() {
            return "";
        }

        @Override
        public boolean isHistoryPositionASDT() {
            return false;
        }

    }
}
