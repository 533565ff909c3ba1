package com.priroren.stock.quotes.model;

/**
 * A row of the brief (warrant) data: item type 8.
 */
public class FinanceF10BrifeData extends BaseFinanceF10TitleData {
    @Override
    public int getItemType() {
        return 8;
    }
}
