/*
 * Holds the data for a foreign-market trade page as one flat record. Its @SerializedName
 * annotation comes from Gson, so it is shaped for Gson to fill reflectively, matching JSON keys to
 * field names. Almost every value stays the raw String the server sent, so prices, quantities,
 * rates and flags must be parsed by the caller, and a key missing from the JSON leaves its field
 * null. Repeated structures arrive as lists: quote rows for each side, rate and quantity choices,
 * order types, and two record types nested here. No method checks, converts or links fields; each
 * accessor reads or writes one field, so calls can come in any order.
 */
package com.priroren.stock.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson also binds the fields declared in the parent class. A field name already declared there
 * must not be declared again here, or Gson rejects the type for having two fields with the same
 * JSON name.
 */
public class ForeignBuyPageData extends TradeForeignBasicData {

    /**
     * Declared apart from isShortB but bound the same way, by the exact key isShortS with case
     * included. The two flags are independent, and nothing here keeps them consistent.
     */
    private String isShortS;


    private String af;
    private String amount;
    private String autoCloseRemind;
    private String bsName;
    private String bsType;
    private String btn1title;
    private String btn2title;
    private String btnBuyText;
    private String btnName;
    private String btnSellText;
    private String btnconfirmtitle;
    /**
     * Uses the same element type as sellList, so both sides of the quote can be read by the same
     * code. Rows keep the order of the JSON array.
     */
    private List<TradeForeignAskData> buyList;
    private String buyingPower;
    private String buyname;
    private String buyqty;
    private String buytitle;
    private String canshort;
    private String cash;
    private String closeRemind;
    private String closeTime;
    /**
     * No annotation renames the two rate lists, so the JSON keys must read clossEarnRateList and
     * clossLossRateList exactly. Their entries stay strings, so a chooser must parse each one
     * before doing any arithmetic.
     */
    private List<String> clossEarnRateList;
    private List<String> clossLossRateList;
    private String conditionAmtTip;
    private String conditionEarnMsg;
    private String conditionLossMsg;
    /**
     * Each JSON object in the array becomes one ConditionOrderImgsDataBean, the nested type
     * declared at the end of this class.
     */
    private List<ConditionOrderImgsDataBean> conditionOrderImgs;
    private String conditionOrderTip;
    private String conditionbname;
    private String conditionbsname;
    private String conditionbstype;
    private String conditionprice;
    private String conditionqty;
    private String conditionsname;
    private String confirmmsg;
    private String currency;
    private String deadPriceTxt;
    private String defaultLossRate;
    private String detailMarket;
    /**
     * Filled from an array of objects shaped like DlpTypeListBean below. The separate isdlp string
     * is not tied to this list, so the flag can be set while the list is null, or the reverse.
     */
    private List<DlpTypeListBean> dlpTypeList;
    private String extConditionTip;
    private String feeRateTitle;
    /**
     * 券商佣金比例
     */
    private String feeRateValue;

    private String financingAmount;
    private String fundinurl;
    private String fundtypeurl;
    /**
     * Starts at 80 because the implicit no-argument constructor runs this initializer, and Gson
     * uses that constructor. An absent maxScale key therefore leaves 80, and a present one
     * replaces it.
     */
    private int maxScale = 80;

    /**
     * Defaults to 10 by the same route as maxScale. Unlike the String fields, these two ints can
     * never be null, so a reader cannot tell a value the server sent from the default.
     */
    private int minScale = 10;

    /**
     * Gson matches field names exactly, so this capitalised field is filled only from a key
     * spelled HKMarketStepCount. The accessors put get or set in front of the same capitals.
     */
    private String HKMarketStepCount;
    private String helpurl;
    private String helpurlcondition;
    private String imr;
    private String imrnote;
    private String innerCode;
    private String intruductionUrl;
    /**
     * Capitalised like HKMarketStepCount, so the JSON key must start with a capital I. The
     * accessors are getIsLockTrade and setIsLockTrade.
     */
    private String IsLockTrade;
    private String isShortB;

    private String isdlp;
    private String isshort;
    private String lastPrice;
    private String leverage;
    private String lifeType;
    private String loanTip;
    private String loanconfirm;
    private String loanwarning;
    private String lots;
    private String market;
    private String maxOddQuantity;
    private String maxOddQuantityWithLoan;
    private String maxQtyBuy;
    private String maxQtyLoanBuy;
    private String maxQtySell;
    private String maxQuantity;
    private String maxQuantityWithLoan;
    private String mktordwarning;
    private String mktprice;
    /**
     * This int has no initializer, so it is 0 when the key is absent. A JSON value that is not a
     * number makes Gson fail the whole parse instead of leaving the field at 0.
     */
    private int needConfirm;
    private String networkTip;
    private String notOpen;
    private String notOpenContent;
    private String notOpenRemind;
    private String note;
    private String notemargin;
    private String oddwarning;
    /**
     * Each entry of the JSON array becomes one OrderTypeListYinLuData, in array order. The list is
     * held as given and is never sorted or filtered here.
     */
    private List<OrderTypeListYinLuData> orderTypeList;
    private String prepostwarning;
    private String priceStep;
    private String priceType;
    private String qty;
    /**
     * The quantity choices are strings, like the single qty above, so a picker must parse each
     * entry before comparing or adding.
     */
    private List<String> qtyList;
    private List<TradeForeignAskData> sellList;
    private String sellname;
    private String shortbuymsg;
    private String shortbuywarning;
    private String shortmsg;
    private String shortwarning;
    private String spread;
    private String stockName;
    private String suspend;
    private String symbol;
    private String thisOrderCosefee;
    private String tips;
    private String transactionCostsRate;
    /**
     * Another capitalised name, so the key must be USMarketPercent exactly. The value is kept as a
     * string, with no percent conversion here.
     */
    private String USMarketPercent;
    private String update;
    /**
     * The two annotations cross the names over. The JSON key updownPrice fills this field,
     * updownPirce, and the key updownPirce fills updownPrice below. Code that wants the value sent
     * as updownPrice must therefore call getUpdownPirce.
     */
    @SerializedName("updownPrice")
    private String updownPirce;
    /**
     * Example: JSON {"updownPrice":"1.2","updownPirce":"0.5"} makes getUpdownPirce() return "1.2"
     * and getUpdownPrice() return "0.5". The two annotation values are distinct keys, so Gson
     * accepts both fields without a name clash.
     */
    @SerializedName("updownPirce")
    private String updownPrice;
    private String updownRate;
    private String waipanAccountID;
    private String waipanOpenUrl;
    private String warning;
    private String warningconfirm;

    /**
     * The getters below return each stored field as is, with no copy, default or conversion, so a
     * field that was never filled comes back null.
     */
    public String getAf() {
        return af;
    }

    public String getAmount() {
        return amount;
    }

    public String getAutoCloseRemind() {
        return autoCloseRemind;
    }

    public String getBsName() {
        return bsName;
    }

    public String getBsType() {
        return bsType;
    }

    public String getBtn1title() {
        return btn1title;
    }

    public String getBtn2title() {
        return btn2title;
    }

    public String getBtnBuyText() {
        return btnBuyText;
    }

    public String getBtnName() {
        return btnName;
    }

    public String getBtnSellText() {
        return btnSellText;
    }

    public String getBtnconfirmtitle() {
        return btnconfirmtitle;
    }

    /**
     * Returns the list object itself, so a caller that adds or removes rows also changes the buy
     * side held by this instance.
     */
    public List<TradeForeignAskData> getBuyList() {
        return buyList;
    }

    public String getBuyingPower() {
        return buyingPower;
    }

    public String getBuyname() {
        return buyname;
    }

    public String getBuyqty() {
        return buyqty;
    }

    public String getBuytitle() {
        return buytitle;
    }

    public String getCanshort() {
        return canshort;
    }

    public String getCash() {
        return cash;
    }

    public String getCloseRemind() {
        return closeRemind;
    }

    public String getCloseTime() {
        return closeTime;
    }

    /**
     * Like the other list getters, this shares the stored list. Sorting it in place reorders it
     * for every other reader of this object.
     */
    public List<String> getClossEarnRateList() {
        return clossEarnRateList;
    }

    public List<String> getClossLossRateList() {
        return clossLossRateList;
    }

    public String getConditionAmtTip() {
        return conditionAmtTip;
    }

    public String getConditionEarnMsg() {
        return conditionEarnMsg;
    }

    public String getConditionLossMsg() {
        return conditionLossMsg;
    }

    public List<ConditionOrderImgsDataBean> getConditionOrderImgs() {
        return conditionOrderImgs;
    }

    public String getConditionOrderTip() {
        return conditionOrderTip;
    }

    public String getConditionbname() {
        return conditionbname;
    }

    public String getConditionbsname() {
        return conditionbsname;
    }

    public String getConditionbstype() {
        return conditionbstype;
    }

    public String getConditionprice() {
        return conditionprice;
    }

    public String getConditionqty() {
        return conditionqty;
    }

    public String getConditionsname() {
        return conditionsname;
    }

    public String getConfirmmsg() {
        return confirmmsg;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDeadPriceTxt() {
        return deadPriceTxt;
    }

    public String getDefaultLossRate() {
        return defaultLossRate;
    }

    public String getDetailMarket() {
        return detailMarket;
    }

    public List<DlpTypeListBean> getDlpTypeList() {
        return dlpTypeList;
    }

    public String getExtConditionTip() {
        return extConditionTip;
    }

    public String getFeeRateTitle() {
        return feeRateTitle;
    }

    public String getFeeRateValue() {
        return feeRateValue;
    }

    public String getFinancingAmount() {
        return financingAmount;
    }

    public String getFundinurl() {
        return fundinurl;
    }

    public String getFundtypeurl() {
        return fundtypeurl;
    }

    public String getHKMarketStepCount() {
        return HKMarketStepCount;
    }

    public String getHelpurl() {
        return helpurl;
    }

    public String getHelpurlcondition() {
        return helpurlcondition;
    }

    public String getImr() {
        return imr;
    }

    public String getImrnote() {
        return imrnote;
    }

    public String getInnerCode() {
        return innerCode;
    }

    public String getIntruductionUrl() {
        return intruductionUrl;
    }

    public String getIsLockTrade() {
        return IsLockTrade;
    }

    public String getIsShortB() {
        return isShortB;
    }

    public String getIsShortS() {
        return isShortS;
    }

    public String getIsdlp() {
        return isdlp;
    }

    public String getIsshort() {
        return isshort;
    }

    public String getLastPrice() {
        return lastPrice;
    }

    public String getLeverage() {
        return leverage;
    }

    public String getLifeType() {
        return lifeType;
    }

    public String getLoanTip() {
        return loanTip;
    }

    public String getLoanconfirm() {
        return loanconfirm;
    }

    public String getLoanwarning() {
        return loanwarning;
    }

    public String getLots() {
        return lots;
    }

    public String getMarket() {
        return market;
    }

    public String getMaxOddQuantity() {
        return maxOddQuantity;
    }

    public String getMaxOddQuantityWithLoan() {
        return maxOddQuantityWithLoan;
    }

    public String getMaxQtyBuy() {
        return maxQtyBuy;
    }

    public String getMaxQtyLoanBuy() {
        return maxQtyLoanBuy;
    }

    public String getMaxQtySell() {
        return maxQtySell;
    }

    public String getMaxQuantity() {
        return maxQuantity;
    }

    public String getMaxQuantityWithLoan() {
        return maxQuantityWithLoan;
    }

    /**
     * Returns 80 unless a JSON value or setMaxScale has replaced it.
     */
    public int getMaxScale() {
        return maxScale;
    }

    public int getMinScale() {
        return minScale;
    }

    public String getMktordwarning() {
        return mktordwarning;
    }

    public String getMktprice() {
        return mktprice;
    }

    /**
     * Returns 0 when the field was never set. Being an int, it is compared as a number, unlike
     * string flags such as isshort or suspend.
     */
    public int getNeedConfirm() {
        return needConfirm;
    }

    public String getNetworkTip() {
        return networkTip;
    }

    public String getNotOpen() {
        return notOpen;
    }

    public String getNotOpenContent() {
        return notOpenContent;
    }

    public String getNotOpenRemind() {
        return notOpenRemind;
    }

    public String getNote() {
        return note;
    }

    public String getNotemargin() {
        return notemargin;
    }

    public String getOddwarning() {
        return oddwarning;
    }

    public List<OrderTypeListYinLuData> getOrderTypeList() {
        return orderTypeList;
    }

    public String getPrepostwarning() {
        return prepostwarning;
    }

    public String getPriceStep() {
        return priceStep;
    }

    public String getPriceType() {
        return priceType;
    }

    public String getQty() {
        return qty;
    }

    public List<String> getQtyList() {
        return qtyList;
    }

    public List<TradeForeignAskData> getSellList() {
        return sellList;
    }

    public String getSellname() {
        return sellname;
    }

    public String getShortbuymsg() {
        return shortbuymsg;
    }

    public String getShortbuywarning() {
        return shortbuywarning;
    }

    public String getShortmsg() {
        return shortmsg;
    }

    public String getShortwarning() {
        return shortwarning;
    }

    public String getSpread() {
        return spread;
    }

    public String getStockName() {
        return stockName;
    }

    public String getSuspend() {
        return suspend;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getThisOrderCosefee() {
        return thisOrderCosefee;
    }

    public String getTips() {
        return tips;
    }

    public String getTransactionCostsRate() {
        return transactionCostsRate;
    }

    public String getUSMarketPercent() {
        return USMarketPercent;
    }

    public String getUpdate() {
        return update;
    }

    /**
     * Returns the value received under the JSON key updownPrice, because of the crossed
     * annotations on the two fields.
     */
    public String getUpdownPirce() {
        return updownPirce;
    }

    /**
     * Returns the value received under the JSON key updownPirce, not updownPrice.
     */
    public String getUpdownPrice() {
        return updownPrice;
    }

    public String getUpdownRate() {
        return updownRate;
    }

    public String getWaipanAccountID() {
        return waipanAccountID;
    }

    public String getWaipanOpenUrl() {
        return waipanOpenUrl;
    }

    public String getWarning() {
        return warning;
    }

    public String getWarningconfirm() {
        return warningconfirm;
    }

    /**
     * The setters below each overwrite one field and accept any value, null included. None of them
     * trims, parses or checks a string before storing it.
     */
    public void setAf(String af) {
        this.af = af;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAutoCloseRemind(String autoCloseRemind) {
        this.autoCloseRemind = autoCloseRemind;
    }

    public void setBsName(String bsName) {
        this.bsName = bsName;
    }

    public void setBsType(String bsType) {
        this.bsType = bsType;
    }

    public void setBtn1title(String btn1title) {
        this.btn1title = btn1title;
    }

    public void setBtn2title(String btn2title) {
        this.btn2title = btn2title;
    }

    public void setBtnBuyText(String btnBuyText) {
        this.btnBuyText = btnBuyText;
    }

    public void setBtnName(String btnName) {
        this.btnName = btnName;
    }

    public void setBtnSellText(String btnSellText) {
        this.btnSellText = btnSellText;
    }

    public void setBtnconfirmtitle(String btnconfirmtitle) {
        this.btnconfirmtitle = btnconfirmtitle;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show up
     * through getBuyList.
     */
    public void setBuyList(List<TradeForeignAskData> buyList) {
        this.buyList = buyList;
    }

    public void setBuyingPower(String buyingPower) {
        this.buyingPower = buyingPower;
    }

    public void setBuyname(String buyname) {
        this.buyname = buyname;
    }

    public void setBuyqty(String buyqty) {
        this.buyqty = buyqty;
    }

    public void setBuytitle(String buytitle) {
        this.buytitle = buytitle;
    }

    public void setCanshort(String canshort) {
        this.canshort = canshort;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public void setCloseRemind(String closeRemind) {
        this.closeRemind = closeRemind;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    public void setClossEarnRateList(List<String> clossEarnRateList) {
        this.clossEarnRateList = clossEarnRateList;
    }

    public void setClossLossRateList(List<String> clossLossRateList) {
        this.clossLossRateList = clossLossRateList;
    }

    public void setConditionAmtTip(String conditionAmtTip) {
        this.conditionAmtTip = conditionAmtTip;
    }

    public void setConditionEarnMsg(String conditionEarnMsg) {
        this.conditionEarnMsg = conditionEarnMsg;
    }

    public void setConditionLossMsg(String conditionLossMsg) {
        this.conditionLossMsg = conditionLossMsg;
    }

    public void setConditionOrderImgs(List<ConditionOrderImgsDataBean> conditionOrderImgs) {
        this.conditionOrderImgs = conditionOrderImgs;
    }

    public void setConditionOrderTip(String conditionOrderTip) {
        this.conditionOrderTip = conditionOrderTip;
    }

    public void setConditionbname(String conditionbname) {
        this.conditionbname = conditionbname;
    }

    public void setConditionbsname(String conditionbsname) {
        this.conditionbsname = conditionbsname;
    }

    public void setConditionbstype(String conditionbstype) {
        this.conditionbstype = conditionbstype;
    }

    public void setConditionprice(String conditionprice) {
        this.conditionprice = conditionprice;
    }

    public void setConditionqty(String conditionqty) {
        this.conditionqty = conditionqty;
    }

    public void setConditionsname(String conditionsname) {
        this.conditionsname = conditionsname;
    }

    public void setConfirmmsg(String confirmmsg) {
        this.confirmmsg = confirmmsg;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDeadPriceTxt(String deadPriceTxt) {
        this.deadPriceTxt = deadPriceTxt;
    }

    public void setDefaultLossRate(String defaultLossRate) {
        this.defaultLossRate = defaultLossRate;
    }

    public void setDetailMarket(String detailMarket) {
        this.detailMarket = detailMarket;
    }

    public void setDlpTypeList(List<DlpTypeListBean> dlpTypeList) {
        this.dlpTypeList = dlpTypeList;
    }

    public void setExtConditionTip(String extConditionTip) {
        this.extConditionTip = extConditionTip;
    }

    public void setFeeRateTitle(String feeRateTitle) {
        this.feeRateTitle = feeRateTitle;
    }

    public void setFeeRateValue(String feeRateValue) {
        this.feeRateValue = feeRateValue;
    }

    public void setFinancingAmount(String financingAmount) {
        this.financingAmount = financingAmount;
    }

    public void setFundinurl(String fundinurl) {
        this.fundinurl = fundinurl;
    }

    public void setFundtypeurl(String fundtypeurl) {
        this.fundtypeurl = fundtypeurl;
    }

    /**
     * The parameter has the same name as the capitalised field, so the this. prefix is what sends
     * the value to the field. Without it, the parameter would only be assigned to itself.
     */
    public void setHKMarketStepCount(String HKMarketStepCount) {
        this.HKMarketStepCount = HKMarketStepCount;
    }

    public void setHelpurl(String helpurl) {
        this.helpurl = helpurl;
    }

    public void setHelpurlcondition(String helpurlcondition) {
        this.helpurlcondition = helpurlcondition;
    }

    public void setImr(String imr) {
        this.imr = imr;
    }

    public void setImrnote(String imrnote) {
        this.imrnote = imrnote;
    }

    public void setInnerCode(String innerCode) {
        this.innerCode = innerCode;
    }

    public void setIntruductionUrl(String intruductionUrl) {
        this.intruductionUrl = intruductionUrl;
    }

    /**
     * Same shadowing as setHKMarketStepCount: without this. the field would stay unchanged.
     */
    public void setIsLockTrade(String IsLockTrade) {
        this.IsLockTrade = IsLockTrade;
    }

    public void setIsShortB(String isShortB) {
        this.isShortB = isShortB;
    }

    public void setIsShortS(String isShortS) {
        this.isShortS = isShortS;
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

    public void setLeverage(String leverage) {
        this.leverage = leverage;
    }

    public void setLifeType(String lifeType) {
        this.lifeType = lifeType;
    }

    public void setLoanTip(String loanTip) {
        this.loanTip = loanTip;
    }

    public void setLoanconfirm(String loanconfirm) {
        this.loanconfirm = loanconfirm;
    }

    public void setLoanwarning(String loanwarning) {
        this.loanwarning = loanwarning;
    }

    public void setLots(String lots) {
        this.lots = lots;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setMaxOddQuantity(String maxOddQuantity) {
        this.maxOddQuantity = maxOddQuantity;
    }

    public void setMaxOddQuantityWithLoan(String maxOddQuantityWithLoan) {
        this.maxOddQuantityWithLoan = maxOddQuantityWithLoan;
    }

    public void setMaxQtyBuy(String maxQtyBuy) {
        this.maxQtyBuy = maxQtyBuy;
    }

    public void setMaxQtyLoanBuy(String maxQtyLoanBuy) {
        this.maxQtyLoanBuy = maxQtyLoanBuy;
    }

    public void setMaxQtySell(String maxQtySell) {
        this.maxQtySell = maxQtySell;
    }

    public void setMaxQuantity(String maxQuantity) {
        this.maxQuantity = maxQuantity;
    }

    public void setMaxQuantityWithLoan(String maxQuantityWithLoan) {
        this.maxQuantityWithLoan = maxQuantityWithLoan;
    }

    /**
     * Accepts any int, including a negative one or one below minScale, because no bound is
     * enforced here.
     */
    public void setMaxScale(int maxScale) {
        this.maxScale = maxScale;
    }

    public void setMinScale(int minScale) {
        this.minScale = minScale;
    }

    public void setMktordwarning(String mktordwarning) {
        this.mktordwarning = mktordwarning;
    }

    public void setMktprice(String mktprice) {
        this.mktprice = mktprice;
    }

    /**
     * Stores any int as given; no mapping to a boolean happens here.
     */
    public void setNeedConfirm(int needConfirm) {
        this.needConfirm = needConfirm;
    }

    public void setNetworkTip(String networkTip) {
        this.networkTip = networkTip;
    }

    public void setNotOpen(String notOpen) {
        this.notOpen = notOpen;
    }

    public void setNotOpenContent(String notOpenContent) {
        this.notOpenContent = notOpenContent;
    }

    public void setNotOpenRemind(String notOpenRemind) {
        this.notOpenRemind = notOpenRemind;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setNotemargin(String notemargin) {
        this.notemargin = notemargin;
    }

    public void setOddwarning(String oddwarning) {
        this.oddwarning = oddwarning;
    }

    public void setOrderTypeList(List<OrderTypeListYinLuData> orderTypeList) {
        this.orderTypeList = orderTypeList;
    }

    public void setPrepostwarning(String prepostwarning) {
        this.prepostwarning = prepostwarning;
    }

    public void setPriceStep(String priceStep) {
        this.priceStep = priceStep;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public void setQtyList(List<String> qtyList) {
        this.qtyList = qtyList;
    }

    public void setSellList(List<TradeForeignAskData> sellList) {
        this.sellList = sellList;
    }

    public void setSellname(String sellname) {
        this.sellname = sellname;
    }

    public void setShortbuymsg(String shortbuymsg) {
        this.shortbuymsg = shortbuymsg;
    }

    public void setShortbuywarning(String shortbuywarning) {
        this.shortbuywarning = shortbuywarning;
    }

    public void setShortmsg(String shortmsg) {
        this.shortmsg = shortmsg;
    }

    public void setShortwarning(String shortwarning) {
        this.shortwarning = shortwarning;
    }

    public void setSpread(String spread) {
        this.spread = spread;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public void setSuspend(String suspend) {
        this.suspend = suspend;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setThisOrderCosefee(String thisOrderCosefee) {
        this.thisOrderCosefee = thisOrderCosefee;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setTransactionCostsRate(String transactionCostsRate) {
        this.transactionCostsRate = transactionCostsRate;
    }

    /**
     * The parameter again shadows a capitalised field, so only the this. prefix makes the
     * assignment reach the field.
     */
    public void setUSMarketPercent(String USMarketPercent) {
        this.USMarketPercent = USMarketPercent;
    }

    public void setUpdate(String update) {
        this.update = update;
    }

    /**
     * Writes the field that Gson fills from the key updownPrice, so the value is read back with
     * getUpdownPirce.
     */
    public void setUpdownPirce(String updownPirce) {
        this.updownPirce = updownPirce;
    }

    /**
     * Writes the field tied to the key updownPirce. The value set here is what getUpdownPrice
     * returns.
     */
    public void setUpdownPrice(String updownPrice) {
        this.updownPrice = updownPrice;
    }

    public void setUpdownRate(String updownRate) {
        this.updownRate = updownRate;
    }

    public void setWaipanAccountID(String waipanAccountID) {
        this.waipanAccountID = waipanAccountID;
    }

    public void setWaipanOpenUrl(String waipanOpenUrl) {
        this.waipanOpenUrl = waipanOpenUrl;
    }

    public void setWarning(String warning) {
        this.warning = warning;
    }

    public void setWarningconfirm(String warningconfirm) {
        this.warningconfirm = warningconfirm;
    }


    /**
     * Declared static, so Gson can build it without an enclosing instance, which it cannot do for
     * a non-static inner class. Each object is one entry of dlpTypeList, and its six strings form
     * three pairs: a value field and a field with the same stem plus Name.
     */
    public static class DlpTypeListBean {
        private String dlpDiscount;
        private String dlpDiscountName;
        private String dlpMinutes;
        private String dlpMinutesName;
        private String dlpType;
        private String dlpTypeName;

        public String getDlpDiscount() {
            return dlpDiscount;
        }

        public String getDlpDiscountName() {
            return dlpDiscountName;
        }

        public String getDlpMinutes() {
            return dlpMinutes;
        }

        public String getDlpMinutesName() {
            return dlpMinutesName;
        }

        public String getDlpType() {
            return dlpType;
        }

        public String getDlpTypeName() {
            return dlpTypeName;
        }

        public void setDlpDiscount(String dlpDiscount) {
            this.dlpDiscount = dlpDiscount;
        }

        public void setDlpDiscountName(String dlpDiscountName) {
            this.dlpDiscountName = dlpDiscountName;
        }

        public void setDlpMinutes(String dlpMinutes) {
            this.dlpMinutes = dlpMinutes;
        }

        public void setDlpMinutesName(String dlpMinutesName) {
            this.dlpMinutesName = dlpMinutesName;
        }

        public void setDlpType(String dlpType) {
            this.dlpType = dlpType;
        }

        public void setDlpTypeName(String dlpTypeName) {
            this.dlpTypeName = dlpTypeName;
        }
    }

    /**
     * Also static, but its eight fields are public with no accessors, so readers use them
     * directly. They form four pairs in which each URL field has a twin with the _black suffix,
     * and Gson binds each by its exact name, underscore included.
     */
    public static class ConditionOrderImgsDataBean {
        /**
         * Each field of a pair is its own JSON key, so either one may be null while the other is
         * filled.
         */
        public String fixedPointUrl;
        public String fixedPointUrl_black;
        public String trackPriceDiffUrl;
        public String trackPriceDiffUrl_black;
        public String trackTypeUrl;
        public String trackTypeUrl_black;
        public String trackUrl;
        public String trackUrl_black;
    }

    /**
     * Declared after the nested classes but bound like the fields at the top. It has a getter and
     * no setter, so outside this class only reflective binding such as Gson's can change it.
     */
    private String buy;

    /** The price a buy starts from. */
    public String getBuy() {
        return buy;
    }

    /**
     * Same arrangement as buy: code outside this class can only read it, through getSell.
     */
    private String sell;

    /** The price a sell starts from. */
    public String getSell() {
        return sell;
    }

    /**
     * Read-only from code in the same way as buy and sell. The string is returned unparsed, so any
     * direction check is left to the caller.
     */
    private String trigDirection;

    /** 条件单方向 */
    public String getTrigDirection() {
        return trigDirection;
    }
}
