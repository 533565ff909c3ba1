/*
 * Multi-type list entry grouping a description with today's task entries from MyTabBean. The list
 * is stored by reference, so later changes the caller makes to it show through here. itemType
 * stays 0 until set.
 */
package com.priroren.stock.mytab.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class DailyTaskBean implements MultiItemEntity{

    private int itemType;
    private String taskDesc;
    private List<MyTabBean.TodayTaskBean> taskBeans;

    @Override
    public int getItemType() {
        return itemType;
    }

    public List<MyTabBean.TodayTaskBean> getTaskBeans() {
        return taskBeans;
    }

    public String getTaskDesc() {
        return taskDesc;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setTaskBeans(List<MyTabBean.TodayTaskBean> taskBeans) {
        this.taskBeans = taskBeans;
    }

    public void setTaskDesc(String taskDesc) {
        this.taskDesc = taskDesc;
    }
}
