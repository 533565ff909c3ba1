package com.priroren.stock.activity.pager.localsearch.bean;

/**
 * The server's answer to adding or removing a watch-list entry: res is 1 when the change was
 * taken (field name as in the JSON).
 */
public class UserOptionalBean {
    private int res;

    public int getRes() {
        return res;
    }
}
