/*
 * Holds five public string fields for one list row, read and written directly without accessors.
 */
package com.priroren.stock.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AdIPOListEntity implements MultiItemEntity {
    public String endDate;
    public String market;
    public String price;
    public String stockCode;
    public String stockName;

    /**
     * Always returns 0, so every instance maps to the same adapter view type.
     */
    @Override // com.chad.library.adapter.base.entity.MultiItemEntity
    public int getItemType() {
        return 0;
    }
}
