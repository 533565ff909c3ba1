// Stand-in for FlycoTabLayout 2.x: the common body of CommonTabLayout and SegmentTabLayout (a frame
// holding the TabStrip of tabs).
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.List;

public abstract class BaseTabLayout extends FrameLayout {

    protected final TabStrip mTabsContainer;

    public BaseTabLayout(Context context) {
        this(context, null);
    }

    public BaseTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * attrs is passed only to FrameLayout, so tl_* attributes in a layout, such as
     * tl_textSelectColor or tl_indicator_height, take no effect here, whereas the library reads
     * them when the view is built.
     */
    public BaseTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTabsContainer = new TabStrip(context);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected void setTitles(List<String> titles) {
        mTabsContainer.setTitles(titles);
    }

    public void setCurrentTab(int currentTab) {
        mTabsContainer.setCurrentTab(currentTab);
    }

    public int getCurrentTab() {
        return mTabsContainer.mCurrentTab;
    }

    public int getTabCount() {
        return mTabsContainer.getChildCount();
    }

    public TextView getTitleView(int tab) {
        return mTabsContainer.getTitleView(tab);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mTabsContainer.mListener = listener;
    }

    public void setTextSelectColor(int color) {
        mTabsContainer.mTextSelectColor = color;
        mTabsContainer.updateTabSelection();
    }

    public void setTextUnselectColor(int color) {
        mTabsContainer.mTextUnselectColor = color;
        mTabsContainer.updateTabSelection();
    }

    public void setIndicatorColor(int color) {
        mTabsContainer.mIndicatorColor = color;
        mTabsContainer.invalidate();
    }

    public void setIndicatorHeight(float heightDp) {
        mTabsContainer.mIndicatorHeight = heightDp * getResources().getDisplayMetrics().density;
        mTabsContainer.invalidate();
    }
}
