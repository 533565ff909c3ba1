package com.priroren.stock.ui.component.calendar;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/**
 * Endless month pager over a few reused views: page n shows view n modulo their number, so the
 * pager can move far in both directions from a middle page.
 */
public class CardPagerAdapter<V extends View> extends PagerAdapter {

    private final V[] views;

    public CardPagerAdapter(V[] views) {
        this.views = views;
    }

    public V[] getCards() {
        return views;
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        V view = views[position % views.length];
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    }
}
