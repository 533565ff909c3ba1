/*
 * Carries a day-trade configuration reply as one flat bean of getters and setters. It has int
 * settings for two rates, two close order types, the flag-like isSetRate, isSetTime and
 * canMarketOrder, and a minute count, along with string fields for a default loss rate, a warning
 * and the error_no and error_info pair. Nothing is checked or converted, so callers must interpret
 * each value themselves.
 */
package com.priroren.stock.data.entity;

public class DayTradeConfigData {

    private int earnRate;
    private int lossRate;
    private int earnCloseOrdType;
    private int lossCloseOrdType;
    /**
     * earnRate and lossRate are int, but this default rate is kept as a String, so it must be
     * parsed before any arithmetic with the int rates.
     */
    private String defaultLossRate;
    private int isSetRate;
    private int isSetTime;
    private int dlpMinutes;
    private int canMarketOrder;
    private String marketWarning;
    /**
     * error_no and error_info keep the underscore in both field and accessor names (getError_no,
     * setError_info). Renaming them changes the bean property names that any name-based mapper
     * sees.
     */
    private String error_no;
    private String error_info;

    public int getEarnRate() {
        return earnRate;
    }

    public int getLossRate() {
        return lossRate;
    }

    public int getEarnCloseOrdType() {
        return earnCloseOrdType;
    }

    public int getLossCloseOrdType() {
        return lossCloseOrdType;
    }

    public String getDefaultLossRate() {
        return defaultLossRate;
    }

    public int getIsSetRate() {
        return isSetRate;
    }

    public int getIsSetTime() {
        return isSetTime;
    }

    public int getDlpMinutes() {
        return dlpMinutes;
    }

    public int getCanMarketOrder() {
        return canMarketOrder;
    }

    public String getMarketWarning() {
        return marketWarning;
    }

    public String getError_no() {
        return error_no;
    }

    public String getError_info() {
        return error_info;
    }

    public void setEarnRate(int earnRate) {
        this.earnRate = earnRate;
    }

    public void setLossRate(int lossRate) {
        this.lossRate = lossRate;
    }

    public void setEarnCloseOrdType(int earnCloseOrdType) {
        this.earnCloseOrdType = earnCloseOrdType;
    }

    public void setLossCloseOrdType(int lossCloseOrdType) {
        this.lossCloseOrdType = lossCloseOrdType;
    }

    public void setDefaultLossRate(String defaultLossRate) {
        this.defaultLossRate = defaultLossRate;
    }

    public void setIsSetRate(int isSetRate) {
        this.isSetRate = isSetRate;
    }

    public void setIsSetTime(int isSetTime) {
        this.isSetTime = isSetTime;
    }

    public void setDlpMinutes(int dlpMinutes) {
        this.dlpMinutes = dlpMinutes;
    }

    public void setCanMarketOrder(int canMarketOrder) {
        this.canMarketOrder = canMarketOrder;
    }

    public void setMarketWarning(String marketWarning) {
        this.marketWarning = marketWarning;
    }

    public void setError_no(String error_no) {
        this.error_no = error_no;
    }

    public void setError_info(String error_info) {
        this.error_info = error_info;
    }

}
