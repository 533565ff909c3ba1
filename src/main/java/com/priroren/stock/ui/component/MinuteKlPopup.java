package com.priroren.stock.ui.component;

import android.content.Context;
import android.view.View;

/**
 * Choice of the minute K-line period; the index chosen goes to the listener.
 */
public class MinuteKlPopup extends OptionListPopup {

    /** Told of the period chosen; screens override the form they use. */
    public interface IndexTabClickListener {
        default void onIndexTabClick(int flag) {
            onMinuteIndexSelected(flag);
        }

        default void onMinuteIndexSelected(int index) {
        }
    }

    private IndexTabClickListener listener;

    public MinuteKlPopup(Context context, View anchor, String[] labels, int selected) {
        super(context, anchor);
        for (int i = 0; i < labels.length; i++) {
            addOption(i, labels[i], i == selected);
        }
    }

    public void setOnIndexTabClickListener(IndexTabClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onOptionSelected(int index) {
        if (listener != null) {
            listener.onIndexTabClick(index);
        }
    }
}
