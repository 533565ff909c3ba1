package com.priroren.stock.data.entity;

/**
 * GetUserStockSign, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class GetUserStockSign {
    private int advertise;
    private int list;

    public int getAdvertise() {
        return advertise;
    }

    public int getList() {
        return list;
    }

    public static class Advertise {
    }

    public static class ListBean {
    }
}
