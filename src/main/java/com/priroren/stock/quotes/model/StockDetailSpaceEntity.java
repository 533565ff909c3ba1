/*
 * A multi-item list entry with fixed view type 16 that carries no data.
 */
package com.priroren.stock.quotes.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class StockDetailSpaceEntity  implements MultiItemEntity {
    @Override
    public int getItemType() {
        return 16;
    }
}
