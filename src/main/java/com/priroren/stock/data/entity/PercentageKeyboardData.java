package com.priroren.stock.data.entity;

/**
 * PercentageKeyboardData, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class PercentageKeyboardData {
    public int isSelceted;
    public String price;
    public String updown;
}
