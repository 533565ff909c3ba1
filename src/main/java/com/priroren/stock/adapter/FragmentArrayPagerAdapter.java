/*
 * Serves a fixed array of fragments to a ViewPager through FragmentStatePagerAdapter, with
 * optional page titles held in a parallel array.
 */
package com.priroren.stock.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class FragmentArrayPagerAdapter extends FragmentStatePagerAdapter {

    private Fragment[] fragments;
    private String[] titles;

    /**
     * Pages built through this constructor have no titles, so getPageTitle returns an empty string
     * for each of them.
     */
    public FragmentArrayPagerAdapter(FragmentManager fragmentManager, Fragment[] fragments) {
        this(fragmentManager, fragments, null);
    }

    @Override
    public int getCount() {
        // A null fragment array counts as zero pages instead of failing.
        return fragments == null ? 0 : fragments.length;
    }

    @Override
    public Fragment getItem(int index) {
        return fragments[index];
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // When titles is given it must hold at least as many entries as fragments, or a position
        // past its end throws ArrayIndexOutOfBoundsException.
        if (titles == null) {
            return "";
        }
        return titles[position];
    }

    public FragmentArrayPagerAdapter(FragmentManager fm, Fragment[] fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;

    }
}
