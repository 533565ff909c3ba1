package com.priroren.stock.ui.component.PanelListView;

// SKELETON
public class PanelView extends android.widget.FrameLayout {
    public PanelView(android.content.Context context) {
        super(context);
    }

    public PanelView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
