/*
 * Holds holding and short-selling data for one stock: two status values, two message strings, and
 * three series of FinaceAnalyzeEnty rows, each row being one day of the chart.
 */
package com.priroren.stock.data.entity;

import java.util.List;

/**
 * FianceSortData as the server sends it; the fields are named as in its JSON.
 */
public class FianceSortData {
    /**
     * This is an int, while its short-selling counterpart isShortSelling is a String, so each must
     * be compared in its own type.
     */
    private int isShareholding;
    private String isShortSelling;
    private String messShareholding;
    private String messShortSelling;

    public int getIsShareholding() {
        return isShareholding;
    }

    public String getIsShortSelling() {
        return isShortSelling;
    }

    public String getMessShareholding() {
        return messShareholding;
    }

    public String getMessShortSelling() {
        return messShortSelling;
    }
    private List<FinaceAnalyzeEnty> hKShareholdingRatio;

    /**
     * The getter names keep the field's lowercase first letter, as in gethK… and getuS….
     */
    public List<FinaceAnalyzeEnty> gethKShareholdingRatio() {
        return hKShareholdingRatio;
    }
    private List<FinaceAnalyzeEnty> hKShortSellingRatio;

    public List<FinaceAnalyzeEnty> gethKShortSellingRatio() {
        return hKShortSellingRatio;
    }
    private List<FinaceAnalyzeEnty> uSShortSellingRatio;

    public List<FinaceAnalyzeEnty> getuSShortSellingRatio() {
        return uSShortSellingRatio;
    }
}
