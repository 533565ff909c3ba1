package com.priroren.stock.ui.component;

// SKELETON
public class LookUpDownLayout extends android.widget.LinearLayout {
    public LookUpDownLayout(android.content.Context context) {
        super(context);
    }

    public LookUpDownLayout(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
