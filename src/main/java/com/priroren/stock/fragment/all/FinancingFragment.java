/*
 * Shows stocks eligible for margin financing or short selling in a sortable panel table. The
 * constructor maps pageType to a service endpoint and a set of header labels. loadStockList
 * registers a request context with the activity, fetches JSON from the stock service and rebuilds
 * stockList, which the adapter renders with a column layout chosen by the header set. Each
 * column's sort state lives in sortStates and cycles 0, 1, 2. Clicking a header advances that
 * column, resets every other column to 2 and reloads. State 2 reloads with column 0 and state 0;
 * any other state reloads with the clicked column and its state. The first lazy load sorts by
 * column 1 in state 0.
 */
package com.priroren.stock.fragment.all;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.service.StockTypeService;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.fragment.basic.BaseRecyclerLazyFragment;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.model.item.StockItemInfo;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.ui.component.PanelListView.BaseListAdapter;
import com.priroren.stock.ui.component.PanelListView.ListItemHolder;
import com.priroren.stock.ui.component.PanelListView.PanelViewOld;
import com.priroren.stock.util.StockUtils;
import com.teldavan.library.rx.RxSchedulers;

import com.priroren.stock.di.ServiceLocator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 融资融券标的
 */
public class FinancingFragment extends BaseRecyclerLazyFragment {

    private PanelViewOld panelView;
    private static final String TAG = FinancingFragment.class.getSimpleName();
    private String market;
    private int pageType, direction;
    /**
     * Nine labels, used by page types 751 and 752. Its length also sets how many columns
     * initSortStates creates.
     */
    private static final String[] sortLabelsFull =
            new String[]{
                    "最新价", "涨跌幅", "沽空保证金率", "维持保证金率", "沽空参考利率", "沽空池剩余",
                    "成交量", "成交额", "换手率"
            };
    /**
     * Stays empty unless pageType is one of the four handled values. In that case the adapter
     * falls to its seven-column branch.
     */
    private String[] headerTitles = new String[0];
    /**
     * Seven labels, used by page types 749 and 750.
     */
    private static final String[] sortLabelsMargin =
            new String[]{
                    "最新价", "涨跌幅", "融资保证金率", "维持保证金率",
                    "成交量", "成交额", "换手率"
            };

    /**
     * Endpoint passed to getMarginStockList; the constructor overwrites it for the four known page
     * types.
     */
    private String marketType = StockUtils.usMarginSellUrl;
    /**
     * Maps column index to sort state: 0 and 1 select icons px0 and px1, and 2 shows no icon and
     * requests column 0 with state 0. SparseIntArray.get returns 0 for a key that was never put.
     */
    private SparseIntArray sortStates = new SparseIntArray();

    private View emptyView;
    private StockListAdapter stockAdapter;
    /**
     * Tags both the cached request and the responses, so updateViewData ignores results that
     * belong to other requests.
     */
    private final String requestTag = getClass().getName();
    private StockTypeService stockTypeService = (StockTypeService) ServiceLocator.get(StockTypeService.class);

    /**
     * Last clicked header column; refreshes reuse it together with its current state.
     */
    private int sortColumn;
    /**
     * Passed to the adapter's constructor, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<StockItemInfo> stockList = new ArrayList<StockItemInfo>();
    /**
     * Staging list filled while parsing, then copied into stockList only when it is non-empty.
     */
    List<StockItemInfo> tempStockList = new ArrayList<StockItemInfo>();

    public FinancingFragment() {
    }

    @SuppressLint("ValidFragment")
    public FinancingFragment(String market, int pageType) {

        this.market = market;
        this.pageType = pageType;

        // Each of the four page types picks an endpoint field and a label set. Any other pageType
        // keeps usMarginSellUrl and an empty header.
        if (pageType == 750) {
            marketType = StockUtils.usMarginSellUrl;
            headerTitles = sortLabelsMargin;
        } else if (pageType == 749) {
            marketType = StockUtils.hkMarginUrl;
            headerTitles = sortLabelsMargin;
        } else if (pageType == 752) {
            marketType = StockUtils.usShortSellUrl;
            headerTitles = sortLabelsFull;
        } else if (pageType == 751) {
            marketType = StockUtils.hkShortSellUrl;
            headerTitles = sortLabelsFull;
        }
        // Only this constructor fills sortStates; the no-argument constructor leaves it empty.
        initSortStates();
    }

    private void loadStockList(final boolean showProgressDialog, int sortColumn, int sortState) {

        // These market, token and direction values go only into the cached request context; the
        // network call itself takes just the endpoint, the sort column and the sort state.
        List<KeyValueData> datas = new ArrayList<KeyValueData>();
        datas.add(new KeyValueData("market", market));
        datas.add(new KeyValueData("usertoken", UserSession.getUserTokenOrDeviceToken()));
        datas.add(new KeyValueData("dir", direction));

        ActivityRequestContext Context = new ActivityRequestContext(pageType);
        Context.setKeyValueDatas(datas);
        Context.setTag(requestTag);
        activity.addRequestToRequestCache(Context);

        //请求数据
        ServiceFactory.getStockService().getMarginStockList(marketType, sortColumn, sortState)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseApiObserver<String>() {
                    @Override
                    public void handleError(Throwable throwable) {
                        panelView.onRefreshComplete();
                        emptyView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onSuccess(String returnJson) {
                        // Both lists are cleared and the table is notified before parsing, so a
                        // failed or empty response leaves the table empty rather than showing
                        // stale rows.
                        panelView.onRefreshComplete();
                        stockList.clear();
                        tempStockList.clear();
                        stockAdapter.notifyDataSetChanged();
                        try {
                            // JSON fields are stored in the generic StockItemInfo setters:
                            // innerCode in status, price in title, change rate in url, the
                            // canMargin and canShort flags in quantity and lots, available in
                            // total, feeRate in price, imRatio in date, mmRatio in time, volume in
                            // remark, trade value in summary, turnover in description and isDelay
                            // in level. The adapter reads them back through the same getters.
                            JSONArray array = new JSONObject(returnJson).getJSONArray("stockList");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject json = array.optJSONObject(i);
                                StockItemInfo item = new StockItemInfo();
                                item.setStatus(json.optInt("innerCode"));
                                item.setName(json.optString("stockName"));
                                item.setCode(json.optString("stockCode"));
                                item.setType(json.optInt("market"));

                                item.setTitle(json.optString("nowPrice"));
                                item.setUrl(json.optString("upDownRate"));
                                item.setQuantity(json.optInt("canMargin"));
                                item.setLots(json.optInt("canShort"));
                                item.setTotal(json.optInt("available"));
                                item.setPrice(json.optString("feeRate"));

                                item.setDate(json.optString("imRatio"));
                                item.setTime(json.optString("mmRatio"));
                                item.setRemark(json.optString("totalTradeVol"));
                                item.setSummary(json.optString("totalTradeValue"));
                                item.setDescription(json.optString("turnoverRate"));
                                item.setLevel(json.optInt("isDelay"));
                                tempStockList.add(item);
                            }
                            // An empty stockList array shows the empty view and leaves the table
                            // empty.
                            if (tempStockList == null || tempStockList.isEmpty()) {
                                emptyView.setVisibility(View.VISIBLE);
                                return;
                            }

                            emptyView.setVisibility(View.GONE);
                            stockList.addAll(tempStockList);
                            stockAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            emptyView.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    private int getSortIconRes(int column) {
        // State 0 gives px0 and state 1 gives px1. State 2 gives resource 0, which clears the
        // image.
        return getSortState(column) == 0 ? R.drawable.px0 :
                1 == getSortState(column) ? R.drawable.px1 : 0;
    }

    private void setSortIcon(int column, ImageView descImage) {
        descImage.setImageResource(getSortIconRes(column));
    }

    private int getSortState(int column) {
        return sortStates.get(column);
    }

    /**
     * Advances the clicked column modulo 3 and sets every other column to 2, so only one column is
     * ever actively sorted. For example, clicking column 3 while it is at 2 sets it to 0 and moves
     * column 1 from 0 to 2. The loop visits keys 0 to size - 1, which match the keys created in
     * initSortStates.
     */
    private void toggleSortState(int column) {
        int nextSortState = getSortState(column) + 1;
        for (int i = 0; i < sortStates.size(); i++) {
            if (i == column) {
                sortStates.put(column, nextSortState % 3);
            } else {
                sortStates.put(i, 2);
            }
        }
    }

    /**
     * Creates nine entries even for seven-label pages: column 1 starts at 0 and every other column
     * at 2. This matches setDefaultSortColumn(1, true) and the first load in lazyLoad2.
     */
    private void initSortStates() {
        for (int i = 0; i < sortLabelsFull.length; i++) {
            if (i == 1) {
                sortStates.append(i, 0);
            } else {
                sortStates.append(i, 2);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.l_panel_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        panelView = (PanelViewOld) view.findViewById(R.id.panel_view);
        emptyView = view.findViewById(R.id.emptyView);
        // The header labels must be set before the adapter, because the adapter chooses its column
        // layout from headerTitles.
        panelView.setHeaderListData(headerTitles);
        stockAdapter = new StockListAdapter(baseActivity, stockList, R.layout.layout_holder_list_stock);
        panelView.setAdapter(stockAdapter);
        panelView.setDefaultSortColumn(1, true);


        // The lambdas forward the panel's callbacks to the private handlers below.
        panelView.setOnItemClick((adapterView, view1, i, l) ->
                onStockItemClick(adapterView, view1, i, l));
        panelView.setOnHeaderImageChangeClickListener((cPos, ascImage, descImage) ->
                onSortHeaderClick(cPos, ascImage, descImage));
        panelView.setOnRefreshListener(() -> refreshList());
    }

    private void onStockItemClick(AdapterView parent, View view, int position, long id) {
        // List positions are offset by one from stockList; position 0 has no stock, so it and
        // anything below it are ignored.
        if (position < 1) {
            return;
        }
        StockItemInfo stock = stockList.get(position - 1);
        // The stored market type serves both as the market-code lookup key and as the market
        // string, and status carries the innerCode from the response.
        ScreenRouter.openStockIfValid(StockMarketUtil.getMarketCodeId(String.valueOf(stock.getType()))
                , String.valueOf(stock.getStatus()), stock.getCode()
                , stock.getName(), String.valueOf(stock.getType()));
    }

    /**
     * After the toggle, state 2 shows only the descending image and reloads with column 0 and
     * state 0. States 0 and 1 show the ascending image with the icon for that state and reload
     * sorted by the clicked column.
     */
    private void onSortHeaderClick(int clickedHeaderPosition, ImageView ascImage, ImageView descImage) {
        Arrays.equals(headerTitles, sortLabelsFull);
        sortColumn = clickedHeaderPosition;
        toggleSortState(clickedHeaderPosition);
        if (getSortState(sortColumn) == 2) {
            ascImage.setVisibility(View.GONE);
            descImage.setVisibility(View.VISIBLE);
            loadStockList(false, 0, 0);
        } else {
            ascImage.setVisibility(View.VISIBLE);
            descImage.setVisibility(View.GONE);
            setSortIcon(sortColumn, ascImage);
            loadStockList(false, sortColumn, getSortState(sortColumn));
        }
    }

    /**
     * Pull-to-refresh keeps the current sort column and its state.
     */
    private void refreshList() {
        loadStockList(false, sortColumn, getSortState(sortColumn));
    }

    @Override
    public void updateViewData(int requestID, String result, String Tag) {
        super.updateViewData(requestID, result, Tag);
        // Only responses tagged with this fragment's requestTag end the refresh.
        if (!requestTag.equals(Tag)) return;
        endRefresh();
    }

    @Override
    protected void lazyLoad2() {
        // The first load sorts by column 1 in state 0, in step with the initial sortStates and the
        // panel's default column.
        sortColumn = 1;
        loadStockList(true, sortColumn, 0);
    }

    @Override
    protected void netChanged(boolean isNetOk) {
        super.netChanged(isNetOk);
    }

    @Override
    protected void onLoadMoreData() {

    }

    @Override
    protected void onRefreshData() {
        loadStockList(false, sortColumn, getSortState(sortColumn));
    }

    @Override
    protected void onItemClicked(int position) {

    }

    /**
     * Binds each StockItemInfo to one table row. The column order depends on whether headerTitles
     * is the nine-label set or the seven-label set.
     */
    public class StockListAdapter extends BaseListAdapter<StockItemInfo> {

        public StockListAdapter(Context context, List<StockItemInfo> data, int itemLayoutId) {
            super(context, data, itemLayoutId);
        }

        @Override
        public void convertItem(final ListItemHolder holder, final StockItemInfo item, int position, ArrayList<View> extra) {

            final TextView marketView = (TextView) holder.getView(R.id.market_tv);
            StockQuoteFormatter.setMarketTag(String.valueOf(item.getType()), marketView);

            holder.setText(R.id.stock_name, item.getName());
            holder.setText(R.id.stock_code, item.getCode());

            final TextView marginBuyIcon = (TextView) holder.getView(R.id.margin_buy);
            final TextView shortSellIcon = (TextView) holder.getView(R.id.short_sell);
            final TextView delayTag = (TextView) holder.getView(R.id.delay_tv);

            // Each tag is shown only when its flag equals 1; every other value hides it, which
            // also resets recycled rows.
            marginBuyIcon.setVisibility(1 == item.getQuantity() ? View.VISIBLE : View.GONE);
            shortSellIcon.setVisibility(1 == item.getLots() ? View.VISIBLE : View.GONE);
            delayTag.setVisibility(1 == item.getLevel() ? View.VISIBLE : View.GONE);

            stockTypeService.styleMarginTag(marginBuyIcon);
            stockTypeService.styleShortTag(shortSellIcon);
            stockTypeService.styleDelayTag(delayTag);

            // Arrays.equals compares contents, so it matches when headerTitles holds
            // sortLabelsFull. In the full layout, fee rate and available fill psr and dar, and
            // volume, value and turnover move to the next three columns.
            if (Arrays.equals(headerTitles, sortLabelsFull)) {
                // Both the price and the change-rate cells take their color from the change rate.
                holder.setTextColor(com.priroren.stock.R.id.text2, StockQuoteFormatter.getColorForText(item.getUrl()));
                holder.setTextColor(R.id.bps_ratio, StockQuoteFormatter.getColorForText(item.getUrl()));
                holder.setText(com.priroren.stock.R.id.text2, item.getTitle());
                holder.setText(R.id.bps_ratio, item.getUrl());
                holder.setText(R.id.eps_ratio, item.getDate());
                holder.setText(R.id.roe_ratio, item.getTime());
                holder.setText(R.id.psr_ratio, item.getPrice());
                holder.setText(R.id.dar_ratio, String.valueOf(item.getTotal()));
                holder.setText(R.id.pers_ratio, item.getRemark());
                holder.setText(R.id.num_bps_ratio, item.getSummary());
                holder.setText(R.id.num_eps_ratio, item.getDescription());
            } else {
                // The seven-column layout puts volume, value and turnover directly after the two
                // ratio columns.
                holder.setTextColor(com.priroren.stock.R.id.text2, StockQuoteFormatter.getColorForText(item.getUrl()));
                holder.setTextColor(R.id.bps_ratio, StockQuoteFormatter.getColorForText(item.getUrl()));
                holder.setText(com.priroren.stock.R.id.text2, item.getTitle());
                holder.setText(R.id.bps_ratio, item.getUrl());
                holder.setText(R.id.eps_ratio, item.getDate());
                holder.setText(R.id.roe_ratio, item.getTime());
                holder.setText(R.id.psr_ratio, item.getRemark());
                holder.setText(R.id.dar_ratio, item.getSummary());
                holder.setText(R.id.pers_ratio, item.getDescription());
            }
        }

        @Override
        public int getCount() {
            // Always equals stockList.size(), since a size is never negative.
            return stockList.size() > 0 ? stockList.size() : 0;
        }
    }
}
