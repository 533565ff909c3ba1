/*
 * Holds one chart point read from JSON and exposes it to the chart library through ChartPoint:
 * xValue returns the date string as is, and yValue parses the price string into a float on each
 * call. Four fields accept either a capitalised or a lowercase JSON key through Gson alternates.
 */
package com.priroren.stock.data.entity;

import com.google.gson.annotations.SerializedName;
import com.zhxh.xchartlib.entity.ChartPoint;

public class LindDataEntity implements ChartPoint {
    /**
     * Gson reads either "Date" or "date" into this field and writes "Date" back out. StockType,
     * Text and TradeType pair their keys the same way.
     */
    @SerializedName(value = "Date", alternate = {"date"})
    private String Date;
    /**
     * LogDay and Price have no annotation, so they map only by their field names.
     */
    private String LogDay;
    private String Price;
    /**
     * The value "1" stays when the object is built through its constructor and no StockType key
     * overwrites it.
     */
    @SerializedName(value = "StockType", alternate = {"stockType"})
    private String StockType = "1";
    @SerializedName(value = "Text", alternate = {"text"})
    private String Text;
    @SerializedName(value = "TradeType", alternate = {"tradeType"})
    private String TradeType;

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getLogDay() {
        return LogDay;
    }

    public void setLogDay(String logDay) {
        LogDay = logDay;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getStockType() {
        return StockType;
    }

    public void setStockType(String stockType) {
        StockType = stockType;
    }

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
    }

    public String getTradeType() {
        return TradeType;
    }

    public void setTradeType(String tradeType) {
        TradeType = tradeType;
    }

    @Override
    public String xValue() {
        return getDate();
    }

    /**
     * Parses Price on every call, so "12.5" yields 12.5f. A null Price throws NullPointerException
     * and non-numeric text throws NumberFormatException, and either exception propagates to the
     * caller.
     */
    @Override
    public float yValue() {
        return Float.parseFloat(getPrice());
    }

    public int flagValue() {
        return 0;
    }
}
