/*
 * Draws one tab per page of a ViewPager's adapter and keeps the selection in step with the pager
 * both ways: a tap on a tab sets the pager's current item, and the pager's page-selected event
 * recolours the tabs. The field selected holds the highlighted index, read by applyTabStyles for
 * the text colours and by dispatchDraw for the line. Tabs are built only inside setViewPager, so
 * the pager needs its adapter before that call.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Tabs of a ViewPager, one equal-width text per page (the tabs are this layout's children), with
 * an indicator line under the selected one. Tapping a tab shows its page.
 */
public class PagerSlidingTabStrip extends LinearLayout {

    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener delegate;
    /**
     * Index of the highlighted tab among this layout's children; it is not range-checked, and an
     * index with no child gets no line and no coloured text.
     */
    private int selected;
    private int selectedTextColor = Color.parseColor("#4289F7");
    private int textColor = Color.parseColor("#666666");

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        indicatorPaint.setColor(selectedTextColor);
    }

    public void setViewPager(ViewPager pager) {
        this.viewPager = pager;
        // Forwards every pager event to the delegate set by setOnPageChangeListener; only a page
        // selection also moves the highlight.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (delegate != null) {
                    delegate.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                updateSelectedTab(position);
                if (delegate != null) {
                    delegate.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (delegate != null) {
                    delegate.onPageScrollStateChanged(state);
                }
            }
        });
        notifyDataSetChanged();
    }

    /**
     * Rebuilds all tabs from the adapter, titled by getPageTitle; with no pager or no adapter the
     * strip is left empty.
     */
    private void notifyDataSetChanged() {
        removeAllViews();
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(index);
                }
            });
            // Width 0 with weight 1 splits the strip's width equally among the tabs.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        updateSelectedTab(viewPager.getCurrentItem());
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegate = listener;
    }

    /**
     * One colour serves both the line and the selected tab's text.
     */
    public void setIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        selectedTextColor = color;
        applyTabStyles();
    }

    /** Colours the tab texts: the selected one in the indicator colour. */
    public void applyTabStyles() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(i == selected ? selectedTextColor : textColor);
            }
        }
        // Redraws so that dispatchDraw moves the line to the new selection.
        invalidate();
    }

    public void updateSelectedTab(int position) {
        selected = position;
        applyTabStyles();
    }

    public void selectTab(int position) {
        // The pager is moved only when it shows another page; the highlight is set either way,
        // also when no pager is attached.
        if (viewPager != null && viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position);
        }
        updateSelectedTab(position);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = getChildAt(selected);
        if (tab == null) {
            return;
        }
        // Line height is 2 dp in pixels, e.g. 6 at density 3, drawn along the bottom edge from the
        // tab's left to its right after the tabs themselves.
        float h = 2 * getResources().getDisplayMetrics().density;
        canvas.drawRect(tab.getLeft(), getHeight() - h, tab.getRight(), getHeight(), indicatorPaint);
    }
}
