/*
 * Extends StockImageEntity for the order-book image, picking its data size and draw type from the
 * trade type: 0 gives 330 and 30, and any other value gives 240 and 31.
 */
package com.priroren.stock.quotes.model;

import com.norsatra.base.data.StockImageEntity;

/**
 * 盘口Entity
 */

public class PanImageEntity extends StockImageEntity {

    //默认0，港股为1, 美股为2
    private int mTradetype = 0;

    public PanImageEntity(int requestCategory) {
        super(requestCategory);
    }

    /**
     * 计算深度包的大小，
     */
    private void doCalDataSize() {
        // Only 0 takes this branch, so 1, 2 or any other value share the second size.
        if(mTradetype == 0) {
            imageDataSize = 330;
        } else {
            imageDataSize = 240;
        }
    }

    @Override
    public int capability() {
        doCalDataSize();
        return imageDataSize;
    }

    public int getDrawType() {
        return mTradetype == 0 ? 30 : 31;
    }

    /**
     * 设置交易状态 0: 平时  1: 港股
     */
    public void setTradeType(int tradeType) {
        mTradetype = tradeType;
        doCalDataSize();
    }
}
