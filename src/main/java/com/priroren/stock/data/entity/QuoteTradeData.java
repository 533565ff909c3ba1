package com.priroren.stock.data.entity;

import com.google.gson.annotations.SerializedName;
import com.priroren.stock.quotes.model.AbsShareDayTradeEntity;
import com.priroren.stock.quotes.model.ShareTradeDefaultsKt;

import java.util.List;

public class QuoteTradeData {

    /**
     * 持仓数据
     */
    private List<PositionBean> position;
    /**
     * 委托数据
     */
    private List<CurrentCommissionEntity> order;
    /**
     * 成交数据
     */
    private List<CurrentCommissionEntity> finishOrder;
    /**
     * “买入”按钮状态
     */
    private String btnBuy;
    /**
     * “卖出”按钮状态
     */
    private String btnSell;

    public String getBtnbuy() {
        return getBtnBuy();
    }

    public String getBtnsell() {
        return getBtnSell();
    }

    public List<TradeDlpDataBean> getDlplist() {
        return getDlpList();
    }

    public String getBtnBuy() {
        return btnBuy;
    }

    public String getBtnSell() {
        return btnSell;
    }

    public List<TradeDlpDataBean> getDlpList() {
        return dlpList;
    }

    public List<CurrentCommissionEntity> getFinishOrder() {
        return finishOrder;
    }

    public List<CurrentCommissionEntity> getOrder() {
        return order;
    }

    public List<PositionBean> getPosition() {
        return position;
    }

    public ShareInfoBean getShareInfo() {
        return shareInfo;
    }

    public void setBtnBuy(String btnBuy) {
        this.btnBuy = btnBuy;
    }

    public void setBtnSell(String btnSell) {
        this.btnSell = btnSell;
    }

    public void setDlpList(List<TradeDlpDataBean> dlpList) {
        this.dlpList = dlpList;
    }

    public void setFinishOrder(List<CurrentCommissionEntity> finishOrder) {
        this.finishOrder = finishOrder;
    }

    public void setOrder(List<CurrentCommissionEntity> order) {
        this.order = order;
    }

    public void setPosition(List<PositionBean> position) {
        this.position = position;
    }

    public void setShareInfo(ShareInfoBean shareInfo) {
        this.shareInfo = shareInfo;
    }

    /**dlp合约数据*/
    private List<TradeDlpDataBean> dlpList;
    /**股票信息*/
    private ShareInfoBean shareInfo;

    public static class PositionBean implements AbsShareDayTradeEntity {
        /**
         * 股票名称
         */
        private String stockName;
        /**
         * 股票代码
         */
        private String symbol;
        /**
         * 股票内码
         */
        private int innerCode;
        /**
         * 市场代码
         */
        private String market;
        /**
         * 详情页面使用的市场代码
         */
        private String detailedMarket;
        /**
         * 持股总数
         */
        private String quantity;
        /**
         * 可用数量
         */
        private String available;
        /**
         * 持仓成本
         */
        private String cost;
        /**
         * 最新价格
         */
        private String lastPrice;
        /**
         * 市值
         */
        private String marketValue;
        /**
         * 盈亏
         */
        private String profit;
        /**
         * 盈亏百分比
         */
        private String profitPercent;
        /**
         * 是否做空（"1"为是）
         */
        @SerializedName(alternate = "isShort", value = "isshort")
        private String isshort;

        /**
         * 是否可以卖空
         */
        @SerializedName(alternate = "canShort", value = "canshort")
        private String canShort;

        /**
         * 交易编号
         */
        private int transID;

        public String getAvailable() {
            return available;
        }

        public String getCanShort() {
            return canShort;
        }

        public String getCost() {
            return cost;
        }

        public String getDetailedMarket() {
            return detailedMarket;
        }

        public int getInnerCode() {
            return innerCode;
        }

        public String getIsshort() {
            return isshort;
        }

        public String getLastPrice() {
            return lastPrice;
        }

        public String getMarket() {
            return market;
        }

        public String getMarketValue() {
            return marketValue;
        }

        public String getProfit() {
            return profit;
        }

        public String getProfitPercent() {
            return profitPercent;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getStockName() {
            return stockName;
        }

        public String getSymbol() {
            return symbol;
        }

        public int getTransID() {
            return transID;
        }

        public void setAvailable(String available) {
            this.available = available;
        }

        public void setCanShort(String canShort) {
            this.canShort = canShort;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }

        public void setDetailedMarket(String detailedMarket) {
            this.detailedMarket = detailedMarket;
        }

        public void setInnerCode(int innerCode) {
            this.innerCode = innerCode;
        }

        public void setIsshort(String isshort) {
            this.isshort = isshort;
        }

        public void setLastPrice(String lastPrice) {
            this.lastPrice = lastPrice;
        }

        public void setMarket(String market) {
            this.market = market;
        }

        public void setMarketValue(String marketValue) {
            this.marketValue = marketValue;
        }

        public void setProfit(String profit) {
            this.profit = profit;
        }

        public void setProfitPercent(String profitPercent) {
            this.profitPercent = profitPercent;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public void setStockName(String stockName) {
            this.stockName = stockName;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public void setTransID(int transID) {
            this.transID = transID;
        }

        @Override
        public String costASDT() {
            return cost;
        }

        @Override
        public String currentPriceASDT() {
            return lastPrice;
        }

        @Override
        public String incomeRateASDT() {
            return profitPercent;
        }

        @Override
        public String innerCodeASDT() {
            return String.valueOf(innerCode);
        }

        @Override
        public boolean isHistoryPositionASDT() { return false; }

        @Override
        public boolean isShortASDT() {
            return "1".equals(isshort);
        }

        @Override
        public String leverageMultipleASDT() { return null; }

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
            return ShareTradeDefaultsKt.dlpValueASDT(this);
        }

        @Override
        public String incomeASDT() {
            return ShareTradeDefaultsKt.incomeASDT(this);
        }

        @Override
        public boolean isDlpASDT() {
            return false;
        }

        @Override
        public boolean isFuturesASDT() {
            return ShareTradeDefaultsKt.isFuturesASDT(this);
        }

        @Override
        public boolean isSevenDayHidingShareASDT() {
            return ShareTradeDefaultsKt.isSevenDayHidingShareASDT(this);
        }

        @Override
        public String shareTitle() {
            return ShareTradeDefaultsKt.shareTitle(this);
        }

        @Override
        public int titleTypeASDT() {
            return ShareTradeDefaultsKt.titleTypeASDT(this);
        }

        @Override
        public String tradeTimeASDT() {
            return null;
        }

        @Override
        public String transIdASDT() {
            return ShareTradeDefaultsKt.transIdASDT(this);
        }
    }

    public static class DlplistBean implements AbsShareDayTradeEntity {
        /*股票名称*/
        private String stockName;
        /*股票代码*/
        private String stockCode;
        private String symbol;
        /*市场*/
        private String market;
        /*股票详情页市场参数*/
        private String detailedMarket;
        /*内码*/
        private int innerCode;

        /*收益*/
        private String profit;
        /*收益率*/
        private String profitPercent;
        /*最新价*/
        private String lastPrice;
        /*可用*/
        private String available;

        /*开仓价（持仓成本）*/
        private String OpenPrice;
        /*是否做空（"1"为是）*/
        private String isshort;

        /*持仓股数*/
        private String quantity;

        /*成本价*/
        private String cost;
        /*原始成本*/
        private String primecost;
        /*市值*/
        private String marketValue;

        /*实时盈亏价*/
        private String earnprice;
        /*实时盈亏率*/
        private String earnrate;
        /*涨跌幅*/
        private String updownrate;
        /*涨跌额*/
        private String updown;
        private String bsType;
        /*多空状态*/
        private String bsname;
        /*操作标签*/
        private String btntitleclose;
        /*下次触发价格*/
        private String lossprice;
        /*下次触发盈亏*/
        private String lossrate;
        private String DayOrderID;
        /*更新描述*/
        private String updatemsg;
        /*安全资金*/
        private String SureMoney;
        /*委托数量*/
        private int OpenOrdNo;
        //更新前止损率
        private double sourceLossRate;

        //止损价上限
        private String maxLossPrice;
        //价格步长
        private String priceStep;
        //止损下限
        private String minLossPrice;
        private String deadPriceTxt;

        private String deadPrice;
        private String countdown;//倒计时

        private String lossCloseOrdType;
        private String earnCloseOrdType;

        private String btntitlemodify;

        /**杠杆倍数*/
        private String Leverage;

        private List<ArrayValueSelectedData> clossLossRateList;

        private List<ArrayValueSelectedData> clossEarnRateList;//收益率列表


        public String getAvailable() {
            return available;
        }

        public String getCost() {
            return cost;
        }

        public String getCountdown() {
            return countdown;
        }

        public String getDayOrderID() {
            return DayOrderID;
        }

        public String getDetailedMarket() {
            return detailedMarket;
        }

        public int getInnerCode() {
            return innerCode;
        }

        public String getIsshort() {
            return isshort;
        }

        public String getLeverage() {
            return Leverage;
        }

        public String getLossCloseOrdType() {
            return lossCloseOrdType;
        }

        public String getLossprice() {
            return lossprice;
        }

        public String getLossrate() {
            return lossrate;
        }

        public String getMarket() {
            return market;
        }

        public String getMarketValue() {
            return marketValue;
        }

        public int getOpenOrdNo() {
            return OpenOrdNo;
        }

        public String getOpenPrice() {
            return OpenPrice;
        }

        public String getPriceStep() {
            return priceStep;
        }

        public String getPrimecost() {
            return primecost;
        }

        public String getProfit() {
            return profit;
        }

        public String getProfitPercent() {
            return profitPercent;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getSureMoney() {
            return SureMoney;
        }

        public String getUpdatemsg() {
            return updatemsg;
        }

        public String getUpdown() {
            return updown;
        }

        public String getUpdownrate() {
            return updownrate;
        }

        public List<ArrayValueSelectedData> getClossEarnRateList() {
            return clossEarnRateList;
        }

        public List<ArrayValueSelectedData> getClossLossRateList() {
            return clossLossRateList;
        }

        public String getBsType() {
            return bsType;
        }

        public String getBsname() {
            return bsname;
        }

        public String getBtntitleclose() {
            return btntitleclose;
        }

        public String getBtntitlemodify() {
            return btntitlemodify;
        }

        public String getEarnCloseOrdType() {
            return earnCloseOrdType;
        }

        public String getEarnprice() {
            return earnprice;
        }

        public String getEarnrate() {
            return earnrate;
        }

        public String getLastPrice() {
            return lastPrice;
        }

        public String getMaxLossPrice() {
            return maxLossPrice;
        }

        public String getMinLossPrice() {
            return minLossPrice;
        }

        public double getSourceLossRate() {
            return sourceLossRate;
        }

        public String getSymbol() {
            return symbol;
        }

        public String getDeadPrice() {
            return deadPrice;
        }

        public String getDeadPriceTxt() {
            return deadPriceTxt;
        }

        public String getStockCode() {
            return stockCode;
        }

        public String getStockName() {
            return stockName;
        }

        public void setAvailable(String available) {
            this.available = available;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }

        public void setCountdown(String countdown) {
            this.countdown = countdown;
        }

        public void setDayOrderID(String dayOrderID) {
            DayOrderID = dayOrderID;
        }

        public void setDetailedMarket(String detailedMarket) {
            this.detailedMarket = detailedMarket;
        }

        public void setInnerCode(int innerCode) {
            this.innerCode = innerCode;
        }

        public void setIsshort(String isshort) {
            this.isshort = isshort;
        }

        public void setLeverage(String leverage) {
            Leverage = leverage;
        }

        public void setLossCloseOrdType(String lossCloseOrdType) {
            this.lossCloseOrdType = lossCloseOrdType;
        }

        public void setLossprice(String lossprice) {
            this.lossprice = lossprice;
        }

        public void setLossrate(String lossrate) {
            this.lossrate = lossrate;
        }

        public void setMarket(String market) {
            this.market = market;
        }

        public void setMarketValue(String marketValue) {
            this.marketValue = marketValue;
        }

        public void setOpenOrdNo(int openOrdNo) {
            OpenOrdNo = openOrdNo;
        }

        public void setOpenPrice(String openPrice) {
            OpenPrice = openPrice;
        }

        public void setPriceStep(String priceStep) {
            this.priceStep = priceStep;
        }

        public void setPrimecost(String primecost) {
            this.primecost = primecost;
        }

        public void setProfit(String profit) {
            this.profit = profit;
        }

        public void setProfitPercent(String profitPercent) {
            this.profitPercent = profitPercent;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public void setSureMoney(String sureMoney) {
            SureMoney = sureMoney;
        }

        public void setUpdatemsg(String updatemsg) {
            this.updatemsg = updatemsg;
        }

        public void setUpdown(String updown) {
            this.updown = updown;
        }

        public void setUpdownrate(String updownrate) {
            this.updownrate = updownrate;
        }

        public void setClossEarnRateList(List<ArrayValueSelectedData> clossEarnRateList) {
            this.clossEarnRateList = clossEarnRateList;
        }

        public void setClossLossRateList(List<ArrayValueSelectedData> clossLossRateList) {
            this.clossLossRateList = clossLossRateList;
        }

        public void setBsType(String bsType) {
            this.bsType = bsType;
        }

        public void setBsname(String bsname) {
            this.bsname = bsname;
        }

        public void setBtntitleclose(String btntitleclose) {
            this.btntitleclose = btntitleclose;
        }

        public void setBtntitlemodify(String btntitlemodify) {
            this.btntitlemodify = btntitlemodify;
        }

        public void setEarnCloseOrdType(String earnCloseOrdType) {
            this.earnCloseOrdType = earnCloseOrdType;
        }

        public void setEarnprice(String earnprice) {
            this.earnprice = earnprice;
        }

        public void setEarnrate(String earnrate) {
            this.earnrate = earnrate;
        }

        public void setLastPrice(String lastPrice) {
            this.lastPrice = lastPrice;
        }

        public void setMaxLossPrice(String maxLossPrice) {
            this.maxLossPrice = maxLossPrice;
        }

        public void setMinLossPrice(String minLossPrice) {
            this.minLossPrice = minLossPrice;
        }

        public void setSourceLossRate(double sourceLossRate) {
            this.sourceLossRate = sourceLossRate;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public void setStockCode(String stockCode) {
            this.stockCode = stockCode;
        }

        public void setDeadPrice(String deadPrice) {
            this.deadPrice = deadPrice;
        }

        public void setDeadPriceTxt(String deadPriceTxt) {
            this.deadPriceTxt = deadPriceTxt;
        }

        public void setStockName(String stockName) {
            this.stockName = stockName;
        }

        @Override
        public String costASDT() {
            return OpenPrice;
        }

        @Override
        public String currentPriceASDT() {
            return lastPrice;
        }

        @Override
        public String incomeRateASDT() {
            return profitPercent;
        }

        @Override
        public String innerCodeASDT() {
            return String.valueOf(innerCode);
        }

        @Override
        public boolean isHistoryPositionASDT() {
            return false;
        }

        @Override
        public boolean isShortASDT() {
            return "1".equals(isshort);
        }

        @Override
        public String leverageMultipleASDT() {
            return Leverage;
        }

        @Override
        public String marketASDT() {
            return market;
        }

        @Override
        public String stockCodeASDT() {
            return stockCode;
        }

        @Override
        public String stockNameASDT() {
            return stockName;
        }

        @Override
        public int dlpValueASDT() {
            return ShareTradeDefaultsKt.dlpValueASDT(this);
        }

        @Override
        public String incomeASDT() {
            return ShareTradeDefaultsKt.incomeASDT(this);
        }

        @Override
        public boolean isDlpASDT() {
            return true;
        }

        @Override
        public boolean isFuturesASDT() {
            return ShareTradeDefaultsKt.isFuturesASDT(this);
        }

        @Override
        public boolean isSevenDayHidingShareASDT() {
            return ShareTradeDefaultsKt.isSevenDayHidingShareASDT(this);
        }

        @Override
        public String shareTitle() {
            return ShareTradeDefaultsKt.shareTitle(this);
        }

        @Override
        public int titleTypeASDT() {
            return ShareTradeDefaultsKt.titleTypeASDT(this);
        }

        @Override
        public String tradeTimeASDT() {
            return null;
        }

        @Override
        public String transIdASDT() {
            return ShareTradeDefaultsKt.transIdASDT(this);
        }
    }
}
