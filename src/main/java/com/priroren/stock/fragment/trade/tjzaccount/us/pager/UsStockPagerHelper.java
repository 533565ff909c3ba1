/*
 * Builds three TjzUSStockListFragment pages for a ViewPager and forwards data, refreshes and
 * clears to the page each call targets. setupAdapter has to run first: until it creates the
 * fragments, every other public method finds its fragment null and does nothing. Position lists,
 * totals, filters and both tab calls go to the first page, entrust refreshes to the second, and
 * condition refreshes to the third.
 */
package com.priroren.stock.fragment.trade.tjzaccount.us.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.priroren.stock.fragment.trade.tjzaccount.stocklist.us.TjzUSStockListFragment;
import com.priroren.stock.fragment.trade.tjzaccount.stocklist.us.bean.TjzUSEntrustBean;
import com.priroren.stock.fragment.trade.tjzaccount.stocklist.us.bean.TjzUSPositionBean;
import com.priroren.stock.fragment.trade.tjzaccount.us.adapter.UsFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class UsStockPagerHelper {
    private ViewPager viewPager;
    /**
     * This list is passed by reference to UsFragmentPagerAdapter, and its order is the page order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private UsFragmentPagerAdapter adapter;
    private TjzUSStockListFragment firstFragment;  /*持仓*/
    private TjzUSStockListFragment secondFragment;
    private TjzUSStockListFragment thirdFragment;
    private List<TjzUSPositionBean.DataBean> positionList = new ArrayList<>();
    private List<TjzUSEntrustBean.DataBean> entrustList = new ArrayList<>();

    public UsStockPagerHelper(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    /**
     * 初始化列表
     */
    private void initFragments() {
        // The newInstance arguments 0, 1 and 2 match the page indexes the fragments are added at
        // below.
        firstFragment = TjzUSStockListFragment.newInstance(0);
        secondFragment = TjzUSStockListFragment.newInstance(1);
        thirdFragment = TjzUSStockListFragment.newInstance(2);

        fragments.add(firstFragment);
        fragments.add(secondFragment);
        fragments.add(thirdFragment);
    }

    public void clearLists() {
        // Each page's list is cleared in place and its adapter notified, so the shown rows match
        // the emptied list. The second page clears its entrust list, while the first and third
        // clear their position lists.
        if (secondFragment != null) {
            if (secondFragment.getEntrustList() != null) {
                secondFragment.getEntrustList().clear();
            }
            if (secondFragment.getEntrustAdapter() != null) {
                secondFragment.getEntrustAdapter().notifyDataSetChanged();
            }
        }
        if (firstFragment != null) {
            if (firstFragment.getPositionList() != null) {
                firstFragment.getPositionList().clear();
            }
            if (firstFragment.getPositionAdapter() != null) {
                firstFragment.getPositionAdapter().notifyDataSetChanged();
            }
        }

        if (thirdFragment != null) {
            if (thirdFragment.getPositionList() != null) {
                thirdFragment.getPositionList().clear();
            }
            if (thirdFragment.getPositionAdapter() != null) {
                thirdFragment.getPositionAdapter().notifyDataSetChanged();
            }
        }
    }

    public void setupAdapter(FragmentManager fragmentManager) {
        // Call this once: each call creates three new fragments, appends them to the same list and
        // repoints the fields at the newest ones.
        initFragments();
        adapter = new UsFragmentPagerAdapter(fragmentManager, fragments);
        viewPager.setAdapter(adapter);
    }

    public void selectFirstTab() {
        // Both tab methods act on the first page, passing 0 here and 1 in selectSecondTab.
        if (firstFragment != null) {
            firstFragment.onError(0);
        }
    }

    public void selectSecondTab() {
        if (firstFragment != null) {
            firstFragment.onError(1);
        }
    }

    public void refreshThirdList() {
        if (thirdFragment != null) {
            thirdFragment.requestConditionList();
        }
    }

    public void refreshSecondList() {
        if (secondFragment != null) {
            secondFragment.requestEntrustList();
        }
    }

    public void setFirstListFilter(int filter) {
        if (firstFragment != null) {
            // The filter value is forwarded unchanged; this helper keeps no filter state.
            firstFragment.updatePositionCount(filter);
        }
    }

    /**
     * 更新持仓数据
     */
    public void setPositionList(List<TjzUSPositionBean.DataBean> list) {
        if (firstFragment != null) {
            // The list is forwarded as given and is not copied into the positionList field.
            firstFragment.showPositionList(list);
        }
    }

    public void setPositionTotal(double total) {
        if (firstFragment != null) {
            // The total goes to the first page's setRatio without being stored here.
            firstFragment.setRatio(total);
        }
    }
}
