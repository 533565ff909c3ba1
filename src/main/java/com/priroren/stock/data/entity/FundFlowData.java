/*
 * Collects per-day flow entries, tracks the range of their values, and holds four text totals.
 * dispose only updates the range and never adds to dayList. The list and the range therefore stay
 * in step only if each added entry is also passed to dispose.
 */
package com.priroren.stock.data.entity;

import java.util.ArrayList;
import java.util.List;

public class FundFlowData {
    /**
     * Starts as an empty ArrayList, so getDayList is not null unless setDayList is given null.
     * setDayList does not recompute dayMax or dayMin.
     */
    private List<DayFundFlowData> dayList = new ArrayList<>();
    /**
     * Both bounds start at 0f and nothing resets them, so dayMax never drops below 0 and dayMin
     * never rises above 0.
     */
    private float dayMax;
    private float dayMin;

    /**
     * 流出资金
     */
    private String mainForceOut;
    /**
     * 流入资金
     */
    private String mainForceIn;


    private String privateinvestout;
    private String privateinvestin;


    /**
     * dayMax tracks the largest absolute value and dayMin the most negative raw value. Entries 3,
     * -5 and 2 give dayMax 5 and dayMin -5, while entries 1 and 2 leave dayMin at 0.
     */
    public void dispose(DayFundFlowData dfd) {
        dayMax = Math.max(dayMax, Math.abs(dfd.getValueFloat()));
        dayMin = Math.min(dayMin, dfd.getValueFloat());
    }

    public List<DayFundFlowData> getDayList() {
        return dayList;
    }

    public float getDayMax() {
        return dayMax;
    }

    public float getDayMin() {
        return dayMin;
    }

    public String getMainForceIn() {
        return mainForceIn;
    }

    public String getMainForceOut() {
        return mainForceOut;
    }

    public String getPrivateinvestin() {
        return privateinvestin;
    }

    public String getPrivateinvestout() {
        return privateinvestout;
    }

    public void setDayList(List<DayFundFlowData> dayList) {
        this.dayList = dayList;
    }

    public void setMainForceIn(String mainForceIn) {
        this.mainForceIn = mainForceIn;
    }

    public void setMainForceOut(String mainForceOut) {
        this.mainForceOut = mainForceOut;
    }

    public void setPrivateinvestin(String privateinvestin) {
        this.privateinvestin = privateinvestin;
    }

    public void setPrivateinvestout(String privateinvestout) {
        this.privateinvestout = privateinvestout;
    }
}
