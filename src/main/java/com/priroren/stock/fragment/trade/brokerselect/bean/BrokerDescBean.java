/*
 * Holds an icon URL, a text and an int logo value for one row of a multi-item list. getItemType
 * returns the constant 1, which sets it apart from BrokerContentBean's 0 so the adapter picks a
 * different layout.
 */
package com.priroren.stock.fragment.trade.brokerselect.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class BrokerDescBean implements MultiItemEntity {
    private String iconUrl;
    private String content;
    private int contentLogo;

    public String getContent() {
        return content;
    }

    public int getContentLogo() {
        return contentLogo;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentLogo(int contentLogo) {
        this.contentLogo = contentLogo;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
