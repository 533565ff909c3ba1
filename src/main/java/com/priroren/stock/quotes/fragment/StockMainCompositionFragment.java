/*
 * Shows a stock's main revenue composition as two donut charts with legend lists, one by business
 * and one by region, above a horizontal row of report dates. initView reads the stock arguments,
 * sets up the adapters and charts and calls requestData, which picks getBusinessData for market
 * type 2 and getAreaData for any other type. handleCompositionData fills the date row and binds
 * the first entry, and tapping a date rebinds that entry. bindBusinessData builds each chart with
 * buildPieChart and writes the period, currency and total below it. Market type 1 hides the region
 * section and binds only the business chart.
 */
package com.priroren.stock.quotes.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.priroren.stock.R;
import com.priroren.stock.activity.stockdetail.adapter.PieLegendAdapter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.fragment.basic.BaseFragment;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.quotes.adapter.StockDateAdapter;
import com.priroren.stock.quotes.model.BaseProfilePieChartItem;
import com.priroren.stock.quotes.model.MainCompositionListEntity;
import com.priroren.stock.quotes.model.StockIntroListEntity;
import com.priroren.stock.ui.component.tips.TipsController;
import com.teldavan.library.network.ApiObserver;
import com.teldavan.library.network.exception.ApiException;
import com.teldavan.library.rx.CommonUtils;
import com.teldavan.library.rx.RxSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 主营构成
 */
public class StockMainCompositionFragment extends BaseFragment {

    @BindView(R.id.stock_date_recycler_view)
    RecyclerView dateRecyclerView;
    @BindView(R.id.tv_header_finance_subtitle)
    TextView tvHeaderFinanceSubtitle;
    @BindView(R.id.pieChart)
    PieChart chart;
    @BindView(R.id.stock_value_total_earn)
    TextView valueTotalEarn;
    @BindView(R.id.txt_earn)
    TextView centerName;
    @BindView(R.id.business_recyclerview)
    RecyclerView businessRecyclerview;
    @BindView(R.id.tv_header_finance_subtitle1)
    TextView tvHeaderFinanceSubtitle1;
    @BindView(R.id.pieChart1)
    PieChart chartArea;
    @BindView(R.id.stock_value_total_earn1)
    TextView valueTotalEarnArea;
    @BindView(R.id.txt_earn1)
    TextView centerNameArea;
    @BindView(R.id.area_recyclerview)
    RecyclerView areaRecyclerview;
    @BindView(R.id.area_layout)
    LinearLayout areaLayout;
    @BindView(R.id.content)
    LinearLayout content;
    /**
     * Created on the first empty region list and reused afterwards to show or hide the empty
     * message inside areaLayout.
     */
    private TipsController tipsView;
    @BindView(R.id.area_layout_header)
    RelativeLayout area_layout_header;
    @BindView(R.id.area_layout_line)
    View area_layout_line;

    private DateAdapter dateAdapter;
    private PieLegendAdapter businessAdapter; // 业务分类适配器
    private PieLegendAdapter areaAdapter; // 地区分类适配器
    private String innerCode;
    private String market;
    private String stockName;
    private String stockCode;

    /**
     * 绑定业务板块的数据
     */
    private void bindBusinessData(MainCompositionListEntity entity) {
        //业务分类
        BaseProfilePieChartItem businessTotal = buildPieChart(chart, entity.getBusinessList(), businessAdapter);
        // buildPieChart returns null when the list is empty or has no "Total" row, and then the
        // header texts keep their earlier values. Otherwise market type 1 shows only the end date,
        // and other markets show the start and end dates joined by 至.
        if (businessTotal != null) {
            // 主营构成时间
            tvHeaderFinanceSubtitle.setText(StockMarketUtil.getMarketType(market) == 1 ? businessTotal.getEndDate() : (businessTotal.getStartDate() + "至" + businessTotal.getEndDate()));
            // 金额单位
            centerName.setText("金额(" + businessTotal.getCurrency() + ")");
            // 营业总收入
            valueTotalEarn.setText(businessTotal.getPieChartValue());
        }
        // 计算地区分类应该显示的内容
        if (StockMarketUtil.getMarketType(market) == 1) {
            // Market type 1 stops here, so chartArea, areaAdapter and the region texts are never
            // touched; initView hid that section and skipped its chart setup.
            return;
        }
        // An empty region list shows the empty message over areaLayout instead of building the
        // chart; a later date that has regions hides it again in the branch below.
        if (CommonUtils.isListEmpty(entity.getRegionList())) {
            showAreaEmpty();
        } else {
            if (tipsView != null) {
                tipsView.hideEmpty();
            }
            BaseProfilePieChartItem areaTotal = buildPieChart(chartArea, entity.getRegionList(), areaAdapter);
            if (areaTotal != null) {
                // 主营构成时间
                tvHeaderFinanceSubtitle1.setText(StockMarketUtil.getMarketType(market) == 1 ? areaTotal.getEndDate() : (areaTotal.getStartDate() + "至" + areaTotal.getEndDate()));
                // 金额单位
                centerNameArea.setText("金额(" + areaTotal.getCurrency() + ")");
                // 营业总收入
                valueTotalEarnArea.setText(areaTotal.getPieChartValue());
            }
        }
    }

    /**
     * 构造相应的数据
     */
    private BaseProfilePieChartItem buildPieChart(PieChart pieChart, List<? extends BaseProfilePieChartItem> data, PieLegendAdapter adapter) {
        // With no data the chart and legend are left as they were, so the previously bound date
        // stays on screen.
        if (CommonUtils.isListEmpty(data)) {
            return null;
        }
        // Holds the row named "Total", if any; with several such rows the last one seen wins.
        BaseProfilePieChartItem total = null;
        // 主营收入数据
        List<BaseProfilePieChartItem> businessList = new ArrayList<>();
        // 主营收入的饼图数据
        List<PieEntry> businessPieChartData = new ArrayList<>();
        // 颜色
        List<Integer> businessColors = new ArrayList<>();
        // Slice indices skip any "Total" row so that slices and colours count from 0. For
        // example, [Total, A, B] gives A index 0 and B index 1.
        int skipCount = 0;

        // Non-total rows go to the legend list in input order, and each slice carries that row's
        // legend index as its data, which the listener from initChart reads back to select the
        // row.
        for (int i = 0; i < data.size(); i++) {
            BaseProfilePieChartItem item = data.get(i);
            if ("Total".equals(item.getPieChartName())) {
                total = item;
                skipCount++;
            } else {
                businessList.add(item);
                // A row with a negative rate stays in the legend but gets no slice, and its index
                // is still used up. For [A(-1), B], B's slice data and colour index are both 1,
                // matching B's legend position.
                if (item.getPieChartRate() >= 0) {//这里不能给负值
                    // 计算饼图的占比
                    businessPieChartData.add(new PieEntry(item.getPieChartRate(), i - skipCount));
                    businessColors.add(PieLegendAdapter.getPieColor(true, i - skipCount));
                }
            }
        }

        // The total row is appended after the others, so it shows as the last legend row and never
        // gets a slice.
        if (total != null) {
            businessList.add(total);
        }
        //饼状图
        PieDataSet pieDataSet = new PieDataSet(businessPieChartData, "");
        pieDataSet.setColors(businessColors);
        pieDataSet.setSliceSpace(1f);
        pieDataSet.setDrawValues(false);
        pieChart.setData(new PieData(pieDataSet));
        // Clears any slice highlight left over from a previously bound date.
        pieChart.highlightValues(null); // 没有高亮
        pieChart.invalidate();
        adapter.setNewData(businessList);
        // If the total row lacks a start date, end date or currency, all three are copied from the
        // first legend row. For example, a total with an empty currency takes both dates and the
        // currency of the first business row.
        if (total != null && (TextUtils.isEmpty(total.getStartDate()) || TextUtils.isEmpty(total.getEndDate()) || TextUtils.isEmpty(total.getCurrency()))) {
            BaseProfilePieChartItem data1 = businessList.get(0);
            if (data1 != null) {
                total.setStartDate(data1.getStartDate());
                total.setEndDate(data1.getEndDate());
                total.setCurrency(data1.getCurrency());
            }
        }
        return total;
    }

    /**
     * Sets up a chart as a plain donut with no legend, description or rotation, and links taps to
     * the legend adapter. A selected entry's data, which buildPieChart set to its legend index,
     * becomes the adapter's selected position, and clearing the selection passes -1.
     */
    private void initChart(PieChart pieChart, final PieLegendAdapter adapter) {
        pieChart.setUsePercentValues(false);
        pieChart.getDescription().setEnabled(false);
        pieChart.setNoDataText("暂无数据");
        pieChart.setNoDataTextColor(Color.parseColor("#c7c7c7"));
        pieChart.getLegend().setEnabled(false);
        pieChart.setHoleRadius(68f);
        pieChart.setHoleColor(Color.TRANSPARENT);
        pieChart.setTransparentCircleRadius(68f);
        pieChart.setRotationEnabled(false);
        pieChart.setHighlightPerTapEnabled(true);
        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                int position = (int) e.getData();
                adapter.setSelectedPosition(position);
            }

            @Override
            public void onNothingSelected() {
                adapter.setSelectedPosition(-1);
            }
        });
    }

    public static StockMainCompositionFragment newInstance(@Nullable String innerCode, @Nullable String market, String stockName, String stockCode) {
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_INNER_CODE", innerCode);
        bundle.putString("EXTRA_STOCK_MARKET", market);
        bundle.putString("EXTRA_STOCK_NAME", stockName);
        bundle.putString("EXTRA_STOCK_CODE", stockCode);

        StockMainCompositionFragment fragment = new StockMainCompositionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Binds StockDateAdapter to MainCompositionListEntity and adds no behaviour of its own.
     */
    public static class DateAdapter extends StockDateAdapter<MainCompositionListEntity> {
    }

    /**
     * 处理主营构成的数据
     */
    private void handleCompositionData(StockIntroListEntity<MainCompositionListEntity> response) {
        // An empty list shows the page-level empty view and leaves the date row and charts as they
        // were. Otherwise the dates are replaced and the first entry in the list is the one bound.
        if (CommonUtils.isListEmpty(response.getList())) {
            getTipsHelper().showEmptyView();
            return;
        }
        dateAdapter.setNewData(response.getList());
        bindBusinessData(response.getList().get(0));
    }

    public void showAreaEmpty() {
        if (tipsView == null) {
            tipsView = new TipsController(getContext(), areaLayout);
        }
        tipsView.showEmpty("暂无地区分类数据");
    }

    @Override
    protected void initView(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // When isHasChangeStock reports true, the existing stock fields are kept and the
            // arguments are not read again.
            if (!isHasChangeStock()) {
                innerCode = bundle.getString("EXTRA_INNER_CODE");
                market = bundle.getString("EXTRA_STOCK_MARKET");
                stockName = bundle.getString("EXTRA_STOCK_NAME");
                stockCode = bundle.getString("EXTRA_STOCK_CODE");
            }
        }

        // 时间日期
        dateRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        dateAdapter = new DateAdapter();
        dateRecyclerView.setAdapter(dateAdapter);
        // Tapping a date marks it selected and rebinds both charts from that entry without a new
        // request.
        dateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                dateAdapter.setSelectedPosition(position);
                bindBusinessData(dateAdapter.getItem(position));
            }
        });
        //business recyclerview
        businessRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        businessAdapter = new PieLegendAdapter(true);
        businessRecyclerview.setAdapter(businessAdapter);

        // area recyclerview
        areaRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        areaAdapter = new PieLegendAdapter(true);
        areaRecyclerview.setAdapter(areaAdapter);

        //初始化图表
        initChart(chart, businessAdapter);

        // Market type 1 hides the region header, divider and layout and leaves chartArea
        // unconfigured, which matches the early return in bindBusinessData.
        if (StockMarketUtil.getMarketType(market) == 1) {

            area_layout_header.setVisibility(View.GONE);
            area_layout_line.setVisibility(View.GONE);
            areaLayout.setVisibility(View.GONE);

        } else {
            initChart(chartArea, areaAdapter);
        }
        // The loading skin covers the content layout until the request ends, and both onSuccess
        // and onError hide it.
        setTipView(content);
        getTipsHelper().showLoadingSkin(true, true);

        requestData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stock_main_composition;
    }

    @Override
    public void updateViewData(int eventId, String data, String exposeCode) {

    }

    @Override
    public void netChanged(boolean isNetworkAvailable) {
        super.netChanged(isNetworkAvailable);
        // Reloads when the network comes back, but only once initView has created dateAdapter, so
        // a change before the view exists sends no request.
        if (isNetworkAvailable && dateAdapter != null) {
            requestData();
        }
    }

    @Override
    public void networkRetryRequest() {
        super.networkRetryRequest();

        requestData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The flag is set before super.onCreate, so it is already in place while the base class's
        // onCreate runs.
        networkUnavailableTag = true;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void requestData() {
        io.reactivex.Observable<StockIntroListEntity<MainCompositionListEntity>> observable;
        // Both service calls return the same list type, so everything after this choice is shared
        // between markets.
        if (StockMarketUtil.getMarketType(market) == 2) {
            observable = ServiceFactory.getCourseService().getBusinessData(innerCode);
        } else {
            observable = ServiceFactory.getCourseService().getAreaData(innerCode);
        }
        observable = observable.compose(RxSchedulers.applySchedulers());
        ApiObserver<StockIntroListEntity<MainCompositionListEntity>> apiObserver = new ApiObserver<StockIntroListEntity<MainCompositionListEntity>>() {
            @Override
            public void onSuccess(StockIntroListEntity<MainCompositionListEntity> response) {
                // A null response only removes the loading skin, and the content stays as it was.
                getTipsHelper().hideLoading();
                if (response == null) {
                    return;
                }
                handleCompositionData(response);
            }

            @Override
            public void onError(ApiException e) {
                // Hides only the loading skin, leaving any data bound earlier in place.
                if (getTipsHelper() != null) {
                    getTipsHelper().hideLoading();
                }
            }
        };
        observable.subscribe(apiObserver);
        mDisposables.add(apiObserver);
    }
}
