package com.priroren.stock.chatroom;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.priroren.stock.chatroom.common.fragment.TabFragment;

/**
 * The pages of a room's tab strip: a fixed set of tab fragments, all kept alive; the tab that
 * comes on screen (selected or scrolled to) is loaded.
 */
public abstract class SlidingTabPagerAdapter extends FragmentPagerAdapter {

    protected final TabFragment[] fragments;
    protected final Context context;
    protected final ViewPager pager;
    private int currentTab = -1;

    public SlidingTabPagerAdapter(FragmentManager fm, int count, Context context, ViewPager pager) {
        super(fm);
        this.fragments = new TabFragment[count];
        this.context = context;
        this.pager = pager;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    public TabFragment getFragment(int position) {
        if (position < 0 || position >= fragments.length) {
            return null;
        }
        return fragments[position];
    }

    /** Every tab stays alive, so all of them can be reached through getFragment. */
    public int getOffscreenLimit() {
        return Math.max(1, fragments.length);
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /** Selects the tab and loads it. */
    public void setCurrentTab(int position) {
        if (position < 0 || position >= fragments.length) {
            return;
        }
        currentTab = position;
        if (pager != null && pager.getCurrentItem() != position) {
            pager.setCurrentItem(position, false);
        }
        loadTab(position);
    }

    /** The page being scrolled in (position and the one after it) is loaded. */
    public void onTabScrolled(int position) {
        loadTab(position);
        loadTab(position + 1);
    }

    private void loadTab(int position) {
        TabFragment fragment = getFragment(position);
        if (fragment != null && fragment.getView() != null) {
            fragment.lazyLoad();
        }
    }
}
