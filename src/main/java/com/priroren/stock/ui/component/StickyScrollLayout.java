package com.priroren.stock.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Page layout of the risk screens whose header part stays pinned while the content scrolls (laid out vertically).
 */
public class StickyScrollLayout extends LinearLayout {

    public StickyScrollLayout(Context context) {
        this(context, null);
    }

    public StickyScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
