/*
 * One-method listener whose onLoadFinished takes no arguments and returns nothing.
 */
package com.priroren.stock.quotes.callback;

/**
 * 数据加载完毕后通知的回调
 */

public interface LoadCallback {
    void onLoadFinished();
}
