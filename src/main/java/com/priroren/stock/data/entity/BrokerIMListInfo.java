/*
 * Holds a broker type number, an IM URL string and a tips string as plain values, set and read
 * through accessors, with no checks or defaults beyond null and zero.
 */
package com.priroren.stock.data.entity;

public class BrokerIMListInfo {

    private int brokerType;
    private String imUrl;
    private String tips;

    public int getBrokerType() {
        return brokerType;
    }

    public String getImUrl() {
        return imUrl;
    }

    public String getTips() {
        return tips;
    }

    public void setBrokerType(int brokerType) {
        this.brokerType = brokerType;
    }

    public void setImUrl(String imUrl) {
        this.imUrl = imUrl;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
