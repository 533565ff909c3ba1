package com.priroren.stock.quotes.brief_intro.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
/**
 * The disclaimer row (type 17) at the end of the brief intro.
 */
public class BriefDisclaimerData implements MultiItemEntity {
    private String disclaimers;
    public BriefDisclaimerData(String disclaimers) {
        this.disclaimers = disclaimers;
    }
    @Override
    public int getItemType() {
        return 17;
    }

    public String getDisclaimers() {
        return disclaimers;
    }
}
