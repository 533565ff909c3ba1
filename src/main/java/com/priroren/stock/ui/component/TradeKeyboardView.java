package com.priroren.stock.ui.component;

import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

/**
 * The on-screen keyboard of the trade password and amount inputs (numbers, letters, symbols),
 * whose keys are set by {@link TradeKeyboardEditText}.
 */
@SuppressWarnings("deprecation")
public class TradeKeyboardView extends KeyboardView {

    public TradeKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TradeKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
