/*
 * Pairs a ratio, held as text, with a type name; the constructor sets both, setters may replace
 * either, and nothing checks that the ratio is numeric.
 */
package com.priroren.stock.data.entity;

public class ForeignChartData {
    private String ratio;
    private String typeName;

    public ForeignChartData(String ratio, String typeName) {
        this.ratio = ratio;
        this.typeName = typeName;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
