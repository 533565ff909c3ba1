/*
 * Multi-type list entry holding a task description and a today-task link; itemType stays 0 until
 * set and tells the adapter which row layout to use.
 */
package com.priroren.stock.mytab.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class DailyIntegrationBean implements MultiItemEntity{

    /* 今日任务 */
    private int itemType;
    /**
     * Nothing here checks the link, so null or empty values pass through to the reader.
     */
    private String todayTaskUrl;
    private String taskDesc;

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getTaskDesc() {
        return taskDesc;
    }

    public String getTodayTaskUrl() {
        return todayTaskUrl;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setTaskDesc(String taskDesc) {
        this.taskDesc = taskDesc;
    }

    public void setTodayTaskUrl(String todayTaskUrl) {
        this.todayTaskUrl = todayTaskUrl;
    }
}
