/*
 * Marks a divider row in the IPO list. It carries no data and always returns ISSUED_DIVIDER_TYPE.
 */
package com.priroren.stock.fragment.newstock.issued.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class IssuedDividerEntity implements MultiItemEntity {
    @Override
    public int getItemType() {
        return IssuedConstant.ISSUED_DIVIDER_TYPE;
    }
}
