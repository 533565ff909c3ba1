/*
 * Title row of an expandable list whose children are
 * ConditionRecordAccountYLBean.DataBean.OrderBean items held by the AbstractExpandableItem base.
 * It stores a title, a hisCount number and a caller-chosen item type.
 */
package com.priroren.stock.data.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 历史详情 标题 实体
 */

public class NewConditionStockTitleBean extends AbstractExpandableItem<ConditionRecordAccountYLBean.DataBean.OrderBean> implements MultiItemEntity {

    private int itemType;
    private String title;
    private int hisCount;

    /**
     * Leaves itemType at 0, title null and hisCount 0 until the setters run.
     */
    public NewConditionStockTitleBean() {
    }

    public NewConditionStockTitleBean(String title, int hisCount, int itemType) {
        this.title = title;
        this.hisCount = hisCount;
        this.itemType = itemType;
    }

    /**
     * Sets title and count together without touching the sub items, so hisCount can differ from
     * their number.
     */
    public void setInfo(String title, int hisCount) {
        this.title = title;
        this.hisCount = hisCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setHisCount(int hisCount) {
        this.hisCount = hisCount;
    }

    public int getHisCount() {
        return hisCount;
    }

    public String getTitle() {
        return title;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Returns 0, placing this row at the outermost level for the library's expand and collapse
     * handling.
     */
    @Override
    public int getLevel() {

        return 0;
    }
}
