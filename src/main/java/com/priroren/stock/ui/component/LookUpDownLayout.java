package com.priroren.stock.ui.component;

import android.content.Context;
import android.util.AttributeSet;

import com.priroren.stock.ui.component.shapeview.SeparateShapesView;

/**
 * The up/down vote bar of the stock page's user section (the three-part bar under the layout's
 * name).
 */
public class LookUpDownLayout extends SeparateShapesView {

    public LookUpDownLayout(Context context) {
        super(context);
    }

    public LookUpDownLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
