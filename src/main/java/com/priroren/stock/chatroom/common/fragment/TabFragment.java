package com.priroren.stock.chatroom.common.fragment;

import com.priroren.stock.chatroom.SlidingTabPagerAdapter;

/**
 * A page of the room's tabs: lazyLoad() runs when the page is shown with its view in place;
 * fragmentId names the tab (RoomTab.fragmentId).
 */
public abstract class TabFragment extends TFragment {

    private int fragmentId;

    /** The adapter of the tab strip this page belongs to. */
    protected SlidingTabPagerAdapter pagerAdapter;

    public void setPagerAdapter(SlidingTabPagerAdapter pagerAdapter) {
        this.pagerAdapter = pagerAdapter;
    }

    public int getFragmentId() {
        return fragmentId;
    }

    public void setFragmentId(int fragmentId) {
        this.fragmentId = fragmentId;
    }

    /** The page is the tab shown (and on screen). */
    public boolean isTabVisible() {
        return getUserVisibleHint() && isVisible();
    }

    /** The page is on screen. */
    public void lazyLoad() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getView() != null) {
            lazyLoad();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            lazyLoad();
        }
    }
}
