/*
 * Holds a status code, a message, an update value and a nested DataBean with detail fields such as
 * lot counts, prices, links and status codes, and performs no logic of its own. Every accessor is
 * a direct field read or write, so values come back exactly as set, and unset fields stay 0 or
 * null. Money, price, rate and scale values are all Strings, while lot counts and status codes are
 * ints, so any arithmetic must parse the text first. Several DataBean fields repeat fields of the
 * other two beans, sometimes under a different accessor name or type.
 */
package com.priroren.stock.fragment.newstock.detail.bean;

public class IPODetailBean {

    private int code;
    private String message;
    /**
     * update is a separate int beside code; nothing here ties the two together, and an unset value
     * reads 0.
     */
    private int update;
    private DataBean data;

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

    public int getUpdate() {
        return update;
    }

    public void setUpdate(int update) {
        this.update = update;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * DataBean is a static nested class whose simple name is also used inside IPOBasicInfoBean and
     * IPODetailInfoBean, so code importing more than one of them must qualify it with the outer
     * class.
     */
    public static class DataBean {

        /**
         * ipoStatus, buyStatus, timeStatus, canOperate, financeDays, hasUserDefWarning and the
         * is-prefixed fields are plain ints stored without a range check, so the meaning of each
         * value rests entirely with the code that reads it.
         */
        private int ipoStatus;
        /**
         * overPurchase is kept as text, so a value such as "12.5" must be parsed, for example with
         * Double.parseDouble, before it can be compared, and a null must be handled when it was
         * never set.
         */
        private String overPurchase;
        private String backImg;
        private String symbol;
        private String stockName;
        private String market;
        /**
         * detailUrl, pdfUrl, fundInUrl and subscribeUrl are plain Strings; nothing here checks
         * that they are well formed or non-empty before they are handed out.
         */
        private String detailUrl;
        private int isAnPan;
        private String ipoDate;
        private int isMianYong;
        private String publishDate;
        /**
         * financeScale is a single String, and financeScaleList, declared last, is also a single
         * String rather than a List, so any splitting into separate scale values is left to the
         * reader.
         */
        private String financeScale;
        private int isNewUser;
        /**
         * ipoMoney, enterFee, costMoney and ipoAmount are Strings, so no total or fee is computed
         * or checked here; adding them requires parsing each one first.
         */
        private String ipoMoney;
        private String btnBuy;
        private String ipoBuyTypeText;
        /**
         * The accessors for this field are getAnpanDate and setAnpanDate, whereas IPOBasicInfoBean
         * and IPODetailInfoBean use getAnPanDate, so code copying values between the beans has to
         * map these names by hand.
         */
        private String anpanDate;
        /**
         * lotsList is one String; nothing here splits it into separate lot values or checks it
         * against ipoLots.
         */
        private String lotsList;
        private String enterFee;
        private int canOperate;
        private String costMoney;
        private String pdfUrl;
        private String tel;
        private int isShowMaxLeverage;
        private int timeStatus;
        private String fundInUrl;
        private String subscribeUrl;
        private String maxLeverageText;
        private String btnSell;
        private String startDate;
        private String ipoAmount;
        /**
         * ipoBuyLots, buyLots and ipoLots are ints here, whereas SubscribeRecordBean in
         * IPODetailInfoBean keeps buyLots and ipoLots as Strings. Moving a value between them
         * needs Integer.parseInt or String.valueOf; for example, buyLots 3 here becomes "3" there.
         */
        private int ipoBuyLots;
        private String oneHandRate;
        private String summary;
        private int financeDays;
        private int buyStatus;
        /**
         * issuePrice and ipoPrice are separate Strings that are set independently; nothing here
         * keeps them equal.
         */
        private String issuePrice;
        private String endDate;
        private int buyLots;
        private int hasUserDefWarning;
        private int ipoLots;
        private String ipoPrice;
        /**
         * fundAccountId is an int, so an unset id reads 0 and cannot be told apart from a value
         * explicitly set to 0.
         */
        private int fundAccountId;
        private String financeScaleList;

        public String getFinanceScaleList() {
            return financeScaleList;
        }

        public void setFinanceScaleList(String financeScaleList) {
            this.financeScaleList = financeScaleList;
        }

        public int getFundAccountId() {
            return fundAccountId;
        }

        public void setFundAccountId(int fundAccountId) {
            this.fundAccountId = fundAccountId;
        }

        public int getIpoStatus() {
            return ipoStatus;
        }

        public void setIpoStatus(int ipoStatus) {
            this.ipoStatus = ipoStatus;
        }

        public String getOverPurchase() {
            return overPurchase;
        }

        public void setOverPurchase(String overPurchase) {
            this.overPurchase = overPurchase;
        }

        public String getBackImg() {
            return backImg;
        }

        public void setBackImg(String backImg) {
            this.backImg = backImg;
        }

        public String getSymbol() {
            return symbol;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public String getStockName() {
            return stockName;
        }

        public void setStockName(String stockName) {
            this.stockName = stockName;
        }

        public String getMarket() {
            return market;
        }

        public void setMarket(String market) {
            this.market = market;
        }

        public String getDetailUrl() {
            return detailUrl;
        }

        public void setDetailUrl(String detailUrl) {
            this.detailUrl = detailUrl;
        }

        public int getIsAnPan() {
            return isAnPan;
        }

        public void setIsAnPan(int isAnPan) {
            this.isAnPan = isAnPan;
        }

        public String getIpoDate() {
            return ipoDate;
        }

        public void setIpoDate(String ipoDate) {
            this.ipoDate = ipoDate;
        }

        public int getIsMianYong() {
            return isMianYong;
        }

        public void setIsMianYong(int isMianYong) {
            this.isMianYong = isMianYong;
        }

        public String getPublishDate() {
            return publishDate;
        }

        public void setPublishDate(String publishDate) {
            this.publishDate = publishDate;
        }

        public String getFinanceScale() {
            return financeScale;
        }

        public void setFinanceScale(String financeScale) {
            this.financeScale = financeScale;
        }

        public int getIsNewUser() {
            return isNewUser;
        }

        public void setIsNewUser(int isNewUser) {
            this.isNewUser = isNewUser;
        }

        public String getIpoMoney() {
            return ipoMoney;
        }

        public void setIpoMoney(String ipoMoney) {
            this.ipoMoney = ipoMoney;
        }

        public String getBtnBuy() {
            return btnBuy;
        }

        public void setBtnBuy(String btnBuy) {
            this.btnBuy = btnBuy;
        }

        public String getIpoBuyTypeText() {
            return ipoBuyTypeText;
        }

        public void setIpoBuyTypeText(String ipoBuyTypeText) {
            this.ipoBuyTypeText = ipoBuyTypeText;
        }

        public String getAnpanDate() {
            return anpanDate;
        }

        public void setAnpanDate(String anpanDate) {
            this.anpanDate = anpanDate;
        }

        public String getLotsList() {
            return lotsList;
        }

        public void setLotsList(String lotsList) {
            this.lotsList = lotsList;
        }

        public String getEnterFee() {
            return enterFee;
        }

        public void setEnterFee(String enterFee) {
            this.enterFee = enterFee;
        }

        public int getCanOperate() {
            return canOperate;
        }

        public void setCanOperate(int canOperate) {
            this.canOperate = canOperate;
        }

        public String getCostMoney() {
            return costMoney;
        }

        public void setCostMoney(String costMoney) {
            this.costMoney = costMoney;
        }

        public String getPdfUrl() {
            return pdfUrl;
        }

        public void setPdfUrl(String pdfUrl) {
            this.pdfUrl = pdfUrl;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public int getIsShowMaxLeverage() {
            return isShowMaxLeverage;
        }

        public void setIsShowMaxLeverage(int isShowMaxLeverage) {
            this.isShowMaxLeverage = isShowMaxLeverage;
        }


        /**
         * timeStatus is also an int in IPOBasicInfoBean.DataBean and IPODetailInfoBean.DataBean,
         * but each bean holds its own copy and nothing here syncs them.
         */
        public int getTimeStatus() {
            return timeStatus;
        }

        public void setTimeStatus(int timeStatus) {
            this.timeStatus = timeStatus;
        }

        public String getFundInUrl() {
            return fundInUrl;
        }

        public void setFundInUrl(String fundInUrl) {
            this.fundInUrl = fundInUrl;
        }

        public String getSubscribeUrl() {
            return subscribeUrl;
        }

        public void setSubscribeUrl(String subscribeUrl) {
            this.subscribeUrl = subscribeUrl;
        }

        public String getMaxLeverageText() {
            return maxLeverageText;
        }

        public void setMaxLeverageText(String maxLeverageText) {
            this.maxLeverageText = maxLeverageText;
        }

        public String getBtnSell() {
            return btnSell;
        }

        public void setBtnSell(String btnSell) {
            this.btnSell = btnSell;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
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

        public String getOneHandRate() {
            return oneHandRate;
        }

        public void setOneHandRate(String oneHandRate) {
            this.oneHandRate = oneHandRate;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }


        public int getFinanceDays() {
            return financeDays;
        }

        public void setFinanceDays(int financeDays) {
            this.financeDays = financeDays;
        }

        public int getBuyStatus() {
            return buyStatus;
        }

        public void setBuyStatus(int buyStatus) {
            this.buyStatus = buyStatus;
        }

        public String getIssuePrice() {
            return issuePrice;
        }

        public void setIssuePrice(String issuePrice) {
            this.issuePrice = issuePrice;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        /**
         * getBuyLots returns the stored int as set, so an unset count reads 0, the same as a real
         * count of zero lots.
         */
        public int getBuyLots() {
            return buyLots;
        }

        public void setBuyLots(int buyLots) {
            this.buyLots = buyLots;
        }

        public int getHasUserDefWarning() {
            return hasUserDefWarning;
        }

        public void setHasUserDefWarning(int hasUserDefWarning) {
            this.hasUserDefWarning = hasUserDefWarning;
        }

        public int getIpoLots() {
            return ipoLots;
        }

        public void setIpoLots(int ipoLots) {
            this.ipoLots = ipoLots;
        }

        /**
         * getIpoPrice returns the price text exactly as set. A caller needing a number must parse
         * it and handle null when the field was never set.
         */
        public String getIpoPrice() {
            return ipoPrice;
        }

        public void setIpoPrice(String ipoPrice) {
            this.ipoPrice = ipoPrice;
        }
    }

}
