package com.priroren.stock.ui.component.calendar;

// SKELETON
public class CardPagerAdapter<V> extends androidx.viewpager.widget.PagerAdapter {
}
