package com.priroren.stock.data.entity;

/**
 * EntranceData, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class EntranceData {
    public static class Menu {
    }
}
