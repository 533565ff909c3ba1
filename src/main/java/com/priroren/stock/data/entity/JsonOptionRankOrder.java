package com.priroren.stock.data.entity;

import java.util.List;

/**
 * The order of the ranking columns of the watch list, kept as JSON in the preferences.
 */
public class JsonOptionRankOrder {

    private List<Integer> order;

    public List<Integer> getOrder() {
        return order;
    }

    public void setOrder(List<Integer> order) {
        this.order = order;
    }
}
