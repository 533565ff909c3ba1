/*
 * Shows an account's stock trading data in four tabbed pages (intraday holdings, current holdings,
 * current entrusts, position history), each an AccountListTradeFragment in a ViewPager. Nothing is
 * built until the fragment is first visible. The pages and tabs are created first, then request
 * 533 (account data) and request 236 (paged history) are queued. updateViewData ignores responses
 * whose flag is not this fragment's tag. Request 533 is split into the DLP, position and entrust
 * pages, and request 236 feeds the history page. Share events from the child pages come back
 * through onDayTradeShare and are passed to the listener set by setListener.
 */
package com.priroren.stock.live.trade.stock.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.EntrustStock;
import com.priroren.stock.data.entity.ForeignAccountAllData;
import com.priroren.stock.data.entity.ForeignHistoryPositionDetailsData;
import com.priroren.stock.data.entity.MultiHeaderEntity;
import com.priroren.stock.data.entity.PositionStock;
import com.priroren.stock.data.entity.TradeDlpDataBean;
import com.priroren.stock.data.manager.AnalyticsTracker;
import com.priroren.stock.data.resolver.impl.TradeResponseParser;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.live.callback.DayTradeShareListener;
import com.priroren.stock.quotes.model.AbsShareDayTradeEntity;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.FixHeightViewPager;
import com.priroren.stock.ui.component.tablefixheaders.TabSegment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class AccountStockTradeFragment extends BaseLazyLoadFragment implements DayTradeShareListener {

    @BindView(R.id.fragment_account_center_list_header)
    ClassicsHeader refreshHeader;
    @BindView(R.id.fragment_account_center_list_tab)
    TabSegment tabLayout;
    @BindView(R.id.fragment_account_center_list_viewpager)
    FixHeightViewPager viewPager;
    @BindView(R.id.fragment_account_center_list_refresh)
    SmartRefreshLayout refreshLayout;

    /**
     * Tab titles in the same index order as fragments; TabPagerAdapter.getPageTitle reads them by
     * position.
     */
    private ArrayList<String> titles = new ArrayList<>();

    /**
     * 持仓RootView
     */
    View rootView;

    /**
     * Created in initFragments with indexes 0 to 3, matching the tab indexes handled in setupTabs.
     */
    private AccountListTradeFragment dayHoldingFragment;
    private AccountListTradeFragment currentHoldingFragment;
    private AccountListTradeFragment entrustFragment;
    private AccountListTradeFragment historyFragment;

    /**
     * Backs TabPagerAdapter. It stays null until initFragments runs, and onFragmentResume uses
     * that to tell whether setup has happened yet.
     */
    private ArrayList<AccountListTradeFragment> fragments;
    private DayTradeShareListener listener;
    /**
     * The three headers are created on first use and reused on later binds; only their titles are
     * updated.
     */
    private MultiHeaderEntity positionHeader;
    private MultiHeaderEntity dayOrderHeader;
    private MultiHeaderEntity entrustHeader;
    /**
     * Passed to every child page through setSelectedTab, but only in initFragments, so setMode
     * must be called before the fragment first becomes visible.
     */
    private int mode = 0;
    /**
     * History page number sent with request 236. At 1 the history list is replaced, above 1 it is
     * appended.
     */
    private int curPage = 1;
    /**
     * Only the first entry is read, as the stock mark of request 533.
     */
    private String[] currencies = {"HKD", "USD", "CNY"};
    
    /**
     * Attached to every request and compared with the response flag in updateViewData.
     */
    protected final String tag = getClass().getSimpleName();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_account_center;
    }

    /**
     * Sets the unselected tab text color from the skin mode (1 selects the night color). Returns
     * early with no activity, because the color lookup goes through it.
     */
    private void initTabStyle(@NonNull TabSegment tabSegment) {
        if (baseActivity == null) {
            return;
        }
        if (MyApplicationLike.SKIN_MODE == 1) {
            tabSegment.setDefaultNormalColor(baseActivity.getResColor(R.color.level2_color_nigth));
        } else {
            tabSegment.setDefaultNormalColor(baseActivity.getResColor(R.color.level2_color));
        }
        tabSegment.setTabPadding(0, 0);
    }

    /**
     * If initView has not stored a root view, nothing is set up. The pages must exist before
     * setupTabs, because the tabs are wired to the pager's adapter.
     */
    private void setupViewPager(View contentView) {
        if (contentView == null) {
            return;
        }
        // Four pages with an offscreen limit of 3 means the pager keeps every page alive.
        viewPager.setOffscreenPageLimit(3);
        initFragments(viewPager);
        setupTabs(contentView, viewPager);
    }

    private void setupContent() {
        setupViewPager(rootView);
    }

    private void setupRefresh() {
        refreshLayout.setOnRefreshListener((RefreshLayout refreshLayout) -> onRefreshRequested(refreshLayout));
    }

    private void setupTabs(View rootView, ViewPager vpContent) {
        // On selecting a tab, scrolls that page to the top and clears its stored analytics value.
        // Tabs 0 and 1 share the same key.
        tabLayout.addOnTabSelectedListener(new TabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                if (0 == index && AccountStockTradeFragment.this.dayHoldingFragment != null) {
                    AccountStockTradeFragment.this.dayHoldingFragment.scrollToTop();
                    AnalyticsTracker.clearStoredValue(baseActivity, "accountdetails_holding");
                } else if (1 == index && AccountStockTradeFragment.this.currentHoldingFragment != null) {
                    AccountStockTradeFragment.this.currentHoldingFragment.scrollToTop();
                    AnalyticsTracker.clearStoredValue(baseActivity, "accountdetails_holding");
                } else if (2 == index && AccountStockTradeFragment.this.entrustFragment != null) {
                    AccountStockTradeFragment.this.entrustFragment.scrollToTop();
                    AnalyticsTracker.clearStoredValue(baseActivity, "accountdetails_entrust");
                } else if (3 == index && AccountStockTradeFragment.this.historyFragment != null) {
                    AccountStockTradeFragment.this.historyFragment.scrollToTop();
                    AnalyticsTracker.clearStoredValue(baseActivity, "accountdetails_conditions");
                }
            }
        });
        tabLayout.setupWithViewPager(vpContent, true);

        initTabStyle(tabLayout);
    }

    /**
     * Registering this fragment as the callback of each page routes their share events to
     * onDayTradeShare. Titles are appended in the same order as fragments so each index maps to
     * the right label.
     */
    private void initFragments(FixHeightViewPager vpContent) {
        fragments = new ArrayList<>();
        dayHoldingFragment = AccountListTradeFragment.newInstance(0);
        currentHoldingFragment = AccountListTradeFragment.newInstance(1);
        entrustFragment = AccountListTradeFragment.newInstance(2);
        historyFragment = AccountListTradeFragment.newInstance(3);
        dayHoldingFragment.setSelectedTab(mode);
        currentHoldingFragment.setSelectedTab(mode);
        entrustFragment.setSelectedTab(mode);
        historyFragment.setSelectedTab(mode);
        dayHoldingFragment.setCallback(this);
        currentHoldingFragment.setCallback(this);
        entrustFragment.setCallback(this);
        historyFragment.setCallback(this);
        fragments.add(dayHoldingFragment);
        fragments.add(currentHoldingFragment);
        fragments.add(entrustFragment);
        fragments.add(historyFragment);
        titles.add("日内持仓");
        titles.add("当前持仓");
        titles.add("当前委托");
        titles.add("历史持仓");
        // Uses the child fragment manager because the pages are nested inside this fragment.
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        vpContent.setOffscreenPageLimit(3);
        vpContent.setAdapter(tabPagerAdapter);
    }

    private void onRefreshRequested(RefreshLayout refreshView2) {
        refreshData();
    }

    /**
     * An autoRefresh value of "0" stops the activity's periodic refresh of request 533; any other
     * value, including null, leaves it running.
     */
    private void handleAccountData(ForeignAccountAllData response) {
        if (response == null) {
            return;
        }

        if ("0".equals(response.getAutoRefresh())) {
            baseActivity.stopRefresh(533);
        }

        bindAllData(response);
    }

    /**
     * 新建实例Fragment
     *
     * @return AccountStockTradeFragment
     */
    public static AccountStockTradeFragment newInstance() {
        AccountStockTradeFragment fragment = new AccountStockTradeFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Requests account data for currencies[0] ("HKD") with refresh enabled, queued under this
     * fragment's tag.
     */
    private void requestAccountData() {
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setRequestID(533);
        requestContext.setStockMark(currencies[0]);
        requestContext.setTag(tag);
        requestContext.setNeedRefresh(true);
        addRequestToRequestCache(requestContext);
    }

    /**
     * 绑定委托数据
     *
     * @param data 所有数据
     */
    private void bindEntrustData(ForeignAccountAllData data) {

        // Builds up to two sections. Day orders come under header type 1006, then normal entrusts
        // under header type 1005. Example: 3 day orders and 2 entrusts give 7 rows: header
        // "日内融委托(3)", 3 rows, header "普通交易委托(2)", 2 rows. Null or empty data gives an empty list,
        // which clears the page.
        List<MultiItemEntity> entrustListData = new ArrayList<>();
        if (data != null && !StringUtil.isListEmpty(data.getDayOrder())) {
            if (dayOrderHeader == null) {
                dayOrderHeader = new MultiHeaderEntity("", 0, 1006);
            }
            dayOrderHeader.setTitle(String.format("日内融委托(%s)", data.getDayOrder().size()));
            entrustListData.add(dayOrderHeader);
            // Marks the first and last row of the section; with a single order both flags land on
            // the same item.
            data.getDayOrder().get(0).isFirstPosition = true;
            data.getDayOrder().get(data.getDayOrder().size() - 1).isLastPosition = true;
            entrustListData.addAll(data.getDayOrder());
        }

        if (data != null && !StringUtil.isListEmpty(data.getEntrustList())) {
            if (entrustHeader == null) {
                entrustHeader = new MultiHeaderEntity("", 0, 1005);
            }
            entrustHeader.setTitle(String.format("普通交易委托(%s)", data.getEntrustList().size()));
            entrustListData.add(entrustHeader);
            data.getEntrustList().get(0).isFirstPosition = true;
            data.getEntrustList().get(data.getEntrustList().size() - 1).isLastPosition = true;
            // the list's order row (DayTradeAdapter's 11111111, 我的委托单)
            for (EntrustStock entrust : data.getEntrustList()) {
                // Overrides each entrust's item type so the list renders it as an order row.
                entrust.setItemType(11111111);
            }
            entrustListData.addAll(data.getEntrustList());
        }
        if (entrustFragment != null) {
            entrustFragment.updateList(entrustListData);
        }
    }

    /**
     * A null or empty input gives an empty list. On page 1 that clears the history; on a later
     * page it appends nothing.
     */
    private void bindHistoryData(List<ForeignHistoryPositionDetailsData> historyPositionList) {
        List<MultiItemEntity> historyListData = new ArrayList<>();
        if (!StringUtil.isListEmpty(historyPositionList)) {
            historyPositionList.get(0).isFirstPosition = true;
            historyPositionList.get(historyPositionList.size() - 1).isLastPosition = true;
            historyListData.addAll(historyPositionList);
        }
        if (historyFragment != null && 1 == curPage)
            historyFragment.updateList(historyListData);
        else if (historyFragment != null && curPage > 1)
            historyFragment.appendList(historyListData);

    }

    /**
     * 绑定DLP数据
     *
     * @param data 所有数据
     */
    private void bindDlpData(ForeignAccountAllData data) {
        // Left as a raw List so the TradeDlpDataBean items can be passed to updateList.
        List dlpListData = new ArrayList<>();
        if (data != null && !StringUtil.isListEmpty(data.getDlplist())) {
            List<TradeDlpDataBean> dlplist = data.getDlplist();
            dlplist.get(0).isFirstPosition = true;
            dlplist.get(dlplist.size() - 1).isLastPosition = true;
            dlpListData.addAll(dlplist);
        }
        if (dayHoldingFragment != null) {
            dayHoldingFragment.updateList(dlpListData);
        }
    }

    /**
     * Only reached with non-null data, since handleAccountData returns early on null. Each call
     * replaces its own page's list.
     */
    private void bindAllData(ForeignAccountAllData data) {
        bindDlpData(data);
        bindPositionData(data.getPositionList());
        bindEntrustData(data);
    }

    /**
     * 绑定当前持仓数据
     *
     * @param positionList 当前持仓数据
     */
    private void bindPositionData(List<PositionStock> positionList) {
        // One header of type 1004, followed by every position retyped to 1001.
        List<MultiItemEntity> positionListData = new ArrayList<>();
        if (!StringUtil.isListEmpty(positionList)) {
            if (positionHeader == null) {
                positionHeader = new MultiHeaderEntity("", 0, 1004);
            }
            positionListData.add(positionHeader);
            positionList.get(0).isFirstPosition = true;
            positionList.get(positionList.size() - 1).isLastPosition = true;
            // the list's position row (DayTradeAdapter's 1001, 当前持仓item)
            for (PositionStock stock : positionList) {
                stock.setItemType(1001);
            }
            positionListData.addAll(positionList);
        }
        if (currentHoldingFragment != null) {
            currentHoldingFragment.updateList(positionListData);
        }
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Kept so setupViewPager can run later, in onFirstVisible.
        rootView = view;
    }

    /**
     * 日内交易分享
     *
     * @param entity 数据
     */
    @Override
    public void onDayTradeShare(AbsShareDayTradeEntity entity) {
        // Dropped when no listener has been set.
        if (listener != null) {
            listener.onDayTradeShare(entity);
        }
    }


    private class TabPagerAdapter extends FragmentPagerAdapter {

        TabPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public int getCount() {
            // Always 4 once initFragments has run, since both lists are filled together there.
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        // Content is set up before refreshData so the child pages exist when responses are bound.
        // The pull-to-refresh listener is attached last.
        setupContent();
        refreshData();
        setupRefresh();
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        // Stops the activity's 747 and 533 auto-refresh when the page is hidden.
        if (baseActivity != null) {
            // Stops both auto-refresh requests while the page is hidden.
            baseActivity.stopRefresh(747);
            baseActivity.stopRefresh(533);
        }
        if (fragments == null || fragments.size() == 0) {
            return;
        }
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // Skips the refresh before the first visibility, when onFirstVisible has not yet created
        // the pages and issues its own refresh.
        if (fragments == null || fragments.size() == 0) {
            return;
        }

        refreshData();
    }

    /**
     * Issues both requests together; each response is handled on its own in updateViewData.
     */
    public void refreshData() {
        requestAccountData();
        requestPositionPage();
    }

    /**
     * Asks for history page curPage with 5 rows per page and isFilterDlp set to "0".
     */
    protected void requestPositionPage() {
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setRequestID(236);
        requestContext.setCurPage(curPage);
        requestContext.setPageSize(5);
        requestContext.setIsFilterDlp("0");
        requestContext.setTag(tag);
        addRequestToRequestCache(requestContext);
    }

    @Override
    public void responseErrorCallBack(int requestId, Exception error) {
        super.responseErrorCallBack(requestId, error);
        // On a failed request 533 the entrust and DLP pages are cleared, but the current-holding
        // page keeps its last data.
        if (requestId == 533) {
            hideLoading();
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
            bindEntrustData(null);
            bindDlpData(null);
        }
        if (requestId == 236) {
            hideLoading();
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
            // Clears the history page when curPage is 1.
            bindHistoryData(null);
        }
    }


    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void updateViewData(int requestId, String responseStr, String flag) {
        // Loading indicators and the pull-to-refresh are finished for both request ids before the
        // response is parsed.
        if (!tag.equals(flag)) {
            return;
        }

        hideLoading();
        if (getTipsHelper() != null) {
            getTipsHelper().hideLoading();
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }

        if (requestId == 533) {
            parseData(TradeResponseParser.parseAccountAll(responseStr), this::handleAccountData);
        } else if (requestId == 236) {
            // A nonzero errorNo returns early and leaves the history page unchanged.
            if (TradeResponseParser.parseTradeBasic(responseStr).getErrorNo() != 0) {
                return;
            }
            bindHistoryData(TradeResponseParser.parseHistoryPositionList(responseStr));
        }
    }

    public void setListener(DayTradeShareListener listener) {
        this.listener = listener;
    }

}
