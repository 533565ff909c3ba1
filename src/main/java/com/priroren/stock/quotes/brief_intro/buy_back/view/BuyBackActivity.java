/*
 * Shows a stock's buyback records as a combined chart, two side-by-side record lists and a
 * long-press detail popup. onCreate runs initView, initListeners and initData in that order, and
 * initData ends by calling refreshData. refreshData asks the presenter for the first page; the
 * presenter answers through showRecords, showEmpty or onProgress. The loadingMore flag, set by
 * onRefresh and onLoadMore, decides whether showRecords appends to recordItems or replaces it. The
 * chart's long-press listener maps a chart x value back to a position in recordItems and fills
 * detailItems for the popup. BuyBackHandler hides the popup when it receives message 0.
 */
package com.priroren.stock.quotes.brief_intro.buy_back.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueLongSelectedListener;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.KeyValueItemData;
import com.priroren.stock.data.entity.TitleWholeItem;
import com.priroren.stock.quotes.brief_intro.buy_back.bean.BuyBackBean;
import com.priroren.stock.quotes.brief_intro.buy_back.helper.BuyBackListHelper;
import com.priroren.stock.quotes.brief_intro.buy_back.helper.CombinedChartStyler;
import com.priroren.stock.quotes.buyback.adapter.BuyBackDateAdapter;
import com.priroren.stock.quotes.buyback.adapter.BuyBackStatAdapter;
import com.priroren.stock.quotes.buyback.adapter.BuyBackTitleAdapter;
import com.priroren.stock.quotes.buyback.presenter.BuyBackPresenter;
import com.priroren.stock.quotes.buyback.view.BuyBackView;
import com.priroren.stock.ui.component.ColorDividerDecoration;
import com.priroren.stock.ui.component.NoScrollTenRecyclerView;
import com.priroren.stock.ui.component.footer.SmartRefreshNormalFooter;
import com.priroren.stock.util.AppLogger;
import com.priroren.stock.util.NumberFormatUtil;
import com.priroren.stock.util.ScreenUtils;
import com.priroren.stock.util.StockUtils;
import com.teldavan.library.rx.CommonUtils;
import com.teldavan.library.rx.request.RequestParamsUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 股票的回购记录界面
 */
public class BuyBackActivity extends SystemBasicSubActivity implements View.OnClickListener, BuyBackView<BuyBackBean.DataBean>,
        com.scwang.smartrefresh.layout.listener.OnRefreshListener, com.scwang.smartrefresh.layout.listener.OnLoadMoreListener {

    /**
     * 股票名称
     */
    private String stockName = "";
    /**
     * 股票代码
     */
    private String stockCode = "";

    // ViewModel(Presenter) 来请求数据
    private BuyBackPresenter presenter = new BuyBackPresenter(this);
    // item数据来源
    private List<TitleWholeItem> titleItems = new ArrayList<>();
    /**
     * Shared by both record adapters and by the chart's long-press lookup. A refresh replaces it
     * with the list from the presenter, and a load-more appends to it.
     */
    private List<BuyBackBean.DataBean.RecordListBean> recordItems = new ArrayList<>();
    /**
     * X-axis labels in chart order: index i holds the date of the entry plotted at x = i, which is
     * the reverse of recordItems order.
     */
    private List<String> dates = new ArrayList<>();
    // item适配器
    private BuyBackTitleAdapter titleAdapter;
    /**
     * Both adapters are created with the same recordItems list.
     */
    private BuyBackDateAdapter recordAdapter;
    private BuyBackStatAdapter detailAdapter;

    /**
     * Shown before the first request and hidden by showRecords, showEmpty and onProgress.
     */
    private View loadingView;
    private View emptyView;
    /**
     * Its refresh and load-more callbacks go to this activity.
     */
    private SmartRefreshLayout refreshLayout;
    private SmartRefreshNormalFooter footerView;
    /**
     * Parent of the popup list; anchorPopupToStart and anchorPopupToEnd apply constraintSet to it.
     */
    private ConstraintLayout contentLayout;
    private TextView headerText;
    // 回购图表
    private CombinedChart chart;
    // 图表的样式配置
    private CombinedChartStyler chartHelper;
    /**
     * Horizontal list that holds the single placeholder title row.
     */
    private RecyclerView titleList;
    private RecyclerView recordList;
    private RecyclerView detailList;
    /**
     * Holds a copy of contentLayout's constraints, taken in initView. The anchor methods edit this
     * copy and re-apply it, so the layout's other constraints are kept.
     */
    private ConstraintSet constraintSet = new ConstraintSet();

    private TextView titleText;
    private ImageView backButton;

    // 长按图表时的详情浮窗
    private NoScrollTenRecyclerView popupList;
    /**
     * Created on the first long press and reused after that; each later long press passes it the
     * refreshed detailItems.
     */
    private BuyBackListHelper infoPopup;
    /**
     * Created in initListeners. The popup methods check it for null, so before that point they do
     * nothing.
     */
    private BuyBackHandler handler;
    // 屏幕宽度的一半
    private int halfScreenWidth;
    // 是否请求更多
    private boolean loadingMore = false;
    // 最后记录的日期
    private String lastDate = "";

    // 浮窗的数据源
    private List<KeyValueItemData> detailItems = new ArrayList<>();
    // 折线图(均价、收盘价)和柱状图(回购股数)的数据源
    private List<Entry> avgPriceEntries = new ArrayList<>();
    /**
     * Close-price line points, rebuilt from scratch on every showRecords call.
     */
    private List<Entry> closePriceEntries = new ArrayList<>();
    /**
     * Bar entries for the bought-back quantity, on the same x values as the two price lines.
     */
    private List<BarEntry> volumeEntries = new ArrayList<>();


    /**
     * The order matters. initListeners uses views that initView finds, and initData fills those
     * views and starts the first request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        initListeners();
        initData();
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_buyback);
    }

    /**
     * An empty date asks for the first page; onLoadMore passes lastDate instead to page on from
     * the last loaded record.
     */
    @Override
    protected void refreshData() {
        Map<String, Object> map = RequestParamsUtil.getBuyBackParams(stockCode, "");
        presenter.setParams(map);
        presenter.request();
    }

    @Override
    public void netChanged(boolean isEffective) {

    }

    /**
     * 填充长按浮窗的数据源
     *
     * @param position 回购记录的位置
     */
    private void fillDetailItems(int position) {
        // Any exception, such as an out-of-range position, is logged and leaves detailItems as it
        // was, so the popup shows its previous values.
        try {
            BuyBackBean.DataBean.RecordListBean bean = recordItems.get(position);
            if (bean != null) {
                // The first call builds the five rows. Later calls update the values in place,
                // matched by label, so the list object handed to infoPopup stays the same.
                if (detailItems.size() == 0) {
                    KeyValueItemData itemData1 = new KeyValueItemData("回购日期", bean.getDate());
                    KeyValueItemData itemData2 = new KeyValueItemData("回购股数", bean.getQuantity());
                    KeyValueItemData itemData3 = new KeyValueItemData("回购均价", bean.getAveragePrice());
                    KeyValueItemData itemData4 = new KeyValueItemData("收盘价", bean.getClosePrice());
                    KeyValueItemData itemData5 = new KeyValueItemData("收盘涨跌幅", bean.getUpdownRate());
                    detailItems.add(itemData1);
                    detailItems.add(itemData2);
                    detailItems.add(itemData3);
                    detailItems.add(itemData4);
                    detailItems.add(itemData5);
                } else {
                    int size = detailItems.size();
                    for (int i = 0; i < size; i++) {
                        KeyValueItemData keyValueItemData = detailItems.get(i);
                        if (TextUtils.equals("回购日期", keyValueItemData.getName())) {
                            keyValueItemData.setValue(bean.getDate());
                        } else if (TextUtils.equals("回购股数", keyValueItemData.getName())) {
                            keyValueItemData.setValue(bean.getQuantity());
                        } else if (TextUtils.equals("回购均价", keyValueItemData.getName())) {
                            keyValueItemData.setValue(bean.getAveragePrice());
                        } else if (TextUtils.equals("收盘价", keyValueItemData.getName())) {
                            keyValueItemData.setValue(bean.getClosePrice());
                        } else if (TextUtils.equals("收盘涨跌幅", keyValueItemData.getName())) {
                            keyValueItemData.setValue(bean.getUpdownRate());
                        }
                    }
                }
            }
        } catch (Exception error) {
            AppLogger.error("获取item数据出错");
        }
    }

    private void initView() {
        loadingView = findViewById(R.id.ll_loading_hint);
        emptyView = findViewById(R.id.ll_empty_hint);
        refreshLayout = findViewById(R.id.smart_hist_min_refresh_layout);
        contentLayout = findViewById(R.id.cl_function_container);
        headerText = findViewById(R.id.tv_header);

        chart = findViewById(R.id.hist_min_chart_view);
        titleText = findViewById(R.id.title_bar_name);
        backButton = findViewById(R.id.back_img);
        titleList = findViewById(R.id.rv_title_list);
        recordList = findViewById(R.id.rv_content_record_list);
        detailList = findViewById(R.id.rv_content_detail_list);
        // Horizontal so the title row lays out across the screen.
        titleList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Vertical scrolling is turned off for the record list, so it does not scroll on its own.
        recordList.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The detail list's vertical scrolling is turned off in the same way.
        detailList.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        popupList = findViewById(R.id.rv_float_detail_list);
        popupList.setLayoutManager(new LinearLayoutManager(this));
        chartHelper = new CombinedChartStyler(chart);
        // Applies the shared chart style first; auto-scaling then fits the y range to the entries
        // in view.
        chartHelper.configureChart();
        chart.setAutoScaleMinMaxEnabled(true);

        // Must run after contentLayout is found, because it copies that layout's constraints at
        // this moment.
        constraintSet.clone(contentLayout);
    }

    private void initListeners() {
        backButton.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Load-more starts disabled; onLoadMore can run only once the refresh layout allows it.
        refreshLayout.setEnableLoadMore(false);
        handler = new BuyBackHandler(this);
    }

    private void addPlaceholderTitle() {
        // A single empty item, so the title list shows one row.
        titleItems.add(new TitleWholeItem());
    }

    private void initData() {
        halfScreenWidth = ScreenUtils.getScreenWidth() / 2;
        // 从携带的Intent中获取信息
        Intent intent = getIntent();
        // If no intent is present, stockName and stockCode keep their empty defaults.
        if (intent != null) {
            stockName = getIntent().getStringExtra("stock_name");
            stockCode = getIntent().getStringExtra("stock_code");
        }

        // The title joins the stock name with a "-回购记录" suffix.
        titleText.setText(String.format("%s-回购记录", stockName));
        addPlaceholderTitle();
        // 添加标题栏
        titleAdapter = new BuyBackTitleAdapter(titleItems);
        titleList.setAdapter(titleAdapter);
        // 配置回购记录的两个列表的适配器
        recordAdapter = new BuyBackDateAdapter(recordItems);
        detailAdapter = new BuyBackStatAdapter(recordItems);
        recordList.setAdapter(recordAdapter);
        detailList.setAdapter(detailAdapter);
        // 设置不同日夜模式下的线条颜色
        int outerQuoteColor = (MyApplicationLike.isDayMode()) ? R.color.color_E7E7E7 : R.color.color_282828;
        int innerQuoteColor = (MyApplicationLike.isDayMode()) ? R.color.color_E7E7E7 : R.color.color_282828;
        // Each list gets a one-unit divider in the colour picked for day or night mode.
        recordList.addItemDecoration(new ColorDividerDecoration(this, 0, 1, StockUtils.getColorById(outerQuoteColor)));
        detailList.addItemDecoration(new ColorDividerDecoration(this, 0, 1, StockUtils.getColorById(innerQuoteColor)));
        // 网络请求数据
        loadingView.setVisibility(View.VISIBLE);
        // The loading view stays visible until the presenter calls one of the view callbacks.
        refreshData();
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back_img) {
            finish();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clearing the flag makes showRecords replace the list instead of appending to it.
        loadingMore = false;
        refreshData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // lastDate is empty until a showRecords call sets it, so there is no page to follow; only
        // the footer is prepared.
        if (TextUtils.isEmpty(lastDate)) {
            showNoMoreFooter();
        } else {
            // Set before the request, so showRecords and stopLoading treat the response as a next
            // page.
            loadingMore = true;
            Map<String, Object> map = RequestParamsUtil.getBuyBackParams(stockCode, lastDate);
            presenter.setParams(map);
            presenter.request();
        }
    }

    @Override
    public void onProgress(int code, int requestId) {
        // Any error hides the loading view; the empty view shows only when no records are shown.
        stopLoading();
        if (CommonUtils.isListEmpty(recordItems)) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stops the loading state. An empty page with records already shown means the end of the data,
     * not an empty screen.
     */
    @Override
    public void showEmpty() {
        stopLoading();
        if (CommonUtils.isListEmpty(recordItems)) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            // 已有数据
            emptyView.setVisibility(View.GONE);
            showNoMoreFooter();
        }

    }

    /**
     * 显示回购记录
     *
     * @param records 获取到最新数据的回购记录
     */
    @Override
    public void showRecords(List<BuyBackBean.DataBean.RecordListBean> records) {
        // Shows the content state, then rebuilds every chart source from the whole record list.
        loadingView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        // 清空所有数据源
        avgPriceEntries.clear();
        closePriceEntries.clear();
        volumeEntries.clear();
        dates.clear();
        // Load-more appends to the current list; a refresh replaces the reference with the
        // presenter's list.
        if (loadingMore) {
            finishLoadMore();
            recordItems.addAll(records);
        } else {
            finishRefresh();
            recordItems = records;
        }
        int size = recordItems.size();
        // The date of the last element becomes the cursor for the next page request.
        lastDate = recordItems.get(size - 1).getDate();
        int date = 0;
        // Walks backwards so the last record gets x = 0. With three records [A, B, C], C is at x
        // 0, B at x 1 and A at x 2, and dates becomes [C, B, A].
        for (int i = recordItems.size() - 1; i >= 0; i--) {
            BuyBackBean.DataBean.RecordListBean bean = recordItems.get(i);
            // Price and quantity strings are parsed to floats, and all three series share the same
            // x for each record.
            float minAvgPrice = (float) StockUtils.parsePrice(bean.getAveragePrice());
            float minClosePrice = (float) StockUtils.parsePrice(bean.getClosePrice());
            float minVolume = (float) StockUtils.parseQuantity(bean.getQuantity());
            Entry avgEntry = new Entry(date, minAvgPrice);
            Entry closeEntry = new Entry(date, minClosePrice);
            BarEntry barEntry = new BarEntry(date, minVolume);
            avgPriceEntries.add(avgEntry);
            closePriceEntries.add(closeEntry);
            volumeEntries.add(barEntry);
            dates.add(bean.getDate());
            date++;
        }
        LineDataSet avgSet;
        LineDataSet closeSet;
        BarDataSet volumeSet;
        // 创建一个数据集,并给它一个类型
        avgSet = new LineDataSet(avgPriceEntries, "");
        closeSet = new LineDataSet(closePriceEntries, "");
        volumeSet = new BarDataSet(volumeEntries, "");
        // 设置均价线的高亮线颜色
        avgSet.setHighLightColor(Color.parseColor("#8093A2B8"));
        avgSet.setHighlightLineWidth(1.0f);
        avgSet.setDrawHorizontalHighlightIndicator(false);
        // 不需要高亮线
        closeSet.setHighlightEnabled(false);
        volumeSet.setHighlightEnabled(false);
        avgSet.setLineWidth(1.5f);
        closeSet.setLineWidth(1.5f);
        avgSet.setColor(Color.parseColor("#FFFFB019"));
        avgSet.setDrawCircles(false);
        avgSet.setDrawCircleHole(false);
        avgSet.setDrawValues(false);
        closeSet.setColor(Color.parseColor("#CC919CAD"));
        closeSet.setDrawCircles(false);
        closeSet.setDrawCircleHole(false);
        closeSet.setDrawValues(false);

        // 柱状图不显示数值
        volumeSet.setDrawValues(false);
        volumeSet.setColor(StockUtils.getColorById(R.color.color_FF572C));

        // Both prices use the right axis and the quantity bars the left axis, so prices and share
        // counts each get their own scale.
        avgSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        closeSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        volumeSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        LineData d = new LineData();
        BarData barData = new BarData();
        // Bars take 0.6 of each x step, leaving a gap between neighbours.
        barData.setBarWidth(0.6f);
        // Data sets are added in this order, close price first.
        d.addDataSet(closeSet);
        d.addDataSet(avgSet);
        barData.addDataSet(volumeSet);
        //把数据画在图上
        CombinedData data = new CombinedData();
        data.setData(d);
        data.setData(barData);
        // Clears the previous data before the new listener and data are set.
        chart.clear();
        chart.setOnChartValueLongSelectedListener(new OnChartValueLongSelectedListener() {
            @Override
            public void cancelSelected(boolean isBack) {
                // 取消选中的十字线
                int count = chart.getLineData().getDataSetCount();
                for (int i = 0; i < count; i++) {
                    ILineDataSet dataSetByIndex = chart.getLineData().getDataSetByIndex(i);
                    LineDataSet set = (LineDataSet) dataSetByIndex;
                    set.setHighLightColor(Color.TRANSPARENT);
                }
                // Re-enables dragging, which onValueLongSelected turned off.
                chart.setDragEnabled(true);
                // 刷新视图
                chart.invalidate();
                // isBack closes the popup at once; any other cancel hides it after a delay.
                if (isBack) {
                    // 立即关闭浮窗
                    hidePopupNow();
                } else {
                    // 延迟关闭浮窗
                    scheduleHidePopup();
                }
            }

            @Override
            public void onValueLongSelected(MotionEvent event, Entry e, Highlight h) {
                // Does nothing if the popup list view was not found.
                if (popupList == null) {
                    return;
                }
                // 长按，设置十字线颜色
                int count = chart.getLineData().getDataSetCount();
                for (int i = 0; i < count; i++) {
                    ILineDataSet dataSetByIndex = chart.getLineData().getDataSetByIndex(i);
                    LineDataSet set = (LineDataSet) dataSetByIndex;
                    // Restores the visible crosshair colour that cancelSelected made transparent.
                    set.setHighLightColor(Color.parseColor("#8093A2B8"));
                }
                // 长按时，禁止拖动
                chart.setDragEnabled(false);
                chart.invalidate();
                // 获取当前点位对应的数据
                int date = (int) e.getX();
                // Reverses the mapping made while building entries. With three records, x = 0
                // gives position 3 - 0 - 1 = 2, the last record.
                int dataPosition = recordItems.size() - date - 1;
                // A negative result is clamped to 0, the first record.
                if (dataPosition < 0) {
                    dataPosition = 0;
                }
                fillDetailItems(dataPosition);
                if (infoPopup == null) {
                    infoPopup = new BuyBackListHelper(popupList, detailItems);
                } else {
                    infoPopup.updateData(detailItems);
                }
                // 显示浮窗
                showPopup();

                int x = (int) event.getX();
                // A touch on the left half anchors the popup to the right edge, and a touch on the
                // right half anchors it to the left, so the popup sits on the half away from the
                // finger.
                if (x < halfScreenWidth) {
                    anchorPopupToEnd();
                } else {
                    anchorPopupToStart();
                }
            }
        });
        chart.setData(data);
        //最大能看30条
        chart.setVisibleXRangeMaximum(30f);
        // Sets the axis end 3.5 steps past the entry count. With 10 records, bars run from x 0 to
        // 9 and the axis ends at 13.5.
        chart.getXAxis().setAxisMaximum(volumeSet.getValues().size() + 3.5f);
        // Scrolls to the highest x, where the first element of recordItems is plotted.
        chart.moveViewToX(volumeSet.getValues().size());
        chart.invalidate();
        // 刷新视图
        if (recordAdapter != null) {
            recordAdapter.R0(recordItems);
        }
        if (detailAdapter != null) {
            detailAdapter.R0(recordItems);
        }
        // 设置X轴的值
        chart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // 返回对应的日期
                int index = (int) value;
                try {
                    String date = dates.get(index);
                    if (!TextUtils.isEmpty(date)) {
                        return date;
                    }
                } catch (Exception ignored) {

                }
                return "";
            }
        });
        // 设置左Y轴的值
        chart.getAxisLeft().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The left axis carries the bar quantities.
                return NumberFormatUtil.formatNumber(value);
            }
        });

        // 设置右Y轴的值
        chart.getAxisRight().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The right axis carries both price lines.
                return String.valueOf(NumberFormatUtil.formatNumber(value));
            }
        });
        // Called after every successful load, whether it was a refresh or a next page.
        showNoMoreFooter();
    }

    private void showNoMoreFooter() {
        // 创建“没有更多了”的footer
        if (footerView == null) {
            footerView = new SmartRefreshNormalFooter(this);
            footerView.setText("没有更多了");
        }
    }

    /** Hides the loading view and stops the refresh or load-more animation that is running. */
    private void stopLoading() {
        loadingView.setVisibility(View.GONE);
        // Ends the animation for the kind of request that is running, as chosen by loadingMore.
        if (loadingMore) {
            finishLoadMore();
        } else {
            finishRefresh();
        }
    }

    private void finishRefresh() {
        // 停止刷新动画
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    private void finishLoadMore() {
        // 停止加载的动画
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
    }

    public static void launch(Context context, String stockName, String stockCode) {
        // The extra keys must match the ones initData reads.
        Intent intent = new Intent(context, BuyBackActivity.class);
        intent.putExtra("stock_name", stockName);
        intent.putExtra("stock_code", stockCode);
        context.startActivity(intent);
    }

    private void showPopup() {
        if (handler != null) {
            // Removes any queued hide message, so a delayed hide from an earlier release cannot
            // close this newly shown popup.
            handler.removeMessages(0);
        }
        if (popupList != null) {
            popupList.setVisibility(View.VISIBLE);
        }
    }

    private void hidePopupNow() {
        // 立即关闭
        if (handler != null) {
            // The popup is hidden when the handler processes the message, not inside this call.
            handler.sendEmptyMessage(0);
        }
    }

    private void scheduleHidePopup() {
        if (handler != null) {
            // 3 * 1000 ms is a 3-second delay before message 0 hides the popup.
            handler.sendEmptyMessageDelayed(0, 3 * 1000);
        }
    }

    private void anchorPopupToStart() {
        // Clears the end constraint first so the popup is held on one side only, then pins its
        // start 16dp from the parent's start.
        constraintSet.clear(popupList.getId(), ConstraintSet.END);
        constraintSet.connect(popupList.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(16.0F));
        constraintSet.applyTo(contentLayout);
    }

    private void anchorPopupToEnd() {
        // Clears the start constraint, then pins the popup's end 16dp from the parent's end.
        constraintSet.clear(popupList.getId(), ConstraintSet.START);
        constraintSet.connect(popupList.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(16.0F));
        constraintSet.applyTo(contentLayout);
    }

    /**
     * Holds the activity through a WeakReference, so a queued delayed message does not keep the
     * activity strongly reachable.
     */
    public static class BuyBackHandler extends Handler {
        private WeakReference<BuyBackActivity> activity;

        public BuyBackHandler(BuyBackActivity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Once the activity has been collected the message is dropped.
            BuyBackActivity realActivity = activity.get();
            if (realActivity == null) {
                return;
            }
            // Message 0 is the only one handled; it hides the popup list.
            if (msg.what == 0) {
                // 隐藏浮窗
                if (realActivity.popupList != null) {
                    realActivity.popupList.setVisibility(View.GONE);
                }
            }
        }
    }
}
