/*
 * Holds one banner entry's display content, display type and id, and reports a fixed item type so
 * a multi-type list adapter can place it.
 */
package com.priroren.stock.activity.main.fragment.discovery.chance.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ChanceBannerBean implements MultiItemEntity {
    private String displayContent;
    private int displayType;
    private int id;

    public String getDisplayContent() {
        return displayContent;
    }

    public int getDisplayType() {
        return displayType;
    }

    public int getId() {
        return id;
    }

    public void setDisplayContent(String displayContent) {
        this.displayContent = displayContent;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns 24 whatever displayType holds; ChanceMsgBean.ListBean gives the same 24 for data
     * type 5.
     */
    @Override
    public int getItemType() {
        // banner item type
        return 24;
    }
}
