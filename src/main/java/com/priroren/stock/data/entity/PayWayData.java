/*
 * Describes one payment option as five strings that are set and read unchanged, plus two constants
 * naming type codes.
 */
package com.priroren.stock.data.entity;

public class PayWayData {
    public static final String PAY_WAY_UPING_ALIPAY = "4";//直连支付宝
    public static final String PAY_WAY_UPING_WXPAY = "5";//直连微信支付

    private String payimg;
    private String paytext;
    /**
     * type is a String, so it must be checked with equals against PAY_WAY_UPING_ALIPAY or
     * PAY_WAY_UPING_WXPAY. setType accepts any other value too, and an unset type is null.
     */
    private String type;//4-直连支付宝 5-直连微信
    private String btntxt;
    private String yetext;

    public String getBtntxt() {
        return btntxt;
    }

    public String getPayimg() {
        return payimg;
    }

    public String getPaytext() {
        return paytext;
    }

    public String getType() {
        return type;
    }

    public String getYetext() {
        return yetext;
    }

    public void setBtntxt(String btntxt) {
        this.btntxt = btntxt;
    }

    public void setPayimg(String payimg) {
        this.payimg = payimg;
    }

    public void setPaytext(String paytext) {
        this.paytext = paytext;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setYetext(String yetext) {
        this.yetext = yetext;
    }
}
