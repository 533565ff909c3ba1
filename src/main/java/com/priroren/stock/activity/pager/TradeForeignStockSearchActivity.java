/*
 * Lets the user search for tradable stocks by typing a key, and shows a watchlist or history list
 * while the search box is empty. onCreate finds the views, attaches both adapters and the
 * listeners, then calls refreshData. refreshData either preloads a code into the input, which
 * starts a search, or requests the watchlist. Network replies come back through updateViewData,
 * keyed by request id: searchResults feeds the search list and displayList feeds the stock list.
 * Visibility changes go through the Handler by message code. Picking a row calls onStockSelected,
 * which opens a quote screen, opens the buy screen, or returns the pick to the caller.
 */
package com.priroren.stock.activity.pager;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.service.StockTypeService;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.SearchResponse;
import com.priroren.stock.data.entity.SearchResponse.SearchData;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.TabHighlighter;
import com.priroren.stock.data.resolver.impl.FundResponseParser;
import com.priroren.stock.data.resolver.impl.StockDataContext;
import com.priroren.stock.data.resolver.impl.StockJsonParser;

import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.kotlin.ktx.KotlinBridgeKt;
import com.priroren.stock.tool.StockCommonUtils;

import com.priroren.stock.di.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener, but onClick reacts only to the title bar's left layout.
 */
public class TradeForeignStockSearchActivity extends SystemBasicSubActivity implements OnClickListener{

    /**
     * Shows searchResults through SearchResultAdapter, and is visible only while the input holds a
     * non-blank key.
     */
    private ListView searchResultListView;
    private EditText searchInput;
    private TextView backButton;
    private LinearLayout emptyLayout, emptyHistoryLayout;
    private TextView emptyText,emptyHistoryText;
    /**
     * Shows displayList through StockListAdapter, which means either the watchlist or the history
     * list.
     */
    private ListView stockListView;
    private LinearLayout hintLayout;
    private SearchResultAdapter searchAdapter;

    private RelativeLayout tipLayout;
    private RelativeLayout clearLayout;
    private StockListAdapter stockAdapter;
    private LayoutInflater inflater;
    /**
     * When true, a selection whose flag is neither "1" nor "0" is handed back through setResult
     * instead of opening the buy screen.
     */
    private boolean needSetResult;//是否需要设置 返回值

    private int[] ROCKET_IDS_ONE = new int[] {
            R.id.up_rockets_one, R.id.down_rockets_one
    };
    private int[] ROCKET_IDS_TWO = new int[] {
            R.id.up_rockets_two, R.id.down_rockets_two
    };
    private List<StockDataContext> watchList = new ArrayList<StockDataContext>();
    private List<StockDataContext> historyList = new ArrayList<StockDataContext>();
    /**
     * Holds no list of its own: it is pointed at watchList or historyList, so it follows whichever
     * reply came last.
     */
    private List<StockDataContext> displayList = new ArrayList<StockDataContext>();
    /**
     * Written by the text watcher on every edit and read by the handler to choose between the "no
     * match" state and the plain list state.
     */
    public String searchText = "";
    /**
     * Swapped wholesale for each accepted search reply; the search adapter reads this field
     * directly.
     */
    private List<SearchData> searchResults = new ArrayList<SearchData>();
    /**
     * Sent as the market filter for both the search and watchlist requests; when it equals "3,4",
     * both requests also carry the ishkreal flag.
     */
    private String marketType = "3,4";

    @Override
    public void netChanged(boolean isNetStatusGood) {

    }

    /**
     * Hides the soft keyboard on any touch of either list; returning false leaves the event
     * unconsumed, so scrolling and item clicks still work.
     */
    private OnTouchListener touchListener = new OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            StockCommonUtils.hideKeyboard(TradeForeignStockSearchActivity.this, searchInput);
            return false;
        }

    };

    /**
     * Order matters: views must exist before initData sets adapters on them, and the text watcher
     * must be bound before refreshData. Otherwise a preset code written into the input would not
     * trigger a search.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        bindListeners();
        refreshData();
    }

    private void initView() {
        searchResultListView = (ListView) findViewById(R.id.search_result_list);
        searchInput = (EditText) findViewById(R.id.search_input);
        backButton = (TextView) findViewById(R.id.titlebar_leftlayout);
        emptyLayout = (LinearLayout) findViewById(R.id.list_empty_layout);
        emptyHistoryLayout = (LinearLayout) findViewById(R.id.history_empty_layout);
        emptyText = (TextView) findViewById(R.id.empty_text);
        emptyHistoryText = (TextView) findViewById(R.id.empty_history_text);
        stockListView = (ListView) findViewById(R.id.stock_list);
        hintLayout = (LinearLayout) findViewById(R.id.hint_layout);
        tipLayout = (RelativeLayout) findViewById(R.id.tips_view);

        clearLayout = (RelativeLayout) findViewById(R.id.clear_up_rockets_two);
    }

    private void initData() {
        // titleRefreshBtn and titleNameView are not declared here, so they come from the base
        // activity's title bar.
        titleRefreshBtn.setVisibility(View.GONE);
        inflater = LayoutInflater.from(this);
        titleNameView.setText("港美股实盘交易");
        searchAdapter = new SearchResultAdapter();
        searchResultListView.setAdapter(searchAdapter);
        stockAdapter = new StockListAdapter();
        stockListView.setAdapter(stockAdapter);
    }

    private void bindListeners() {
        backButton.setOnClickListener(this);
        clearLayout.setOnClickListener(this);
        searchInput.addTextChangedListener(textWatcher);
        stockListView.setOnTouchListener(touchListener);
        searchResultListView.setOnTouchListener(touchListener);
        stockListView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes displayList, the same list StockListAdapter counts, so the size
                // check guards against a click arriving while the list is empty.
                if (displayList != null && displayList.size() > 0) {
                    StockDataContext stock = displayList.get(position);
                    if (stock != null) {
                        onStockSelected(stock.getStockCode(), stock.getStockMarket(), stock.getInnerCode(),stock.getBeforetradingstatus());
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_leftlayout:
                finish();
                break;
        }
    }

    /**
     * Dispatches on the request id. The ids 32 and 213 are the ones this class sends, from
     * requestWatchList and searchStocks.
     */
    @Override
    protected void updateViewData(int requesetID, String result) {
        super.updateViewData(requesetID, result);
        if (requesetID == 32) { // 关注列表
            // The parsed list replaces watchList, and displayList is pointed at the new list, so
            // the adapter must be notified after both assignments.
            watchList = StockJsonParser.parseStockList(requesetID, result);
            displayList = watchList;
            stockAdapter.notifyDataSetChanged();
            // An empty list shows both empty layouts with the same message. A non-empty list
            // resets emptyText to the "no match" text so that a later empty search shows the right
            // wording.
            if (StockCommonUtils.isListEmpty(displayList)) {
                emptyLayout.setVisibility(View.VISIBLE);
                emptyText.setText("暂无自选");

                emptyHistoryLayout.setVisibility(View.VISIBLE);
                emptyHistoryText.setText("暂无自选");
            }
            else {
                emptyLayout.setVisibility(View.GONE);
                emptyText.setText("无匹配内容");

                emptyHistoryLayout.setVisibility(View.GONE);
            }
        }
        else if(requesetID == 277) {
            // Parsed and shown the same way as the watchlist, but this branch also forces the
            // stock list visible when there is data.
            historyList = StockJsonParser.parseStockList(requesetID, result);
            displayList = historyList;
            stockAdapter.notifyDataSetChanged();
            if (StockCommonUtils.isListEmpty(displayList)) {
                emptyLayout.setVisibility(View.VISIBLE);
                emptyText.setText("暂无浏览历史");

                emptyHistoryLayout.setVisibility(View.VISIBLE);
                emptyHistoryText.setText("暂无浏览历史");
            }
            else {
                stockListView.setVisibility(View.VISIBLE);
                emptyHistoryLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.GONE);
                emptyText.setText("无匹配内容");
            }
        }
        else if (requesetID == 213) {
            SearchResponse response = FundResponseParser.parseSearch(result);
            // A reply that fails to parse is ignored, so the previous results stay on screen.
            if (response == null)
                return;

            // Drops stale replies. For example, if the user types "AA" then "AAP" and the reply
            // for "AA" arrives last, its key "AA" does not match the input "AAP", so it is
            // discarded.
            if (!searchInput.getText().toString().trim().equals(response.getSearchKey())) {
                return;
            }
            searchResults = response.getSearchList();
            // Posts code 0 to the handler rather than touching the views here, so the list refresh
            // and the visibility logic both run in handleMessage.
            Message msg = new Message();
            msg.what = 0;
            handler.sendMessage(msg);
        }
    }

    /**
     * Only afterTextChanged acts: every edit with a non-blank trimmed key sends a new search, and
     * a blank one posts code 1 to restore the list view.
     */
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void afterTextChanged(Editable s) {
            // Trimming means input of only spaces counts as empty and takes the code 1 path
            // instead of searching.
            String searchKey = s.toString().trim();
            searchText = searchKey;
            if (!StockCommonUtils.isEmpty(searchKey)) {
                searchStocks(searchKey);
            } else {
                Message msg = new Message();
                msg.what = 1;
                handler.sendMessage(msg);
            }

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

    };

    /**
     * Builds the query parameters q, market and istrade=1, plus ishkreal=1 when marketType is
     * "3,4". The queued request's reply returns to updateViewData under id 213.
     */
    private void searchStocks(String key) {
        List<KeyValueData> netArrayList = new ArrayList<KeyValueData>();
        netArrayList.add(new KeyValueData("q", key));
        netArrayList.add(new KeyValueData("market", marketType));
        netArrayList.add(new KeyValueData("istrade", "1"));
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setRequestID(213);
        if ("3,4".equals(marketType)) {
            netArrayList.add(new KeyValueData("ishkreal", "1"));
        }
        requestContext.setKeyValueDatas(netArrayList);

        addRequestToRequestCache(requestContext);
    }

    /**
     * Created with no explicit Looper, so it binds to the thread that builds the activity. Codes 0
     * and 1 come from this class; code 3 deletes the last typed character.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {

                // Shared visibility step for codes 0 and 1. A non-blank key with no results shows
                // the empty layout; otherwise the search list shows. For code 1 the key is blank,
                // so the else branch runs and the code 1 branch below then overrides it.
                if (msg.what == 0 || msg.what == 1) {
                    if (!StockCommonUtils.isEmpty(searchText)) {
                        if (searchResults == null || searchResults.size() < 1) {
                            emptyLayout.setVisibility(View.VISIBLE);
                            emptyText.setText("无匹配内容");
                            searchResultListView.setVisibility(View.GONE);
                            hintLayout.setVisibility(View.GONE);
                        } else {

                            emptyLayout.setVisibility(View.GONE);
                            searchResultListView.setVisibility(View.VISIBLE);
                            hintLayout.setVisibility(View.GONE);
                        }
                    } else {

                        emptyLayout.setVisibility(View.GONE);
                        searchResultListView.setVisibility(View.VISIBLE);
                        hintLayout.setVisibility(View.GONE);
                    }
                }

                if (msg.what == 0) {
                    // Code 0 only needs a refresh, because searchResults was already replaced
                    // before the message was posted.
                    searchAdapter.notifyDataSetChanged();

                } else if (msg.what == 1) {
                    // If nothing is loaded yet, the first tab is highlighted again and the
                    // watchlist re-requested; its reply fills displayList later. The old
                    // searchResults stay in memory but their list is hidden.
                    if (null == displayList || displayList.size() == 0) {
                        TabHighlighter.highlightTab(0, R.drawable.titletab_bg_left);
                        requestWatchList();
                    }
                    hintLayout.setVisibility(View.VISIBLE);
                    searchResultListView.setVisibility(View.GONE);
                    searchAdapter.notifyDataSetChanged();
                } else if (msg.what == 3) {
                    String str = TradeForeignStockSearchActivity.this.searchInput.getText().toString();
                    // An empty input returns from inside the try, which also skips
                    // super.handleMessage for this message.
                    if ((str == null) || ("".equals(str))) {
                        return;
                    }
                    int len = str.length();
                    // Removes the final character, for example "AAPL" becomes "AAP". Editing the
                    // text fires the watcher, so a new search for the shorter key is sent.
                    TradeForeignStockSearchActivity.this.searchInput.getText().delete(len - 1, len);
                    hintLayout.setVisibility(View.GONE);
                    searchResultListView.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {

            }
            super.handleMessage(msg);
        }
    };

    /**
     * getCount reads searchResults at call time, so after the field is reassigned the adapter must
     * be told through notifyDataSetChanged.
     */
    private class SearchResultAdapter extends BaseAdapter {

        public SearchResultAdapter() {
        }

        @Override
        public int getCount() {
            if (searchResults != null) {
                return searchResults.size();
            }
            return 0;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            SearchItemHolder holder = null;

            // A row is inflated only when no recycled view is offered; the holder kept in the
            // view's tag saves repeating the findViewById lookups on reuse.
            if (convertView == null) {
                holder = new SearchItemHolder();
                convertView = inflater.inflate(R.layout.search_item, null);
                holder.nameText = (TextView) convertView.findViewById(R.id.search_stock_name);
                holder.codeText = (TextView) convertView.findViewById(R.id.search_stock_code);
                holder.marketText = (TextView) convertView.findViewById(R.id.stock_market);
                holder.divider = convertView.findViewById(R.id.search_item_divider);
                holder.headDivider = convertView.findViewById(R.id.divider_head);
                holder.tailDivider = convertView.findViewById(R.id.divider_tail);
                holder.itemLayout = (ConstraintLayout)convertView.findViewById(R.id.trade_foreign_search);
                convertView.setTag(holder);
            } else {
                holder = (SearchItemHolder) convertView.getTag();
            }

            try {
                final SearchData searchData = searchResults.get(position);
                holder.codeText.setText(searchData.getStockcode());
                holder.nameText.setText(searchData.getStockname());
                // Names longer than 20 characters drop to size 10. Both sizes are set explicitly
                // because a recycled row would otherwise keep the size from its previous item.
                if (searchData.getStockname() != null && searchData.getStockname().length() > 20) {
                    holder.nameText.setTextSize(10);
                } else {
                    holder.nameText.setTextSize(15);
                }

                holder.marketText.setVisibility(View.VISIBLE);
                StockQuoteFormatter.setMarketTag(searchData.getMarket(), holder.marketText);
                // The listener captures this row's SearchData and is replaced each time the row is
                // rebound, so a recycled row never opens its previous item.
                holder.itemLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onStockSelected(searchData.getStockcode(), searchData.getMarket(), searchData.getInnercode(),searchData.getBeforetradingstatus());
                    }
                });
            } catch (Exception e) {

            }
            return convertView;
        }
    }

    public final class SearchItemHolder {
        TextView nameText;
        TextView codeText;
        TextView marketText;
        View divider, tailDivider, headDivider;
        ConstraintLayout itemLayout;
    }

    /**
     * Mirrors SearchResultAdapter but counts displayList. The StockTypeService is looked up once,
     * when the adapter is constructed in initData.
     */
    private class StockListAdapter extends BaseAdapter {

        StockTypeService stockTypeService ;
        public StockListAdapter() {
            super();
            stockTypeService = ServiceLocator.get(StockTypeService.class);
        }

        @Override
        public int getCount() {
            if (displayList != null) {
                return displayList.size();
            }
            return 0;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            StockItemHolder holder = null;
            if (convertView == null) {
                holder = new StockItemHolder();
                convertView = inflater.inflate(R.layout.selfstockitem, null);
                holder.marketText = (TextView) convertView.findViewById(R.id.market_id);
                holder.priceText = (TextView) convertView.findViewById(R.id.market_price);
                holder.codeText = (TextView) convertView.findViewById(R.id.stock_code);
                holder.nameText = (TextView) convertView.findViewById(R.id.stock_name);
                holder.changeText = (TextView) convertView.findViewById(R.id.market_change);
                holder.delayTag = (TextView) convertView.findViewById(R.id.tag_delay);
                // Styling is applied once at inflation, since it does not depend on which stock
                // the row shows.
                stockTypeService.styleDelayTag(holder.delayTag);

                convertView.setTag(holder);
            } else {
                holder = (StockItemHolder) convertView.getTag();
            }

            try {
                StockDataContext stockData = displayList.get(position);
                if (stockData != null) {
                    holder.nameText.setText(stockData.getStockName());
                    holder.marketText.setVisibility(View.VISIBLE);
                    holder.priceText.setText(stockData.getNewPrice());
                    holder.codeText.setText(stockData.getStockCode());
                    holder.changeText.setText(stockData.getChangeRateShow());
                    // The text color is derived from the same change-rate string that is
                    // displayed, so the two always agree.
                    holder.changeText.setTextColor(StockQuoteFormatter.getThemeChangeColor(stockData.getChangeRateShow()));
                    StockQuoteFormatter.setMarketTag(stockData.getStockMarket(), holder.marketText);

                    // The delay tag is visible only when the stock's delay value is exactly "1".
                    KotlinBridgeKt.setVisible(holder.delayTag, "1".equals(stockData.getDelay()));

                    // The threshold here is 15 characters, unlike 20 in the search list. A blank
                    // name leaves the size as set by whatever row the view last showed.
                    if (!StockCommonUtils.isEmpty(stockData.getStockName())) {
                        if (stockData.getStockName().length() > 15) {
                            holder.nameText.setTextSize(10);
                        } else {
                            holder.nameText.setTextSize(15);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return convertView;
        }
    }

    public final class StockItemHolder {
        TextView marketText;
        TextView nameText;
        TextView codeText;
        TextView priceText;
        TextView changeText;
        TextView delayTag;
    }

    /**
     * Called once from onCreate. A "stockcode" extra is written into the input, which fires the
     * watcher and starts a search. Without it the watchlist is requested and displayList points at
     * the current watchList until the reply replaces both.
     */
    @Override
    protected void refreshData() {

        Intent intent = getIntent();
        String code = intent.getStringExtra("stockcode");
        // Defaults to false when the caller did not pass the extra.
        needSetResult = intent.getBooleanExtra("isNeedSetResult",false);
        if(!StockCommonUtils.isEmpty(code)){
            searchInput.setText(code);
            searchInput.setSelection(code.length());
            hintLayout.setVisibility(View.GONE);
        }else{
            requestWatchList();
            displayList = watchList;
        }
    }

    /**
     * Sends request id 32 with the market filter, filter-future 1 and can-trade 1, plus ishkreal 1
     * for the "3,4" market. The reply is handled in the id 32 branch of updateViewData.
     */
    private void requestWatchList() {
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setRequestID(32);
        requestContext.setStockMark(marketType);
        requestContext.setFilterFuture(1);
        requestContext.setCanTrade(1);
        if ("3,4".equals(marketType)) {
            requestContext.setIshkreal(1);
        }
        addRequestToRequestCache(requestContext);
    }

    @Override
    protected void setLayout() {
        this.setContentView(R.layout.trade_foreign_search_activity);
    }

    /**
     * A null code does nothing. Flag "1" or "0" opens the quote screen and finishes. Otherwise,
     * with an initRequest from the base activity and no result wanted, the buy screen opens
     * carrying initRequest's type. In every other case the pick is returned to the caller.
     */
    private void onStockSelected(String stockCode,String stockMarket, String innerCode,String flag) {
        if (stockCode != null ) {
            if("1".equals(flag) || "0".equals(flag) ){
                // The market string is converted to a market id first; the empty string fills the
                // fourth argument.
                ScreenRouter.openStockQuiet(StockMarketUtil.getMarketCodeId(stockMarket), innerCode, stockCode,"",stockMarket,flag);
                finish();
                return;
            }

            if (initRequest != null && !needSetResult) {
                int init_page = initRequest.getType();
                ActivityRequestContext contex = new ActivityRequestContext();
                // The type copied from initRequest tells the buy screen which page this search was
                // opened for, and the user trade type is fixed at 0.
                contex.setUserTradeType(0);
                contex.setStockCode(stockCode);
                contex.setType(init_page);
                contex.setStockMark(stockMarket);
                contex.setInnerCode(innerCode);
                moveNextActivity(TradeForeignBuyActivity.class, contex);
                finish();
            } else {
                Intent intent = new Intent();
                intent.putExtra("stockCode", stockCode);
                intent.putExtra("stockMarket", stockMarket);
                intent.putExtra("innerCode", innerCode);
                // Result code 2 and the extra keys stockCode, stockMarket and innerCode are what a
                // caller that started this screen for a result receives.
                setResult(2, intent);
                finish();
            }
        }
    }
}
