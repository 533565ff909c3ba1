package com.priroren.stock.ui.component;

import android.content.Context;
import android.os.Handler;
import android.view.View;

/**
 * Choice of the additional order type (none, take profit, stop loss, both). The index chosen is
 * sent to the handler as the message's what.
 */
public class AdditionOrderTypePopup extends OptionListPopup {

    private final Handler handler;

    public AdditionOrderTypePopup(Context context, View anchor, Handler handler, String[] typeNames, int selected) {
        super(context, anchor);
        this.handler = handler;
        for (int i = 0; i < typeNames.length; i++) {
            addOption(i, typeNames[i], i == selected);
        }
    }

    @Override
    protected void onOptionSelected(int index) {
        if (handler != null) {
            handler.sendEmptyMessage(index);
        }
    }
}
