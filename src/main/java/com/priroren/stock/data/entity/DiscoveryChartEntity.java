/*
 * Holds one chart point of quote data as strings and adapts it to the LindDataEntity contract. The
 * price is the current value nowv, and the date comes from the times field through FormatHelper.
 * The stock type from the parent picks both a text label and a trade-type code.
 */
package com.priroren.stock.data.entity;

import com.norsatra.base.util.FormatHelper;

public class DiscoveryChartEntity extends LindDataEntity {
    /**
     * openp : 12.66
     * highp : 12.66
     * lowp : 12.66
     * preclose : 12.41
     * curvalue : 0.29
     * curvol : 95
     * times : 2018032814:59
     * nowv : 12.70
     * updownrate : 2.36%
     */

    private String openp;
    private String highp;
    private String lowp;
    private String preclose;
    private String curvalue;
    private String curvol;
    private String times;
    private String nowv;
    private String updownrate;

    public String getOpenp() {
        return openp;
    }

    public void setOpenp(String openp) {
        this.openp = openp;
    }

    public String getHighp() {
        return highp;
    }

    public void setHighp(String highp) {
        this.highp = highp;
    }

    public String getLowp() {
        return lowp;
    }

    public void setLowp(String lowp) {
        this.lowp = lowp;
    }

    public String getPreclose() {
        return preclose;
    }

    public void setPreclose(String preclose) {
        this.preclose = preclose;
    }

    public String getCurvalue() {
        return curvalue;
    }

    public void setCurvalue(String curvalue) {
        this.curvalue = curvalue;
    }

    public String getCurvol() {
        return curvol;
    }

    public void setCurvol(String curvol) {
        this.curvol = curvol;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public String getNowv() {
        return nowv;
    }

    public void setNowv(String nowv) {
        this.nowv = nowv;
    }

    public String getUpdownrate() {
        return updownrate;
    }

    public void setUpdownrate(String updownrate) {
        this.updownrate = updownrate;
    }

    @Override
    public String getPrice() {
        return nowv;
    }

    @Override
    public String getDate() {
        // Passes the raw times string and part index 0 to FormatHelper without checking it first,
        // so a null times reaches that helper as null.
        return FormatHelper.formatDatePart(times, 0);
    }

    @Override
    public String getText() {
        // Stock type "0" appends 建仓, "2" appends 清仓, and any other value, null included, appends
        // 持有. With nowv 12.70 and type "2" the result is 12.70清仓, and a null nowv puts the text
        // null in front.
        String str = "";
        if ("0".equals(getStockType())) {
            str = "建仓";
        } else if ("2".equals(getStockType())) {
            str = "清仓";
        } else {
            str = "持有";
        }

        return nowv+str;
    }

    @Override
    public String getTradeType() {
        // Maps stock type "0" to "0", "2" to "1", and every other value, null included, to "-1";
        // the starting "0" is always overwritten by one of the branches.
        String tradeType = "0";
        if ("0".equals(getStockType())) {
            tradeType = "0";
        } else if ("2".equals(getStockType())) {
            tradeType = "1";
        } else {
            tradeType = "-1";
        }
        return tradeType;
    }
}
