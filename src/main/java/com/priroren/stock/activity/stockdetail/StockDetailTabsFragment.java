/*
 * Shows a tab strip for one stock and swaps the fragment under it when a tab is picked.
 * setStockInfo stores the stock's identifiers and flags and calls refreshTabs, which asks
 * MarketTypeResolver for tab names, labels and fragments. Only when the names differ from the last
 * set does it refill the segment and select the first tab. The listener registered in
 * setupTabSegment calls showTabFragment, which hides the current child and shows or adds the
 * chosen one inside bottomPager, tagged with its index. On becoming visible, the fragment pushes
 * the stock identifiers to the current child.
 */
package com.priroren.stock.activity.stockdetail;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplication;
import com.priroren.stock.data.manager.MarketTypeResolver;
import com.priroren.stock.data.manager.StatisticsManager;
import com.priroren.stock.fragment.basic.BaseFragment;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.ui.component.ObservableScrollView;
import com.priroren.stock.ui.component.tablefixheaders.TabSegment;
import com.teldavan.library.network.ObjectParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StockDetailTabsFragment extends BaseLazyLoadFragment {
    /**
     * Looked up in the host activity's view tree in onLazyLoad, not in this fragment's layout; it
     * is null until then.
     */
    ObservableScrollView scrollView;

    @BindView(R.id.tabSegment)
    TabSegment mTabSegment;

    @BindView(R.id.bottomPager)
    FrameLayout bottomPager;
    private TabSegment subTabSegment;
    /**
     * Tab names last applied to the segment. It starts null, so the first non-null set of names
     * always counts as a change in refreshTabs.
     */
    private String[] tabNames;
    /**
     * Statistics labels indexed by tab position; a tab with no label at its index is not reported.
     */
    private String[] tabLabels;
    private String stockCode;
    private String stockName;
    private String innerCode;
    private String stockMarket;
    private String marketTypeFlag;
    private String marketSubFlag;

    private int stockType = 0;
    /**
     * Not passed in but derived: it is true when marketTypeFlag or marketSubFlag equals "1", and
     * it is recomputed on every refresh and fragment load.
     */
    private boolean isFlagged = false;
    private boolean extraFlag = false;

    private BaseFragment currentFragment;
    /**
     * Child fragments in tab order. showTabFragment indexes this list with the tab position, so
     * its order and size must match the names from getTabNames. It is refilled in place, so the
     * list object itself never changes.
     */
    private List<BaseFragment> tabFragments = new ArrayList<>(10);
    private boolean isFlagS1 = false;
    private boolean isFlagS = false;

    /**
     * The arguments are left empty; the stock data arrives later through setStockInfo.
     */
    public static StockDetailTabsFragment newInstance() {
        Bundle bundle = new Bundle();
        StockDetailTabsFragment fragment = new StockDetailTabsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Converts the raw inputs to booleans. extraFlag is true for any non-zero value (2 gives true,
     * 0 gives false), and isFlagS and isFlagS1 are true only for the exact string "1", so null,
     * "0" or "true" give false. The tabs are then refreshed at once.
     */
    public void setStockInfo(String stockMarket, String innerCode, String stockName, String stockCode, String marketTypeFlag, String marketSubFlag, int stockType, int extraFlag, String isFlagS, String isFlagS1) {
        this.stockMarket = stockMarket;
        this.innerCode = innerCode;
        this.stockName = stockName;
        this.stockCode = stockCode;
        this.marketTypeFlag = marketTypeFlag;
        this.marketSubFlag = marketSubFlag;
        this.stockType = stockType;
        this.extraFlag = extraFlag != 0;
        this.isFlagS = "1".equals(isFlagS);
        this.isFlagS1 = "1".equals(isFlagS1);
        refreshTabs();
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
        super.onVisibilityChanged(isVisible);
        if (isVisible) {
            buildFragmentArgs();
        }
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();

        this.bindScrollView();
        this.setupTabSegment();
    }

    private void bindScrollView() {
        this.scrollView = (ObservableScrollView) this.baseActivity.findViewById(
                R.id.scrollView);
    }

    /**
     * Does nothing until mTabSegment is bound. It is called from onLazyLoad and from every refresh
     * that changes the names, which is why the listener count is checked: a second listener would
     * run showTabFragment and the tracking call twice per tap.
     */
    private void setupTabSegment() {
        if (this.mTabSegment == null) {
            return;
        }
        this.styleTabSegment(this.mTabSegment);
        this.mTabSegment.setMode(1);
        this.mTabSegment.applyMode();
        // Register the selection listener only once
        if (this.mTabSegment.getmSelectedListeners() == 0) {
            this.mTabSegment.addOnTabSelectedListener(new TabSegment.OnTabSelectedListener() {
                @Override
                public void onTabSelected(int index) {
                    super.onTabSelected(index);
                    // Swaps the visible child first, then mirrors the selection onto subTabSegment
                    // when one exists.
                    StockDetailTabsFragment.this.showTabFragment(index);
                    if (StockDetailTabsFragment.this.subTabSegment != null) {
                        StockDetailTabsFragment.this.subTabSegment.moveToTab(index);

                    }
                    // The listener reads the fragment's fields at tap time, so tracking sees the
                    // stock data from the latest setStockInfo, not the data that was current when
                    // the listener was registered.
                    MarketTypeResolver.trackTabSelected(StockDetailTabsFragment.this.baseActivity,
                            index,
                            StockDetailTabsFragment.this.stockMarket,
                            StockDetailTabsFragment.this.innerCode,
                            StockDetailTabsFragment.this.stockName,
                            StockDetailTabsFragment.this.stockCode,
                            StockDetailTabsFragment.this.stockType,
                            StockDetailTabsFragment.this.isFlagged,
                            StockDetailTabsFragment.this.extraFlag);

                }
            });
        }
    }

    /**
     * Chooses the normal, selected and divider colors by MyApplication.SKIN_MODE: value 1 selects
     * the night colors and any other value the day ones. It skips all styling while baseActivity
     * is null.
     */
    private void styleTabSegment(@NonNull TabSegment mTabSegment) {
        if (this.baseActivity == null || mTabSegment == null) {
            return;
        }
        if (MyApplication.SKIN_MODE == 1) {
            mTabSegment.setDefaultNormalColor(this.baseActivity.getResColor(R.color.C3_skin_night));
            mTabSegment.setSelectedAndDividerColors(this.baseActivity.getResColor(R.color.tool_bar_new),
                    this.baseActivity.getResColor(R.color.line_divider_line_color_skin_night));

        } else {
            mTabSegment.setDefaultNormalColor(this.baseActivity.getResColor(R.color.C3_skin));
            mTabSegment.setSelectedAndDividerColors(this.baseActivity.getResColor(R.color.C9),
                    this.baseActivity.getResColor(R.color.divider));

        }

    }

    /**
     * The market comes from the parameter and the other identifiers from fields. isFlagged is
     * recomputed so that it matches the flags from the latest setStockInfo.
     */
    private void loadTabFragments(String stockMarket) {
        this.isFlagged = "1".equals(this.marketTypeFlag) || "1".equals(this.marketSubFlag);
        List<BaseFragment> fragments = MarketTypeResolver.getTabFragments(stockMarket, this.innerCode, this.stockName, this.stockCode, this.stockType, this.isFlagged, this.extraFlag, this.isFlagS1, this.isFlagS);
        this.tabFragments.clear();
        this.tabFragments.addAll(fragments);
    }

    /**
     * Reports the tab to statistics, then hides the previous child and shows the new one. For
     * example, with children A, B and C and A current under tag "0", choosing index 2 hides A,
     * adds C to bottomPager under tag "2" and makes it current. Choosing 2 again finds C by that
     * tag, sees it is current and returns early.
     */
    private synchronized void showTabFragment(int index) {
        try {
            if (this.tabLabels != null && this.tabLabels.length > index) {
                StatisticsManager.onEvent(this.getContext(), this.tabLabels[index], "lable", new ObjectParams("tradingcode", this.stockCode).getParams());
            }

            FragmentTransaction fragmentTransaction = this.getActivity().getSupportFragmentManager().beginTransaction();
            BaseFragment fragment = (BaseFragment)this.getActivity().getSupportFragmentManager().findFragmentByTag(String.valueOf(index));
            // The contains check stops a tagged fragment that is not in the current tab list from
            // counting as already shown.
            if (fragment != null && fragment == this.currentFragment && this.tabFragments.contains(fragment)) {
                return;
            }

            if (this.currentFragment != null) {
                // The hide is committed on its own and a fresh transaction is started, because a
                // committed transaction cannot be reused. commitAllowingStateLoss lets this run
                // after the activity has saved its state, at the cost that the change may not
                // survive a restore.
                fragmentTransaction.hide(this.currentFragment).commitAllowingStateLoss();
                fragmentTransaction = this.getActivity().getSupportFragmentManager().beginTransaction();
            }

            // With no children nothing new is shown, and currentFragment keeps its old value.
            if (this.tabFragments.isEmpty()) {
                return;
            }

            // An index past the end throws IndexOutOfBoundsException, which the catch below logs;
            // a null getActivity() also ends up there.
            fragment = (BaseFragment) this.tabFragments.get(index);
            if (fragment != null && fragment.isAdded()) {
                fragmentTransaction.show(fragment);
            } else {
                // The tag is the index, which is how the lookup above finds this child on the next
                // selection.
                fragmentTransaction.add(R.id.bottomPager, fragment, String.valueOf(index));
            }

            this.currentFragment = fragment;
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Left empty, so view-data updates are ignored by this fragment.
     */
    @Override
    public void updateViewData(int code, String message, String extra) {
    }

    // Rebuilds tabs and fragments only when the tab names have changed
    private String[] refreshTabs() {
        String[] extraUpdate;
        boolean ret;
        boolean isChanged;
        // If mTabSegment is still null, setVisibility throws inside this try and the exception is
        // logged. tabNames then stays unchanged, so a later call rebuilds everything. The method
        // returns the names it read, or null after a failure.
        try {
            this.isFlagged = "1".equals(this.marketTypeFlag) || "1".equals(this.marketSubFlag);
            extraUpdate = MarketTypeResolver.getTabNames(this.baseActivity, this.stockMarket, this.innerCode, this.stockType, this.isFlagged, this.extraFlag, this.isFlagS1, this.isFlagS);
            this.tabLabels = MarketTypeResolver.getTabLabels(this.baseActivity, this.stockMarket, this.innerCode, this.stockType, this.isFlagged, this.extraFlag, this.isFlagS1, this.isFlagS);
            // Arrays.equals compares the arrays element by element. If both arrays are null they
            // count as equal and nothing is rebuilt.
            isChanged = !Arrays.equals(extraUpdate, this.tabNames);
            if (isChanged) {
                ret = extraUpdate.length > 1;
                // With one tab or none the segment is hidden; with more tabs it is shown again.
                if (!ret) {
                    this.mTabSegment.setVisibility(View.GONE);
                } else {
                    this.mTabSegment.setVisibility(View.VISIBLE);
                }

                // The fragments are loaded before any tab is selected, since selection indexes
                // tabFragments.
                this.loadTabFragments(this.stockMarket);
                this.fillTabSegment(this.mTabSegment, extraUpdate);
                this.fillTabSegment(this.subTabSegment, extraUpdate);
                this.setupTabSegment();
                this.mTabSegment.selectTab(0);
                // tabNames is updated only after the whole rebuild succeeds, so a failure anywhere
                // above leaves the old names in place and forces a retry on the next call.
                this.tabNames = extraUpdate;
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            extraUpdate = null;
        }

        return extraUpdate;
    }

    /**
     * Clears the segment and adds one tab per name in array order, then calls notifyDataChanged
     * once after all tabs are added. A null segment is skipped.
     */
    private void fillTabSegment(TabSegment mTabSegment, String[] str) {
        if (mTabSegment != null) {
            mTabSegment.reset();

            for (String tmp : str) {
                mTabSegment.addTab(new com.priroren.stock.ui.component.tablefixheaders.TabSegment.TabItem(tmp));
            }
            mTabSegment.notifyDataChanged();
        }

    }


    /**
     * Only the currently shown child receives the identifiers, through updateViewContent with true
     * as the second argument; hidden children are not updated here.
     */
    private Bundle buildFragmentArgs() {
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_INNER_CODE", this.innerCode);
        bundle.putString("EXTRA_STOCK_MARKET", this.stockMarket);
        bundle.putString("EXTRA_STOCK_CODE", this.stockCode);
        bundle.putString("EXTRA_STOCK_NAME", this.stockName);
        if (this.currentFragment != null) {
            this.currentFragment.updateViewContent(bundle, true);
        }
        return bundle;
    }

    @Override
    protected void initView(View view) {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisiable) {
        super.setUserVisibleHint(isVisiable);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.stock_detail_tabs_fragment;
    }
}
