package com.priroren.stock.ui.component;

// SKELETON
public class MaterialGuideView extends android.widget.FrameLayout {
    public MaterialGuideView(android.content.Context context) {
        super(context);
    }

    public MaterialGuideView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
