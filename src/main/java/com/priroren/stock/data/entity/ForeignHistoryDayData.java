/*
 * Holds history day-trade orders on top of TradeForeignBasicData: a list of order beans, a list of
 * earnings-rate strings, two error texts, an account number, a pack type and a version. Each
 * HisorderlistBean adapts its raw fields to the AbsShareDayTradeEntity interface. Every ASDT
 * method either returns one stored field or delegates to a function in the Kotlin helper
 * ShareTradeDefaultsKt. The bean also implements MultiItemEntity, so a multi-type list adapter can
 * place it by item type 123. It reports itself as a history position and as a DLP item
 * unconditionally.
 */
package com.priroren.stock.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.quotes.model.AbsShareDayTradeEntity;
import com.priroren.stock.quotes.model.ShareTradeDefaultsKt;

import java.util.List;

public class ForeignHistoryDayData extends TradeForeignBasicData {

    private List<String> clossEarnRateList;
    private String dlperror;
    private String dlphiserror;
    private int fundAccount;
    private List<HisorderlistBean> hisorderlist;
    private int packType;
    private int version;

    public List<String> getClossEarnRateList() {
        return clossEarnRateList;
    }

    public String getDlperror() {
        return dlperror;
    }

    public String getDlphiserror() {
        return dlphiserror;
    }

    public int getFundAccount() {
        return fundAccount;
    }

    public List<HisorderlistBean> getHisorderlist() {
        return hisorderlist;
    }

    public int getPackType() {
        return packType;
    }

    public int getVersion() {
        return version;
    }

    public void setClossEarnRateList(List<String> clossEarnRateList) {
        this.clossEarnRateList = clossEarnRateList;
    }

    public void setDlperror(String dlperror) {
        this.dlperror = dlperror;
    }

    public void setDlphiserror(String dlphiserror) {
        this.dlphiserror = dlphiserror;
    }

    public void setFundAccount(int fundAccount) {
        this.fundAccount = fundAccount;
    }

    public void setHisorderlist(List<HisorderlistBean> hisorderlist) {
        this.hisorderlist = hisorderlist;
    }

    public void setPackType(int packType) {
        this.packType = packType;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * This bean implements both the share-trade entity contract and MultiItemEntity. Unlike the
     * bean in ForeignHistoryDetailsDayData, it maps marketASDT to detailedMarket and incomeASDT
     * directly to updown.
     */
    public static class HisorderlistBean implements AbsShareDayTradeEntity, MultiItemEntity {

        /**
         * Capitalized fields such as CloseOrdNo are assigned in their setters without this.,
         * because the lower-case parameter names do not shadow them.
         */
        private int CloseOrdNo;
        private String ClosePrice;
        private int DayOrderID;
        private String Leverage;

        private String detailedMarket;

        private int OpenOrdNo;

        private int innerCode;
        private int isshort;  //多空
        private String keeptime;
        private String OpenPrice;

        private String stockCode;
        private String stockName;
        private String SureMoney;               // 购买金额
        private String TradeDate;
        private String market;
        private String updown;
        private String updownrate;

        /**
         * Cost is the opening price and the current price is the closing price; both are returned
         * as the stored strings without parsing.
         */
        @Override
        public String costASDT() {
            return OpenPrice;
        }

        @Override
        public String currentPriceASDT() {
            return ClosePrice;
        }

        /**
         * The value comes from ShareTradeDefaultsKt.getDefaultIndex applied to this bean, not from
         * any field declared here.
         */
        @Override
        public int dlpValueASDT() {
            return ShareTradeDefaultsKt.getDefaultIndex(this);
        }

        public int getCloseOrdNo() {
            return CloseOrdNo;
        }

        public String getClosePrice() {
            return ClosePrice;
        }

        public int getDayOrderID() {
            return DayOrderID;
        }

        public String getDetailedMarket() {
            return detailedMarket;
        }

        public int getInnerCode() {
            return innerCode;
        }

        public int getIsshort() {
            return isshort;
        }

        public String getKeeptime() {
            return keeptime;
        }

        public String getLeverage() {
            return Leverage;
        }

        public String getMarket() {
            return market;
        }

        public int getOpenOrdNo() {
            return OpenOrdNo;
        }

        public String getOpenPrice() {
            return OpenPrice;
        }

        public String getStockCode() {
            return stockCode;
        }

        public String getStockName() {
            return stockName;
        }

        public String getSureMoney() {
            return SureMoney;
        }

        public String getTradeDate() {
            return TradeDate;
        }

        public String getUpdown() {
            return updown;
        }

        public String getUpdownrate() {
            return updownrate;
        }

        /**
         * Income is the raw updown string. The details bean gets its income from
         * ShareTradeDefaultsKt.getDefaultLabel instead.
         */
        @Override
        public String incomeASDT() {
            return updown;
        }

        @Override
        public String incomeRateASDT() {
            return getUpdownrate();
        }

        /**
         * String.valueOf on the int field gives "0" when innerCode was never set, never null.
         */
        @Override
        public String innerCodeASDT() {
            return String.valueOf(getInnerCode());
        }

        @Override
        public String stockCodeASDT() {
            return stockCode;
        }

        @Override
        public String stockNameASDT() {
            return getStockName();
        }

        /**
         * This returns detailedMarket rather than market, so the market field is reachable only
         * through getMarket.
         */
        @Override
        public String marketASDT() {
            return detailedMarket;
        }

        /**
         * Only the value 1 means short. 0, which is the default, and any other number both read as
         * not short.
         */
        @Override
        public boolean isShortASDT() {
            return 1 == isshort;
        }

        @Override
        public String leverageMultipleASDT() {
            return getLeverage();
        }

        @Override
        public boolean isFuturesASDT() {
            return ShareTradeDefaultsKt.isDefaultEnabled(this);
        }

        @Override
        public int titleTypeASDT() {
            return ShareTradeDefaultsKt.getDefaultOrder(this);
        }

        /**
         * Trade time is taken from keeptime, not TradeDate.
         */
        @Override
        public String tradeTimeASDT() {
            return getKeeptime();
        }

        @Override
        public String transIdASDT() {
            return ShareTradeDefaultsKt.getDefaultSubtitle(this);
        }

        @Override
        public String shareTitle() {
            return ShareTradeDefaultsKt.getDefaultTitle(this);
        }

        /**
         * Every instance returns the fixed view type 123, so a multi-type adapter puts all these
         * beans in the same layout slot. Any other entity that returns 123 would share that slot.
         */
        @Override
        public int getItemType() {
            return 123;
        }

        /**
         * This always returns true, so every bean of this class counts as a history position;
         * isDlpASDT below is likewise constant true.
         */
        @Override
        public boolean isHistoryPositionASDT() {
            return true;
        }

        /**
         * The hidden state is computed by ShareTradeDefaultsKt.isDefaultHidden from this bean and
         * is not stored in any field.
         */
        @Override
        public boolean isSevenDayHidingShareASDT() {
            return ShareTradeDefaultsKt.isDefaultHidden(this);
        }

        @Override
        public boolean isDlpASDT() {
            return true;
        }

        public void setCloseOrdNo(int closeOrdNo) {
            CloseOrdNo = closeOrdNo;
        }

        public void setClosePrice(String closePrice) {
            ClosePrice = closePrice;
        }

        public void setDayOrderID(int dayOrderID) {
            DayOrderID = dayOrderID;
        }

        public void setDetailedMarket(String detailedMarket) {
            this.detailedMarket = detailedMarket;
        }

        public void setInnerCode(int innerCode) {
            this.innerCode = innerCode;
        }

        public void setIsshort(int isshort) {
            this.isshort = isshort;
        }

        public void setKeeptime(String keeptime) {
            this.keeptime = keeptime;
        }

        public void setLeverage(String leverage) {
            Leverage = leverage;
        }

        public void setMarket(String market) {
            this.market = market;
        }

        public void setOpenOrdNo(int openOrdNo) {
            OpenOrdNo = openOrdNo;
        }

        public void setOpenPrice(String openPrice) {
            OpenPrice = openPrice;
        }

        public void setStockCode(String stockCode) {
            this.stockCode = stockCode;
        }

        public void setStockName(String stockName) {
            this.stockName = stockName;
        }

        public void setSureMoney(String sureMoney) {
            SureMoney = sureMoney;
        }

        public void setTradeDate(String tradeDate) {
            TradeDate = tradeDate;
        }

        public void setUpdown(String updown) {
            this.updown = updown;
        }

        public void setUpdownrate(String updownrate) {
            this.updownrate = updownrate;
        }

    }
}
