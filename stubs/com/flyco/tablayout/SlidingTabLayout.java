// Stand-in for FlycoTabLayout 2.x: com.flyco.tablayout.SlidingTabLayout (a horizontally scrolling
// TabStrip bound to a ViewPager's page titles: a tap selects the page, a page change selects
// the tab).
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SlidingTabLayout extends HorizontalScrollView {

    private final TabStrip mTabsContainer;
    private ViewPager mViewPager;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new TabStrip(context);
        mTabsContainer.mTabSpaceEqual = false;
        mTabsContainer.mOnTabChanged = () -> {
            if (mViewPager != null) {
                mViewPager.setCurrentItem(mTabsContainer.mCurrentTab);
            }
        };
        addView(mTabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager vp) {
        if (vp == null || vp.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or ViewPager adapter can not be NULL !");
        }
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < vp.getAdapter().getCount(); i++) {
            CharSequence title = vp.getAdapter().getPageTitle(i);
            titles.add(title == null ? "" : title.toString());
        }
        bind(vp, titles);
    }

    /**
     * The library throws for null or empty titles or a count unlike the adapter's; nothing is
     * checked here.
     */
    public void setViewPager(ViewPager vp, String[] titles) {
        bind(vp, Arrays.asList(titles));
    }

    private void bind(ViewPager vp, List<String> titles) {
        mViewPager = vp;
        mTabsContainer.mCurrentTab = vp.getCurrentItem();
        mTabsContainer.setTitles(titles);
        // Each call adds another page listener; the library removes its own first.
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Unlike the library, the strip does not scroll to keep the selected tab in view.
                mTabsContainer.setCurrentTab(position);
            }
        });
    }

    public void setCurrentTab(int currentTab) {
        mTabsContainer.setCurrentTab(currentTab);
        if (mViewPager != null && mViewPager.getCurrentItem() != currentTab) {
            mViewPager.setCurrentItem(currentTab);
        }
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
}
