/*
 * Drives a stock search screen: when opened it loads three lists (hot, 自选 and recently browsed)
 * into one sectioned list, and typing in the search box sends a search request whose results
 * replace that list. Every server reply comes back through updateViewData, which tells the replies
 * apart by request id. The activity and the adapters share the same list objects, so filling a
 * field list and notifying the adapter is all a refresh needs. tradeType is fixed once in initData
 * and then decides the title and the ishkreal value sent with requests. Picking a stock either
 * opens the simulated trade screen or returns the code to the caller.
 */
package com.priroren.stock.activity.pager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.SearchResponse;
import com.priroren.stock.data.entity.TradeForeignData;
import com.priroren.stock.data.manager.ForeignTradeManager;
import com.priroren.stock.data.manager.OptionalStockManager;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.data.resolver.impl.FundResponseParser;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.lrecyclerview.section.SectionedRecyclerViewAdapter;
import com.priroren.stock.ui.component.lrecyclerview.section.StatelessSection;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述 港美股模拟交易 股票搜索界面
 */
public class TradeForeignStockSearchSimulationActivity extends SystemBasicSubActivity {

    /**
     * Holds the hot, 自选 and recent sections; it is hidden while search results or the empty view
     * are showing.
     */
    private RecyclerView hotRecyclerView;
    /**
     * Shown only when a search reply matching the current text has no results.
     */
    private LinearLayout emptyView;
    /**
     * Shown only when a matching search reply has at least one result.
     */
    private RecyclerView searchResultRecyclerView;
    /**
     * 热门,自选，近期 adapter
     */
    private SectionedRecyclerViewAdapter sectionAdapter;
    /**
     * 热门股票
     */
    private List<TradeForeignData.ListBean> hotStocks = new ArrayList<>();
    /**
     * 自选
     */
    private List<TradeForeignData.ListBean> privateStocks = new ArrayList<>();
    /**
     * 最近浏览
     */
    private List<TradeForeignData.ListBean> recentStocks = new ArrayList<>();

    /**
     * 搜索源
     */
    private EditText searchEditText;
    private TextView cancelView;
    /**
     * 搜索结果adapter
     */
    private SearchResultAdapter searchAdapter;
    /**
     * 搜索结果
     */
    private List<SearchResponse.SearchData> searchResults = new ArrayList<>();
    /**
     * 交易类型 0-实盘，1-模拟
     */
    private int tradeType = 0;

    /**
     * Sent as the market parameter or stock mark, and only the value "3,4" causes ishkreal to be
     * added; no shown code reassigns it.
     */
    private String market = "3,4";
    /**
     * Set only when the initRequest extra carries a user trade type other than -1; otherwise it
     * stays -1.
     */
    private int userTradeType = -1;

    @Override
    protected void setLayout() {
        // Supplies the screen layout; the views looked up in initView must come from it.
        setContentView(R.layout.activity_trade_foreign_stock_search_simulation);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: initData uses the views found by initView, and bindListeners must run
        // before refreshData so that pre-filling the search box fires the text watcher and starts
        // a search.
        super.onCreate(savedInstanceState);
        initView();
        initData();
        bindListeners();
        refreshData();
    }

    private void initView() {

        // Hides the title bar inherited from the base activity, since this screen has its own
        // search bar.
        mainTitleLine.setVisibility(View.GONE);
        searchEditText = (EditText) findViewById(R.id.et_search);
        cancelView = (TextView) findViewById(R.id.tv_cancel);

        hotRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        searchResultRecyclerView = (RecyclerView) findViewById(R.id.recycler_view_search);
        emptyView = (LinearLayout) findViewById(R.id.empty_view);
    }


    private void initData() {
        Intent intent = getIntent();
        // -1 means the caller gave no trade type; the steps below resolve it.
        tradeType = intent.getIntExtra("tradeType", -1);

        ActivityRequestContext mInitRequestCt = (ActivityRequestContext) intent.getSerializableExtra("initRequest");
        // A user trade type in initRequest overrides the plain intent extra.
        if (mInitRequestCt != null && mInitRequestCt.getUserTradeType() != -1) {
            tradeType = mInitRequestCt.getUserTradeType();
            userTradeType = tradeType;
        }

        if (tradeType == -1) { // 没有交易类型, 根据当前选择的交易类型显示标题
            // If tradeStatus is neither 0 nor 1, tradeType stays -1 and no title is set; the
            // request methods then treat -1 like 0 and send ishkreal 1.
            if (ForeignTradeManager.tradeStatus == 0) { // 当前显示的列表是实盘
                tradeType = 0;
                titleNameView.setText("港美股实盘交易");
            } else if (ForeignTradeManager.tradeStatus == 1) { // 当前显示的列表是模拟

                tradeType = 1;
                titleNameView.setText("港美股模拟交易");
            }
        } else { // 有交易类型, 显示给定交易类型的标题
            if (tradeType == 0) { // 显示实盘标题
                titleNameView.setText("港美股实盘交易");
            } else if (tradeType == 1) { // 显示模拟标题
                titleNameView.setText("港美股模拟交易");
            }
        }

        // Each section is registered under a string key so that updateViewData can remove it
        // later, and each section holds the same list object as the matching field.
        sectionAdapter = new SectionedRecyclerViewAdapter();
        sectionAdapter.addSection("SECTION_HOT_STOCK", new StockSection(0, "热门股票", hotStocks));
        sectionAdapter.addSection("SECTION_PRIVATE_STOCK", new StockSection(1, "自  选  股", privateStocks));
        sectionAdapter.addSection("SECTION_RECENT_STOCK", new StockSection(2, "最近浏览", recentStocks));

        // Fixed size is allowed here because only the item contents change, not the size of the
        // RecyclerView.
        hotRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        hotRecyclerView.setHasFixedSize(true);
        hotRecyclerView.setAdapter(sectionAdapter);

        // The adapter keeps a reference to searchResults, so updateViewData only has to refill
        // that list and notify.
        searchAdapter = new SearchResultAdapter(this, searchResults);
        searchResultRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        searchResultRecyclerView.setHasFixedSize(true);
        searchResultRecyclerView.setAdapter(searchAdapter);
    }


    private void bindListeners() {
        // Touching either list hides the keyboard; the listener returns false so scrolling and
        // clicks still work.
        hotRecyclerView.setOnTouchListener(hideKeyboardListener);
        searchResultRecyclerView.setOnTouchListener(hideKeyboardListener);
        searchEditText.addTextChangedListener(searchTextWatcher);
        cancelView.setOnClickListener(closeClickListener);
    }

    @Override
    protected void updateViewData(int requestCode, String resultJson) {
        super.updateViewData(requestCode, resultJson);
        // If the hot reply fails to parse, its section is removed for the rest of this screen's
        // life; a later reload refills hotStocks, but the section is never added back.
        if (requestCode == hotstockRequestId) {
            stopRefresh("0");
            TradeForeignData hotData = CommonDataParser.fromJson2(resultJson, TradeForeignData.class);
            if (hotData != null) {
                hotStocks.clear();
                hotStocks.addAll(hotData.hotList);
            } else {
                sectionAdapter.removeSection("SECTION_HOT_STOCK");
            }
            sectionAdapter.notifyDataSetChanged();
            return;
        } else if (requestCode == privateStockRequestId) {
            // The 自选 reply is read from recentList, the same field the recently-browsed reply
            // uses. An empty list removes the section, and a reply that fails to parse leaves
            // everything unchanged without a notify.
            TradeForeignData fetchData = CommonDataParser.fromJson2(resultJson, TradeForeignData.class);
            if (fetchData != null) {
                if (!fetchData.recentList.isEmpty()) {
                    privateStocks.clear();
                    privateStocks.addAll(fetchData.recentList);
                } else {
                    sectionAdapter.removeSection("SECTION_PRIVATE_STOCK");
                }
                sectionAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == requestaBrowseListRequestId) {
            TradeForeignData data = CommonDataParser.fromJson2(resultJson, TradeForeignData.class);
            if (data != null) {
                if (!data.recentList.isEmpty()) {
                    recentStocks.clear();
                    recentStocks.addAll(data.recentList);
                } else {
                    sectionAdapter.removeSection("SECTION_RECENT_STOCK");
                }
                sectionAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == SEARCH_REQUEST_CODE) {
            // A reply that fails to parse is dropped, and the current list stays on screen.
            SearchResponse searchResponse = FundResponseParser.parseSearch(resultJson);
            if (searchResponse == null) {
                return;
            }
            // Replies can arrive out of order, so stale ones are dropped. For example, the user
            // types "AA" and then "AAP"; when the "AA" reply arrives, its key no longer equals the
            // trimmed box text and it is ignored.
            if (!searchEditText.getText().toString().trim().equals(searchResponse.getSearchKey())) {
                return;
            }
            searchResults.clear();
            searchResults.addAll(searchResponse.getSearchList());
            // Once a matching reply arrives, the sectioned list stays hidden until the box is
            // cleared.
            hotRecyclerView.setVisibility(View.GONE);
            if (searchResults.isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
                searchResultRecyclerView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.GONE);
                searchResultRecyclerView.setVisibility(View.VISIBLE);
                searchAdapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    protected void refreshData() {
        // When the caller passes a stock code, the box is filled and the text watcher starts the
        // search, so the three lists are not requested yet. They load later if the user clears the
        // box, because the lists are still empty then.
        String code = getIntent().getStringExtra("stockcode");
        if (!StringUtil.isEmpty(code)) {
            searchEditText.setText(code);
            // Puts the cursor after the filled code so the user can keep typing.
            searchEditText.setSelection(code.length());
            hotRecyclerView.setVisibility(View.GONE);
        } else {
            requestHotStocks();
            requestPrivateStocks();
            requestRecentStocks();
        }
    }


    /**
     * 搜索请求id
     */
    private static final int SEARCH_REQUEST_CODE = 213;

    // 发起搜索请求
    private void requestSearch(String key) {
        // All search replies share one request id, so updateViewData tells old and new replies
        // apart only by comparing searchKey with the box text.
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setRequestID(SEARCH_REQUEST_CODE);
        List<KeyValueData> paramsList = new ArrayList<>();
        paramsList.add(new KeyValueData("q", key));
        paramsList.add(new KeyValueData("market", market));
        paramsList.add(new KeyValueData("istrade", "1"));
        // tradeType 1 sends ishkreal "0"; tradeType 0 or an unresolved -1 sends "1".
        // requestPrivateStocks and requestRecentStocks use the same mapping.
        if ("3,4".equals(market)) {
            if (tradeType == 1) {
                paramsList.add(new KeyValueData("ishkreal", "0"));
            } else {
                paramsList.add(new KeyValueData("ishkreal", "1"));
            }
        }

        requestContext.setKeyValueDatas(paramsList);
        addRequestToRequestCache(requestContext);
    }

    /**
     * Shared by both lists and by every item row.
     */
    private View.OnTouchListener hideKeyboardListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            StringUtil.hideKeyboard(TradeForeignStockSearchSimulationActivity
                            .this,
                    searchEditText);
            // Returning false leaves the touch event unconsumed, so the touched view still handles
            // it.
            return false;
        }
    };
    private TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The text is trimmed here to match the trimmed comparison in updateViewData;
            // otherwise every reply for text with trailing spaces would be discarded.
            String key = s.toString().trim();
            if (!StringUtil.isEmpty(key)) {
                requestSearch(key);
            } else {
                // Clearing the box resets the screen to the sectioned list and re-requests only
                // the lists that are still empty, such as a list whose first load failed.
                searchResults.clear();
                // The watcher is attached after initData, so the adapter normally exists; the
                // check only guards the call against null.
                if (searchAdapter != null) {
                    searchAdapter.notifyDataSetChanged();
                }
                searchResultRecyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                hotRecyclerView.setVisibility(View.VISIBLE);
                if (hotStocks.isEmpty()) {
                    requestHotStocks();
                }
                if (privateStocks.isEmpty()) {
                    requestPrivateStocks();
                }
                if (recentStocks.isEmpty()) {
                    requestRecentStocks();
                }
            }
        }
    };

    @Override
    public void netChanged(boolean isConnect) {

    }

    /**
     * 获取自选股列表id
     */
    private static final int privateStockRequestId = 276;

    /**
     * Sends the market as the stock mark plus the same tradeType-to-ishkreal mapping as the
     * search; the final setIshkreal call in the branch decides the value.
     */
    private void requestPrivateStocks() {
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setRequestID(privateStockRequestId);
        requestContext.setStockMark(market);
        if ("3,4".equals(market)) {
            requestContext.setIshkreal(tradeType);
            if (tradeType == 1) {
                requestContext.setIshkreal(0);
            } else {
                requestContext.setIshkreal(1);
            }
        }
        addRequestToRequestCache(requestContext);
    }

    /**
     * 获取热门股票列表id
     */
    private static final int hotstockRequestId = 400;

    /**
     * Asks for the first page (page 0) of five entries with dir 1; it sends no market or trade
     * type, so the hot list does not depend on tradeType.
     */
    private void requestHotStocks() {
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setRequestID(hotstockRequestId);
        requestContext.setDir(1);
        requestContext.setPage(0);
        requestContext.setPageSize(5);
        addRequestToRequestCache(requestContext);
    }

    /**
     * 获取最近浏览股票列表ID
     */
    private static final int requestaBrowseListRequestId = 277;

    /**
     * Sends the joined code list from OptionalStockManager as the inner code, along with the
     * market and the ishkreal mapping.
     */
    private void requestRecentStocks() {
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setRequestID(requestaBrowseListRequestId);
        requestContext.setStockMark(market);
        requestContext.setInnerCode(OptionalStockManager.joinCodeList(1));
        if ("3,4".equals(market)) {
            if (tradeType == 1) {
                requestContext.setIshkreal(0);
            } else {
                requestContext.setIshkreal(1);
            }
        }
        addRequestToRequestCache(requestContext);
    }

    /**
     * A null code is ignored. If the base activity's initRequest is present, the simulated trade
     * screen opens with that request's type and this screen closes. Otherwise the code goes back
     * to the caller under "stockCode" with result code 2.
     */
    private void onStockSelected(String code) {
        if (code == null) {
            return;
        }

        if (initRequest != null) {
            ScreenRouter.openSimulateTrade(code, "", "", "", initRequest.getType());
            finish();
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("stockCode", code);

        setResult(2, intent);
        finish();
    }


    /**
     * Checks the view id, so only the cancel text closes the screen.
     */
    private View.OnClickListener closeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.tv_cancel) {
                finish();
            }
        }
    };

    /**
     * Description: 搜索结果adapter
     */
    class SearchResultAdapter extends RecyclerView.Adapter<StockItemViewHolder> {
        /**
         * Used only to inflate the row layout.
         */
        private Context context;
        /**
         * The initial empty list is replaced in the constructor, so the adapter shows the
         * activity's searchResults object.
         */
        private List<SearchResponse.SearchData> searchResults = new ArrayList<>();

        public SearchResultAdapter(Context context, List<SearchResponse.SearchData> datas) {
            this.context = context;
            this.searchResults = datas;
        }

        @Override
        public StockItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            StockItemViewHolder viewHolder = new StockItemViewHolder(LayoutInflater
                    .from(context).inflate(R.layout.view_item_hot_stock, parent, false));
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(StockItemViewHolder holder, int position) {
            // Search rows reuse the hot-stock row layout, showing the code and hiding the reason,
            // range and price. Each bind sets all visibilities, because recycled rows may keep the
            // state of an earlier row.
            final SearchResponse.SearchData value = searchResults.get(position);
            holder.codeText.setVisibility(View.VISIBLE);
            holder.reasonText.setVisibility(View.GONE);
            holder.rangeTitleText.setVisibility(View.GONE);
            holder.priceText.setVisibility(View.GONE);
            StockQuoteFormatter.setMarketTag(value.getMarket(), holder.marketIcon);
            holder.nameText.setText(value.getStockname());
            holder.codeText.setText(value.getStockcode());
            // Each bind installs a fresh click listener that captures this row's data, so recycled
            // rows never open the previous stock.
            holder.itemView.setOnTouchListener(hideKeyboardListener);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onStockSelected(value.getStockcode());
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list counts as no rows instead of failing.
            return searchResults != null ? searchResults.size() : 0;
        }
    }


    /**
     * Description: 热门、自选、最近adapter
     */
    class StockSection extends StatelessSection {

        /**
         * 0 marks the hot section and gets the more button and the reason layout; 1 and 2 are
         * bound the same way.
         */
        private int type;
        private String title;
        /**
         * Points to the activity's list passed to the constructor, so refills in updateViewData
         * show up after notifyDataSetChanged.
         */
        private List<TradeForeignData.ListBean> stocks = new ArrayList<>();

        public StockSection(int type, String title, List<TradeForeignData.ListBean>
                stocks) {
            // Every section uses the same header layout and the same row layout as the search
            // results.
            super(R.layout.view_item_searchstock_head, R.layout.view_item_hot_stock);
            this.type = type;
            this.title = title;
            this.stocks = stocks;
        }

        @Override
        public int getContentItemsTotal() {
            return stocks != null ? stocks.size() : 0;
        }

        @Override
        public RecyclerView.ViewHolder getHeaderViewHolder(View header) {
            return new SectionHeaderViewHolder(header);
        }

        @Override
        public RecyclerView.ViewHolder getItemViewHolder(View item) {
            return new StockItemViewHolder(item);
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
            final SectionHeaderViewHolder viewHolder = (SectionHeaderViewHolder) holder;
            viewHolder.titleText.setText(title);
            // Only the hot header shows the more button, which opens the full hot list, and hides
            // the divider; the other headers show the divider instead.
            if (type == 0) {
                viewHolder.moreButton.setVisibility(View.VISIBLE);
                viewHolder.divider.setVisibility(View.GONE);
                viewHolder.moreButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ForeignTradeManager.startHotStockList(TradeForeignStockSearchSimulationActivity.this);
                    }
                });
            } else {
                viewHolder.moreButton.setVisibility(View.GONE);
                viewHolder.divider.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            StockItemViewHolder viewHolder = (StockItemViewHolder) holder;
            final TradeForeignData.ListBean stock = stocks.get(position);
            StockQuoteFormatter.setMarketTag(stock.market, viewHolder.marketIcon);
            viewHolder.nameText.setText(stock.stockname);
            //如果是热股则显示理由与详情
            if (this.type == 0) {
                // A hot row shows its reason and range title. The price field holds rangupdownrate
                // and is coloured by that same value.
                viewHolder.codeText.setVisibility(View.GONE);
                viewHolder.reasonText.setVisibility(View.VISIBLE);
                viewHolder.rangeTitleText.setVisibility(View.VISIBLE);

                viewHolder.reasonText.setText(stock.shortrecreason);
                viewHolder.priceText.setText(stock.rangupdownrate);
                viewHolder.priceText.setTextColor(StockQuoteFormatter.getColorForText(stock.rangupdownrate));
                viewHolder.rangeTitleText.setText(stock.rangtitle);
            } else {
                // Other rows show the code and the current price, but the colour comes from
                // updownrateshow, not from the price shown.
                viewHolder.codeText.setVisibility(View.VISIBLE);
                viewHolder.reasonText.setVisibility(View.GONE);
                viewHolder.rangeTitleText.setVisibility(View.GONE);

                viewHolder.codeText.setText(stock.stockcode);
                viewHolder.priceText.setText(stock.nowprice);
                viewHolder.priceText.setTextColor(StockQuoteFormatter.getColorForText(stock.updownrateshow));
            }
            StringUtil.isEmpty(stock.stockname);

            // Row touches hide the keyboard in the same way the list touches do.
            viewHolder.itemView.setOnTouchListener(hideKeyboardListener);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onStockSelected(stock.stockcode);
                }
            });
        }
    }

    /**
     * Description: 标题header
     */
    class SectionHeaderViewHolder extends RecyclerView.ViewHolder {
        /**
         * All three views come from the shared header layout.
         */
        private final TextView titleText;
        private final TextView moreButton;
        private final View divider;

        SectionHeaderViewHolder(View view) {
            super(view);
            divider = view.findViewById(R.id.divider);
            titleText = (TextView) view.findViewById(R.id.text_sectionTxt);
            moreButton = (TextView) view.findViewById(R.id.btn_more);
        }
    }

    /**
     * Description: 股票条目
     */
    class StockItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Every view is looked up once here, so binding does no further lookups.
         */
        private final TextView marketIcon;
        private final TextView nameText;
        private final TextView priceText;
        private final View itemView;
        private final TextView codeText;
        private final TextView reasonText;
        private final TextView rangeTitleText;

        public StockItemViewHolder(View view) {
            super(view);
            // Keeps a reference to the whole row, which the binders use for touch and click
            // listeners.
            itemView = view;
            marketIcon = (TextView) view.findViewById(R.id.tv_item_hot_marker);
            codeText = (TextView) view.findViewById(R.id.tv_item_hot_code);
            nameText = (TextView) view.findViewById(R.id.tv_item_hot_stockName);
            reasonText = (TextView) view.findViewById(R.id.tv_item_hot_reason);
            priceText = (TextView) view.findViewById(R.id.tv_item_hot_price);

            rangeTitleText = (TextView) view.findViewById(R.id.tv_item_range);
        }
    }
}
