package com.priroren.stock.ui.component.PanelListView;

// SKELETON
public class NewStockTwoListView extends android.widget.FrameLayout {
    public NewStockTwoListView(android.content.Context context) {
        super(context);
    }

    public NewStockTwoListView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
