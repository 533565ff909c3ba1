package com.priroren.stock.quotes.model;

/**
 * A slice of a profile pie chart; subclasses name the slice. The row named "Total" carries the sum.
 */
public abstract class BaseProfilePieChartItem {
    private String ratio;
    private String value;
    private String currency;
    private String startDate;
    private String endDate;
    private int position;
    public abstract String getPieChartName();
    /** The slice size: ratio with every "%" removed; 0 when empty or unparsable. */
    public float getPieChartRate() {
        try {
            if (ratio == null || ratio.length() == 0) return 0;
            return Float.parseFloat(ratio.replace("%", ""));
        } catch (Exception e) {
            return 0;
        }
    }
    public String getPieChartRateText() {
        return ratio;
    }
    public String getPieChartValue() {
        return value;
    }

    public String getCurrency() {
        return currency;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
