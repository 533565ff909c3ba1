/*
 * Holds the data for a fund conversion screen as read by Gson: available and estimated amounts, a
 * fee hint, codes and markets for sides A and B, the issuper flag, minimum conversion counts and
 * tip text. All values stay strings, and getMinCount is the only accessor that supplies a default.
 * Two minimum fields coexist, mapped from different JSON keys, and only one of them is defaulted,
 * so callers must pick the getter deliberately.
 */
package com.priroren.stock.data.entity;

import com.google.gson.annotations.SerializedName;
import com.priroren.stock.tool.StockCommonUtils;

public class FundTransformTypeResponse extends FundBaseResponse {

    @SerializedName("amount")
    private String amount; // 基金可用数量

    @SerializedName("estimateAmount")
    private String estimateAmount; // 预计份额

    private String feeHint; // 费率

    @SerializedName("fundCode")
    private String fundCode; // 基金代码

    @SerializedName("fundName")
    private String fundName; // 基金名字

    @SerializedName("innerCodeA")
    private String innerCodeA; //基金
    @SerializedName("innerCodeB")
    private String innerCodeB;

    /**
     * Kept as raw text; unlike FundTradeDetailResponse, no accessor here maps it to a number.
     */
    @SerializedName("issuper")
    private String issuper;

    @SerializedName("marketA")
    private String marketA;
    @SerializedName("marketB")
    private String marketB;

    /**
     * Filled from the key minConvertCount under default naming and returned by getMinConvertCount
     * with no default, so it can be null.
     */
    private String minConvertCount; // 最低转换份额

    /**
     * Filled from minConvertCountNum, not from a key named minCount; it has no setter, so only
     * deserialization sets it.
     */
    @SerializedName("minConvertCountNum")
    private String minCount; //最低转换份额

    @SerializedName("stockCode")
    private String stockCode; // 股票代码

    @SerializedName("tips")
    private String tips; // 描述

    private String tipsType; // 提示类型

    @SerializedName("title")
    private String title; // 标题

    public String getAmount() {
        return amount;
    }

    public String getEstimateAmount() {
        return estimateAmount;
    }

    public String getFeeHint() {
        return feeHint;
    }

    public String getFundCode() {
        return fundCode;
    }

    public String getFundName() {
        return fundName;
    }

    public String getInnerCodeA() {
        return innerCodeA;
    }

    public String getInnerCodeB() {
        return innerCodeB;
    }

    public String getIssuper() {
        return issuper;
    }

    public String getMarketA() {
        return marketA;
    }

    public String getMarketB() {
        return marketB;
    }

    public String getMinConvertCount() {
        return minConvertCount;
    }

    /**
     * Returns "0" when StockCommonUtils.isEmpty reports minCount as empty, so a missing key gives
     * "0" and "100" passes through unchanged; text that is present but not numeric is also
     * returned as is.
     */
    public String getMinCount() {
        if (StockCommonUtils.isEmpty(minCount)){
            return "0";
        }
        return minCount;
    }

    public String getStockCode() {
        return stockCode;
    }

    public String getTips() {
        return tips;
    }

    public String getTipsType() {
        return tipsType;
    }

    public String getTitle() {
        return title;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setEstimateAmount(String estimateAmount) {
        this.estimateAmount = estimateAmount;
    }

    public void setFeeHint(String feeHint) {
        this.feeHint = feeHint;
    }

    public void setFundCode(String fundCode) {
        this.fundCode = fundCode;
    }

    public void setFundName(String fundName) {
        this.fundName = fundName;
    }

    public void setInnerCodeA(String innerCodeA) {
        this.innerCodeA = innerCodeA;
    }

    public void setInnerCodeB(String innerCodeB) {
        this.innerCodeB = innerCodeB;
    }

    public void setIssuper(String issuper) {
        this.issuper = issuper;
    }

    public void setMarketA(String marketA) {
        this.marketA = marketA;
    }

    public void setMarketB(String marketB) {
        this.marketB = marketB;
    }

    public void setMinConvertCount(String minConvertCount) {
        this.minConvertCount = minConvertCount;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setTipsType(String tipsType) {
        this.tipsType = tipsType;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
