/*
 * Base for market pages that wraps a subclass layout in a pull-to-refresh container, fetches data
 * through a subclass-supplied observable and hands each result to onDataLoaded. onFragmentResume
 * and pull-to-refresh call requestData, which composes RxSchedulers.repeatEvery(pageIndex) and
 * applySchedulers and subscribes a new observer from createObserver; that method first disposes
 * the previous observer, so one subscription is kept in the disposable field, and onFragmentPause
 * disposes it. Success hides the empty view and the loading state before onDataLoaded; failure
 * shows the empty view. Subclasses also get helpers for the rise/fall bar chart, whose axis labels
 * read the list last passed to renderChart, and for index headers, icon items, list pages and
 * stock navigation.
 */
package com.priroren.stock.quotes.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.service.MarketService;
import com.priroren.stock.activity.service.PercentColorHelper;
import com.priroren.stock.data.entity.MarketIndexTimeData;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.StockNavigator;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.quotes.model.MarketIndexInfo;
import com.priroren.stock.quotes.model.MarketOptionlist;
import com.priroren.stock.quotes.model.MarketStock;
import com.priroren.stock.quotes.model.MarketUpDownEntity;
import com.priroren.stock.quotes.model.MarketUpDownNewEntity;
import com.priroren.stock.quotes.model.OnSortByListener;
import com.priroren.stock.ui.component.MarketIndexTimeView;
import com.teldavan.library.network.ApiObserver;
import com.teldavan.library.network.exception.ApiException;
import com.teldavan.library.rx.RxSchedulers;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.priroren.stock.di.ServiceLocator;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMarketFragment<bsType> extends BaseLazyLoadFragment implements OnRefreshListener, OnSortByListener {

    protected SmartRefreshLayout refreshLayout;
    /**
     * The observer of the running request; createObserver replaces it and disposeRequest ends it.
     */
    private io.reactivex.observers.DisposableObserver disposable;
    protected View contentView;
    private BarChart chart;
    private View emptyView;

    private MarketService marketService = (MarketService) ServiceLocator.get(MarketService.class);
    private PercentColorHelper marketColorService = (PercentColorHelper) ServiceLocator.get(PercentColorHelper.class);

    @Override
    public void onLazyLoad() {

    }

    /**
     * createObserver runs as the subscribe argument, so the previous request is disposed before
     * the new chain subscribes; pageIndex is read on every call, so a change takes effect on the
     * next request.
     */
    @Override
    public void requestData() {
        createObservable()
                .compose(RxSchedulers.repeatEvery(pageIndex))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(createObserver());
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        // Pausing stops the repeating request so a hidden page makes no further calls until
        // onFragmentResume requests again.
        disposeRequest();
    }

    private void disposeRequest() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onSortBy(int sortBy, boolean isAsc) {

    }

    @Override
    public void updateViewData(int position, String updownTag, String result) {

    }

    /**
     * The list drawn by renderChart, kept so formatXLabel can turn a bar index back into its
     * title.
     */
    private List<MarketUpDownNewEntity.DataBean.ListBean> dataList;

    /**
     * The skin mode in force when the chart grid color was last set; onFragmentResume compares it
     * with MyApplicationLike.SKIN_MODE to notice a skin switch.
     */
    private int skinMode = MyApplicationLike.SKIN_MODE;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is built only on the first call and reused afterwards, yet getInitBundle,
        // initRefreshLayout and initView run on every call, so those must tolerate repeat runs.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.layout_market_fragment, container, false);
            refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refresh_layout);
            // The subclass layout from getLayoutId is inflated against the content container and
            // then added to it by hand.
            contentView = inflater.inflate(getLayoutId(), (ViewGroup) rootView.findViewById(R.id.content), false);
            ((ViewGroup) rootView.findViewById(R.id.content)).addView(contentView);
        }
        getInitBundle();
        initRefreshLayout();
        initView(rootView);
        return rootView;
    }

    @Override
    public void onFragmentResume() {

        super.onFragmentResume();
        requestData();

        // The grid is recolored only when setupChart has stored a chart and the skin has changed,
        // e.g. switching from mode 0 to another mode turns the dashed grid transparent.
        if (chart != null && skinMode != MyApplicationLike.SKIN_MODE) {
            skinMode = MyApplicationLike.SKIN_MODE;
            // 网格线换肤
            chart.getAxisLeft().setGridColor(getGridColor());
            chart.postInvalidate();
        }
    }

    private int getGridColor() {
        // Mode 0 draws the grid in communal_dot_color; every other mode uses transparent, which
        // hides it.
        return ContextCompat.getColor(getContext(), MyApplicationLike.SKIN_MODE == 0
                ? R.color.communal_dot_color : R.color.transparent);
    }

    private String formatXLabel(float value, AxisBase axis) {
        // The axis value is truncated to a list index: with five items, value 2.0 labels bar 2
        // with its title run through stripSignOrDash, while 5.0 is past the end and gets an empty
        // label.
        int index = (int) value;
        if (dataList == null || dataList.size() <= index) {
            return "";
        }
        MarketUpDownNewEntity.DataBean.ListBean item = dataList.get(index);
        return StockQuoteFormatter.stripSignOrDash(item.getTitle());
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        requestData();
    }

    private void onRetryClick(View view) {
        // autoRefresh shows the refresh header and triggers onRefresh, which runs requestData
        // again.
        refreshLayout.autoRefresh();
    }

    protected abstract io.reactivex.Observable<bsType> createObservable();
    protected abstract void onDataLoaded(bsType data);

    /**
     * Subclasses return false to turn off pull-to-refresh; read in initRefreshLayout.
     */
    protected boolean enableRefresh() {
        return true;
    }

    /**
     * Runs on both success and error so neither the pull header nor the tips loading indicator
     * stays up after a response.
     */
    protected void hideLoadingState() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (getTipsHelper() != null) {
            getTipsHelper().hideLoading();
        }
    }

    protected io.reactivex.observers.DisposableObserver<bsType> createObserver() {
        // Disposing first makes a new request cancel the previous one instead of running beside it
        // and writing to the same views.
        disposeRequest();
        return disposable = new ApiObserver<bsType>() {
            @Override
            public void onError(ApiException error) {
                // An error shows the empty view; the btn_refresh button retries through
                // onRetryClick.
                toggleEmptyView(true);
                hideLoadingState();
            }

            @Override
            public void onSuccess(bsType result) {
                toggleEmptyView(false);
                hideLoadingState();
                onDataLoaded(result);
            }
        };
    }

    /**
     * The color follows the sign prefix of the text: "+2.1%" is red #ff4d4d, "-0.8%" is green
     * #14af68, and empty or unsigned text such as "0.00%" is grey #919cad.
     */
    protected int getChangeColor(String text) {

        if (TextUtils.isEmpty(text)) {
            return Color.parseColor("#919cad");
        }

        if (text.startsWith("+")) {
            return Color.parseColor("#ff4d4d");
        }

        if (text.startsWith("-")) {
            return Color.parseColor("#14af68");
        }

        return Color.parseColor("#919cad");
    }

    protected void setupChart(BarChart chart) {

        // Kept so onFragmentResume can recolor the grid after a skin change.
        this.chart = chart;

        chart.getDescription().setEnabled(false);
        chart.setBackgroundColor(Color.TRANSPARENT);

        chart.getDescription().setEnabled(false);
        chart.setNoDataText("暂无数据");
        chart.setNoDataTextColor(Color.parseColor("#c7c7c7"));
        // 放大
        chart.setScaleEnabled(false);
        // 柱子之上显示数值
        chart.setDrawValueAboveBar(true);
        chart.setDrawBarShadow(false);
        chart.setDrawGridBackground(false);
        // 关闭全范围柱子高亮
        chart.setHighlightFullBarEnabled(false);
        // 拖动
        chart.setTouchEnabled(false);
        // 设置底部图例
        Legend l = chart.getLegend();
        l.setEnabled(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Labels come from formatXLabel, so they follow whatever list renderChart stored last.
        xAxis.setValueFormatter((value, axis) -> formatXLabel(value, axis));
        xAxis.setTextSize(10f);
        // Granularity 1 with an unbounded label count asks for a label at every whole index, one
        // per bar.
        xAxis.setGranularity(1f);
        xAxis.setTextColor(ContextCompat.getColor(getContext(), R.color.text_four));
        xAxis.setLabelCount(Integer.MAX_VALUE);

        YAxis leftAxis = chart.getAxisLeft();
        // The left axis is kept only for its dashed grid and zero line; its labels and axis line
        // are hidden.
        leftAxis.setLabelCount(1, false);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawTopYLabelEntry(false);
        leftAxis.setDrawLabels(false);
        leftAxis.setSpaceBottom(0);
        leftAxis.enableGridDashedLine(10f, 3f, 0f);
        leftAxis.setGridColor(getGridColor());
        leftAxis.setDrawZeroLine(true);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);
        chart.getLegend().setEnabled(false);

    }

    /**
     * Passed to RxSchedulers.repeatEvery on every request.
     */
    protected int pageIndex = 5;

    protected void initRefreshLayout() {
        // Called from onCreateView after rootView and contentView exist; the loading tip shown
        // here stays until hideLoadingState.
        emptyView = rootView.findViewById(R.id.empty);
        rootView.findViewById(R.id.btn_refresh).setOnClickListener(this::onRetryClick);
        refreshLayout.setEnableRefresh(enableRefresh());
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setRefreshHeader(getRefreshHeader());
        setTipView(contentView);
        if (getTipsHelper() != null) {
            getTipsHelper().showLoading(true, true);
        }
    }

    protected void renderChart(BarChart chart, List<MarketUpDownNewEntity.DataBean.ListBean> dataList) {

        // Stored before the empty check so axis labels always follow the latest list; an empty
        // list clears the bars.
        this.dataList = dataList;

        if (dataList == null || dataList.size() == 0) {
            chart.clear();
            return;
        }

        ArrayList<BarEntry> values = new ArrayList<>();

        List<Integer> colors = new ArrayList<>();

        // One bar per item at x = i with height getNum, colored by the sign of its title, e.g.
        // titles "+5%" and "-5%" give a red bar 0 and a green bar 1.
        for (int i = 0; i < dataList.size(); i++) {
            MarketUpDownNewEntity.DataBean.ListBean item = dataList.get(i);
            values.add(new BarEntry(i, item.getNum()));
            colors.add(getChangeColor(item.getTitle()));
        }

        // An existing data set is refilled in place so its bar width and value text settings carry
        // over; otherwise a single set is built with bar width 0.65.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() != 0) {
            BarDataSet set1 = (BarDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            set1.setColors(colors);
            set1.setValueTextColors(colors);
        } else {
            BarDataSet set1;
            set1 = new BarDataSet(values, "");
            set1.setDrawIcons(false);
            set1.setColors(colors);
            set1.setValueTextColors(colors);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            data.setDrawValues(true);
            data.setValueTextSize(10f);
            data.setBarWidth(0.65f);
            chart.setData(data);
        }

        // Both branches end here so the chart recomputes its ranges from the new entries before
        // redrawing.
        chart.getData().notifyDataChanged();
        chart.notifyDataSetChanged();
        chart.invalidate();


    }

    protected void toggleEmptyView(boolean isShow) {
        // Does nothing before initRefreshLayout has found the empty view.
        if (contentView == null || emptyView == null) {
            return;
        }

        // Empty and content views are kept opposite: one shown, the other gone.
        emptyView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        contentView.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    /**
     * 绑定头部指数数据
     */
    protected void bindIndexView(MarketIndexInfo indexInfo, View indexView, MarketIndexTimeData.DataBean indexTimeData) {

        // A null index leaves every header view as it was.
        if (indexInfo == null) {
            return;
        }

        TextView indexName = (TextView) indexView.findViewById(R.id.market_index_name);
        TextView indexPrice = (TextView) indexView.findViewById(R.id.market_index_price);
        TextView indexChange = (TextView) indexView.findViewById(R.id.market_index_change);
        TextView indexRate = (TextView) indexView.findViewById(R.id.market_index_rate);

        indexName.setText(indexInfo.getIndexname());

        indexPrice.setText(StockQuoteFormatter.stripSignOrDash(indexInfo.getNowv()));
        indexChange.setText(StockQuoteFormatter.dashIfEmpty(indexInfo.getUpdown()));
        indexRate.setText(indexInfo.getUpdownrate());

        // Arrow background and text color both come from the updown value via the two services, so
        // price, change and rate share one color.
        int changeIcon = marketService.getPriceChangeIcon(indexInfo.getUpdown());

        // 箭头
        LinearLayout arrowView = (LinearLayout) indexView.findViewById(R.id.ll_color);
        arrowView.setBackgroundResource(changeIcon);

        int priceColor = marketColorService.getChangeColor(indexInfo.getUpdown());

        indexPrice.setTextColor(priceColor);
        indexChange.setTextColor(priceColor);
        indexRate.setTextColor(priceColor);

        // 分时
        MarketIndexTimeView indexTimeView = (MarketIndexTimeView) indexView.findViewById(R.id.iv_product);
        // The intraday view reuses the price color; indexTimeData is null when called from the
        // two-argument overload.
        indexTimeView.updateData(indexTimeData, priceColor, false, null);

    }

    /**
     * 绑定头部指数数据 (without the intraday line: the older pages get no index time data)
     */
    protected void bindIndexView(MarketIndexInfo indexInfo, View indexView) {
        bindIndexView(indexInfo, indexView, null);
    }

    /**
     * Draws the rise/fall distribution that the older market entities carry
     * (MarketUpDownEntity.MarketUpDownInfo: rank title and count) with renderChart.
     */
    protected void setBarChartData(BarChart chart, List<MarketUpDownEntity.MarketUpDownInfo> list) {
        // Each old entry becomes a new list item with its rank title and count; a null list yields
        // no bars, so renderChart clears the chart.
        List<MarketUpDownNewEntity.DataBean.ListBean> bars = new ArrayList<>();
        if (list != null) {
            for (MarketUpDownEntity.MarketUpDownInfo info : list) {
                MarketUpDownNewEntity.DataBean.ListBean bar = new MarketUpDownNewEntity.DataBean.ListBean();
                bar.setTitle(info.getRanktitle());
                bar.setNum(info.getNum());
                bars.add(bar);
            }
        }
        renderChart(chart, bars);
    }

    /**
     * One page of a market view pager: a list showing the adapter with the given layout manager.
     */
    protected View createRecyclerView(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager) {
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // Nested scrolling is off so the list does not run its own nested scrolling inside an
        // enclosing scroll container.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    protected RecyclerView.LayoutManager createGridLayoutManager(int spanCount) {
        return new GridLayoutManager(getContext(), spanCount);
    }

    protected RecyclerView.LayoutManager createLinearLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    /**
     * Binds one function icon of the market page: its picture and its title.
     */
    protected void bindIconView(MarketOptionlist item, View iconView) {
        ImageView imageView = iconView.findViewById(R.id.iv_market_function_item_icon);
        TextView titleView = iconView.findViewById(R.id.tv_market_function_item_des);
        Glide.with(iconView.getContext()).load(item.getIconurl()).into(imageView);
        titleView.setText(item.getIcontitle());
    }

    /**
     * The rows a plate grid shows: the server's list, an empty one where none came.
     */
    protected List<MarketStock> toAdapterData(List<MarketStock> stocks) {
        return stocks == null ? new ArrayList<>() : stocks;
    }

    protected void openStockDetail(String market, String innerCode, String stockCode, String stockName) {
        // The market string is passed both raw and mapped to a market type through
        // StockMarketUtil.toMarketType.
        StockNavigator.openStockDetail(StockMarketUtil.toMarketType(market), innerCode, stockCode, stockName, market);
    }
}
