/*
 * Hosts the two SmartChildChooseStockFragment categories, type 1 and type 2, in a ViewPager linked
 * to a tab layout with one title per page. Each page selection clears a stored value through
 * MarketKeyUtil, using a key chosen by the page position.
 */
package com.priroren.stock.discovery.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.priroren.stock.R;
import com.priroren.stock.adapter.FragmentArrayPagerAdapter;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.fragment.basic.BaseFragment;
import com.priroren.stock.ui.component.tablefixheaders.TabLayoutIndicatorWidthCustom;

/**
 * 页面名称：选股-智能选股
 */
public class SmartChooseStockFragment extends BaseFragment {

    private TabLayoutIndicatorWidthCustom tabLayout;
    private ViewPager viewPager;
    /**
     * Position 0 clears the first key, and every other position clears the second.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            //埋点
            MarketKeyUtil.clearStoredValue(getContext(), position == 0 ? "xuangu.celuexuangu.jishu" : "xuangu.myxuangu.caiwu");
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.smart_fragment_smart_choose_stock;
    }

    @Override
    public void requestData() {
    }

    @Override
    protected void initView(View view) {
        tabLayout = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.vp_smart_choose);
        viewPager.addOnPageChangeListener(pageChangeListener);
        // With only two pages, a limit of 2 keeps both alive, so neither list is torn down and
        // reloaded when the user switches tabs.
        viewPager.setOffscreenPageLimit(2);
        Fragment[] fragments = new Fragment[2];
        // Arguments 1 and 2 pick the two categories that SmartChildChooseStockFragment maps to
        // request categories 0 and 1.
        fragments[0] = SmartChildChooseStockFragment.newInstance(1);
        fragments[1] = SmartChildChooseStockFragment.newInstance(2);
        String[] titles = new String[]{"技术选股", "财务选股"};
        viewPager.setAdapter(new FragmentArrayPagerAdapter(getChildFragmentManager(), fragments, titles));
        // Called after setAdapter, so the tab layout builds its tabs from the pager's adapter.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void updateViewData(int updateViewType, String position, String token) {
    }

    @Override
    public void netChanged(boolean netWorkState) {
        super.netChanged(netWorkState);
    }
}
