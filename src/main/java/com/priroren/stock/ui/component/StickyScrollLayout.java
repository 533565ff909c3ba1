package com.priroren.stock.ui.component;

// SKELETON
public class StickyScrollLayout extends android.widget.LinearLayout {
    public StickyScrollLayout(android.content.Context context) {
        super(context);
    }

    public StickyScrollLayout(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
