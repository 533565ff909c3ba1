package com.priroren.stock.ui.component.live.button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Round floating image button of the live chat (e.g. "back to top"), raised above the list.
 */
public class FloatingButton extends AppCompatImageView {

    public FloatingButton(Context context) {
        this(context, null);
    }

    public FloatingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setElevation(6 * getResources().getDisplayMetrics().density);
        setClickable(true);
    }
}
