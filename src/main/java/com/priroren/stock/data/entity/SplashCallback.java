/*
 * Exposes four string values; SplashData.DataBean implements it.
 */
package com.priroren.stock.data.entity;

public interface SplashCallback{
    String getInnerCode();

    String getMarket();

    String getSkipType();

    String getSkipValue();
}
