package com.priroren.stock.ui.component;

// SKELETON
public class HotStockRecommonView extends android.widget.LinearLayout {
    public HotStockRecommonView(android.content.Context context) {
        super(context);
    }

    public HotStockRecommonView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
