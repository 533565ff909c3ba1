package com.priroren.stock.data.entity;

/**
 * PercentageKeyboardData as the server sends it; the fields are named as in its JSON.
 */
public class PercentageKeyboardData {
    public int isSelceted;
    public String price;
    public String updown;
}
