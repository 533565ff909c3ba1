/*
 * Shows the signed-in user's holdings and same-day orders for one stock in a tab bar paged by a
 * ViewPager. Stock details arrive from the shared view model through onQuoteLoaded into
 * setStockInfo. That method stores them, requests data for the current account type and rebuilds
 * the tabs. For account type 0, results come back through updateViewData (request 733), and a
 * separate DLP response is merged into the same QuoteTradeData before every view is refreshed.
 * Other accounts use Rx service calls whose results go straight to the child pages and the
 * counters. pageFragments, tabTitles and currentTabIndexes must keep matching lengths, and
 * onFirstVisible must run before the tabs are bound to the pager.
 */
package com.priroren.stock.activity.stockdetail.stock;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.service.StockQuotaDetailService;
import com.priroren.stock.activity.stockdetail.stock.stockdetail.tjz_quote.QuoteCurrentEntrustTJZFragment;
import com.priroren.stock.activity.stockdetail.stock.stockdetail.tjz_quote.QuotePositionTJZFragment;
import com.priroren.stock.activity.viewmodel.StockQuotaDetailViewModel;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.QuoteTradeAllData;
import com.priroren.stock.data.entity.QuoteTradeData;
import com.priroren.stock.data.entity.QuoteTradeDlpAllData;
import com.priroren.stock.data.entity.RedTradeShareData;
import com.priroren.stock.data.entity.ShareInfoBean;
import com.priroren.stock.data.entity.TradeDlpDataBean;
import com.priroren.stock.data.manager.ForeignTradeManager;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.fragment.trade.tjzaccount.stocklist.hk.bean.TjzEntrustBean;
import com.priroren.stock.fragment.trade.tjzaccount.stocklist.hk.bean.TjzPositionBean;
import com.priroren.stock.fragment.trade.tjzaccount.stocklist.hk.bean.TjzPositionEntrustBean;
import com.priroren.stock.kotlin.ktx.KotlinBridgeKt;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.ExpandableLayout;
import com.priroren.stock.ui.component.FixHeightViewSlidePager;
import com.priroren.stock.ui.component.ShareRedEnvelopeDialog;
import com.priroren.stock.ui.component.tablefixheaders.TabSegment;
import com.priroren.stock.util.AppLogger;
import com.priroren.stock.util.StockUtils;
import com.teldavan.library.rx.RxSchedulers;

import com.priroren.stock.di.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;

/**
 * 个股持仓单元，
 */

public class StockDetailTradeFragment extends BaseLazyLoadFragment{

    /**
     * Each index array has the same length as its title array. Code reads only the length, to
     * locate the last (orders) tab, and element 0, as the first page.
     */
    private static final int[] tabIndexesWithDayPosition = {0, 1, 2};
    private static final String[] tabTitlesWithDayPosition = {"日内持仓", "普通持仓", "当日委托"};
    private static final int[] tabIndexesWithoutDayPosition = {0, 1};
    private static final String[] tabTitlesWithoutDayPosition = {"普通持仓", "当日委托"};

    @BindView(R.id.viewpager)
    FixHeightViewSlidePager viewPager;

    @BindView(R.id.tabLayout)
    TabSegment tabLayout;

    @BindView(R.id.tab_expand_layout)
    ExpandableLayout tabExpandLayout;

    /**
     * Container that is set to GONE when there is nothing to list and VISIBLE once positions or
     * orders exist.
     */
    @BindView(R.id.viewGroup)
    NestedScrollView mScrollView;

    /**
     * Stays null until onFirstVisible, so setupTabs checks it before notifying.
     */
    private TradePagerAdapter pagerAdapter;

    /**
     * These start empty, and setupTabs treats tabTitles.length == 0 as "no page set built yet",
     * which forces the first build.
     */
    private int[] currentTabIndexes = {};
    private int currentTabPosition = 0;
    private ArrayList<Fragment> pageFragments = new ArrayList<>();
    private String[] tabTitles = {};

    /**
     * Filled only by the TJZ responses (requestPositionTjz, requestPositionAndEntrust,
     * requestEntrust) and read by updateTabCounts and selectDefaultPage.
     */
    private boolean hasNoRecords = true;
    private int entrustCount;

    /**
     * Set only when the host activity implements StockDetailCallback; every use checks it for
     * null.
     */
    private StockDetailCallback tradeCallback;

    private String stockCode;
    private String stockName;
    private String marketCode;
    private String lastPrice;
    private boolean isMarginAccount;

    private ShareRedEnvelopeDialog shareInfoDialog;

    private StockQuotaDetailService stockQuotaService = ServiceLocator.get(StockQuotaDetailService.class);
    /**
     * Lazy, so the view model shared through stockQuotaService is resolved on the first getValue()
     * call in onFirstVisible.
     */
    Lazy<StockQuotaDetailViewModel> quotaViewModel = stockQuotaService.shareViewModel(this);


    /**
     * Records which page set is built: 0 is three pages with the intraday tab, 1 is two pages, 2
     * is the two TJZ pages, and -1 means none. lastNotifiedMode starts at -2, which differs from
     * -1, so the first setupTabs call always notifies the adapter.
     */
    private int lastTabMode = -1;
    private int lastNotifiedMode = -2;

    /**
     * Starts at -2 so the first setupTabs call counts as an account change and hides the scroll
     * view until data shows it.
     */
    private int lastAccountType = -2;

    /**
     * quoteTradeData holds the latest account-0 payload. dlpList is kept apart because the two
     * responses can arrive in either order: onTradeDataLoaded reattaches the saved list, and
     * requestDlpData writes into the current object.
     */
    QuoteTradeData quoteTradeData = new QuoteTradeData();
    List<TradeDlpDataBean> dlpList = new ArrayList<>();

    public StockDetailTradeFragment() {
    }

    /**
     * Arguments are empty; all stock details come in later through setStockInfo.
     */
    public static StockDetailTradeFragment newInstance() {
        Bundle args = new Bundle();
        StockDetailTradeFragment fragment = new StockDetailTradeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.stock_detail_trade_fragment_layout;
    }

    @Override
    protected void initView(View rootView) {


    }

    /**
     * Binds the activity callback and queues the share request each time the host activity is
     * created.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = getActivity();
        if (activity instanceof StockDetailCallback) {
            tradeCallback = (StockDetailCallback) activity;
        }
        requestShareInfo();
    }

    /**
     * The adapter is created only on first visibility. An offscreen limit of 2 keeps up to three
     * pages alive, so updateOrderCounts can reach each one. The observers are bound to the view
     * lifecycle.
     */
    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        pagerAdapter = new TradePagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(2);
        setupTabLayout(viewPager);

        //数据变化监听
        quotaViewModel.getValue().getStringLive().observe(getViewLifecycleOwner(), this::onFilterChanged);
        quotaViewModel.getValue().getDataLive().observe(getViewLifecycleOwner(), this::onQuoteLoaded);
        quotaViewModel.getValue().getUnitEvent2().observe(getViewLifecycleOwner(), this::onRefreshSignal);
    }

    private void onFilterChanged(String message) {
        dispatchFilter(message);
    }

    /**
     * tradeData.isDlp() is passed as the margin flag, which also decides whether the intraday tab
     * is shown.
     */
    private void onQuoteLoaded(StockQuotaDetailViewModel.TradeData tradeData) {
        setStockInfo(tradeData.getStockName(), tradeData.getStockMarket(), tradeData.getSymbol(), tradeData.getLastPrice(), tradeData.isDlp());
    }

    private void onRefreshSignal(Unit signal) {
        onRefresh();
    }

    /**
     * Finished orders are cleared before the object is stored, so the order count in
     * updateOrderCounts sums only getOrder(). Any DLP list that arrived first is reattached before
     * the views refresh.
     */
    private void onTradeDataLoaded(QuoteTradeAllData allData) {
        hideLoading();
        if(allData != null && allData.getData() != null) {
            allData.getData().setFinishOrder(null);
            quoteTradeData = allData.getData();
            if(!StringUtil.isEmptyList(dlpList))
                allData.getData().setDlpList(dlpList);
            refreshAllViews();
        }
    }

    /**
     * Styles the tab bar and wires tab selection. Any exception is printed and the rest of the
     * setup is skipped.
     */
    private void setupTabLayout(ViewPager viewPager) {
        try {
            tabLayout.setDefaultSelectedColor(KotlinBridgeKt.skinColor(R.color.color_F64));
            tabLayout.setTypefaceProvider(new TabSegment.TypefaceProvider() {

                @Override
                public boolean isNormalTabBold() {
                    return false;
                }

                @Override
                public boolean isSelectedTabBold() {
                    return true;
                }
            });
            tabLayout.setNeedAnimate(false);

            tabLayout.addOnTabSelectedListener(new TabSegment.OnTabSelectedListener() {
                @Override
                public void onTabSelected(int index) {
                    try {
                        // Stored so that dispatchFilter sends filter text to the page now on
                        // screen.
                        currentTabPosition = index;
                        QuoteTradeView view = getFragmentAt(index);
                        if(view != null)
                            view.showLoading2();
                        // For a margin account, tab 0 logs the marginholdings event and tab 1 logs
                        // tradeholdings. For other accounts only tab 0 logs tradeholdings. Any
                        // other tab logs nothing.
                        if (index == 0 && isMarginAccount) {
                            MarketKeyUtil.trackEvent(baseActivity, "hq.market.fenshi." + StockMarketUtil.getMarketKey(marketCode) + ".marginholdings");
                        } else if (index == 1 && isMarginAccount) {
                            MarketKeyUtil.trackEvent(baseActivity, "hq.market.fenshi." + StockMarketUtil.getMarketKey(marketCode) + ".tradeholdings");
                        } else if (index == 0 && !isMarginAccount) {
                            MarketKeyUtil.trackEvent(baseActivity, "hq.market.fenshi." + StockMarketUtil.getMarketKey(marketCode) + ".tradeholdings");
                        }
                        // Selecting a tab always expands the panel, while reselecting the same tab
                        // toggles it open or closed.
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
                    tabExpandLayout.toggle();
                }
            });
            // Tab labels come from the adapter's getPageTitle, which reads tabTitles.
            tabLayout.setupWithViewPager(viewPager, true);

            // SKIN_MODE 1 selects one pair of selected/normal text colours; every other value
            // selects the second pair.
            if (MyApplicationLike.SKIN_MODE == 1) {
                tabLayout.setTabTextColors(baseActivity.getResColor(R.color.color_353535), baseActivity.getResColor(R.color.color_B2));
            } else {
                tabLayout.setTabTextColors(baseActivity.getResColor(R.color.color_333333), baseActivity.getResColor(R.color.color_666666));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads pageFragments and tabTitles live. getItemId returns the fragment's hashCode, so new
     * instances created in setupTabs get new ids instead of reusing old fragments cached at the
     * same position. POSITION_NONE makes notifyDataSetChanged recreate every page.
     */
    private class TradePagerAdapter extends FragmentPagerAdapter {

        TradePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return pageFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return pageFragments.get(position);
        }

        @Override
        public long getItemId(int position) {
            return pageFragments.get(position).hashCode();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }


    /**
     * Handles request-cache responses tagged "quoteTrade" only while the account type is 0. ID 733
     * is parsed as QuoteTradeAllData and handed through parseData to onTradeDataLoaded. ID 735
     * opens the share dialog only if a share payload exists and the fragment is visible.
     */
    @Override
    public void updateViewData(int requestID, String result, String markKey) {

        AppLogger.logWithClassTag(this, "tag " + markKey);
        if (!"quoteTrade".equals(markKey)) {
            return;
        }

        if (UserSession.getAccountType() != 0) {
            return;
        }

        if (requestID == 733) {//个股持仓

            AppLogger.logWithClassTag(this, "个股持仓：" + result);
            QuoteTradeAllData allData = CommonDataParser.parse(result, QuoteTradeAllData.class);
            parseData(allData, this::onTradeDataLoaded);

        } else if (requestID == 735) {//红包分享弹窗

            RedTradeShareData shareInfo = CommonDataParser.parse(result, RedTradeShareData.class);
            if (shareInfo != null && shareInfo.getShareInfo() != null && isVisible()) {
                showShareDialog(shareInfo.getShareInfo());
            }
        }
    }

    @Override
    public void netChanged(boolean b) {
        super.netChanged(b);

    }

    /**
     * Queues request ID 735 unless the fragment is hidden; the response comes back through
     * updateViewData.
     */
    private void requestShareInfo() {
        if (isHidden()) {
            return;
        }
        ActivityRequestContext mRequestContext = new ActivityRequestContext();
        mRequestContext.setRequestID(735);
        addRequestToRequestCache(mRequestContext);
        mRequestContext.setTag("quoteTrade");

    }


    /**
     * Shows the dialog only for a positive transID that ForeignTradeManager has not marked as
     * shown. One dialog instance is reused with updated info and is not shown twice.
     */
    private void showShareDialog(ShareInfoBean shareInfo) {
        if (shareInfo.getTransID() <= 0) {
            return;
        }
        if (ForeignTradeManager.isShareShown(baseActivity, String.valueOf(shareInfo.getTransID()))) {
            return;
        }

        if (shareInfoDialog == null) {
            shareInfoDialog = new ShareRedEnvelopeDialog(baseActivity, shareInfo, 0);
        } else {
            shareInfoDialog.updateShareInfo(shareInfo);
        }
        if (!shareInfoDialog.isShowing()) {
            shareInfoDialog.show();
        }
    }

    /**
     * Moves both the selection and the indicator. It does nothing if the tab bar is not bound.
     */
    private void selectTab(int pos) {
        if (tabLayout != null) {
            tabLayout.selectTab(pos);
            tabLayout.updateIndicatorPosition(pos);
        }
    }

    /**
     * Account type 0 with a non-empty open-account status sends request 733 (token, symbol, last
     * price, formatted market) and, in parallel, the DLP request. Otherwise, because && binds
     * tighter than ||, an HK account on an HK market or a US account on a US market gets separate
     * position and order calls. An A-share market with an A-share account gets the combined call.
     * Anything else sends nothing.
     */
    private void refreshTradeData() {
        if (UserSession.getAccountType() == 0) {
            if (!StringUtil.isEmpty(MyApplicationLike.getInstance().userOpenAccountStatusValue)) {
                ActivityRequestContext mRequestContext = new ActivityRequestContext();
                mRequestContext.setRequestID(733);
                mRequestContext.setTag("quoteTrade");
                List<KeyValueData> datas = new ArrayList<>();
                KeyValueData usertoken = new KeyValueData("usertoken", UserSession.getUserToken());
                datas.add(usertoken);
                KeyValueData code = new KeyValueData("symbol", stockCode);
                datas.add(code);
                KeyValueData lastPriceKV = new KeyValueData("lastPrice", lastPrice);
                datas.add(lastPriceKV);
                KeyValueData market = new KeyValueData("market", StringUtil.formatMarket(marketCode));
                datas.add(market);
                mRequestContext.setKeyValueDatas(datas);

                addRequestToRequestCache(mRequestContext);

                requestDlpData();
            }
        } else if (!StringUtil.isEmpty(StockUtils.getHkAccount()) && StockMarketUtil.isHkMarket(marketCode)
                || !StringUtil.isEmpty(StockUtils.getUsAccount()) && StockMarketUtil.isUsMarket(marketCode)) {
            requestPositionTjz();
            requestEntrust();
        } else if (StockMarketUtil.isAStockMarket(marketCode) && !StringUtil.isEmpty(StockUtils.getAStockAccount())) {
            requestPositionAndEntrust();
        }
    }

    /**
     * An account-type change hides the list until new data shows it. Pages are rebuilt only when
     * the mode changes or no titles exist yet. For example, switching the margin flag from true to
     * false moves lastTabMode from 0 to 1 and replaces the three pages with two. Account types
     * other than 0, or type 1 without an HK account, leave the current pages unchanged.
     */
    private void setupTabs(boolean showDayPosition) {
        if (lastAccountType != UserSession.getAccountType() && mScrollView != null) {
            mScrollView.setVisibility(View.GONE);
            lastAccountType = UserSession.getAccountType();
        }
        if (UserSession.getAccountType() == 0) {
            if (!StringUtil.isEmpty(MyApplicationLike.getInstance().userOpenAccountStatusValue)) {
                if (showDayPosition) {
                    currentTabIndexes = tabIndexesWithDayPosition;
                    // Tab 0 is selected before the lists are swapped, so the pager starts the new
                    // set on its first page.
                    if (tabTitles.length == 0 || lastTabMode != 0) {
                        selectTab(0);
                        setCurrentPage(0);
                        tabTitles = tabTitlesWithDayPosition;
                        pageFragments.clear();
                        pageFragments.add(QuoteDayPositionFragment.newInstance());
                        pageFragments.add(QuotePositionFragment.newInstance());
                        pageFragments.add(QuoteCurrentCommissionFragment.newInstance());
                        lastTabMode = 0;
                    }
                } else {
                    currentTabIndexes = tabIndexesWithoutDayPosition;
                    if (tabTitles.length == 0 || 1 != lastTabMode) {
                        selectTab(0);
                        setCurrentPage(0);
                        tabTitles = tabTitlesWithoutDayPosition;
                        pageFragments.clear();
                        pageFragments.add(QuotePositionFragment.newInstance());
                        pageFragments.add(QuoteCurrentCommissionFragment.newInstance());
                        lastTabMode = 1;
                    }
                }
            }
        } else if (UserSession.getAccountType() == 1 && !StringUtil.isEmpty(StockUtils.getHkAccount())) {
            if (tabTitles.length == 0 || 2 != lastTabMode) {
                selectTab(0);
                setCurrentPage(0);
                currentTabIndexes = tabIndexesWithoutDayPosition;
                tabTitles = tabTitlesWithoutDayPosition;
                pageFragments.clear();
                pageFragments.add(QuotePositionTJZFragment.newInstance());
                pageFragments.add(QuoteCurrentEntrustTJZFragment.newInstance());
                lastTabMode = 2;
            }
        }

        // The adapter is notified once per mode change, even when setupTabs runs repeatedly with
        // the same mode.
        if (lastNotifiedMode != lastTabMode) {
            lastNotifiedMode = lastTabMode;
            if (pagerAdapter != null) {
                pagerAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Records the position even when the pager is not bound, so later default-page checks compare
     * against it.
     */
    private void setCurrentPage(int position) {
        currentTabPosition = position;
        if (viewPager != null) {
            viewPager.setCurrentItem(position);
        }
    }

    /**
     * Returns the page as a QuoteTradeView, or null when the list is empty or the page is another
     * type. The index must be within the list's bounds.
     */
    private QuoteTradeView getFragmentAt(int index){
        if(!StringUtil.isEmptyList(pageFragments) && pageFragments.get(index) != null  && pageFragments.get(index) instanceof QuoteTradeView){
            return (QuoteTradeView) pageFragments.get(index);
        }
        return null;
    }

    /**
     * The host's buy/sell labels are updated only when both labels are non-empty.
     */
    private void updateBuyButtons(QuoteTradeData quote) {
        if(tradeCallback != null && quote != null && !StringUtil.isEmpty(quote.getBtnBuy()) && !StringUtil.isEmpty(quote.getBtnSell()))
            tradeCallback.showPrice(quote.getBtnBuy(), quote.getBtnSell());
    }

    /**
     * Hidden when the DLP, position and order lists are all empty. The first time anything exists,
     * selectDefaultPageAfterLoad is posted to run on a later pass of the message loop, after this
     * refresh finishes.
     */
    private void updateEmptyState(QuoteTradeData quote){
        if(quote == null) return;

        if(StringUtil.isEmptyList(quote.getDlpList()) && StringUtil.isEmptyList(quote.getPosition()) && StringUtil.isEmptyList(quote.getOrder())) {
            mScrollView.setVisibility(View.GONE);
        } else {
            mScrollView.setVisibility(View.VISIBLE);
            if(firstEmptyCheck) {
                firstEmptyCheck = false;
                rootView.postDelayed(this::selectDefaultPageAfterLoad, 1);
            }
        }
    }

    /**
     * Sends the quote to every page that implements QuoteTradeView, then rewrites the tab titles.
     * Only a margin account, whose layout starts with the intraday tab, gets a count on tab 0, and
     * that count is the DLP list size. The order count is a local value: open orders plus finished
     * orders. With 3 open orders, the last tab (index 2 with three tabs, 1 with two) shows 3. The
     * entrustCount field is not changed here.
     */
    private void updateOrderCounts(QuoteTradeData quote){
        if(quote == null) return;

        try {
            if (!StringUtil.isEmptyList(pageFragments)) {
                for (Fragment fragment : pageFragments) {
                    if (fragment instanceof QuoteTradeView) {
                        ((QuoteTradeView) fragment).showTradeData(quote, marketCode);
                    }
                }
            }

            int positionCount = 0;
            if (!StringUtil.isEmptyList(quote.getDlpList())) {
                positionCount += quote.getDlpList().size();
            }
            if(isMarginAccount) {
                tabTitles[0] = String.format("日内持仓(%s)", positionCount);
            }

            int entrustCount = 0;
            if(!StringUtil.isEmptyList(quote.getOrder())) {
                entrustCount = quote.getOrder().size();
            }
            if(!StringUtil.isEmptyList(quote.getFinishOrder())) {
                entrustCount += quote.getFinishOrder().size();
            }

            tabTitles[currentTabIndexes.length - 1] = String.format("当日委托(%s)", entrustCount);

            refreshTabLayout();

            hideLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Order matters: buttons first, then page data and titles, then visibility and the one-time
     * default page, then the loading tip is hidden.
     */
    private void refreshAllViews(){
        updateBuyButtons(quoteTradeData);
        updateOrderCounts(quoteTradeData);
        updateEmptyState(quoteTradeData);

        if(getTipsHelper() != null)
            getTipsHelper().hideLoading();
    }

    /**
     * Makes the post-load default page run once for the account-0 path. selectPendingPage also
     * reads it to tell whether a first load has happened.
     */
    boolean firstEmptyCheck = true;

    /**
     * Every title is pushed into the tab bar before one notifyDataChanged redraw.
     */
    private void refreshTabLayout() {
        if (tabLayout == null)
            return;

        for (int i = 0; i < tabTitles.length; i++) {
            tabLayout.updateTabText(i, tabTitles[i]);
        }
        tabLayout.notifyDataChanged();
    }

    /**
     * The HK or US fund account is chosen by market. On code 0 the positions go to page 0,
     * hasNoRecords is updated and the counters refresh. Any other result shows the server message
     * as a toast, or a fixed text when nothing parsed. Network errors are ignored.
     */
    private void requestPositionTjz() {
        if (StringUtil.isEmpty(marketCode) || StringUtil.isEmpty(stockCode)) {
            return;
        }
        ServiceFactory.getSettingService().getTjzPosition(UserSession.getUserToken(),
                StockMarketUtil.isHkMarket(marketCode) ? StockUtils.getHkFundAccount() : StockUtils.getUsFundAccount(),
                StringUtil.formatMarket(marketCode),
                stockCode).compose(RxSchedulers.applySchedulers()).subscribe(new BaseApiObserver<String>() {
            @Override
            public void onSuccess(String data) {

                TjzPositionBean bean = CommonDataParser.parse(data, TjzPositionBean.class);
                if (bean != null && bean.getCode() == 0) {

                    if (!StringUtil.isEmptyList(pageFragments)
                            && pageFragments.get(0) instanceof QuoteTradeView) {
                        //将数据传入持仓列表
                        ((QuoteTradeView) pageFragments.get(0)).showTradeList(bean.getData(), lastPrice, stockName);
                    }

                    hasNoRecords = StringUtil.isEmptyList(bean.getData());
                    updateTabCounts();

                } else {
                    ToastTool.showToast(bean == null ? "解锁失败，请重试，或联系客服" : bean.getMessage());
                }
            }

            @Override
            public void handleError(Throwable e) {

            }
        });
    }

    /**
     * If the response does not parse, the previous dlpList is kept. Otherwise the new list is
     * stored and merged into the current quoteTradeData, and all views refresh.
     */
    private void requestDlpData() {
        ServiceFactory.getBondService().getDlpPosition(UserSession.getUserToken(), stockCode).compose(RxSchedulers.applySchedulers()).subscribe(new BaseApiObserver<String>() {
            @Override
            public void onSuccess(String data) {
                QuoteTradeDlpAllData allData = CommonDataParser.parse(data, QuoteTradeDlpAllData.class);
                if (allData == null || allData.getData() == null) {
                    return;
                }
                dlpList = allData.getData();
                if(quoteTradeData != null) {
                    quoteTradeData.setDlpList(dlpList);
                    refreshAllViews();
                }
            }

            @Override
            public void handleError(Throwable e) {

            }
        });
    }

    /**
     * firstDefaultCheck makes updateTabCounts schedule selectDefaultPage once. pendingDefaultPage
     * is set by selectPendingPage to ask the next default-page pass to land on the orders tab.
     */
    boolean firstDefaultCheck = true;
    boolean pendingDefaultPage = false;

    /**
     * If a pending request exists and the orders tab is not current, it jumps to the last tab and
     * clears the request. Otherwise it picks the second-to-last tab: index 1 with three tabs,
     * index 0 with two.
     */
    private void selectDefaultPageAfterLoad(){
        if(pendingDefaultPage && currentTabIndexes.length - 1 != currentTabPosition){
            setCurrentPage(currentTabIndexes.length - 1);
            pendingDefaultPage = false;
        } else {
            setCurrentPage(currentTabIndexes.length - 2);
        }
    }

    /**
     * A pending request with more than one tab moves to the last tab and stops. Otherwise, only on
     * A-share markets, positions select the first tab, and no positions with a non-zero order
     * count select the orders tab. Anything else leaves the page unchanged.
     */
    private void selectDefaultPage(){
        if(pendingDefaultPage && currentTabIndexes.length > 1 && currentTabIndexes.length - 1 != currentTabPosition){
            setCurrentPage(currentTabIndexes.length - 1);
            pendingDefaultPage = false;
            return;
        }

        if (StockMarketUtil.isAStockMarket(marketCode)) {
            //默认选中
            if (!hasNoRecords) {
                setCurrentPage(currentTabIndexes[0]);
            } else if (entrustCount != 0) {
                setCurrentPage(currentTabIndexes.length - 1);
            }
        }
    }

    /**
     * Shows the list when there are positions or orders and, the first time, schedules
     * selectDefaultPage. With neither, it hides the list and returns before the titles change. The
     * last tab title shows entrustCount.
     */
    private void updateTabCounts() {
        try {

            if (!hasNoRecords || entrustCount != 0) {
                mScrollView.setVisibility(View.VISIBLE);
                if(firstDefaultCheck) {
                    firstDefaultCheck = false;
                    mScrollView.postDelayed(this::selectDefaultPage, 1);
                }
            } else {
                mScrollView.setVisibility(View.GONE);
                return;
            }

            tabTitles[currentTabIndexes.length - 1] = String.format("当日委托(%s)", entrustCount);

            refreshTabLayout();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs an A-share fund account, market and code. One response fills page 0 with positions and
     * page 1 (if present) with orders, sets both counters, refreshes the titles and updates the
     * host's buy/sell labels. Any other result shows a toast.
     */
    private void requestPositionAndEntrust() {
        if (StringUtil.isEmpty(StockUtils.getAStockFundAccount()) || StringUtil.isEmpty(marketCode) || StringUtil.isEmpty(stockCode)) {
            return;
        }
        ServiceFactory.getSettingService().getTjzPositionEntrust(UserSession.getUserToken(), StockUtils.getAStockFundAccount(), StringUtil.formatMarket(marketCode), stockCode)
            .compose(RxSchedulers.applySchedulers()).subscribe(new BaseApiObserver<String>() {
                @Override
                public void onSuccess(String data) {

                    TjzPositionEntrustBean bean = CommonDataParser.parse(data, TjzPositionEntrustBean.class);
                    if (bean != null && bean.getCode() == 0 && bean.getData() != null) {

                        if (!StringUtil.isEmptyList(pageFragments)
                                && pageFragments.get(0) instanceof QuoteTradeView) {
                            //持仓数据
                            ((QuoteTradeView) pageFragments.get(0)).showTradeList(bean.getData().getPosition(), lastPrice, stockName);
                        }

                        if (!StringUtil.isEmptyList(pageFragments)
                                && pageFragments.size() > 1
                                && pageFragments.get(1) instanceof QuoteTradeView) {
                            //委托数据
                            ((QuoteTradeView) pageFragments.get(1)).showPagedList(bean.getData().getOrder(), marketCode);
                        }

                        hasNoRecords = StringUtil.isEmptyList(bean.getData().getPosition());
                        entrustCount = StringUtil.isEmptyList(bean.getData().getOrder()) ? 0 : bean.getData().getOrder().size();
                        updateTabCounts();

                        if (tradeCallback != null
                                && !StringUtil.isEmpty(bean.getData().getBtnBuy())
                                && !StringUtil.isEmpty(bean.getData().getBtnSell())) {
                            tradeCallback.showPrice(bean.getData().getBtnBuy(), bean.getData().getBtnSell());
                        }

                    } else {
                        ToastTool.showToast(bean == null ? "解锁失败，请重试，或联系客服" : bean.getMessage());
                    }
                }

                @Override
                public void handleError(Throwable e) {

                }
            });
    }

    /**
     * Sends the orders to page 1 only when that page exists. A non-zero code leaves everything
     * unchanged without a toast.
     */
    public void requestEntrust() {
        if (StringUtil.isEmpty(marketCode) || StringUtil.isEmpty(stockCode)) {
            return;
        }
        ServiceFactory.getSettingService().getTjzEntrust(UserSession.getUserToken(),
                StockMarketUtil.isHkMarket(marketCode) ? StockUtils.getHkFundAccount() : StockUtils.getUsFundAccount(),
                StringUtil.formatMarket(marketCode),
                stockCode).compose(RxSchedulers.applySchedulers()).subscribe(new BaseApiObserver<String>() {
            @Override
            public void onSuccess(String data) {
                TjzEntrustBean bean = CommonDataParser.parse(data, TjzEntrustBean.class);
                if (bean != null && bean.getCode() == 0) {

                    if (!StringUtil.isEmptyList(pageFragments)
                            && pageFragments.size() > 1
                            && pageFragments.get(1) instanceof QuoteTradeView) {
                        //委托数据
                        ((QuoteTradeView) pageFragments.get(1)).showPagedList(bean.getData(), marketCode);
                    }

                    entrustCount = StringUtil.isEmptyList(bean.getData()) ? 0 : bean.getData().size();
                    updateTabCounts();
                }
            }

            @Override
            public void handleError(Throwable e) {

            }
        });
    }

    /**
     * Prefers the callback and otherwise falls back to a host activity implementing
     * QuoteDetailView. With neither, nothing happens.
     */
    public void scrollToPage(int indexPage) {

        if(tradeCallback != null)
            tradeCallback.showTabIndex(indexPage, 0, false);
        else if (getActivity() instanceof QuoteDetailView)
            ((QuoteDetailView) getActivity()).showTabIndex(indexPage, 0, false);
    }

    /**
     * Re-requests the data without rebuilding the tabs.
     */
    public void reload() {
        refreshTradeData();
    }

    /**
     * The fields are set first because both refreshTradeData and setupTabs read them. Requests go
     * out before the tabs are rebuilt. marginAccount also chooses whether the intraday tab exists.
     */
    public void setStockInfo(String stockName, String marketCode, String stockCode, String lastPrice, boolean marginAccount) {
        this.stockName = stockName;
        this.marketCode = marketCode;
        this.stockCode = stockCode;
        this.lastPrice = lastPrice;
        this.isMarginAccount = marginAccount;
        refreshTradeData();
        setupTabs(marginAccount);
    }

    /**
     * If the first load already happened for the current account type (firstEmptyCheck for type 0,
     * firstDefaultCheck for type 1), it jumps to the orders tab now. && binds tighter than ||.
     * pendingDefaultPage is then set to true in both cases.
     */
    private void selectPendingPage(){
        if (UserSession.getAccountType() == 0 && !firstEmptyCheck || UserSession.getAccountType() == 1 && !firstDefaultCheck) {
            setCurrentPage(currentTabIndexes.length - 1);
            pendingDefaultPage = false;
        }
        pendingDefaultPage = true;
    }

    /**
     * The page jump is posted so it runs after the refresh requests have been sent.
     */
    public void onRefresh() {
        refreshTradeData();
        rootView.postDelayed(this::selectPendingPage, 1);
    }

    /**
     * Empty filter text is ignored. Other text goes only to the page at currentTabPosition, if
     * that page implements QuoteTradeView.
     */
    public void dispatchFilter(String filterStr) {
        if(!StringUtil.isEmpty(filterStr)) {
            QuoteTradeView tradeView = getFragmentAt(currentTabPosition);
            if(tradeView != null)
                tradeView.showMessage(filterStr);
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

}
