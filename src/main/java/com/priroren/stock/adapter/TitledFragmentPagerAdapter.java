/*
 * Serves a list of fragments with matching tab titles to a ViewPager, where the title array alone
 * sets the page count.
 */
package com.priroren.stock.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 包含标题的pager适配器
 *
 */
public class TitledFragmentPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * 页签标题
     */
    private String[] titles;

    /**
     * 页签对应的fragment
     */
    private List<Fragment> fragments;

    public TitledFragmentPagerAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // The count comes from titles, so fragments must hold at least titles.length entries or
        // getItem throws IndexOutOfBoundsException; a null titles array gives zero pages.
        return titles == null ? 0 : titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes ViewPager treat every page as changed on
        // notifyDataSetChanged, so all current pages are rebuilt after a data change.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        return fragment;
    }

    /**
     * Because super is not called, FragmentStatePagerAdapter never removes a page's fragment or
     * saves its state when ViewPager drops that page.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object objext) {
        // 不销毁页面对应的fragment
    }
}
