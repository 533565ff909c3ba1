/*
 * Stores the chosen trade mode as an int through PreferenceStore under "trade_type_save_".
 */
package com.priroren.stock.data.manager;

import android.content.Context;

public class TradeTypeSaver {
    
    /**
     * 保存交易类型设置
     */
    public static void saveTradeTypeSetting(Context context, int tradeMode) {
        PreferenceStore.saveInitValue(context, "trade_type_save_", tradeMode);
    }
}
