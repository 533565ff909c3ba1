/*
 * Groups friend data into two lists of FriendMineData, the same element type FriendMineResponse
 * uses; both lists are null until set.
 */
package com.priroren.stock.data.entity;

import java.util.List;

/**
 * 通讯录好友列表
 */
public class FriendContactResponse {
    private List<FriendMineData> contactFriendList;
    /**
     * Stored by reference as given, so a caller still holding the list shares it with this object.
     */
    private List<FriendMineData> newFriendList;

    public List<FriendMineData> getContactFriendList() {
        return this.contactFriendList;
    }

    public List<FriendMineData> getNewFriendList() {
        return this.newFriendList;
    }

    public void setContactFriendList(List<FriendMineData> contactFriendList) {
        this.contactFriendList = contactFriendList;
    }

    public void setNewFriendList(List<FriendMineData> newFriendList) {
        this.newFriendList = newFriendList;
    }
}
