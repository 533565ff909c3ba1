/*
 * Builds three TjzStockListFragment pages, created with 0, 1 and 2, and hands them to a
 * FragmentListPagerAdapter on the given ViewPager. Later updates are forwarded to one specific
 * page. setupPager must run first: until then the fragment fields are null and every other public
 * method does nothing. Pages 0 and 2 are handled through their position lists, and page 1 through
 * its entrust list.
 */
package com.priroren.stock.fragment.trade.tjzaccount.ui.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.priroren.stock.fragment.trade.tjzaccount.stocklist.hk.bean.TjzEntrustBean;
import com.priroren.stock.fragment.trade.tjzaccount.stocklist.hk.bean.TjzPositionBean;
import com.priroren.stock.fragment.trade.tjzaccount.stocklist.hk.view.TjzStockListFragment;
import com.priroren.stock.fragment.trade.tjzaccount.ui.adapter.FragmentListPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TjzStockPagerController {
    private ViewPager viewPager;
    private FragmentListPagerAdapter adapter;

    /**
     * Shared with the pager adapter by reference, so the adapter's page count follows this list's
     * size.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private TjzStockListFragment firstFragment;
    private TjzStockListFragment secondFragment;
    private TjzStockListFragment thirdFragment;

    private List<TjzPositionBean.DataBean> positionData = new ArrayList<>();
    private List<TjzEntrustBean.DataBean> entrustData = new ArrayList<>();

    public TjzStockPagerController(ViewPager viewPager) {
        this.viewPager = viewPager;
    }



    /**
     * Appends to the existing list, so a second setupPager call leaves six pages while the fields
     * refer only to the newest three.
     */
    private void createFragments() {
        firstFragment = TjzStockListFragment.newInstance(0);
        secondFragment = TjzStockListFragment.newInstance(1);
        thirdFragment = TjzStockListFragment.newInstance(2);

        fragments.add(firstFragment);
        fragments.add(secondFragment);
        fragments.add(thirdFragment);
    }

    /**
     * Empties each page's list in place and notifies its adapter so the rows disappear without new
     * data arriving. The null checks cover pages whose lists or adapters do not exist yet.
     */
    public void clearAllData() {
        if(null != secondFragment) {
            if(null != secondFragment.getEntrusts()) {
                secondFragment.getEntrusts().clear();
            }
            if(null != secondFragment.getEntrustAdapter()) {
                secondFragment.getEntrustAdapter().notifyDataSetChanged();
            }
        }

        if(null != firstFragment) {
            if(null != firstFragment.getPositions()) {
                firstFragment.getPositions().clear();
            }
            if(null != firstFragment.getPositionAdapter()) {
                firstFragment.getPositionAdapter().notifyDataSetChanged();
            }
        }

        if(null != thirdFragment) {
            if(null != thirdFragment.getPositions()) {
                thirdFragment.getPositions().clear();
            }
            if(null != thirdFragment.getPositionAdapter()) {
                thirdFragment.getPositionAdapter().notifyDataSetChanged();
            }
        }
    }

    public void setupPager(FragmentManager manager) {
        createFragments();
        adapter = new FragmentListPagerAdapter(manager, fragments);
        viewPager.setAdapter(adapter);
    }

    /**
     * Passes 0 to the first page's showError, while selectFirstPageMode1 passes 1.
     */
    public void selectFirstPageMode0() {
        if(firstFragment != null) {
            firstFragment.showError(0);
        }
    }

    public void selectFirstPageMode1() {
        if(firstFragment != null) {
            firstFragment.showError(1);
        }
    }

    public void refreshThirdFragment() {
        if(thirdFragment != null) {
            thirdFragment.refreshConditions();
        }
    }

    public void refreshSecondFragment() {
        if(secondFragment != null) {
            secondFragment.refreshEntrusts();
        }
    }

    public void updateFirstFragmentIndex(int index) {
        if(firstFragment != null) {
            firstFragment.updatePositionCount(index);
        }
    }

    /**
     * Only the first page receives position data; setPositionValue likewise sends the total value
     * to its setRatio.
     */
    public void setPositionData(List<TjzPositionBean.DataBean> data) {
        if(firstFragment != null) {
            firstFragment.setPositions(data);
        }
    }

    public void setPositionValue(double totalValue) {
        if(firstFragment != null) {
            firstFragment.setRatio(totalValue);
        }
    }
}
