package com.priroren.stock.data.entity;

/**小红点更新数据*/
public class RedDotEntity {
    /**比赛动态*/
    private int unreadcontest;
    /*关注动态*/
    private int unreadfollower;
    /*私信动态*/
    private int unreadmessage;
    /*公告消息*/
    private int unreadnotice;
    /*未读消息合计*/
    private int unreadtotal;
    public int getUnreadcontest() {
        return unreadcontest;
    }
    public int getUnreadfollower() {
        return unreadfollower;
    }
    public int getUnreadmessage() {
        return unreadmessage;
    }
    public int getUnreadnotice() {
        return unreadnotice;
    }
    public int getUnreadtotal() {
        return unreadtotal;
    }
    public void setUnreadcontest(int unreadcontest) {
        this.unreadcontest = unreadcontest;
    }
    public void setUnreadfollower(int unreadfollower) {
        this.unreadfollower = unreadfollower;
    }
    public void setUnreadmessage(int unreadmessage) {
        this.unreadmessage = unreadmessage;
    }
    public void setUnreadnotice(int unreadnotice) {
        this.unreadnotice = unreadnotice;
    }
    public void setUnreadtotal(int unreadtotal) {
        this.unreadtotal = unreadtotal;
    }



}
