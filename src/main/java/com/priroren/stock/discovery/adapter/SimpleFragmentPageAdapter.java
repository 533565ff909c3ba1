/*
 * Serves a fixed array of fragments to a ViewPager, with optional titles. The page count is the
 * length of the fragment array, or 0 when it is null.
 */
package com.priroren.stock.discovery.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class SimpleFragmentPageAdapter extends FragmentStatePagerAdapter{

    private String[] titles;
    private Fragment[] fragments;

    /**
     * Without titles, every page title is the empty string.
     */
    public SimpleFragmentPageAdapter(FragmentManager fm, Fragment[] fragments){
        this(fm,fragments,null);
    }

    public SimpleFragmentPageAdapter(FragmentManager fm, Fragment[] fragments, String[] titles){
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.length;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // When titles is given, it needs an entry for each fragment position.
        return titles == null ? "" : titles[position];
    }
}
