/*
 * Feeds a ViewPager from a fragment list that the caller supplies, and picks page titles from that
 * list's size. addFragment and removeFragment change the shared list in place, then call
 * notifyDataSetChanged so that getItemPosition can report moved or dropped fragments.
 */
package com.priroren.stock.adapter2;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class LiveFragmentPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Titles used only when the list holds exactly three fragments.
     */
    private static final String[] vipTitles = new String[]{
            "VIP大厅",
            "观点",
            "讲师介绍"
    };
    /**
     * Titles for every other list size; there are four entries, so only positions 0 to 3 have a
     * title.
     */
    private static final String[] liveTitles = new String[]{
            "聊天室",
            "观点",
            "VIP服务",
            "讲师介绍"
    };
    private List<Fragment> fragments;

    public LiveFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public void addFragment(Fragment fragment) {
        // identityHashCode tells distinct fragment instances apart in the log, even when their
        // toString output matches.
        Log.e("LiveFragmentAdapter", "addFragment: " + System.identityHashCode(fragment));
        if (fragments != null && !fragments.contains(fragment)) {
            // Inserting at index 2 needs at least two fragments already in the list; with four
            // pages this slot lines up with the "VIP服务" title.
            fragments.add(2, fragment);
        }
        notifyDataSetChanged();
    }

    public void removeFragment(Fragment fragment) {
        if (fragments != null && fragments.contains(fragment)) {
            fragments.remove(fragment);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fragments != null ? fragments.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        if (fragments != null) {
            return fragments.get(position);
        }
        return null;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // 已移除的页面返回 POSITION_NONE，使其被重建
        if (((Fragment) object).isAdded() && fragments.contains(object)) {
            // A fragment that is still attached and still in the list reports its current index,
            // so a page shifted by addFragment is reported at its new slot.
            return fragments.indexOf(object);
        }
        return PagerAdapter.POSITION_NONE;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // With a three-fragment list, position 0 reads "VIP大厅"; with a four-fragment list,
        // position 0 reads "聊天室".
        if (fragments != null && fragments.size() == vipTitles.length) {
            return vipTitles[position];
        }

        return liveTitles[position];
    }

}
