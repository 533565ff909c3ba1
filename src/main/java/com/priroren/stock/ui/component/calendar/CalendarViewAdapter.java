package com.priroren.stock.ui.component.calendar;

// SKELETON
public class CalendarViewAdapter<V> extends androidx.viewpager.widget.PagerAdapter {
}
