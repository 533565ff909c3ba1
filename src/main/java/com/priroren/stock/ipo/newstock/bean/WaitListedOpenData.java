/*
 * Holds a response with a code, a message, an update number and one DataBean payload. DataBean
 * pairs account-level values (fund account id, new-user flag, tel) with a list of IpoListBean
 * entries. Each IpoListBean describes one offering with listing, price, lot, financing, status and
 * document fields, and implements MultiItemEntity with a fixed item type for a
 * BaseRecyclerViewAdapterHelper multi-type adapter. All members are plain fields with getters and
 * setters, so nothing is validated or derived and values come back exactly as set. isNewUser
 * appears both in DataBean and in each IpoListBean, and the copies are stored separately.
 */
package com.priroren.stock.ipo.newstock.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class WaitListedOpenData {

    /**
     * Primitive envelope fields read 0 until set. The envelope matches ToBuyIPOData's, with one
     * object payload rather than a list.
     */
    private int code;
    /**
     * This is null until set, so check getData() before reaching the list.
     */
    private DataBean data;
    private String message;
    private int update;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getUpdate() {
        return update;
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

    public void setUpdate(int update) {
        this.update = update;
    }

    public static class DataBean {

        /**
         * These account-level values sit beside every entry in ipoList. Each entry also carries
         * its own isNewUser, and nothing here keeps the two in step.
         */
        private int fundAccountId;
        private int isNewUser;
        private String tel;
        /**
         * This list is returned by reference and is null until set, so callers should check for
         * null before checking for an empty list.
         */
        private List<IpoListBean> ipoList;

        public int getFundAccountId() {
            return fundAccountId;
        }

        public int getIsNewUser() {
            return isNewUser;
        }

        public String getTel() {
            return tel;
        }

        public List<IpoListBean> getIpoList() {
            return ipoList;
        }

        public void setFundAccountId(int fundAccountId) {
            this.fundAccountId = fundAccountId;
        }

        public void setIsNewUser(int isNewUser) {
            this.isNewUser = isNewUser;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public void setIpoList(List<IpoListBean> ipoList) {
            this.ipoList = ipoList;
        }

        /**
         * One offering row. Its fields are declared in several blocks between the methods, which
         * Java allows, so read the whole class when looking for a field.
         */
        public static class IpoListBean implements MultiItemEntity {

            /**
             * Item type 1000 is the same value as WaitListedData.DataBean, so an adapter fed both
             * kinds would render them with one layout.
             */
            public static final int SUB_ITEM = 1000;

            /**
             * beforeTradingStatus, innerCode and isAnPanDate are ints that read 0 when unset.
             */
            private int beforeTradingStatus;
            private String detailMarket;
            private int innerCode;
            private String market;
            /**
             * marketCode is stored apart from market and detailMarket; nothing here derives one
             * from another.
             */
            private String marketCode;
            private String stockName;
            private String symbol;
            private String anPanDate;
            /**
             * isAnPanDate is kept separately from anPanDate and nothing links them, so code should
             * read both rather than infer one from the other.
             */
            private int isAnPanDate;

            public String getAnPanDate() {
                return anPanDate;
            }

            public void setAnPanDate(String anPanDate) {
                this.anPanDate = anPanDate;
            }

            public int getIsAnPanDate() {
                return isAnPanDate;
            }

            public void setIsAnPanDate(int isAnPanDate) {
                this.isAnPanDate = isAnPanDate;
            }

            /**
             * lots is declared further down with the other offering fields; this accessor pair
             * only reads and writes it.
             */
            public int getLots() {
                return lots;
            }

            public void setLots(int lots) {
                this.lots = lots;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getSymbol() {
                return symbol;
            }

            public void setSymbol(String symbol) {
                this.symbol = symbol;
            }

            /**
             * Several lot counts sit side by side (lots, enterLots, ipoBuyLots, ipoLots), as do
             * several prices (price, ipoPrice, issuePrice). Each has its own accessor pair, and
             * none is computed from another.
             */
            private int lots;
            private String price;
            private String ipoPrice;
            /**
             * Money and rate values are strings, so arithmetic needs parsing, which throws on null
             * or non-numeric text.
             */
            private String enterFee;
            private int enterLots;
            private String issuePrice;
            private String ipoDate;
            private String ipoAmount;
            private String oneHandRate;
            private String ipoBuyTypeText;
            private String financeScale;
            private String financeScaleList;
            /**
             * lotsList and financeScaleList are single strings, not List values, so callers must
             * split them.
             */
            private String lotsList;
            private String endDate;
            private int isNewUser;
            /**
             * buyStatus, type, isMianYong and isShowMaxLeverage are int codes that read 0 when
             * unset; their meanings live in the code that reads them.
             */
            private int buyStatus;
            private int type;
            private int isMianYong;
            /**
             * mianYongText is held apart from isMianYong, and maxLeverageText apart from
             * isShowMaxLeverage, so each flag and its text are set independently.
             */
            private String mianYongText;
            private int ipoBuyLots;
            private int ipoLots;
            private int isShowMaxLeverage;

            public int getIsShowMaxLeverage() {
                return isShowMaxLeverage;
            }

            public void setIsShowMaxLeverage(int isShowMaxLeverage) {
                this.isShowMaxLeverage = isShowMaxLeverage;
            }

            /**
             * Reads maxLeverageText, which is declared just below this pair of methods.
             */
            public String getMaxLeverageText() {
                return maxLeverageText;
            }

            public void setMaxLeverageText(String maxLeverageText) {
                this.maxLeverageText = maxLeverageText;
            }

            /**
             * pdfUrl and publishDate are plain strings with no format checks.
             */
            private String maxLeverageText;
            private String overPurchase;
            private String pdfUrl;
            private String publishDate;

            public String getIpoPrice() {
                return ipoPrice;
            }

            public void setIpoPrice(String ipoPrice) {
                this.ipoPrice = ipoPrice;
            }

            public int getIpoLots() {
                return ipoLots;
            }

            public void setIpoLots(int ipoLots) {
                this.ipoLots = ipoLots;
            }

            public int getBuyStatus() {
                return buyStatus;
            }

            public void setBuyStatus(int buyStatus) {
                this.buyStatus = buyStatus;
            }

            public int getBeforeTradingStatus() {
                return beforeTradingStatus;
            }

            public void setBeforeTradingStatus(int beforeTradingStatus) {
                this.beforeTradingStatus = beforeTradingStatus;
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

            public String getStockName() {
                return stockName;
            }

            public void setStockName(String stockName) {
                this.stockName = stockName;
            }

            @Override
            public int getItemType() {
                // Returns the constant whatever the fields hold, so every offering row maps to one
                // view type.
                return SUB_ITEM;
            }

            public int getIsNewUser() {
                return isNewUser;
            }

            public void setIsNewUser(int isNewUser) {
                this.isNewUser = isNewUser;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getIsMianYong() {
                return isMianYong;
            }

            public void setIsMianYong(int isMianYong) {
                this.isMianYong = isMianYong;
            }

            public String getMianYongText() {
                return mianYongText;
            }

            public void setMianYongText(String mianYongText) {
                this.mianYongText = mianYongText;
            }

            public int getIpoBuyLots() {
                return ipoBuyLots;
            }

            public void setIpoBuyLots(int ipoBuyLots) {
                this.ipoBuyLots = ipoBuyLots;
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

            public String getIssuePrice() {
                return issuePrice;
            }

            public void setIssuePrice(String issuePrice) {
                this.issuePrice = issuePrice;
            }

            public String getIpoDate() {
                return ipoDate;
            }

            public void setIpoDate(String ipoDate) {
                this.ipoDate = ipoDate;
            }

            public String getIpoAmount() {
                return ipoAmount;
            }

            public void setIpoAmount(String ipoAmount) {
                this.ipoAmount = ipoAmount;
            }

            public String getOneHandRate() {
                return oneHandRate;
            }

            public void setOneHandRate(String oneHandRate) {
                this.oneHandRate = oneHandRate;
            }

            public String getIpoBuyTypeText() {
                return ipoBuyTypeText;
            }

            public void setIpoBuyTypeText(String ipoBuyTypeText) {
                this.ipoBuyTypeText = ipoBuyTypeText;
            }

            public String getFinanceScale() {
                return financeScale;
            }

            public void setFinanceScale(String financeScale) {
                this.financeScale = financeScale;
            }

            public String getFinanceScaleList() {
                return financeScaleList;
            }

            public void setFinanceScaleList(String financeScaleList) {
                this.financeScaleList = financeScaleList;
            }

            public String getLotsList() {
                return lotsList;
            }

            public void setLotsList(String lotsList) {
                this.lotsList = lotsList;
            }

            public String getEndDate() {
                return endDate;
            }

            public void setEndDate(String endDate) {
                this.endDate = endDate;
            }

            public String getOverPurchase() {
                return overPurchase;
            }

            public void setOverPurchase(String overPurchase) {
                this.overPurchase = overPurchase;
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

            /**
             * ipoStatus is declared after its accessors at the end of the class. Like the other
             * status ints it reads 0 until set, and it is separate from buyStatus and
             * beforeTradingStatus.
             */
            public int getIpoStatus() {
                return ipoStatus;
            }

            public void setIpoStatus(int ipoStatus) {
                this.ipoStatus = ipoStatus;
            }

            private int ipoStatus;

        }
    }
}
