/*
 * Lists US IPO stocks in a PanelListView with eight sortable columns. Tapping a column header
 * moves sortState through its cycle, updates that header's icon and highlight, and sends request
 * 598 with the matching sort key. Responses tagged with TAG replace stockList in place, and the
 * empty view shows when no rows remain. sortState and sortColumn are shared by the header
 * listener, pull-to-refresh and the request body. Tapping a row opens stock detail when the stock
 * has an inner code.
 */
package com.priroren.stock.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.pager.MyApplication;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.UsStockIPOData;
import com.priroren.stock.data.manager.MarketTypeResolver;
import com.priroren.stock.data.manager.StockNavigator;
import com.priroren.stock.data.resolver.impl.JsonResolver;
import com.priroren.stock.fragment.basic.LazyLoadFragment;
import com.priroren.stock.image.basic.ColorUtil;
import com.priroren.stock.tool.StringUtils;
import com.priroren.stock.ui.component.PanelListView.PanelItemHolder;
import com.priroren.stock.ui.component.PanelListView.PanelListAdapter;
import com.priroren.stock.ui.component.PanelListView.PanelListView;
import com.priroren.stock.util.SkinColors;

import java.util.ArrayList;
import java.util.List;

public class USIPOStockListFragment extends LazyLoadFragment {
    private static final String TAG = "USIPOStockListFragment";
    /**
     * headerTitles and sortKeys run in parallel, eight entries each. Header column n sorts by
     * sortKeys[n], so column 3 sends "upDownRate".
     */
    private static final String[] headerTitles = {"上市日期", "发行价", "最新价", "涨跌幅", "累计涨幅", "连涨天数", "市盈率", "总市值"};
    private static final String[] sortKeys = {"date", "price", "nowv", "upDownRate", "cumulativeIncrease", "consecutiveDays", "pe", "totalstockvalue"};
    private View emptyView;
    private PanelListView listView;
    private IpoStockAdapter ipoAdapter;
    private ArrayList<UsStockIPOData.StockInfoBean> stockList;
    /**
     * A state of 2 is the default: a neutral icon, no highlight, and requests by date. States 1
     * and 0 are sent as sortType, with the fall and rise icons respectively.
     */
    private int sortState = 2;
    private int sortColumn = 0;

    public static USIPOStockListFragment newInstance() {
        Bundle args = new Bundle();
        USIPOStockListFragment fragment = new USIPOStockListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews(View rootView) {
        this.listView = (PanelListView) rootView.findViewById(R.id.hv_scrollview);
        this.emptyView = rootView.findViewById(R.id.emptyLayout);
        this.emptyView.setVisibility(View.GONE);
        this.stockList = new ArrayList<>();
        this.listView.setColumnTitleName("名称代码");
        this.listView.setHeaderListData(headerTitles);
        // The adapter keeps this same list instance, which is why responses refill it instead of
        // replacing it.
        this.ipoAdapter = new IpoStockAdapter(getContext(), this.stockList, R.layout.item_layout);
        this.listView.setAdapter(this.ipoAdapter);
        // The click position is one higher than the adapter index of the tapped stock.
        this.listView.setOnItemClick((parent, view, position, id) -> openStock(ipoAdapter.getItem(position - 1)));
        this.listView.setOnHeaderImageChangeClickListener((column, targetView) -> {
            // The state is updated before the icon and the request, so both reflect the new state.
            sortState = nextSortState(column, sortState);
            sortColumn = column;
            updateSortHeader(column, targetView);
            requestByColumn(column);
        });
        // A refresh keeps the current column and sort state.
        this.listView.setOnRefreshListener(() -> requestByColumn(sortColumn));
        this.listView.setBackgroundColor(SkinColors.getColor(MyApplication.isDaySkin() ? R.color.C911 : R.color.C911_night));
    }

    public void openStock(UsStockIPOData.StockInfoBean stock) {
        try {
            String stockName = stock.getName();
            String code = stock.getSymbol();
            String innerCode = stock.getInnerCode();
            String market = stock.getMarket();
            // A stock without an inner code does not open. Any exception thrown while reading the
            // stock or opening the detail is caught and its trace printed.
            if (StringUtils.isEmpty(innerCode)) {
                return;
            }
            StockNavigator.openStockDetail(MarketTypeResolver.getMarketCodeId(market), innerCode, code, stockName, market);
        } catch (Exception ext) {
            ThrowableExtension.printStackTrace(ext);
        }
    }

    private void requestByColumn(int column) {
        // State 2 always requests by date, whatever the column. For example, a third tap on column
        // 1 returns to state 2 and sends "date" rather than "price".
        if (this.sortState == 2) {
            requestStockList("date");
        } else {
            requestStockList(sortKeyAt(column));
        }
    }

    private void updateSortHeader(int column, ImageView targetView) {
        targetView.setImageResource(sortIconRes(this.sortState));
        if (this.sortState != 2) {
            this.listView.setHeaderHighlight(column, true);
        } else {
            this.listView.setHeaderHighlight(column, false);
        }
    }

    private String sortKeyAt(int index) {
        // Indexes outside 0 to 7, such as -1 or 8, fall back to "date".
        return (index >= sortKeys.length || index <= -1) ? "date" : sortKeys[index];
    }

    // Cycles the sort state 2 -> 1 -> 0 -> 2; switching to another column restarts the cycle.
    private int nextSortState(int column, int currentState) {
        int state = currentState;
        // Example: with sortColumn 0 in state 1, a tap on column 3 resets the state to 2 here, so
        // the method returns 1. That first tap on a new column therefore always gives state 1.
        if (column != this.sortColumn) {
            state = 2;
        }
        this.sortColumn = column;
        if (state == 2) {
            return 1;
        }
        if (state == 1) {
            return 0;
        }
        return 2;
    }

    @Override
    public void onRefreshData() {
        super.onRefreshData();
        // Sends the current column's key together with the current sortState.
        requestStockList(sortKeyAt(this.sortColumn));
    }

    private void requestStockList(String sortName) {
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setRequestID(598);
        List<KeyValueData> body = new ArrayList<>();
        // The type field is always 1. sortType carries the current state and sortName carries the
        // key chosen by the caller.
        body.add(new KeyValueData("type", 1));
        body.add(new KeyValueData("sortType", this.sortState));
        body.add(new KeyValueData("sortName", sortName));
        requestContext.setKeyValueDatas(body);
        // The tag lets onRequestSuccess ignore replies with ID 598 that belong to other
        // requesters.
        requestContext.setTag(TAG);
        sendRequest(requestContext);
    }

    @Override
    public void onRequestSuccess(int requestID, String result, String tag) {
        List<UsStockIPOData.StockInfoBean> stockList;
        if (requestID == 598 && TAG.equals(tag)) {
            this.listView.finishRefresh();
            UsStockIPOData resData = JsonResolver.parse(result, UsStockIPOData.class);
            // When parsing fails or there is no stock list, the old rows remain. The empty view is
            // still updated from the adapter's current count.
            if (resData != null && (stockList = resData.getStockInfo()) != null) {
                this.stockList.clear();
                this.stockList.addAll(stockList);
                this.ipoAdapter.notifyDataSetChanged();
            }
            this.emptyView.setVisibility(this.ipoAdapter.getCount() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onUserVisible(boolean isVisible) {
        super.onUserVisible(isVisible);
    }

    private int sortIconRes(int sortState) {
        // State 0 shows the rise icon and state 1 the fall icon. Any other value shows the neutral
        // triangle.
        return sortState == 0 ? R.drawable.rise_img : sortState == 1 ? R.drawable.fall_img : R.drawable.market_triangle_c4;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_us_ipo_list_fragment;
    }

    public class IpoStockAdapter extends PanelListAdapter<UsStockIPOData.StockInfoBean> {
        IpoStockAdapter(Context context, List<UsStockIPOData.StockInfoBean> dataList, int rowLayoutId) {
            super(context, dataList, rowLayoutId);
        }

        @Override
        public void bindItem(PanelItemHolder itemHolder, UsStockIPOData.StockInfoBean itemData, int position, ArrayList<View> views) {
            itemHolder.setTextSize(R.id.text1, ColorUtil.getTextSize(itemData.getName(), 16));
            itemHolder.setText(R.id.text1, itemData.getName());
            // text11 holds the symbol under the name. text2 to text9 fill the eight header columns
            // in the same order as headerTitles.
            itemHolder.setText(R.id.text11, itemData.getSymbol());
            itemHolder.setText(R.id.text2, itemData.getDate());
            itemHolder.setText(R.id.text3, itemData.getPrice());
            itemHolder.setTextColor(R.id.text3, ColorUtil.getChangeColor(itemData.getPrice()));
            itemHolder.setText(R.id.text4, ColorUtil.formatPrice(itemData.getNowv()));
            itemHolder.setTextColor(R.id.text4, ColorUtil.getChangeColor(itemData.getNowv()));
            itemHolder.setText(R.id.text5, itemData.getUpDownRate());
            itemHolder.setTextColor(R.id.text5, ColorUtil.getChangeColor(itemData.getUpDownRate()));
            itemHolder.setText(R.id.text6, itemData.getCumulativeIncrease());
            itemHolder.setTextColor(R.id.text6, ColorUtil.getChangeColor(itemData.getCumulativeIncrease()));
            itemHolder.setText(R.id.text7, itemData.getConsecutiveDays());
            itemHolder.setText(R.id.text8, itemData.getPe());
            itemHolder.setText(R.id.text9, itemData.getTotalstockvalue());
        }
    }
}
