/*
 * A NestedScrollView with just the two standard view constructors, so it can be made from code or
 * inflated from layout XML; it adds no behaviour.
 */
package com.teldavan.library.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * The scrolling container of the day-trade buy page.
 */
public class StickyScrollView extends NestedScrollView {

    public StickyScrollView(Context context) {
        super(context);
    }

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
