/*
 * Shows the user's past subscription records: a donut chart of success against failed counts,
 * summary texts, and a sortable list of records fetched with request id 821. onViewCreated reads
 * the review type from the arguments and appends it to requestTag. initView finds the views and
 * styles the chart, and the first time the fragment becomes visible the click listeners and list
 * are wired and the first request is sent. The two sort toggles change sortBy and sortType and
 * send the request again. updateViewData accepts only responses carrying this fragment's tag,
 * fills the chart and texts, and swaps the rows the adapter shows.
 */
package com.priroren.stock.ipo.newstock.fragment.historicalreciew;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.ipo.newstock.bean.HistoricalReviewData;
import com.priroren.stock.ipo.chart.ChartStyler;
import com.priroren.stock.ipo.newstock.adapter.HistoricalReviewAdapter;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.CommonDialog;
import com.priroren.stock.util.AppLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史回顾
 */
public class HistoricalReviewFragment extends BaseLazyLoadFragment implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {


    private View rootView;

    private PieChart pieChart;
    private TextView tv_help;
    private TextView tv_record;
    private TextView tv_success;
    private TextView tv_failed;
    private TextView tv_total;
    private TextView tv_profit;
    private TextView tv_sort_type;
    private ImageView iv_sort_sign;
    private ImageView iv_sort_type;
    private View v_empty;
    private TextView tv_empty;

    private RecyclerView recyclerView;
    private HistoricalReviewAdapter adapter;
    private HistoricalReviewData historicalReviewData;
    private ChartStyler chartStyleHelper;

    /**
     * The simple class name at first; onViewCreated appends the review type, so two instances with
     * different types end up with different tags and each ignores the other's responses.
     */
    protected String requestTag = getClass().getSimpleName();
    /**
     * The adapter is built on this same list, so updateViewData refills it in place and then
     * notifies the adapter.
     */
    private List<MultiItemEntity> beanList = new ArrayList<>();
    private List<PieEntry> entries = new ArrayList<>();
    /**
     * The data set wraps the entries list and pieData wraps the data set; bindPieChart refills
     * entries and hands them back, so chart updates always go through these three objects.
     */
    private PieDataSet dataSet = new PieDataSet(entries, "");
    private PieData pieData = new PieData(dataSet);

    /**
     * Sent as the "type" request parameter; stays 0 when the fragment has no arguments.
     */
    int historicalReviewType = 0;
    /**
     * Cycle state of the order toggle: 0 shows the up icon, 1 the down icon, 2 the neutral icon.
     */
    private int sortOrderPattern = 0;
    /**
     * Starts at 2 (neutral), so the first tap on the profit header moves it to 0 and shows the up
     * icon.
     */
    private int sortTypePattern = 2;


    /**
     * The type is stored under the "type" key, which onViewCreated reads back.
     */
    public static HistoricalReviewFragment newInstance(int type) {
        HistoricalReviewFragment fragment = new HistoricalReviewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_historical_review;
    }

    @Override
    protected void initView(View contentView) {
        rootView = contentView;
        //图表样式辅助类
        chartStyleHelper = ChartStyler.getInstance();

        pieChart = contentView.findViewById(R.id.pie_chart);
        tv_help = contentView.findViewById(R.id.tv_help);
        tv_record = contentView.findViewById(R.id.tv_record);
        tv_success = contentView.findViewById(R.id.tv_success);
        tv_failed = contentView.findViewById(R.id.tv_failed);
        tv_total = contentView.findViewById(R.id.tv_total);
        tv_sort_type = contentView.findViewById(R.id.tv_sort_type);
        tv_profit = contentView.findViewById(R.id.tv_profit);
        //排序
        iv_sort_sign = contentView.findViewById(R.id.iv_sort_sign);
        iv_sort_type = contentView.findViewById(R.id.iv_sort_type);

        recyclerView = contentView.findViewById(R.id.recyclerView);
        v_empty = contentView.findViewById(R.id.v_empty);
        tv_empty = contentView.findViewById(R.id.tv_empty);
        //初始化饼图
        chartStyleHelper.styleDonutChart(pieChart);
        // The colors set next are applied by index, so the first entry (success) draws red and the
        // second (failed) draws light grey in day mode or dark slate at night.
        configurePieDataSet();
        //设置颜色
        dataSet.setColors(new int[]{Color.parseColor("#ff4d4d"), MyApplicationLike.isDayMode() ? Color.parseColor("#E4E4E4") : Color.parseColor("#5a667a")});

        //设置横向分隔线
        contentView.findViewById(R.id.v_line).setBackgroundColor(MyApplicationLike.isDayMode() ? Color.parseColor("#E4E4E4") : Color.parseColor("#5a667a"));

    }


    @Override
    protected void netChanged(boolean connected) {
        super.netChanged(connected);
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();

        // setClickListeners and initRecyclerView use views that initView has already found.
        setClickListeners();
        initRecyclerView();
        setTipView(v_empty);

        //加载数据
        this.requestData();
        // The loading indicator is hidden again by updateViewData or by the error callback.
        getTipsHelper().showLoading(true, true);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle arguments = getArguments();
        if (null != arguments) {
            historicalReviewType = arguments.getInt("type", 0);
            // The tag changes here, before onFirstVisible sends any request, so the first response
            // already matches it.
            requestTag = requestTag + historicalReviewType;
        }
    }


    /**
     * 绑定饼图
     */
    private void bindPieChart(PieChart pieChart, HistoricalReviewData.DataBean dataBean) {
        // Exactly two entries are rebuilt each time, success first and failed second, keeping them
        // in line with the two colors set in initView.
        entries.clear();
        dataSet.clear();
        entries.add(new PieEntry(dataBean.getSuccessCount(), 0));
        entries.add(new PieEntry(dataBean.getFailedCount(), 1));

        dataSet.setValues(entries);
        pieData.setDataSet(dataSet);
        pieChart.setData(pieData);

        pieChart.invalidate(); // 刷新图表
    }

    private void configurePieDataSet() {
        // 设置是否显示数值
        dataSet.setDrawValues(false);
        // 设置点击时的偏移量
        dataSet.setSelectionShift(0f);
        // 不绘制图标
        dataSet.setDrawIcons(false);

        // 格式化百分比
        pieData.setValueFormatter(new PercentFormatter());

    }

    /**
     * set the click listener
     */
    private void setClickListeners() {

        // The help dialog shows a fixed explanation of how the profit figure is worked out; it is
        // cancelable and closes on its only button.
        tv_help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CommonDialog.Builder(baseActivity)
                        .hideTitle()
                        .setMessage("中签盈亏由用户卖出了中签部分的股票后计算得出，若分为多笔卖出，此数据将持续更新，直至卖出所有中签数量")
                        .setPositiveButton("我知道了", (dialog, which) -> dialog.dismiss())
                        .setCancelable()
                        .create()
                        .show();
            }
        });

        // The sort-order header text and its icon share one toggle, and so do the profit text and
        // its icon.
        tv_sort_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSortOrder();
            }
        });
        iv_sort_sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSortOrder();
            }
        });
        tv_profit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSortType();
            }
        });
        iv_sort_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSortType();
            }
        });

    }

    private void initRecyclerView() {

        // The adapter keeps beanList itself, so later changes to that list reach the rows after a
        // notify.
        adapter = new HistoricalReviewAdapter(beanList);

        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.getDrawingCache(false);
        recyclerView.setVerticalFadingEdgeEnabled(false);

        recyclerView.setAdapter(adapter);
    }

    /**
     * 0 when the order column was tapped last, 1 for the profit column; sent as "sortBy".
     */
    int sortBy;

    /**
     * Cycles sortOrderPattern 0→1→2→0. Moving to 1 sends sortType 1 with the down icon; moving to
     * 2 or 0 sends sortType 0, with the neutral or the up icon. From the start value 0 the first
     * tap gives 1 (down).
     */
    private void toggleSortOrder() {
        sortBy = 0;
        if (sortOrderPattern == 0) {
            sortOrderPattern = 1;
            sortType = 1;
        } else if (1 == sortOrderPattern) {
            sortOrderPattern = 2;
            sortType = 0;
        } else if (2 == sortOrderPattern) {
            sortOrderPattern = 0;
            sortType = 0;
        }

        // Tapping one column resets the other to its neutral state 2 and icon, so only one column
        // shows a direction at a time.
        sortTypePattern = 2;
        iv_sort_sign.setImageResource(getSortIconRes(sortOrderPattern));
        iv_sort_type.setImageResource(R.drawable.icon_sort_init);
        requestData();
    }

    int sortType;

    /**
     * Same cycle on the profit column: from the start value 2 the taps go to 0 (up icon, sortType
     * 0), then 1 (down icon, sortType 1), then back to 2 (neutral, sortType 0).
     */
    private void toggleSortType() {
        sortBy = 1;
        if (sortTypePattern == 0) {
            sortTypePattern = 1;
            sortType = 1;
        } else if (1 == sortTypePattern) {
            sortTypePattern = 2;
            sortType = 0;
        } else if (2 == sortTypePattern) {
            sortTypePattern = 0;
            sortType = 0;
        }
        // After this, the next tap on the order column moves it from 2 to 0 and shows the up icon.
        sortOrderPattern = 2;
        iv_sort_sign.setImageResource(R.drawable.icon_sort_init);
        iv_sort_type.setImageResource(getSortIconRes(sortTypePattern));
        requestData();
    }

    @Override
    public void requestData() {
        ActivityRequestContext requestContext = new ActivityRequestContext();
        // Id 821 is the value that responseErrorCallBack and updateViewData check for.
        requestContext.setRequestID(821);

        List<KeyValueData> dataList = new ArrayList<>();
        // Falls back to a device token when no user token is available, as the method name states.
        dataList.add(new KeyValueData("userToken", UserSession.getUserTokenOrDeviceToken()));
        dataList.add(new KeyValueData("type", historicalReviewType));
        dataList.add(new KeyValueData("sortBy", sortBy));
        dataList.add(new KeyValueData("sortType", sortType));

        requestContext.setKeyValueDatas(dataList);
        // The tag travels with the request and comes back in updateViewData, where responses with
        // any other tag are dropped.
        requestContext.setTag(requestTag);

        addRequestToRequestCache(requestContext);
    }

    @Override
    public void responseErrorCallBack(int iRequestID, Exception error) {
        super.responseErrorCallBack(iRequestID, error);
        // Only failures of this fragment's own request id show the toast and end the loading
        // state.
        if (821 == iRequestID) {
            ToastTool.showToast("历史回顾接口请求失败");
            if (null != getTipsHelper())
                getTipsHelper().hideLoading();

        }
    }

    /**
     * @param requestID  请求id
     * @param resultData 请求返回结果
     * @param tag        请求标记
     */
    @Override
    public void updateViewData(int requestID, String resultData, String tag) {
        AppLogger.logWithClassTag(this, "tag " + tag);

        // Responses for other tags return before the loading indicator is touched.
        if (!requestTag.equals(tag)) {
            return;
        }
        if (null != getTipsHelper())
            getTipsHelper().hideLoading();

        if (requestID == 821) {
            historicalReviewData = CommonDataParser.fromJson2(resultData, HistoricalReviewData.class);
            // A missing body, missing data or an empty record list shows only the empty views and
            // returns, so the earlier rows, chart and summary stay as they were.
            if (null == historicalReviewData || null == historicalReviewData.getData() || StringUtil.isListEmpty(historicalReviewData.getData().getRecordList())) {
                tv_empty.setVisibility(View.VISIBLE);
                v_empty.setVisibility(View.VISIBLE);
                return;
            }


            showRecordSummary(historicalReviewData.getData());

            tv_empty.setVisibility(View.GONE);
            v_empty.setVisibility(View.GONE);
            // The list is replaced, not appended to, so each sort request shows only the latest
            // result.
            beanList.clear();
            beanList.addAll(historicalReviewData.getData().getRecordList());
            if (null != adapter) adapter.notifyDataSetChanged();


        }
    }

    //显示认购记录摘要
    private void showRecordSummary(HistoricalReviewData.DataBean dataBean) {
        // Failures while filling the chart or texts are caught and printed, so the record list
        // below is still refreshed.
        try {
            //显示图表
            bindPieChart(pieChart, dataBean);

            tv_record.setText(String.format("认购记录共%d笔", dataBean.getTotalCount()));
            tv_total.setText(dataBean.getTotalProfit());
            tv_total.setTextColor(StockQuoteFormatter.getParsedColor(dataBean.getTotalProfit()));

            tv_success.setText(String.format("%d笔", dataBean.getSuccessCount()));
            tv_failed.setText(String.format("%d笔", dataBean.getFailedCount()));
            // Percentages are rounded to whole numbers: 3 successes out of 4 records gives
            // "3笔(75%)", and 2 out of 3 gives 66.67, shown as "67%". These lines replace the plain
            // counts set just above.
            tv_success.setText(String.format("%d笔(%s%s)", dataBean.getSuccessCount(), String.format("%.0f", (((double) dataBean.getSuccessCount() / dataBean.getTotalCount()) * 100d)), "%"));
            tv_failed.setText(String.format("%d笔(%s%s)", dataBean.getFailedCount(), String.format("%.0f", (((double) dataBean.getFailedCount() / dataBean.getTotalCount()) * 100d)), "%"));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Maps a toggle state to its icon: 0 up, 1 down, 2 neutral.
     */
    private int getSortIconRes(int sortType) {
        if (sortType == 0) return R.drawable.icon_historical_review_up;
        if (1 == sortType) return R.drawable.icon_historical_review_down;
        if (2 == sortType) return R.drawable.icon_sort_init;

        // Any other state returns 0, which is not a drawable id.
        return 0;
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MultiItemEntity item = this.adapter.getItem(position);
        if (item == null) return;

        // Rows of item type 1000 are the ones cast to a record bean.
        if (item.getItemType() == 1000) {
            HistoricalReviewData.DataBean.RecordListBean bean = (HistoricalReviewData.DataBean.RecordListBean) item;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MultiItemEntity item = this.adapter.getItem(position);
        if (item == null) return;

        if (item.getItemType() == 1000) {
            HistoricalReviewData.DataBean.RecordListBean bean = (HistoricalReviewData.DataBean.RecordListBean) item;
            // detailMarket is turned into a string both to look up the market id and as the last
            // argument, and innerCode is passed as a decimal string.
            ScreenRouter.openStockIfValid(StockMarketUtil.getMarketCodeId(String.format("%s", bean.getDetailMarket())),
                    String.format("%d", bean.getInnerCode()), bean.getSymbol(), bean.getStockName(),
                    String.format("%s", bean.getDetailMarket()));

        }


    }


}
