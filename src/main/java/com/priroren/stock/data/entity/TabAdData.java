/*
 * Extends ADLinkData with four string fields: a button text, an image URL, a show-button value and
 * a time interval, each stored and returned unchanged.
 */
package com.priroren.stock.data.entity;

public class TabAdData extends ADLinkData {

    private String btnText;
    private String imgUrl;
    /**
     * showBtn and timeInterval are text, so callers parse or compare them as strings; null means
     * never set.
     */
    private String showBtn;
    private String timeInterval;

    public String getBtnText() {
        return btnText;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getShowBtn() {
        return showBtn;
    }

    public String getTimeInterval() {
        return timeInterval;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setShowBtn(String showBtn) {
        this.showBtn = showBtn;
    }

    public void setTimeInterval(String timeInterval) {
        this.timeInterval = timeInterval;
    }
}
