/*
 * Carries the button text and tip string for the page shown when there are no red packets to view;
 * both stay null until set.
 */
package com.priroren.stock.data.entity;

/**
 * 描述：没有红包查看的页面的，按钮文字字段
 */
public class RedPacketsListEmptyData {

    private String btnText;
    private String tips;


    public String getBtnText() {
        return btnText;
    }

    public String getTips() {
        return tips;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
