/*
 * Holds eight text fields for one display row; every accessor just stores or returns its field.
 */
package com.priroren.stock.data.entity;

public class FundAppearanceData {
    private String color;
    /**
     * numerator and denominator are kept as separate strings and never divided here, so a ratio
     * must be computed by the caller, who must handle null, non-numeric text or a zero
     * denominator.
     */
    private String denominator;
    private String frank;
    /**
     * frank and franknum sit beside rank as independent strings; nothing here keeps them
     * consistent.
     */
    private String franknum;
    private String numerator;
    private String rank;
    private String type;
    private String updown;

    public String getColor() {
        return this.color;
    }

    public String getDenominator() {
        return this.denominator;
    }

    public String getFrank() {
        return this.frank;
    }

    public String getFranknum() {
        return this.franknum;
    }

    public String getNumerator() {
        return this.numerator;
    }

    public String getRank() {
        return this.rank;
    }

    public String getType() {
        return this.type;
    }

    public String getUpdown() {
        return this.updown;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setDenominator(String denominator) {
        this.denominator = denominator;
    }

    public void setFrank(String frank) {
        this.frank = frank;
    }

    public void setFranknum(String franknum) {
        this.franknum = franknum;
    }

    public void setNumerator(String numerator) {
        this.numerator = numerator;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdown(String updown) {
        this.updown = updown;
    }
}
