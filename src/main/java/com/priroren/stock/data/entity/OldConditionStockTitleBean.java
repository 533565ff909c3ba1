/*
 * Acts as a group header row in a multi-type, expandable list from the com.chad adapter library.
 * It holds a title and a count and reports its row type through getItemType. As an
 * AbstractExpandableItem<ConditionStock>, it can hold ConditionStock children beneath it.
 */
package com.priroren.stock.data.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class OldConditionStockTitleBean extends AbstractExpandableItem<ConditionStock> implements MultiItemEntity {

    // 标题类型，用来区分条件列表的标题
    private int itemType;
    // 每个分段的标题
    private String title;
    // 每个分段对应的入选个数
    private int hisCount;

    public String getTitle() {
        return title;
    }

    public int getHisCount() {
        return hisCount;
    }

    public OldConditionStockTitleBean(String title, int hisCount, int itemType) {
        this.title = title;
        this.hisCount = hisCount;
        this.itemType = itemType;
    }

    /**
     * Leaves itemType at 0 and title at null until the setters or setInfo fill them.
     */
    public OldConditionStockTitleBean() {

    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int type) {
        this.itemType = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setHisCount(int hisCount) {
        this.hisCount = hisCount;
    }


    /**
     * Fixed at 0, so every header sits at the top nesting level whatever its item type.
     */
    @Override
    public int getLevel() {
        return 0;
    }

    /**
     * Replaces the text and the count together while keeping itemType. This lets a header be
     * reused for new data without changing the row type the adapter picks for it.
     */
    public void setInfo(String title, int hisCount) {
        this.title = title;
        this.hisCount = hisCount;
    }
}
