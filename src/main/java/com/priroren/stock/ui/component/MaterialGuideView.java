package com.priroren.stock.ui.component;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The rectangle guide view under the name the trade screen uses (built through its Builder).
 */
public class MaterialGuideView extends MaterialGuideViewRectangle {

    public MaterialGuideView(Context context) {
        super(context);
    }

    public MaterialGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
