package com.priroren.stock.quotes.model;

import java.util.List;
/**
 * A list answer of the stock-intro services.
 */
public class StockIntroListEntity<T> {
    private List<T> list;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
