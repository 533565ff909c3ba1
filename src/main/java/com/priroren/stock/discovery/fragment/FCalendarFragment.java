/*
 * Hosts a two-tab financial report calendar for one market. Each tab shows an FcDetailFragment
 * page. Swiping the pager moves the tab, and tapping a tab moves the pager. Selecting a page
 * clears a stored key for that page, and initView clears a market-wide key. Any market other than
 * "HK", including null, uses the "us" keys.
 */
package com.priroren.stock.discovery.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.adapter.TitledFragmentPagerAdapter;
import com.priroren.stock.data.entity.TabEntity;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.fragment.basic.BaseFragment;
import com.priroren.stock.ui.component.NoTransViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 财报日历 总界面
 */

public class FCalendarFragment extends BaseFragment {

    @BindView(R.id.id_tablayout)
    CommonTabLayout tabLayout;

    @BindView(R.id.id_fcalendar_viewpager)
    NoTransViewPager viewPager;

    // tab 标题
    private String[] titles = {"财报预告", "已发布"};
    // fragment 集合
    private List<Fragment> fragments;
    // 适配器
    private TitledFragmentPagerAdapter pagerAdapter;

    /**
     * Read from the "KEY_MARKET" argument in initView; it stays null when there are no arguments.
     */
    private String market;

    /**
     * page滑动监听、tab选择监听
     */
    private void setupListeners() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab in step when the page changes by swiping.
                tabLayout.setCurrentTab(position);

                // Page 0 clears the "announced" key and page 1 clears the "tobeannounced" key for
                // the current market.
                switch (position) {
                    case 0:
                        if ("HK".equals(market)) {
                            MarketKeyUtil.clearStoredValue(getContext(), "xuangu.finacialcalendar.hk.announced");
                        } else {
                            MarketKeyUtil.clearStoredValue(getContext(),
                                    "xuangu.finacialcalendar.us.announced");
                        }
                        break;
                    case 1: // 已发布
                        if ("HK".equals(market)) {
                            MarketKeyUtil.clearStoredValue(getContext(), "xuangu.finacialcalendar.hk.tobeannounced");
                        } else {
                            MarketKeyUtil.clearStoredValue(getContext(), "xuangu.finacialcalendar.us.tobeannounced");
                        }
                        break;
                    default:

                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Tab taps drive the pager, whose listener above then sets the same tab and clears that
        // page's key.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                viewPager.setCurrentItem(i);
            }

            @Override
            public void onTabReselect(int i) {

            }
        });
    }

    /**
     * The market is stored under "KEY_MARKET", the key initView reads back.
     */
    public static Fragment newInstance(String market) {

        Bundle args = new Bundle();
        Fragment fragment = new FCalendarFragment();
        args.putString("KEY_MARKET", market);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View rootView) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            market = arguments.getString("KEY_MARKET");
        }

        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        // Pages are added in the same order as titles, so position 0 is the first title.
        fragments.add(FcDetailFragment.newInstance(market, 1)); // 财报预报
        fragments.add(FcDetailFragment.newInstance(market, 0)); // 已发布

        pagerAdapter = new TitledFragmentPagerAdapter(getChildFragmentManager(), titles, fragments);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 2 keeps both pages alive when switching tabs.
        viewPager.setOffscreenPageLimit(2);

        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        tabEntities.add(new TabEntity(titles[0], 0, 0));
        tabEntities.add(new TabEntity(titles[1], 0, 0));

        // The tab background color follows day or night mode.
        if (MyApplicationLike.isDayMode()) {
            tabLayout.setBackgroundColor(getResColor(R.color.text_white_ffffff));
        } else {
            tabLayout.setBackgroundColor(getResColor(R.color.dm_white_ffffff));
        }
        tabLayout.setTabData(tabEntities);

        setupListeners();

        // The key ends in "hk" for market "HK" and "us" otherwise; for example, "HK" clears
        // "xuangu.financialcalendar.hk".
        MarketKeyUtil.clearStoredValue(getContext(), "xuangu.financialcalendar." + (("HK".equals(market)) ? "hk" : "us"));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fcalendar_fragment;
    }

    @Override
    protected void netChanged(boolean isWifi) {
        super.netChanged(isWifi);
    }

    @Override
    public void updateViewData(int what, String time, String params) {

    }


    @Override
    public void requestData() {

    }
}
