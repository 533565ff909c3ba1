/*
 * Wraps a ViewPager built in code whose anonymous adapter reads the shared items list. setData
 * replaces that list and notifies the adapter. Every page is then rebuilt from plain TextViews,
 * because getItemPosition answers POSITION_NONE. showNext and showPrevious move one page with a
 * smooth scroll and stop at the ends.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.priroren.stock.data.entity.GivePositionData;

import java.util.ArrayList;
import java.util.List;

/**
 * Slides of the stocks given for opening an account: per stock its reward title, name and code,
 * market value and the time it is given. The screen pages with {@link #showNext()} and
 * {@link #showPrevious()}.
 */
public class OpenAccountSlideView extends FrameLayout {

    private final ViewPager pager;
    private final List<GivePositionData.DataBean> items = new ArrayList<>();

    public OpenAccountSlideView(Context context) {
        this(context, null);
    }

    public OpenAccountSlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        // ViewPager saves and restores its current page only when it has an id, so a generated
        // unique id is given.
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Each page is built fresh from its item, and destroyItem removes it again, so no
                // page view is reused.
                View page = createPage(container.getContext(), items.get(position));
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // POSITION_NONE makes notifyDataSetChanged destroy and recreate every page, so
                // changed items never leave stale pages on screen.
                return POSITION_NONE;
            }
        });
    }

    private static View createPage(Context context, GivePositionData.DataBean bean) {
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        page.addView(text(context, bean.getRewardTitle(), 16, Color.parseColor("#333333")));
        // Name and symbol are joined with a space; string concatenation shows a null part as
        // "null".
        page.addView(text(context, bean.getStockName() + " " + bean.getSymbol(), 14, Color.parseColor("#333333")));
        page.addView(text(context, bean.getMarketValue(), 20, Color.parseColor("#E94F4F")));
        page.addView(text(context, bean.getExpectGiveTime(), 12, Color.parseColor("#999999")));
        return page;
    }

    private static TextView text(Context context, String s, float sp, int color) {
        TextView tv = new TextView(context);
        tv.setText(s);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    public void setData(List<GivePositionData.DataBean> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        // ViewPager requires this notify whenever the item count changes; without it, the next
        // layout fails on the mismatch.
        pager.getAdapter().notifyDataSetChanged();
    }

    public void setBannerData(List<GivePositionData.DataBean> data) {
        setData(data);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // This adds rather than replaces, so each call registers another listener and earlier ones
        // keep receiving events.
        pager.addOnPageChangeListener(listener);
    }

    public void showNext() {
        // Example: with 3 items on page 2 nothing happens. With an empty list the bound is -1, so
        // the pager never moves.
        if (pager.getCurrentItem() < items.size() - 1) {
            pager.setCurrentItem(pager.getCurrentItem() + 1, true);
        }
    }

    public void showPrevious() {
        if (pager.getCurrentItem() > 0) {
            pager.setCurrentItem(pager.getCurrentItem() - 1, true);
        }
    }
}
