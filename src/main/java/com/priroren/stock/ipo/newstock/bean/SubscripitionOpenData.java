/*
 * Holds a response with a code, a message and an int update value, alongside a data object. The
 * data object carries fundAccountId, isNewUser and tel, plus an ipoList of IpoListBean entries.
 * Every class is a mutable holder: setters keep values as given, getters return them, and nothing
 * is validated, copied or derived. Unset ints read as 0 and unset strings and lists as null, so
 * callers must handle a missing data or ipoList. Each IpoListBean reports view type 1000 to the
 * list adapter library, so every entry uses the same layout.
 */
package com.priroren.stock.ipo.newstock.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class SubscripitionOpenData {

    private int code;
    private DataBean data;
    private String message;
    /**
     * Separate from code; both are plain ints that default to 0, and neither is checked against
     * the other.
     */
    private int update;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the stored DataBean or null; no default object is created when none was set.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getUpdate() {
        return update;
    }

    public void setUpdate(int update) {
        this.update = update;
    }

    /**
     * Holds three scalar values next to the list. Its isNewUser is independent of the isNewUser
     * field on each IpoListBean, and nothing copies one into the other.
     */
    public static class DataBean {

        private int fundAccountId;
        private int isNewUser;
        private String tel;
        /**
         * Held and returned by reference; null until setIpoList runs.
         */
        private List<IpoListBean> ipoList;

        public int getFundAccountId() {
            return fundAccountId;
        }

        public void setFundAccountId(int fundAccountId) {
            this.fundAccountId = fundAccountId;
        }

        public int getIsNewUser() {
            return isNewUser;
        }

        public void setIsNewUser(int isNewUser) {
            this.isNewUser = isNewUser;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        /**
         * Returns the same list instance the setter stored, so mutating it changes this bean.
         */
        public List<IpoListBean> getIpoList() {
            return ipoList;
        }

        public void setIpoList(List<IpoListBean> ipoList) {
            this.ipoList = ipoList;
        }

        /**
         * One entry. Compared with SubscribeRecordTJZData.IpoListBean, beforeTradingStatus,
         * innerCode and ipoBuyLots are ints here, so values taken from one class need conversion
         * before they can fill the other.
         */
        public static class IpoListBean implements MultiItemEntity {

            private String anPanDate;
            private int beforeTradingStatus;
            private int buyStatus;
            private int canOperate;
            private String countdownText;
            private String detailMarket;
            private String endDate;
            /**
             * enterFee, ipoAmount, financeScale, issuePrice, ipoPrice and price all stay as text,
             * so any arithmetic on them needs parsing by the caller, with handling for null or
             * malformed values.
             */
            private String enterFee;
            private int enterLots;
            private String financeScale;
            private int innerCode;
            /**
             * An int that defaults to 0 when absent. mianYongText is a separate field, and nothing
             * here links the two.
             */
            private int isMianYong;
            private String ipoAmount;
            /**
             * ipoBuyLots, enterLots, ipoLots and lots are four separate ints with no consistency
             * enforced among them; each setter changes only its own field.
             */
            private int ipoBuyLots;
            private String ipoBuyTypeText;
            private String ipoDate;
            private int ipoLots;
            private String ipoPrice;
            private int ipoStatus;
            private int isNewUser;
            /**
             * Plain int with no meaning enforced here. Nothing in this class ties it to
             * maxLeverageText; each is set on its own.
             */
            private int isShowMaxLeverage;
            private String issuePrice;
            private int lots;
            private String market;
            private String marketCode;
            private String mianYongText;
            private String pdfUrl;
            private String publishDate;
            private String stockName;
            private String symbol;
            private int type;
            /**
             * A separate String from ipoPrice and issuePrice; none of the three is derived from
             * another.
             */
            private String price;
            private String oneHandRate;
            /**
             * lotsList and financeScaleList are each a single String rather than a collection, so
             * any splitting into items happens outside this class.
             */
            private String lotsList;
            private String financeScaleList;
            private String overPurchase;
            private String maxLeverageText;

            public String getAnPanDate() {
                return anPanDate;
            }

            public void setAnPanDate(String anPanDate) {
                this.anPanDate = anPanDate;
            }

            public int getBeforeTradingStatus() {
                return beforeTradingStatus;
            }

            public void setBeforeTradingStatus(int beforeTradingStatus) {
                this.beforeTradingStatus = beforeTradingStatus;
            }

            public int getBuyStatus() {
                return buyStatus;
            }

            public void setBuyStatus(int buyStatus) {
                this.buyStatus = buyStatus;
            }

            public int getCanOperate() {
                return canOperate;
            }

            public void setCanOperate(int canOperate) {
                this.canOperate = canOperate;
            }

            public String getCountdownText() {
                return countdownText;
            }

            public void setCountdownText(String countdownText) {
                this.countdownText = countdownText;
            }

            public String getDetailMarket() {
                return detailMarket;
            }

            public void setDetailMarket(String detailMarket) {
                this.detailMarket = detailMarket;
            }

            public String getEndDate() {
                return endDate;
            }

            public void setEndDate(String endDate) {
                this.endDate = endDate;
            }

            public String getEnterFee() {
                return enterFee;
            }

            public void setEnterFee(String enterFee) {
                this.enterFee = enterFee;
            }

            public int getEnterLots() {
                return enterLots;
            }

            public void setEnterLots(int enterLots) {
                this.enterLots = enterLots;
            }

            public String getFinanceScale() {
                return financeScale;
            }

            public void setFinanceScale(String financeScale) {
                this.financeScale = financeScale;
            }

            public int getInnerCode() {
                return innerCode;
            }

            public void setInnerCode(int innerCode) {
                this.innerCode = innerCode;
            }

            public int getIsMianYong() {
                return isMianYong;
            }

            public void setIsMianYong(int isMianYong) {
                this.isMianYong = isMianYong;
            }

            public String getIpoAmount() {
                return ipoAmount;
            }

            public void setIpoAmount(String ipoAmount) {
                this.ipoAmount = ipoAmount;
            }

            public int getIpoBuyLots() {
                return ipoBuyLots;
            }

            public void setIpoBuyLots(int ipoBuyLots) {
                this.ipoBuyLots = ipoBuyLots;
            }

            public String getIpoBuyTypeText() {
                return ipoBuyTypeText;
            }

            public void setIpoBuyTypeText(String ipoBuyTypeText) {
                this.ipoBuyTypeText = ipoBuyTypeText;
            }

            public String getIpoDate() {
                return ipoDate;
            }

            public void setIpoDate(String ipoDate) {
                this.ipoDate = ipoDate;
            }

            public int getIpoLots() {
                return ipoLots;
            }

            public void setIpoLots(int ipoLots) {
                this.ipoLots = ipoLots;
            }

            public String getIpoPrice() {
                return ipoPrice;
            }

            public void setIpoPrice(String ipoPrice) {
                this.ipoPrice = ipoPrice;
            }

            public int getIpoStatus() {
                return ipoStatus;
            }

            public void setIpoStatus(int ipoStatus) {
                this.ipoStatus = ipoStatus;
            }

            public int getIsNewUser() {
                return isNewUser;
            }

            public void setIsNewUser(int isNewUser) {
                this.isNewUser = isNewUser;
            }

            public int getIsShowMaxLeverage() {
                return isShowMaxLeverage;
            }

            public void setIsShowMaxLeverage(int isShowMaxLeverage) {
                this.isShowMaxLeverage = isShowMaxLeverage;
            }

            public String getIssuePrice() {
                return issuePrice;
            }

            public void setIssuePrice(String issuePrice) {
                this.issuePrice = issuePrice;
            }

            public int getLots() {
                return lots;
            }

            public void setLots(int lots) {
                this.lots = lots;
            }

            public String getMarket() {
                return market;
            }

            public void setMarket(String market) {
                this.market = market;
            }

            public String getMarketCode() {
                return marketCode;
            }

            public void setMarketCode(String marketCode) {
                this.marketCode = marketCode;
            }

            public String getMianYongText() {
                return mianYongText;
            }

            public void setMianYongText(String mianYongText) {
                this.mianYongText = mianYongText;
            }

            public String getPdfUrl() {
                return pdfUrl;
            }

            public void setPdfUrl(String pdfUrl) {
                this.pdfUrl = pdfUrl;
            }

            public String getPublishDate() {
                return publishDate;
            }

            public void setPublishDate(String publishDate) {
                this.publishDate = publishDate;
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

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getOneHandRate() {
                return oneHandRate;
            }

            public void setOneHandRate(String oneHandRate) {
                this.oneHandRate = oneHandRate;
            }

            public String getLotsList() {
                return lotsList;
            }

            public void setLotsList(String lotsList) {
                this.lotsList = lotsList;
            }

            public String getFinanceScaleList() {
                return financeScaleList;
            }

            public void setFinanceScaleList(String financeScaleList) {
                this.financeScaleList = financeScaleList;
            }

            public String getOverPurchase() {
                return overPurchase;
            }

            public void setOverPurchase(String overPurchase) {
                this.overPurchase = overPurchase;
            }

            public String getMaxLeverageText() {
                return maxLeverageText;
            }

            public void setMaxLeverageText(String maxLeverageText) {
                this.maxLeverageText = maxLeverageText;
            }

            /**
             * Constant 1000 for every entry, whatever its type, ipoStatus or buyStatus, so all
             * entries share one adapter view type.
             */
            @Override
            public int getItemType() {
                return 1000;
            }
        }


    }
}
