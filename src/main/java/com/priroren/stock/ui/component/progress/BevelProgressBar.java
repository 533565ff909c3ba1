package com.priroren.stock.ui.component.progress;

// SKELETON
public class BevelProgressBar extends android.view.View {
    public BevelProgressBar(android.content.Context context) {
        super(context);
    }

    public BevelProgressBar(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
