package com.priroren.stock.ui.component.loading;

// SKELETON
public class LoadingBitmapView extends android.view.View {
    public LoadingBitmapView(android.content.Context context) {
        super(context);
    }

    public LoadingBitmapView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
