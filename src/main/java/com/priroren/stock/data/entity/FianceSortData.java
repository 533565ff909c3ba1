package com.priroren.stock.data.entity;

/**
 * FianceSortData, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class FianceSortData {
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

}
