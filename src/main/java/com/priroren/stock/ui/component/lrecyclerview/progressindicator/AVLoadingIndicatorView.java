/*
 * Indeterminate progress spinner: each constructor hands its arguments to ProgressBar, then
 * switches indeterminate mode on.
 */
package com.priroren.stock.ui.component.lrecyclerview.progressindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Loading indicator: an indeterminate progress spinner.
 */
public class AVLoadingIndicatorView extends ProgressBar {

    public AVLoadingIndicatorView(Context context) {
        super(context);
        // Set after super, so it wins over any indeterminate value read from XML attributes; the
        // other two constructors repeat it.
        setIndeterminate(true);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminate(true);
    }
}
