package com.priroren.stock.ui.component;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Bottom popup with two actions (e.g. buy and sell); the first confirms, the second is the other
 * action.
 */
public class ConfirmPopupWindow extends OptionListPopup {

    /** Told of the action chosen. */
    public interface PopupActionListener {
        void onConfirm();

        void onSecondAction();

        /** The popup closed without either action. */
        void cancel();
    }

    private PopupActionListener listener;
    /** Set when an action is chosen, so the dismiss that follows it is no cancel. */
    private boolean actionChosen;

    public ConfirmPopupWindow(Context context, String firstText, String secondText) {
        super(context, null);
        addOption(0, firstText, false);
        addOption(1, secondText, false);
        setWidth(context.getResources().getDisplayMetrics().widthPixels);
        // A choice dismisses the popup before it reports the action, so the check runs after the
        // click has been handled.
        setOnDismissListener(() -> new Handler(Looper.getMainLooper()).post(() -> {
            if (!actionChosen && listener != null) {
                listener.cancel();
            }
            actionChosen = false;
        }));
    }

    public void setActionListener(PopupActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onOptionSelected(int index) {
        actionChosen = true;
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
