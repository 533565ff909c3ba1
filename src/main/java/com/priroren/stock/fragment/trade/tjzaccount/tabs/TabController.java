/*
 * Creates three TjzHSStockListFragment pages for a ViewPager and forwards data and refresh calls
 * to them. setUp must run first: until then the page fields are null and every other method does
 * nothing. Status, position count, positions and ratio go to the first page, entrust loading to
 * the second and position loading to the third.
 */
package com.priroren.stock.fragment.trade.tjzaccount.tabs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.priroren.stock.fragment.trade.tjzaccount.adapter.FragmentPagerAdapterImpl;
import com.priroren.stock.fragment.trade.tjzaccount.stocklist.hs.TjzHSStockListFragment;
import com.priroren.stock.fragment.trade.tjzaccount.stocklist.hs.bean.TjzHSEntrustBean;
import com.priroren.stock.fragment.trade.tjzaccount.stocklist.hs.bean.TjzHSPositionBean;

import java.util.ArrayList;
import java.util.List;

public class TabController {


    /**
     * Null until setUp; each forwarding method checks its page before calling it.
     */
    private TjzHSStockListFragment pageOne, pageTwo, pageThree;
    private List<Fragment> fragments = new ArrayList<>();
    private ViewPager viewPager;
    private FragmentPagerAdapterImpl pagerAdapter;
    private List<TjzHSPositionBean.DataBean> positionData = new ArrayList<>();
    private List<TjzHSEntrustBean.DataBean> entrustData = new ArrayList<>();

    public TabController(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    /**
     * Pages are created with indexes 0 to 2 and appended in that order, which fixes their pager
     * positions; each call appends three more pages to the same list.
     */
    private void createFragments() {
        pageOne = TjzHSStockListFragment.newInstance(0);
        pageTwo = TjzHSStockListFragment.newInstance(1);
        pageThree = TjzHSStockListFragment.newInstance(2);
        fragments.add(pageOne);
        fragments.add(pageTwo);
        fragments.add(pageThree);
    }


    /**
     * The adapter receives the fragments list itself, so getItem(i) returns the page at index i of
     * that list.
     */
    public void setUp(FragmentManager fm) {
        createFragments();
        pagerAdapter = new FragmentPagerAdapterImpl(fm, fragments);
        viewPager.setAdapter(pagerAdapter);
    }

    public void selectFirstTab() {
        if(pageOne != null) {
            pageOne.showStatus(0);
        }
    }

    /**
     * Also targets the first page, differing from selectFirstTab only by passing status 1.
     */
    public void selectSecondTab() {
        if(pageOne != null) {
            pageOne.showStatus(1);
        }
    }

    public void loadThirdPage() {
        if(pageThree != null) {
            pageThree.loadPositions();
        }
    }

    public void loadSecondPage() {
        if(pageTwo != null) {
            pageTwo.loadEntrusts();
        }
    }

    public void setFirstCount(int size) {
        if(pageOne != null) {
            pageOne.updatePositionCount(size);
        }
    }

    public void setFirstPositions(List<TjzHSPositionBean.DataBean> listData) {
        if(pageOne != null) {
            pageOne.showPositions(listData);
        }
    }

    public void setFirstAmount(double totalAssetAmount) {
        if(pageOne != null) {
            pageOne.setRatio(totalAssetAmount);
        }
    }

    /**
     * Each page's list is cleared before its adapter is notified, so the rows redraw empty; the
     * second page goes first, then the first and third, and a null list or adapter is skipped.
     */
    public void refreshFragments() {
        if(pageTwo != null) {
            if(pageTwo.getEntrustList() != null) {
                pageTwo.getEntrustList().clear();
            }
            if(pageTwo.getEntrustAdapter() != null) {
                pageTwo.getEntrustAdapter().notifyDataSetChanged();
            }
        }

        if(pageOne != null) {
            if(pageOne.getPositionList() != null) {
                pageOne.getPositionList().clear();
            }

            if(pageOne.getPositionAdapter() != null) {
                pageOne.getPositionAdapter().notifyDataSetChanged();
            }
        }

        if(pageThree != null) {
            if(pageThree.getPositionList() != null) {
                pageThree.getPositionList().clear();
            }

            if(pageThree.getPositionAdapter() != null) {
                pageThree.getPositionAdapter().notifyDataSetChanged();
            }
        }
    }


}
