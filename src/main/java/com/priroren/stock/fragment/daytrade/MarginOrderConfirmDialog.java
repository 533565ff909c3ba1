package com.priroren.stock.fragment.daytrade;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

/**
 * Order confirmation of the day-trade screen: the library's order confirmation (it reports 1 to
 * the handler on submit and -1 on cancel) with the chosen day-trade type named beside the
 * direction.
 */
public class MarginOrderConfirmDialog extends com.teldavan.library.dialog.OrderConfirmDialog {

    public MarginOrderConfirmDialog(Context context, Handler handler, String title, String direction, String stockName,
                              String price, String quantity, String stopLossValue, String stopEarnValue,
                              String marginValue, String transactionCost, String orderAmount, String closeRemind,
                              String side, String dlpTypeName) {
        super(context, handler, title,
                TextUtils.isEmpty(dlpTypeName) ? direction : direction + " " + dlpTypeName,
                stockName, price, quantity, stopLossValue, stopEarnValue, marginValue, transactionCost,
                orderAmount, closeRemind, side);
    }
}
