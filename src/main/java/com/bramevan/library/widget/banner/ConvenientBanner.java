/*
 * FrameLayout that wraps a full-size ViewPager whose pages come from holders supplied by the
 * caller. setPages installs an adapter that builds each page on demand: a new Holder from the
 * creator makes the view and fills it with the item at that position, and the view itself serves
 * as the page key. The setters only store the indicator images and the loop flag.
 */
package com.bramevan.library.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * @description: 轮播图：每页由 Holder 创建视图并绑定数据
 */
public class ConvenientBanner<T> extends FrameLayout {

    /**
     * createView makes a page view, and updateUI fills it with one data item.
     */
    public interface Holder<T> {
        View createView(Context context);

        void updateUI(Context context, int position, T data);
    }

    public interface HolderCreator<T> {
        Holder<T> createHolder();
    }

    private final ViewPager viewPager;
    private int[] pageIndicatorIds;
    private boolean canLoop;

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public ConvenientBanner<T> setPages(final HolderCreator<T> creator, final List<T> data) {
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // A null list gives zero pages.
                return data == null ? 0 : data.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // This works because instantiateItem returns the page view itself as its key.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // A new holder is made for every page instantiation, so a page that is destroyed
                // and rebuilt gets a fresh holder and view.
                Holder<T> holder = creator.createHolder();
                View view = holder.createView(container.getContext());
                holder.updateUI(container.getContext(), position, data.get(position));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // object is the view returned by instantiateItem, so the cast always holds.
                container.removeView((View) object);
            }
        });
        return this;
    }

    /** 指示点的未选中、选中图片 */
    public ConvenientBanner<T> setPageIndicator(int[] pageIndicatorIds) {
        this.pageIndicatorIds = pageIndicatorIds;
        return this;
    }

    public ConvenientBanner<T> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        return this;
    }
}
