/*
 * Stores one boolean from its constructor; the class has no method that reads it.
 */
package com.priroren.stock.holder;

public class FlagHolder {
    private boolean flag;

    public FlagHolder(boolean flag) {
        this.flag = flag;
    }
}
