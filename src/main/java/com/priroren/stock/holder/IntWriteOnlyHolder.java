/*
 * Stores one int given to the constructor; the class has no getter for it.
 */
package com.priroren.stock.holder;

public class IntWriteOnlyHolder {
    private int value;

    public IntWriteOnlyHolder(int value) {
        this.value = value;
    }
}
