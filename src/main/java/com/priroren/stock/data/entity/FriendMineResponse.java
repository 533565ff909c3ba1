/*
 * Pairs myFriendList with newFriendList, both of FriendMineData, and passes them through plain
 * getters and setters with no checks or copying.
 */
package com.priroren.stock.data.entity;

import java.util.List;

/**
 * 我的好友列表
 */
public class FriendMineResponse {
    private List<FriendMineData> myFriendList;
    private List<FriendMineData> newFriendList;

    public List<FriendMineData> getMyFriendList() {
        return this.myFriendList;
    }

    public List<FriendMineData> getNewFriendList() {
        return this.newFriendList;
    }

    public void setMyFriendList(List<FriendMineData> myFriendList) {
        this.myFriendList = myFriendList;
    }

    public void setNewFriendList(List<FriendMineData> newFriendList) {
        this.newFriendList = newFriendList;
    }
}
