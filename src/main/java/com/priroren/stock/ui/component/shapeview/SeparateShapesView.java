package com.priroren.stock.ui.component.shapeview;

// SKELETON
public class SeparateShapesView extends android.view.View {
    public SeparateShapesView(android.content.Context context) {
        super(context);
    }

    public SeparateShapesView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
