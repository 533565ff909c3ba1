/*
 * Extends ADLinkData with three more string fields, each with a plain getter and setter. isEnable
 * is text, so callers compare strings rather than test a boolean.
 */
package com.priroren.stock.data.entity;

public class PacketADLinkData extends ADLinkData {
    private String activitTime;
    private String iconKey;
    private String isEnable;

    public String getActivitTime() {
        return activitTime;
    }

    public String getIconKey() {
        return iconKey;
    }

    public String getIsEnable() {
        return isEnable;
    }

    public void setActivitTime(String activitTime) {
        this.activitTime = activitTime;
    }

    public void setIconKey(String iconKey) {
        this.iconKey = iconKey;
    }

    public void setIsEnable(String isEnable) {
        this.isEnable = isEnable;
    }
}
