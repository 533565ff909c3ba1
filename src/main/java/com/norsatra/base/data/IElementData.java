/*
 * Read-only view of one chart row as drawing callbacks receive it: prices, volume and turnover as
 * longs, and time, sign type and rates as text.
 */
package com.norsatra.base.data;

/**
 * 关于每一个数据元素的接口
 */
public interface IElementData {

    String getTimestamp();

    long getOpen();

    long getTurnover();

    long getVol();

    long getLow();

    long getHigh();

    long getAverage();

    long getClose();

    long getPreClose();

    String getSignType();

    String getOpenStr();

    String getAverageStr();

    String getUpDownRate();  //百分比涨跌幅

    String getUpDownRate1();  //分时底下K线最后一个值，显示的是涨跌额

    String getUpDownRate2();  //分时底下K线最后一个值，显示的是空值

}
