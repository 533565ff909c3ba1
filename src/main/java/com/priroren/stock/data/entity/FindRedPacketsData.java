/*
 * Gson bean for a red packet activity block, nested under the red key of FindMiddleBanner. All
 * scalar values, including isshow and getnum, are kept as strings exactly as received, and money
 * and winner arrive as lists of strings, so callers must parse or compare them themselves. Only
 * btnText is renamed, and it is read from the join key.
 */
package com.priroren.stock.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 开红包活动
 */

public class FindRedPacketsData {
    private String activeTitle;
    @SerializedName("join")
    private String btnText;
    private String getnum;
    private String gettitle;
    private String imgurl;
    /**
     * A string, not a boolean, so callers compare its text rather than testing it directly; it is
     * null when absent.
     */
    private String isshow;
    private List<String> money;
    /**
     * roomImgUrl2px and roomImgUrl3px are two independent string fields, each read from the key of
     * the same name.
     */
    private String roomImgUrl2px;
    private String roomImgUrl3px;
    private String roomName;
    private String roomNum;
    private String tipUrl;
    private String virtualRoomName;
    private String virtualRoomNum;
    private List<String> winner;

    public String getActiveTitle() {
        return activeTitle;
    }

    public String getBtnText() {
        return btnText;
    }

    public String getGetnum() {
        return getnum;
    }

    public String getGettitle() {
        return gettitle;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getIsshow() {
        return isshow;
    }

    /**
     * Each entry of money is the string given in the JSON array, and no numeric parsing happens
     * here.
     */
    public List<String> getMoney() {
        return money;
    }

    public String getRoomImgUrl2px() {
        return roomImgUrl2px;
    }

    public String getRoomImgUrl3px() {
        return roomImgUrl3px;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getRoomNum() {
        return roomNum;
    }

    public String getTipUrl() {
        return tipUrl;
    }

    /**
     * Named getVirticalNum but returns virtualRoomNum, the value stored by setVirtualRoomNum; no
     * getter named getVirtualRoomNum exists.
     */
    public String getVirticalNum() {
        return virtualRoomNum;
    }

    public String getVirtualRoomName() {
        return virtualRoomName;
    }

    /**
     * Returns the stored winner list instance, or null if the key was missing.
     */
    public List<String> getWinner() {
        return winner;
    }

    public void setActiveTitle(String activeTitle) {
        this.activeTitle = activeTitle;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public void setGetnum(String getnum) {
        this.getnum = getnum;
    }

    public void setGettitle(String gettitle) {
        this.gettitle = gettitle;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public void setIsshow(String isshow) {
        this.isshow = isshow;
    }

    public void setMoney(List<String> money) {
        this.money = money;
    }

    public void setRoomImgUrl2px(String roomImgUrl2px) {
        this.roomImgUrl2px = roomImgUrl2px;
    }

    public void setRoomImgUrl3px(String roomImgUrl3px) {
        this.roomImgUrl3px = roomImgUrl3px;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
    }

    public void setTipUrl(String tipUrl) {
        this.tipUrl = tipUrl;
    }

    public void setVirtualRoomName(String virtualRoomName) {
        this.virtualRoomName = virtualRoomName;
    }

    public void setVirtualRoomNum(String virtualRoomNum) {
        this.virtualRoomNum = virtualRoomNum;
    }

    public void setWinner(List<String> winner) {
        this.winner = winner;
    }
}
