package com.priroren.stock.data.entity;

/**
 * AllColumnsNameData, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class AllColumnsNameData {
    public String categoryId;
    public boolean isSelected;
    public String name;
}
