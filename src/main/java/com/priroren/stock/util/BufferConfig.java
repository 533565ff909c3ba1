/*
 * Holds a capacity value; the constructor's argument replaces the field's initial value.
 */
package com.priroren.stock.util;

public class BufferConfig {
    private int capacity = 1000;

    public BufferConfig(int max) {
        capacity = max;
    }
}
