/*
 * Shows a sortable list of US IPO stocks in a panel with a fixed name-code column and eight data
 * columns, and opens a stock's detail when its row is tapped. Header taps cycle the sort state
 * held in sortIndex and sortType, update the icon and highlight, and send request 598 with that
 * state and the column's key. Refreshes and lazy loads send the same request. updateViewData
 * accepts only 598 responses whose extraKey is this fragment's TAG, refills the shared
 * stockInfoList in place, and shows the empty view when no rows remain.
 */
package com.priroren.stock.fragment.all;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.service.StockTypeService;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.UsStockIPOData;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.fragment.basic.LazyLoadFragment;
import com.priroren.stock.image.basic.ChartDrawUtil;
import com.priroren.stock.kotlin.ktx.KotlinBridgeKt;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.PanelListView.PanelListView;
import com.priroren.stock.ui.component.PanelListView.BaseListAdapter;
import com.priroren.stock.ui.component.PanelListView.ListItemHolder;
import com.priroren.stock.util.StockUtils;
import com.priroren.stock.di.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

public class USIPOStockListFragment extends LazyLoadFragment {

    public static USIPOStockListFragment newInstance() {
        Bundle args = new Bundle();
        USIPOStockListFragment fragment = new USIPOStockListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // 排序类型：0 升序，1 降序，2 默认排序
    private int sortType = 2;
    // 当前排序列的下标
    private int sortIndex = 0;
    /**
     * Parallel to SORT_KEYS by index: column 0 is the listing date and sorts by "date", and column
     * 7 is total market value and sorts by "totalstockvalue".
     */
    private static final String[] HEADER_TITLES =
            {"上市日期", "发行价", "最新价", "涨跌幅", "累计涨幅", "连涨天数", "市盈率", "总市值"};
    private static final String[] SORT_KEYS =
            {"date", "price", "nowv", "upDownRate", "cumulativeIncrease",
            "consecutiveDays", "pe", "totalstockvalue"};
    private PanelListView panelListView;
    private StockIpoAdapter adapter;
    private ArrayList<UsStockIPOData.StockInfoBean> stockInfoList;
    private View emptyView;
    /**
     * Set as the tag on each request; updateViewData ignores 598 responses whose extraKey is
     * anything else.
     */
    private static final String TAG = USIPOStockListFragment.class.getSimpleName();

    /**
     * Cycles a column through default, descending and ascending order, and restarts at default
     * when a different column is clicked. As a side effect it records the clicked column in
     * sortIndex. Example: with sortIndex 0 and sortType 1, a tap on column 3 resets the state to 2
     * and returns 1; further taps on column 3 return 0, then 2, then 1 again.
     */
    private int resolveSortType(int clickSortIndex, int currentSortType) {
        int nextSortType;
        // Compares against the previous column, so this must run before the caller overwrites
        // sortIndex.
        if (clickSortIndex != sortIndex) {
            // 点击的不是同一个，重置为默认排序
            currentSortType = 2;
        }
        sortIndex = clickSortIndex;
        if (currentSortType == 2) {
            // 默认排序变为降序
            nextSortType = 1;
        } else if (currentSortType == 1) {
            // 降序变为升序
            nextSortType = 0;
        } else {
            // 升序变为默认排序
            nextSortType = 2;
        }
        return nextSortType;
    }

    private int getSortIconRes(int currentSortType) {
        int sortIcon;
        if (currentSortType == 0) {
            sortIcon = R.drawable.icon_sort_rising;
        } else if (currentSortType == 1) {
            sortIcon = R.drawable.icon_sort_falling;
        } else {
            sortIcon = R.drawable.icon_sort_default;
        }
        return sortIcon;
    }

    /**
     * Indices outside 0 to 7, for example -1 or 8, fall back to "date".
     */
    private String getSortKey(int index) {
        if (index < SORT_KEYS.length && index > -1) {
            return SORT_KEYS[index];
        }
        return "date";
    }

    private void onStockItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter is indexed with position minus one, so list position 1 opens the first bean.
        UsStockIPOData.StockInfoBean bean = adapter.getItem(position - 1);
        openStockDetail(bean);
    }

    private void onHeaderImageClick(int index, ImageView v) {
        // The new sortType must be stored before updateSortIcon and requestSortedData run, since
        // both read the field rather than taking it as a parameter.
        int currentSortType = sortType;
        sortType = resolveSortType(index, currentSortType);
        sortIndex = index;
        updateSortIcon(index, v);
        requestSortedData(index);
    }

    /**
     * Repeats the request for the current column and sort direction; pull-to-refresh calls this.
     */
    private void refreshData() {
        requestSortedData(sortIndex);
    }

    private void requestSortedData(int index) {
        // In default order the column is ignored and "date" is sent as the sort name.
        if (sortType == 2) {
            requestStockList("date");
        } else {
            requestStockList(getSortKey(index));
        }
    }

    @Override
    protected void initView(View rootView) {
        panelListView = rootView.findViewById(R.id.panel_list_view);
        emptyView = rootView.findViewById(R.id.empty_view);
        emptyView.setVisibility(View.GONE);
        // This list is handed to the adapter below, and updateViewData refills it in place before
        // each notifyDataSetChanged.
        stockInfoList = new ArrayList<>();
        panelListView.setColumnTitleName("名称代码");
        panelListView.setHeaderListData(HEADER_TITLES);
        adapter = new StockIpoAdapter(getContext(), stockInfoList, R.layout.us_ipo_stock_list_item);
        panelListView.setAdapter(adapter);
        panelListView.setOnItemClick((parent, view, position, id) -> {
            onStockItemClick(parent, view, position, id);
        });
        panelListView.setOnHeaderImageChangeClickListener((index, v) -> {
            onHeaderImageClick(index, v);
        });
        panelListView.setOnRefreshListener(() -> {
            refreshData();
        });
        // The background follows the skin: c4 in day mode, nc4 otherwise.
        panelListView.setBackgroundColor(StockUtils.getColorById(MyApplicationLike.isDaySkin() ? R.color.c4 : R.color.nc4));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_us_ipo_stock_list;
    }

    @Override
    protected void netChanged(boolean hasNet) {
        super.netChanged(hasNet);
    }

    @Override
    public void requestData() {
        super.requestData();
        // Sends the current column's key together with sortType even when sortType is 2, whereas
        // refreshData sends "date" in that case.
        requestStockList(getSortKey(sortIndex));
    }

    /**
     * Builds request 598 with type 1, the current sortType, the given column key and the user or
     * device token, and tags it with TAG so that updateViewData accepts the reply.
     */
    private void requestStockList(String sortKey) {
        final ActivityRequestContext context = new ActivityRequestContext();
        context.setRequestID(598);
        List<KeyValueData> data = new ArrayList<>();
        data.add(new KeyValueData("type", 1));
        data.add(new KeyValueData("sortType", sortType));
        data.add(new KeyValueData("sortName", sortKey));
        data.add(new KeyValueData("usertoken", UserSession.getUserTokenOrDeviceToken()));
        context.setKeyValueDatas(data);
        context.setTag(TAG);
        addRequestToRequestCache(context);
    }

    @Override
    public void updateViewData(int requestId, String result, String extraKey) {
        switch (requestId) {
            case 598: {
                // Responses with any other extraKey leave the list and the refresh state
                // untouched.
                if (!TAG.equals(extraKey)) {
                    break;
                }
                // Refresh is finished before parsing, so it ends even when the result cannot be
                // parsed.
                panelListView.finishRefresh();
                UsStockIPOData usStockIPOData = CommonDataParser.fromJson2(result, UsStockIPOData.class);
                if (usStockIPOData != null) {
                    final List<UsStockIPOData.StockInfoBean> stockInfo = usStockIPOData.getStockInfo();
                    // A null parse result or a null stockInfo keeps the previous rows; only a
                    // non-null list replaces them, and an empty one clears them.
                    if (stockInfo != null) {
                        stockInfoList.clear();
                        stockInfoList.addAll(stockInfo);
                        adapter.notifyDataSetChanged();
                    }
                }
                // The empty view follows the adapter's count after the update, including the case
                // where the old rows were kept.
                if (adapter.getCount() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                }
                break;
            }
            default:
                break;
        }

    }

    /**
     * Picks the icon from sortType and highlights the column only while it has a direction (0 or
     * 1); default order clears the highlight.
     */
    private void updateSortIcon(int index, ImageView sortIconView) {
        sortIconView.setImageResource(getSortIconRes(sortType));
        if (sortType != 2) {
            panelListView.setSortHighlight(index, true);
        } else {
            panelListView.setSortHighlight(index, false);
        }
    }

    /**
     * Fills one row per StockInfoBean; the StockTypeService is looked up once per adapter rather
     * than once per row.
     */
    public class StockIpoAdapter extends BaseListAdapter<UsStockIPOData.StockInfoBean> {
        StockTypeService stockTypeService;

        StockIpoAdapter(Context context, List<UsStockIPOData.StockInfoBean> dataList, int resourceId) {
            super(context, dataList, resourceId);
            stockTypeService = (StockTypeService) ServiceLocator.getService(StockTypeService.class);
        }

        @Override
        public void convert(ListItemHolder holder, UsStockIPOData.StockInfoBean model, int position,
                            ArrayList<View> headViews) {
            ChartDrawUtil.setMarketTag(model.getMarket(), (TextView) holder.getView(R.id.tv_market_tag));
            stockTypeService.styleDelayTag((TextView) holder.getView(R.id.tv_delayed));
            // The delayed tag is styled on every bind but shown only when isDelay equals 1.
            KotlinBridgeKt.setVisible(holder.getView(R.id.tv_delayed), model.getIsDelay() == 1);
            holder.setTextSize(R.id.stock_name, ChartDrawUtil.getTextSizeByLength(model.getName(), 16));
            holder.setText(R.id.stock_name, model.getName());
            holder.setText(R.id.stock_code, model.getSymbol());
            holder.setText(R.id.text2, model.getDate());
            holder.setText(R.id.stock_publish_price, model.getPrice());
            // The shown text passes through stripSignOrDash, while the color is computed from the
            // raw nowv value.
            holder.setText(R.id.stock_last_price, ChartDrawUtil.stripSignOrDash(model.getNowv()));
            holder.setTextColor(R.id.stock_last_price,
                    ChartDrawUtil.getColorForText(model.getNowv()));
            holder.setText(R.id.stock_range, model.getUpDownRate());
            holder.setTextColor(R.id.stock_range, ChartDrawUtil.getColorForText(model.getUpDownRate()));
            holder.setText(R.id.stock_range_accumulate, model.getCumulativeIncrease());
            holder.setTextColor(R.id.stock_range_accumulate,
                    ChartDrawUtil.getColorForText(model.getCumulativeIncrease()));
            holder.setText(R.id.stock_up_days, model.getConsecutiveDays());
            holder.setText(R.id.stock_pe, model.getPe());
            holder.setText(R.id.stock_total_value, model.getTotalstockvalue());
        }

    }

    /**
     * Does nothing when innerCode is empty. Otherwise it converts the market string to an id and
     * passes it, with the codes and name, to ScreenRouter. Any exception thrown while reading the
     * bean or routing is printed and swallowed, so it never leaves the tap handler.
     */
    public void openStockDetail(UsStockIPOData.StockInfoBean bean) {
        try {
            String name = bean.getName();
            String code = bean.getSymbol();
            String innerCode = bean.getInnerCode();
            String market = bean.getMarket();
            if (StringUtil.isEmpty(innerCode)) {
                return;
            }
            int marketId = StockMarketUtil.getMarketCodeId(market);
            ScreenRouter.openStockIfValid(marketId, innerCode, code, name,market);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
