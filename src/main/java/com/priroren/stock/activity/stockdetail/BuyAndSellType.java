/*
 * Maps a depth size onto one of four fixed types, with -1 marking the grid type. toType reverses
 * the size given to each constant.
 */
package com.priroren.stock.activity.stockdetail;

public enum BuyAndSellType {
    FIVE(5),
    TEN(10),
    FORTY(40),
    GRID(-1);

    BuyAndSellType(int i) {
        this.size = i;
    }

    public int size;

    /**
     * Any size other than 5, 10, 40 or -1 throws a RuntimeException instead of returning null.
     */
    public static BuyAndSellType toType(int size) {
        switch (size) {
            case 5:
                return FIVE;
            case 10:
                return TEN;
            case -1:
                return GRID;
            case 40:
                return FORTY;
            default:
                throw new RuntimeException("error BuyAndSellType type");
        }
    }
}
