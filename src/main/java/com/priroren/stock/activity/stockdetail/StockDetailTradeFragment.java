/*
 * A fragment on the stock-detail screen that holds trade pages: day list, positions and current
 * commissions. Those pages sit in tabs inside an expandable layout. setQuoteParams stores the
 * stock, sends request 733 and picks two or three tabs depending on isMargin. The response comes
 * back through updateViewData, which pushes buy/sell labels to the host activity and orders to
 * every page. It then rewrites tab titles, shows or hides the content, picks a starting tab once
 * and may show a share dialog. pageFragments, tabTitles and tabIndexes must stay the same length.
 * currentIndex follows the selected tab.
 */
package com.priroren.stock.activity.stockdetail;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.core.widget.NestedScrollView;
import android.view.View;

import butterknife.BindView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.pager.MyApplication;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.QuoteTradeData;
import com.priroren.stock.data.manager.MarketTypeResolver;
import com.priroren.stock.data.manager.OrderManager;
import com.priroren.stock.data.manager.StatisticsManager;
import com.priroren.stock.data.manager.UserManager;
import com.priroren.stock.data.resolver.impl.JsonResolver;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.tool.StringUtils;
import com.priroren.stock.ui.component.ExpandableLayout;
import com.priroren.stock.ui.component.FixHeightViewSlidePager;
import com.priroren.stock.ui.component.ShareDialog;
import com.priroren.stock.ui.component.tablefixheaders.TabSegment;
import com.priroren.stock.util.LogUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class StockDetailTradeFragment extends BaseLazyLoadFragment {

    /**
     * Index tables for the three-tab margin layout and the two-tab normal layout. Only their
     * length and the entry at 1 are read.
     */
    private static final int[] tabIndexesAll = new int[]{0, 1, 2};
    private static final int[] tabIndexesNone = new int[]{0, 1};
    private static final String[] titlesAll = new String[]{"", "", ""};
    private static final String[] titlesTwo = new String[]{"", ""};

    @BindView(R.id.scroll_container)
    NestedScrollView mScrollView;
    @BindView(R.id.expand_layout)
    ExpandableLayout tabExpandLayout;
    @BindView(R.id.tab_layout)
    TabSegment tabLayout;
    @BindView(R.id.vp_position)
    FixHeightViewSlidePager viewPager;
    private String symbol;
    private String marketCode;
    private String lastPrice;
    private boolean isMargin;
    /**
     * Empty until the first setupTabs call, so tab-count logic must not run before setQuoteParams.
     */
    private int[] tabIndexes = new int[0];
    private int currentIndex = 0;
    private ArrayList<Fragment> pageFragments = new ArrayList<>();
    /**
     * Set only when the host is a StockQuoteDetailActivity. Otherwise it stays null.
     */
    private QuoteDetailCallback activity;
    private String[] tabTitles = new String[0];

    @Override
    protected void initView(View view) {

    }

    public static StockDetailTradeFragment newInstance() {
        Bundle args = new Bundle();
        StockDetailTradeFragment fragment = new StockDetailTradeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.stock_detail_trade_fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = getActivity();
        if (activity instanceof StockQuoteDetailActivity) {
            this.activity = ((StockQuoteDetailActivity) activity);
        }

    }

    /**
     * Parameters are stored before the request is built, because requestTradeData reads them.
     */
    public void setQuoteParams(String market, String symbol, String lastPrice, boolean isMargin) {
        marketCode = market;
        this.symbol = symbol;
        this.lastPrice = lastPrice;
        this.isMargin = isMargin;
        requestTradeData();
        setupTabs(isMargin);
    }

    /**
     * The page list is rebuilt only on the first call or when the tab count changes between 2 and
     * 3. Repeated calls with the same margin flag keep the existing fragments.
     */
    private void setupTabs(boolean isMargin) {
        if (isMargin) {
            tabIndexes = tabIndexesAll;
            if (tabTitles.length == 0 || tabTitles.length == 2) {
                tabTitles = titlesAll;
                pageFragments.clear();
                pageFragments.add(QuoteDayPositionFragment.newInstance());
                pageFragments.add(QuotePositionFragment.newInstance());
                pageFragments.add(QuoteCurrentCommissionFragment.newInstance());
            }
        } else {
            tabIndexes = tabIndexesNone;
            if (tabTitles.length == 0 || tabTitles.length == 3) {
                tabTitles = titlesTwo;
                pageFragments.clear();
                pageFragments.add(QuotePositionFragment.newInstance());
                pageFragments.add(QuoteCurrentCommissionFragment.newInstance());
            }
        }
        // The pager and tabs are wired only on the first call, using the inflated root view.
        if (firstLoad) {
            setupViewPager(rootView);
            firstLoad = false;
        }
    }

    /**
     * Empty text is ignored. Otherwise the text goes only to the page currently selected.
     */
    public void setChildText(String text) {
        if (!StringUtils.isEmpty(text)) {
            QuoteDataListener pageFragment = getPageFragment(currentIndex);
            if (pageFragment != null) {
                pageFragment.onPriceChanged(text);
            }
        }
    }

    /**
     * Returns null when the list is empty or the page does not implement QuoteDataListener. The
     * index must be within pageFragments.
     */
    private QuoteDataListener getPageFragment(int index) {
        if (!StringUtils.isEmpty(pageFragments)) {
            if (pageFragments.get(index) != null && pageFragments.get(index) instanceof QuoteDataListener) {
                return (QuoteDataListener) pageFragments.get(index);
            }
        }
        return null;
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
    }

    public void refresh() {
        requestTradeData();
    }

    /**
     * The pull-to-refresh layout of the hosting detail activity, which the trade response ends.
     */
    private SmartRefreshLayout getRefreshLayout() {
        return activity instanceof StockQuoteDetailActivity ? ((StockQuoteDetailActivity) activity).refreshLayout : null;
    }

    private void setupViewPager(View view) {
        if (view == null) return;
        // A limit of 2 keeps all three pages alive from any selected page.
        viewPager.setOffscreenPageLimit(2);
        setPagerAdapter(viewPager);
        setupTabLayout(view, viewPager);
    }

    private void setPagerAdapter(FixHeightViewSlidePager viewPager) {
        viewPager.setAdapter(new TradePagerAdapter(getChildFragmentManager()));
    }

    private void setupTabLayout(View view, ViewPager viewPager) {
        try {
            // On selection the page is scrolled to top and an analytics event is sent. The
            // collapsed tab area is then expanded.
            tabLayout.addOnTabSelectedListener(new TabSegment.OnTabSelectedListener() {
                @Override
                public void onTabSelected(int index) {
                    currentIndex = index;
                    QuoteDataListener fragment = getPageFragment(index);
                    if (fragment != null) {
                        fragment.scrollToTop();
                    }
                    // Example: in margin mode tab 0 logs "marginholdings" and tab 1 logs
                    // "tradeholdings". Without margin, tab 0, which is the position page, also
                    // logs "tradeholdings".
                    if (index == 0 && isMargin) {
                        StatisticsManager.onEvent(baseActivity,
                                "hq." +
                                        "market." +
                                        "fenshi." +
                                        MarketTypeResolver.getMarketName(marketCode) +
                                        ".marginholdings");
                    } else if (index == 1 && isMargin) {
                        StatisticsManager.onEvent(baseActivity,
                                "hq." +
                                        "market." +
                                        "fenshi." +
                                        MarketTypeResolver.getMarketName(marketCode) +
                                        ".tradeholdings");
                    } else if (index == 0 && !isMargin) {
                        StatisticsManager.onEvent(baseActivity,
                                "hq." +
                                        "market." +
                                        "fenshi." +
                                        MarketTypeResolver.getMarketName(marketCode) +
                                        ".tradeholdings");
                    }
                    if (!tabExpandLayout.isExpanded()) {
                        tabExpandLayout.toggle();
                    }
                }

                @Override
                public void onTabReselected(int index) {
                    super.onTabReselected(index);
                    tabExpandLayout.toggle();
                }
            });
            // Registered after the listener, so the initial tab sync already goes through it.
            tabLayout.setupWithViewPager(viewPager, true);
            if (MyApplication.SKIN_MODE == 1) {
                tabLayout.setTabColors(baseActivity.getResColor(R.color.tool_bar_new),
                        baseActivity.getResColor(R.color.line_divider_line_color_skin_night));
            } else {
                tabLayout.setTabColors(baseActivity.getResColor(R.color.C9), baseActivity.getResColor(R.color.divider));
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Buy and sell labels reach the activity only when both are non-empty.
     */
    private void updateBuySell(QuoteTradeData data) {
        if (!StringUtils.isEmpty(data.getBtnbuy()) && !StringUtils.isEmpty(data.getBtnsell())) {
            activity.updateQuoteDetail(data.getBtnbuy(), data.getBtnsell());
        }
    }

    /**
     * Every listener page gets the full response. It does not depend on currentIndex.
     */
    private void updateTradeData(QuoteTradeData data) {
        if (data == null) return;
        try {
            if (!StringUtils.isEmpty(pageFragments)) {
                for (Fragment fragment : pageFragments) {
                    if (fragment != null && fragment instanceof QuoteDataListener) {
                        QuoteDataListener fragment1 = (QuoteDataListener) fragment;
                        fragment1.refreshOrders(data, marketCode);
                    }
                }
            }
            //设置数量信息
            int dpl = 0;
            if (!StringUtils.isEmpty(data.getDlplist())) {
                dpl += data.getDlplist().size();
            }
            // Only the margin layout has a day-list tab at slot 0.
            if (isMargin) {
                tabTitles[0] = String.format("", dpl);
            }
            // The last slot is the commission tab: index 2 with margin and index 1 without. It
            // gets the order count, or 0 when there are no orders.
            tabTitles[tabIndexes.length - 1] = String.format("", StringUtils.isEmpty(data.getOrder()) ? 0 : data.getOrder().size());
            refreshTabTitles();
            hideLoading();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Updates only the commission tab title, from a response delivered by another caller.
     */
    public void updateOrderCount(QuoteTradeData data) {
        if (data == null) return;

        tabTitles[tabIndexes.length - 1] = String.format("", StringUtils.isEmpty(data.getOrder()) ? 0 : data.getOrder().size());
        refreshTabTitles();
    }

    /**
     * Index i of tabTitles maps to tab i, so the array must not be longer than the tab count.
     */
    private void refreshTabTitles() {
        for (int i = 0; i < tabTitles.length; i++) {
            tabLayout.updateTabText(i, tabTitles[i]);
        }
        tabLayout.notifyDataChanged();
    }

    /**
     * currentIndex is set first, so setChildText targets the new page even before the pager
     * reports the change.
     */
    private void selectPage(int index) {
        currentIndex = index;
        if (viewPager != null) {
            viewPager.setCurrentItem(index);
        }
    }

    /**
     * Request ID 733 and tag "quoteTrade" must match the check in updateViewData, or the response
     * is dropped.
     */
    private void requestTradeData() {
        //733
        ActivityRequestContext context = new ActivityRequestContext();
        context.setRequestID(733);
        context.setTag("quoteTrade");
        List<KeyValueData> params = new ArrayList<>();
        params.add(new KeyValueData("usertoken", UserManager.getUserToken()));
        params.add(new KeyValueData("symbol", symbol));
        params.add(new KeyValueData("lastPrice", lastPrice));
        params.add(new KeyValueData("market", StringUtils.toMarketType(marketCode)));
        context.setKeyValueDatas(params);
        addRequestToRequestCache(context);
    }

    boolean firstLoad = true;
    /**
     * 是否需要主动选择
     */
    boolean pendingSelect = true;
    /**
     * 是否需要选择
     */
    boolean pendingScroll = false;

    /**
     * Loading is hidden for any parsed result. The rest runs only when parseData passes non-null
     * data.
     */
    @Override
    public void updateViewData(int requestId, String result, String tag) {
        LogUtil.debug(this, "tag "+tag);

        if ("quoteTrade".equals(tag) && requestId == 733) {
            QuoteTradeData entity = JsonResolver.parse(result, QuoteTradeData.class);
            parseData(entity, data -> {
                hideLoading();
                if (data != null) {
                    updateBuySell(data);
                    updateTradeData(data);
                    updateVisibility(data);
                    if (getRefreshLayout() != null) {
                        getRefreshLayout().finishRefresh();
                    }
                    //分享组件
                    showShareDialog(data);
                }
            });
        }
    }

    /**
     * The content is hidden when day list, positions and orders are all empty.
     */
    private void updateVisibility(QuoteTradeData data) {
        //作为数据存在与否判断
        boolean dlpempty = StringUtils.isEmpty(data.getDlplist());
        boolean poempty = StringUtils.isEmpty(data.getPosition());
        boolean orempty = StringUtils.isEmpty(data.getOrder());
        if (dlpempty && poempty && orempty) {
            mScrollView.setVisibility(View.GONE);
        } else {
            mScrollView.setVisibility(View.VISIBLE);
            // The starting tab is chosen only on the first response with data. The choice is
            // posted so the pager and tabs finish laying out first.
            if (pendingSelect) {
                pendingSelect = false;
                rootView.postDelayed(() -> {
                    // Example without margin: with an empty day list, no positions and three
                    // orders, the last tab (1, commissions) is selected. With margin, an empty day
                    // list and some positions, tab 1 is selected. A non-empty day list keeps the
                    // current tab.
                    if (pendingScroll && tabIndexes.length - 1 != currentIndex) {
                        selectPage(tabIndexes.length - 1);
                        pendingScroll = false;
                    } else if (!dlpempty) {
                        return;
                    } else if (isMargin && !poempty) {
                        selectPage(tabIndexes[1]);
                    } else if (poempty) {
                        selectPage(tabIndexes.length - 1);
                    }
                }, 1);
            }
        }
    }

    /**
     * 刷新并选择到最后一个标签
     */
    public void refreshAndSelect(){
        requestTradeData();
        // If the one-time selection has already happened, the last tab is selected here. Either
        // way pendingScroll is left true. updateVisibility reads it only while its one-time
        // selection is still pending.
        rootView.postDelayed(() -> {
            if(!pendingSelect){
                selectPage(tabIndexes.length - 1);
                pendingScroll = false;
            }
            pendingScroll = true;
        }, 1);
    }


    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private boolean shareDialogShown;


    /**
     * Passes the index to the host with fixed 0 and false. Nothing happens when the host is not
     * the detail activity.
     */
    public void selectActivityTab(int index) {
        if (activity != null) {
            activity.updateQuoteSize(index, 0, false);
        }
    }


    private ShareDialog shareDialog;

    /**
     * Needs share info with a positive transID that OrderManager has not recorded as shown. One
     * dialog is reused and only given the new info. It is shown only if not already visible.
     */
    private void showShareDialog(QuoteTradeData data) {
        com.priroren.stock.data.entity.ShareInfoBean info = data.getShareInfo();
        if (info != null && info.getTransID() > 0) {
            boolean b = OrderManager.hasShown(baseActivity, String.valueOf(info.getTransID()));
            if (b) {
                return;
            }

            if (shareDialog == null) {
                shareDialog = new ShareDialog(baseActivity, info, 0);
            } else {
                shareDialog.setShareInfo(info);
            }
            if (!shareDialog.isShowing()) {
                shareDialog.show();
                shareDialogShown = true;
            }
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
    }

    /**
     * Reads the live pageFragments and tabTitles, so both must be changed together with setupTabs.
     */
    private class TradePagerAdapter extends FragmentPagerAdapter {
        TradePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return pageFragments.get(position);
        }

        @Override
        public int getCount() {
            return pageFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

}
