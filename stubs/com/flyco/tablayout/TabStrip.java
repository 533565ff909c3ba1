// Stand-in for FlycoTabLayout 2.x: the row of tabs inside CommonTabLayout, SegmentTabLayout and
// SlidingTabLayout (as in the library, a LinearLayout of tab views, each holding its title
// TextView): one tab selected, an indicator line under it, a tap selects the tab and calls the
// OnTabSelectListener.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.List;

public class TabStrip extends LinearLayout {

    int mCurrentTab;
    OnTabSelectListener mListener;
    // The library's defaults are white words and a white line, for a bar that the app's layout
    // colours and whose words it sets with the tl_* attributes; this stand-in reads no tl_*
    // attributes and the app's layouts give its tab bars no colour, so white words fell on the
    // white page and were not seen. It draws them dark (the library's own indicator default,
    // #222831), the unselected ones grey, which reads on the light and the dark skins; the app's
    // calls to setTextSelectColor and the rest still set them.
    int mTextSelectColor = Color.parseColor("#222831");
    int mTextUnselectColor = Color.parseColor("#999999");
    int mIndicatorColor = Color.parseColor("#222831");
    float mIndicatorHeight;
    boolean mTabSpaceEqual = true;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Called when a tap changes the tab, before the listener (SlidingTabLayout moves its pager). */
    Runnable mOnTabChanged;

    public TabStrip(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        mIndicatorHeight = 2 * context.getResources().getDisplayMetrics().density;
    }

    void setTitles(List<String> titles) {
        removeAllViews();
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < titles.size(); i++) {
            final int position = i;
            FrameLayout tab = new FrameLayout(getContext());
            TextView title = new TextView(getContext());
            title.setGravity(Gravity.CENTER);
            title.setSingleLine();
            title.setText(titles.get(i));
            tab.addView(title, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            tab.setOnClickListener(v -> onTabClick(position));
            LayoutParams lp = mTabSpaceEqual ? new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            if (!mTabSpaceEqual) {
                tab.setPadding(padding, 0, padding, 0);
            }
            addView(tab, lp);
        }
        if (mCurrentTab >= titles.size()) {
            mCurrentTab = 0;
        }
        updateTabSelection();
    }

    private void onTabClick(int position) {
        if (mCurrentTab != position) {
            setCurrentTab(position);
            if (mOnTabChanged != null) {
                mOnTabChanged.run();
            }
            if (mListener != null) {
                mListener.onTabSelect(position);
            }
        } else if (mListener != null) {
            mListener.onTabReselect(position);
        }
    }

    void updateTabSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            boolean selected = i == mCurrentTab;
            View tab = getChildAt(i);
            tab.setSelected(selected);
            TextView title = getTitleView(i);
            if (title != null) {
                title.setTextColor(selected ? mTextSelectColor : mTextUnselectColor);
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCurrentTab < getChildCount() && mIndicatorHeight > 0) {
            View tab = getChildAt(mCurrentTab);
            mIndicatorPaint.setColor(mIndicatorColor);
            canvas.drawRect(tab.getLeft(), getHeight() - mIndicatorHeight, tab.getRight(), getHeight(), mIndicatorPaint);
        }
    }

    void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        updateTabSelection();
    }

    TextView getTitleView(int tab) {
        View child = getChildAt(tab);
        if (child instanceof FrameLayout && ((FrameLayout) child).getChildCount() > 0
                && ((FrameLayout) child).getChildAt(0) instanceof TextView) {
            return (TextView) ((FrameLayout) child).getChildAt(0);
        }
        return null;
    }
}
