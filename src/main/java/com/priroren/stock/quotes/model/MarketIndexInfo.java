/*
 * Holds one market index quote as strings. Two accessors derive display text from updown: the sign
 * of the change, and a signed percentage. setMarketType returns this so it can be chained after
 * construction.
 */
package com.priroren.stock.quotes.model;

import android.text.TextUtils;

public class MarketIndexInfo {
    private String indexname;
    private String innercode;
    private String market;
    private String nowv;
    private String stockcode;
    private String updown;
    private String updownrate;
    private int marketType;

    public String getIndexname() {
        return indexname;
    }

    public String getInnercode() {
        return innercode;
    }

    public String getMarket() {
        return market;
    }

    public int getMarketType() {
        return marketType;
    }

    public String getNowv() {
        return nowv;
    }

    /**
     * Only the first character of updown is checked. For example, "+12.3" gives "+", "-0.5" gives
     * "-", and "12.3", an empty string or null give "".
     */
    public String getPreString() {
        if (TextUtils.isEmpty(updown)) {
            return "";
        }
        if (updown.startsWith("+")) {
            return "+";
        } else if (updown.startsWith("-")) {
            return "-";
        }
        return "";
    }

    public String getStockcode() {
        return stockcode;
    }

    public String getUpdown() {
        return updown;
    }

    /**
     * When updown is empty or null, this returns "" whatever updownrate holds. Otherwise it
     * rewrites the updownrate field itself and returns it. For example, updown "-5.2" with
     * updownrate "1.3" stores and returns "-1.3%". A second call leaves that value as it is,
     * because both the suffix and the sign are already present.
     */
    public String getUpdownrate() {
        if (TextUtils.isEmpty(updown)) {
            return "";
        }
        if (!updownrate.endsWith("%")) {
            updownrate = updownrate + "%";
        }
        if (TextUtils.isEmpty(updown)) {
            return updownrate;
        }
        if (updown.startsWith("+")) {
            if (!updownrate.startsWith("+")) {
                updownrate = "+" + updownrate;
            }
        } else if (updown.startsWith("-")) {
            if (!updownrate.startsWith("-")) {
                updownrate = "-" + updownrate;
            }
        }
        return updownrate;
    }

    public void setIndexname(String indexname) {
        this.indexname = indexname;
    }

    public void setInnercode(String innercode) {
        this.innercode = innercode;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    /**
     * Returns this so the call can be chained, for example new MarketIndexInfo().setMarketType(2).
     */
    public MarketIndexInfo setMarketType(int marketType) {
        this.marketType = marketType;
        return this;
    }

    public void setNowv(String nowv) {
        this.nowv = nowv;
    }

    public void setStockcode(String stockcode) {
        this.stockcode = stockcode;
    }

    public void setUpdown(String updown) {
        this.updown = updown;
    }

    public void setUpdownrate(String updownrate) {
        this.updownrate = updownrate;
    }
}
