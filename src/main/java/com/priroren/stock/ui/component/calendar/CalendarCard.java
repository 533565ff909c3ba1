package com.priroren.stock.ui.component.calendar;

// SKELETON
public class CalendarCard extends android.view.View {
    public CalendarCard(android.content.Context context) {
        super(context);
    }

    public CalendarCard(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
