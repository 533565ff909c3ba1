package com.priroren.stock.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Recommended hot stocks shown on an empty watch list (its rows come from the layout's items).
 */
public class HotStockRecommonView extends LinearLayout {

    public HotStockRecommonView(Context context) {
        this(context, null);
    }

    public HotStockRecommonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
