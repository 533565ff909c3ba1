/*
 * Runs the condition-trading screen: a stock search box above a two-page pager, whose first page
 * is the condition-order form and whose second is the record page. Each edit of the box sends
 * search request 213 through the base activity's request cache. updateViewData drops any response
 * whose key no longer matches the box, copies the results into the adapter's list and posts
 * message 0 to messageHandler, and clearing the box posts message 1. The handler then switches
 * between the result list, the empty state and a hidden result panel. Tapping a result runs a risk
 * check, then either opens that stock's page and closes this screen, or switches to the first page
 * and loads the stock into the form.
 */
package com.priroren.stock.fragment.trade.detail_trade.condition.tjz;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.calc.StopProfitLossHelper;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.SearchResponse;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.resolver.impl.FundResponseParser;
import com.priroren.stock.fragment.daytrade.DayTradeView;
import com.priroren.stock.fragment.daytrade.DayTradeViewDispatcher;
import com.priroren.stock.fragment.trade.detail_trade.TradeDetailCommonTJZFragment;
import com.priroren.stock.fragment.trade.detail_trade.condition.tjz.adapter.SearchResultAdapter;
import com.priroren.stock.tool.DialogTool;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.TradeDialogs2;
import com.priroren.stock.ui.component.FixHeightViewPager;
import com.priroren.stock.ui.component.edittext.ClearEditText;
import com.priroren.stock.ui.component.tablefixheaders.TabSegment;
import com.priroren.stock.util.CustomGroup;
import com.priroren.stock.util.StatusBarUtil;
import com.priroren.stock.util.StockUtils;

import java.util.ArrayList;
import java.util.List;

public class ConditionTradeTJZActivity extends SystemBasicSubActivity {
    private View statusBarView;
    private ClearEditText searchEditText;
    private TabSegment tabSegment;
    private FixHeightViewPager viewPager;
    private RecyclerView recyclerView;
    private ImageView emptyImageView;
    private TextView emptyTextView;
    private CustomGroup resultGroup;
    private TextView historyTextView;

    /**
     * Page titles, in the same order as fragments. getPageTitle indexes this list with the pager
     * position.
     */
    private ArrayList<String> tabTitles = new ArrayList<>();
    private TradePagerAdapter pagerAdapter;
    private ArrayList<Fragment> fragments;
    /**
     * Kept in step by the page listener, so handleStockSelected can tell whether it must switch
     * back to the form page.
     */
    private int currentPage = 0;
    private TradeDetailCommonTJZFragment tradeDetailFragment;
    private ConditionTradeRecordTJZFragment recordFragment;

    /**
     * Replaced by each accepted response. The handler checks it to choose between the result list
     * and the empty state.
     */
    private List<SearchResponse.SearchData> searchDataList = new ArrayList<>();
    /**
     * This is the list object the search adapter was built with, so it is cleared and refilled in
     * place rather than reassigned.
     */
    private List<MultiItemEntity> adapterItems = new ArrayList<>();
    private SearchResultAdapter searchAdapter;
    /**
     * Trimmed text of the search box, set on every edit and reset to empty after a stock is
     * chosen.
     */
    private String searchKey;

    // what == 0: new search results arrived, what == 1: search key was cleared
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The Handler is built with the no-argument constructor while the activity is being
            // set up, so its messages run on the main thread and can touch views.
            int w = msg.what;

            if (w == 0 || w == 1) {
                // There are three cases. A key with no results shows the empty image and text, no
                // key hides the whole result panel, and a key with results shows the list. For
                // message 1 the key is empty, so only the middle branch applies.
                if (!StringUtil.isEmpty(searchKey) && StringUtil.isListEmpty(searchDataList)) {
                    resultGroup.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    emptyImageView.setVisibility(View.VISIBLE);
                    emptyTextView.setVisibility(View.VISIBLE);
                } else if (StringUtil.isEmpty(searchKey)) {
                    resultGroup.setVisibility(View.GONE);
                } else if (!StringUtil.isEmpty(searchKey) && !StringUtil.isListEmpty(searchDataList)) {
                    resultGroup.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.VISIBLE);
                    emptyImageView.setVisibility(View.GONE);
                    emptyTextView.setVisibility(View.GONE);
                }
            }
            // Only message 0 refreshes the adapter. Message 1 just hides the panel and leaves the
            // old rows in the list.
            if (w == 0 && searchAdapter != null) {
                searchAdapter.notifyDataSetChanged();
            }
            super.handleMessage(msg);
        }
    };

    private void applyTabStyle(TabSegment tab) {
        if (tab == null) {
            return;
        }
        // Skin mode 1 uses colour C906 for unselected tabs and any other mode uses C905. The
        // padding is set to zero either way.
        if (MyApplicationLike.SKIN_MODE == 1) {
            tab.setDefaultNormalColor(getResColor(R.color.C906));
        } else {
            tab.setDefaultNormalColor(getResColor(R.color.C905));
        }
        tab.setTabPadding(0, 0);
    }

    /**
     * Wraps the selection in ScreenRouter.checkRiskInfo with an anonymous DayTradeView. A non-risk
     * result or a showToast call goes on to handleStockSelected, while a risk result only shows a
     * confirm dialog. The other view methods pass straight to DayTradeViewDispatcher with this
     * view.
     */
    private void checkBeforeSubmit(final String stockCode, final String market, final String innerCode,
                                   final String beforeTradingStatus) {
        ScreenRouter.checkRiskInfo(new DayTradeView() {
            @Override
            public void showToast(String msg) {
                handleStockSelected(stockCode, market, innerCode, beforeTradingStatus);
            }

            @Override
            public void showResult(boolean isRisk, String title, String content, String key) {
                if (isRisk) {
                    // No listener is passed, so from here a risky stock does not go on to
                    // handleStockSelected.
                    TradeDialogs2.showConfirmDialog(ConditionTradeTJZActivity.this, title, content, key, null);
                } else {
                    handleStockSelected(stockCode, market, innerCode, beforeTradingStatus);
                }
            }

            @Override
            public void showLoading() {
                DayTradeViewDispatcher.dispatchShowLoading(this);
            }

            @Override
            public void hideLoading() {
                DayTradeViewDispatcher.dispatchHideLoading(this);
            }

            @Override
            public void showConfirmDialog(String title, String content, boolean isOrderConst) {
                DayTradeViewDispatcher.dispatchShowConfirmDialog(this, title, content, isOrderConst);
            }

            @Override
            public void showError(Throwable e) {
                DayTradeViewDispatcher.dispatchShowError(this, e);
            }

            @Override
            public void showMessage(String message) {
                DayTradeViewDispatcher.dispatchShowMessage(this, message);
            }

            @Override
            public void setRefreshing(boolean isRefreshing) {
                DayTradeViewDispatcher.dispatchSetRefreshing(this, isRefreshing);
            }

            @Override
            public void showData(Object data) {
                DayTradeViewDispatcher.dispatchShowData(this, data);
            }
        }, market);
    }

    /**
     * Fragments and the adapter must exist before the tab segment is linked to the pager.
     */
    private void setupViewPager() {
        setupFragments(viewPager);
        setupTabSegment(viewPager);
    }

    private void setupTabSegment(ViewPager view) {
        tabSegment.addOnTabSelectedListener(new TabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {

            }
        });
        tabSegment.setupWithViewPager(view, true);
        tabSegment.setTypefaceProvider(new TabSegment.TypefaceProvider() {
            @Override
            public boolean isNormalTabBold() {
                return false;
            }

            @Override
            public boolean isSelectedTabBold() {
                return true;
            }
        });
        applyTabStyle(tabSegment);
        tabSegment.refreshTabs();
    }

    private void setupFragments(FixHeightViewPager view) {
        fragments = new ArrayList<>();
        tradeDetailFragment = new TradeDetailCommonTJZFragment();
        Bundle args = new Bundle();
        // This argument puts the first page's form fragment into condition-order-only mode.
        args.putBoolean("isOnlyShowConditionOrder", true);
        tradeDetailFragment.setArguments(args);

        recordFragment = new ConditionTradeRecordTJZFragment();

        // Title order must match the fragment order below: index 0 is the form and index 1 is the
        // record page.
        tabTitles.add("条件交易");
        tabTitles.add("生效中");

        fragments.clear();
        fragments.add(tradeDetailFragment);
        fragments.add(recordFragment);
        pagerAdapter = new ConditionTradeTJZActivity.TradePagerAdapter(getSupportFragmentManager());
        // With only two pages, a limit of 2 keeps both fragments alive while the user switches
        // between tabs.
        view.setOffscreenPageLimit(2);
        view.setAdapter(pagerAdapter);

        view.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void onSearchItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter holds MultiItemEntity rows, so only SearchData rows react to a tap.
        if (adapter.getData().get(position) instanceof SearchResponse.SearchData) {
            SearchResponse.SearchData data = (SearchResponse.SearchData) adapter.getData().get(position);
            // Repeated taps inside the debounce window show a toast and do not start a second risk
            // check.
            if (DialogTool.checkClickDebounce()) {
                checkBeforeSubmit(data.getStockcode(), data.getMarket(), data.getInnercode(),
                        data.getBeforetradingstatus());
            } else {
                ToastTool.showToast("请勿频繁点击");
            }
        }
    }

    private void onHistoryClick(View view) {
        ConditionTradeHistoryTJZActivity.startActivity(this);
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Sends the trimmed key with fixed market and trade filters, and updateViewData matches the
     * reply by request ID 213. A request goes out on every non-empty edit, and late answers are
     * filtered out when they come back.
     */
    private void requestSearch(String key) {
        List<KeyValueData> datas = new ArrayList<>();
        datas.add(new KeyValueData("q", key));
        datas.add(new KeyValueData("market", "3"));
        datas.add(new KeyValueData("istrade", "1"));

        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setRequestID(213);
        requestContext.setKeyValueDatas(datas);
        addRequestToRequestCache(requestContext);
    }

    private void handleStockSelected(String code, String market, String innerCode, String tradingStatus) {
        // An empty code does nothing.
        if (!StringUtil.isEmpty(code)) {
            // If either account check returns true, the selection stops before anything opens.
            if (StopProfitLossHelper.ensureAStockAccount(market, this)) {
                return;
            }
            if (StopProfitLossHelper.ensureUsStockAccount(market, this)) {
                return;
            }

            // A trading status of 1 or 0 opens the stock page and closes this screen. Any other
            // value, including null, loads the stock into the form on the first page.
            if ("1".equals(tradingStatus) || "0".equals(tradingStatus)) {
                ScreenRouter.openStockQuiet(StockMarketUtil.getMarketCodeId(market), innerCode, code, "", market, tradingStatus);
                finish();
            } else {
                if (currentPage != 0 && viewPager != null) {
                    viewPager.setCurrentItem(0);
                }
                if (tradeDetailFragment != null) {
                    tradeDetailFragment.applyTradeArgs(market, innerCode, code, 0);
                    resultGroup.setVisibility(View.GONE);
                    // Clearing the box fires afterTextChanged with empty text, which sets
                    // searchKey to empty and posts message 1. The next line then repeats the reset
                    // directly.
                    searchEditText.setText("");
                    searchKey = "";
                }
            }
        }
    }

    private void initData() {
        // Text colour and background follow day or night mode, which is read only once, here.
        searchEditText.setTextColor(StockUtils.getColorById(MyApplicationLike.isDayMode() ? R.color.text_trade_des_day : R.color.text_trade_des));
        searchEditText.setBackgroundResource(MyApplicationLike.isDayMode() ? R.drawable.bg_edit_text_day : R.drawable.bg_edit_text);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        searchAdapter = new SearchResultAdapter(adapterItems);
        recyclerView.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener((adapter, view, position) -> {
            onSearchItemClick(adapter, view, position);
        });
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Because the text is trimmed, a key of only spaces counts as empty and hides the
                // panel instead of searching.
                String content = editable.toString().trim();
                searchKey = content;
                if (!StringUtil.isEmpty(content)) {
                    requestSearch(content);
                } else {
                    Message m = new Message();
                    m.what = 1;
                    messageHandler.sendMessage(m);
                }
            }
        });
        historyTextView.setOnClickListener(this::onHistoryClick);
    }

    private void initView() {
        statusBarView = findViewById(R.id.view_stat);
        // titleBackBtn is inherited from the base activity.
        titleBackBtn = findViewById(R.id.titlebar_zjlg_back);
        searchEditText = findViewById(R.id.search_edittext);
        tabSegment = findViewById(R.id.ts_tab_top_tjz);
        viewPager = findViewById(R.id.vp_trade_records_tjz);
        recyclerView = findViewById(R.id.lv_optional_search);
        emptyImageView = findViewById(R.id.img_watchlist_nostock);
        emptyTextView = findViewById(R.id.tv_optionalstock_nostock);
        resultGroup = findViewById(R.id.result_group_search);
        historyTextView = findViewById(R.id.iv_fund);

        // The result panel stays hidden until a search key exists.
        resultGroup.setVisibility(View.GONE);
        titleBackBtn.setOnClickListener(this::onBackClick);
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ConditionTradeTJZActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before initData and setupViewPager, because both use the views it
        // looks up.
        initView();
        initData();
        translatedStatusBar();
        StatusBarUtil.applyStatusBarStyle(this);
        setStatusBarPaddingAndHeightInsertView(statusBarView);
        setupViewPager();
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_condition_trade_tjz);
    }

    @Override
    protected void refreshData() {
    }

    @Override
    protected void updateViewData(int requestID, String result) {
        super.updateViewData(requestID, result);
        if (requestID == 213) {
            SearchResponse response = FundResponseParser.parseSearch(result);
            // A response that cannot be parsed is ignored, and the previous results stay on
            // screen.
            if (response == null) {
                return;
            }
            String currentKey = searchEditText != null && searchEditText.getText() != null ? searchEditText.getText()
                    .toString().trim() : "";
            // Drops stale answers. If the user typed 60 and then 600, a reply for 60 that arrives
            // after the box reads 600 is discarded, so the list shows only results for the current
            // text.
            if (!currentKey.equals(response.getSearchKey())) {
                return;
            }
            adapterItems.clear();
            searchDataList = response.getSearchList();
            for (int i = 0; i < searchDataList.size(); i++) {
                // Every row is tagged with item type 0 before it is handed to the multi-type
                // adapter.
                searchDataList.get(i).setItemType(0);
            }
            adapterItems.addAll(searchDataList);
            Message m = new Message();
            m.what = 0;
            // The list view is refreshed through the handler with message 0.
            messageHandler.sendMessage(m);
        }
    }

    @Override
    public void netChanged(boolean isHaveNet) {

    }

    /**
     * Serves the prebuilt fragment instances from fragments, with titles from tabTitles.
     */
    private class TradePagerAdapter extends FragmentStatePagerAdapter {
        TradePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged,
            // so the pages are rebuilt.
            return FragmentStatePagerAdapter.POSITION_NONE;
        }
    }
}
