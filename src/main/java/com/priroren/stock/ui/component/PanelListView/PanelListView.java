package com.priroren.stock.ui.component.PanelListView;

// SKELETON
public class PanelListView extends android.widget.FrameLayout {
    public PanelListView(android.content.Context context) {
        super(context);
    }

    public PanelListView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
