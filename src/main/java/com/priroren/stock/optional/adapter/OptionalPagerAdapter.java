/*
 * Pager adapter that serves a replaceable list of fragments to a ViewPager through
 * FragmentStatePagerAdapter. setFragments swaps the list and calls notifyDataSetChanged, so the
 * pager asks getItemPosition about each live fragment. Fragments still in the new list keep or
 * take their new index, and the rest are rebuilt. A null list is reported as zero pages.
 */
package com.priroren.stock.optional.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 自选股分组Pager适配器
 */
public class OptionalPagerAdapter extends FragmentStatePagerAdapter {

	private List<Fragment> fragments;

	public OptionalPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	public List<Fragment> getFragments() {
		return fragments;
	}

	public void setFragments(List<Fragment> fragments) {
		this.fragments = fragments;
		notifyDataSetChanged();
	}

	/**
	 * 在notifyDataSetChanged时刷新所有的Fragment item，并重载了getItemPosition方法
	 */
	@Override
	public int getItemPosition(@NonNull Object object) {
		// POSITION_NONE: a fragment no longer in the list gets destroyed and
		// rebuilt on the next notifyDataSetChanged.
		int index = PagerAdapter.POSITION_NONE;
		// Linear scan that returns the index of the first fragment whose hashCode equals that of
		// the object the pager holds, so a fragment that moved reports its new index.
		for (int i = 0; i < fragments.size(); i++) {
			if (fragments.get(i).hashCode() == object.hashCode()){
				return i;
			}
		}
		return index;
	}

	@Override
	public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
		super.destroyItem(container, position, object);
	}

	@Override
	public int getCount() {
		return fragments != null ? fragments.size() : 0;
	}

	@Override
	public Fragment getItem(int position) {
		// The null branch pairs with getCount returning 0 for a null list.
		return fragments != null ? fragments.get(position) : null;
	}
}
