/*
 * Plain data holder for one chart tooltip row: a stock name, its value as ready-made text, an int
 * annul and a unit flag. The three-argument constructor leaves unit at 0, which equals
 * UNIT_INTEGER.
 */
package com.priroren.stock.activity.stockdetail.stock.finance_tab.bean;

public class BarTipsBean {

    /**
     * Values meant for unit; nothing in this class checks that unit is one of them.
     */
    public static final int UNIT_INTEGER = 0, UNIT_PERCENT = 1;

    private String stockName;
    private String value;
    private int annul, unit;

    public BarTipsBean() {
    }

    public int getAnnul() {
        return annul;
    }

    public String getStockName() {
        return stockName;
    }

    public int getUnit() {
        return unit;
    }

    public String getValue() {
        return value;
    }

    public void setAnnul(int annul) {
        this.annul = annul;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public BarTipsBean(String stockName, String value, int annul) {
        this.stockName = stockName;
        this.value = value;
        this.annul = annul;
    }

}
