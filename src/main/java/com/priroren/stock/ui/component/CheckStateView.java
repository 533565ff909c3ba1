package com.priroren.stock.ui.component;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The order check state view of the library, under the app's component name.
 */
public class CheckStateView extends com.teldavan.library.widgets.CheckStateView {

    public CheckStateView(Context context) {
        super(context);
    }

    public CheckStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
