package com.priroren.stock.ui.component;

// SKELETON
public class ProfileTrendLineChart extends android.view.View {
    public ProfileTrendLineChart(android.content.Context context) {
        super(context);
    }

    public ProfileTrendLineChart(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
