package com.priroren.stock.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Area of the key indicator header that holds the indicator's trend chart.
 */
public class ProfileTrendLineChart extends FrameLayout {

    public ProfileTrendLineChart(Context context) {
        super(context);
    }

    public ProfileTrendLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
