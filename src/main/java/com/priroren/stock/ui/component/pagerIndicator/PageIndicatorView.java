package com.priroren.stock.ui.component.pagerIndicator;

// SKELETON
public class PageIndicatorView extends android.view.View {
    public PageIndicatorView(android.content.Context context) {
        super(context);
    }

    public PageIndicatorView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
