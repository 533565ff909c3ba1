package com.priroren.stock.ui.component.PanelListView;

// SKELETON
public class PanelViewOld extends android.widget.FrameLayout {
    public PanelViewOld(android.content.Context context) {
        super(context);
    }

    public PanelViewOld(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
