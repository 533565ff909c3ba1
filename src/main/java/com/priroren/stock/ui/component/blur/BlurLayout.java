package com.priroren.stock.ui.component.blur;

// SKELETON
public class BlurLayout extends android.widget.FrameLayout {
    public BlurLayout(android.content.Context context) {
        super(context);
    }

    public BlurLayout(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
