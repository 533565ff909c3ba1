package com.priroren.stock.quotes.model;

/**
 * A row of the basic data: item type 9.
 */
public class FinanceF10BasicData extends BaseFinanceF10TitleData {
    @Override
    public int getItemType() {
        return 9;
    }
}
