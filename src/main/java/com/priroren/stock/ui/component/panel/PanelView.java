package com.priroren.stock.ui.component.panel;

// SKELETON
public class PanelView extends android.view.View {
    public PanelView(android.content.Context context) {
        super(context);
    }

    public PanelView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
