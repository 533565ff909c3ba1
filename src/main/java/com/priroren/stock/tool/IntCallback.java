/*
 * Declares a one-method callback that receives a single int value.
 */
package com.priroren.stock.tool;

public interface IntCallback {
    void accept(int value);
}
