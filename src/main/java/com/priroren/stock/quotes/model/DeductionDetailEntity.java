/*
 * A child row under a DeductionEntity in the expandable deduction list. Its five getter-only
 * fields match the parent's first five, and nothing here sets them.
 */
package com.priroren.stock.quotes.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
/**
 * One charge under a deduction item (row type 1).
 */
public class DeductionDetailEntity implements MultiItemEntity {
    private String name;
    private String amount;
    private String chargeName;
    private String date;
    private String market;
    /**
     * Fixed at 1 for every detail row, whatever its content.
     */
    @Override
    public int getItemType() {
        return 1;
    }

    public String getName() {
        return name;
    }

    public String getAmount() {
        return amount;
    }

    public String getChargeName() {
        return chargeName;
    }

    public String getDate() {
        return date;
    }

    public String getMarket() {
        return market;
    }
}
