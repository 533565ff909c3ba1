/*
 * Pages a fixed list of prebuilt views, where each page object is the view itself. instantiateItem
 * adds the view at a position to the container and destroyItem removes it, so the same view
 * objects are reused and each must have no other parent when it is added.
 */
package com.priroren.stock.quotes.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class BaseViewPagerAdapter extends PagerAdapter {

    private List<View> views;

    private String[] titles;

    public BaseViewPagerAdapter(List<View> views) {
        this.views = views;
    }

    public BaseViewPagerAdapter(List<View> views, String[] titles) {
        this.views = views;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Identity check, which works because instantiateItem returns the view itself as the page
        // object.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(views.get(position));
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Without titles every page title is empty. With titles, the array needs at least one
        // entry per view, or a later position throws.
        return titles != null ? titles[position] : "";
    }
}
