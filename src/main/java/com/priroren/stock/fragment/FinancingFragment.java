/*
 * Lists margin or short-sell stocks in a sortable panel table and reloads the list from the server
 * when the page first loads, when the user taps a column header and on pull to refresh. The
 * request type given to the constructor picks both the endpoint and the header set, and the
 * adapter later branches on that header set to fill the matching cells. Every load goes through
 * loadStockList, whose observer rebuilds stockList, the same list the adapter reads. Per-column
 * sort state lives in trendStates and cycles through three values on each header tap, with at most
 * one column holding a state other than 2.
 */
package com.priroren.stock.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.manager.UserManager;
import com.priroren.stock.data.manager.StockNavigator;
import com.priroren.stock.data.manager.MarketTypeResolver;
import com.priroren.stock.fragment.basic.BaseRecyclerLazyFragment;
import com.priroren.stock.fragment.financing.entity.MarginStockEntity.MarginStockData;
import com.priroren.stock.image.basic.ColorUtil;
import com.priroren.stock.network.NetworkClient;
import com.priroren.stock.ui.component.PanelListView.PanelView;
import com.priroren.stock.ui.component.PanelListView.PanelItemHolder;
import com.priroren.stock.ui.component.PanelListView.PanelListAdapter;
import com.priroren.stock.util.LogUtil;
import com.teldavan.library.rx.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FinancingFragment extends BaseRecyclerLazyFragment {
    private String market;
    private int requestType;
    private static final String TAG = "FinancingFragment";
    /**
     * Runtime class name used as the request tag in loadStockList and matched in onEventReceived
     * to decide when to hide the loading indicator.
     */
    private final String className = getClass().getName();
    private PanelView panelView;
    private View emptyView;

    /**
     * Handed to the adapter by reference; parseResponse clears and refills it in place, and the
     * item click handler reads it at position - 1.
     */
    private List<MarginStockData> stockList = new ArrayList<>();
    private FinancingFragment.StockListAdapter adapter;
    /**
     * Default endpoint, kept only when the constructor gets a request type other than the four it
     * checks.
     */
    private String url = "https://quotes-us-2.example/usquote/quotedata/getMarginSellList.ashx";
    /**
     * Stays empty unless the constructor matches a request type; convert compares it by content
     * with shortColumnNames to choose the cell layout.
     */
    private String[] headerNames = {};

    /**
     * Nine labels here against seven below; each array's order is the order in which convert
     * writes values from text2 onward, and this array's length also sets how many columns
     * initTrendStates creates.
     */
    private static final String[] shortColumnNames = {"最新价", "涨跌幅", "沽空保证金率", "沽空维持保证金率", "沽空参考利率", "沽空池剩余", "成交量", "换手率", "成交额"};
    private static final String[] marginColumnNames = {"最新价", "涨跌幅", "融资保证金率", "融资维持保证金率", "成交量", "成交额", "换手率"};

    /**
     * Maps a column index to its sort state: 0 shows the fall icon, 1 the rise icon, 2 means
     * unsorted.
     */
    private SparseIntArray trendStates = new SparseIntArray();
    /**
     * Nothing shown changes this, so every request sends "dir" as 0 whatever sort the user picked.
     */
    private int sortDirection = 0;
    private int sortColumn = 0;

    public FinancingFragment() {
    }

    /**
     * Request types 750 and 749 select the seven-column margin header set and 752 and 751 the
     * nine-column short header set, each value with its own endpoint.
     */
    @SuppressLint("ValidFragment")
    public FinancingFragment(String market, int requestType) {

        this.market = market;
        this.requestType = requestType;
        if (requestType == 750) {
            this.url = "https://quotes-us-2.example/usquote/quotedata/getMarginSellList.ashx";
            headerNames = marginColumnNames;
        } else if (requestType == 749) {
            this.url = "https://quotes-hk-2.example/hkquote/quotedata/getMarginSellList.ashx";
            headerNames = marginColumnNames;
        } else if (requestType == 752) {
            this.url = "https://quotes-us.example/usquote/quotedata/getShortSellList.ashx";
            headerNames = shortColumnNames;
        } else if (requestType == 751) {
            this.url = "https://quotes-hk.example/hkquote/quotedata/getShortSellList.ashx";
            headerNames = shortColumnNames;
        }
        // Runs after the header choice so column 1 starts in state 0 and every other column in
        // state 2 before the first load.
        initTrendStates();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_financing, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        panelView = (PanelView) view.findViewById(R.id.pcv_short);
        emptyView = view.findViewById(R.id.icl_empty);

        panelView.setHeaderListData(headerNames);
        // The adapter holds the fragment's own stockList, so refilling that list and calling
        // notifyDataSetChanged redraws the rows.
        adapter = new StockListAdapter(baseContext, stockList, R.layout.stock_finance_short_item);
        panelView.setAdapter(adapter);

        // Marks column 1 as sorted in the header, matching its initial state 0 and the sort column
        // 1 used by loadInitialData.
        panelView.setSortColumn(1, true);
        panelView.setOnItemClick((parent, view1, position, id) -> {
            // Positions are shifted by one: position 0 is ignored and position 1 maps to stockList
            // index 0.
            if (position < 1) {
                return;
            }
            MarginStockData data = stockList.get(position - 1);

            // The integer market code is turned into a string both to resolve the market type and
            // as the last argument.
            StockNavigator.openStockDetail(MarketTypeResolver.resolve(String.valueOf(data.getMarket())),
                    String.valueOf(data.getInnerCode()), data.getStockName(), data.getStockCode(), String.valueOf(data.getMarket()));

        });
        panelView.setOnHeaderImageChangeClickListener((index, sortImageView, beforImageView) -> {

            sortColumn = index;

            // 由当前状态循环改变为下一个状态， 参见循环状态机制 cycleTrendState()
            cycleTrendState(sortColumn);
            // Example: tapping column 1 from state 0 gives 1, so the rise icon shows and column 1
            // is requested with type 1; tapping again gives 2, which hides the sort icon and
            // requests column 0 with type 0.
            if (getTrendState(sortColumn) == 2) {
                beforImageView.setVisibility(View.VISIBLE);
                sortImageView.setVisibility(View.GONE);
                loadStockList(false, 0, 0);
            } else {
                beforImageView.setVisibility(View.GONE);
                sortImageView.setVisibility(View.VISIBLE);
                setTrendIcon(sortColumn, sortImageView);
                loadStockList(false, sortColumn, getTrendState(sortColumn));
            }
        });
        // Repeats the current column and its state, so a column in state 2 is requested here with
        // type 2, while a header tap into state 2 sends 0 and 0.
        panelView.setOnRefreshListener(() -> loadStockList(false, sortColumn, getTrendState(sortColumn)));
    }

    @Override
    protected void onVisibilityChanged(boolean isVisible) {
        super.onVisibilityChanged(isVisible);
    }

    @Override
    protected void loadInitialData() {
        // Starts on column 1 with type 0; this is the only caller that asks for the progress
        // dialog.
        sortColumn = 1;
        loadStockList(true, sortColumn, 0);
    }

    @Override
    protected void onPageSelected(int position) {
    }

    /**
     * Registers a request context with the activity, then fetches the sorted list and hands the
     * JSON string to parseResponse; the sortColumn parameter shadows the field of the same name.
     */
    private void loadStockList(boolean showProgress, int sortColumn, int sortType) {

        if (showProgress)
            baseActivity.showDialog(0);

        // These key values go only into the cached request context; the network call below
        // receives just the url and the two sort arguments.
        List<KeyValueData> params = new ArrayList<>();
        params.add(new KeyValueData("market", market));
        params.add(new KeyValueData("usertoken", UserManager.getUserToken()));
        params.add(new KeyValueData("dir", sortDirection));

        // Tagged with className so onEventReceived can pick out this fragment's events and hide
        // the loader.
        ActivityRequestContext context = new ActivityRequestContext(requestType);
        context.setKeyValueDatas(params);
        context.setTag(className);
        baseActivity.addRequestToRequestCache(context);

        NetworkClient
                .getInstance()
                .requestSortedList(url, sortColumn, sortType)
                .a(RxSchedulers.applySchedulers())
                .b(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(String s) {
                        parseResponse(s);
                    }

                    // Rebuilds the table from one response: both lists are cleared, rows are
                    // parsed into parsedStocks, and stockList is refilled only when at least one
                    // row came back.
                    public void parseResponse(String json) {

                        // Any response ends a pull refresh, whatever it holds.
                        panelView.finishRefresh();
                        // Clearing before parsing means an empty or failed response leaves no old
                        // rows in stockList.
                        stockList.clear();
                        parsedStocks.clear();
                        try {
                            JSONObject jsonObject = new JSONObject(json);

                            // getJSONArray throws when the key is missing or not an array, which
                            // lands in the catch below and shows the empty view.
                            JSONArray array = jsonObject.getJSONArray("stockList");

                            for (int i = 0; i < array.length(); i++) {
                                JSONObject itemObj = array.optJSONObject(i);

                                MarginStockData stockData = new MarginStockData();
                                // The opt getters return 0 or an empty string for absent fields,
                                // so a partial item still yields a row instead of failing the
                                // whole parse.
                                stockData.setInnerCode(itemObj.optInt("innerCode"));
                                stockData.setStockCode(itemObj.optString("stockCode"));
                                stockData.setStockName(itemObj.optString("stockName"));
                                stockData.setMarket(itemObj.optInt("market"));
                                stockData.setNowPrice(itemObj.optString("nowPrice"));
                                stockData.setUpDownRate(itemObj.optString("upDownRate"));

                                stockData.setCanMargin(itemObj.optInt("canMargin"));// 可融资
                                stockData.setCanShort(itemObj.optInt("canShort"));// 可表空
                                stockData.setAvailable(itemObj.optInt("available"));

                                stockData.setFeeRate(itemObj.optString("feeRate"));
                                stockData.setImRatio(itemObj.optString("imRatio"));
                                stockData.setMmRatio(itemObj.optString("mmRatio"));

                                stockData.setTotalTradeVol(itemObj.optString("totalTradeVol"));//成交量
                                stockData.setTotalTradeValue(itemObj.optString("totalTradeValue"));//成交额
                                stockData.setTurnoverRate(itemObj.optString("turnoverRate"));// 换手率

                                parsedStocks.add(stockData);
                            }

                            // An empty stockList array takes this branch: the empty view is shown
                            // and stockList stays cleared.
                            if (parsedStocks == null || parsedStocks.isEmpty()) {
                                emptyView.setVisibility(View.VISIBLE);
                            } else {
                                emptyView.setVisibility(View.GONE);
                                stockList.addAll(parsedStocks);
                                adapter.notifyDataSetChanged();
                            }

                        } catch (Exception e) {
                            // Any parse failure, including malformed JSON, ends here with the
                            // empty view shown; rows parsed before the failure stay in
                            // parsedStocks and never reach stockList.
                            emptyView.setVisibility(View.VISIBLE);
                            LogUtil.log("financeEntity Error");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network errors also end the pull refresh and show the empty view, but
                        // leave stockList as it was.
                        panelView.finishRefresh();
                        emptyView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Staging list reused across responses; it is cleared at the start of each parse, so it holds
     * only rows from the latest response.
     */
    List<MarginStockData> parsedStocks = new ArrayList<>();

    @Override
    protected void onRefresh() {
        loadStockList(false, sortColumn, getTrendState(sortColumn));
    }

    @Override
    protected void onEmptyRefresh() {
    }

    @Override
    public void onEventReceived(int statusCode, String responseJSON, String tag) {
        super.onEventReceived(statusCode, responseJSON, tag);

        // Only events carrying this fragment's tag hide the loading indicator.
        if (className.equals(tag)) {
            hideLoading();
        }
    }

    /**
     * Returns 0 for state 2; header taps reach this only for states 0 and 1.
     */
    private int getTrendIcon(int index) {

        if (getTrendState(index) == 0) {
            return R.drawable.fall_img;
        } else if (1 == getTrendState(index)) {
            return R.drawable.rise_img;
        } else {
            return 0;
        }
    }

    /**
     * SparseIntArray.get returns 0 for a key never stored, so an unknown column reads as state 0.
     */
    private int getTrendState(int index) {
        return trendStates.get(index);
    }

    /**
     * DESC -> ASC -> UNSORT
     */
    private void cycleTrendState(int index) {

        // Example: state 0 becomes 1, 1 becomes 2, and 2 wraps back to 0 through the modulo below.
        int state = getTrendState(index) + 1;

        // Walks keys 0 to size - 1, which are the column indexes created by initTrendStates.
        for (int i = 0; i < trendStates.size(); i++) {
            // cycle current column to next state
            if (i == index) {
                trendStates.put(index, state % 3);
            } else {
                trendStates.put(i, 2); // reset the other target to init state
            }
        }
    }

    private void setTrendIcon(int position, ImageView imageView) {
        imageView.setImageResource(getTrendIcon(position));
    }

    /**
     * Creates one entry per short-list column, nine in all, even when the seven-column margin
     * header set is shown.
     */
    private void initTrendStates() {
        for (int i = 0; i < shortColumnNames.length; i++) {
            if (i == 1) // DESC
                trendStates.append(i, 0);
            else // INIT
                trendStates.append(i, 2);
        }
    }

    /**
     * Binds each MarginStockData to one row; which cells get which fields depends on the header
     * set chosen in the constructor.
     */
    public class StockListAdapter extends PanelListAdapter<MarginStockData> {

        public StockListAdapter(Context context, List<MarginStockData> data, int resId) {
            super(context, data, resId);
        }


        @Override
        public void convert(PanelItemHolder helper, MarginStockData item, int position, ArrayList<View> views) {

            helper.setText(R.id.text00, item.getStockName());
            helper.setText(R.id.text1, item.getStockCode());

            // Arrays.equals compares contents, so this holds only when the constructor assigned
            // shortColumnNames, for request types 752 and 751.
            if (Arrays.equals(headerNames, shortColumnNames)) {

                helper.setTextColor(R.id.text2, ColorUtil.getRateColor(item.getUpDownRate()));
                helper.setTextColor(R.id.text3, ColorUtil.getRateColor(item.getUpDownRate()));

                helper.setText(R.id.text2, item.getNowPrice());
                helper.setText(R.id.text3, item.getUpDownRate());
                helper.setText(R.id.text4, item.getImRatio());
                helper.setText(R.id.text5, item.getMmRatio());
                helper.setText(R.id.text6, item.getFeeRate());
                // available is read with optInt, so it goes through String.valueOf; the other
                // cells are filled from string fields.
                helper.setText(R.id.text7, String.valueOf(item.getAvailable()));
                helper.setText(R.id.text8, item.getTotalTradeVol());
                helper.setText(R.id.text9, item.getTurnoverRate());
                helper.setText(R.id.text10, item.getTotalTradeValue());
            } else {

                // The margin layout fills seven cells, text2 to text8, without the fee rate or
                // available count.
                helper.setTextColor(R.id.text2, ColorUtil.getRateColor(item.getUpDownRate()));
                helper.setTextColor(R.id.text3, ColorUtil.getRateColor(item.getUpDownRate()));

                helper.setText(R.id.text2, item.getNowPrice());
                helper.setText(R.id.text3, item.getUpDownRate());
                helper.setText(R.id.text4, item.getImRatio());
                helper.setText(R.id.text5, item.getMmRatio());
                helper.setText(R.id.text6, item.getTotalTradeVol());
                helper.setText(R.id.text7, item.getTotalTradeValue());
                helper.setText(R.id.text8, item.getTurnoverRate());
            }
        }

        @Override
        public int getCount() {

            // Counts straight from the fragment's stockList, the same list parseResponse refills.
            if (stockList.size() > 0)
                return stockList.size();
            else return 0;
        }
    }
}
