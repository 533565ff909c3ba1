package com.priroren.stock.ui.component.tablefixheaders;

// SKELETON
public class TabLayoutIndicatorWidthCustom extends android.widget.HorizontalScrollView {
    public TabLayoutIndicatorWidthCustom(android.content.Context context) {
        super(context);
    }

    public TabLayoutIndicatorWidthCustom(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
