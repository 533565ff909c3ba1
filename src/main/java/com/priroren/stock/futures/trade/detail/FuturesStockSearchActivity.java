/*
 * Runs a search screen for tradeable futures contracts. When the input is empty it instead shows a
 * quote list loaded by request 32. The text watcher trims each edit into searchKeyword and either
 * sends request 833 or posts handler message 1. updateViewData routes responses by request id:
 * request 32 keeps the entries flagged as futures for priceListView, and request 833 keeps only
 * answers whose echoed query still matches the input, then posts message 0. The handler switches
 * between the empty view, the hint layout and the result list. Tapping a row in either list opens
 * the trade detail page as a buy ("B") and closes this screen.
 */
package com.priroren.stock.futures.trade.detail;

import com.priroren.stock.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.SearchFuturesTradeData;
import com.priroren.stock.data.manager.TabHighlighter;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.data.resolver.impl.StockDataContext;
import com.priroren.stock.data.resolver.impl.StockJsonParser;
import com.priroren.stock.futures.token.FuturesTradeHelper;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.tool.ToastTool;

import java.util.ArrayList;
import java.util.List;

public class FuturesStockSearchActivity extends SystemBasicSubActivity implements View.OnClickListener {

    private ListView resultListView;
    private SearchResultAdapter resultAdapter;
    private LayoutInflater inflater;
    private EditText searchInput;
    private TextView backButton;
    private LinearLayout emptyLayout;
    private TextView emptyText;
    private LinearLayout emptyOwnLayout;
    private TextView emptyOwnText;
    private ListView priceListView;
    private PriceListAdapter priceAdapter;
    private LinearLayout hintLayout;
    private RelativeLayout refreshLayout;
    private int[] placeholderIds = {2131300251, 2131301028};
    private int[] altPlaceholderIds = {2131300248, 2131301026};
    /**
     * Holds the last non-empty list parsed from a request 32 response. After refreshData,
     * futuresResults refers to this same list object until updateViewData points this field at a
     * newly parsed list.
     */
    private List<StockDataContext> searchResults = new ArrayList<>();
    private List<StockDataContext> cachedResults = new ArrayList<>();
    /**
     * Rows shown by priceListView: only the request 32 entries whose getIsFutures() is 1.
     */
    private List<StockDataContext> futuresResults = new ArrayList<>();
    private RelativeLayout allLayout;
    /**
     * Trimmed current input. The handler reads it to choose between the no-match view and the
     * list.
     */
    public String searchKeyword = "";
    /**
     * Rows from the last accepted request 833 response. The whole list is replaced on each
     * response and may become null if the response has no list, which is why getCount checks for
     * null.
     */
    private List<SearchFuturesTradeData.ListBean> searchItems = new ArrayList<>();
    private String marketMark = "";

    /**
     * Returning false leaves the touch unconsumed, so the list still scrolls and receives clicks
     * while the keyboard is hidden.
     */
    private View.OnTouchListener hideKeyboardListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            StockCommonUtils.hideKeyboard(FuturesStockSearchActivity.this, searchInput);
            return false;
        }
    };
    private TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Because the text is trimmed, input made only of spaces counts as empty and takes the
            // message 1 path instead of starting a search.
            String trimmed = editable.toString().trim();
            searchKeyword = trimmed;
            if (!StockCommonUtils.isEmpty(trimmed)) {
                // Returns early so message 1 is not posted. The visible result update waits for
                // the 833 response, which posts message 0.
                FuturesStockSearchActivity.this.requestSearch(trimmed);
                return;
            }
            Message msg = new Message();
            msg.what = 1;
            messageHandler.sendMessage(msg);
        }
    };

    // what: 0 = search results arrived, 1 = input cleared, 3 = delete the last input character
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Any exception while updating views is swallowed, and super.handleMessage still runs
            // afterwards.
            try {
                int code = msg.what;
                if (code == 0 || code == 1) {
                    // Messages 0 and 1 share this step. With keyword "ab" and zero items the
                    // no-match view is shown; otherwise it is hidden and the result list is shown,
                    // although message 1 then hides that list again below.
                    if (!StockCommonUtils.isEmpty(searchKeyword) && searchItems.size() < 1) {
                        emptyLayout.setVisibility(View.VISIBLE);
                        emptyText.setText("无匹配内容");
                        resultListView.setVisibility(View.GONE);
                        hintLayout.setVisibility(View.GONE);
                    } else {
                        emptyLayout.setVisibility(View.GONE);
                        resultListView.setVisibility(View.VISIBLE);
                        hintLayout.setVisibility(View.GONE);
                    }
                }
                if (code == 0) {
                    resultAdapter.notifyDataSetChanged();
                } else if (code == 1) {
                    // The quote list is reloaded on clearing only while it is still empty, so
                    // clearing the input again after it has loaded sends no new request.
                    if (futuresResults == null || futuresResults.size() == 0) {
                        TabHighlighter.highlightTab(0, R.color.color_fund_f23030);
                        requestFuturesList();
                    }
                    hintLayout.setVisibility(View.VISIBLE);
                    resultListView.setVisibility(View.GONE);
                    resultAdapter.notifyDataSetChanged();
                } else if (code == 3) {
                    // Removes the last character, for example "abc" becomes "ab" through delete(2,
                    // 3). The edit fires afterTextChanged again, which searches with the shorter
                    // text or posts message 1 if nothing is left.
                    String inputText = searchInput.getText().toString();
                    if (inputText == null || "".equals(inputText)) {
                        return;
                    }
                    int length = inputText.length();
                    searchInput.getText().delete(length - 1, length);
                    hintLayout.setVisibility(View.GONE);
                    resultListView.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Request id 32 is the id updateViewData checks to fill futuresResults. The stock mark sent is
     * marketMark, and the real-quote flag is 1.
     */
    private void requestFuturesList() {
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setRequestID(32);
        requestContext.setStockMark(marketMark);
        requestContext.setIshkreal(1);
        addRequestToRequestCache(requestContext);
    }

    /**
     * Request id 833 carries the query under "q" and canTrade = 1. The response's echoed q is
     * compared with the current input in updateViewData.
     */
    private void requestSearch(String keyword) {
        ActivityRequestContext requestContext = new ActivityRequestContext(833);
        List<KeyValueData> params = new ArrayList<>();
        params.add(new KeyValueData("q", keyword));
        params.add(new KeyValueData("canTrade", 1));
        requestContext.setKeyValueDatas(params);
        addRequestToRequestCache(requestContext);
    }

    /**
     * Binds rows from searchItems. getItem and getItemId return placeholders; taps are handled by
     * a click listener on each row's layout rather than by the ListView.
     */
    private class SearchResultAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            if (searchItems != null) {
                return searchItems.size();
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
            ResultViewHolder holder;
            View view;
            // Inflates and looks up the row views only when nothing is recycled. Recycled rows
            // reuse the holder stored in the view's tag.
            if (convertView == null) {
                holder = new ResultViewHolder();
                view = inflater.inflate(R.layout.item_futures_foreign_search, null);
                holder.nameText = (TextView) view.findViewById(R.id.stockName);
                holder.codeText = (TextView) view.findViewById(2131301764);
                holder.tagText = (TextView) view.findViewById(2131300056);
                holder.bottomLine = view.findViewById(2131302439);
                holder.spacerView = view.findViewById(2131296881);
                holder.topLine = view.findViewById(R.id.dividerLine);
                holder.itemLayout = (ConstraintLayout) view.findViewById(2131301773);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ResultViewHolder) convertView.getTag();
            }
            // The catch keeps a bad row from breaking the list; a null stock name is bound as a
            // short name.
            try {
                SearchFuturesTradeData.ListBean item = (SearchFuturesTradeData.ListBean) searchItems.get(position);
                holder.codeText.setText(item.getStockcode());
                holder.nameText.setText(item.getStockname());
                // Names longer than 20 characters drop to 10sp. Both branches set a size because a
                // recycled row keeps the size from its previous item.
                if (item.getStockname() != null && item.getStockname().length() > 20) {
                    holder.nameText.setTextSize(10.0f);
                } else {
                    holder.nameText.setTextSize(15.0f);
                }
                holder.tagText.setVisibility(View.VISIBLE);
                holder.tagText.setText("FU");
                // The lambda captures this position's item, so rebinding a recycled row replaces
                // the listener along with the item.
                holder.itemLayout.setOnClickListener(v -> openTradePage(item, v));
            } catch (Exception e) {
            }
            return view;
        }

        /**
         * Finishing after opening the trade page means Back does not return to this search screen.
         */
        private void openTradePage(SearchFuturesTradeData.ListBean item, View v) {
            FuturesTradeHelper.openFuturesTradeDetail(FuturesStockSearchActivity.this, "B", item.getExchangecode(), item.getContractcode(), "", 0, false, "0", 0, 0);
            finish();
        }
    }

    public final class ResultViewHolder {
        TextView nameText;
        TextView codeText;
        TextView tagText;
        View bottomLine;
        View spacerView;
        View topLine;
        ConstraintLayout itemLayout;
    }

    /**
     * Starts the screen without a "stockcode" extra, so refreshData takes the quote-list path.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, FuturesStockSearchActivity.class);
        context.startActivity(intent);
    }

    /**
     * Renders futuresResults. Price and change text take the color that StockQuoteFormatter
     * derives from the change-rate string.
     */
    private class PriceListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            if (futuresResults != null) {
                return futuresResults.size();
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
            PriceViewHolder holder;
            View view;
            if (convertView == null) {
                holder = new PriceViewHolder();
                view = inflater.inflate(R.layout.item_futures_foreign_mystock, null);
                holder.rankText = (TextView) view.findViewById(2131303327);
                holder.priceText = (TextView) view.findViewById(2131303329);
                holder.codeText = (TextView) view.findViewById(2131303331);
                holder.nameText = (TextView) view.findViewById(2131303332);
                holder.changeText = (TextView) view.findViewById(2131303333);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (PriceViewHolder) convertView.getTag();
            }
            try {
                StockDataContext item = (StockDataContext) futuresResults.get(position);
                if (item != null) {
                    holder.nameText.setText(item.getStockName());
                    holder.priceText.setText(item.getNewPrice());
                    holder.codeText.setText(item.getStockCode());
                    holder.changeText.setText(item.getChangeRateShow());
                    holder.priceText.setTextColor(StockQuoteFormatter.getColorForText(item.getChangeRateShow()));
                    holder.changeText.setTextColor(StockQuoteFormatter.getColorForText(item.getChangeRateShow()));
                    // The shrink threshold here is 15 characters, not 20 as in search rows. An
                    // empty name leaves whatever text size the recycled row already had.
                    if (!StockCommonUtils.isEmpty(item.getStockName())) {
                        if (item.getStockName().length() > 15) {
                            holder.nameText.setTextSize(10.0f);
                        } else {
                            holder.nameText.setTextSize(15.0f);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return view;
        }
    }

    public final class PriceViewHolder {
        TextView rankText;
        TextView priceText;
        TextView codeText;
        TextView nameText;
        TextView changeText;
    }

    /**
     * The back view closes the screen. The myStockBtn layout highlights tab 0, reloads the quote
     * list and scrolls it to the top.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == 2131297100) {
            finish();
        } else if (id == R.id.myStockBtn) {
            TabHighlighter.highlightTab(0, R.color.color_fund_f23030);
            requestFuturesList();
            priceListView.setSelection(0);
        }
    }

    /**
     * initView must run before initData, because initData attaches adapters to the views it finds.
     * refreshData runs last because setting the input text fires the watcher, which needs the
     * adapters and handler in place.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        bindListeners();
        refreshData();
    }

    private void initData() {
        titleRefreshBtn.setVisibility(View.GONE);
        this.inflater = LayoutInflater.from(this);
        this.titleNameView.setText("期货实盘交易");
        this.resultAdapter = new SearchResultAdapter();
        this.resultListView.setAdapter(this.resultAdapter);
        this.priceAdapter = new PriceListAdapter();
        this.priceListView.setAdapter(this.priceAdapter);
    }

    private void initView() {
        this.resultListView = (ListView) findViewById(2131301784);
        this.searchInput = (EditText) findViewById(2131301770);
        this.backButton = (TextView) findViewById(2131297100);
        this.emptyLayout = (LinearLayout) findViewById(R.id.emptyview);
        this.emptyOwnLayout = (LinearLayout) findViewById(R.id.emptyview_top);
        this.emptyText = (TextView) findViewById(2131297946);
        this.emptyOwnText = (TextView) findViewById(R.id.emptytext_top);
        this.priceListView = (ListView) findViewById(2131299784);
        this.hintLayout = (LinearLayout) findViewById(2131300801);
        this.refreshLayout = (RelativeLayout) findViewById(R.id.myStockBtn);
        this.allLayout = (RelativeLayout) findViewById(R.id.recentBtn);
    }

    private void bindListeners() {
        this.backButton.setOnClickListener(this);
        this.refreshLayout.setOnClickListener(this);
        this.allLayout.setOnClickListener(this);
        this.searchInput.addTextChangedListener(this.searchWatcher);
        this.priceListView.setOnTouchListener(hideKeyboardListener);
        this.resultListView.setOnTouchListener(hideKeyboardListener);
        this.priceListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (futuresResults == null || futuresResults.size() <= 0) {
                    return;
                }
                StockDataContext contextData = futuresResults.get(position);
                if (contextData != null) {
                    if (1 == contextData.getFutureCanNotTrade()) {
                        ToastTool.showToast(contextData.getFutureTradeTips());
                        return;
                    }
                    openTrade(contextData.getExchangecode(), contextData.getContractcode());
                }
            }
        });
    }

    private void openTrade(String exchangecode, String contractcode) {
        FuturesTradeHelper.openFuturesTradeDetail(this, "B", exchangecode, contractcode, "", 0, false, "0", 0, 0);
        finish();
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.futures_foreign_search_stock);
    }

    /**
     * With a "stockcode" extra, the code is placed in the input with the cursor at its end. That
     * edit triggers a search through the watcher, so no quote list is requested.
     */
    @Override
    protected void refreshData() {
        String stockcode = getIntent().getStringExtra("stockcode");
        if (!StockCommonUtils.isEmpty(stockcode)) {
            this.searchInput.setText(stockcode);
            this.searchInput.setSelection(stockcode.length());
            this.hintLayout.setVisibility(View.GONE);
            return;
        }
        requestFuturesList();
        futuresResults = searchResults;
    }

    @Override
    protected void updateViewData(int requestId, String response) {
        super.updateViewData(requestId, response);
        // A quote-list response is ignored while the input holds text, so it cannot replace search
        // results on screen.
        if (requestId == 32) {
            if (!StockCommonUtils.isEmpty(searchInput.getText().toString())) {
                return;
            }
            // An empty parse keeps the previous rows. Otherwise only futures entries are copied:
            // parsed flags 1, 0, 1 give two rows.
            if (!StockCommonUtils.isListEmpty(StockJsonParser.parseStockList(requestId, response))) {
                searchResults = StockJsonParser.parseStockList(requestId, response);
                futuresResults.clear();
                if (!StockCommonUtils.isListEmpty(searchResults)) {
                    for (int i = 0; i < searchResults.size(); i++) {
                        StockDataContext contextData = searchResults.get(i);
                        if (contextData.getIsFutures() == 1) {
                            futuresResults.add(contextData);
                        }
                    }
                }
                priceAdapter.notifyDataSetChanged();
            }
            // emptyLayout is shared with the search view. Once quotes exist, its text is reset to
            // the no-match message so a later empty search shows the right wording.
            if (StockCommonUtils.isListEmpty(futuresResults)) {
                emptyLayout.setVisibility(View.VISIBLE);
                emptyText.setText("暂无自选");
                emptyOwnLayout.setVisibility(View.VISIBLE);
                emptyOwnText.setText("暂无自选");
            } else {
                emptyLayout.setVisibility(View.GONE);
                emptyText.setText("无匹配内容");
                emptyOwnLayout.setVisibility(View.GONE);
            }
        } else if (requestId == 833) {
            // A null parse is ignored. A response whose q differs from the trimmed input is
            // dropped as stale: input "abc" discards an arriving answer for "ab".
            SearchFuturesTradeData data = CommonDataParser.fromJson2(response, SearchFuturesTradeData.class);
            if (data == null) {
                return;
            }
            if (!searchInput.getText().toString().trim().equals(data.getQ())) {
                return;
            }
            // The list refresh goes through the handler as message 0, which also recomputes the
            // empty view from the new item count.
            searchItems = data.getList();
            Message msg = new Message();
            msg.what = 0;
            messageHandler.sendMessage(msg);
        }
    }

    @Override
    public void netChanged(boolean netState) {
    }
}
