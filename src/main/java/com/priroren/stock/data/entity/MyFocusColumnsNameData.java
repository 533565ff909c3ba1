/*
 * Mutable public fields for one named category entry, reporting the fixed item type 1000 to a
 * multi-type adapter.
 */
package com.priroren.stock.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MyFocusColumnsNameData implements MultiItemEntity {
    public int categoryId;
    public String name;
    public boolean isSelected;

    @Override
    public int getItemType() {
        return 1000;
    }
}
