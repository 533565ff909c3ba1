/*
 * Lazily builds a tabbed area for a futures detail screen: on first visibility it finds the host's
 * scroll view and sets up the tab bar. Selecting a tab switches the child fragment shown in the
 * bottom container and reports the switch. Children are tagged with their tab index as a string,
 * and currentFragment tracks the visible one, so hide/show works across switches. When the network
 * comes back, the stock identifiers are packed into a bundle and pushed into the visible child.
 */
package com.priroren.stock.activity.stockdetail.futures.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.fragment.basic.BaseFragment;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.ui.component.ObservableScrollView;
import com.priroren.stock.ui.component.tablefixheaders.TabSegment;
import com.priroren.stock.R;
import com.teldavan.library.network.ObjectParams;

import java.util.ArrayList;
import java.util.List;

public class FuturesDetailTabsFragment extends BaseLazyLoadFragment {

    @BindView(2131302032)
    TabSegment mTabSegment;

    @BindView(2131296882)
    FrameLayout bottomPager;

    /**
     * Optional second tab bar; when it is set, it is kept on the same selected index as
     * mTabSegment.
     */
    private TabSegment tabSegmentRef;

    private BaseFragment currentFragment;
    private String stockMarket;
    private String innerCode;
    private String stockCode;
    private String stockName;
    private int tabIndex = 0;
    private boolean fromSearch = false;
    private boolean fromQuote = false;

    /**
     * Indexed by tab position; switchFragment reads the entry whose index equals the selected tab.
     */
    private List<BaseFragment> fragments = new ArrayList<>(10);
    private String[] tabNames;

    private boolean hasLoaded = false;

    private boolean isFirstShow = false;

    ObservableScrollView scrollView;



    /**
     * Setup waits for first visibility instead of initView, so the tab bar and scroll view lookup
     * happen only once the fragment is actually shown.
     */
    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        findScrollView();
        setupTabSegment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.stock_detail_tabs_fragment;
    }

    @Override
    protected void initView(View rootView) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void updateViewData(int arrayLength, String value, String extKey) {

    }

    /**
     * SKIN_MODE 1 picks the night colour set and any other value the day set; nothing happens
     * without a host activity.
     */
    private void applyTabColors(@NonNull TabSegment tabSegment) {
        if (baseActivity != null && tabSegment != null) {
            if (MyApplicationLike.SKIN_MODE == 1) {
                tabSegment.setDefaultNormalColor(baseActivity.getResColor(R.color.C3_skin_night));
                int color_nihgt = baseActivity.getResColor(R.color.tool_bar_new);
                int color_nihgt_txt = baseActivity.getResColor(R.color.line_divider_line_color_skin_night);
                tabSegment.setSelectedColors(color_nihgt, color_nihgt_txt);
            } else {
                tabSegment.setDefaultNormalColor(baseActivity.getResColor(R.color.C3_skin));
                int colorRight = baseActivity.getResColor(R.color.C9);
                int colorTxt = baseActivity.getResColor(R.color.divider);
                tabSegment.setSelectedColors(colorRight, colorTxt);
            }
        }
    }

    /**
     * 头部标签栏工具类初始化
     */
    private void setupTabSegment() {
        // Listeners are added only when the tab bar has none, so calling this again does not stack
        // duplicate selection handlers.
        if (mTabSegment == null) return;
        applyTabColors(mTabSegment);
        mTabSegment.setMode(1);
        mTabSegment.notifyDataChanged();
        if (mTabSegment.getmSelectedListeners() == 0) {
            mTabSegment.addOnTabSelectedListener(new TabSegment.OnTabSelectedListener() {

                @Override
                public void onTabSelected(int position) {
                    super.onTabSelected(position);
                    switchFragment(position);
                    if (tabSegmentRef != null) {
                        tabSegmentRef.setSelectedIndex(position);
                    }
                    //上报Tab切换事件
                    StockMarketUtil.reportFenshiEvent(baseActivity, position, stockMarket, innerCode,
                            stockName, stockCode, tabIndex, fromSearch, fromQuote);
                }

            });
        }

    }

    private void findScrollView() {
        // Looked up on the host activity, not in this fragment's layout, so it returns null if the
        // host has no view with that id.
        scrollView = baseActivity.findViewById(R.id.scrollView);
    }

    /**
     * Besides returning the bundle, it pushes the four identifiers into the visible child through
     * updateViewContent; onNetWorkChange relies only on that side effect.
     */
    private Bundle buildArgumentsBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_INNER_CODE", innerCode);
        bundle.putString("EXTRA_STOCK_MARKET", stockMarket);
        bundle.putString("EXTRA_STOCK_CODE", stockCode);
        bundle.putString("EXTRA_STOCK_NAME", stockName);
        //修改bundle到当前显示的Fragment的参数
        if (currentFragment != null) {
            currentFragment.updateViewContent(bundle, true);
        }

        return bundle;
    }

    /**
     * Tab切换事件响应方法
     */
    private synchronized void switchFragment(int selTab) {
        try {
            // The tab label is recorded only when tabNames covers the index, so a missing or short
            // array skips recording without failing.
            if(tabNames!=null&&tabNames.length>selTab) {
                MarketKeyUtil.storeValueWithParams(getContext(), tabNames[selTab],"lable" , new ObjectParams("tradingcode", stockCode).getParams());
            }

            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            BaseFragment add_frgment = (BaseFragment) getActivity().getSupportFragmentManager().findFragmentByTag(String.valueOf(selTab));

            if (add_frgment != null && add_frgment == currentFragment) {
                return;
            }
            if (currentFragment != null) {
                transaction.hide(currentFragment).commitAllowingStateLoss();
                transaction = getActivity().getSupportFragmentManager().beginTransaction();
            }

            // With an empty list nothing is shown after the hide, and currentFragment still points
            // at the hidden fragment. An index past the list's end throws, and the catch below
            // logs it.
            if (!fragments.isEmpty()) {
                BaseFragment showFragment = fragments.get(selTab);
                if (showFragment != null && showFragment.isAdded()) {
                    transaction.show(showFragment);
                } else {
                    transaction.add(2131296882, showFragment, String.valueOf(selTab));
                }
                currentFragment = showFragment;
                transaction.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void netChanged(boolean isAvailable) {
        super.netChanged(isAvailable);
    }

    @Override
    public void onNetWorkChange(boolean isAvailable) {
        // Only the recovery case pushes the identifiers again; a lost connection does nothing here
        // beyond the base handling.
        super.onNetWorkChange(isAvailable);
        if (isAvailable) {
            buildArgumentsBundle();
        }
    }

}
