/*
 * Holds a holdings-list response: an int code, a message and a list of position rows. Each
 * DataBean is a list item of a single type, since getItemType returns 0, and also an
 * AbsShareDayTradeEntity whose overridden methods map the row onto that interface. Some of those
 * methods return a stored field directly or after a small conversion, seven pass this to
 * ShareTradeDefaultsKt, and four return a fixed false or empty string. TjzUSPositionAdapter reads
 * the same fields for each row, and because the row holds only primitives and Strings, Java
 * serialization covers all of it.
 */
package com.priroren.stock.fragment.trade.tjzaccount.stocklist.us.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.quotes.model.AbsShareDayTradeEntity;
import com.priroren.stock.quotes.model.ShareTradeDefaultsKt;

import java.io.Serializable;
import java.util.List;

public class TjzUSPositionBean {

    private int code;
    private String message;
    /**
     * May be null; getData hands out the stored list itself.
     */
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

    public static class DataBean implements Serializable, MultiItemEntity, AbsShareDayTradeEntity {

        /**
         * Shown by the adapter in the available-amount view; as an int it reads 0 when unset.
         */
        private int available;
        /**
         * Only the value 1 has an effect: the adapter compares it with 1, together with isShort.
         */
        private int canShort;
        /**
         * Cost as text; the adapter appends it to "", and costASDT returns it unchanged.
         */
        private String cost;
        private String detailMarket;
        private int innerCode;
        /**
         * Only 1 counts as short, both in isShortASDT and in the adapter.
         */
        private int isShort;
        private String market;
        /**
         * Passed to StockQuoteFormatter.dashIfEmpty by the adapter before display.
         */
        private String marketValue;
        /**
         * Current price as text; the adapter takes both its shown value and its colour from this
         * string, and currentPriceASDT returns it unchanged.
         */
        private String nowPrice;
        private double PreClosePx;
        private String priceShow;
        /**
         * Text that may carry a leading "+"; the adapter removes "+" and "%" before parsing it for
         * colour.
         */
        private String profit;
        /**
         * Returned unchanged by incomeRateASDT.
         */
        private String profitPercent;
        private int quantity;
        private String stockName;
        /**
         * Returned by stockCodeASDT.
         */
        private String symbol;
        private String totalValue;
        /**
         * Not used by getItemType, which returns 0 whatever this holds.
         */
        private int type;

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

        public String getDetailMarket() {
            return detailMarket;
        }

        public void setDetailMarket(String detailMarket) {
            this.detailMarket = detailMarket;
        }

        public int getInnerCode() {
            return innerCode;
        }

        public void setInnerCode(int innerCode) {
            this.innerCode = innerCode;
        }

        public int getIsShort() {
            return isShort;
        }

        public void setIsShort(int isShort) {
            this.isShort = isShort;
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

        public String getPriceShow() {
            return priceShow;
        }

        public void setPriceShow(String priceShow) {
            this.priceShow = priceShow;
        }

        public String getProfit() {
            return profit;
        }

        public void setProfit(String profit) {
            this.profit = profit;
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

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public int getItemType() {
            return 0;
        }

        @Override
        public String costASDT() {
            return cost;
        }

        @Override
        public String currentPriceASDT() {
            return nowPrice;
        }

        @Override
        public String incomeRateASDT() {
            return profitPercent;
        }

        @Override
        public String innerCodeASDT() {
            // The int code as text, so an unset value gives "0", never null.
            return String.valueOf(innerCode);
        }

        @Override
        public boolean isShortASDT() {
            return 1 == isShort;
        }

        @Override
        public String marketASDT() {
            return market;
        }

        @Override
        public String stockCodeASDT() {
            return symbol;
        }

        @Override
        public String stockNameASDT() {
            return stockName;
        }

        @Override
        public int dlpValueASDT() {
            // The result comes entirely from ShareTradeDefaultsKt, given this row.
            return ShareTradeDefaultsKt.getDefaultIndex(this);
        }

        @Override
        public String incomeASDT() {
            return ShareTradeDefaultsKt.getDefaultLabel(this);
        }

        @Override
        public boolean isDlpASDT() {
            // Fixed false for every row, just as leverageMultipleASDT and tradeTimeASDT always
            // give empty strings.
            return false;
        }

        @Override
        public boolean isFuturesASDT() {
            return ShareTradeDefaultsKt.isDefaultEnabled(this);
        }

        @Override
        public boolean isHistoryPositionASDT() {
            // Fixed false, so these rows are never reported as history positions.
            return false;
        }

        @Override
        public boolean isSevenDayHidingShareASDT() {
            return ShareTradeDefaultsKt.isDefaultHidden(this);
        }

        @Override
        public String leverageMultipleASDT() {
            return "";
        }

        @Override
        public String shareTitle() {
            // The title, and the label, order and subtitle values around it, come from
            // ShareTradeDefaultsKt rather than from stored fields.
            return ShareTradeDefaultsKt.getDefaultTitle(this);
        }

        @Override
        public int titleTypeASDT() {
            return ShareTradeDefaultsKt.getDefaultOrder(this);
        }

        @Override
        public String tradeTimeASDT() {
            return "";
        }

        @Override
        public String transIdASDT() {
            return ShareTradeDefaultsKt.getDefaultSubtitle(this);
        }

    }
}
