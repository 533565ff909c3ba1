package com.priroren.stock.data.entity;

/**
 * AllColumnsNameData as the server sends it; the fields are named as in its JSON.
 */
public class AllColumnsNameData {
    public String categoryId;
    public boolean isSelected;
    public String name;
}
