/*
 * Holds one int set by the constructor and read back through getValue.
 */
package com.priroren.stock.holder;

public class IntValueHolder {
    private int value;

    public IntValueHolder(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
