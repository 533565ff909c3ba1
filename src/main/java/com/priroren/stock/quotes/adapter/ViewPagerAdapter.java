/*
 * Pages over a fixed list of prebuilt views. instantiateItem adds the view at a position to the
 * container and returns that same view as the page key, isViewFromObject matches by identity, and
 * destroyItem removes it again. Views are never created here, so none may already have another
 * parent when it is added.
 */
package com.priroren.stock.quotes.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
    private List<View> views;

    public ViewPagerAdapter(List<View> views) {
        this.views = views;
    }

    private String[] titles = null;

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @Override
    public int getCount() {
        // The count is read from the list on each call; if the list changes, notifyDataSetChanged
        // must follow so the pager sees the new count.
        return views.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(views.get(position));
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Returns an empty string for every position when no titles array is set.
        return titles != null ? titles[position] : "";
    }
}
