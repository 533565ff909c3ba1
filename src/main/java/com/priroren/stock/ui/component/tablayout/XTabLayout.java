package com.priroren.stock.ui.component.tablayout;

// SKELETON
public class XTabLayout extends android.widget.HorizontalScrollView {
    public XTabLayout(android.content.Context context) {
        super(context);
    }

    public XTabLayout(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
