/*
 * Wraps a SectionMultiEntity section row as a MultiItemEntity whose getItemType is fixed at 0. The
 * constructor hands isHeader and the header text straight to the library superclass.
 */
package com.priroren.stock.quotes.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.entity.SectionMultiEntity;

public class SectionMultipleItem extends SectionMultiEntity<MultiItemEntity> implements MultiItemEntity {
    public SectionMultipleItem(boolean isHeader, String header) {
        super(isHeader,header);
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
