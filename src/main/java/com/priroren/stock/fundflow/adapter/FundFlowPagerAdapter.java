/*
 * Pages through a list of fragments supplied by the caller, returning the fragment stored at each
 * position.
 */
package com.priroren.stock.fundflow.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 资金流向 PagerAdapter
 */
public class FundFlowPagerAdapter
        extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public FundFlowPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // A null list reports zero pages, so getItem is not asked for any position.
        return fragments != null ? fragments.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
