/*
 * Shows a stock's revenue breakdown: a horizontal tab list of report periods, a list of rows under
 * a header, and a pie chart of each row's ratio. onCreate loads the slice colors, finds the views,
 * wires listeners, then initData builds the adapters and asks the presenter for data. The
 * presenter calls showDataList, which selects the first tab, or showError13 on failure. Tapping a
 * tab (onItemClick) swaps the rows, totals and chart. Tapping a slice highlights its row through
 * the row index stored in each pie entry.
 */
package com.priroren.stock.quotes.brief_intro.main_business.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.quotes.brief_intro.main_business.bean.MainBusinessData;
import com.priroren.stock.quotes.brief_intro.main_business.adapter.MainBusinessAdapter;
import com.priroren.stock.quotes.brief_intro.main_business.adapter.MainBusinessDateAdapter;
import com.priroren.stock.quotes.brief_intro.main_business.contract.MainBusinessLoadCallback;
import com.priroren.stock.quotes.brief_intro.main_business.contract.MainBusinessView;
import com.priroren.stock.quotes.brief_intro.main_business.presenter.MainBusinessPresenter;
import com.priroren.stock.quotes.chart.PieChartHelper;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.util.StockUtils;

import java.util.ArrayList;
import java.util.List;

public class MainBusinessActivity extends SystemBasicSubActivity implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener, MainBusinessView {

    private TextView tvTitle;
    private ImageView ivBack;
    private TextView tvCurrentDate;
    private TextView tvTotal;
    private TextView tvTotalRevenue;
    private TextView tvTotalRatio;
    private RecyclerView rvTab;
    private RecyclerView rvResult;
    private View vLoading;
    private View vEmpty;
    private PieChart pieChart;
    private MainBusinessDateAdapter mainBusinessDateAdapter;
    private MainBusinessAdapter mainBusinessAdapter;
    private List<MainBusinessData.DataBean.DataListBean> tabList = new ArrayList<>();
    private List<MainBusinessData.DataBean.DataListBean.ListBean> resultList = new ArrayList<>();
    /**
     * Index of the tab selected before the latest tap, used to clear its highlight; showDataList
     * resets both indices to 0.
     */
    private int lastSelectIndex = 0;
    private int currentSelectIndex = 0;
    /**
     * Reused for every chart rebuild and cleared before new slices are added.
     */
    List<PieEntry> entries = new ArrayList<>();
    PieChartHelper pieChartHelper;
    private MainBusinessLoadCallback presenter = new MainBusinessPresenter(this);
    private View headerView;
    /**
     * Slice colors, loaded in onCreate before any chart data is built.
     */
    private int[] colors;
    private String stockName = "";
    private String stockCode = "";
    private TextView tvAmount;

    private void initListeners() {
        ivBack.setOnClickListener(this);

        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Each entry's data is the row index i it was built with, so the cast maps a slice
                // back to its row; for example, the third slice carries 2.
                int mIndex = (int) e.getData();
                mainBusinessAdapter.setSelectedIndex(mIndex);
            }

            @Override
            public void onNothingSelected() {
                // -1 tells the adapter that no row is highlighted.
                mainBusinessAdapter.setSelectedIndex(-1);
            }
        });
    }

    public static void start(Context context, String stockName, String stockCode) {
        Intent intent = new Intent(context, MainBusinessActivity.class);
        intent.putExtra("stock_name", stockName);
        intent.putExtra("stock_code", stockCode);
        context.startActivity(intent);
    }

    private void initData() {

        if (getIntent() != null) {
            stockName = getIntent().getStringExtra("stock_name");
            stockCode = getIntent().getStringExtra("stock_code");
        }
        // For a stock name "ABC", the title becomes "ABC-主营构成".
        tvTitle.setText(String.format("%s-主营构成", stockName));
        pieChartHelper = new PieChartHelper(pieChart);
        pieChartHelper.applyTheme();
        mainBusinessDateAdapter = new MainBusinessDateAdapter(tabList);
        mainBusinessAdapter = new MainBusinessAdapter(resultList);
        mainBusinessAdapter.l(headerView);
        rvTab.setAdapter(mainBusinessDateAdapter);
        rvResult.setAdapter(mainBusinessAdapter);

        mainBusinessDateAdapter.setOnItemClickListener(this);

        // Loading stays visible until showDataList or showError13 hides it.
        vLoading.setVisibility(View.VISIBLE);
        refreshData();
    }

    private void initView() {
        tvTitle = findViewById(R.id.tv_title);
        ivBack = findViewById(R.id.iv_btn_back);
        tvCurrentDate = findViewById(R.id.tv_current_date);
        tvTotal = findViewById(R.id.tv_total);
        tvTotalRevenue = findViewById(R.id.tv_total_revenue);
        tvTotalRatio = findViewById(R.id.tv_total_ratio);
        rvTab = findViewById(R.id.rv_tab);
        rvResult = findViewById(R.id.rv_result);
        vLoading = findViewById(R.id.v_loading);
        vEmpty = findViewById(R.id.v_empty);
        pieChart = findViewById(R.id.pie_chart);
        // The header is inflated without a parent and handed to the rows adapter in initData.
        headerView = LayoutInflater.from(this).inflate(R.layout.header_main_business, null);
        tvAmount = headerView.findViewById(R.id.tv_amount);
        rvTab.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvResult.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            // Tapping the already selected tab does nothing.
            if (currentSelectIndex == position) {
                return;
            }
            currentSelectIndex = position;
            // The new tab is marked before the old one is cleared; the redraw at
            // notifyDataSetChanged below shows both changes.
            tabList.get(currentSelectIndex).setSelected(true);
            tabList.get(lastSelectIndex).setSelected(false);

            MainBusinessData.DataBean.DataListBean dataListBean = tabList.get(currentSelectIndex);
            if (dataListBean == null) {
                return;
            }
            // The list, date and totals are shown even when empty; the chart is cleared when the
            // tab has no rows.
            resultList = dataListBean.getList();
            if (mainBusinessAdapter != null) {
                mainBusinessAdapter.R0(resultList);
            }
            if (mainBusinessDateAdapter != null)
                mainBusinessDateAdapter.notifyDataSetChanged();

            // lastSelectIndex moves only after the rows are swapped, ready for the next tap.
            lastSelectIndex = currentSelectIndex;

            if (tvCurrentDate != null) {
                tvCurrentDate.setText(dataListBean.getDate());
            }
            if (tvTotal != null) {
                tvTotal.setText(dataListBean.getTotal());
            }
            if (tvTotalRevenue != null) {
                tvTotalRevenue.setText(dataListBean.getTotalRevenue());
            }
            if (tvTotalRatio != null) {
                tvTotalRatio.setText(dataListBean.getTotalRatio());
            }

            if (!StockCommonUtils.isListEmpty(dataListBean.getList())) {
                resultList = dataListBean.getList();

                try {
                    if (tvAmount != null) {
                        // The header label takes the first row's currency, for example "金额(USD)";
                        // a failure here is caught locally so the chart is still built.
                        tvAmount.setText(String.format("金额(%s)", dataListBean.getList().get(0).getCurrency()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (pieChartHelper != null) {
                    pieChartHelper.showCenterText("总营收", dataListBean.getTotalRevenue());
                }

                int size = resultList.size();
                entries.clear();
                for (int i = 0; i < size; i++) {

                    // Each slice's value is the row's ratio, and its data is the row index, so
                    // slices follow row order.
                    double ratio = StockUtils.parseLeadingDouble(resultList.get(i).getRatio());
                    entries.add(new PieEntry((float) ratio, i));
                }

                // Old chart values are cleared before the new data set replaces them.
                if (pieChart.getData() != null) {
                    pieChart.getData().clearValues();
                }

                //饼状图数据集合 ，参数集合在上文
                PieDataSet dataSet = new PieDataSet(entries, "");
                // MPAndroidChart reuses the colors in turn when there are more slices than colors.
                dataSet.setColors(colors);
                dataSet.setSliceSpace(1f); // 设置item之间的间隔
                //创建 饼状图的数据源
                PieData pieData = new PieData(dataSet);

                pieData.setDrawValues(false);


                pieChart.setData(pieData);
                pieChart.invalidate();
            } else {
                if (tvAmount != null) {
                    tvAmount.setText("金额");
                }
                // A period with no rows shows a plain amount label and an empty chart.
                pieChart.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showDataList(List<MainBusinessData.DataBean.DataListBean> list) {

        if (vLoading != null)
            vLoading.setVisibility(View.GONE);
        if (vEmpty != null)
            vEmpty.setVisibility(View.GONE);

        // tabList now points at the presenter's list, so onItemClick positions index into it.
        tabList = list;
        lastSelectIndex = 0;
        currentSelectIndex = 0;
        MainBusinessData.DataBean.DataListBean dataListBean = list.get(0);
        tabList.get(currentSelectIndex).setSelected(true);
        if (mainBusinessDateAdapter != null) {
            mainBusinessDateAdapter.R0(tabList);
        }

        if (!StockCommonUtils.isListEmpty(dataListBean.getList())) {
            resultList = dataListBean.getList();
            if (tvCurrentDate != null) {
                tvCurrentDate.setText(dataListBean.getDate());
            }
            if (tvTotal != null) {
                tvTotal.setText(dataListBean.getTotal());
            }
            if (tvTotalRevenue != null) {
                tvTotalRevenue.setText(dataListBean.getTotalRevenue());
            }
            if (tvTotalRatio != null) {
                tvTotalRatio.setText(dataListBean.getTotalRatio());
            }

            if (tvAmount != null) {
                tvAmount.setText(String.format("金额(%s)", resultList.get(0).getCurrency()));
            }

            if (pieChartHelper != null) {
                pieChartHelper.showCenterText("总营收", dataListBean.getTotalRevenue());
            }

            int size = resultList.size();
            entries.clear();
            for (int i = 0; i < size; i++) {

                double ratio = StockUtils.parseLeadingDouble(resultList.get(i).getRatio());
                entries.add(new PieEntry((float) ratio, i));
            }

            if (pieChart.getData() != null) {
                pieChart.getData().clearValues();
            }

            //饼状图数据集合 ，参数集合在上文
            PieDataSet dataSet = new PieDataSet(entries, "");
            dataSet.setColors(colors);
            dataSet.setSliceSpace(1f); // 设置item之间的间隔
            //创建 饼状图的数据源
            PieData pieData = new PieData(dataSet);

            pieData.setDrawValues(false);


            pieChart.setData(pieData);
            pieChart.invalidate();

            if (mainBusinessAdapter != null) {
                mainBusinessAdapter.R0(resultList);
            }
        }
    }

    @Override
    public void showError13(int errorCode, int errorType) {

        if (vLoading != null)
            vLoading.setVisibility(View.GONE);
        if (vEmpty != null)
            vEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_main_business);
    }

    @Override
    protected void refreshData() {
        presenter.request(stockCode);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_btn_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Colors come from the application context's resources and must be loaded before initData,
        // which triggers chart building.
        colors = MyApplicationLike.getInstance().getContext().getResources().getIntArray(R.array.pie_stock_brief_intro);
        initView();
        initListeners();
        initData();
    }

    @Override
    public void netChanged(boolean isNetEnable) {

    }
}
