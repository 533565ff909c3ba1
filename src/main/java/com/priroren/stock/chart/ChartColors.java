/*
 * Holds two color constants, parsed once at class load, which the chart classes inherit by
 * extending this class.
 */
package com.priroren.stock.chart;

import android.graphics.Color;

public class ChartColors {

    public static final int lightColor = Color.parseColor("#E7EAED");
    public static final int darkColor = Color.parseColor("#12141C");

}
