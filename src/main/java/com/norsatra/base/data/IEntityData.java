/*
 * Read side of a chart data set: price and volume extremes, stock identity fields, indexed row
 * access through size and elementAt, and isOneDayFirst, which the parser uses to restart running
 * day totals.
 */
package com.norsatra.base.data;

public interface IEntityData {

    /**
     * *    数据里面必需包括
     */
    long maxPrice();

    long minPrice();

    long maxVol();

    String innerCode();

    String stockCode();

    String stockName();

    int size();

    String signType();

    IElementData elementAt(int pos);

    String securitiesType();

    long lastClosePrice();

    String stockMarkt();

    String lastClosePriceStr();

    void clear();

    String minRate();

    String maxRate();

    String vol();

    int capability();

    int oneDaySize();

    int imageType();

    int getPoint();

    boolean isOneDayFirst(int curPos, int type);
}
