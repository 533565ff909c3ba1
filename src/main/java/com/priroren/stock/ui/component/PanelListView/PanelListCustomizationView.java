package com.priroren.stock.ui.component.PanelListView;

// SKELETON
public class PanelListCustomizationView extends android.widget.FrameLayout {
    public PanelListCustomizationView(android.content.Context context) {
        super(context);
    }

    public PanelListCustomizationView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
