/*
 * Carries one mutable flag that tells receivers whether all data should be shown, starting from
 * the constructor's value.
 */
package com.priroren.stock.discovery.bean;

public class FCanlendarEvent {
    private boolean isShowAllData;

    public FCanlendarEvent(boolean isShowAllData) {
        this.isShowAllData = isShowAllData;
    }

    public boolean isShowAllData() {
        return isShowAllData;
    }

    public void setShowAllData(boolean showAllData) {
        isShowAllData = showAllData;
    }
}
