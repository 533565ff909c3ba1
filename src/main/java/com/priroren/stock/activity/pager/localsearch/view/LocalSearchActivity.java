/*
 * Runs a stock search screen whose result ListView, history rows, hot-search grid and three tab
 * lists all draw from lists held in this activity. Each edit of a search box starts a worker
 * thread that either queues search request 214 or posts message 1 to uiHandler. Network replies
 * come back through updateViewData, which routes them by request id to handlers that replace or
 * refill searchResults, hotSearchList and the tab lists before notifying the adapters. Launch
 * extras read in getInitBundle set simulateMode and searchType, and these decide which box is
 * read, which query parameters are sent and what a tapped row does. Star buttons go through the
 * presenter, and its updateUserOptional callback then greys out the remembered pending icon.
 */
package com.priroren.stock.activity.pager.localsearch.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.ActivityRequestFactory;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.main.fragment.optional_group.bean.OptionalBean;
import com.priroren.stock.activity.pager.AlertStockActivity;
import com.priroren.stock.activity.pager.optional.contract.OptionalPresenter;
import com.priroren.stock.activity.pager.optional.contract.OptionalView;
import com.priroren.stock.activity.pager.optional.contract.OptionalViewHelper;
import com.priroren.stock.activity.pager.optional.presenter.OptionalUpdatePresenter;
import com.priroren.stock.activity.service.StockTypeService;
import com.priroren.stock.data.entity.CommonData;
import com.priroren.stock.data.entity.HotSearchResponse;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.SearchResponse;
import com.priroren.stock.data.entity.TradeChanceStock;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.manager.OptionalStockManager;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.SearchHistoryManager;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.TabHighlighter;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.data.resolver.impl.FundResponseParser;
import com.priroren.stock.data.resolver.impl.HotSearchResolver;
import com.priroren.stock.data.resolver.impl.StockDataContext;
import com.priroren.stock.data.resolver.impl.StockJsonParser;
import com.priroren.stock.fragment.daytrade.DayTradeView;
import com.priroren.stock.fragment.daytrade.DayTradeViewDispatcher;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.ipo.newstock.bean.StockExtensionTJZData;
import com.priroren.stock.tool.DialogTool;
import com.priroren.stock.tool.ListRowBuilder;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.helper.KeyboardHelper;
import com.priroren.stock.ui.component.MultiGridView;
import com.priroren.stock.ui.component.ObservableScrollView;
import com.priroren.stock.ui.component.OnScrollChangedListener;
import com.priroren.stock.util.groupadd.GroupAddHelper;
import com.priroren.stock.util.CacheUtils;
import com.priroren.stock.util.StockUtils;
import com.teldavan.library.market.MarketPrefixUtil;

import com.priroren.stock.di.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

/**
 * Search activity and OptionalView in one. The adapters, listeners and handler are inner classes
 * that read and write the activity's fields directly, so every list below is shared state.
 */
public class LocalSearchActivity extends SystemBasicSubActivity implements OptionalView {

    /** 价格提醒 */
    private final static int SEARCH_TYPE_PRICE_NOTICE = 1;
    /**
     * 选股入口
     */
    private final static int SEARCH_TYPE_STOCK_PICK_IN = 2;

    /** 搜索结果适配器 */
    private SearchResultAdapter searchResultAdapter;
    /** 搜索编辑框 */
    private EditText searchEdit;
    /**
     * Box used instead of searchEdit when simulateMode is true. Both boxes share keywordWatcher,
     * and handleSearchResponse reads whichever box the mode selects.
     */
    private EditText simulateSearchEdit;
    /** 搜索结果列表 */
    private ListView searchResultList;

    /**
     * Draws hotSearchList into hotSearchGrid, the grid declared below it.
     */
    private HotSearchAdapter hotSearchAdapter;
    private MultiGridView hotSearchGrid;

    private RelativeLayout noResultLayout;    //无匹配结果布局
    private TextView noMatchText;
    /**
     * Shown only in simulate mode by initData, together with searchHintLayout.
     */
    private RelativeLayout simulateHintLayout;
    private RelativeLayout searchHintLayout;
    private LinearLayout historyPanel;     //首次进入时显示布局
    private RelativeLayout firstTabButton;  //自选
    private RelativeLayout secondTabButton;  //大盘
    private RelativeLayout thirdTabButton;  //新股
    private LinearLayout progressLayout;    // 查询进度
    private LinearLayout hotSearchContainer;   // 热搜榜容器
    private LinearLayout firstTabContainer;
    private LinearLayout secondTabContainer;
    private LinearLayout thirdTabContainer;
    private TextView hotSearchTitle;   // 热搜榜标题
    /**
     * Its visibility doubles as a flag: isClearHistoryItem treats the last result row as the
     * clear-history entry only while this layout is VISIBLE.
     */
    private RelativeLayout clearHistoryLayout;   //清空搜索历史布局
    /** 清空历史关键字按钮布局 */
    private RelativeLayout clearHistoryButtonLayout;
    /**
     * Finishes the activity when clicked, through buttonClickListener.
     */
    TextView cancelButton;
    private ObservableScrollView scrollContainer;

    /** 当前搜索关键字 */
    public String currentKeyword = "";
    /** 搜索结果 */
    private List<SearchResponse.SearchData> searchResults = new ArrayList<>();
    /**
     * Loaded from SearchHistoryManager in onCreate, extended on row taps and written back in
     * onDestroy.
     */
    private List<SearchResponse.SearchData> historyList = new ArrayList<>();
    /**
     * Filled first from the hot-stocks cache in initData, then replaced by the reply to request
     * 311.
     */
    private List<SearchResponse.SearchData> hotSearchList = new ArrayList<>();
    /**
     * Cached tab lists. An empty list means "not fetched yet", so the matching tab click sends its
     * request again.
     */
    private List<StockDataContext> firstTabStocks = new ArrayList<>();
    private List<StockDataContext> thirdTabStocks = new ArrayList<>();
    private List<TradeChanceStock> tradeChanceStocks = new ArrayList<>();
    private LayoutInflater layoutInflater;

    //是否为A股模拟交易模式
    private Boolean simulateMode = false;

    /**
     * Written into simulateSearchEdit by initData. The setText fires keywordWatcher, which starts
     * a search for that code.
     */
    private String presetStockCode;
    /**
     * In simulate mode, message 1 shows the progress layout only when this is 0.
     */
    private int buySellType = 0;

    /**
     * -1 is a plain search. SEARCH_TYPE_PRICE_NOTICE and SEARCH_TYPE_STOCK_PICK_IN change the
     * query, hide history and change what a row tap does.
     */
    private int searchType = -1;

    /**
     * Paired by index with tabIconSelecteds and handed to TabHighlighter. highlightTab(0) marks
     * the index tab, 1 the stk tab and 2 the xingu tab, in this array's order.
     */
    private int[] tabIcons = new int[]{R.id.index_text, R.id.stk_text,
            R.id.xingu_text};
    private int[] tabIconSelecteds = new int[]{R.id.index_line, R.id.stk_line,
            R.id.xingu_line};
    private StockTypeService stockTypeService;
    /**
     * Star icon and its click target from the last star tap. Kept so an add result arriving later
     * can grey out the right row.
     */
    private ImageView pendingOptionalIcon;
    private View pendingOptionalView;
    private OptionalPresenter searchPresenter;

    /**
     * Resolves the type service and builds the presenter with this activity as its OptionalView,
     * so presenter results land in showErrorView and updateUserOptional.
     */
    public LocalSearchActivity() {
        stockTypeService = ServiceLocator.get(StockTypeService.class);
        searchPresenter = new OptionalUpdatePresenter(this);
    }

    ////////////////////////////////////////////接口与继承类////////////////////////////////////////////////////////
    @Override
    public void getInitBundle() {
        // Also called from onNewIntent after setIntent, so it reads whichever intent is current.
        Intent intent = getIntent();
        // With no intent at all, every field keeps its current value, including simulateMode.
        if (intent == null) {
            return;
        } else {
            Bundle bun = intent.getExtras();
            // Without extras only simulateMode is reset. searchType, presetStockCode and
            // buySellType keep their previous values.
            if (bun == null) {
                simulateMode = false;
                return;
            }
            simulateMode = bun.getBoolean("boo");
            // initRequest is not declared in this class, so it is the inherited field. The type,
            // preset code and buy/sell type are copied out of it only when it is present.
            initRequest = (ActivityRequestContext) bun.getSerializable("initRequest");

            if (initRequest != null) {
                searchType = initRequest.getType();
                presetStockCode = initRequest.getStockCode();
                buySellType = initRequest.getBuySellType();
            }
        }
    }


    @SuppressLint("HandlerLeak")
    Handler uiHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    // Switches from the history panel to the result list. If the active box is now
                    // empty, the history rows are put back into searchResults.
                    case 0:
                        clearHistoryLayout.setVisibility(View.GONE);
                        historyPanel.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.GONE);
                        searchResultList.setVisibility(View.VISIBLE);
                        if (simulateMode) {
                            if (simulateSearchEdit.getText().length() <= 0) {
                                showSearchResults(historyList);
                            }
                        } else {
                            if (searchEdit.getText().length() <= 0) {
                                showSearchResults(historyList);
                            }
                        }
                        break;
                    // Sent for an empty keyword. Simulate mode clears the results and shows
                    // progress only for buySellType 0. Normal mode refills the list with history.
                    case 1:
                        if (simulateMode) {
                            if (buySellType == 0) {
                                progressLayout.setVisibility(View.VISIBLE);
                            } else {
                                progressLayout.setVisibility(View.GONE);
                            }
                            searchResults.clear();
                        } else {
                            showSearchResults(historyList);
                        }

                        break;
                    default:
                        break;
                }
                // Runs for every message, so the list redraws whichever branch ran.
                searchResultAdapter.notifyDataSetChanged();
                searchResultList.postInvalidate();
                // Example: currentKeyword "abc" with 0 results shows "无匹配内容" and hides the list.
                // An empty keyword always keeps the list visible.
                if (msg.what == 1 || msg.what == 0) {
                    if (!"".equals(currentKeyword) && searchResults.size() < 1) {
                        noResultLayout.setVisibility(View.VISIBLE);
                        searchResultList.setVisibility(View.GONE);
                    } else {
                        noResultLayout.setVisibility(View.GONE);
                        searchResultList.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Passed on to Handler's own handling after the UI update, even when the update threw.
            super.handleMessage(msg);
        }
    };

    //适配器
    private class SearchResultAdapter extends BaseAdapter {
        private LayoutInflater inflater;

        public SearchResultAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // A null or empty list reports zero rows.
            if (StockCommonUtils.isListEmpty(searchResults)) {
                return 0;
            } else {
                return searchResults.size();
            }
        }

        /**
         * Rows are never fetched through the adapter. The click listener reads searchResults by
         * position instead.
         */
        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Recycles rows through SearchResultViewHolder in the view tag, so every branch below must
         * reset each view it may have changed on an earlier bind.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            SearchResultViewHolder holder;
            if (convertView == null) {
                holder = new SearchResultViewHolder();
                convertView = inflater.inflate(R.layout.product_search_result_item, null);
                holder.tagLayout = (LinearLayout) convertView.findViewById(R.id.tag_layout);
                holder.nameText = (TextView) convertView.findViewById(R.id.stock_name);
                holder.hintText = (TextView) convertView.findViewById(R.id.clear_hint_text);
                holder.starIcon = (ImageView) convertView.findViewById(R.id.product_star_icon);
                holder.addLayout = (RelativeLayout) convertView.findViewById(R.id.product_optional_add_layout);
                holder.marketText = (TextView) convertView.findViewById(R.id.stock_market_text);
                holder.codeText = (TextView) convertView.findViewById(R.id.stock_code);
                holder.divider = convertView.findViewById(R.id.item_divider);
                convertView.setTag(holder);
            } else {
                holder = (SearchResultViewHolder) convertView.getTag();
            }
            try {
                String market = "";
                SearchResponse.SearchData data = searchResults.get(position);
                // The blank sentinel appended by showSearchResults is drawn as the fixed "clear
                // history" text, with no name and no divider.
                if (isClearHistoryItem(position)) {
                    holder.nameText.setVisibility(View.GONE);
                    holder.marketText.setVisibility(View.GONE);
                    holder.hintText.setVisibility(View.VISIBLE);
                    holder.hintText.setText("清除历史搜索记录");
                    holder.divider.setVisibility(View.GONE);
                } else {
                    holder.nameText.setVisibility(View.VISIBLE);
                    holder.hintText.setVisibility(View.GONE);
                    String stockName = data.getStockname();
                    holder.nameText.setText(stockName);
                }
                // For futures the tag layout shows only when both contract code and name are
                // non-empty and not the literal text "null". Other rows test stock code and name
                // the same way.
                if (1 == data.getIsFutures()) {
                    if (!"null".equals(data.getContractcode()) && !StockCommonUtils.isEmpty(data.getContractcode()) && !"null".equals(data.getContractname()) && !StockCommonUtils.isEmpty(data.getContractname())) {
                        holder.tagLayout.setVisibility(View.VISIBLE);
                    } else {
                        holder.tagLayout.setVisibility(View.GONE);
                    }
                } else {
                    if (!"null".equals(data.getStockcode()) && !StockCommonUtils.isEmpty(data.getStockcode()) && !"null".equals(data.getStockname()) && !StockCommonUtils.isEmpty(data.getStockname())) {
                        holder.tagLayout.setVisibility(View.VISIBLE);
                    } else {
                        holder.tagLayout.setVisibility(View.GONE);
                    }
                }
                holder.codeText.setText(data.getStockcode());
                // Chooses the code that identifies the row in the optional list: productType 3
                // uses stockcode, futures use contractcode, all other rows use innercode.
                String optionalCode;
                if (data.getProductType() == 3) {
                    optionalCode = data.getStockcode();
                } else if (data.getIsFutures() == 1) {
                    optionalCode = data.getContractcode();
                } else {
                    optionalCode = data.getInnercode();
                }
                // A row that is already optional gets the greyed star and a disabled button, so it
                // cannot be added twice from here.
                if (OptionalStockManager.isOptional(optionalCode)) {
                    holder.starIcon.setBackgroundResource(R.drawable.product_optional_unable_hover);
                    holder.addLayout.setEnabled(false);
                } else {
                    holder.starIcon.setBackgroundResource(R.drawable.product_optional_enable_normal);
                    holder.addLayout.setEnabled(true);
                }
                // Tag chain read by buttonClickListener's default branch: the button's tag is the
                // star icon, and the icon's tag is the row's SearchData.
                holder.starIcon.setTag(data);
                holder.addLayout.setTag(holder.starIcon);
                // The shared listener treats any view id not named in its switch as a star tap,
                // and that includes this layout.
                holder.addLayout.setOnClickListener(LocalSearchActivity.this.buttonClickListener);
                // The star is hidden in simulate mode, for any positive searchType other than 3,
                // and on the clear-history row. Example: searchType -1 shows it, searchType 1
                // hides it.
                if (simulateMode || (!simulateMode && searchType > 0 && searchType != 3)
                        || isClearHistoryItem(position)) {
                    holder.starIcon.setVisibility(View.GONE);
                    holder.addLayout.setVisibility(View.GONE);
                } else {
                    holder.starIcon.setVisibility(View.VISIBLE);
                    holder.addLayout.setVisibility(View.VISIBLE);
                }
                // Futures get a fixed "FU" tag on the trade colour. productType 3 is tagged by
                // StockTypeService, and all other rows by StockQuoteFormatter.
                market = data.getMarket();
                if (data.getIsFutures() == 1) {
                    holder.marketText.setVisibility(View.VISIBLE);
                    holder.marketText.setText("FU");
                    holder.marketText.setBackgroundColor(getResColor(R.color.jiaoyi));
                } else if (data.getProductType() == 3) {
                    holder.marketText.setVisibility(View.VISIBLE);
                    stockTypeService.bindMarketTag(market, holder.marketText, false);
                } else {
                    StockQuoteFormatter.setMarketTag(market, holder.marketText);
                }
            } catch (Exception e) {
            }
            return convertView;
        }
    }

    /**
     * Views of one search result row, cached in the row's tag by getView.
     */
    public final class SearchResultViewHolder {
        //编码字符串
        TextView codeText;
        //证券名称
        TextView nameText;
        /** 提示文本 */
        TextView hintText;
        //市场
        TextView marketText;
        //自选标记（已添加/未添加）
        ImageView starIcon;
        /**
         * Click target for adding to the optional list. Its tag holds starIcon.
         */
        RelativeLayout addLayout;
        /** 分隔线 */
        View divider;
        /**
         * Shown only when the row has both a code and a name, as decided in getView.
         */
        LinearLayout tagLayout;
    }

    /** 滚动监听 */
    AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            StockCommonUtils.hideKeyboard(LocalSearchActivity.this, searchEdit);
            StockCommonUtils.hideKeyboard(LocalSearchActivity.this, simulateSearchEdit);
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        }
    };

    /**
     * 标签页股票列表点击事件
     */
    View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.sale_tag_layout:
                    TradeChanceStock stkData = (TradeChanceStock) v.getTag();
                    break;
                case 24:
                    StockDataContext data = (StockDataContext) v.getTag();
                    break;
            }
        }
    };

    /**
     * 初始化数据
     */
    private void initData() {

        searchEdit.setHint("搜索股票代码/全拼/首字母");
        // Seeds the hot list from cache so the grid can show before request 311 replies. A parse
        // failure leaves the list as it was.
        if (!TextUtils.isEmpty(CacheUtils.getHotStocksCache())) {
            try {
                hotSearchList = JSON.parseArray(CacheUtils.getHotStocksCache(), SearchResponse.SearchData.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Simulate mode hides history and shows the progress layout until a search is running.
        // With a preset code, the setText below starts that search and hides progress at once.
        if (simulateMode) {
            historyPanel.setVisibility(View.GONE);
            simulateHintLayout.setVisibility(View.VISIBLE);
            searchHintLayout.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.VISIBLE);
            searchResultList.setVisibility(View.GONE);
            titleNameView.setText("A股模拟交易");
            if (!StockCommonUtils.isEmpty(presetStockCode)) {
                simulateSearchEdit.setText(presetStockCode);
                // Puts the cursor after the preset text.
                simulateSearchEdit.setSelection(simulateSearchEdit.getText().length());
                progressLayout.setVisibility(View.GONE);
            }
        } else {
            // Requests the hot-search list, id 311, only for a plain search. Its reply goes to
            // handleHotSearchResponse.
            if (searchType != SEARCH_TYPE_PRICE_NOTICE && searchType != SEARCH_TYPE_STOCK_PICK_IN) {
                ScreenRouter.requestKeyValuesEmpty(311);
            }

            // Fills the list with history before the panels are made visible.
            showSearchResults(historyList);

            historyPanel.setVisibility(View.VISIBLE);
            simulateHintLayout.setVisibility(View.GONE);
            searchHintLayout.setVisibility(View.GONE);
            progressLayout.setVisibility(View.GONE);
            searchResultList.setVisibility(View.VISIBLE);
        }
    }

    /**初始化View*/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The view lookups below assume the content view exists once super.onCreate returns.
        super.onCreate(savedInstanceState);

        historyPanel = (LinearLayout) findViewById(R.id.history_panel);
        simulateHintLayout = (RelativeLayout) findViewById(R.id.simulate_hint_layout);
        searchHintLayout = (RelativeLayout) findViewById(R.id.search_hint_layout);

        // 关闭按钮
        cancelButton = (TextView) findViewById(R.id.cancel_button);
        cancelButton.setOnClickListener(buttonClickListener);

        // 搜索编辑框
        searchEdit = (EditText) findViewById(R.id.search_edit);
        searchEdit.addTextChangedListener(keywordWatcher);
        searchEdit.setOnClickListener(buttonClickListener);
        // Shows the keyboard on searchEdit 500 ms after creation. It always targets searchEdit,
        // even in simulate mode.
        searchEdit.postDelayed(() -> {
            showSearchKeyboard();
        }, 500);

        simulateSearchEdit = (EditText) findViewById(R.id.simulate_search_edit);
        simulateSearchEdit.addTextChangedListener(keywordWatcher);
        simulateSearchEdit.setOnClickListener(buttonClickListener);

        // 搜索结果列表
        searchResultList = (ListView) findViewById(R.id.search_result_list);
        searchResultList.setDivider(null);
        searchResultList.setDividerHeight(0);
        layoutInflater = LayoutInflater.from(LocalSearchActivity.this);
        View view = layoutInflater.inflate(R.layout.list_head_view, null);
        // The header takes list position 0, so the item click listener subtracts one: position 1
        // maps to searchResults[0].
        searchResultList.addHeaderView(view);
        searchResultAdapter = new SearchResultAdapter(this);
        searchResultList.setAdapter(searchResultAdapter);
        searchResultList.setOnItemClickListener(resultItemClickListener);
        searchResultList.setOnScrollListener(scrollListener);

        progressLayout = (LinearLayout) findViewById(R.id.progress_layout);
        // These field names do not match their ids. firstTabButton is the stk view,
        // secondTabButton the index view and thirdTabButton the xingu view.
        firstTabButton = (RelativeLayout) findViewById(R.id.stk);//自选
        secondTabButton = (RelativeLayout) findViewById(R.id.index);//大盘
        thirdTabButton = (RelativeLayout) findViewById(R.id.xingu);//新股
        firstTabButton.setOnClickListener(buttonClickListener);
        secondTabButton.setOnClickListener(buttonClickListener);
        thirdTabButton.setOnClickListener(buttonClickListener);
        clearHistoryButtonLayout = (RelativeLayout) findViewById(R.id.clear_button_layout);
        hotSearchGrid = (MultiGridView) findViewById(R.id.hot_search_grid);
        hotSearchAdapter = new HotSearchAdapter();
        hotSearchGrid.setAdapter(hotSearchAdapter);
        hotSearchContainer = (LinearLayout) findViewById(R.id.hot_search_container);
        clearHistoryLayout = (RelativeLayout) findViewById(R.id.clear_search_hisgtory_layout);
        hotSearchTitle = (TextView) findViewById(R.id.hot_search_title);
        // Kept hidden until showSearchResults or the hot-search reply decides otherwise.
        hotSearchContainer.setVisibility(View.GONE);
        noResultLayout = (RelativeLayout) findViewById(R.id.hint_layout);
        noMatchText = (TextView) findViewById(R.id.hint_text);
        noMatchText.setText("无匹配内容");
        // History must be loaded before requestBeforeTradingStatus, which builds its query from
        // it.
        historyList = SearchHistoryManager.loadHistory(this);
        requestBeforeTradingStatus();
        firstTabContainer = (LinearLayout) findViewById(R.id.first_tab_container);
        secondTabContainer = (LinearLayout) findViewById(R.id.second_tab_container);
        thirdTabContainer = (LinearLayout) findViewById(R.id.third_tab_container);

        scrollContainer = (ObservableScrollView) findViewById(R.id.scroll_container);

        // Scrolling the tab area hides the keyboard through the window token of the scroll view.
        scrollContainer.setScrollViewListener(new OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldX, int oldY) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(scrollView.getWindowToken(), 0);
            }

        });
        // Registers the tab views, highlights tab 0 (the index tab) and only then calls initData,
        // which needs every view found above.
        TabHighlighter.setTabViews(this, tabIcons, tabIconSelecteds);
        TabHighlighter.highlightTab(0, R.color.navbar_color_bg_1);
        initData();
    }

    /**
     * 请求交易时段查询
     */
    private void requestBeforeTradingStatus() {
        // With no history there is nothing to ask about, so no request is sent.
        if (StockCommonUtils.isListEmpty(historyList)) {
            return;
        } else {
            // marketCodes is a field reused on each call, so it is cleared first to avoid sending
            // stale codes.
            marketCodes.clear();
            for (SearchResponse.SearchData item : historyList) {
                // Only entries whose market maps to a non-empty prefix are sent. Each code is that
                // prefix directly followed by the stock code.
                if (!StockCommonUtils.isEmpty(MarketPrefixUtil.getMarketPrefix(item.getMarket()))) {
                    marketCodes.add(String.format("%s%s", MarketPrefixUtil.getMarketPrefix(item.getMarket()), item.getStockcode()));
                }
            }

            // Most callbacks just forward to DayTradeViewDispatcher. The real work is in
            // showMessage, which receives the reply body.
            ScreenRouter.requestDealQuery(marketCodes, new DayTradeView() {

                @Override
                public void showLoading() {
                    DayTradeViewDispatcher.dispatchShowLoading(this);
                }

                @Override
                public void hideLoading() {
                    DayTradeViewDispatcher.dispatchHideLoading(this);
                }

                @Override
                public void showToast(String message) {

                }

                @Override
                public void showConfirmDialog(String title, String content, boolean cancelable) {
                    DayTradeViewDispatcher.dispatchShowConfirmDialog(this, title, content, cancelable);
                }

                @Override
                public void showResult(boolean success, String message, String publicseq, String bizseq) {
                    DayTradeViewDispatcher.dispatchShowResult(this, success, message, publicseq, bizseq);
                }

                @Override
                public void showData(Object data) {
                    DayTradeViewDispatcher.dispatchShowData(this, data);
                }

                // Copies the before-trading status onto every row in searchResults and historyList
                // whose innercode equals the reply's inner code as a string. Example: inner code
                // 1001 updates every row with innercode "1001".
                @Override
                public void showMessage(String content) {
                    try {
                        StockExtensionTJZData stockExtensionTJZData = CommonDataParser.fromJson2(content, StockExtensionTJZData.class);
                        if (stockExtensionTJZData != null && stockExtensionTJZData.getData() != null) {
                            for (int i = 0; i < stockExtensionTJZData.getData().size(); i++) {
                                StockExtensionTJZData.DataBean dataBean = stockExtensionTJZData.getData().get(i);
                                for (int j = 0; j < searchResults.size(); j++) {
                                    if (!StockCommonUtils.isEmpty(searchResults.get(j).getInnercode())) {
                                        if (searchResults.get(j).getInnercode().equals(String.valueOf(dataBean.getInnerCode()))) {
                                            searchResults.get(j).setBeforetradingstatus(String.valueOf(dataBean.getBeforeTradingStatus()));
                                        }
                                    }
                                }
                                for (int j = 0; j < historyList.size(); j++) {
                                    if (!StockCommonUtils.isEmpty(historyList.get(j).getInnercode())) {
                                        if (historyList.get(j).getInnercode().equals(String.valueOf(dataBean.getInnerCode()))) {
                                            historyList.get(j).setBeforetradingstatus(String.valueOf(dataBean.getBeforeTradingStatus()));
                                        }
                                    }
                                }
                            }
                            // Guards against a reply arriving before or after the list views
                            // exist.
                            if (searchResultAdapter != null && searchResultList != null) {
                                searchResultAdapter.notifyDataSetChanged();
                                searchResultList.postInvalidate();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void showError(Throwable error) {
                    DayTradeViewDispatcher.dispatchShowError(this, error);
                }

                @Override
                public void setRefreshing(boolean refreshing) {
                    DayTradeViewDispatcher.dispatchSetRefreshing(this, refreshing);
                }
            });

        }
    }

    /**
     * Reused by requestBeforeTradingStatus, which clears it on every call.
     */
    private List<String> marketCodes = new ArrayList<>();

    /**To destroy*/
    @Override
    protected void onDestroy() {
        // The history saved here includes rows added by taps and is empty if onDialogClick ran.
        super.onDestroy();
        // 保存历史搜索记录
        SearchHistoryManager.saveHistory(this, historyList);

    }

    @Override
    public void onDialogClick() {
        // Empties both the visible rows and the stored history. Because historyList is saved in
        // onDestroy, the clear lasts past this screen.
        searchResults.clear();
        historyList.clear();
        searchResultAdapter.notifyDataSetChanged();
        clearHistoryLayout.setVisibility(View.GONE);
        searchResultList.postInvalidate();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        // After the intent is swapped, getInitBundle and initData re-read the extras and reset the
        // panels. Any field the new extras do not set keeps its old value.
        super.onNewIntent(intent);
        //getInitBundle中getIntent()需要修改
        setIntent(intent);
        getInitBundle();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers the tab views again on every resume.
        TabHighlighter.setTabViews(this, tabIcons, tabIconSelecteds);

    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.local_search_activity);
    }

    ////////////////////////////////////////////搜索相关////////////////////////////////////////////////////////

    //按钮点击事件
    private View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                switch (v.getId()) {
                    case R.id.search_edit:              //搜索框
                        // Only records the "hq.sousuo" key through MarketKeyUtil. No search is
                        // started here.
                        MarketKeyUtil.clearStoredValue(LocalSearchActivity.this, "hq.sousuo");
                        break;
                    case R.id.stk:                //自选
                        TabHighlighter.highlightTab(1, R.color.navbar_color_bg_1);
                        firstTabContainer.setVisibility(View.VISIBLE);
                        secondTabContainer.setVisibility(View.GONE);
                        thirdTabContainer.setVisibility(View.GONE);
                        // The tab list is fetched only while firstTabStocks is empty. A reply that
                        // parses to an empty list leads to a new request on the next tap.
                        if (firstTabStocks.size() <= 0) {
                            requestTabOneStocks();
                        }
                        break;
                    case R.id.index:                    //大盘
                        TabHighlighter.highlightTab(0, R.color.navbar_color_bg_1);
                        firstTabContainer.setVisibility(View.GONE);
                        secondTabContainer.setVisibility(View.VISIBLE);
                        thirdTabContainer.setVisibility(View.GONE);
                        break;
                    case R.id.xingu:                    //新股
                        TabHighlighter.highlightTab(2, R.color.navbar_color_bg_1);
                        firstTabContainer.setVisibility(View.GONE);
                        secondTabContainer.setVisibility(View.GONE);
                        thirdTabContainer.setVisibility(View.VISIBLE);
                        if (thirdTabStocks.size() <= 0) {
                            requestTabThreeStocks();
                        }
                        break;
                    // The clear-history button and cancel both record the cancel key and close the
                    // screen.
                    case R.id.clear_button_layout:
                    case R.id.cancel_button://取消按钮
                        MarketKeyUtil.clearStoredValue(LocalSearchActivity.this, "hq.sousuo.cancel");
                        finish();
                        break;
                    // Any other id is taken to be a star button. It follows the tag chain set in
                    // getView and keeps the icon and view so the result can update them later.
                    default:                //添加自选
                        pendingOptionalView = v;
                        pendingOptionalIcon = (ImageView) v.getTag();
                        SearchResponse.SearchData stock = (SearchResponse.SearchData) pendingOptionalIcon.getTag();
                        // Exactly one code is filled in per call: the contract code for futures,
                        // the stock code for productType 3, otherwise the inner code.
                        if (stock.getIsFutures() == 1) {
                            searchPresenter.submitUpdate("", stock.getContractcode(), "", 0);
                        } else if (stock.getProductType() == 3) {
                            searchPresenter.submitUpdate("", "", stock.getStockcode(), 0);
                        } else {
                            searchPresenter.submitUpdate(stock.getInnercode(), "", "", 0);
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    /** 搜索输入监听 */
    private TextWatcher keywordWatcher = new TextWatcher() {

        @Override
        public void afterTextChanged(Editable edit) {
            // Trimmed, so "  600  " searches "600", and a box holding only spaces counts as empty.
            final String keyword = edit.toString().trim();
            currentKeyword = keyword;
            new Thread(new Runnable() {

                @Override
                public void run() {
                    // currentKeyword is set on the UI thread before this thread starts.
                    if (!"".equals(keyword)) {
                        requestSearch(keyword);
                    } else {
                        Message msg = new Message();
                        msg.what = 1;
                        uiHandler.sendMessage(msg);
                    }
                }
            }).start();

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }
    };
    /** 搜索结果列表点击事件 */
    AdapterView.OnItemClickListener resultItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, final int position,
                                long id) {
            // Position 0 is the header view, so positions are shifted by one when indexing
            // searchResults.
            if (searchResults.size() <= 0) {
                return;
            }
            if (position < 1) {//header view
                return;
            }
            SearchResponse.SearchData data = searchResults.get(position - 1);
            String mInnercode;
            String mStockcode;
            String mShowstockname;
            String mMarket;
            try{
                //个股统计
                MarketKeyUtil.clearStoredValue(LocalSearchActivity.this, "hq.sousuo.lishisousuo." + (position + 1));
                mInnercode = data.getInnercode();
                mStockcode = data.getStockcode();
                mShowstockname = data.getStockname();
                mMarket = data.getMarket();
            }catch (Exception e){
                searchResults.clear();
                historyList.clear();
                searchResultAdapter.notifyDataSetChanged();
                clearHistoryLayout.setVisibility(View.GONE);
                return;
            }
            if (!simulateMode) {
                if (!simulateMode && searchType == SEARCH_TYPE_PRICE_NOTICE) {
                    // Opens AlertStockActivity for the chosen stock, with request type -1.
                    ActivityRequestContext iRequest = ActivityRequestFactory.createStockRequest(-1, mInnercode, mStockcode, mShowstockname, mMarket);
                    moveNextActivity(AlertStockActivity.class, iRequest);
                } else if (!simulateMode && searchType == SEARCH_TYPE_STOCK_PICK_IN) {
                    // Returns "name(code)" both in the static placeholderText and in the
                    // "stockText" result extra. Example: name A, code 600000 gives "A(600000)".
                    StockMarketUtil.placeholderText = mShowstockname + "(" + mStockcode + ")";
                    Intent intent = new Intent();
                    intent.putExtra("stockText", mShowstockname + "(" + mStockcode + ")");
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // The blank clear-history sentinel has no innercode, so tapping it asks for
                    // confirmation instead of opening anything.
                    if (StockCommonUtils.isEmpty(data.getInnercode())) {
                        DialogTool.showTitledMessageDialog("清除历史搜索记录?", true, "");//清除历史搜索记录提示
                        return;
                    }
                    // Added to history before leaving, so it is saved by onDestroy.
                    SearchHistoryManager.addToHistory(data, historyList);
                    // Futures go to the watchlist. productType 3 opens detail directly. Other
                    // stocks also queue detail request 216 before opening.
                    if (data.getIsFutures() == 1) { // 期货
                        StockMarketUtil.addSearchResultToWatchlist(data);
                    } else {
                        if (data.getProductType() == 3) {
                            StockMarketUtil.openStockDetailFromSearch(data);
                        } else {
                            ScreenRouter.addDetailRequest(216,
                                    mInnercode, mStockcode, mShowstockname, mMarket);

                            StockMarketUtil.openStockDetailFromSearch(data);
                        }
                    }

                    finish();
                }
            }

        }
    };

    /**
     * Example: three history rows plus the sentinel give searchResults size 4, so only position 3
     * is the clear row, and only while clearHistoryLayout is visible.
     */
    private boolean isClearHistoryItem(int position) {
        try {
            if (clearHistoryLayout.getVisibility() == View.VISIBLE && position == searchResults.size() - 1) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /** 弹出键盘 */
    private void showSearchKeyboard() {

        searchEdit.requestFocus();
        KeyboardHelper.showKeyboard(this, searchEdit);
    }

    private void requestTabOneStocks() {
        // Queues request 276 for the first tab with stock mark "1,2". Its reply is handled by
        // handleTabOneStocks.
        ActivityRequestContext iRequest = new ActivityRequestContext();
        iRequest.setRequestID(276);
        iRequest.setStockMark("1,2");
        addRequestToRequestCache(iRequest);
    }

    private void requestTabThreeStocks() {
        // Queues request 277 for the third tab with the codes joined by joinCodeList(1). Its reply
        // is handled by handleTabThreeStocks.
        ActivityRequestContext iRequest = new ActivityRequestContext();
        iRequest.setRequestID(277);
        iRequest.setStockMark("1,2");
        iRequest.setInnerCode(OptionalStockManager.joinCodeList(1));
        addRequestToRequestCache(iRequest);
    }

    /**
     * Queues search request 214 with the keyword as "q". It is called from the watcher's worker
     * thread.
     */
    private void requestSearch(String keyWord) {
        ActivityRequestContext iRequest = new ActivityRequestContext();
        iRequest.setRequestID(214);
        List<KeyValueData> keyValuesList = new ArrayList<KeyValueData>();
        // "&" is escaped to %26 so it does not split the query parameters. The key checked in
        // handleSearchResponse is the trimmed edit text.
        if (keyWord.contains("&")) {
            keyWord = keyWord.replace("&", "%26");
        }
        keyValuesList.add(new KeyValueData("q", keyWord));
        // Simulate mode limits the search with market "1,2", and a price-notice search adds
        // "iswarn=1". A stock-pick search sends only "q".
        if (simulateMode) {
            keyValuesList.add(new KeyValueData("market", "1,2"));
        } else if (searchType == SEARCH_TYPE_PRICE_NOTICE) {
            keyValuesList.add(new KeyValueData("iswarn", "1"));
        }
        iRequest.setKeyValueDatas(keyValuesList);
        addRequestToRequestCache(iRequest);
    }

    @Override
    public void netChanged(boolean netBoo) {

    }

    @Override
    protected void refreshData() {

    }

    @Override
    public void showErrorView(int errorId) {
        // Error ids from the presenter are passed on to OptionalViewHelper.
        OptionalViewHelper.reportError(this, errorId);
    }

    @Override
    public void updateUserOptional(String innerCode, int optionalType, int addOrRemove) {
        // addOrRemove 0 adds and 1 removes. Any other value does nothing.
        if (addOrRemove == 0) {
            OptionalStockManager.addOptionalCode(innerCode);

            // Greys out the star from the last tap. If no star has been tapped yet, both are null
            // and are skipped.
            if (pendingOptionalIcon != null) {
                pendingOptionalIcon.setBackgroundResource(R.drawable.product_optional_unable_hover);
            }
            if (pendingOptionalView != null) {
                pendingOptionalView.setEnabled(false);
            }
            OptionalBean bean = new OptionalBean();
            bean.setInnerCode(innerCode);
            // optionalType 4 marks the bean as future 2, type 3 as future 1, and any other type
            // gets the HK concept plate's market detail.
            if (optionalType == 4) {
                bean.setIsFuture(2);
            } else if (optionalType == 3) {
                bean.setIsFuture(1);
            } else {
                bean.setMarket(StockTypeService.PlateType.HKConceptPlate.getMarketDetail());
            }
            GroupAddHelper.showAddTip(this, bean);
        } else if (addOrRemove == 1) {
            OptionalStockManager.removeOptionalCode(innerCode);
            ToastTool.showToast("已删除自选");
        }
    }


    @Override
    protected void updateViewData(int requestID, String content) {
        // The base class handles the reply first. Ids not listed here get no further handling.
        super.updateViewData(requestID, content);


        if (requestID == 30) {
            handleOptionalAdded(content);
        } else if (requestID == 276) {
            handleTabOneStocks(requestID, content);
        } else if (requestID == 277) {
            handleTabThreeStocks(requestID, content);
        } else if (requestID == 214) {
            handleSearchResponse(content);
        } else if (requestID == 311) {
            handleHotSearchResponse(content);
        }
    }

    /**
     * 添加自选结果回调
     * @param content
     */
    private void handleOptionalAdded(String content) {
        // A reply that cannot be parsed is ignored, and the star stays as it was.
        CommonData data = CommonDataParser.parseStatusInfo(content);
        if (data == null) {
            return;
        }
        if (data.isSuccessBoo()) {
            // On success the code is read from the remembered icon's tag and added to the local
            // optional list, then the row is greyed.
            OptionalStockManager.addOptionalFromTag(pendingOptionalIcon);

            if (pendingOptionalIcon != null) {
                pendingOptionalIcon.setBackgroundResource(R.drawable.product_optional_unable_hover);
            }
            if (pendingOptionalView != null) {
                pendingOptionalView.setEnabled(false);
            }
            ToastTool.showToast("已添加至自选");
        } else {
            // On failure the server's info text is shown, and the star stays enabled.
            ToastTool.showToast(data.getInfo());
        }
    }

    /**
     * 股票搜索回调
     * @param content
     */
    private void handleSearchResponse(String content) {
        // An unparseable reply is dropped, and the current rows stay on screen.
        SearchResponse response = FundResponseParser.parseSearch(content);
        if (response == null) {
            return;
        }

        // Drops stale replies. Example: the user typed "60" and then "600", so a reply whose key
        // is "60" no longer matches the box and is ignored.
        String key = (simulateMode ? simulateSearchEdit.getText().toString() : searchEdit.getText().toString()).trim();
        if (!key.equals(response.getSearchKey())) {
            return;
        }
        // The list is replaced, not copied, so the adapter reads the parsed list from now on. A
        // missing list becomes empty.
        searchResults = response.getSearchList() == null ? new ArrayList<SearchResponse.SearchData>() : response.getSearchList();
        // Same view switch as message 0. The history refill below only runs if the box has been
        // emptied since the request.
        clearHistoryLayout.setVisibility(View.GONE);
        historyPanel.setVisibility(View.GONE);
        progressLayout.setVisibility(View.GONE);
        searchResultList.setVisibility(View.VISIBLE);
        if (simulateMode) {
            if (simulateSearchEdit.getText().length() <= 0) {
                showSearchResults(historyList);
            }
        } else {
            if (searchEdit.getText().length() <= 0) {
                showSearchResults(historyList);
            }
        }
        searchResultAdapter.notifyDataSetChanged();
        searchResultList.postInvalidate();
        // Chooses between the no-match layout and the list, using the same rule as uiHandler.
        if (!"".equals(currentKeyword) && searchResults != null && searchResults.size() < 1) {
            noResultLayout.setVisibility(View.VISIBLE);
            searchResultList.setVisibility(View.GONE);
        } else {
            noResultLayout.setVisibility(View.GONE);
            searchResultList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 热搜股票列表的回调
     * @param content
     */
    private void handleHotSearchResponse(String content) {
        // An unparseable reply keeps the current hot list.
        HotSearchResponse response = HotSearchResolver.parseHotSearch(content);
        if (response == null) {
            return;
        }
        // A missing list becomes empty. Only a non-empty list is cached, so an empty reply leaves
        // the previous cache for the next launch.
        hotSearchList = response.getHotstocks() == null ? new ArrayList<SearchResponse.SearchData>() : response.getHotstocks();
        if (hotSearchList.size() > 0) {
            CacheUtils.setHotStocksCache(JSON.toJSONString(hotSearchList));
            hotSearchContainer.setVisibility(View.VISIBLE);
            hotSearchTitle.setVisibility(View.VISIBLE);
        } else {
            // An empty hot list hides only the title. The container keeps whatever visibility it
            // had.
            hotSearchTitle.setVisibility(View.GONE);
        }
        hotSearchAdapter.notifyDataSetChanged();
    }

    /**
     * 第一个标签页股票列表的回调
     * @param requestID
     * @param content
     */
    private void handleTabOneStocks(int requestID, String content) {
        // A null parse keeps the old list. If that list is still empty, the next tap on the tab
        // requests again.
        List<StockDataContext> dataList = StockJsonParser.parseStockList(requestID, content);
        if (dataList == null) {
            return;
        }
        firstTabStocks = dataList;
        // Builds the tab's rows inside firstTabContainer, wiring each one to itemClickListener.
        ListRowBuilder.fillListWithClick(this, firstTabContainer,
                R.layout.optional_recent_item, dataList,
                24, itemClickListener);
    }

    /**
     * 第三个标签页股票列表的回调
     * @param requestID
     * @param content
     */
    private void handleTabThreeStocks(int requestID, String content) {
        // Same flow as the first tab, writing to thirdTabStocks and thirdTabContainer.
        List<StockDataContext> dataList = StockJsonParser.parseStockList(requestID, content);
        if (dataList == null) {
            return;
        }
        thirdTabStocks = dataList;
        ListRowBuilder.fillListWithClick(this, thirdTabContainer,
                R.layout.optional_recent_item, dataList,
                24, itemClickListener);
    }

    /**
     * 显示搜索结果
     * @param hisGtory
     */
    public void showSearchResults(List<SearchResponse.SearchData> hisGtory) {
        // Price-notice and stock-pick searches never show history or hot stocks, so the rows are
        // cleared and both panels hidden.
        if (searchType == SEARCH_TYPE_PRICE_NOTICE || searchType == SEARCH_TYPE_STOCK_PICK_IN) {
            searchResults.clear();
            clearHistoryLayout.setVisibility(View.GONE);
            hotSearchContainer.setVisibility(View.GONE);
            searchResultList.postInvalidate();
            return;
        }
        // Copies history into searchResults and appends one blank SearchData as the clear-history
        // row. Example: 2 history items give 3 rows, and row 2 is the clear row.
        if (null != hisGtory && hisGtory.size() > 0) {
            searchResults.clear();
            searchResults.addAll(hisGtory);
            SearchResponse.SearchData clearHisItem = new SearchResponse.SearchData();
            searchResults.add(clearHisItem);//搜索结果最后一个为清空搜索历史记录
            clearHistoryLayout.setVisibility(View.VISIBLE);
            hotSearchContainer.setVisibility(View.VISIBLE);
        } else {
            // With no history there is no clear row. The hot panel shows only when hotSearchList
            // has entries.
            searchResults.clear();
            clearHistoryLayout.setVisibility(View.GONE);
            if (hotSearchList.size() <= 0) {
                hotSearchContainer.setVisibility(View.GONE);
            } else {
                hotSearchContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    // adapter
    class HotSearchAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return hotSearchList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        @Override
        public View getView(final int position, View convertView,
                            ViewGroup parent) {
            HotSearchViewHolder holder;
            if (convertView == null) {
                holder = new HotSearchViewHolder();
                convertView = layoutInflater.inflate(
                        R.layout.hot_search_item, null);
                holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.layout);
                holder.hotMarketText = (TextView) convertView.findViewById(R.id.hot_market_text);
                holder.hotNameText = (TextView) convertView.findViewById(R.id.hot_name_text);
                holder.hotCodeText = (TextView) convertView.findViewById(R.id.hot_code_text);
                convertView.setTag(holder);
            } else {
                holder = (HotSearchViewHolder) convertView.getTag();
            }

            // A new listener is set on every bind to capture this position. The guard below skips
            // a tap whose position is past the end because the list shrank.
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (position > hotSearchList.size() - 1) {
                        return;
                    }
                    SearchResponse.SearchData data = hotSearchList.get(position);
                    // Futures go to the watchlist. Other stocks open detail, queue request 216 and
                    // record the one-based position. Every path closes the screen.
                    if (data.getIsFutures() == 1) {
                        StockMarketUtil.addSearchResultToWatchlist(data);
                    } else {
                        StockMarketUtil.openStockDetailFromSearch(data);
                        ScreenRouter.addDetailRequest(216,
                                data.getInnercode(), data.getStockcode(), data.getStockname(), data.getMarket());
                        MarketKeyUtil.clearStoredValue(LocalSearchActivity.this, "hq.sousuo.hotshare." + (position + 1));
                    }
                    LocalSearchActivity.this.finish();
                }
            });

            String market = hotSearchList.get(position).getMarket();
            String codeStr;
            String nameStr;
            // Futures prefer the contract name and code, falling back to showstockname and
            // stockcode when those are empty. nonNullString wraps each result before it is set on
            // the view.
            if (hotSearchList.get(position).getIsFutures() == 1) {
                nameStr = StockUtils.nonNullString(TextUtils.isEmpty(hotSearchList.get(position).getContractname()) ? hotSearchList.get(position).getShowstockname() : hotSearchList.get(position).getContractname());
                codeStr = StockUtils.nonNullString(TextUtils.isEmpty(hotSearchList.get(position).getContractcode()) ? hotSearchList.get(position).getStockcode() : hotSearchList.get(position).getContractcode());
                holder.hotMarketText.setVisibility(View.VISIBLE);
                holder.hotMarketText.setText("FU");
                holder.hotMarketText.setBackgroundColor(StockUtils.getColorById(R.color.jiaoyi));
            } else {
                nameStr = StockUtils.nonNullString(hotSearchList.get(position).getShowstockname());
                codeStr = StockUtils.nonNullString(hotSearchList.get(position).getStockcode());
                StockMarketUtil.setMarketTagWithExchange(market, holder.hotMarketText, LocalSearchActivity.this);
            }

            holder.hotNameText.setText(nameStr);
            // The name size is fixed at 16sp on every bind.
            holder.hotNameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            holder.hotCodeText.setText(codeStr);
            return convertView;
        }

    }

    /**
     * Views of one hot-search cell, cached in the cell's tag by HotSearchAdapter.getView.
     */
    class HotSearchViewHolder {
        RelativeLayout itemLayout;
        TextView hotMarketText;
        TextView hotNameText;
        TextView hotCodeText;
    }


}
