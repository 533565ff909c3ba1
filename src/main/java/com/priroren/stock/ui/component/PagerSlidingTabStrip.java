package com.priroren.stock.ui.component;

// SKELETON
public class PagerSlidingTabStrip extends android.widget.HorizontalScrollView {
    public PagerSlidingTabStrip(android.content.Context context) {
        super(context);
    }

    public PagerSlidingTabStrip(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
