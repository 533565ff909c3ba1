/*
 * Shows a futures account's trading data as four tabbed lists (intraday positions, current
 * positions, orders, and historical positions) in a pager with pull-to-refresh, or an open-account
 * or deposit prompt when the account value stored on the application instance is not "2". On first
 * visibility it builds the child list fragments and sends two requests: ID 762 for positions and
 * orders, and ID 799 for paged history. It then installs pull-to-refresh. Results come back
 * through updateViewData, filtered by the caller tag. Each apply or bind method turns one part of
 * the payload into a flat item list and hands it to the child fragment for that tab, while
 * failures pass null so the affected lists are cleared.
 */
package com.priroren.stock.live.trade.futures.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.FuturesTradePositionLisData;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.MultiHeaderEntity;
import com.priroren.stock.data.manager.ForeignTradeManager;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.futures.data.entity.FuturesForeignHistoryPositionData;
import com.priroren.stock.futures.data.entity.FuturesTradeDlpDataBean;
import com.priroren.stock.futures.trade.detail.view.AccountOpenDialog;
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

/**
 * 合约账户的持仓VC
 */

public class FUAccountTradeFragment extends BaseLazyLoadFragment implements DayTradeShareListener, View.OnClickListener, AccountOpenDialog.AccountOpenListener {

    /**
     * Caller tag attached to both requests; updateViewData drops any result whose caller differs,
     * so results tagged for another caller are ignored.
     */
    protected final String tag = getClass().getSimpleName();

    /**
     * Child pages in tab order, so indexes 0 to 3 must line up with tabTitles and with the index
     * checks in onTabSelected. It stays null until onFirstVisible, and onFragmentPause and
     * onFragmentResume test that before refreshing.
     */
    private ArrayList<FUAccountListTradeFragment> pagerFragments;
    private ArrayList<String> tabTitles = new ArrayList<String>();
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.refresh_header)
    ClassicsHeader refreshHeader;
    @BindView(R.id.tab)
    TabSegment tabLayout;
    @BindView(R.id.view_pager)
    FixHeightViewPager viewPager;
    View rootView;

    @BindView(R.id.cl_fuopen_account)
    ConstraintLayout openCLayout;
    @BindView(R.id.btn_to_account)
    SuperButton futuresOpenBtn;
    @BindView(R.id.btn_to_setting)
    SuperButton futuresMoneyBtn;

    /**
     * Sort mode copied into every child fragment when they are created, so setTabIndex only takes
     * effect if called before onFirstVisible.
     */
    private int tabIndex = 0;

    /**
     * Outer receiver for share events passed up from the child lists through onDayTradeShare;
     * while it is null, shares are dropped.
     */
    private DayTradeShareListener listener;

    private FUAccountListTradeFragment dayPositionFragment;
    private FUAccountListTradeFragment currentPositionFragment;
    private FUAccountListTradeFragment entrustFragment;
    private FUAccountListTradeFragment historyFragment;

    /**
     * Paging for the history request; nothing in this class changes these values, so it always
     * asks for page 1 with 6 rows.
     */
    private int currentPage = 1;
    private int pageSize = 6;

    public static FUAccountTradeFragment newInstance() {

        Bundle args = new Bundle();

        FUAccountTradeFragment fragment = new FUAccountTradeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fu_account_trade;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // The root is kept so that initContent can build the pager later, on first visibility
        // rather than at inflation.
        rootView = view;
    }

    @Override
    public void onAccountOpened() {

    }

    @Override
    public void onAccountCancelled() {
        // When the open-account dialog is cancelled, it reloads the open-account info with
        // refreshData as its callback, which re-runs both requests and re-evaluates which view to
        // show.
        ScreenRouter.loadOpenAccountInfo(() -> refreshData());
    }

    @Override
    public void onDayTradeShare(AbsShareDayTradeEntity shareEntity) {
        // Forwards a share event from a child list to the listener set with
        // setShareDayTradeCallback, if there is one.
        if (listener != null) {
            listener.onDayTradeShare(shareEntity);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_to_account:
                showOpenAccountDialog();
                break;
            case R.id.btn_to_setting:
                // Opens the deposit page only when the H5 config is loaded and carries a non-empty
                // deposit URL; otherwise the tap does nothing.
                if (MyApplicationLike.getInstance().accountH5ConfigData != null) {
                    if (!StringUtil.isEmpty(MyApplicationLike.getInstance().accountH5ConfigData.getDepositUrl())) {
                        ScreenRouter.openWebUrl(MyApplicationLike.getInstance().accountH5ConfigData.getDepositUrl());
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        // Order matters: the child fragments must exist before refreshAll, because the apply
        // methods null-check them and would silently drop any result that arrived earlier.
        initContent();
        refreshAll();
        setupRefresh();
    }


    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        if (baseActivity != null) {
            // Stops the activity's refresh registered under ID 747 while this page is hidden.
            baseActivity.stopRefresh(747);
        }
        // pagerFragments is non-null only after onFirstVisible, so this guard keeps pause and
        // resume from requesting before the pages exist.
        if (pagerFragments != null && pagerFragments.size() != 0) {
            refreshAll();
        }
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        if (pagerFragments != null && pagerFragments.size() != 0) {
            refreshAll();
        }
    }

    @Override
    public void responseErrorCallBack(int flag, Exception e) {
        super.responseErrorCallBack(flag, e);

        // The positions request failed, so it ends the spinners and passes null to the three list
        // builders. The intraday, current and order tabs then show empty lists instead of stale
        // rows.
        if (flag == 762) {
            hideLoading();

            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }

            applyDlpList(null);
            bindPositionList(null);
            applyOrderLists(null);
        }

        // The history request failed, so only the history tab is cleared.
        if (flag == 799) {
            hideLoading();
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
            applyForeignHistory(null);
        }
    }

    /**
     * Sends both requests; each result is handled separately and updates only its own tabs.
     */
    public void refreshAll() {
        requestPositions();
        requestForeignHistory();
    }

    public void requestForeignHistory() {
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setRequestID(799);
        List<KeyValueData> keyValueDatas = new ArrayList<>();
        keyValueDatas.add(new KeyValueData("userToken", UserSession.getUserTokenOrDeviceToken()));
        keyValueDatas.add(new KeyValueData("fundaccountId", ForeignTradeManager.fundAccountId));
        // An empty contract code and position type "0" are sent as fixed filters, while page and
        // pageSize come from the fields above.
        keyValueDatas.add(new KeyValueData("contractCode", ""));
        keyValueDatas.add(new KeyValueData("positionType", "0"));
        keyValueDatas.add(new KeyValueData("page", currentPage));
        keyValueDatas.add(new KeyValueData("pageSize", pageSize));

        requestContext.setTag(tag);
        requestContext.setKeyValueDatas(keyValueDatas);
        // The result is handled in updateViewData under flag 799 and in responseErrorCallBack on
        // failure.
        addRequestToRequestCache(requestContext);
    }

    /**
     * 持仓列表
     */
    public void requestPositions() {
        // One request feeds three tabs: intraday positions, current positions and both order lists
        // are all read from its single response under flag 762.
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setRequestID(762);
        List<KeyValueData> keyValueDatas = new ArrayList<>();
        keyValueDatas.add(new KeyValueData("userToken", UserSession.getUserTokenOrDeviceToken()));

        requestContext.setTag(tag);
        requestContext.setKeyValueDatas(keyValueDatas);
        addRequestToRequestCache(requestContext);
    }

    /**
     * 持仓列表
     */
    private FuturesTradePositionLisData positionData;

    /**
     * 初始化fragment部分数据
     *
     * @param viewPager
     */
    private void initFragments(FixHeightViewPager viewPager) {
        // Called once from onFirstVisible through setupViewPager.
        pagerFragments = new ArrayList<>();

        // The first argument is the page index, which matches the index used by onTabSelected and
        // the apply method that fills each fragment.
        dayPositionFragment = FUAccountListTradeFragment.newInstance(0, true);//日内
        currentPositionFragment = FUAccountListTradeFragment.newInstance(1, false);//当前
        entrustFragment = FUAccountListTradeFragment.newInstance(2, true);//委托
        historyFragment = FUAccountListTradeFragment.newInstance(3, true);//历史

        dayPositionFragment.setSortMode(tabIndex);
        currentPositionFragment.setSortMode(tabIndex);
        entrustFragment.setSortMode(tabIndex);
        historyFragment.setSortMode(tabIndex);

        // Each child reports share events back here, and onDayTradeShare passes them on.
        dayPositionFragment.setListener(this);
        currentPositionFragment.setListener(this);
        entrustFragment.setListener(this);
        historyFragment.setListener(this);

        pagerFragments.add(dayPositionFragment);
        pagerFragments.add(currentPositionFragment);
        pagerFragments.add(entrustFragment);
        pagerFragments.add(historyFragment);

        tabTitles.add("日内持仓");
        tabTitles.add("当前持仓");
        tabTitles.add("当前委托");
        tabTitles.add("历史持仓");
        TabPagerAdapter tabAdapter = new TabPagerAdapter(getChildFragmentManager());
        // A limit of 3 with four pages keeps every page alive, so lists filled while a page is
        // off-screen are not discarded.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(tabAdapter);
    }

    @Override
    public void updateViewData(int flag, String result, String caller) {
        // Results tagged for another caller return here, before the spinners or the refresh header
        // are touched.
        if (!tag.equals(caller)) {
            return;
        }
        hideLoading();

        if (getTipsHelper() != null) {
            getTipsHelper().hideLoading();
        }

        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }

        if (flag == 762) {//持仓列表

            // The parsed payload goes through parseData with applyPositionData as its callback.
            FuturesTradePositionLisData futuresTradePositionLisData = CommonDataParser.fromJson2(result, FuturesTradePositionLisData.class);
            parseData(futuresTradePositionLisData, (value) ->
                    applyPositionData(value));
        } else if (flag == 799) {//历史持仓

            FuturesForeignHistoryPositionData futuresForeignHistoryPositionData = CommonDataParser.fromJson2(result, FuturesForeignHistoryPositionData.class);

            // A null parse result leaves the history tab unchanged, unlike the error path, which
            // clears it.
            if (futuresForeignHistoryPositionData != null) {
                applyForeignHistory(futuresForeignHistoryPositionData.getData());
            }
        }
    }

    private void applyPositionData(FuturesTradePositionLisData futuresTradePositionLisData) {
        // The payload is cached even when null, and then the builders are skipped, leaving the
        // tabs as they were. A null data field inside a non-null payload still reaches the
        // builders and clears all three tabs.
        positionData = futuresTradePositionLisData;
        if (positionData != null) {
            applyDlpList(positionData.getData());
            bindPositionList(positionData.getData());
            applyOrderLists(positionData.getData());
        }
    }

    private MultiHeaderEntity positionHeader;

    private void bindPositionList(FuturesTradePositionLisData.DataBean data) {
        // Builds a header followed by the position rows; a null or empty list yields an empty
        // list, which clears the current-position tab.
        List<MultiItemEntity> entries = new ArrayList<>();
        if (data != null && !StringUtil.isListEmpty(data.getPositionList())) {

            if (positionHeader == null) {
                // The header is created once and reused across refreshes.
                positionHeader = new MultiHeaderEntity("", 0, 1005);
            }
            entries.add(positionHeader);
            // Marks the first and last rows, so with one position both flags land on the same
            // item.
            data.getPositionList().get(0).setFirstPosition(true);
            data.getPositionList().get(data.getPositionList().size() - 1).setLastPosition(true);
            entries.addAll(data.getPositionList());
        }
        if (null != currentPositionFragment) {
            currentPositionFragment.setListData(entries);
        }
    }

    private void styleTabSegment(@NonNull TabSegment tabSegment) {
        if (baseActivity == null) {
            return;
        }
        // Skin mode 1 picks one normal-tab color resource, and every other mode picks the other.
        if (MyApplicationLike.SKIN_MODE == 1) {
            tabSegment.setDefaultNormalColor(baseActivity.getResColor(R.color.color_666666));
        } else {
            tabSegment.setDefaultNormalColor(baseActivity.getResColor(R.color.color_ffb325));
        }
        tabSegment.setTabSpacing(0, 0);
    }

    private void setupViewPager(View view) {
        if (view == null) {
            return;
        }
        viewPager.setOffscreenPageLimit(3);
        initFragments(viewPager);
        setupTabLayout(view, viewPager);
    }

    private void initContent() {
        // It first decides between the prompt and the tabs, then builds the pager, which is built
        // even while hidden so it is ready once the account state changes.
        updateOpenAccountVisibility();
        setupViewPager(rootView);
    }

    private void setupRefresh() {
        // The lambda parameter is the refresh layout. Pulling down re-runs both requests, and
        // updateViewData or responseErrorCallBack ends the refresh animation.
        refreshLayout.setOnRefreshListener(listener -> onRefreshRequested(listener));
    }

    private void setupTabLayout(View view, ViewPager viewPager) {

        tabLayout.addOnTabSelectedListener(new TabSegment.OnTabSelectedListener() {

            @Override
            public void onTabSelected(int index) {


                // Selecting a tab scrolls its list to the top and clears a stored MarketKeyUtil
                // value; tabs 0 and 1 clear the same key.
                if (index == 0 && dayPositionFragment != null) {
                    dayPositionFragment.scrollToTop();
                    MarketKeyUtil.clearStoredValue(baseActivity, "accountdetails_holding");
                } else if (index == 1 && currentPositionFragment != null) {
                    currentPositionFragment.scrollToTop();
                    MarketKeyUtil.clearStoredValue(baseActivity, "accountdetails_holding");
                } else if (index == 2 && entrustFragment != null) {
                    entrustFragment.scrollToTop();
                    MarketKeyUtil.clearStoredValue(baseActivity, "accountdetails_entrust");
                } else if (index == 3 && historyFragment != null) {
                    historyFragment.scrollToTop();
                    MarketKeyUtil.clearStoredValue(baseActivity, "accountdetails_conditions");
                }
            }
        });

        // This runs after initFragments, so the pager already has its adapter when the tabs are
        // linked to it.
        tabLayout.setupWithViewPager(viewPager, true);
        styleTabSegment(tabLayout);
    }

    public void setTabIndex(int index) {
        this.tabIndex = index;
    }

    /**
     * Serves pages and titles from the two parallel lists at the same position, so their orders
     * must match.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {

        TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return pagerFragments.get(position);
        }

        @Override
        public int getCount() {
            return pagerFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }
    }

    public void setShareDayTradeCallback(DayTradeShareListener callback) {
        this.listener = callback;
    }

    private void onRefreshRequested(RefreshLayout reFreshLayout) {
        refreshAll();
    }

    /**
     * Public entry that re-runs both requests and re-evaluates the account state, as after the
     * open-account info reloads.
     */
    public void refreshData() {
        reloadData();
    }

    private void reloadData() {
        refreshAll();
        updateOpenAccountVisibility();
    }

    private void updateOpenAccountVisibility() {

        // There are three states. An empty value shows the open-account button, any value other
        // than "2" (for example "1") shows the deposit button, and "2" hides the prompt and shows
        // the tabs. A click listener is attached only to the button that becomes visible.
        if (StringUtil.isEmpty(MyApplicationLike.getInstance().userOpenAccountFuturesValue)) {
            openCLayout.setVisibility(View.VISIBLE);
            futuresOpenBtn.setVisibility(View.VISIBLE);
            futuresOpenBtn.setOnClickListener(this);
            tabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            futuresMoneyBtn.setVisibility(View.GONE);
        } else if (!"2".equals(MyApplicationLike.getInstance().userOpenAccountFuturesValue)) {
            openCLayout.setVisibility(View.VISIBLE);
            futuresMoneyBtn.setVisibility(View.VISIBLE);
            futuresMoneyBtn.setOnClickListener(this);
            tabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            futuresOpenBtn.setVisibility(View.GONE);

        } else {
            openCLayout.setVisibility(View.GONE);
            tabLayout.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
        }
    }

    private void applyForeignHistory(List<FuturesForeignHistoryPositionData.DataBean> dataList) {
        List<MultiItemEntity> entries = new ArrayList<>();
        // History rows are added without a header, and a null or empty list clears the history
        // tab.
        if (!StringUtil.isListEmpty(dataList)) {
            dataList.get(0).isFirstPosition = true;
            dataList.get(dataList.size() - 1).isLastPosition = true;
            entries.addAll(dataList);
        }
        if (null != historyFragment) {
            historyFragment.setListData(entries);
        }
    }

    /**
     * 持仓-日内
     */
    private void applyDlpList(FuturesTradePositionLisData.DataBean data) {
        // Raw list because intraday beans are added directly. A null payload or an empty intraday
        // list sends it empty to clear the tab.
        List entries = new ArrayList<>();
        if (data == null || StringUtil.isListEmpty(data.getDlpList())) {
            if (null != dayPositionFragment) {
                dayPositionFragment.setListData(entries);
            }
            return;
        }

        List<FuturesTradeDlpDataBean> dlpList = data.getDlpList();
        if (!StringUtil.isListEmpty(dlpList)) {
            dlpList.get(0).setFirstPosition(true);
            dlpList.get(dlpList.size() - 1).setLastPosition(true);
            entries.addAll(dlpList);
        }

        if (null != dayPositionFragment) {
            dayPositionFragment.setListData(entries);
            if (data == null || StringUtil.isListEmpty(data.getDlpList())) {
                return;
            }
            // Besides the display items, the child also receives the raw intraday list.
            dayPositionFragment.setDlpList(data.getDlpList());
        }
    }

    /**
     * Headers for the two order sections, created on first use and retitled with the current count
     * on each refresh.
     */
    private MultiHeaderEntity finishedOrderHeader;
    private MultiHeaderEntity pendingOrderHeader;

    /**
     * 委托列表
     *
     * @param data
     */
    private void applyOrderLists(FuturesTradePositionLisData.DataBean data) {
        List<MultiItemEntity> entries = new ArrayList<>();

        if (data != null && !StringUtil.isListEmpty(data.getOrderList())) {
            if (pendingOrderHeader == null) {
                pendingOrderHeader = new MultiHeaderEntity("", 0, 1006);
            }
            // The title shows the count, for example three pending orders give "进行中的委托(3)".
            pendingOrderHeader.setTitle(String.format("进行中的委托(%s)", data.getOrderList().size()));

            entries.add(pendingOrderHeader);

            data.getOrderList().get(0).isFirstPosition = true;
            data.getOrderList().get(data.getOrderList().size() - 1).isLastPosition = true;

            entries.addAll(data.getOrderList());
        }
        // Finished orders follow the pending ones in the same list. A section is left out when its
        // list is empty, and when both are empty the tab is cleared.
        if (data != null && !StringUtil.isListEmpty(data.getFinishOrderList())) {
            if (finishedOrderHeader == null) {
                finishedOrderHeader = new MultiHeaderEntity("", 0, 1007);
            }
            finishedOrderHeader.setTitle(String.format("已完成的委托(%s)", data.getFinishOrderList().size()));
            entries.add(finishedOrderHeader);

            data.getFinishOrderList().get(0).isFirstPosition = true;
            data.getFinishOrderList().get(data.getFinishOrderList().size() - 1).isLastPosition = true;

            // Finished orders use the same bean type as pending ones, so their item type is set to
            // 1003 to tell them apart in the list.
            for (FuturesTradePositionLisData.DataBean.OrderListtBean orderListtBean : data.getFinishOrderList()) {
                orderListtBean.setItemType(1003);
            }
            entries.addAll(data.getFinishOrderList());
        }

        if (null != entrustFragment) {
            entrustFragment.setListData(entries);
        }
    }

    private AccountOpenDialog openAccountDialog;

    private void showOpenAccountDialog() {
        // The dialog is created once and reused, and the isShowing check keeps repeated taps from
        // showing it twice.
        if (openAccountDialog == null) {
            openAccountDialog = new AccountOpenDialog(baseActivity);
            openAccountDialog.setContractCode(getString(R.string.fu_no_open_account_type));
            openAccountDialog.setAccountListener(this);
        }
        if (openAccountDialog != null && !openAccountDialog.isShowing()) {
            openAccountDialog.show();
        }

    }
}
