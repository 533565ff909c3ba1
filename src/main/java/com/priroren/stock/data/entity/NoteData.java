/*
 * Holds status fields (code, message, result, rate) together with one stock's position values, as
 * a mutable bean with a getter and setter for each field. Nothing is parsed or derived: apart from
 * rate, every value is a String kept exactly as set, so callers must parse numbers themselves and
 * an unset value reads as null. Lower and upper bounds are stored as separate fields, and no code
 * here keeps a minimum at or below its maximum.
 */
package com.priroren.stock.data.entity;

public class NoteData {
    /**
     * A String here, whereas NoteDetailResponse and NewStockToolData hold their code as an int, so
     * comparing it with a number needs parsing or a string literal.
     */
    private String code;// 状态码
    private String message; // 提示信息
    private String result;
    /**
     * The only primitive: it defaults to 0.0 when unset, and rateText is a separate String not
     * derived from it, so the two can disagree unless both are set together.
     */
    private double rate;
    private String rateText;

    /**
     * stockCode, market and innerCode are independent strings, so nothing here checks that they
     * describe the same security.
     */
    private String stockCode;
    private String stockName;
    private String market;
    private String innerCode;
    private String delegateID; // 委托id
    private String buyPrice;// 成交价格
    private String days;// 分析周期的天数
    /**
     * Each min/max pair from here down is two independent Strings; setting minExpectYield to "12"
     * and maxExpectYield to "5" is stored as is, and a plain string comparison would put "12"
     * before "5", so compare parsed numbers.
     */
    private String minExpectYield; //最小目标收益率
    private String maxExpectYield;//最大目标收益率
    private String minExpectPrice;// 最小可抛股价
    private String maxExpectPrice;// 最大可抛股价
    private String minDays;// 最小监控天数
    private String maxDays;// 最大监控天数
    private String minStopPrice;// 最小预测止损
    private String maxStopPrice;// 最大预测止损
    private String downPrice;
    private String downYield;
    /**
     * stopLossYield sits beside its own min and max values as three separate strings with no
     * relation enforced.
     */
    private String stopLossYield;
    private String minStopLossYield;
    private String maxStopLossYield;
    private String nowPrice;
    private String updownRate;
    /**
     * A String rather than a boolean, so callers must test its text; no value is defined in this
     * class and an unset one is null.
     */
    private String isLikeVisible;// 是否可点赞

    public String getBuyPrice() {
        return buyPrice;
    }

    public String getCode() {
        return code;
    }

    public String getDays() {
        return days;
    }

    public String getDelegateID() {
        return delegateID;
    }

    public String getDownPrice() {
        return downPrice;
    }

    public String getDownYield() {
        return downYield;
    }

    public String getInnerCode() {
        return innerCode;
    }

    public String getIsLikeVisible() {
        return isLikeVisible;
    }

    public String getMarket() {
        return market;
    }

    public String getMaxDays() {
        return maxDays;
    }

    public String getMaxExpectPrice() {
        return maxExpectPrice;
    }

    public String getMaxExpectYield() {
        return maxExpectYield;
    }

    public String getMaxStopLossYield() {
        return maxStopLossYield;
    }

    public String getMaxStopPrice() {
        return maxStopPrice;
    }

    public String getMessage() {
        return message;
    }

    public String getMinDays() {
        return minDays;
    }

    public String getMinExpectPrice() {
        return minExpectPrice;
    }

    public String getMinExpectYield() {
        return minExpectYield;
    }

    public String getMinStopLossYield() {
        return minStopLossYield;
    }

    public String getMinStopPrice() {
        return minStopPrice;
    }

    public String getNowPrice() {
        return nowPrice;
    }

    /**
     * Returns the stored double as is, with no fallback to rateText.
     */
    public double getRate() {
        return rate;
    }

    public String getRateText() {
        return rateText;
    }

    public String getResult() {
        return result;
    }

    public String getStockCode() {
        return stockCode;
    }

    public String getStockName() {
        return stockName;
    }

    public String getStopLossYield() {
        return stopLossYield;
    }

    public String getUpdownRate() {
        return updownRate;
    }

    /**
     * Setters from here on assign the argument unchanged, including null or empty strings, with no
     * trimming or validation.
     */
    public void setBuyPrice(String buyPrice) {
        this.buyPrice = buyPrice;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public void setDelegateID(String delegateID) {
        this.delegateID = delegateID;
    }

    public void setDownPrice(String downPrice) {
        this.downPrice = downPrice;
    }

    public void setDownYield(String downYield) {
        this.downYield = downYield;
    }

    public void setInnerCode(String innerCode) {
        this.innerCode = innerCode;
    }

    public void setIsLikeVisible(String isLikeVisible) {
        this.isLikeVisible = isLikeVisible;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setMaxDays(String maxDays) {
        this.maxDays = maxDays;
    }

    public void setMaxExpectPrice(String maxExpectPrice) {
        this.maxExpectPrice = maxExpectPrice;
    }

    public void setMaxExpectYield(String maxExpectYield) {
        this.maxExpectYield = maxExpectYield;
    }

    public void setMaxStopLossYield(String maxStopLossYield) {
        this.maxStopLossYield = maxStopLossYield;
    }

    public void setMaxStopPrice(String maxStopPrice) {
        this.maxStopPrice = maxStopPrice;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMinDays(String minDays) {
        this.minDays = minDays;
    }

    public void setMinExpectPrice(String minExpectPrice) {
        this.minExpectPrice = minExpectPrice;
    }

    public void setMinExpectYield(String minExpectYield) {
        this.minExpectYield = minExpectYield;
    }

    public void setMinStopLossYield(String minStopLossYield) {
        this.minStopLossYield = minStopLossYield;
    }

    public void setMinStopPrice(String minStopPrice) {
        this.minStopPrice = minStopPrice;
    }

    public void setNowPrice(String nowPrice) {
        this.nowPrice = nowPrice;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public void setRateText(String rateText) {
        this.rateText = rateText;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public void setStopLossYield(String stopLossYield) {
        this.stopLossYield = stopLossYield;
    }

    public void setUpdownRate(String updownRate) {
        this.updownRate = updownRate;
    }
}
