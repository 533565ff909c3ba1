package com.priroren.stock.data.manager;

import android.content.Context;

/**
 * The saved trade mode ({@link ForeignTradeManager}: 0 virtual, 1 real) under the names some
 * screens call it by.
 */
public class TradeModeManager extends ForeignTradeManager {

    public static void setTradeMode(Context context, int mode) {
        saveTradeMode(context, mode);
    }
}
