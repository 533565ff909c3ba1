/*
 * Hosts the tab bar and content area of a stock detail page. updateStockInfo stores the security's
 * identifiers and flags, then loadTabs asks StockMarketUtil for the tab titles and the matching
 * list of child fragments, and rebuilds both only when the title set changes. A tab selection goes
 * from the TabSegment listener into switchToTab, which hides the current child and shows or adds
 * the child at the same index, tagged with that index. The fragments list, tabTitles and
 * currentFragment are shared by these steps and must stay index-aligned. Bitmaps from a
 * StockFinanceFragment child are forwarded to an outside BitmapCallback, and a one-time tip
 * appears when a FinanceTabFragment is present.
 */
package com.priroren.stock.activity.stockdetail.stock;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.stockdetail.stock.finance_tab.view.FinanceTabFragment;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.fragment.basic.BaseFragment;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.fragment.newstock.finance.view.StockFinanceFragment;
import com.priroren.stock.quotes.fragment.money_flow.view.FundFlowFragment;
import com.priroren.stock.ui.component.tablefixheaders.TabSegment;
import com.priroren.stock.util.CacheUtils;
import com.teldavan.library.network.ObjectParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StockDetailTabsFragment extends BaseLazyLoadFragment implements StockFinanceFragment.OnBitmapReadyListener {

    @BindView(R.id.tabSegmentDetail)
    TabSegment mTabSegment;
    private int tabType = 0;
    private String stockMarket;
    private String innerCode;
    private String stockName;
    private String stockCode;
    private boolean combinedFlag = false;
    private boolean fundFlag = false;
    private BaseFragment currentFragment;
    /**
     * Child fragments in tab order: index i holds the content for tab i and is added to the
     * fragment manager with the tag String.valueOf(i).
     */
    private List<BaseFragment> fragments = new ArrayList<>(10);

    private boolean extraFlagTwo = false;
    private boolean extraFlagOne = false;
    private int selectedTab;
    /**
     * Hint array from the last rebuild. It starts null, so the first non-null array always
     * triggers a rebuild.
     */
    private String[] lastTabTitles;
    /**
     * This code is handed to FundFlowFragment children only while loadFragments runs, so
     * setFundFlowCode must be called before updateStockInfo for it to take effect.
     */
    private String fundFlowCode = "";
    private String marketFlag;
    /**
     * Used only for the label event logged in switchToTab. It is fetched separately from the hint
     * array that drives the bar, so switchToTab reads it with a bounds check.
     */
    private String[] tabTitles;
    private String stockFlag;
    @BindView(R.id.tv_pop_view)
    TextView tvPopView;

    public static StockDetailTabsFragment newInstance() {
        Bundle args = new Bundle();
        StockDetailTabsFragment fragment = new StockDetailTabsFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initView(View rootView) {
    }

    /**
     * A nonzero fundFlag sets the fundFlag field to true. extraFlagOne and
     * extraFlagTwo count as true only for the exact string "1"; null or anything else is false.
     */
    public void updateStockInfo(String market, String innerCode, String stockName, String stockCode, String marketFlag, String stockFlag, int tabType, int fundFlag, String extraFlagOne, String extraFlagTwo) {
        this.stockMarket = market;
        this.innerCode = innerCode;
        this.stockName = stockName;
        this.stockCode = stockCode;
        this.marketFlag = marketFlag;
        this.stockFlag = stockFlag;
        this.tabType = tabType;
        this.fundFlag = fundFlag != 0;

        this.extraFlagOne = "1".equals(extraFlagOne);
        this.extraFlagTwo = "1".equals(extraFlagTwo);

        // Tabs are rebuilt before the tip check below because that check scans the freshly loaded
        // fragments list.
        loadTabs();

        // 展示tip
        for (BaseFragment fragment : fragments) {
            if (fragment instanceof FinanceTabFragment) {
                // The shown flag is stored only after the 3000 ms delay, so a repeated call within
                // that window shows the tip again and posts another delayed hide.
                if (!CacheUtils.isShowFinanceTabPop()) {
                    if (tvPopView != null) {
                        tvPopView.setVisibility(View.VISIBLE);
                        tvPopView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                baseActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        hideTipView();
                                    }
                                });
                                CacheUtils.setShowFinanceTabPop(true);
                            }
                        }, 3000);
                    }
                } else {
                    hideTipView();
                }
            }
        }
    }

    private void hideTipView() {
        if (tvPopView != null) {
            tvPopView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the hint array, or null if any step throws, and the caller ignores the result. When
     * the hint array equals lastTabTitles nothing is rebuilt, and the current tab and its child
     * stay as they are.
     */
    private String[] loadTabs() {
        try {
            // Either flag equal to "1" is enough; for example marketFlag "0" with stockFlag "1"
            // gives true.
            combinedFlag = "1".equals(marketFlag) || "1".equals(stockFlag);
            String[] titleAry = StockMarketUtil.getTabHintArray(baseActivity, stockMarket, innerCode, tabType, combinedFlag, fundFlag, extraFlagTwo, extraFlagOne);
            tabTitles = StockMarketUtil.getTabTitleArray(baseActivity, stockMarket, innerCode, tabType, combinedFlag, fundFlag, extraFlagTwo, extraFlagOne);
            if (!Arrays.equals(titleAry, lastTabTitles)) {
                // A single tab or none hides the bar; more tabs show it again.
                if (titleAry.length <= 1) {
                    mTabSegment.setVisibility(View.GONE);
                } else {
                    mTabSegment.setVisibility(View.VISIBLE);
                }
                loadFragments(stockMarket);
                fillTabSegment(mTabSegment, titleAry);
                setupTabSegment();
                // Selecting tab 0 triggers switchToTab through the listener set up in
                // setupTabSegment; when the segment already counts tab 0 as selected it only
                // reports a reselect, so the first tab is shown here instead.
                mTabSegment.selectTab(0);
                // loadFragments cleared currentFragment just above, so it is still null only if
                // the listener did not run switchToTab.
                if (currentFragment == null) {
                    selectedTab = 0;
                    switchToTab(0);
                }
                // This is stored only after a rebuild completes, so a throw partway through keeps
                // the old value and the next call tries again.
                lastTabTitles = titleAry;
            }
            return titleAry;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Old children are queued for removal from the activity's fragment manager before the list is
     * replaced. currentFragment is then cleared so that switchToTab does not try to hide a
     * fragment that is being removed.
     */
    private void loadFragments(String market) {
        combinedFlag = "1".equals(marketFlag) || "1".equals(stockFlag);
        List<BaseFragment> fs = StockMarketUtil.createDetailFragments(market, innerCode, stockName, stockCode, tabType, combinedFlag, fundFlag, extraFlagTwo, extraFlagOne);
        if (getActivity() != null) {
            FragmentTransaction removal = getActivity().getSupportFragmentManager().beginTransaction();
            for (BaseFragment old : fragments) {
                if (old != null && old.isAdded()) {
                    removal.remove(old);
                }
            }
            removal.commitAllowingStateLoss();
        }
        currentFragment = null;
        fragments.clear();
        fragments.addAll(fs);

        int fSize = fragments.size();
        financeFragment = null;
        // The loop stops at the first StockFinanceFragment. Only that child gets this fragment as
        // its bitmap listener, and only FundFlowFragments placed before it receive fundFlowCode.
        for (int i = 0; i < fSize; i++) {
            BaseFragment fragment = fragments.get(i);
            if (fragment instanceof StockFinanceFragment) {
                financeFragment = (StockFinanceFragment) fragment;
                financeFragment.setBitmapListener(this);
                break;
            } else if (fragment instanceof FundFlowFragment) {
                ((FundFlowFragment) fragment).setMarketServiceUrl(fundFlowCode);
            }
        }

    }

    private StockFinanceFragment financeFragment;

    /**
     * Called from both loadTabs and onFirstVisible. Colors, mode and refresh are reapplied on
     * every call, but the listener is added only once.
     */
    private void setupTabSegment() {
        if (mTabSegment == null) {
            return;
        }
        applyTabColors(mTabSegment);
        mTabSegment.setMode(1);
        mTabSegment.refresh();
        // The listener count check stops repeated calls from registering a second listener, which
        // would run switchToTab and the event report twice for each selection.
        if (mTabSegment.getmSelectedListeners() == 0) {
            mTabSegment.addOnTabSelectedListener(new TabSegment.OnTabSelectedListener() {
                @Override
                public void onTabSelected(int position) {
                    super.onTabSelected(position);
                    selectedTab = position;
                    switchToTab(position);
                    StockMarketUtil.reportFenshiEvent(baseActivity, position, stockMarket, innerCode, stockName, stockCode, tabType, combinedFlag, fundFlag);
                }
            });
        }
    }

    /**
     * SKIN_MODE 1 selects the night color resources and any other value selects the day ones; the
     * two modes also pass different second colors to setTabColors.
     */
    private void applyTabColors(@NonNull final TabSegment tabSegment) {
        if (baseActivity == null || tabSegment == null) {
            return;
        }
        if (MyApplicationLike.SKIN_MODE == 1) {
            tabSegment.setDefaultNormalColor(baseActivity.getResColor(R.color.night_defalultTabNormalColor));
            tabSegment.setTabColors(baseActivity.getResColor(R.color.nigth_titleTabColor), baseActivity.getResColor(R.color.Blue_4D7CFE));
        } else {
            tabSegment.setDefaultNormalColor(baseActivity.getResColor(R.color.defalultTabNormalColor));
            tabSegment.setTabColors(baseActivity.getResColor(R.color.titleTabColor), baseActivity.getResColor(R.color.Blue_4289f7));
        }
    }

    /**
     * Builds a Bundle of the four identifiers and pushes it to the visible child through
     * updateViewContent with true; onNetWorkChange, the caller, discards the returned Bundle.
     */
    private Bundle buildArguments() {
        Bundle args = new Bundle();
        args.putString("EXTRA_INNER_CODE", innerCode);
        args.putString("EXTRA_STOCK_MARKET", stockMarket);
        args.putString("EXTRA_STOCK_CODE", stockCode);
        args.putString("EXTRA_STOCK_NAME", stockName);
        if (currentFragment != null) {
            currentFragment.updateViewContent(args, true);
        }
        return args;
    }

    @Override
    public void netChanged(boolean netState) {
        super.netChanged(netState);
    }

    /**
     * Two transactions are used: hiding the old child is committed on its own, and a second
     * transaction then shows or adds the new one. Any exception, such as a position outside
     * fragments, is printed and swallowed, which can leave the old child hidden with nothing
     * shown.
     */
    private synchronized void switchToTab(int position) {
        try {
            // The tab title is logged with the stock code before anything else, so the event is
            // recorded even when the activity is gone and no switch happens.
            if (tabTitles != null && tabTitles.length > position) {
                MarketKeyUtil.storeValueWithParams(getContext(), tabTitles[position], "lable", new ObjectParams("tradingcode", stockCode).getParams());
            }

            if (getActivity() == null) {
                return;
            }
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            BaseFragment fragment = (BaseFragment) getActivity().getSupportFragmentManager().findFragmentByTag(String.valueOf(position));
            // Reselecting the child already shown ends here. A found fragment that is not the
            // current one falls through and is shown.
            if (fragment != null && fragment == currentFragment) {
                return;
            } else if (currentFragment != null) {
                transaction.hide(currentFragment).commitAllowingStateLoss();
                transaction = getActivity().getSupportFragmentManager().beginTransaction();
            }

            if (!fragments.isEmpty()) {
                BaseFragment f = fragments.get(position);
                if (f != null && f.isAdded()) {
                    transaction.show(f);
                } else {
                    // The tag equals the position so that later calls can find this child with
                    // findFragmentByTag.
                    transaction.add(R.id.frame_content, f, String.valueOf(position));
                }
                currentFragment = f;
                transaction.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stockdetail_tabs;
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        // Reapplies colors and mode when the fragment first becomes visible; the once-only check
        // keeps a single listener.
        setupTabSegment();
    }

    @Override
    public void onNetWorkChange(boolean netState) {
        super.onNetWorkChange(netState);
        // Only a regained connection refreshes the visible child; losing the connection does
        // nothing here.
        if (netState) {
            buildArguments();
        }
    }


    /**
     * Clears every tab, then adds one item per title in order, so tab positions match indices in
     * fragments.
     */
    private void fillTabSegment(TabSegment tabSegment, String[] tabTitles) {
        if (tabSegment == null) {
            return;
        }
        tabSegment.reset();
        for (String title : tabTitles) {
            TabSegment.TabItem item = new TabSegment.TabItem(title);
            tabSegment.addTab(item);
        }

        tabSegment.notifyDataChanged();


    }

    /**
     * Compares the text of the tab at selectedTab with a fixed title literal. selectedTab is kept
     * by the tab listener and reset to 0 on a rebuild, and the method returns false when the bar
     * is not bound.
     */
    public boolean isFinanceTabSelected() {
        if (mTabSegment != null) {
            TabSegment.TabItem selectedItem = mTabSegment.getTab(selectedTab);
            return TextUtils.equals(selectedItem.getText().toString(), "融资情况");
        }

        return false;
    }

    /**
     * Does nothing unless loadFragments found a StockFinanceFragment.
     */
    public void refreshFinance() {
        if (financeFragment != null) {
            financeFragment.onShareClick();
        }
    }

    /**
     * Receives the bitmaps that onBitmapReady forwards from the StockFinanceFragment child.
     */
    public interface BitmapCallback {
        void onBitmapReady(Bitmap bitmap);
    }

    public void setFundFlowCode(String fundFlowCode) {
        this.fundFlowCode = fundFlowCode;
    }

    @Override
    public void updateViewData(int index, String eventCode, String content) {

    }

    public void setBitmapCallback(BitmapCallback bitmapCallback) {
        this.bitmapCallback = bitmapCallback;
    }

    private BitmapCallback bitmapCallback;

    /**
     * The bitmap is forwarded only if a callback has been set; otherwise it is dropped.
     */
    @Override
    public void onBitmapReady(Bitmap bitmap) {
        if (bitmapCallback != null) {
            bitmapCallback.onBitmapReady(bitmap);
        }
    }
}
