/*
 * Carries the server data for a fund purchase or conversion screen on top of FundBaseResponse:
 * limits, fee values, risk flags, target-fund fields, a fee table and bank entries. Nearly all
 * values stay strings exactly as received. Two members go beyond plain access. getAmount and
 * setAmount share the available field with getAvailable and setAvailable, and getNewCharge parses
 * charge and discount to compute a discounted fee.
 */
package com.priroren.stock.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @describe 基金可用金额 购买
 */

public class FundOperateResponse extends FundBaseResponse {

    //输入框 内容判断使用
    private String ischoice;
    /**
     * Read as a decimal multiplier by getNewCharge, so it must hold text that Double.parseDouble
     * accepts whenever that method is called.
     */
    private String discount;
    //输入框 内容判断使用
    private String charge;
    private String fundcode;
    //如果为1 弹出风险层，为0 不弹
    private String isrisktest;
    //输入框 内容判断使用 全部计息，和确认第 X个交易日统一接口
    @SerializedName("isdeal")
    private String isdeal;
    /**
     * Gson maps the lower-case key "innercode" onto innerCode.
     */
    @SerializedName("innercode")
    private String innerCode;
    //理财堂提示
    @SerializedName("advisetips")
    private String adviseTips;
    //点提交按钮使用
    private String tarmarket;
    //替换输入框title
    @SerializedName("feeTitle")
    private String feeTitle;
    //缴费按钮权限控制 判断用户是否开户完成&& 是否有认购权限 0不能用 1可以用
    private String custriskstatus;
    //缴费案例根据返回结果展示 数据为多条 认购申请
    @SerializedName("feeList")
    private List<FundTableData> feeList;
    //点提交按钮使用
    private String tipurl;
    private String transaccountid;
    private String testurl;
    //基金名称 与基金代码共同使用
    private String fundname;
    //费率界面是弹窗
    private String tip;
    //输入框 内容判断使用
    private String fundrisk;
    //当前是否是专户基金 0否 1是
    @SerializedName("issuper")
    private String issuper;
    //缴费案例根据返回结果展示
    private String fundvol;
    //点提交按钮使用 A交易账号与innerCode为对应字段
    private String tarinnercode;
    //底部说明头部
    private String topalert;
    //底部说明下面 提示内容
    private String bottomalert;
    //底部下面 进行交易蓝色提示
    @SerializedName("bottom")
    private String tradeTips;
    //输入框 内容判断使用
    @SerializedName("perminnum")
    private String perMiniNum;
    //风险匹配 弹框展示文本
    private String risktip;
    //输入框 内容判断使用
    @SerializedName("permax")
    private String perMaxNum;
    //点提交按钮使用
    private String tarfundcode;
    private String tarfundname;
    @SerializedName("equity")
    private String equity;
    //输入框 内容判断使用
    private String linghuobao;
    private String linghuobaoname;
    private String market;
    //审批单号,订单支付接口使用
    @SerializedName("appsheetserialno")
    private String transId;
    //输入框 内容判断使用 计算预估份额
    @SerializedName("estimate")
    private String estimateAmount;


    //转换最小交易金额 使用
    @SerializedName("minConvertCountNum")
    private String minCount;

    //转换可用份额或可用金额
    @SerializedName("available")
    private String available;

    //投资经理银行数据
    @SerializedName("data")
    private List<FundBankInfoData> bankData;


    public String getAdviseTips() {
        return adviseTips;
    }


    /**
     * An alias of getAvailable: both read the same field, so a value set through setAvailable is
     * visible here, and the reverse also holds.
     */
    public String getAmount() {
        return available;
    }

    public String getAvailable() {
        return available;
    }

    /**
     * Filled from the JSON key "data", not "bankData".
     */
    public List<FundBankInfoData> getBankData() {
        return bankData;
    }

    public String getBottomalert() {
        return bottomalert;
    }

    public String getCharge() {
        return charge;
    }

    public String getCustriskstatus() {
        return custriskstatus;
    }

    public String getDiscount() {
        return discount;
    }

    public String getEquity() {
        return equity;
    }

    /**
     * Filled from the JSON key "estimate".
     */
    public String getEstimateAmount() {
        return estimateAmount;
    }

    /**
     * Returns null when the response carries no feeList, since the field has no initializer, so
     * callers that iterate it must check first.
     */
    public List<FundTableData> getFeeList() {
        return feeList;
    }

    public String getFeeTitle() {
        return feeTitle;
    }

    public String getFundcode() {
        return fundcode;
    }

    public String getFundname() {
        return fundname;
    }

    public String getFundrisk() {
        return fundrisk;
    }

    public String getFundvol() {
        return fundvol;
    }

    public String getInnerCode() {
        return innerCode;
    }

    public String getIschoice() {
        return ischoice;
    }

    public String getIsdeal() {
        return isdeal;
    }

    public String getIsrisktest() {
        return isrisktest;
    }

    public String getIssuper() {
        return issuper;
    }

    public String getLinghuobao() {
        return linghuobao;
    }

    public String getLinghuobaoname() {
        return linghuobaoname;
    }

    public String getMarket() {
        return market;
    }

    /**
     * Filled from the JSON key "minConvertCountNum".
     */
    public String getMinCount() {
        return minCount;
    }

    public String getNewCharge() {
        // Parses charge and discount as doubles, multiplies them and rounds to two decimals:
        // charge "1.50" with discount "0.8" gives 1.2, formatted as "1.20". A null value throws
        // NullPointerException and non-numeric text throws NumberFormatException. String.format
        // uses the default locale, so the decimal separator follows that locale.
        return String.format("%.2f", Double.parseDouble(charge) * Double.parseDouble(discount));
    }

    /**
     * Filled from the JSON key "permax".
     */
    public String getPerMaxNum() {
        return perMaxNum;
    }

    /**
     * Filled from the JSON key "perminnum".
     */
    public String getPerMiniNum() {
        return perMiniNum;
    }

    public String getRisktip() {
        return risktip;
    }

    public String getTarfundcode() {
        return tarfundcode;
    }

    public String getTarfundname() {
        return tarfundname;
    }

    public String getTarinnercode() {
        return tarinnercode;
    }

    public String getTarmarket() {
        return tarmarket;
    }

    public String getTesturl() {
        return testurl;
    }

    public String getTip() {
        return tip;
    }

    public String getTipurl() {
        return tipurl;
    }

    public String getTopalert() {
        return topalert;
    }

    /**
     * Filled from the JSON key "bottom".
     */
    public String getTradeTips() {
        return tradeTips;
    }

    /**
     * Filled from the JSON key "appsheetserialno".
     */
    public String getTransId() {
        return transId;
    }

    public String getTransaccountid() {
        return transaccountid;
    }

    public void setAdviseTips(String adviseTips) {
        this.adviseTips = adviseTips;
    }

    /**
     * Writes the same available field as setAvailable, so whichever of the two setters runs last
     * wins.
     */
    public void setAmount(String amount) {
        this.available = amount;
    }

    public void setAvailable(String available) {
        this.available = available;
    }

    public void setBankData(List<FundBankInfoData> bankData) {
        this.bankData = bankData;
    }

    public void setBottomalert(String bottomalert) {
        this.bottomalert = bottomalert;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public void setCustriskstatus(String custriskstatus) {
        this.custriskstatus = custriskstatus;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setEquity(String equity) {
        this.equity = equity;
    }

    public void setEstimateAmount(String estimateAmount) {
        this.estimateAmount = estimateAmount;
    }

    public void setFeeList(List<FundTableData> feeList) {
        this.feeList = feeList;
    }

    public void setFeeTitle(String feeTitle) {
        this.feeTitle = feeTitle;
    }

    public void setFundcode(String fundcode) {
        this.fundcode = fundcode;
    }

    public void setFundname(String fundname) {
        this.fundname = fundname;
    }

    public void setFundrisk(String fundrisk) {
        this.fundrisk = fundrisk;
    }

    public void setFundvol(String fundvol) {
        this.fundvol = fundvol;
    }

    public void setInnerCode(String innerCode) {
        this.innerCode = innerCode;
    }

    public void setIschoice(String ischoice) {
        this.ischoice = ischoice;
    }

    public void setIsdeal(String isdeal) {
        this.isdeal = isdeal;
    }

    public void setIsrisktest(String isrisktest) {
        this.isrisktest = isrisktest;
    }

    public void setIssuper(String issuper) {
        this.issuper = issuper;
    }

    public void setLinghuobao(String linghuobao) {
        this.linghuobao = linghuobao;
    }

    public void setLinghuobaoname(String linghuobaoname) {
        this.linghuobaoname = linghuobaoname;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setMinCount(String minCount) {
        this.minCount = minCount;
    }

    public void setPerMaxNum(String perMaxNum) {
        this.perMaxNum = perMaxNum;
    }

    public void setPerMiniNum(String perMiniNum) {
        this.perMiniNum = perMiniNum;
    }

    public void setRisktip(String risktip) {
        this.risktip = risktip;
    }

    public void setTarfundcode(String tarfundcode) {
        this.tarfundcode = tarfundcode;
    }

    public void setTarfundname(String tarfundname) {
        this.tarfundname = tarfundname;
    }

    public void setTarinnercode(String tarinnercode) {
        this.tarinnercode = tarinnercode;
    }

    public void setTarmarket(String tarmarket) {
        this.tarmarket = tarmarket;
    }

    public void setTesturl(String testurl) {
        this.testurl = testurl;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setTipurl(String tipurl) {
        this.tipurl = tipurl;
    }

    public void setTopalert(String topalert) {
        this.topalert = topalert;
    }

    public void setTradeTips(String tradeTips) {
        this.tradeTips = tradeTips;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }

    public void setTransaccountid(String transaccountid) {
        this.transaccountid = transaccountid;
    }

}
