/*
 * Request data for unbinding products: a group id, an int flag and the ProductData list to remove
 * from that group. RelationPresenter.deleteRelation passes it to OptionalRequests.relationDelBody
 * to build the request body.
 */
package com.priroren.stock.activity.main.fragment.optional.bean;

import java.util.List;

public class RelationDelData {

    private int GroupId;
    private int IsSaveUserOptional;
    private List<ProductData> list;

    public int getGroupId() {
        return GroupId;
    }

    public int getIsSaveUserOptional() {
        return IsSaveUserOptional;
    }

    public List<ProductData> getList() {
        return list;
    }

    public void setGroupId(int groupId) {
        GroupId = groupId;
    }

    public void setIsSaveUserOptional(int isSaveUserOptional) {
        IsSaveUserOptional = isSaveUserOptional;
    }

    public void setList(List<ProductData> list) {
        this.list = list;
    }
}
