package com.priroren.stock.ui.component.stickyitemdecoration;

// SKELETON
public class StickyHeadContainer extends android.widget.FrameLayout {
    public StickyHeadContainer(android.content.Context context) {
        super(context);
    }

    public StickyHeadContainer(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
