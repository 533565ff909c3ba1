/*
 * Serves a caller-supplied list of fragments to a pager through FragmentPagerAdapter, one page per
 * list entry, in list order.
 */
package com.priroren.stock.activity.stockdetail.futures.view.fragment.contract.pageradapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class ContractPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public ContractPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager never asks getItem for a position.
        return fragments != null ? fragments.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions run from 0 to getCount()-1.
        return fragments.get(position);
    }
}
