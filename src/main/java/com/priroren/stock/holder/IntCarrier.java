/*
 * Keeps one int from its constructor; no method of the class reads it.
 */
package com.priroren.stock.holder;

public class IntCarrier {
    private int value;

    public IntCarrier(int value) {
        this.value = value;
    }
}
