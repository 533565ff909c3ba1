/*
 * Holds one holdings-list response: a code, a message and a list of DataBean rows. Each DataBean
 * has two kinds of readers. PositionListAdapter uses its plain getters, while its
 * AbsShareDayTradeEntity methods expose the same fields under that interface's names, such as cost
 * as costASDT and symbol as stockCodeASDT. Several of those answers are delegated to
 * ShareTradeDefaultsKt. Fields keep whatever the setters stored, with no validation.
 */
package com.priroren.stock.fragment.trade.tjzaccount.stocklist.hs.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.quotes.model.AbsShareDayTradeEntity;
import com.priroren.stock.quotes.model.ShareTradeDefaultsKt;

import java.io.Serializable;
import java.util.List;

public class TjzHSPositionBean {
    private int code;
    private List<DataBean> data;
    private String message;

    /**
     * Every field is a primitive or a String, so a whole row can be serialized without extra
     * handling.
     */
    public static class DataBean implements Serializable, MultiItemEntity, AbsShareDayTradeEntity {
        /**
         * available, canShort, isShort and quantity are ints, so unset values read as 0 and are
         * shown as "0" in the list.
         */
        private int available;
        /**
         * canShort and isShort are only ever compared with 1. Any other value counts as false.
         */
        private int canShort;
        /**
         * Returned unchanged by both getCost and costASDT.
         */
        private String cost;
        private String detailMarket;
        /**
         * Stored as an int. innerCodeASDT turns it into text, so an unset code becomes "0".
         */
        private int innerCode;
        private int isShort;
        private String market;
        /**
         * marketValue, profit and profitPercent are strings. The adapter removes "+" and "%" from
         * profit and profitPercent before parsing, so "+3.2%" becomes 3.2.
         */
        private String marketValue;
        private String nowPrice;
        private String profit;
        private String profitPercent;
        private int quantity;
        private String stockName;
        private String symbol;

        @Override // com.priroren.stock.quotes.model.AbsShareDayTradeEntity
        public String costASDT() {
            return this.cost;
        }

        @Override // com.priroren.stock.quotes.model.AbsShareDayTradeEntity
        public String currentPriceASDT() {
            return this.nowPrice;
        }

        /**
         * The result comes from ShareTradeDefaultsKt with this row as argument; no field of the
         * row is read here.
         */
        @Override // com.priroren.stock.quotes.model.AbsShareDayTradeEntity
        public int dlpValueASDT() {
            return ShareTradeDefaultsKt.getDefaultIndex(this);
        }

        public int getAvailable() {
            return this.available;
        }

        public int getCanShort() {
            return this.canShort;
        }

        public String getCost() {
            return this.cost;
        }

        public String getDetailMarket() {
            return this.detailMarket;
        }

        public int getInnerCode() {
            return this.innerCode;
        }

        public int getIsShort() {
            return this.isShort;
        }

        /**
         * Always 0, so under a multi-type adapter every position row maps to the same view type.
         */
        @Override // com.chad.library.adapter.base.entity.MultiItemEntity
        public int getItemType() {
            return 0;
        }

        public String getMarket() {
            return this.market;
        }

        public String getMarketValue() {
            return this.marketValue;
        }

        public String getNowPrice() {
            return this.nowPrice;
        }

        public String getProfit() {
            return this.profit;
        }

        public String getProfitPercent() {
            return this.profitPercent;
        }

        public int getQuantity() {
            return this.quantity;
        }

        public String getStockName() {
            return this.stockName;
        }

        public String getSymbol() {
            return this.symbol;
        }

        @Override // com.priroren.stock.quotes.model.AbsShareDayTradeEntity
        public String incomeASDT() {
            // Income comes from the profit field;
            // profitPercent backs incomeRateASDT instead.
            return this.profit;
        }

        @Override // com.priroren.stock.quotes.model.AbsShareDayTradeEntity
        public String incomeRateASDT() {
            return this.profitPercent;
        }

        @Override // com.priroren.stock.quotes.model.AbsShareDayTradeEntity
        public String innerCodeASDT() {
            // String.valueOf on an int never returns null.
            return String.valueOf(this.innerCode);
        }

        /**
         * Fixed to false for every row, as is isHistoryPositionASDT below. Neither depends on any
         * field.
         */
        @Override // com.priroren.stock.quotes.model.AbsShareDayTradeEntity
        public boolean isDlpASDT() {
            return false;
        }

        @Override // com.priroren.stock.quotes.model.AbsShareDayTradeEntity
        public boolean isFuturesASDT() {
            return ShareTradeDefaultsKt.isDefaultEnabled(this);
        }

        @Override // com.priroren.stock.quotes.model.AbsShareDayTradeEntity
        public boolean isHistoryPositionASDT() {
            return false;
        }

        @Override // com.priroren.stock.quotes.model.AbsShareDayTradeEntity
        public boolean isSevenDayHidingShareASDT() {
            return ShareTradeDefaultsKt.isDefaultHidden(this);
        }

        @Override // com.priroren.stock.quotes.model.AbsShareDayTradeEntity
        public boolean isShortASDT() {
            // True only when isShort is exactly 1, the same test PositionListAdapter uses to pick
            // its close label.
            return 1 == this.isShort;
        }

        @Override // com.priroren.stock.quotes.model.AbsShareDayTradeEntity
        public String leverageMultipleASDT() {
            // An empty string rather than null for every row, as tradeTimeASDT also returns.
            return "";
        }

        @Override // com.priroren.stock.quotes.model.AbsShareDayTradeEntity
        public String marketASDT() {
            return this.market;
        }

        @Override // com.priroren.stock.quotes.model.AbsShareDayTradeEntity
        public String shareTitle() {
            // The title comes from ShareTradeDefaultsKt rather than stockName; stockNameASDT
            // returns the name itself.
            return ShareTradeDefaultsKt.getDefaultTitle(this);
        }

        @Override // com.priroren.stock.quotes.model.AbsShareDayTradeEntity
        public String stockCodeASDT() {
            return this.symbol;
        }

        @Override // com.priroren.stock.quotes.model.AbsShareDayTradeEntity
        public String stockNameASDT() {
            return this.stockName;
        }

        @Override // com.priroren.stock.quotes.model.AbsShareDayTradeEntity
        public int titleTypeASDT() {
            // Like dlpValueASDT, this int is supplied by ShareTradeDefaultsKt and not stored on
            // the row.
            return ShareTradeDefaultsKt.getDefaultOrder(this);
        }

        @Override // com.priroren.stock.quotes.model.AbsShareDayTradeEntity
        public String tradeTimeASDT() {
            return "";
        }

        @Override // com.priroren.stock.quotes.model.AbsShareDayTradeEntity
        public String transIdASDT() {
            // Returns ShareTradeDefaultsKt's subtitle for this row, not a value stored in a field.
            return ShareTradeDefaultsKt.getDefaultSubtitle(this);
        }

        public void setAvailable(int available) {
            this.available = available;
        }

        public void setCanShort(int canShort) {
            this.canShort = canShort;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }

        public void setDetailMarket(String detailMarket) {
            this.detailMarket = detailMarket;
        }

        public void setInnerCode(int innerCode) {
            this.innerCode = innerCode;
        }

        public void setIsShort(int isShort) {
            this.isShort = isShort;
        }

        public void setMarket(String market) {
            this.market = market;
        }

        public void setMarketValue(String marketValue) {
            this.marketValue = marketValue;
        }

        public void setNowPrice(String nowPrice) {
            this.nowPrice = nowPrice;
        }

        public void setProfit(String profit) {
            this.profit = profit;
        }

        public void setProfitPercent(String profitPercent) {
            this.profitPercent = profitPercent;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setStockName(String stockName) {
            this.stockName = stockName;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }
    }

    public int getCode() {
        return this.code;
    }

    public List<DataBean> getData() {
        return this.data;
    }

    public String getMessage() {
        return this.message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Keeps the caller's list reference. getData returns that same list, or null if none was set.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
