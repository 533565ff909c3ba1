/*
 * Serves a fixed list of fragments to a ViewPager, with titles from a parallel array. The page
 * count comes from titles, so fragments needs at least as many entries as titles.
 */
package com.priroren.stock.discovery.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class HotPagerAdapter extends FragmentStatePagerAdapter {


    private String[] titles;
    private List<Fragment> fragments;

    public HotPagerAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getCount() {
        return titles == null ? 0 : titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return (Fragment) super.instantiateItem(container, position);
    }

    /**
     * super.destroyItem is not called, so the base adapter's removal step does not run for pages
     * leaving the window.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }


    /**
     * POSITION_NONE makes the pager treat every page as changed after notifyDataSetChanged, so
     * pages are rebuilt.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

}
