package com.priroren.stock.ui.component.largeimage;

// SKELETON
public class LargeImageView extends android.view.View {
    public LargeImageView(android.content.Context context) {
        super(context);
    }

    public LargeImageView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
