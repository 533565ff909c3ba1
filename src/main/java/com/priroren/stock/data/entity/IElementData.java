package com.priroren.stock.data.entity;

/**
 * One bar of a chart (a kline or timeshare point). Prices, volumes and turnover are fixed-point
 * longs (the entity's getPoint() tells the scale); the *Str and rate getters give display text.
 */
public interface IElementData {

    long getAverage();

    String getAverageStr();

    long getClose();

    long getHigh();

    long getLow();

    long getOpen();

    String getOpenStr();

    long getPreClose();

    String getSignType();

    String getTimestamp();

    long getTurnover();

    String getUpDownRate();

    String getUpDownRate1();

    String getUpDownRate2();

    long getVol();
}
