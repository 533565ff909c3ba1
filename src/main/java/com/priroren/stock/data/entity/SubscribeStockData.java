/*
 * Holds a code, a market and a status string, and converts them to and from one comma-joined text
 * form. toString writes the three values in that fixed order, and the String constructor splits on
 * commas to read them back. A value produced by toString can therefore be passed to the parsing
 * constructor to rebuild an equal set of fields, as long as none of the values contains a comma.
 */
package com.priroren.stock.data.entity;

public class SubscribeStockData {
    private String innerCode;
    private String stockMarket;
    /**
     * The "" default survives only in the parsing constructor when fewer than three parts are
     * present; the three-argument constructor always overwrites it, even with null.
     */
    private String  beforetradingstatus="";

    public SubscribeStockData(final String innerCode, final String stockMarket,final String status) {
        this.innerCode = innerCode;
        this.stockMarket = stockMarket;
        beforetradingstatus=status;
    }

    public String getBeforetradingstatus() {
        return beforetradingstatus;
    }

    public String getInnerCode() {
        return innerCode;
    }

    public String getStockMarket() {
        return stockMarket;
    }

    public void setBeforetradingstatus(final String beforetradingstatus) {
        this.beforetradingstatus = beforetradingstatus;
    }

    public void setInnerCode(final String innerCode) {
        this.innerCode = innerCode;
    }

    public void setStockMarket(final String stockMarket) {
        this.stockMarket = stockMarket;
    }

    @Override
    public String toString() {
        return new StringBuffer()
                .append(innerCode)
                .append(",")
                .append(stockMarket)
                .append(",")
                .append(beforetradingstatus)
                .toString();
    }
    public SubscribeStockData(String data) {
        // A null argument throws here, outside the try; String.split also drops trailing empty
        // parts, so "A,B," yields only ["A","B"].
        String[] ss = data.split(",");
        // Parts are assigned in order and the first missing index ends the assignments silently:
        // "A" sets innerCode only, leaving stockMarket null and beforetradingstatus "".
        try {
            innerCode = ss[0];
            stockMarket = ss[1];
            beforetradingstatus = ss[2];
        } catch (Exception e) {}
    }
}
