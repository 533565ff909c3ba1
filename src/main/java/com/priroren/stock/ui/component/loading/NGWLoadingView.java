package com.priroren.stock.ui.component.loading;

// SKELETON
public class NGWLoadingView extends android.view.View {
    public NGWLoadingView(android.content.Context context) {
        super(context);
    }

    public NGWLoadingView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
