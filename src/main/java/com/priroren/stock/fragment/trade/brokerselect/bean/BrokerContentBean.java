/*
 * Holds a failure text and a state text for one row of a multi-item list. getItemType always
 * returns 0, which a multi-item adapter uses to pick this row's layout.
 */
package com.priroren.stock.fragment.trade.brokerselect.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class BrokerContentBean implements MultiItemEntity {
    private String failureText;
    private String stateText;

    public String getFailureText() {
        return failureText;
    }

    public String getStateText() {
        return stateText;
    }

    public void setFailureText(String failureText) {
        this.failureText = failureText;
    }

    public void setStateText(String stateText) {
        this.stateText = stateText;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
