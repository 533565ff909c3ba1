/*
 * Hosts the conditional-trade screen: a search box whose results area sits over two tabbed pages,
 * an order-entry page showing condition orders only and a page of active condition orders. Each
 * edit of the box stores the trimmed keyword. A non-empty keyword queues a search request with id
 * 213, and an empty one tells the handler the keyword was cleared. The base activity later passes
 * the response to updateViewData, which drops answers for stale keywords, refills the adapter's
 * list and messages the handler to set visibility. Tapping a result either opens the stock screen
 * and closes this one, or switches to the order-entry page and loads the stock there.
 */
package com.priroren.stock.fragment.trade.detail_trade.condition.yl;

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
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.SearchResponse;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.resolver.impl.FundResponseParser;
import com.priroren.stock.fragment.trade.detail_trade.TradeDetailCommonFragment;
import com.priroren.stock.fragment.trade.detail_trade.condition.yl.adapter.SearchResultAdapter;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.tool.DialogTool;
import com.priroren.stock.ui.component.FixHeightViewPager;
import com.priroren.stock.ui.component.edittext.ClearEditText;
import com.priroren.stock.ui.component.tablefixheaders.TabSegment;
import com.priroren.stock.util.CustomGroup;
import com.priroren.stock.util.StockUtils;
import com.priroren.stock.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class ConditionTradeYLActivity extends SystemBasicSubActivity {
    private ClearEditText searchEditText;
    private TabSegment tabSegment;
    private ArrayList<Fragment> fragments;
    private ConditionTradePagerAdapter pagerAdapter;
    private ArrayList<String> tabTitles = new ArrayList<>();
    private FixHeightViewPager viewPager;
    /**
     * Index of the page the pager shows, kept current by the page-change listener. handleSelection
     * reads it to return to the order-entry page.
     */
    private int currentPage = 0;
    private RecyclerView recyclerView;
    private ImageView emptyImage;
    private TextView emptyText;
    private CustomGroup resultGroup;
    /**
     * Replaced by each accepted search response. The handler reads it with searchKeyword to decide
     * which result views to show.
     */
    private List<SearchResponse.SearchData> searchResults = new ArrayList<>();
    /**
     * The list the SearchResultAdapter is built on. updateViewData clears and refills this same
     * instance, so notifyDataSetChanged shows the new rows.
     */
    private List<MultiItemEntity> adapterItems = new ArrayList<>();
    private SearchResultAdapter adapter;
    /**
     * Trimmed text of the search box, set on every edit and blanked after a stock is loaded into
     * the order page.
     */
    private String searchKeyword;
    private TextView historyText;
    private View statusBarView;
    private TradeDetailCommonFragment commonFragment;
    private ConditionTradeRecordYLFragment recordFragment;

    /**
     * Ignores a null segment. The unselected tab colour depends on MyApplicationLike.SKIN_MODE:
     * C19 when it is 1, C18 otherwise.
     */
    private void setupTabStyle(TabSegment tabSegment) {
        if (tabSegment == null)
            return;
        if (MyApplicationLike.SKIN_MODE == 1) {
            tabSegment.setDefaultNormalColor(getResColor(R.color.C19));
        } else {
            tabSegment.setDefaultNormalColor(getResColor(R.color.C18));
        }
        tabSegment.applyTabStyle(0, 0);
    }

    private void placeOrderForStock(String code, String market, String innerCode, String beforeStatus) {
        handleSelection(code, market, innerCode, beforeStatus);
    }

    /**
     * The pager gets its adapter before the tab segment is bound to it, so setupPager runs first.
     */
    private void initTabs() {
        setupPager(viewPager);
        bindTabSegment(viewPager);
    }

    private void bindTabSegment(ViewPager viewPager) {
        tabSegment.addOnTabSelectedListener(new TabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
            }
        });
        tabSegment.setupWithViewPager(viewPager, true);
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
        setupTabStyle(tabSegment);
    }

    /**
     * Builds the two pages in tab order. Titles and fragments share indexes, so tabTitles.get(i)
     * names fragments.get(i).
     */
    private void setupPager(FixHeightViewPager viewPager) {
        fragments = new ArrayList<>();
        commonFragment = new TradeDetailCommonFragment();
        Bundle bundle = new Bundle();
        // Limits the shared trade fragment to condition orders.
        bundle.putBoolean("isOnlyShowConditionOrder", true);
        commonFragment.setArguments(bundle);
        recordFragment = new ConditionTradeRecordYLFragment();
        tabTitles.add("条件交易");
        tabTitles.add("生效中");
        fragments.clear();
        fragments.add(commonFragment);
        fragments.add(recordFragment);
        pagerAdapter = new ConditionTradePagerAdapter(getSupportFragmentManager());
        // With only two pages, a limit of 2 keeps both fragments alive while the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int state) {
            }

            public void onPageScrolled(int position, float offsetPercent, int offsetPixel) {
            }

            public void onPageSelected(int position) {
                currentPage = position;

            }
        });
    }

    // what 0: new search results arrived; what 1: search keyword was cleared
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Both messages share this logic. A keyword with no results shows the area with the
            // list hidden, an empty keyword hides the whole area, and a keyword with results shows
            // the list and hides the empty image and text.
            switch (msg.what) {
                case 0:
                case 1: {
                    if (!StockCommonUtils.isEmpty(searchKeyword) && StockCommonUtils.isListEmpty(searchResults)) {
                        resultGroup.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    } else if (StockCommonUtils.isEmpty(searchKeyword)) {
                        resultGroup.setVisibility(View.GONE);
                    } else if (!StockCommonUtils.isEmpty(searchKeyword) && !StockCommonUtils.isListEmpty(searchResults)) {
                        resultGroup.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.VISIBLE);
                        emptyImage.setVisibility(View.GONE);
                        emptyText.setVisibility(View.GONE);
                    }
                }
            }
            // Only new results (what 0) need the adapter refreshed. A cleared keyword just hides
            // the area.
            if (msg.what == 0) {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
            super.handleMessage(msg);
        }
    };

    private void onHistoryClick(View view) {
        ConditionTradeHistoryYLActivity.startActivity(ConditionTradeYLActivity.this);
    }

    /**
     * Queues the request with the base activity under id 213, the only id updateViewData handles.
     * The market and istrade values are sent as fixed strings.
     */
    private void requestSearch(String keyword) {
        List<KeyValueData> params = new ArrayList<>();
        params.add(new KeyValueData("q", keyword));
        params.add(new KeyValueData("market", "3"));
        params.add(new KeyValueData("istrade", "1"));
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setRequestID(213);
        requestContext.setKeyValueDatas(params);
        addRequestToRequestCache(requestContext);
    }

    private void handleSelection(String code, String market, String innerCode, String status) {
        // An empty code ignores the tap entirely.
        if (!StockCommonUtils.isEmpty(code)) {
            // status "1" or "0" opens the stock screen instead of filling the order form
            if ("1".equals(status) || "0".equals(status)) {
                ScreenRouter.openStockQuiet(
                        StockMarketUtil.getMarketCodeId(market), innerCode, code, "", market, status);
                finish();
            } else {
                // Returns to the order-entry tab first, so the stock lands on the page the user
                // sees.
                if (currentPage != 0 && viewPager != null) {
                    viewPager.setCurrentItem(0);
                }
                if (commonFragment != null) {
                    // The area is hidden here. Clearing the box then fires afterTextChanged, which
                    // blanks searchKeyword and sends message 1, so the handler hides the area
                    // again.
                    commonFragment.updateStock(market, innerCode, code, 0);
                    resultGroup.setVisibility(View.GONE);
                    searchEditText.setText("");
                    searchKeyword = "";
                }
            }
        }
    }

    private void initData() {
        // Day mode and night mode pick the search text colour and the search bar background.
        searchEditText.setTextColor(StockUtils.getColorById(MyApplicationLike.isDayMode() ? R.color.C401 : R.color.C403));
        searchEditText.setBackgroundResource(MyApplicationLike.isDayMode() ? R.drawable.bg_search_bar : R.drawable.bg_search_bar_night);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter holds adapterItems itself, so later changes to that list need only a notify
        // call.
        adapter = new SearchResultAdapter(adapterItems);
        recyclerView.setAdapter(this.adapter);
        this.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only SearchData rows act on a tap. DialogTool.checkClickDebounce lets the first
                // tap through, and taps it rejects get a toast instead.
                if (adapter.getData().get(position) instanceof SearchResponse.SearchData) {
                    SearchResponse.SearchData data = (SearchResponse.SearchData) adapter.getData().get(position);
                    if (DialogTool.checkClickDebounce()) {
                        placeOrderForStock(data.getStockcode(), data.getMarket(), data.getInnercode(),
                                data.getBeforetradingstatus());
                    } else {
                        ToastTool.showToast("请勿频繁点击");
                    }
                }
            }
        });
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString().trim();
                // The keyword is trimmed here, and updateViewData compares the trimmed box text.
                searchKeyword = content;
                // A non-empty keyword goes to the server, while an empty one sends no request and
                // only updates visibility through the handler.
                if (!StockCommonUtils.isEmpty(content)) {
                    requestSearch(searchKeyword);
                } else {
                    Message msg = new Message();
                    msg.what = 1;
                    handler.sendMessage(msg);
                }

            }
        });
        historyText.setOnClickListener(view -> onHistoryClick(view));
    }

    private void initView() {
        statusBarView = findViewById(R.id.common_title_divide_line);
        titleBackBtn = findViewById(R.id.rl_titlebar_back);
        searchEditText = findViewById(R.id.et_search);
        tabSegment = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.fixHeightViewPager);
        recyclerView = findViewById(R.id.rv_search_list);
        emptyImage = findViewById(R.id.iv_empty_img);
        emptyText = findViewById(R.id.tv_result);
        resultGroup = findViewById(R.id.group);
        historyText = findViewById(R.id.tv_history);
        // The result area starts hidden until a keyword brings a response or a clear message.
        resultGroup.setVisibility(View.GONE);
        titleBackBtn.setOnClickListener(view -> onBackClick(view));
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.f_condition_trade_yl_layout);
    }

    @Override
    protected void refreshData() {
    }

    @Override
    public void netChanged(boolean isNetAvailable) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be found before initData attaches the adapter and listeners. The status bar
        // inset uses statusBarView, and the pager and tabs are built last.
        initView();
        initData();
        translatedStatusBar();
        StatusBarUtil.applyStatusBarStyle(this);
        setStatusBarPaddingAndHeightInsertView(statusBarView);
        initTabs();
    }

    @Override
    protected void updateViewData(int r_id, String content) {
        super.updateViewData(r_id, content);
        if (r_id == 213) {
            SearchResponse tempResponse = FundResponseParser.parseSearch(content);
            // A response that fails to parse leaves the current list and views untouched.
            if (tempResponse == null)
                return;
            // ignore results for a keyword that is no longer in the search box
            String keyword = searchEditText != null && searchEditText.getText() != null
                    ? searchEditText.getText().toString().trim()
                    : "";
            // Drops a late response for an earlier keyword. For example, results for "60" that
            // arrive after the box holds "600" never replace the list.
            if (!keyword.equals(tempResponse.getSearchKey()))
                return;
            adapterItems.clear();
            searchResults = tempResponse.getSearchList();
            for (int i = 0; i < searchResults.size(); i++) {
                // Sets item type 0 on every row before the rows reach the multi-type adapter.
                searchResults.get(i).setItemType(0);
            }
            adapterItems.addAll(searchResults);
            // The view update goes through the handler as message 0, which also refreshes the
            // adapter.
            Message msg = new Message();
            msg.what = 0;
            handler.sendMessage(msg);
        }
    }

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, ConditionTradeYLActivity.class));
    }

    /**
     * Pages come from the activity's fragments and tabTitles lists, so the count and titles follow
     * those lists.
     */
    private class ConditionTradePagerAdapter extends FragmentStatePagerAdapter {
        ConditionTradePagerAdapter(FragmentManager fm) {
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

        /**
         * POSITION_NONE makes the pager drop and recreate every page whenever the adapter reports
         * a change, instead of keeping the existing ones.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return PagerAdapter.POSITION_NONE;
        }
    }
}
