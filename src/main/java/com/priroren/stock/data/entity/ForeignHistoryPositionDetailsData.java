/*
 * Holds one history position and presents it in two ways: as a list row of item type 1003, and as
 * an AbsShareDayTradeEntity whose ASDT methods read its fields. Most values, including prices,
 * quantities and flags, are Strings kept as the server sent them. The ASDT methods hand them over
 * without parsing, except isdlp and isshort, which are compared with "1". Four ASDT answers are
 * not stored here but computed by ShareTradeDefaultsKt from this object, and isHistoryPositionASDT
 * is fixed to true.
 */
package com.priroren.stock.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.quotes.model.AbsShareDayTradeEntity;
import com.priroren.stock.quotes.model.ShareTradeDefaultsKt;

import java.util.List;

/**
 * ForeignHistoryPositionDetailsData as the server sends it; the fields are named as in its JSON.
 */
public class ForeignHistoryPositionDetailsData implements MultiItemEntity, AbsShareDayTradeEntity {
    /** Set by the list: whether the row is the first or last of its list. */
    public boolean isFirstPosition;
    public boolean isLastPosition;
    private String available;
    private String avgBuyPrice;
    private String avgSellPrice;
    private String cleanDate;
    private String cost;
    private String detailedMarket;
    /**
     * setDetailsList stores the list passed in, not a copy, so later edits to that list show up
     * through getDetailsList.
     */
    private List<ForeignRecordDetailsData> detailsList;
    private String innerCode;
    private String isdlp;
    private String isshort;
    private String lastPrice;
    private String leverage;
    private String market;
    private String marketValue;
    private String openDate;
    private String posDay;
    private String position;
    private String profit;
    private String profitPercent;
    private String quantity;
    /**
     * This boolean is separate from the isshort String: isShort() returns this field, while
     * isShortASDT tests isshort, so the two answers can differ.
     */
    private boolean isShort;
    private String stockName;
    private String symbol;
    private String transID;
    private String updownFlag;

    public void setAvailable(String available) {
        this.available = available;
    }

    public String getAvgBuyPrice() {
        return avgBuyPrice;
    }

    public void setAvgBuyPrice(String avgBuyPrice) {
        this.avgBuyPrice = avgBuyPrice;
    }

    public String getAvgSellPrice() {
        return avgSellPrice;
    }

    public void setAvgSellPrice(String avgSellPrice) {
        this.avgSellPrice = avgSellPrice;
    }

    public String getCleanDate() {
        return cleanDate;
    }

    public void setCleanDate(String cleanDate) {
        this.cleanDate = cleanDate;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getDetailedMarket() {
        return detailedMarket;
    }

    public void setDetailedMarket(String detailedMarket) {
        this.detailedMarket = detailedMarket;
    }

    public void setDetailsList(List<ForeignRecordDetailsData> detailsList) {
        this.detailsList = detailsList;
    }

    public String getInnerCode() {
        return innerCode;
    }

    public void setInnerCode(String innerCode) {
        this.innerCode = innerCode;
    }

    public String getIsdlp() {
        return isdlp;
    }

    public void setIsdlp(String isdlp) {
        this.isdlp = isdlp;
    }

    public void setIsshort(String isshort) {
        this.isshort = isshort;
    }

    public void setLastPrice(String lastPrice) {
        this.lastPrice = lastPrice;
    }

    public String getLeverage() {
        return leverage;
    }

    public void setLeverage(String leverage) {
        this.leverage = leverage;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setMarketValue(String marketValue) {
        this.marketValue = marketValue;
    }

    public String getOpenDate() {
        return openDate;
    }

    public void setOpenDate(String openDate) {
        this.openDate = openDate;
    }

    public String getPosDay() {
        return posDay;
    }

    public void setPosDay(String posDay) {
        this.posDay = posDay;
    }

    public void setPosition(String position) {
        this.position = position;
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

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public boolean isShort() {
        return isShort;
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

    public String getTransID() {
        return transID;
    }

    public void setTransID(String transID) {
        this.transID = transID;
    }

    public void setUpdownFlag(String updownFlag) {
        this.updownFlag = updownFlag;
    }

    /**
     * Implements Serializable, unlike the enclosing class, so it can go through Java serialization
     * on its own.
     */
    public static class UserInfo implements java.io.Serializable {
        private String userID;
        private String userLogoUrl;
        private String userName;
        private String monthYield;
        private String winRatio;

        public String getUserID() {
            return userID;
        }

        public String getUserLogoUrl() {
            return userLogoUrl;
        }

        public String getUserName() {
            return userName;
        }

        public String getMonthYield() {
            return monthYield;
        }

        public String getWinRatio() {
            return winRatio;
        }
    }
    private int detailType;

    public void setDetailType(int detailType) {
        this.detailType = detailType;
    }
    /**
     * There is no setter for this field, so it is null unless the object is filled from JSON.
     */
    private UserInfo userInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public List<ForeignRecordDetailsData> getDetailsList() {
        return detailsList;
    }

    public String getMarketValue() {
        return marketValue;
    }

    public String getPosition() {
        return position;
    }

    public String getLastPrice() {
        return lastPrice;
    }

    public String getCost() {
        return cost;
    }

    public String getAvailable() {
        return available;
    }

    public String getQuantity() {
        return quantity;
    }

    /** A closed (history) position row of the lists: item type 1003. */
    @Override
    public int getItemType() {
        return 1003;
    }

    @Override
    public String stockCodeASDT() {
        // The interface's stock code is symbol; innerCode is reported separately by innerCodeASDT.
        return symbol;
    }

    @Override
    public String stockNameASDT() {
        return stockName;
    }

    @Override
    public String innerCodeASDT() {
        return innerCode;
    }

    @Override
    public boolean isDlpASDT() {
        // The literal is the receiver, so a null isdlp gives false instead of throwing, and any
        // value other than exactly "1" is false too.
        return "1".equals(isdlp);
    }

    @Override
    public boolean isSevenDayHidingShareASDT() {
        // Not stored here: the answer comes from ShareTradeDefaultsKt, which is given this whole
        // object.
        return ShareTradeDefaultsKt.isDefaultHidden(this);
    }

    @Override
    public boolean isFuturesASDT() {
        // Also computed by ShareTradeDefaultsKt from this object rather than read from a field.
        return ShareTradeDefaultsKt.isDefaultEnabled(this);
    }

    @Override
    public String marketASDT() {
        // market and leverage pass through unchanged; detailedMarket is not part of any interface
        // answer.
        return market;
    }

    @Override
    public String leverageMultipleASDT() {
        return leverage;
    }

    @Override
    public String costASDT() {
        // cost and lastPrice go out unparsed, so an empty or non-numeric value reaches the caller
        // as it is.
        return cost;
    }

    @Override
    public String currentPriceASDT() {
        // Reports lastPrice as the current price, in the String form the server sent.
        return lastPrice;
    }

    @Override
    public String transIdASDT() {
        return transID;
    }

    @Override
    public String tradeTimeASDT() {
        // The trade time reported through the interface is the clean date, not the open date.
        return cleanDate;
    }

    @Override
    public boolean isHistoryPositionASDT() {
        // Fixed: every instance of this class counts as a history position, whatever its fields
        // hold.
        return true;
    }

    @Override
    public boolean isShortASDT() {
        // Same rule as isDlpASDT: only the exact string "1" counts as short, so null, "0" or
        // "true" all give false.
        return "1".equals(isshort);
    }

    @Override
    public int titleTypeASDT() {
        // Like dlpValueASDT below, this is computed by ShareTradeDefaultsKt from this object.
        return ShareTradeDefaultsKt.getDefaultOrder(this);
    }

    @Override
    public int dlpValueASDT() {
        return ShareTradeDefaultsKt.getDefaultIndex(this);
    }

    @Override
    public String incomeASDT() {
        // profit and profitPercent are passed as Strings, so callers that need numbers must parse
        // them.
        return profit;
    }

    @Override
    public String incomeRateASDT() {
        return profitPercent;
    }
}
