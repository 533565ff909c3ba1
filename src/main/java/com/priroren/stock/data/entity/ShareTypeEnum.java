package com.priroren.stock.data.entity;

/**
 * 分享类型: the kinds of shared content; each name ends with its number, which getValue gives.
 */
public enum ShareTypeEnum {
    STOCK_30(30);

    private final int value;

    ShareTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
