/*
 * Shows one futures contract's positions and pending orders as tabs of a pager inside a scroll
 * view. setQuoteParams stores the contract and tab mode, sends request 772 and builds either three
 * tabs or two. The reply comes back through updateViewData, is matched by request ID and
 * class-name tag, and is parsed into onPositionDataLoaded. That method updates the host activity's
 * buy/sell buttons, hands the data to every tab fragment, rewrites the tab counts and shows or
 * hides the scroll view. tabFragments, tabTitles, activeIndexes and currentTab are shared by the
 * adapter and the tab-selection logic, so they must stay in step.
 */
package com.priroren.stock.activity.stockdetail.futures.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.pager.MessageCenterActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.stockdetail.futures.view.activity.FuturesActivity;
import com.priroren.stock.activity.stockdetail.futures.view.fragment.tradeposition.FuturesQuoteDayPositionFragment;
import com.priroren.stock.activity.stockdetail.futures.view.fragment.tradeposition.FuturesQuotePositionFragment;
import com.priroren.stock.activity.stockdetail.futures.view.fragment.tradeposition.FuturesQuoteTradeEntrustFragment;
import com.priroren.stock.activity.stockdetail.view.FuturesPositionView;
import com.priroren.stock.activity.stockdetail.view.OrderActionView;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.fragment.basic.BaseFragment;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.futures.data.entity.FuturesQuoteTradePositionData;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.ExpandableLayout;
import com.priroren.stock.ui.component.FixHeightViewSlidePager;
import com.priroren.stock.ui.component.tablefixheaders.TabSegment;
import com.priroren.stock.util.AppLogger;
import com.priroren.stock.util.helper.RequestHelper;

import java.util.ArrayList;
import java.util.List;

public class FuturesDetailTradeFragment extends BaseLazyLoadFragment {
    /**
     * Used as the request tag; updateViewData drops any response whose tag differs, so only this
     * fragment's own requests are handled.
     */
    public final String className = getClass().getSimpleName();
    @BindView(R.id.scrollView)
    NestedScrollView mScrollView;
    @BindView(R.id.tab_layout)
    TabSegment tabLayout;
    @BindView(R.id.ll_tab_expand_panel)
    ExpandableLayout tabExpandLayout;
    @BindView(R.id.view_pager)
    FixHeightViewSlidePager viewPager;
    /**
     * Read by pager position in onPageSelected, with one key per page of the three-page layout.
     */
    private static final String[] trackKeys = {"hq.future.marginHolds", "hq.future.holds", "hq.future.order"};

    private FuturesDetailTradeFragment.TabPagerAdapter pagerAdapter;
    OrderActionView positionListener;
    private static final String[] titlesFull = { "日内持仓", "普通持仓","当前委托" };
    private static final String[] titlesShort = { "普通持仓","当前委托" };
    private static final int[] tabIndexesFull = { 0, 1, 2 };
    private static final int[] tabIndexesShort = { 0, 1 };
    /**
     * Stays empty until updateTabs runs; selectLastTab and updateTabTitles index with its length
     * minus one, so they need updateTabs to have run first.
     */
    private int[] activeIndexes = new int[]{};
    private int currentTab = 0;
    /**
     * Kept parallel to tabTitles: the adapter reads both directly, and position i in one matches
     * position i in the other.
     */
    private ArrayList<BaseFragment> tabFragments = new ArrayList<>();
    /**
     * Its length tells updateTabs which layout is built: 0 means none yet, 3 the full layout, 2
     * the short one. It is assigned the static arrays themselves, so the counts written by
     * updateTabTitles change those shared arrays.
     */
    private String[] tabTitles = new String[]{};

    private RequestHelper requestHelper;

    private String contractCode;
    private String exchangeCode;

    private boolean isFullTabs = true;
    /**
     * Cleared after the first updateTabs, so listeners and the adapter are attached to the pager
     * only once.
     */
    boolean needInitPager = true;
    private Intent notificationIntent;
    private int orderCount = 0;
    /**
     * Cleared on the first response that has any entries; it gates both default-tab selection and
     * selectLastTab.
     */
    boolean firstLoad = true;
    boolean pendingSelectLast = false;
    /**
     * tabFragments.get runs before the null check, so tabIndex must be below the list size or an
     * IndexOutOfBoundsException is thrown.
     */
    private FuturesPositionView getTradeFragment(int tabIndex){
        if(StringUtil.isListEmpty(tabFragments) || tabFragments.get(tabIndex) == null ){
            return null;
        }

        Fragment fragment = tabFragments.get(tabIndex);
        if(fragment instanceof FuturesPositionView){
            return (FuturesPositionView) fragment;
        }

        return null;
    }

    private void setCurrentPage(int tabIndex){
        // currentTab is recorded even when the pager is not bound, so applyInputText still targets
        // the chosen tab.
        currentTab = tabIndex;
        if(viewPager != null){
            viewPager.setCurrentItem(tabIndex);;
        }
    }

    private void setupViewPager(View view) {
        if (view == null) {
            return;
        }
        // A limit of 2 keeps every page of the three-page layout alive, whichever page is shown.
        viewPager.setOffscreenPageLimit(2);
        setupAdapter(viewPager);
        setupTabLayout(view, viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                try {
                    // Records the contract code under the key for the newly selected page; any
                    // failure is caught so that page changes still complete.
                    MarketKeyUtil.storeValue(getContext(), trackKeys[position], contractCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setupTabLayout(View view, ViewPager viewPager) {
        try {
            tabLayout.addOnTabSelectedListener(new TabSegment.OnTabSelectedListener() {
                @Override
                public void onTabSelected(int index) {
                    try {
                        // The selected tab's fragment reloads its list, and the collapsed panel is
                        // opened.
                        currentTab = index;
                        FuturesPositionView fragment = getTradeFragment(index);
                        if(fragment != null){
                            fragment.refreshList();
                        }

                        if (index == 0 && isFullTabs) {
                        } else if (index == 1 && isFullTabs) {
                        } else if (index == 0 && !isFullTabs) {
                        }

                        if (!tabExpandLayout.isExpanded()) {
                            tabExpandLayout.toggle();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onTabReselected(int index) {
                    super.onTabReselected(index);
                    // Tapping the tab that is already selected collapses or expands the panel
                    // instead.
                    tabExpandLayout.toggle();
                }
            });

            tabLayout.setupWithViewPager(viewPager, true);

            // SKIN_MODE 1 selects the colour pair whose resource is named for the night skin; any
            // other value uses the default pair.
            if (MyApplicationLike.SKIN_MODE == 1) {
                tabLayout.setTabTextColors(baseActivity.getResColor(R.color.tool_bar_new), baseActivity.getResColor(R.color.line_divider_line_color_skin_night));
            } else {
                tabLayout.setTabTextColors(baseActivity.getResColor(R.color.C9), baseActivity.getResColor(R.color.divider));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void setupAdapter(FixHeightViewSlidePager viewPager) {

        // The adapter is created once and reused; the child fragment manager is used because the
        // pages are nested in this fragment.
        if(pagerAdapter == null){
            pagerAdapter = new FuturesDetailTradeFragment.TabPagerAdapter(getChildFragmentManager());
        }
        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * The arguments bundle is empty; contract data arrives later through setQuoteParams.
     */
    public static FuturesDetailTradeFragment newInstance() {
        Bundle args = new Bundle();
        FuturesDetailTradeFragment fragment = new FuturesDetailTradeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.futures_quote_detail_trade_fragment;
    }

    @Override
    protected void initView(View view) {

    }

    /**
     * Only the user token (or the device token when no user token exists) and contractCode are
     * sent; exchangeCode is not. The reply is matched in updateViewData by ID 772 and the
     * className tag.
     */
    private void requestTradeData() {
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setRequestID(772);
        requestContext.setTag(className);
        List<KeyValueData> keyValueList = new ArrayList<>();
        keyValueList.add(new KeyValueData("usertoken", UserSession.getUserTokenOrDeviceToken()));
        keyValueList.add(new KeyValueData("contractCode", contractCode));

        requestContext.setKeyValueDatas(keyValueList);
        addRequestToRequestCache(requestContext);
    }

    /**
     * Buttons are updated only when both labels are non-empty. positionListener is set only when
     * the host is FuturesActivity, and this call relies on it.
     */
    private void updateTradeButtons(FuturesQuoteTradePositionData.DataBean data) {
        if (!(StringUtil.isEmpty(data.getBtnBuy()) || StringUtil.isEmpty(data.getBtnSell()))) {
            positionListener.showOrderResult(data.getBtnBuy(), data.getBtnSell());
        }
    }

    /**
     * The tab fragments are rebuilt only when the layout changes. For example, moving from full to
     * short finds 3 titles (2 + 1), so it rebuilds with two fragments, while a repeat call in the
     * same mode keeps the existing fragments and their state.
     */
    private void updateTabs() {

        if (isFullTabs) {
            activeIndexes = tabIndexesFull;
            if(tabTitles.length == 0 || tabTitles.length == titlesShort.length) {
                tabTitles = titlesFull;
                tabFragments.clear();
                tabFragments.add(FuturesQuoteDayPositionFragment.newInstance());//日内持仓
                tabFragments.add(FuturesQuotePositionFragment.newInstance());// 普通持仓
                tabFragments.add(FuturesQuoteTradeEntrustFragment.newInstance());// 当前委托
            }
        } else {
            activeIndexes = tabIndexesShort;
            if(tabTitles.length == 0 || tabTitles.length == titlesShort.length + 1) {
                tabTitles = titlesShort;
                tabFragments.clear();
                tabFragments.add(FuturesQuotePositionFragment.newInstance());// 普通持仓
                tabFragments.add(FuturesQuoteTradeEntrustFragment.newInstance());// 当前委托
            }
        }

        if (pagerAdapter != null) {
            // After a rebuild, getItemPosition returns POSITION_NONE for the removed fragments, so
            // the pager swaps in the new ones.
            pagerAdapter.notifyDataSetChanged();
        }

        if(needInitPager){
            // setupViewPager returns at once if rootView is null, yet the flag is still cleared,
            // so this call needs the view to exist already.
            setupViewPager(rootView);
            needInitPager = false;
        }
    }
    /**
     * Once the first load is done this jumps to the last tab, which is the orders tab in both
     * layouts; pendingSelectLast ends up true on every path and is read by selectDefaultTab.
     */
    private void selectLastTab() {
        if(!firstLoad) {
            setCurrentPage(activeIndexes.length - 1);
            pendingSelectLast = false;
        }
        pendingSelectLast = true;
    }

    private void updateScrollVisibility(FuturesQuoteTradePositionData.DataBean data){
        try{
            boolean isDailyEmpty = StringUtil.isListEmpty(data.getDlpList());
            boolean isPermanentEmpty = StringUtil.isListEmpty(data.getPositionList());
            boolean isEntrustEmpty = StringUtil.isListEmpty(data.getDlpOrderList())
                    && StringUtil.isListEmpty(data.getOrderList());
            // The scroll view is hidden only when the intraday, regular and order lists are all
            // empty.
            if(isDailyEmpty && isPermanentEmpty && isEntrustEmpty && isPermanentEmpty){
                mScrollView.setVisibility(View.GONE);
            }else{
                mScrollView.setVisibility(View.VISIBLE);
                if(firstLoad){
                    firstLoad = false;
                    // The tab choice runs on a later pass of the main loop, and only for the first
                    // non-empty response.
                    rootView.postDelayed(() -> {
                        selectDefaultTab(isDailyEmpty, isPermanentEmpty);
                    }, 1);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    // Moves away from the first tab when its list is empty, towards the first tab that has entries.
    private void selectDefaultTab(boolean isDailyEmpty, boolean isPermanentEmpty){
        // A pending request for the last tab wins, unless that tab is already showing.
        if(pendingSelectLast && activeIndexes.length - 1 != currentTab){
            setCurrentPage(activeIndexes.length - 1);
            pendingSelectLast = false;
            return;
        }

        if(!isDailyEmpty){
            return;
        }

        // Example: full layout with no intraday entries and two regular positions selects index 1;
        // if regular positions are also empty, the orders tab is chosen. In the short layout with
        // an empty intraday list and some regular positions, nothing changes.
        if(isFullTabs && !isPermanentEmpty) {
            if(activeIndexes.length >= 2) {
                setCurrentPage(activeIndexes[1]);
            }
        } else if(isPermanentEmpty) {
            if(activeIndexes.length >= 1) {
                setCurrentPage(activeIndexes.length - 1);
            }
        }
    }

    private void onPositionDataLoaded(FuturesQuoteTradePositionData data){
        hideLoading();
        // The loading indicator is hidden before this check, so error replies and null replies
        // still clear it.
        if (data == null || data.getData() == null || data.getCode() != 0) {
            return;
        }
        FuturesQuoteTradePositionData.DataBean bean = data.getData();
        // The finished-order list is dropped before the bean reaches the buttons, the tab
        // fragments or the counts.
        bean.setFinishOrderList(null);
        updateTradeButtons(bean);
        updateTabTitles(bean);
        updateScrollVisibility(bean);


        if(getTipsHelper() != null){
            getTipsHelper().hideLoading();
        }
    }

    /**
     * Example: full layout with 2 intraday positions, 3 orders and 1 intraday order gives title 0
     * the count 2 and title 2 the count 4; in the short layout the order count goes to title 1.
     */
    private void updateTabTitles(FuturesQuoteTradePositionData.DataBean data){
        if (data == null) {
            return;
        }

        try{

            if(!StringUtil.isListEmpty(tabFragments)) {
                // Every tab fragment that implements FuturesPositionView receives the same bean,
                // whether or not it is visible.
                for (Fragment fragment : tabFragments) {
                    if (fragment instanceof FuturesPositionView) {
                        FuturesPositionView positionView = (FuturesPositionView) fragment;
                        positionView.showPositionDetail(data);
                    }
                }
            }

            int dayPositionCount = 0;

            if(!StringUtil.isListEmpty(data.getDlpList())){
                dayPositionCount += data.getDlpList().size();
            }

            if (isFullTabs) {
                tabTitles[0] = String.format("日内持仓(%s)", dayPositionCount);
            }

            // Reset before counting, so each response sets a fresh total instead of adding to the
            // last one.
            orderCount = 0;
            if(!StringUtil.isListEmpty(data.getOrderList())){
                orderCount += data.getOrderList().size();
            }

            if(!StringUtil.isListEmpty(data.getDlpOrderList())){
                orderCount += data.getDlpOrderList().size();
            }

            tabTitles[activeIndexes.length - 1] = String.format("当前委托(%d)", orderCount);
            refreshTabTitles();
            hideLoading();
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Writes tabTitles[i] into tab i, so the tab count must match the length of tabTitles.
     */
    private void refreshTabTitles(){
        for(int i = 0; i < tabTitles.length; i++) {
            tabLayout.updateTabText(i, tabTitles[i]);
        }
        tabLayout.notifyDataChanged();
    }

    public void refresh() {
        requestTradeData();
    }

    @Override
    public void netChanged(boolean isAvailable) {
        super.netChanged(isAvailable);
    }

    /**
     * Forwards the index to the host activity with fixed arguments 0 and false; nothing happens
     * when the host is not FuturesActivity.
     */
    public void selectItem(int index) {
        if (this.positionListener != null) {
            this.positionListener.setPageState(index, 0, false);
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = getActivity();
        // positionListener remains null for any other host activity.
        if (activity instanceof FuturesActivity){
            positionListener = (FuturesActivity)activity;
        }
    }

    @Override
    public void onFirstVisible() {

        super.onFirstVisible();
        requestHelper = new RequestHelper(baseActivity);
        notificationIntent = new Intent(baseActivity, MessageCenterActivity.class);

    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        // Stops repeated refresh of request 772 only while the activity is still alive.
        if (baseActivity != null && !baseActivity.isDestroyed() && !baseActivity.isFinishing()) {
            baseActivity.stopRefresh(772);
        }
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    public void setQuoteParams(String contract, String exchangeCode, boolean isOpenStockPosition) {
        this.contractCode = contract;
        this.exchangeCode = exchangeCode;
        this.isFullTabs = isOpenStockPosition;
        // The request goes out before the tabs are built; the reply is handled asynchronously
        // through updateViewData.
        this.requestTradeData();

        updateTabs();
    }
    public void reloadData(){
        requestTradeData();
        // Posted so that selectLastTab runs after the current call returns; rootView must not be
        // null here.
        rootView.postDelayed(() -> selectLastTab(), 1);
    }

    /**
     * Empty text is ignored; otherwise the text goes to the fragment of the current tab, if that
     * fragment implements FuturesPositionView.
     */
    public void applyInputText(String text){
        if(StringUtil.isEmpty(text)){
            return;
        }

        FuturesPositionView fragment = getTradeFragment(currentTab);
        if(fragment != null){
            fragment.showMessage(text);
        }
    }


    @Override
    public void updateViewData(int requestId, String dataResult, String tag) {
        AppLogger.logWithClassTag(this, "tag " + tag);
        if(!className.equals(tag) || requestId != 772){

            return ;
        }

        // The parsed result is handed to parseData together with onPositionDataLoaded as the
        // callback.
        parseData(CommonDataParser.fromJson2(dataResult, FuturesQuoteTradePositionData.class), this::onPositionDataLoaded);
    }

    /**
     * Reads tabFragments and tabTitles live from the enclosing fragment, so changes to them show
     * up after notifyDataSetChanged.
     */
    private class TabPagerAdapter extends FragmentStatePagerAdapter {
        TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return tabFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public int getItemPosition(Object object) {
            // A page no longer in tabFragments (the layout changed) is dropped, so the new
            // fragments are shown.
            int position = tabFragments.indexOf(object);
            return position < 0 ? POSITION_NONE : position;
        }
    }
}
