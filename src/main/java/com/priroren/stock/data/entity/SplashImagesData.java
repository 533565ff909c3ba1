/*
 * Keeps four strings for one record that round-trips through a comma-separated line. toString
 * joins ID, date, ShowCount and isShow with commas, and the String constructor splits such a line
 * back in the same order.
 */
package com.priroren.stock.data.entity;

public class SplashImagesData {
    private String ID;// id
    private String date;// 时间
    private String ShowCount;// 显示次数
    private String isShow;// 标记

    public SplashImagesData() {
    }

    public String getDate() {
        return date;
    }

    public String getID() {
        return ID;
    }

    public String getIsShow() {
        return isShow;
    }

    public String getShowCount() {
        return ShowCount;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public void setShowCount(String showCount) {
        this.ShowCount = showCount;
    }

    @Override
    public String toString() {
        // A null field is written as the word null, and a comma inside a value shifts every later
        // field when the line is read back.
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(ID);
        stringBuffer.append(",");
        stringBuffer.append(date);
        stringBuffer.append(",");
        stringBuffer.append(ShowCount);
        stringBuffer.append(",");
        stringBuffer.append(isShow);

        return stringBuffer.toString();
    }

    public SplashImagesData(String id, String date, String ShowCount, String isShow) {
        this.ID = id;
        this.date = date;
        this.ShowCount = ShowCount;
        this.isShow = isShow;
    }

    /**
     * Fields without a matching piece stay null because the index error is swallowed, so for "a,b"
     * only ID and date are set. A null argument throws before the try is reached.
     */
    public SplashImagesData(String data) {
        String[] array = data.split(",");
        try {
            this.ID = array[0];
            this.date = array[1];
            this.ShowCount = array[2];
            this.isShow = array[3];
        } catch (Exception e) {

        }
    }
}
