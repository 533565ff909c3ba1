/*
 * Runs a stock search screen in two modes chosen by the "boo" extra: a simulated-trade mode built
 * around stockEdit with trade, my-stock and recent tabs, and a normal mode built around searchEdit
 * with browsing history and a hot-stock grid. Every text change starts a thread that either queues
 * request 214 or, for empty text, posts message 1 to handler. Server replies come back through
 * updateViewData by request id and refill the shared lists searchList, hotStocks, myStocks and
 * recentStocks, then toggle the layouts. searchList backs SearchAdapter and holds either matches
 * or a copy of the history plus one trailing placeholder row. requestType from the initial request
 * decides what tapping a row does: open AlertStockActivity, return a "name(code)" result, or
 * navigate and record history.
 */
package com.priroren.stock.activity.pager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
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

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.ActivityRequestFactory;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.data.entity.CommonData;
import com.priroren.stock.data.entity.HotSearchResponse;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.SearchResponse;
import com.priroren.stock.data.entity.SearchResponse.SearchData;
import com.priroren.stock.data.entity.TradeChanceStock;
import com.priroren.stock.data.manager.MarketTypeResolver;
import com.priroren.stock.data.manager.OptionalStockManager;
import com.priroren.stock.data.manager.SearchHistoryManager;
import com.priroren.stock.data.manager.StatisticsManager;
import com.priroren.stock.data.manager.StockNavigator;
import com.priroren.stock.data.manager.TabManager;
import com.priroren.stock.data.resolver.impl.HotSearchParser;
import com.priroren.stock.data.resolver.impl.JsonResolver;
import com.priroren.stock.data.resolver.impl.RegisterIdResolver;
import com.priroren.stock.data.resolver.impl.StockDataContext;
import com.priroren.stock.data.resolver.impl.StockListParser;
import com.priroren.stock.image.basic.ColorUtil;
import com.priroren.stock.tool.DialogTool;
import com.priroren.stock.tool.StockListRenderer;
import com.priroren.stock.tool.StringUtils;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.MultiGridView;
import com.priroren.stock.ui.component.ObservableScrollView;
import com.priroren.stock.ui.component.ScrollViewListener;

import java.util.ArrayList;
import java.util.List;

public class LocalSearchActivity extends SystemBasicSubActivity {
    /**
     * Trimmed text of the latest edit, written by the watcher before its search thread starts.
     * Handler and the 214 branch read it, and an empty keyword never shows the "no match" layout.
     */
    public String keyword = "";//当前搜索关键字

    private LayoutInflater layoutInflater;
    private SearchAdapter searchAdapter;
    private EditText stockEdit;// 模拟交易搜索页面输入股票代码
    private EditText searchEdit;// 搜索股票代码
    TextView cancelText;
    private ListView searchListView;
    private RelativeLayout emptyLayout;
    private LinearLayout searchTitle;// 导航按钮
    private LinearLayout tradeListLayout, recentListLayout, myStockListLayout, hotStockHeader;
    private RelativeLayout mainTitleLayout, searchContainer, historyLayout;
    private RelativeLayout myStockBtn, tradeBtn, recentBtn, searchCloseBtn;// 近期交易，最近选择，我要交易按钮
    private TextView hotTitle, emptyText;
    private LinearLayout tradeLayout;// 近期交易，最近选择布局
    private HotStockAdapter hotStockAdapter;
    private MultiGridView hotStockGrid;
    private ObservableScrollView scrollView;
    /**
     * clickedView and clickedImage are set by the fallback branch of buttonClickListener and read
     * when response 30 arrives, to mark that row. A second tap before the reply overwrites them.
     */
    private View clickedView;
    private String stockCode;
    /**
     * Only 0 makes tradeLayout reappear when the simulate-mode input is cleared (handler case 1).
     */
    private int buySellType = 0;
    private ImageView clickedImage;
    /**
     * The one backing list for SearchAdapter. The 214 branch replaces the whole object rather than
     * its contents, which works because the adapter reads this field on every call.
     */
    private List<SearchData> searchList = new ArrayList<>();// 匹配数据
    private List<SearchData> historyList = new ArrayList<>();// 历史浏览数据
    private List<SearchData> hotStocks = new ArrayList<>();// 热门数据
    private List<StockDataContext> myStocks = new ArrayList<>();// 我的自选股
    private List<StockDataContext> recentStocks = new ArrayList<>();// 最近交易
    private List<TradeChanceStock> tradeStocks = new ArrayList<>();// 参与打新的数据
    private Boolean simulateMode = false;// 是否是模拟交易搜索
    /**
     * Stays -1 when no initRequest arrives. Values 1 and 2 hide history and hot stocks and change
     * the tap action. Add buttons appear only for values of 0 or less, or 3, outside simulate
     * mode.
     */
    private int requestType = -1; // 请求类型
    /**
     * Index order matters: tradeBtn passes 0, myStockBtn 1 and recentBtn 2 to TabManager.a,
     * matching the positions of these ids in both arrays.
     */
    private int[] tabTextIds = new int[]{R.id.tradeText, R.id.myStockText, R.id.recentText};// tab按钮数组
    private int[] tabLineIds = new int[]{R.id.tradeLine, R.id.myStockLine, R.id.recentLine};

    @Override
    protected void setLayout() {
        setContentView(R.layout.search);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first because getInitBundle reads getIntent(). Without it the extras
        // of the old intent would be read again before updateLayout.
        setIntent(intent);
        getInitBundle();
        updateLayout();
    }

    @Override
    public void getInitBundle() {
        Intent intent = getIntent();
        // A null intent leaves simulateMode, requestType, stockCode and buySellType as they were.
        if (intent == null)
            return;
        Bundle param = intent.getExtras();
        // Missing extras reset only simulateMode. The three fields taken from initRequest keep
        // their earlier values, which matters when onNewIntent reuses the instance.
        if (param == null) {
            simulateMode = false;
            return;
        }
        // Bundle.getBoolean gives false when the "boo" key is absent, so normal mode is the
        // default.
        simulateMode = param.getBoolean("boo");
        // initRequest is not declared here, so it is inherited from SystemBasicSubActivity. When
        // it is null the derived fields stay unchanged.
        initRequest = (ActivityRequestContext) param.getSerializable("initRequest");
        if (initRequest != null) {
            requestType = initRequest.getType();// 获取类型
            stockCode = initRequest.getStockCode();// 获取股票代码
            buySellType = initRequest.getBuySellType();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchTitle = (LinearLayout) findViewById(R.id.search_title);
        mainTitleLayout = (RelativeLayout) findViewById(R.id.mainTitleLayout);
        searchContainer = (RelativeLayout) findViewById(R.id.search_container);
        cancelText = ((TextView) findViewById(R.id.cancelTxt));
        cancelText.setOnClickListener(buttonClickListener);
        searchEdit = (EditText) findViewById(R.id.searchTextView);
        // Both edits share one watcher, so typing in either runs the same search path.
        // requestSearch and the 214 branch use simulateMode to decide which edit counts.
        searchEdit.addTextChangedListener(searchTextWatcher);
        searchEdit.setOnClickListener(buttonClickListener);
        stockEdit = (EditText) findViewById(R.id.stockEdit);
        stockEdit.addTextChangedListener(searchTextWatcher);
        stockEdit.setOnClickListener(buttonClickListener);
        searchListView = ((ListView) findViewById(R.id.searchListView));
        searchListView.setDivider(null);
        searchListView.setDividerHeight(0);
        layoutInflater = LayoutInflater.from(this);
        View hotstockheader = layoutInflater.inflate(R.layout.hotstockheader, null);
        // The header takes list position 0. For that reason itemClickListener ignores position 0
        // and subtracts one from the others.
        searchListView.addHeaderView(hotstockheader);
        searchAdapter = new SearchAdapter(LocalSearchActivity.this);
        searchListView.setAdapter(searchAdapter);
        searchListView.setOnItemClickListener(itemClickListener);
        // 为listview添加滑动监听器
        searchListView.setOnScrollListener(scrollListener);

        // 添加近期交易，最近选择，我要交易切换
        tradeLayout = (LinearLayout) findViewById(R.id.tradeLayout);
        // 添加我要交易，最近选择，近期交易按钮
        myStockBtn = (RelativeLayout) findViewById(R.id.myStockBtn);
        tradeBtn = (RelativeLayout) findViewById(R.id.tradeBtn);
        recentBtn = (RelativeLayout) findViewById(R.id.recentBtn);
        myStockBtn.setOnClickListener(buttonClickListener);
        tradeBtn.setOnClickListener(buttonClickListener);
        recentBtn.setOnClickListener(buttonClickListener);
        // 取消搜索按钮
        searchCloseBtn = (RelativeLayout) findViewById(R.id.searchCloseBtn);
        searchCloseBtn.setOnClickListener(buttonClickListener);

        // add for hot stock list
        hotStockGrid = (MultiGridView) findViewById(R.id.hotstock_grid);
        hotStockAdapter = new HotStockAdapter();
        hotStockGrid.setAdapter(hotStockAdapter);
        hotStockHeader = (LinearLayout) findViewById(R.id.hotStockHeader);
        // 获取历史浏览数据
        historyLayout = (RelativeLayout) findViewById(R.id.histroySearchLayout);
        hotTitle = (TextView) findViewById(R.id.hot_title);
        hotStockHeader.setVisibility(View.GONE);
        emptyLayout = (RelativeLayout) findViewById(R.id.emptyDataLayout);
        emptyText = ((TextView) findViewById(R.id.emptytext));
        emptyText.setText("无匹配内容");
        // The list assigned here is the same object that onDestroy passes back through the
        // two-argument SearchHistoryManager.a. Entries added in itemClickListener and clears made
        // in onDialogClick therefore reach that call.
        historyList = SearchHistoryManager.a(this);
        // 我的自选股、近期交易、最近选择列表布局
        myStockListLayout = (LinearLayout) findViewById(R.id.myStockListLayout);
        tradeListLayout = (LinearLayout) findViewById(R.id.tradeListLayout);
        recentListLayout = (LinearLayout) findViewById(R.id.recentListLayout);

        // 获取滑动控件，监听滑动关闭键盘
        scrollView = (ObservableScrollView) findViewById(R.id.scroll_view);
        // Every scroll change hides the soft keyboard through InputMethodManager, using the scroll
        // view's window token.
        scrollView.setScrollViewListener(new ScrollViewListener() {

            @Override
            public void onScrollChanged(ObservableScrollView view, int x, int y, int oldx, int oldy) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        });

        // Index 0 is the tradeText/tradeLine pair, the same index tradeBtn passes.
        TabManager.a(this, tabTextIds, tabLineIds);
        TabManager.a(0, R.color.color_main_red);// 默认显示新股交易

        // Must run after every findViewById above, because updateLayout touches these views.
        // onNewIntent calls it again for an instance that is already created.
        updateLayout();
    }

    /**
     * Switches the visible widgets between simulate mode and normal search mode, using the fields
     * set by getInitBundle.
     */
    private void updateLayout() {
        searchEdit.setHint("搜索股票代码/全拼/首字母");
        if (simulateMode) {
            searchTitle.setVisibility(View.GONE);
            mainTitleLayout.setVisibility(View.VISIBLE);
            searchContainer.setVisibility(View.VISIBLE);
            tradeLayout.setVisibility(View.VISIBLE);
            searchListView.setVisibility(View.GONE);
            titleNameView.setText("A股模拟交易");
            // In simulate mode a stockCode from the initial request is copied into stockEdit.
            // setText fires the shared TextWatcher, which starts a search, and the tabs are
            // hidden.
            if (!StringUtils.a(stockCode)) {
                stockEdit.setText(stockCode);
                // Puts the cursor after the inserted code so further typing appends to it.
                stockEdit.setSelection(stockEdit.getText().length());
                tradeLayout.setVisibility(View.GONE);
            }
        } else {

            // Hot stocks are not requested for types 1 and 2. The 311 branch would otherwise make
            // hotStockHeader visible, while showSearchResults keeps it hidden for those types.
            if (requestType != 1 && requestType != 2) {
                // 无论何时进入搜索页面，都刷新热门数据
                StockNavigator.a(311);// 获取热门搜索数据
            }

            // For requestType 1 or 2 this clears the list instead of showing history.
            showSearchResults(historyList);
            searchTitle.setVisibility(View.VISIBLE);
            mainTitleLayout.setVisibility(View.GONE);
            searchContainer.setVisibility(View.GONE);
            tradeLayout.setVisibility(View.GONE);
            searchListView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 初始化
        TabManager.a(this, tabTextIds, tabLineIds);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hands over the list as it stands at destroy time, including entries added and clears
        // made during this session.
        SearchHistoryManager.a(this, historyList);
    }

    @Override
    protected void refreshData() {

    }

    /**
     * 添加自选股按钮监听 搜索点击监听
     */
    private View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Any exception during dispatch is printed and swallowed, so a failed tap leaves the
            // screen as it was.
            try {
                int id = view.getId();
                if (id == R.id.searchTextView) {
                    StatisticsManager.a(LocalSearchActivity.this, "hq.sousuo");
                } else if (id == R.id.myStockBtn) {
                    TabManager.a(1, R.color.color_main_red);
                    myStockListLayout.setVisibility(View.VISIBLE);
                    tradeListLayout.setVisibility(View.GONE);
                    recentListLayout.setVisibility(View.GONE);
                    // Requests only while the list is empty. Once response 276 fills it, switching
                    // tabs reuses those rows. A null parse keeps the list empty, so the next tap
                    // asks again.
                    if (myStocks.size() <= 0)
                        requestMyStocks();
                } else if (id == R.id.tradeBtn) {
                    TabManager.a(0, R.color.color_main_red);
                    myStockListLayout.setVisibility(View.GONE);
                    tradeListLayout.setVisibility(View.VISIBLE);
                    recentListLayout.setVisibility(View.GONE);
                } else if (id == R.id.stockEdit) {
                    // 模拟交易输入框点击，无需处理
                } else if (id == R.id.recentBtn) {
                    TabManager.a(2, R.color.color_main_red);
                    myStockListLayout.setVisibility(View.GONE);
                    tradeListLayout.setVisibility(View.GONE);
                    recentListLayout.setVisibility(View.VISIBLE);
                    if (recentStocks.size() <= 0)
                        requestRecentStocks();
                } else if (id == R.id.searchCloseBtn || id == R.id.cancelTxt) {
                    StatisticsManager.a(LocalSearchActivity.this, "hq.sousuo.cancel");
                    finish();
                } else {// 点击添加按钮
                    clickedView = view;
                    clickedImage = (ImageView) view.getTag();
                    OptionalStockManager.a(clickedImage, 0, view, LocalSearchActivity.this);
                }
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
    };

    /**
     * 搜索条件匹配监听
     */
    private TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // Trimming makes input of only spaces count as empty, which avoids a network query.
            final String text = s.toString().trim();
            keyword = text;
            //开启新线程对搜索关键字进行搜索
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (!"".equals(text)) {//只有text的值不为空时才进行网络查询
                        requestSearch(text);
                    } else {//text为空时，handle不关联，不进行网络交互
                        Message msg = new Message();
                        msg.what = 1;
                        handler.sendMessage(msg);
                    }
                }
            }).start();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };

    // Handle对象，用于不断更新界面
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            try {
                int what = msg.what;
                switch (what) {
                    // Case 0 repeats the layout steps of the 214 branch.
                    case 0://有匹配信息
                        historyLayout.setVisibility(View.GONE);
                        hotStockHeader.setVisibility(View.GONE);
                        tradeLayout.setVisibility(View.GONE);
                        searchListView.setVisibility(View.VISIBLE);
                        if (simulateMode) {
                            if (stockEdit.getText().length() <= 0) {
                                showSearchResults(historyList);
                            }
                        } else {
                            if (searchEdit.getText().length() <= 0) {
                                showSearchResults(historyList);
                            }
                        }
                        break;
                    case 1://无匹配信息
                        // When the simulate input is cleared, the tabs come back only for
                        // buySellType 0, and old matches are dropped. Normal mode goes back to the
                        // history list.
                        if (simulateMode) {
                            if (buySellType == 0) {//新股模拟交易
                                tradeLayout.setVisibility(View.VISIBLE);
                            } else {
                                tradeLayout.setVisibility(View.GONE);
                            }
                            // 清空数据
                            searchList.clear();
                        } else {
                            showSearchResults(historyList);
                        }
                        break;
                }
                // 将数据显示到ui线程
                searchAdapter.notifyDataSetChanged();
                searchListView.postInvalidate();
                if (what == 0 || what == 1) {
                    // Example: clearing the input sets keyword to "", so the empty layout stays
                    // hidden even with no rows. keyword "zzz" with zero matches shows the empty
                    // layout and hides the list.
                    if (!"".equals(keyword) && searchList.size() < 1) {
                        emptyLayout.setVisibility(View.VISIBLE);
                        searchListView.setVisibility(View.GONE);
                    } else {
                        emptyLayout.setVisibility(View.GONE);
                        searchListView.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception e) {
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void updateViewData(int viewId, String result) {
        super.updateViewData(viewId, result);
        // Reply for the add-to-favourites flow. On success it marks the row saved in clickedImage
        // and clickedView, and both are null-checked because no add may have been tapped.
        if (viewId == 30) {
            CommonData commonData = JsonResolver.b(result);
            if (commonData == null)
                return;
            if (commonData.isSuccessBoo()) {
                OptionalStockManager.a(clickedImage, 0);
                if (clickedImage != null) {
                    clickedImage.setBackgroundResource(R.drawable.addsuccess);
                }
                if (clickedView != null) {
                    clickedView.setEnabled(false);
                }
                ToastTool.showToast("已添加至自选");
            } else {
                ToastTool.showToast(commonData.getInfo());
            }
        } else if (viewId == 276) {
            // A null parse returns early and keeps the previous myStocks. Otherwise the rows are
            // handed to StockListRenderer.a with myStockListLayout and stockClickListener.
            List<StockDataContext> list = StockListParser.a(viewId, result);
            if (list == null)
                return;
            myStocks = list;
            StockListRenderer.a(LocalSearchActivity.this, myStockListLayout, R.layout.stockitem1, myStocks, 24, stockClickListener);
        } else if (viewId == 277) {
            // Same handling as 276, applied to recentStocks and recentListLayout.
            List<StockDataContext> list = StockListParser.a(viewId, result);
            if (list == null)
                return;
            recentStocks = list;
            StockListRenderer.a(LocalSearchActivity.this, recentListLayout, R.layout.stockitem1, recentStocks, 24, stockClickListener);
        }
        // 搜索结果
        else if (viewId == 214) {
            SearchResponse response = RegisterIdResolver.b(result);
            if (response == null) {
                return;
            }
            // 当返回的数据与输入框的数据不一致，则不进行录入显示
            String input = (simulateMode ? stockEdit.getText().toString() : searchEdit.getText().toString()).trim();
            if (!input.equals(response.getSearchKey())) {
                return;
            }

            // A null list becomes an empty list, so the size checks below never hit null.
            searchList = response.getSearchList() == null ? new ArrayList<SearchData>() : response.getSearchList();
            historyLayout.setVisibility(View.GONE);
            hotStockHeader.setVisibility(View.GONE);
            tradeLayout.setVisibility(View.GONE);
            searchListView.setVisibility(View.VISIBLE);
            // 输入框中没有内容
            if (simulateMode) {
                if (stockEdit.getText().length() <= 0) {
                    showSearchResults(historyList);
                }
            } else {
                if (searchEdit.getText().length() <= 0) {
                    showSearchResults(historyList);
                }
            }
            // 将数据显示到ui线程
            searchAdapter.notifyDataSetChanged();
            searchListView.postInvalidate();
            // Same empty-state rule as the handler: "no match" only when keyword is non-empty and
            // searchList has no rows.
            if (!"".equals(keyword) && searchList.size() < 1) {
                emptyLayout.setVisibility(View.VISIBLE);
                searchListView.setVisibility(View.GONE);
            } else {
                emptyLayout.setVisibility(View.GONE);
                searchListView.setVisibility(View.VISIBLE);
            }
        }

        // 返回热门搜索结果
        else if (viewId == 311) {
            HotSearchResponse response = HotSearchParser.a(result);
            if (response == null) {
                return;
            }
            // Replaces the field that HotStockAdapter reads, so the notify call below shows the
            // new list.
            hotStocks = response.getHotstocks() == null ? new ArrayList<>() : response.getHotstocks();
            // An empty result hides only the title. The header keeps whatever visibility
            // showSearchResults last set.
            if (hotStocks.size() > 0) {
                hotStockHeader.setVisibility(View.VISIBLE);
                hotTitle.setVisibility(View.VISIBLE);
            } else {
                hotTitle.setVisibility(View.GONE);
            }
            hotStockAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 判断当前数据是否需要进行展示“最后一个历史搜索项显示”
     *
     * @param position
     * @return
     */
    private boolean isLastHistoryItem(int position) {
        try {
            if (historyLayout.getVisibility() == View.VISIBLE && position == searchList.size() - 1) {
                return true;
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return false;
    }

    @Override
    public void onDialogClick() {
        // Both lists are cleared. historyList is the object passed on in onDestroy, so that call
        // receives an empty history. searchList holds a separate copy and needs its own clear.
        searchList.clear();
        historyList.clear();
        searchAdapter.notifyDataSetChanged();
        historyLayout.setVisibility(View.GONE);
        searchListView.postInvalidate();
    }

    /**
     * 显示匹配数据
     *
     * @param data
     */
    public void showSearchResults(List<SearchData> data) {
        // Alert selection (1) and stock picking (2) never show history. The list stays empty until
        // a search returns.
        if (requestType == 1 || requestType == 2) {
            searchList.clear();
            historyLayout.setVisibility(View.GONE);
            hotStockHeader.setVisibility(View.GONE);
            searchListView.postInvalidate();
        } else {
            // addAll copies the entries into searchList, so clearing or replacing searchList later
            // leaves historyList intact.
            if (data != null && data.size() > 0) {
                // 第一次打开时填写的数据
                searchList.clear();
                searchList.addAll(data);
                // 需要追加“清除历史搜索记录”选项
                SearchResponse tmpData = new SearchResponse();
                // A SearchData with only default field values is appended as the last row. getView
                // draws it as the clear-history row, and itemClickListener receives it for that
                // row.
                SearchResponse.SearchData tmpDataObj = new SearchResponse.SearchData();
                searchList.add(tmpDataObj);
                historyLayout.setVisibility(View.VISIBLE);
                hotStockHeader.setVisibility(View.VISIBLE);
            } else {
                searchList.clear();
                historyLayout.setVisibility(View.GONE);
                // With no history, the hot-stock header is shown only if a 311 reply has already
                // filled hotStocks.
                if (hotStocks.size() <= 0) {
                    hotStockHeader.setVisibility(View.GONE);
                } else {
                    hotStockHeader.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 请求搜索条件
     *
     * @param text
     */
    private void requestSearch(String text) {
        // Builds request 214, answered in the 214 branch of updateViewData. It is queued through
        // addRequestToRequestCache from the watcher's background thread.
        ActivityRequestContext requestContext = new ActivityRequestContext();
        // 按关键字搜索股票
        requestContext.setRequestID(214);
        List<KeyValueData> keyValue = new ArrayList<KeyValueData>();
        keyValue.add(new KeyValueData("q", text));
        // Simulate mode adds market "1,2", and requestType 1 adds iswarn "1". Any other type sends
        // only the "q" keyword.
        if (simulateMode) {
            keyValue.add(new KeyValueData("market", "1,2"));
        } else {
            if (requestType == 1) { // 搜索股票涨跌幅提醒使用
                keyValue.add(new KeyValueData("iswarn", "1"));
            }
        }
        requestContext.setKeyValueDatas(keyValue);
        addRequestToRequestCache(requestContext);
    }

    /**
     * 请求我的自选股信息
     */
    private void requestMyStocks() {
        ActivityRequestContext requestContext = new ActivityRequestContext();
        // 1. 请求我的自选股信息
        requestContext.setRequestID(276);
        // Both stock-list requests use the stock mark "1,2", the same value simulate mode sends as
        // market in requestSearch.
        requestContext.setStockMark("1,2");
        addRequestToRequestCache(requestContext);
    }

    /**
     * 请求我的最近信息
     */
    private void requestRecentStocks() {
        ActivityRequestContext requestContext = new ActivityRequestContext();
        // 1. 请求我的最近交易股票信息
        requestContext.setRequestID(277);
        requestContext.setStockMark("1,2");
        // The inner codes come from OptionalStockManager.a(1) at request time.
        String innercodes = OptionalStockManager.a(1);
        requestContext.setInnerCode(innercodes);
        addRequestToRequestCache(requestContext);
    }

    /**
     * 网络状态改变
     */
    @Override
    public void netChanged(boolean isNetConnected) {
    }

    /**
     * 搜索匹配数据适配器 操作按钮处理监听
     */
    View.OnClickListener stockClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int key = view.getId();
            if (key == R.id.headLayout) {
                TradeChanceStock stockData = (TradeChanceStock) view.getTag();
            } else if (key == 24) {
                StockDataContext stockData = (StockDataContext) view.getTag();
            }
        }
    };

    /**
     * 搜索匹配数据列表点击监听
     */
    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (searchList.size() <= 0)
                return;
            // Position 0 is the header added in onCreate.
            if (position < 1)
                return;
            // Example: tapping the first data row gives position 1, which reads searchList.get(0).
            SearchData searchData = searchList.get(position - 1);
            String sinnercode, scode, sname, smarket;
            try {
                // The statistics suffix is position+1, so the first data row logs suffix 2.
                StatisticsManager.a(LocalSearchActivity.this, "hq.sousuo.lishisousuo." + (position + 1));
                sinnercode = searchData.getInnercode();
                scode = searchData.getStockcode();
                sname = searchData.getStockname();
                smarket = searchData.getMarket();
            } catch (Exception e) {
                searchList.clear();
                historyList.clear();
                searchAdapter.notifyDataSetChanged();
                historyLayout.setVisibility(View.GONE);
                return;
            }
            if (simulateMode) {// 新股模拟交易

            } else if (!simulateMode && requestType == 1) {// 选择提醒股票
                // The request is built by ActivityRequestFactory.createStockRequest with -1 as its
                // first argument and the four fields read above.
                ActivityRequestContext rc = ActivityRequestFactory.createStockRequest(-1, sinnercode, scode, sname, smarket);
                moveNextActivity(AlertStockActivity.class, rc);
            } else if (!simulateMode && requestType == 2) {// 个股选择股票，返回结果
                // 更改股票代码，不添加至历史浏览以及我的自选股
                MarketTypeResolver.c = sname + "(" + scode + ")";
                Intent intent = new Intent();
                intent.putExtra("stockText", sname + "(" + scode + ")");
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                // The placeholder row reaches this check with default field values. This branch
                // opens the clear-history dialog instead of navigating.
                if (StringUtils.a(searchData.getInnercode())) { // 清空历史搜索记录
                    DialogTool.a("清除历史搜索记录?", true, "");
                } else {
                    // 把选中的股票加入到历史浏览中
                    SearchHistoryManager.a(searchData, historyList);
                    StockNavigator.b(216, sinnercode, scode, sname, smarket);

                    // 以下是存储所选选项的市场类型和股票代码，用于获取详细信息跳转请求等
                    MarketTypeResolver.a(searchData);

                    LocalSearchActivity.this.finish();
                }
            }
        }
    };

    /**
     * 搜索匹配数据列表视图
     */
    private class SearchAdapter extends BaseAdapter {
        private LayoutInflater inflater;

        public SearchAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // Includes the trailing placeholder when history is shown.
            return searchList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            SearchItemHolder holder;
            // View-holder reuse: views are looked up once per inflated row and kept in the tag.
            if (convertView == null) {
                holder = new SearchItemHolder();
                convertView = inflater.inflate(R.layout.searchitem, null);
                holder.stockNameText = (TextView) convertView.findViewById(R.id.search_stockView);
                holder.clearText = (TextView) convertView.findViewById(R.id.clearSearchBtn);
                holder.addImage = (ImageView) convertView.findViewById(R.id.search_btn);
                holder.addButtonLayout = (RelativeLayout) convertView.findViewById(R.id.search_btnLayout);
                holder.marketText = (TextView) convertView.findViewById(R.id.marketImg);
                holder.stockCodeText = (TextView) convertView.findViewById(R.id.stockCode);
                holder.lineView = (View) convertView.findViewById(R.id.line_View);
                convertView.setTag(holder);
            } else {
                holder = (SearchItemHolder) convertView.getTag();
            }
            try {
                SearchData sData = searchList.get(position);
                // 如果是底部统计数据，则显示清除历史记录
                if (isLastHistoryItem(position)) {
                    holder.stockNameText.setVisibility(View.GONE);
                    holder.marketText.setVisibility(View.GONE);
                    holder.clearText.setVisibility(View.VISIBLE);
                    holder.clearText.setText("清除历史搜索记录");
                    // The divider line is hidden on the placeholder row. The other branch makes
                    // it visible again.
                    holder.lineView.setVisibility(View.GONE);
                } else {
                    holder.stockNameText.setVisibility(View.VISIBLE);
                    holder.lineView.setVisibility(View.VISIBLE);
                    holder.clearText.setVisibility(View.GONE);
                    String sname = sData.getStockname();
                    holder.stockNameText.setText(sname);
                }
                // Set for both kinds of row, including the placeholder.
                holder.stockCodeText.setText(sData.getStockcode());
                if (OptionalStockManager.c(sData.getInnercode(), 0)) {
                    holder.addImage.setBackgroundResource(R.drawable.addsuccess);
                    holder.addButtonLayout.setEnabled(false);
                } else {
                    holder.addImage.setBackgroundResource(R.drawable.add);
                    holder.addButtonLayout.setEnabled(true);
                }
                // The tag chain runs from layout to ImageView to SearchData. buttonClickListener
                // reads the ImageView from the layout's tag.
                holder.addImage.setTag(sData);
                holder.addButtonLayout.setTag(holder.addImage);
                holder.addButtonLayout.setOnClickListener(buttonClickListener);
                // 个股设置页面，我要交易
                if (!simulateMode && (requestType <= 0 || requestType == 3)) {
                    if (!isLastHistoryItem(position)) {
                        holder.addImage.setVisibility(View.VISIBLE);
                        holder.addButtonLayout.setVisibility(View.VISIBLE);
                    } else {
                        holder.addImage.setVisibility(View.GONE);
                        holder.addButtonLayout.setVisibility(View.GONE);
                    }
                } else {// 模拟交易、个股选择、设置提醒股票请求
                    holder.addImage.setVisibility(View.GONE);
                    holder.addButtonLayout.setVisibility(View.GONE);
                }
                // The market badge stays visible only when MarketTypeResolver.a returns "HK" or
                // "US".
                String marketStr = MarketTypeResolver.a(sData.getMarket(), holder.marketText, LocalSearchActivity.this);
                if ("HK".equals(marketStr) || "US".equals(marketStr)) {
                    holder.marketText.setVisibility(View.VISIBLE);
                } else {
                    holder.marketText.setVisibility(View.GONE);
                }
            } catch (Exception e) {

            }
            return convertView;
        }
    }

    /**
     * Cached child views of one searchitem row, stored as the row's tag.
     */
    public final class SearchItemHolder {
        TextView stockNameText;// 股票名称
        TextView marketText;// 股票市场
        TextView stockCodeText;// 股票代码
        TextView clearText;// 清除历史记录
        ImageView addImage;// 添加按钮
        RelativeLayout addButtonLayout;// 添加按钮布局，主要用于扩大点击范围
        View lineView;// 用于填充选项中间的距离
    }

    /**
     * Both edits go to StringUtils.b on every scroll state change, because only one of them is in
     * use in each mode.
     */
    AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // 滑动时隐藏输入框的软键盘
            StringUtils.b(LocalSearchActivity.this, searchEdit);
            StringUtils.b(LocalSearchActivity.this, stockEdit);
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        }
    };

    /**
     * 热门搜索股票
     * */
    class HotStockAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Reads the hotStocks field directly, and the 311 branch replaces that field.
            return hotStocks.size();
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
        public View getView(final int position, View view, ViewGroup viewGroup) {
            HotStockHolder holder = null;
            if (view == null) {
                view = LocalSearchActivity.this.layoutInflater.inflate(R.layout.hot_stock_item, null);
                holder = new HotStockHolder();
                holder.itemLayout = (RelativeLayout) view.findViewById(R.id.hot_item_layout);
                holder.marketText = (TextView) view.findViewById(R.id.hot_marketImg);
                holder.nameText = (TextView) view.findViewById(R.id.hot_stockName);
                holder.codeText = (TextView) view.findViewById(R.id.hot_stock_code);
                view.setTag(holder);

            } else {
                holder = (HotStockHolder) view.getTag();
            }
            // A new listener is attached on every bind because position is captured. A recycled
            // view therefore opens the row it currently shows.
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // 以下是存储所选选项的市场类型和股票代码，用于获取详细信息跳转请求等
                    SearchData data = hotStocks.get(position);
                    MarketTypeResolver.a(data);
                    StockNavigator.b(216, data.getInnercode(), data.getStockcode(), data.getStockname(), data.getMarket());
                    StatisticsManager.a(LocalSearchActivity.this, "hq.sousuo.hotshare." + (position + 1));
                    LocalSearchActivity.this.finish();
                }
            });

            String mMarketType = hotStocks.get(position).getMarket();
            holder.nameText.setText(hotStocks.get(position).getShowstockname());
            // The size in sp comes from ColorUtil.a applied to the display name with 13, 16 and 5.
            holder.nameText.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                    ColorUtil.a(hotStocks.get(position).getShowstockname(), 13, 16, 5));

            holder.codeText.setText(hotStocks.get(position).getStockcode());

            String marketType = MarketTypeResolver.a(mMarketType, holder.marketText, LocalSearchActivity.this);
            // Same badge rule as SearchAdapter: shown only for "HK" or "US".
            if ("HK".equals(marketType) || "US".equals(marketType)) {
                holder.marketText.setVisibility(View.VISIBLE);
            } else {
                holder.marketText.setVisibility(View.GONE);
            }

            return view;
        }

    }

    /**
     * Cached child views of one hot_stock_item cell, stored as the cell's tag.
     */
    class HotStockHolder {
        RelativeLayout itemLayout;
        TextView nameText;
        TextView marketText;
        TextView codeText;
    }

}
