package com.priroren.stock.ui.component.banner;

// SKELETON
public class Banner extends android.widget.FrameLayout {
    public Banner(android.content.Context context) {
        super(context);
    }

    public Banner(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
