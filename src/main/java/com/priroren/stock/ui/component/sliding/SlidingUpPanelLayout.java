package com.priroren.stock.ui.component.sliding;

// SKELETON
public class SlidingUpPanelLayout extends android.view.ViewGroup {
    public SlidingUpPanelLayout(android.content.Context context) {
        super(context);
    }

    public SlidingUpPanelLayout(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
