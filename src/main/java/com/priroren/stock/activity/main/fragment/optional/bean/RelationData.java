/*
 * Holds a group id and the ProductData list bound to it; RelationPresenter.addRelation reads the
 * product code of the first entry in the first element.
 */
package com.priroren.stock.activity.main.fragment.optional.bean;

import java.util.List;

public class RelationData {

    private int GroupId;
    private List<ProductData> list;

    public int getGroupId() {
        return GroupId;
    }

    public List<ProductData> getList() {
        return list;
    }

    public void setGroupId(int groupId) {
        GroupId = groupId;
    }

    public void setList(List<ProductData> list) {
        this.list = list;
    }
}
