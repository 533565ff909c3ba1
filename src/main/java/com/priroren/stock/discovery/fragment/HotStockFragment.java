/*
 * Hosts one or two HotStockDetailFragment pages for a theme in a ViewPager, with a radio group to
 * switch between them. setupPages reads the theme id, tab type, market and level from the
 * arguments. Tab type 2 builds one page for market 1 and one for market 2 and shows the radio
 * group; any other value builds a single page for the given market. The radio buttons and the
 * pager keep each other in step: checking a button moves the pager, and selecting a page checks
 * the matching button. When the visibility hint changes, every child page either reloads or
 * cancels its request.
 */
package com.priroren.stock.discovery.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.priroren.stock.R;
import com.priroren.stock.fragment.basic.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面名称：热门-股票tab
 */
public class HotStockFragment extends BaseFragment {

    /**
     * Bundle keys written by newInstance and read in setupPages.
     */
    private static final String KEY_THEME_ID = "KEY_THEME_ID";
    private static final String KEY_THEME_MARKET = "KEY_THEME_MARKET";
    private static final String KEY_THEME_TAB_CN = "KEY_THEME_TAB_CN";
    private static final String KEY_THEME_LEVEL = "KEY_THEME_LEVEL";
    @BindView(R.id.rb_hk_tab)
    RadioButton rbHkTab;
    @BindView(R.id.rb_us_tab)
    RadioButton rbUsTab;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private int defaultPageLimit = 5;

    private FragmentPagerAdapter pagerAdapter;


    private List<String> titles;

    private int themeId;
    private int market;
    /**
     * 为2时显示港股、美股两个tab，同时作为页面数
     */
    private int tabType;
    private int level;
    private boolean shouldRefresh = true;
    /**
     * setUserVisibleHint can run before setupPages has filled this list, which is why it checks
     * for null before looping.
     */
    private List<HotStockDetailFragment> fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.smart_fragment_stock_base;
    }

    /**
     * tabCN is stored as the tab type, which decides between one page and two.
     */
    public static Fragment newInstance(int thanId, int tabCN, int market, int level) {
        Fragment fragment = new HotStockFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_THEME_ID, thanId);
        args.putInt(KEY_THEME_TAB_CN, tabCN);
        args.putInt(KEY_THEME_MARKET, market);
        args.putInt(KEY_THEME_LEVEL, level);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void requestData() {
    }
    private void setupPages() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            themeId = arguments.getInt(KEY_THEME_ID);
            tabType = arguments.getInt(KEY_THEME_TAB_CN);
            market = arguments.getInt(KEY_THEME_MARKET);
            level = arguments.getInt(KEY_THEME_LEVEL);
        }
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        // Pages built for an earlier view are kept, since the child fragment manager still holds
        // them and the pager reattaches them by tag instead of calling getItem.
        boolean buildPages = fragments.isEmpty();
        if (tabType == 2) {
            radioGroup.setVisibility(View.VISIBLE);

            if (buildPages) {
                // Index 0 gets market 1 and index 1 gets market 2, matching the buttons that
                // onTabChecked and onPageSelected map to positions 0 and 1.
                fragments.add(HotStockDetailFragment.newInstance(themeId, 1, level));
                fragments.add(HotStockDetailFragment.newInstance(themeId, 2, level));
            }
        } else {

            // With a single page the radio group is hidden, so the page shows without tabs.
            radioGroup.setVisibility(View.GONE);
            if (buildPages) {
                fragments.add(HotStockDetailFragment.newInstance(themeId, market, level));
            }
        }

        // A new adapter is made for each view, but it hands out the same fragment objects held in
        // the list.
        pagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                // The page count comes from fragments.size(), so it always matches the pages
                // built above.
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }


        };
        viewPager.setAdapter(pagerAdapter);
    }

    private void setupListeners() {
        radioGroup.setOnCheckedChangeListener(this::onTabChecked);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only positions 0 and 1 check a button; with a single page only position 0
                // occurs.
                switch (position) {
                    case 0:
                        rbHkTab.setChecked(true);
                        break;
                    case 1:
                        rbUsTab.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Checking a button moves the pager, and onPageSelected then checks the same button again;
     * re-checking an already checked RadioButton reports no change, so the two listeners do not
     * loop.
     */
    private void onTabChecked(RadioGroup radioGroup, int id) {
        switch (id) {
            case R.id.rb_hk_tab:
                viewPager.setCurrentItem(0);
                break;
            case R.id.rb_us_tab:
                viewPager.setCurrentItem(1);
                break;
        }
    }

    @Override
    protected void initView(View view) {
        // This check happens before setupListeners binds the change listener, so it does not move
        // the pager.
        rbHkTab.setChecked(true);
        if (titles == null) {
            titles = new ArrayList<>();
        }
        titles.add("港股");
        titles.add("美股");
        setupPages();
        setupListeners();

    }

    @Override
    public void updateViewData(int updateViewType, String position, String token) {

    }

    @Override
    protected void netChanged(boolean netWorkState) {
        super.netChanged(netWorkState);
    }


    /**
     * When visible, each child page drops its pending request and starts a new one; when hidden,
     * each cancels its request. Before setupPages runs, fragments is null and nothing happens.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if(fragments!=null)
            for (int i = 0; i < fragments.size(); i++) {
                fragments.get(i).reloadData();
            }
        } else {
            if(fragments!=null)
            for (int i = 0; i < fragments.size(); i++) {
                fragments.get(i).cancelRequest();
            }
        }

    }
}
