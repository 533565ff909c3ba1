/*
 * Mutable record for one group: an int id, a name, two int flag fields and an int order. Each
 * field is read and written through a plain getter and setter with no checks, so a null name and
 * any int value, including negatives, pass through unchanged.
 */
package com.priroren.stock.activity.main.fragment.optional.bean;

public class GroupInfoEntity {

    private int GroupId;
    private String GroupName;
    private int IsShow;
    private int IsSystem;
    private int Order;

    public int getGroupId() {
        return GroupId;
    }

    public String getGroupName() {
        return GroupName;
    }

    public int getIsShow() {
        return IsShow;
    }

    public int getIsSystem() {
        return IsSystem;
    }

    public int getOrder() {
        return Order;
    }

    public void setGroupId(int groupId) {
        GroupId = groupId;
    }

    public void setGroupName(String groupName) {
        GroupName = groupName;
    }

    public void setIsShow(int isShow) {
        IsShow = isShow;
    }

    public void setIsSystem(int isSystem) {
        IsSystem = isSystem;
    }

    public void setOrder(int order) {
        Order = order;
    }
}
