/*
 * Carries the data for the foreign-market buy page on top of the fields inherited from
 * TradeForeignBasicData: order-entry texts and button titles, price, quantity and fee values,
 * conditional-order fields, and the bid and ask ladders as TradeForeignAskData lists. The class
 * only stores values; nothing in it computes, validates or relates one field to another, so each
 * limit or rate is exactly what was set. Every scalar but two is a String, and no field has an
 * initializer, so unset strings and lists are null and the two int fields are 0. needConfirm alone
 * is turned into a boolean when read.
 */
package com.teldavan.library.data.model;

import java.util.List;

/**
 * description：港美股买入数据
 */
public class ForeignBuyPageData extends TradeForeignBasicData{

    /**
     * btnName : string
     * mktprice : string
     * networkTip : string
     * amount : string
     * qty : string
     * cash : string
     * isshort : string
     * fundAccount : string
     * shortmsg : string
     * shortbuymsg : string
     * warning : string

     * lifeType : string
     * note : string
     * warningconfirm : string
     * waipanAccountID : string
     * waipanOpenUrl : string
     * helpurl : string

     */

    private String af;
    /**
     * Every scalar from here down is a String except needConfirm and hasPosQty, so prices,
     * quantities and rates reach callers unparsed and must be parsed and null-checked there.
     */
    private String bsName;
    private String btnName;
    private String mktprice;
    private String networkTip;
    private String amount;
    private String qty;
    private String cash;
    private String isshort;
    private String fundAccount;
    private String shortmsg;
    private String shortbuymsg;
    private String warning;
    /**
     * Kept apart from mktprice; no method here copies or compares the two, so each holds only what
     * was set for it.
     */
    private String lastPrice;
    private String lifeType;
    private String note;
    private String warningconfirm;
    private String waipanAccountID;
    private String waipanOpenUrl;
    private String helpurl;
    /**
     * bsType and bsName are independent strings; no accessor keeps them consistent, so whoever
     * fills one must fill the other.
     */
    private String bsType;
    private String suspend;
    /**
     * leverage, imr and notemargin are all strings; none is checked here against the others or
     * against the quantity limits.
     */
    private String leverage; //最大杠杆
    private String imr; //初始保证金率
    private String notemargin; //保证金率
    private String innerCode;  //品种ID

    private String imrnote;
    private String lots;
    private String currency;
    private String market;
    private String symbol;
    private String stockName;

    /**
     * The field and its accessors getUpdownPirce and setUpdownPirce share this spelling, so a
     * rename must change all three together.
     */
    private String updownPirce;// 历史涨跌 涨跌额
    private String updownRate  ;// 历史涨跌率 涨跌额

    private String financingAmount; // 融资金额
    /**
     * maxQuantityWithLoan, maxQuantity, maxQtyBuy, maxQtyLoanBuy and maxQtySell are five separate
     * fields; none is derived from another, and a screen reading one gets null if only a different
     * one was filled.
     */
    private String maxQuantityWithLoan; // 最大可买（融资）
    private String autoCloseRemind ;//周六日提示
    /**
     * Stored as an int but read back as a boolean through getNeedConfirm, where only 1 means true.
     */
    private int needConfirm;  //需要弹窗提示确认  0：不需要  1：需要
    /**
     * confirmmsg is stored independently of needConfirm, so a text can be present while
     * getNeedConfirm is false, and the reverse.
     */
    private String confirmmsg;  //港股权限弹窗
    private String sellname; //买入页 空头
    private String buyname;  //买入页 多头
    private String closeRemind; //封号处置期 提示信息
    private String closeTime;
    private String maxQuantity; //最大
    private String feeRateTitle;
    private String feeRateValue;
    /**
     * Unlike needConfirm, this int is exposed as is by getHasPosQty with no conversion, and it
     * reads 0 when never set.
     */
    private int hasPosQty;
    private String maxQtyBuy; //最大可买 (不融资)
    private String maxQtyLoanBuy; //最大可买（融资
    private String maxQtySell;
    private String buyingPower; // 购买力
    private String fundinurl; // 入金
    private String fundtypeurl;// 账户详情
    private String conditionprice;//触发价
    private String conditionbsname ;//买了 多头
    private String conditionbstype  ;//卖了 空头
    private String conditionqty ;//100股
    /**
     * priceStep is a String, so any arithmetic with it or with the prices needs parsing first.
     */
    private String priceStep;//步长
    private String btnconfirmtitle; //按钮输入文案
    private String btn1title;
    private String btn2title;
    private String buytitle; //买入文案
    private String helpurlcondition;//帮助链接
    private String buyqty;
    /**
     * The fee and rate values are strings held as given; nothing here computes a fee from amount,
     * qty or transactionCostsRate.
     */
    private String thisOrderCosefee;//平台费用
    private String transactionCostsRate;//费率


    /**
     * These lists have no initializer, unlike the constructor-filled lists of DetailFiveData, so
     * each is null until set and callers iterating them need a null check.
     */
    private List<TradeForeignAskData> sellList;
    private List<TradeForeignAskData> buyList;
    /**
     * qtyList and clossLossRateList hold strings, so their entries need parsing before use as
     * numbers.
     */
    private List<String> qtyList;
    private List<String> clossLossRateList;

    private String conditionEarnMsg;
    private String conditionLossMsg;


    public String getAf() {
        return af;
    }

    public void setAf(String af) {
        this.af = af;
    }

    public String getBsName() {
        return bsName;
    }

    public void setBsName(String bsName) {
        this.bsName = bsName;
    }

    public String getBtnName() {
        return btnName;
    }

    public void setBtnName(String btnName) {
        this.btnName = btnName;
    }

    public String getMktprice() {
        return mktprice;
    }

    public void setMktprice(String mktprice) {
        this.mktprice = mktprice;
    }

    public String getNetworkTip() {
        return networkTip;
    }

    public void setNetworkTip(String networkTip) {
        this.networkTip = networkTip;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public String getIsshort() {
        return isshort;
    }

    public void setIsshort(String isshort) {
        this.isshort = isshort;
    }

    public String getFundAccount() {
        return fundAccount;
    }

    public void setFundAccount(String fundAccount) {
        this.fundAccount = fundAccount;
    }

    public String getShortmsg() {
        return shortmsg;
    }

    public void setShortmsg(String shortmsg) {
        this.shortmsg = shortmsg;
    }

    public String getShortbuymsg() {
        return shortbuymsg;
    }

    public void setShortbuymsg(String shortbuymsg) {
        this.shortbuymsg = shortbuymsg;
    }

    public String getWarning() {
        return warning;
    }

    public void setWarning(String warning) {
        this.warning = warning;
    }

    public String getLastPrice() {
        return lastPrice;
    }

    public void setLastPrice(String lastPrice) {
        this.lastPrice = lastPrice;
    }

    public String getLifeType() {
        return lifeType;
    }

    public void setLifeType(String lifeType) {
        this.lifeType = lifeType;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getWarningconfirm() {
        return warningconfirm;
    }

    public void setWarningconfirm(String warningconfirm) {
        this.warningconfirm = warningconfirm;
    }

    public String getWaipanAccountID() {
        return waipanAccountID;
    }

    public void setWaipanAccountID(String waipanAccountID) {
        this.waipanAccountID = waipanAccountID;
    }

    public String getWaipanOpenUrl() {
        return waipanOpenUrl;
    }

    public void setWaipanOpenUrl(String waipanOpenUrl) {
        this.waipanOpenUrl = waipanOpenUrl;
    }

    public String getHelpurl() {
        return helpurl;
    }

    public void setHelpurl(String helpurl) {
        this.helpurl = helpurl;
    }

    public String getBsType() {
        return bsType;
    }

    public void setBsType(String bsType) {
        this.bsType = bsType;
    }

    public String getSuspend() {
        return suspend;
    }

    public void setSuspend(String suspend) {
        this.suspend = suspend;
    }

    public String getLeverage() {
        return leverage;
    }

    public void setLeverage(String leverage) {
        this.leverage = leverage;
    }

    public String getImr() {
        return imr;
    }

    public void setImr(String imr) {
        this.imr = imr;
    }

    public String getNotemargin() {
        return notemargin;
    }

    public void setNotemargin(String notemargin) {
        this.notemargin = notemargin;
    }

    public String getImrnote() {
        return imrnote;
    }

    public void setImrnote(String imrnote) {
        this.imrnote = imrnote;
    }

    public String getLots() {
        return lots;
    }

    public void setLots(String lots) {
        this.lots = lots;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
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

    public String getInnerCode() {
        return innerCode;
    }

    public void setInnerCode(String innerCode) {
        this.innerCode = innerCode;
    }

    public String getUpdownPirce() {
        return updownPirce;
    }

    public void setUpdownPirce(String updownPirce) {
        this.updownPirce = updownPirce;
    }

    public String getUpdownRate() {
        return updownRate;
    }

    public void setUpdownRate(String updownRate) {
        this.updownRate = updownRate;
    }

    public String getFinancingAmount() {
        return financingAmount;
    }

    public void setFinancingAmount(String financingAmount) {
        this.financingAmount = financingAmount;
    }

    public String getMaxQuantityWithLoan() {
        return maxQuantityWithLoan;
    }

    public void setMaxQuantityWithLoan(String maxQuantityWithLoan) {
        this.maxQuantityWithLoan = maxQuantityWithLoan;
    }

    public String getAutoCloseRemind() {
        return autoCloseRemind;
    }

    public void setAutoCloseRemind(String autoCloseRemind) {
        this.autoCloseRemind = autoCloseRemind;
    }

    /**
     * Converts the stored int: 1 gives true, while the default 0 and any other value such as 2 or
     * -1 give false.
     */
    public boolean getNeedConfirm() {
        return needConfirm == 1;
    }

    /**
     * Takes the int form, not the boolean the getter returns, so copying between two objects needs
     * setNeedConfirm(other.getNeedConfirm() ? 1 : 0).
     */
    public void setNeedConfirm(int needConfirm) {
        this.needConfirm = needConfirm;
    }

    public String getConfirmmsg() {
        return confirmmsg;
    }

    public void setConfirmmsg(String confirmmsg) {
        this.confirmmsg = confirmmsg;
    }

    public String getSellname() {
        return sellname;
    }

    public void setSellname(String sellname) {
        this.sellname = sellname;
    }

    public String getBuyname() {
        return buyname;
    }

    public void setBuyname(String buyname) {
        this.buyname = buyname;
    }

    /**
     * Returns the raw int; any meaning of particular values is left to the caller.
     */
    public int getHasPosQty() {
        return hasPosQty;
    }

    public void setHasPosQty(int hasPosQty) {
        this.hasPosQty = hasPosQty;
    }

    public String getCloseRemind() {
        return closeRemind;
    }

    public void setCloseRemind(String closeRemind) {
        this.closeRemind = closeRemind;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    public String getMaxQuantity() {
        return maxQuantity;
    }

    public void setMaxQuantity(String maxQuantity) {
        this.maxQuantity = maxQuantity;
    }

    public String getFeeRateTitle() {
        return feeRateTitle;
    }

    public void setFeeRateTitle(String feeRateTitle) {
        this.feeRateTitle = feeRateTitle;
    }

    public String getFeeRateValue() {
        return feeRateValue;
    }

    public void setFeeRateValue(String feeRateValue) {
        this.feeRateValue = feeRateValue;
    }

    public String getMaxQtyBuy() {
        return maxQtyBuy;
    }

    public void setMaxQtyBuy(String maxQtyBuy) {
        this.maxQtyBuy = maxQtyBuy;
    }

    public String getMaxQtyLoanBuy() {
        return maxQtyLoanBuy;
    }

    public void setMaxQtyLoanBuy(String maxQtyLoanBuy) {
        this.maxQtyLoanBuy = maxQtyLoanBuy;
    }

    public String getMaxQtySell() {
        return maxQtySell;
    }

    public void setMaxQtySell(String maxQtySell) {
        this.maxQtySell = maxQtySell;
    }

    public String getFundinurl() {
        return fundinurl;
    }

    public void setFundinurl(String fundinurl) {
        this.fundinurl = fundinurl;
    }

    public String getFundtypeurl() {
        return fundtypeurl;
    }

    public void setFundtypeurl(String fundtypeurl) {
        this.fundtypeurl = fundtypeurl;
    }

    public String getBuyingPower() {
        return buyingPower;
    }

    public void setBuyingPower(String buyingPower) {
        this.buyingPower = buyingPower;
    }

    /**
     * Like the other condition fields, conditionprice is stored and returned untouched, with no
     * check against priceStep or the order prices.
     */
    public String getConditionprice() {
        return conditionprice;
    }

    public void setConditionprice(String conditionprice) {
        this.conditionprice = conditionprice;
    }

    public String getConditionbsname() {
        return conditionbsname;
    }

    public void setConditionbsname(String conditionbsname) {
        this.conditionbsname = conditionbsname;
    }

    public String getConditionbstype() {
        return conditionbstype;
    }

    public void setConditionbstype(String conditionbstype) {
        this.conditionbstype = conditionbstype;
    }

    public String getConditionqty() {
        return conditionqty;
    }

    public void setConditionqty(String conditionqty) {
        this.conditionqty = conditionqty;
    }

    public String getPriceStep() {
        return priceStep;
    }

    public void setPriceStep(String priceStep) {
        this.priceStep = priceStep;
    }

    public String getBtnconfirmtitle() {
        return btnconfirmtitle;
    }

    public void setBtnconfirmtitle(String btnconfirmtitle) {
        this.btnconfirmtitle = btnconfirmtitle;
    }

    public String getBtn1title() {
        return btn1title;
    }

    public void setBtn1title(String btn1title) {
        this.btn1title = btn1title;
    }

    public String getBtn2title() {
        return btn2title;
    }

    public void setBtn2title(String btn2title) {
        this.btn2title = btn2title;
    }

    public String getBuytitle() {
        return buytitle;
    }

    public void setBuytitle(String buytitle) {
        this.buytitle = buytitle;
    }

    public String getHelpurlcondition() {
        return helpurlcondition;
    }

    public void setHelpurlcondition(String helpurlcondition) {
        this.helpurlcondition = helpurlcondition;
    }

    public String getBuyqty() {
        return buyqty;
    }

    /**
     * buyqty sits beside qty and conditionqty as a separate string; each setter touches only its
     * own field.
     */
    public void setBuyqty(String buyqty) {
        this.buyqty = buyqty;
    }

    public String getThisOrderCosefee() {
        return thisOrderCosefee;
    }

    public void setThisOrderCosefee(String thisOrderCosefee) {
        this.thisOrderCosefee = thisOrderCosefee;
    }

    public String getTransactionCostsRate() {
        return transactionCostsRate;
    }

    public void setTransactionCostsRate(String transactionCostsRate) {
        this.transactionCostsRate = transactionCostsRate;
    }

    /**
     * Returns the stored list reference or null; the getter makes no copy.
     */
    public List<String> getClossLossRateList() {
        return clossLossRateList;
    }

    public void setClossLossRateList(List<String> clossLossRateList) {
        this.clossLossRateList = clossLossRateList;
    }

    /**
     * conditionEarnMsg and conditionLossMsg are independent strings with plain accessors; nothing
     * here chooses between them.
     */
    public String getConditionEarnMsg() {
        return conditionEarnMsg;
    }

    public void setConditionEarnMsg(String conditionEarnMsg) {
        this.conditionEarnMsg = conditionEarnMsg;
    }

    public String getConditionLossMsg() {
        return conditionLossMsg;
    }

    public void setConditionLossMsg(String conditionLossMsg) {
        this.conditionLossMsg = conditionLossMsg;
    }

    /**
     * Hands back the stored list itself, so edits by the caller change this object, and null is
     * returned when no list was set.
     */
    public List<TradeForeignAskData> getSellList() {
        return sellList;
    }

    public void setSellList(List<TradeForeignAskData> sellList) {
        this.sellList = sellList;
    }

    public List<TradeForeignAskData> getBuyList() {
        return buyList;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show up
     * through getBuyList.
     */
    public void setBuyList(List<TradeForeignAskData> buyList) {
        this.buyList = buyList;
    }

    public List<String> getQtyList() {
        return qtyList;
    }

    /**
     * Same reference rule as the other list setters: the passed list is stored as is, null
     * included.
     */
    public void setQtyList(List<String> qtyList) {
        this.qtyList = qtyList;
    }
}
