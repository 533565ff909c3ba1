package com.priroren.stock.ui.component;

import android.content.Context;

/**
 * Bottom popup with two actions (e.g. buy and sell); the first confirms, the second is the other
 * action.
 */
public class ConfirmPopupWindow extends OptionListPopup {

    /** Told of the action chosen. */
    public interface PopupActionListener {
        void onConfirm();

        void onSecondAction();
    }

    private PopupActionListener listener;

    public ConfirmPopupWindow(Context context, String firstText, String secondText) {
        super(context, null);
        addOption(0, firstText, false);
        addOption(1, secondText, false);
        setWidth(context.getResources().getDisplayMetrics().widthPixels);
    }

    public void setActionListener(PopupActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onOptionSelected(int index) {
        if (listener == null) {
            return;
        }
        if (index == 0) {
            listener.onConfirm();
        } else {
            listener.onSecondAction();
        }
    }
}
