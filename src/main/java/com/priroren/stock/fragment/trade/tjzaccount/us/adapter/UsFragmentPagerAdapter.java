/*
 * Serves a fixed list of fragments to a ViewPager through FragmentPagerAdapter, taking the page
 * count from the list size.
 */
package com.priroren.stock.fragment.trade.tjzaccount.us.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class UsFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * The caller's list is kept by reference, so the helper that builds it decides the page order.
     */
    private List<Fragment> fragments;

    public UsFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages, so getItem is never asked for a position.
        return fragments != null ? fragments.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
