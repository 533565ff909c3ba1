/*
 * Defines a callback with one method that takes no arguments and returns nothing.
 */
package com.priroren.stock.util.callback;

/**
 * ================================================
 * 公共的回调接口
 * ================================================
 */

public interface Callback2 {
  void execute();
}
