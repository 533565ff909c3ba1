/*
 * Carries the detail of one fund order as Gson reads it from JSON on top of FundBaseResponse:
 * amounts and prices kept as strings, four step text and time pairs, and two row lists of
 * FundTableData. Most accessors return fields unchanged. getStep, getStepList, getTableList,
 * getTransformType and getTypeTextShow derive values, so callers get an int step, lists that are
 * never null, a 0/1/2 conversion code and a display label. getTypeTextShow reads both typeText and
 * issuper, so both should be set before it is called.
 */
package com.priroren.stock.data.entity;

import com.google.gson.annotations.SerializedName;
import com.priroren.stock.tool.StockCommonUtils;

import java.util.ArrayList;
import java.util.List;

public class FundTradeDetailResponse extends FundBaseResponse {
    private String accountID; // 记录ID
    private String amount; // 转换数量
    /**
     * The JSON key convertAccount fills this field, so the key and the field name differ and the
     * annotation is what binds them.
     */
    @SerializedName("convertAccount")
    private String convertAmount; // 金额
    private String delegateTotalPrice; // 委托总价
    private String fee; // 手续费
    @SerializedName("inStockName")
    private String inStockName; // 代码转换的股票名称
    @SerializedName("innerCode")
    private String innerCode; // 里面代码
    private String isCancel; // 是否显示撤销按钮
    @SerializedName("market")
    private String market; // 市场

    @SerializedName("newFundName")
    private String newFundName; // 新基金名称

    /**
     * Stays raw text and is compared only against "1" and "2" by getTransformType and
     * getTypeTextShow; any other value, null included, counts as no conversion.
     */
    @SerializedName("issuper")
    private String issuper; // 转换类型标识 "1" / "2"
    private String state; // 订单状态
    /**
     * Kept as the raw JSON string; getStep turns it into an int on each call.
     */
    @SerializedName("step")
    private String step; // 步骤
    private String step001Text; // 步骤1文字
    private String step001Time; // 步骤1时间
    private String step002Text; // 步骤2文字
    private String step002Time; // 步骤2时间
    private String step003Text; // 步骤3文字
    private String step003Time; // 步骤3时间
    private String step004Text; // 步骤4文字
    private String step004Time; // 步骤4时间
    @SerializedName("stepList")
    private List<FundTableData> stepList;
    private String stockCode; //委托证券代码

    private String stockName; // 转换到基金的基金名称
    @SerializedName("tableList")
    private List<FundTableData> tableList;

    private String totalPrice; // 总价

    private String type; // 交易类型
    private String typeText; //  交易类型文字

    private String unitPrice; // 单价

    private String userID;

    public String getAccountID() {
        return accountID;
    }

    public String getAmount() {
        return amount;
    }

    public String getConvertAmount() {
        return convertAmount;
    }

    public String getDelegateTotalPrice() {
        return delegateTotalPrice;
    }

    public String getFee() {
        return fee;
    }

    public String getInStockName() {
        return inStockName;
    }

    public String getInnerCode() {
        return innerCode;
    }

    public String getIsCancel() {
        return isCancel;
    }

    public String getIssuper() {
        return issuper;
    }

    public String getMarket() {
        return market;
    }

    public String getNewFundName() {
        return newFundName;
    }

    public String getState() {
        return state;
    }

    /**
     * Returns -1 when StockCommonUtils.isEmpty reports step as empty and otherwise parses it, so
     * "3" gives 3; a non-numeric string such as "3a" makes Integer.parseInt throw
     * NumberFormatException instead of falling back to -1.
     */
    public int getStep() {
        if (!StockCommonUtils.isEmpty(step)) {
            return Integer.parseInt(step);
        } else {
            return -1;
        }
    }

    public String getStep001Text() {
        return step001Text;
    }

    public String getStep001Time() {
        return step001Time;
    }

    public String getStep002Text() {
        return step002Text;
    }

    public String getStep002Time() {
        return step002Time;
    }

    public String getStep003Text() {
        return step003Text;
    }

    public String getStep003Time() {
        return step003Time;
    }

    public String getStep004Text() {
        return step004Text;
    }

    public String getStep004Time() {
        return step004Time;
    }

    public List<FundTableData> getStepList() {
        // Hands back a new empty list when the field is null, so callers can iterate without a
        // null check; items added to that empty list are lost, because it is not stored back into
        // stepList.
        return stepList == null ? new ArrayList<>() : stepList;
    }

    public String getStockCode() {
        return stockCode;
    }

    public String getStockName() {
        return stockName;
    }

    public List<FundTableData> getTableList() {
        // Same null handling as getStepList: a fresh ArrayList that is not stored stands in for a
        // missing tableList.
        return tableList == null ? new ArrayList<>() : tableList;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    /**
     * Maps issuper to a numeric code: "2" gives 2, "1" gives 1, and anything else, such as null or
     * "3", gives 0. Calling equals on the literal keeps a null issuper from throwing.
     */
    public int getTransformType() {
        if ("2".equals(issuper)) {
            return 2;
        } else if ("1".equals(issuper)) {
            return 1;
        } else {
            return 0;
        }
    }

    public String getType() {
        return type;
    }

    public String getTypeText() {
        return typeText;
    }

    /**
     * Builds the label in a fixed order: typeText 申购 or 认购 shows as 买入 and 赎回 shows as 卖出, and
     * only when typeText matches none of these does issuper "1" or "2" turn it into 转换. So
     * typeText 认购 with issuper "1" still shows 买入, while an unmatched typeText with issuper "3"
     * comes back unchanged, null included.
     */
    public String getTypeTextShow() {
        if ("申购".equals(typeText) || "认购".equals(typeText)) {
            return "买入";
        } else if ("赎回".equals(typeText)) {
            return "卖出";
        } else {
            if ("2".equals(issuper)) {
                return "转换";
            } else if ("1".equals(issuper)) {
                return "转换";
            } else {
                return typeText;
            }
        }
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public String getUserID() {
        return userID;
    }

    public void setAccountID(String accountID) {
        this.accountID = accountID;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setConvertAmount(String convertAmount) {
        this.convertAmount = convertAmount;
    }

    public void setDelegateTotalPrice(String delegateTotalPrice) {
        this.delegateTotalPrice = delegateTotalPrice;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setInStockName(String inStockName) {
        this.inStockName = inStockName;
    }

    public void setInnerCode(String innerCode) {
        this.innerCode = innerCode;
    }

    public void setIsCancel(String isCancel) {
        this.isCancel = isCancel;
    }

    public void setIssuper(String issuper) {
        this.issuper = issuper;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setNewFundName(String newFundName) {
        this.newFundName = newFundName;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Stores the string as given; nothing parses it until getStep, so a non-numeric value fails
     * only when it is read.
     */
    public void setStep(String step) {
        this.step = step;
    }

    public void setStep001Text(String step001Text) {
        this.step001Text = step001Text;
    }

    public void setStep001Time(String step001Time) {
        this.step001Time = step001Time;
    }

    public void setStep002Text(String step002Text) {
        this.step002Text = step002Text;
    }

    public void setStep002Time(String step002Time) {
        this.step002Time = step002Time;
    }

    public void setStep003Text(String step003Text) {
        this.step003Text = step003Text;
    }

    public void setStep003Time(String step003Time) {
        this.step003Time = step003Time;
    }

    public void setStep004Text(String step004Text) {
        this.step004Text = step004Text;
    }

    public void setStep004Time(String step004Time) {
        this.step004Time = step004Time;
    }

    /**
     * A null passed here is stored as is, and getStepList then reports an empty list for it.
     */
    public void setStepList(List<FundTableData> stepList) {
        this.stepList = stepList;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public void setTableList(List<FundTableData> tableList) {
        this.tableList = tableList;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeText(String typeText) {
        this.typeText = typeText;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
