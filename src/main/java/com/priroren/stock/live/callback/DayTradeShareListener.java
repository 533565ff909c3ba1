/*
 * Callback that receives a day-trade entity to share.
 */
package com.priroren.stock.live.callback;

import com.priroren.stock.quotes.model.AbsShareDayTradeEntity;

public interface DayTradeShareListener {
    void onDayTradeShare(AbsShareDayTradeEntity entity);
}
