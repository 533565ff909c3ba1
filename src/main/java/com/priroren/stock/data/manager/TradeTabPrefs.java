package com.priroren.stock.data.manager;

import android.content.Context;

/**
 * The tab last chosen on the trade page, which is the saved trade mode ({@link ForeignTradeManager}:
 * 0 virtual, 1 real).
 */
public class TradeTabPrefs extends ForeignTradeManager {

    public static void saveSelectedTab(Context context, int tab) {
        saveTradeMode(context, tab);
    }

    public static int getSelectedTab(Context context) {
        return getTradeMode(context);
    }
}
