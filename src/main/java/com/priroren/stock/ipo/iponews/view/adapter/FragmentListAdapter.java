/*
 * Serves a fixed, caller-owned list of fragments to a ViewPager by position, and treats a null
 * list as empty. getItemPosition keeps a fragment at its list index while it is attached and still
 * in the list. Otherwise it returns POSITION_NONE, so the pager drops that fragment on the next
 * data change.
 */
package com.priroren.stock.ipo.iponews.view.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentListAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public FragmentListAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments != null ? fragments.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments != null ? fragments.get(position) : null;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        Fragment fragment = (Fragment) object;
        // The fragment must be both attached and in the list. A fragment that was removed from the
        // list, or was never added to the pager, is reported as gone.
        if (fragment.isAdded() && fragments.contains(fragment)) {
            return fragments.indexOf(fragment);
        }
        return FragmentPagerAdapter.POSITION_NONE;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Position 2 gives "tab:2".
        return "tab:" + position;
    }

}
