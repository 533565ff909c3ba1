/*
 * Shows a stock's money-flow screen as four charts: a pie and a bar chart of traded funds by order
 * size, an intraday line chart of price and net inflows, and a multi-day bar-and-line chart.
 * requestData starts a load through the presenter, which is built in the constructor with this
 * fragment as its view. Results arrive through the FundFlowView callbacks (showFundFlow,
 * showDistribution, showTimeShare, showForDays and the two error methods). Each rebuilds its chart
 * from entry lists and data sets that live as fields and are reused, or falls back to a
 * placeholder chart when its list is empty. onFirstVisible reads the arguments, builds the view
 * arrays and pie colors and styles the charts, so it has to run before data is drawn.
 * Long-pressing either line chart fills a shared row list for a marker and mutes the other chart's
 * crosshair and marker, so only one chart shows them at a time.
 */
package com.priroren.stock.quotes.fragment.money_flow.view;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueLongSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.service.StockQuotaDetailService;
import com.priroren.stock.activity.viewmodel.StockQuotaDetailViewModel;
import com.priroren.stock.data.entity.KeyValueItemData;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.quotes.brief_intro.buy_back.helper.BuyBackPopView;
import com.priroren.stock.quotes.fragment.chart.style.ChartStyle;
import com.priroren.stock.quotes.fragment.fundflow.api.FundFlowCallback;
import com.priroren.stock.quotes.fragment.fundflow.api.FundFlowView;
import com.priroren.stock.quotes.fragment.fundflow.presenter.FundFlowPresenter;
import com.priroren.stock.quotes.fragment.money_flow.bean.FundFlowBean;
import com.priroren.stock.quotes.fragment.money_flow.bean.KeyValueBean;
import com.priroren.stock.ipo.newstock.sharecard.PieChartStyles;
import com.priroren.stock.tool.ListUtils;
import com.priroren.stock.ui.component.NoScrollTenRecyclerView;
import com.priroren.stock.ui.component.calendar.CalendarDateUtil;
import com.priroren.stock.util.AppLogger;
import com.priroren.stock.util.NumberFormatUtil;
import com.priroren.stock.util.NumberFormatter;
import com.priroren.stock.util.ScreenUtils;
import com.priroren.stock.util.StockUtils;
import com.priroren.stock.util.SpanTextUtils;

import com.priroren.stock.di.ServiceLocator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

public class FundFlowFragment extends BaseLazyLoadFragment implements FundFlowView {
    /**
     * Eight pie slice colors, copied into pieColors in onFirstVisible; slices take colors by
     * position, so four outflow slices followed by four inflow slices use each color once.
     */
    private static final int[] CHART_COLORS = {-16745147, -16737707, -16732319, -13451649, -40093, -1364691, -2549736, -4980222};
    /**
     * Bundle keys written by newInstance and read back in onFirstVisible; the three must match
     * between the two places.
     */
    private static final String EXTRA_INNER_CODE = "EXTRA_INNER_CODE";
    private static final String EXTRA_STOCK_MARKET = "EXTRA_STOCK_MARKET";
    private static final String EXTRA_STOCK_CODE = "EXTRA_STOCK_CODE";
    @BindView(R.id.iv_today_flow_mask)
    ImageView ivTodayFlowMask;
    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.pie_chart_distribution)
    PieChart pieChartDistribution;
    @BindView(R.id.bar_chart_distribution)
    BarChart barChartDistribution;
    @BindView(R.id.line_chart_today)
    LineChart lineChartToday;
    @BindView(R.id.combined_chart_multi_day_flow)
    CombinedChart combinedChartMultiDayFlow;
    @BindView(R.id.tv_delay_des)
    TextView tvDelayDes;
    @BindView(R.id.tv_to_up_level)
    TextView tvToUpLevel;
    @BindView(R.id.cl_root)
    ConstraintLayout clRoot;
    @BindView(R.id.rv_multi_pop_view)
    NoScrollTenRecyclerView rvMultiPopView;
    @BindView(R.id.tv_title_distribution)
    TextView tvTitleDistribution;
    @BindView(R.id.tv_title_today_flow)
    TextView tvTitleTodayFlow;
    @BindView(R.id.tv_title_multi_day_flow)
    TextView tvTitleMultiDayFlow;
    @BindView(R.id.tv_info_3day)
    TextView tvInfo3Day;
    @BindView(R.id.tv_info_5day)
    TextView tvInfo5Day;
    @BindView(R.id.tv_info_10day)
    TextView tvInfo10Day;
    @BindView(R.id.tv_info_20day)
    TextView tvInfo20Day;
    /**
     * Built in onFirstVisible from the four period views; showForDays writes statistic i into slot
     * i % 4.
     */
    private TextView[] periodTextViews;
    @BindView(R.id.tv_inflow_value_1)
    TextView tvInflowValue1;
    @BindView(R.id.tv_inflow_value_2)
    TextView tvInflowValue2;
    @BindView(R.id.tv_inflow_value_3)
    TextView tvInflowValue3;
    @BindView(R.id.tv_inflow_value_4)
    TextView tvInflowValue4;
    /**
     * Slot i shows the inflow item at list index i in the distribution data, as written by
     * updateDistributionPie; null until onFirstVisible builds it.
     */
    private TextView[] inflowValueViews;

    @BindView(R.id.tv_inflow_rate_1)
    TextView tvInflowRate1;
    @BindView(R.id.tv_inflow_rate_2)
    TextView tvInflowRate2;
    @BindView(R.id.tv_inflow_rate_3)
    TextView tvInflowRate3;
    @BindView(R.id.tv_inflow_rate_4)
    TextView tvInflowRate4;
    @BindView(R.id.tv_outflow_value_1)
    TextView tvOutflowValue1;
    @BindView(R.id.tv_outflow_value_2)
    TextView tvOutflowValue2;
    @BindView(R.id.tv_outflow_value_3)
    TextView tvOutflowValue3;
    @BindView(R.id.tv_outflow_value_4)
    TextView tvOutflowValue4;
    @BindView(R.id.tv_outflow_rate_1)
    TextView tvOutflowRate1;
    @BindView(R.id.tv_outflow_rate_2)
    TextView tvOutflowRate2;
    @BindView(R.id.tv_outflow_rate_3)
    TextView tvOutflowRate3;
    @BindView(R.id.tv_outflow_rate_4)
    TextView tvOutflowRate4;
    /**
     * Like inflowValueViews, these arrays hold four views each and stay null until onFirstVisible
     * fills them; updateDistributionPie indexes them by the item's position in its outflow or
     * inflow list.
     */
    private TextView[] inflowRateViews;
    private TextView[] outflowValueViews;
    private TextView[] outflowRateViews;
    @BindView(R.id.tv_update_date)
    TextView tvUpdateDate;
    @BindView(R.id.iv_distribution_tips)
    ImageView ivDistributionTips;
    @BindView(R.id.tv_disclaimer)
    TextView tvDisclaimer;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_legend_total_flow)
    TextView tvLegendTotalFlow;
    @BindView(R.id.tv_legend_main_inflow)
    TextView tvLegendMainInflow;
    @BindView(R.id.tv_legend_investors_inflow)
    TextView tvLegendInvestorsInflow;
    @BindView(R.id.tv_legend_stock_price)
    TextView tvLegendStockPrice;
    @BindView(R.id.tv_legend_net_inflow)
    TextView tvLegendNetInflow;
    @BindView(R.id.tv_legend_close_price)
    TextView tvLegendClosePrice;
    @BindView(R.id.tv_today_time_1)
    TextView tvTodayTime1;
    @BindView(R.id.tv_today_time_2)
    TextView tvTodayTime2;
    @BindView(R.id.tv_today_time_3)
    TextView tvTodayTime3;
    @BindView(R.id.tv_today_unit_left)
    TextView tvTodayUnitLeft;
    @BindView(R.id.tv_today_unit_right)
    TextView tvTodayUnitRight;
    @BindView(R.id.tv_multi_day_unit_left)
    TextView tvMultiDayUnitLeft;
    @BindView(R.id.tv_multi_day_unit_right)
    TextView tvMultiDayUnitRight;
    @BindView(R.id.tv_multi_day_time_1)
    TextView tvMultiDayTime1;
    @BindView(R.id.tv_multi_day_time_2)
    TextView tvMultiDayTime2;

    /**
     * Failure panels, one per chart section: showLoadError shows all three when nothing has loaded
     * yet, and showFundFlow and showErrorCode hide them; each panel's retry button calls
     * requestData.
     */
    @BindView(R.id.one_bgview)
    View oneBGview;
    @BindView(R.id.two_bgview)
    View twoBGview;
    @BindView(R.id.three_bgview)
    View threeBGview;
    /**
     * Chart data sets are created on first use and afterwards only receive new values, so the
     * styling set at creation (color, axis side, highlight) stays with them for the fragment's
     * life.
     */
    private LineDataSet priceDataSet;
    private LineDataSet netInflowDataSet;
    private LineDataSet mainForceDataSet;
    private LineDataSet retailDataSet;
    private BarDataSet multiDayBarSet;
    private LineDataSet multiDayLineSet;
    /**
     * Last top-level payload from showFundFlow; once non-null, resumes keep the loading view
     * hidden and showLoadError no longer shows the failure panels.
     */
    FundFlowBean.DataBean dataBean;

    @Override
    public void updateViewData(int pushStatus, String firstData, String lastData) {

    }

    /**
     * Holds the fragment through a WeakReference so queued messages do not keep it alive; message
     * 0 hides the pop-up list, other codes are ignored, and nothing happens once the fragment has
     * been collected.
     */
    public static class FragmentHandler extends Handler {
        private WeakReference<FundFlowFragment> fragmentRef;

        public FragmentHandler(FundFlowFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            FundFlowFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            switch (msg.what) {
                case 0:
                    if (fragment.rvMultiPopView != null) {
                        fragment.rvMultiPopView.setVisibility(View.GONE);
                    }
                    break;
                default:
                    break;

            }
        }
    }

    private FragmentHandler uiHandler;
    private int halfScreenWidth;
    private StockQuotaDetailService quotaService = ServiceLocator.get(StockQuotaDetailService.class);
    /**
     * View model shared through the quota-detail service; its string events, observed from
     * onFirstVisible, replace marketServiceUrl.
     */
    Lazy<StockQuotaDetailViewModel> viewModelLazy = quotaService.shareViewModel(this);
    private FundFlowCallback presenter;
    /**
     * 日期窗口的详情数据
     */
    private List<KeyValueItemData> dayInfoItems;
    /**
     * 分时资金流向弹窗集合
     */
    private List<KeyValueItemData> timeShareInfoItems;
    private String innerCode;
    private String stockMarket;
    private String stockCode;
    private String h5Url;
    private String marketServiceUrl;
    /**
     * Only the latest request is held here so onFragmentPause can drop it from mDisposables;
     * requestData overwrites it on each call.
     */
    private io.reactivex.observers.DisposableObserver<String> requestDisposable;
    private PieDataSet distributionPieSet;
    private BarDataSet distributionBarSet;
    /**
     * Crosshair color for the highlight-enabled line sets; each long-press handler restores it on
     * the chart being pressed and sets the other chart's crosshair to transparent.
     */
    private int highlightColor;
    private ConstraintSet constraintSet;
    /**
     * The entry lists, data holders and color lists below are reused: each update clears and
     * refills them instead of allocating new ones.
     */
    private List<PieEntry> pieEntries = new ArrayList<>(8);
    private List<BarEntry> barEntries = new ArrayList<>();
    private BarData barData = new BarData();
    private PieData pieData = new PieData();
    private List<Integer> pieColors = new ArrayList<>();
    private List<Integer> barColors = new ArrayList<>();

    private List<Entry> priceEntries = new ArrayList<>();
    private List<Entry> netInflowEntries = new ArrayList<>();
    private List<Entry> mainForceEntries = new ArrayList<>();
    private List<Entry> retailEntries = new ArrayList<>();
    private LineData lineData = new LineData();

    private List<Integer> multiDayBarColors = new ArrayList<>();

    private List<BarEntry> multiDayBarEntries = new ArrayList<>();
    private List<Entry> multiDayLineEntries = new ArrayList<>();

    private CombinedData combinedData = new CombinedData();
    private List<FundFlowBean.DataBean.FundDistributionBean.DistributionBean.OrderNetInflowBean> outflowBeans = new ArrayList<>();
    private List<FundFlowBean.DataBean.FundDistributionBean.DistributionBean.OrderNetInflowBean> inflowBeans = new ArrayList<>();
    /**
     * 成交分布总资金
     */
    private float totalFund = 0;

    /**
     * Creates the presenter with this fragment as its view before any lifecycle call. The codes
     * start empty until onFirstVisible reads the arguments, and the two web addresses are defaults
     * that showDistribution and the view model's events replace.
     */
    public FundFlowFragment() {
        presenter = new FundFlowPresenter(this);
        dayInfoItems = new ArrayList<>();
        timeShareInfoItems = new ArrayList<>();
        innerCode = "";
        stockMarket = "";
        stockCode = "";
        h5Url = "https://h5.example/multipage/funds-explain/index.html";
        marketServiceUrl = "https://s2.example/market-service";
        highlightColor = Color.parseColor("#8093A2B8");
        constraintSet = new ConstraintSet();

    }

    /**
     * The codes travel in the arguments Bundle, so Android restores them when it recreates the
     * fragment; null codes are allowed and become null fields in onFirstVisible.
     */
    public static FundFlowFragment newInstance(@Nullable String innerCode, @Nullable String stockMarket, @Nullable String stockCode) {
        Bundle args = new Bundle();
        args.putString(EXTRA_INNER_CODE, innerCode);
        args.putString(EXTRA_STOCK_MARKET, stockMarket);
        args.putString(EXTRA_STOCK_CODE, stockCode);
        FundFlowFragment fragment = new FundFlowFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Takes the retail line off the intraday chart only when lineData holds it; a lookup exception
     * leaves index at -1, which also skips the removal, and nothing happens before showTimeShare
     * has created the set.
     */
    private void removeRetailSet() {
        if (retailDataSet != null) {
            int index = -1;
            try {
                index = lineData.getIndexOfDataSet(retailDataSet);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (index != -1) {
                lineData.removeDataSet(retailDataSet);
            }
        }
    }

    /**
     * Same rule as removeRetailSet, for the main-force line.
     */
    private void removeMainForceSet() {
        if (mainForceDataSet != null) {
            int index = -1;
            try {
                index = lineData.getIndexOfDataSet(mainForceDataSet);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (index != -1) {
                lineData.removeDataSet(mainForceDataSet);
            }
        }
    }

    /**
     * 设置更新时间
     */
    private void setUpdateDate(String date) {
        // Empty or null input becomes "--"; text that already contains the label is shown as is,
        // and anything else gets the label as a prefix, so "--" shows as "更新日期: --".
        if (tvUpdateDate != null) {
            if (TextUtils.isEmpty(date)) {
                date = "--";
            }
            if (date.contains("更新日期")) {
                tvUpdateDate.setText(date);
            } else {
                tvUpdateDate.setText(String.format("更新日期: %s", date));
            }
        }
    }

    /**
     * 显示免责声明
     */
    private void setDisclaimer(String disclaimers) {
        // The disclaimer row is set to GONE, taking no space, when the text is empty or null.
        if (tvDisclaimer != null) {
            if (!TextUtils.isEmpty(disclaimers)) {
                tvDisclaimer.setVisibility(View.VISIBLE);
                tvDisclaimer.setText(disclaimers);
            } else {
                tvDisclaimer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Splits the items into outflow and inflow by isOutFlow and sums every fund into totalFund. It
     * then adds pie slices, outflows in list order first and inflows in reverse list order after
     * them. The value and rate views follow each item's list index, not its slice position:
     * inflows [a, b, c, d] become slices d, c, b, a, yet a still fills slot 0. A null or empty
     * list returns at once and leaves the chart untouched.
     */
    private void updateDistributionPie(List<FundFlowBean.DataBean.FundDistributionBean.DistributionBean.OrderNetInflowBean> orderNetInflow) {
        //绘制饼图
        if (ListUtils.isEmpty(orderNetInflow)) {
            return;
        }
        int size = orderNetInflow.size();
        // The shared lists and the total are reset before refilling, since the value formatter and
        // the later loops read them.
        pieEntries.clear();
        totalFund = 0;
        outflowBeans.clear();
        inflowBeans.clear();
        for (int i = 0; i < size; i++) {
            FundFlowBean.DataBean.FundDistributionBean.DistributionBean.OrderNetInflowBean bean = orderNetInflow.get(i);
            if (bean != null) {
                // Null beans are skipped and add nothing to either list or to totalFund;
                // parseLeadingDouble turns the fund text into the number that is summed.
                float fund = (float) StockUtils.parseLeadingDouble(bean.getFund());
                //isOutFlow为1是流出，否则是流入
                if (bean.getIsOutFlow() == 1) {
                    outflowBeans.add(bean);
                } else {
                    inflowBeans.add(bean);
                }
                totalFund += fund;
            }
        }
        int outSize = outflowBeans.size();
        //流出按顺序添加
        for (int i = 0; i < outSize; i++) {
            FundFlowBean.DataBean.FundDistributionBean.DistributionBean.OrderNetInflowBean item = outflowBeans.get(i);
            float fund = (float) StockUtils.parseLeadingDouble(item.getFund());
            // Slice data is the item type followed by "#3"; the pie value formatter keeps only its
            // first character as the tag, so type "A" gives the key "A#3" and the tag "A".
            String key = String.format("%s%s", item.getType(), "#3");
            PieEntry pieEntry = new PieEntry(fund);
            pieEntry.setData(key);
            pieEntries.add(pieEntry);
            String value = NumberFormatUtil.formatAmount(item.getFund());
            // The value and ratio views hold four slots each, so more than four outflow items
            // would run past the array; slot i follows list order.
            outflowValueViews[i].setText(value);
            outflowRateViews[i].setText(StockUtils.emptyIfNull(item.getRatio()));
        }

        //流入倒序添加
        for (int i = inflowBeans.size() - 1; i >= 0; i--) {
            FundFlowBean.DataBean.FundDistributionBean.DistributionBean.OrderNetInflowBean item = inflowBeans.get(i);
            float fund = (float) StockUtils.parseLeadingDouble(item.getFund());
            String key = String.format("%s%s", item.getType(), "#3");
            PieEntry pieEntry = new PieEntry(fund);
            pieEntry.setData(key);
            pieEntries.add(pieEntry);
            String value = NumberFormatUtil.formatAmount(item.getFund());
            inflowValueViews[i].setText(value);
            inflowRateViews[i].setText(StockUtils.emptyIfNull(item.getRatio()));
        }
        //是否全为0
        boolean allZero = true;
        // The flag also stays true when no slices were added because every bean was null, which
        // leads to the placeholder branch below.
        for (PieEntry entry : pieEntries) {
            if (entry.getY() != 0) {
                allZero = false;
                break;
            }
        }
        // The set is built once, and later calls only swap in new entries, so the value formatter
        // and the drawValues setting are attached only at creation.
        if (distributionPieSet == null) {
            distributionPieSet = new PieDataSet(pieEntries, "");
            //设置是否显示文字
            distributionPieSet.setDrawValues(false);
            //为了绘制两行文字
            distributionPieSet.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int i, ViewPortHandler viewPortHandler) {
                    if (totalFund == 0) {
                        return "0.00%";
                    }
                    //文字内容
                    String textContent = "";
                    if (entry.getData() instanceof String) {
                        textContent = (String) entry.getData();
                    }
                    //获取当时点所在饼图计算的占比
                    float percentage = (entry.getY() / totalFund) * 100;
                    String tag = TextUtils.isEmpty(textContent) ? textContent : textContent.substring(0, 1);
                    return String.format("%s %s\n%s", tag, NumberFormatUtil.formatPercent(percentage) + "%", NumberFormatUtil.formatAmount(String.valueOf(entry.getY())));
                }
            });
        } else {
            distributionPieSet.setValues(pieEntries);
        }
        // Clears the values of the data the pie held before the shared pieData is set on it again.
        if (pieChartDistribution.getData() != null) {
            pieChartDistribution.getData().clearValues();
        }
        // Colors go by slice position, and the same list colors each slice's value text.
        if (!allZero) {
            distributionPieSet.setValueTextColors(pieColors);
            distributionPieSet.setColors(pieColors);

        } else {
            //全为0时添加一个占位值
            pieEntries.clear();
            pieEntries.add(new PieEntry(1));
            distributionPieSet.setColor(StockUtils.getColorById(MyApplicationLike.isDayMode() ? R.color.CHR_99aaafb5 : R.color.CHR_20rxxxxxxxx));
        }
        pieData.setDataSet(distributionPieSet);
        pieChartDistribution.setData(pieData);
        pieChartDistribution.invalidate();
    }

    /**
     * Same rules as setUpdateDate with the unit label: empty becomes "--", and text already
     * containing the label is kept as is.
     */
    private void setUnit(String unit) {
        if (tvUnit != null) {
            if (TextUtils.isEmpty(unit)) {
                unit = "--";
            }
            if (unit.contains("单位")) {
                tvUnit.setText(unit);
            } else {
                tvUnit.setText(String.format("单位: %s", unit));
            }
        }
    }

    /**
     * Placeholder bar chart: four zero-height bars at x 0 to 3 in neutral colors, with the zero
     * line drawn, so an empty chart still shows its baseline and all four order-size labels.
     */
    private void resetDistributionBars() {
        barEntries.clear();
        //四个占位bar
        for (int i = 0; i < 4; i++) {
            barEntries.add(new BarEntry(i, 0.0f));
        }
        if (distributionBarSet == null) {
            distributionBarSet = new BarDataSet(barEntries, "");
            //文字大小
            distributionBarSet.setValueTextSize(10f);
            //取消高亮显示
            distributionBarSet.setHighlightEnabled(false);
        } else {
            distributionBarSet.setValues(barEntries);
        }
        distributionBarSet.setValueTextColor(StockUtils.getColorById(MyApplicationLike.isDayMode() ? R.color.CHR_99aaafb5 : R.color.CHR_20rxxxxxxxx));
        distributionBarSet.setColor(StockUtils.getColorById(!MyApplicationLike.isDayMode() ? R.color.CHR_20rxxxxxxxx : R.color.CHR_99aaafb5));
        barData.clearValues();
        barData.addDataSet(distributionBarSet);
        barChartDistribution.setData(barData);
        barChartDistribution.getAxisLeft().setZeroLineColor(StockUtils.getColorById(MyApplicationLike.isDayMode() ? R.color.CHR_CCCCCC : R.color.CHR_20rxxxxxxxx));
        barChartDistribution.getAxisLeft().setZeroLineWidth(1f);
        barChartDistribution.getAxisLeft().setDrawZeroLine(true);
        // Maps x 0, 1 and 2 to their labels; every other value, including 3, gets the last label.
        barChartDistribution.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axisBase) {
                if (value == 0) {
                    return "净特大单";
                } else if (value == 1) {
                    return "净大单";
                } else if (value == 2) {
                    return "净中单";
                } else {
                    return "净小单";
                }
            }
        });
        barChartDistribution.invalidate();
    }

    /**
     * Placeholder multi-day chart: all combined data is cleared and only a line set holding a
     * single (0, 0) point is set, with no bars.
     */
    private void resetMultiDayChart() {
        combinedData.clearValues();
        clearMultiDayEntries();
        multiDayLineEntries.add(new Entry(0, 0));
        // When this runs before showForDays it creates the line set with the same style that
        // showForDays uses, and whichever creates it first fixes that style.
        if (multiDayLineSet == null) {
            multiDayLineSet = new LineDataSet(multiDayLineEntries, "");
            multiDayLineSet.setDrawCircleHole(false);
            multiDayLineSet.setDrawCircles(false);
            multiDayLineSet.setLineWidth(1f);

            multiDayLineSet.setColor(StockUtils.getColorById(R.color.CHR_8099A2B8));
            //设置十字线颜色
            multiDayLineSet.setHighLightColor(highlightColor);
            //设置十字线的宽度
            multiDayLineSet.setHighlightLineWidth(1f);
            //开启十字线
            multiDayLineSet.setHighlightEnabled(true);

            multiDayLineSet.setDrawValues(false);
            multiDayLineSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        } else {
            multiDayLineSet.setValues(multiDayLineEntries);
        }
        LineData lineDataCalculate = new LineData(multiDayLineSet);
        combinedData.setData(lineDataCalculate);

        combinedChartMultiDayFlow.setData(combinedData);

        // While the only entry is the (0, 0) placeholder, both axes read "0", and otherwise they
        // show two decimals; showForDays replaces these formatters when real data arrives.
        combinedChartMultiDayFlow.getAxisLeft().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if (!ListUtils.isEmpty(multiDayLineEntries)&&multiDayLineEntries.size() == 1) {
                    Entry entry = multiDayLineEntries.get(0);
                    if (entry.getX() == 0 && entry.getY() == 0) {
                        return "0";
                    }
                }
                return NumberFormatter.formatDecimal(String.valueOf(value),2);
            }
        });
        combinedChartMultiDayFlow.getAxisRight().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if (!ListUtils.isEmpty(multiDayLineEntries)&&multiDayLineEntries.size() == 1) {
                    Entry entry = multiDayLineEntries.get(0);
                    if (entry.getX() == 0 && entry.getY() == 0) {
                        return "0";
                    }
                }
                return NumberFormatter.formatDecimal(String.valueOf(value),2);
            }
        });
        combinedChartMultiDayFlow.invalidate();
    }

    /**
     * One slice of value 1 in the neutral color, with the default center text; used when there is
     * no distribution or its total is zero, and it overwrites any center text set earlier.
     */
    private void resetDistributionPie() {
        pieEntries.clear();
        pieEntries.add(new PieEntry(1));

        if (distributionPieSet == null) {
            distributionPieSet = new PieDataSet(pieEntries, "");
            distributionPieSet.setDrawValues(false);
        } else {
            distributionPieSet.setValues(pieEntries);
        }
        distributionPieSet.setColor(StockUtils.getColorById(MyApplicationLike.isDayMode() ? R.color.CHR_99aaafb5 : R.color.CHR_20rxxxxxxxx));
        pieData.setDataSet(distributionPieSet);
        pieChartDistribution.setData(pieData);
        pieChartDistribution.setCenterText("成交分布");
        pieChartDistribution.invalidate();
    }

    /**
     * Placeholder intraday chart: every intraday list and lineData are emptied, then only the
     * price set is shown, holding a single (0, 0) point.
     */
    private void resetTodayChart() {
        clearTodayEntries();
        priceEntries.add(new Entry(0, 0));

        // If this runs before showTimeShare, the price set takes this color with its crosshair on,
        // and showTimeShare then keeps that style and only swaps the values.
        if (priceDataSet == null) {
            priceDataSet = new LineDataSet(priceEntries, "");
            priceDataSet.setColor(StockUtils.getColorById(R.color.CHR_rx99aaafb5));
            priceDataSet.setLineWidth(1f);
            priceDataSet.setDrawCircles(false);
            priceDataSet.setDrawValues(false);
            priceDataSet.setDrawCircleHole(false);
            //设置十字线颜色
            priceDataSet.setHighLightColor(highlightColor);
            //设置十字线的宽度
            priceDataSet.setHighlightLineWidth(1f);
            //开启十字线
            priceDataSet.setHighlightEnabled(true);
            priceDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        } else {
            priceDataSet.setValues(priceEntries);
        }
        lineData.clearValues();
        lineData.addDataSet(priceDataSet);
        lineChartToday.setData(lineData);


        // Same placeholder check as the multi-day axes: "0" while only (0, 0) is present and two
        // decimals otherwise; showTimeShare replaces both formatters.
        lineChartToday.getAxisLeft().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if (!ListUtils.isEmpty(priceEntries)&&priceEntries.size() == 1) {
                    Entry entry = priceEntries.get(0);
                    if (entry.getX() == 0 && entry.getY() == 0) {
                        return "0";
                    }
                }
                return NumberFormatter.formatDecimal(String.valueOf(value),2);
            }
        });
        lineChartToday.getAxisRight().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if (!ListUtils.isEmpty(priceEntries)&& priceEntries.size() == 1) {
                    Entry entry = priceEntries.get(0);
                    if (entry.getX() == 0 && entry.getY() == 0) {
                        return "0";
                    }
                }
                return NumberFormatter.formatDecimal(String.valueOf(value),2);
            }
        });
        lineChartToday.invalidate();
    }

    /**
     * Adds the retail line only when the lookup does not find it in lineData, so a second add is
     * skipped; a lookup exception leaves index at -1 and lets the add go ahead.
     */
    private void addRetailSet() {
        if (retailDataSet != null) {
            int index = -1;
            try {
                index = lineData.getIndexOfDataSet(retailDataSet);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (index == -1) {
                lineData.addDataSet(retailDataSet);
            }
        }
    }

    /**
     * Same rule as addRetailSet, for the main-force line.
     */
    private void addMainForceSet() {
        if (mainForceDataSet != null) {
            int index = -1;
            try {
                index = lineData.getIndexOfDataSet(mainForceDataSet);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (index == -1) {
                lineData.addDataSet(mainForceDataSet);
            }
        }
    }

    /**
     * lineData.clearValues also removes the data sets from lineData, so callers must add them
     * again before the chart draws.
     */
    private void clearTodayEntries() {
        priceEntries.clear();
        netInflowEntries.clear();
        mainForceEntries.clear();
        retailEntries.clear();
        lineData.clearValues();
    }

    /**
     * Only the two entry lists are emptied; combinedData is left as it is, and resetMultiDayChart
     * clears it itself.
     */
    private void clearMultiDayEntries() {
        multiDayLineEntries.clear();
        multiDayBarEntries.clear();
    }

    /**
     * Fills dayInfoItems for the multi-day marker. The first call creates four rows in a fixed
     * order, and later calls update rows in place by matching their names, so the same list keeps
     * serving each new marker view. A null bean does nothing, and any exception is logged and ends
     * the update.
     */
    private void updateDayMarker(FundFlowBean.DataBean.FundFlowForDaysBean.FundFlowsBean fundFlowsBean) {
        if (fundFlowsBean != null) {
            try {
                if (dayInfoItems.size() == 0) {
                    //标签弹窗布局
                    KeyValueItemData dateItem = new KeyValueItemData("日期", fundFlowsBean.getDate());
                    dateItem.setNameColor(StockUtils.getColorById(R.color.CHR_888888));
                    dateItem.setValueColor(StockUtils.getColorById(R.color.CHR_888888));
                    KeyValueItemData netItem = new KeyValueItemData("资金净流入", NumberFormatUtil.formatAmount(fundFlowsBean.getNetInflow()));
                    netItem.setNameColor(StockUtils.getColorById(R.color.CHR_888888));
                    // Net inflow is colored by getPriceColor of its own value, while both the
                    // close price row and the rate row take the color of the up/down rate.
                    netItem.setValueColor(StockQuoteFormatter.getPriceColor(fundFlowsBean.getNetInflow()));
                    KeyValueItemData priceItem = new KeyValueItemData("收盘价", fundFlowsBean.getClosePrice());
                    priceItem.setNameColor(StockUtils.getColorById(R.color.CHR_888888));
                    priceItem.setValueColor(StockQuoteFormatter.getPriceColor(fundFlowsBean.getUpDownRate()));
                    KeyValueItemData rateItem = new KeyValueItemData("收盘涨跌幅", fundFlowsBean.getUpDownRate());
                    rateItem.setNameColor(StockUtils.getColorById(R.color.CHR_888888));
                    rateItem.setValueColor(StockQuoteFormatter.getPriceColor(fundFlowsBean.getUpDownRate()));
                    dayInfoItems.add(dateItem);
                    dayInfoItems.add(netItem);
                    dayInfoItems.add(priceItem);
                    dayInfoItems.add(rateItem);
                } else {
                    int size = dayInfoItems.size();
                    //如果存在数据源，则需要刷新
                    for (int i = 0; i < size; i++) {
                        KeyValueItemData item = dayInfoItems.get(i);
                        if (TextUtils.equals("日期", item.getName())) {
                            item.setValue(fundFlowsBean.getDate());
                        } else if (TextUtils.equals("资金净流入", item.getName())) {
                            item.setValue(NumberFormatUtil.formatAmount(fundFlowsBean.getNetInflow()));
                            item.setValueColor(StockQuoteFormatter.getPriceColor(fundFlowsBean.getNetInflow()));
                        } else if (TextUtils.equals("收盘价", item.getName())) {
                            item.setValue(fundFlowsBean.getClosePrice());
                            item.setValueColor(StockQuoteFormatter.getPriceColor(fundFlowsBean.getUpDownRate()));
                        } else if (TextUtils.equals("收盘涨跌幅", item.getName())) {
                            item.setValue(fundFlowsBean.getUpDownRate());
                            item.setValueColor(StockQuoteFormatter.getPriceColor(fundFlowsBean.getUpDownRate()));
                        }
                    }
                }
            } catch (Exception e) {
                AppLogger.error("获取item数据出错");
            }
        }
    }

    /**
     * Same scheme as updateDayMarker for the intraday marker, with five rows; the time passes
     * through toTimeOnly and is left empty if that throws.
     */
    private void updateTimeShareMarker(FundFlowBean.DataBean.FundFlowTimeShareBean.TimeShareBean timeShareBean) {
        if (timeShareBean != null) {
            try {
                String time = "";
                if (timeShareInfoItems.size() == 0) {
                    try {
                        time = CalendarDateUtil.toTimeOnly(timeShareBean.getTime());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    //标签弹窗布局
                    KeyValueItemData timeItem = new KeyValueItemData("时间", time);
                    timeItem.setNameColor(StockUtils.getColorById(R.color.CHR_888888));
                    timeItem.setValueColor(StockUtils.getColorById(R.color.CHR_888888));
                    KeyValueItemData priceItem = new KeyValueItemData("股价", timeShareBean.getPrice());
                    priceItem.setNameColor(StockUtils.getColorById(R.color.CHR_888888));
                    priceItem.setValueColor(StockQuoteFormatter.getPriceColor(timeShareBean.getPrice()));
                    KeyValueItemData netInflowItem = new KeyValueItemData("总资金净流入", NumberFormatUtil.formatAmount(timeShareBean.getNetInflow()));
                    netInflowItem.setNameColor(StockUtils.getColorById(R.color.CHR_888888));
                    netInflowItem.setValueColor(StockQuoteFormatter.getPriceColor(timeShareBean.getNetInflow()));
                    KeyValueItemData mainForceNetItem = new KeyValueItemData("主力净流入", NumberFormatUtil.formatAmount(timeShareBean.getMainForceNetInflow()));
                    mainForceNetItem.setNameColor(StockUtils.getColorById(R.color.CHR_888888));
                    mainForceNetItem.setValueColor(StockQuoteFormatter.getPriceColor(timeShareBean.getMainForceNetInflow()));
                    KeyValueItemData retailNetItem = new KeyValueItemData("散户净流入", NumberFormatUtil.formatAmount(timeShareBean.getRetailInvestorsNetInflow()));
                    retailNetItem.setNameColor(StockUtils.getColorById(R.color.CHR_888888));
                    retailNetItem.setValueColor(StockQuoteFormatter.getPriceColor(timeShareBean.getRetailInvestorsNetInflow()));
                    timeShareInfoItems.add(timeItem);
                    timeShareInfoItems.add(priceItem);
                    timeShareInfoItems.add(netInflowItem);
                    timeShareInfoItems.add(mainForceNetItem);
                    timeShareInfoItems.add(retailNetItem);
                } else {
                    int size = timeShareInfoItems.size();
                    //如果存在数据源，则需要刷新
                    for (int i = 0; i < size; i++) {
                        KeyValueItemData item = timeShareInfoItems.get(i);
                        String itemTime = "";
                        // The time is converted again on each pass over the rows, but only the
                        // time row uses it.
                        try {
                            itemTime = CalendarDateUtil.toTimeOnly(timeShareBean.getTime());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (TextUtils.equals("时间", item.getName())) {
                            item.setValue(itemTime);
                        } else if (TextUtils.equals("股价", item.getName())) {
                            item.setValue(timeShareBean.getPrice());
                            item.setValueColor(StockQuoteFormatter.getPriceColor(timeShareBean.getPrice()));
                        } else if (TextUtils.equals("总资金净流入", item.getName())) {
                            item.setValue(NumberFormatUtil.formatAmount(timeShareBean.getNetInflow()));
                            item.setValueColor(StockQuoteFormatter.getPriceColor(timeShareBean.getNetInflow()));
                        } else if (TextUtils.equals("主力净流入", item.getName())) {
                            item.setValue(NumberFormatUtil.formatAmount(timeShareBean.getMainForceNetInflow()));
                            item.setValueColor(StockQuoteFormatter.getPriceColor(timeShareBean.getMainForceNetInflow()));
                        } else if (TextUtils.equals("散户净流入", item.getName())) {
                            item.setValue(NumberFormatUtil.formatAmount(timeShareBean.getRetailInvestorsNetInflow()));
                            item.setValueColor(StockQuoteFormatter.getPriceColor(timeShareBean.getRetailInvestorsNetInflow()));
                        }
                    }
                }
            } catch (Exception e) {
                AppLogger.error("获取item数据出错");
            }
        }
    }

    /**
     * 显示走势图遮罩， 以及更新遮罩内容
     */
    private void setTodayMaskVisible(boolean isShown, String desc) {
        // The mask can show only for the market type checked here; for any other market all three
        // mask views are hidden, whatever isShown says.
        if (StockMarketUtil.isHkIndexOrWarrantType(stockMarket)) {
            if (ivTodayFlowMask != null && tvDelayDes != null && tvToUpLevel != null) {
                if (isShown) {
                    ivTodayFlowMask.setVisibility(View.VISIBLE);
                    tvDelayDes.setVisibility(View.VISIBLE);
                    tvToUpLevel.setVisibility(View.VISIBLE);
                    // An empty desc keeps the text the delay view already has.
                    if (!TextUtils.isEmpty(desc)) {
                        tvDelayDes.setText(desc);
                    }
                } else {
                    ivTodayFlowMask.setVisibility(View.GONE);
                    tvDelayDes.setVisibility(View.GONE);
                    tvToUpLevel.setVisibility(View.GONE);
                }
            }
        } else {
            ivTodayFlowMask.setVisibility(View.GONE);
            tvDelayDes.setVisibility(View.GONE);
            tvToUpLevel.setVisibility(View.GONE);
        }
    }

    /**
     * The legend view's selected state is the only record of whether the retail line is shown; a
     * missing view counts as not selected.
     */
    private boolean isRetailSelected() {
        if (tvLegendInvestorsInflow == null) {
            return false;
        }
        return tvLegendInvestorsInflow.isSelected();
    }

    private boolean isMainForceSelected() {
        if (tvLegendMainInflow == null) {
            return false;
        }
        return tvLegendMainInflow.isSelected();
    }

    /**
     * Each of the three retry buttons reloads every section, not just its own.
     */
    private void onFirstRetryClick(View v) {
        requestData();
    }

    private void onSecondRetryClick(View v) {
        requestData();
    }

    private void onThirdRetryClick(View v) {
        requestData();
    }

    /**
     * Any exception from the setter is swallowed, keeping the current address.
     */
    private void onServiceUrlChanged(String s) {
        try {
            setMarketServiceUrl(s);
        } catch (Exception ignored) {
        }
    }

    /**
     * Stores the top-level payload as dataBean, hides the loading view and the failure panels, and
     * shows the intraday mask when isShowFundFlowTimeShares is 0, with getHideTimeSareContent as
     * its text.
     */
    @Override
    public void showFundFlow(FundFlowBean.DataBean data) {
        dataBean = data;
        vLoading.setVisibility(View.GONE);
        setDisclaimer(data.getDisclaimers());
        setTodayMaskVisible(data.getIsShowFundFlowTimeShares() == 0, data.getHideTimeSareContent());
        if (oneBGview != null && twoBGview != null && threeBGview != null) {
            oneBGview.setVisibility(View.GONE);
            twoBGview.setVisibility(View.GONE);
            threeBGview.setVisibility(View.GONE);
        }
    }

    /**
     * Read by the tv_to_up_level click, which does nothing while this is empty.
     */
    public void setMarketServiceUrl(String marketServiceUrl) {
        this.marketServiceUrl = marketServiceUrl;
    }

    /**
     * Rebuilds the intraday chart. Entries are made from the list back to front, so the last item
     * gets x 0, and null items are skipped without using up an x index. Each entry carries its
     * TimeShareBean as data, which the long-press handler reads back. An empty list falls back to
     * resetTodayChart.
     */
    @Override
    public void showTimeShare(FundFlowBean.DataBean.FundFlowTimeShareBean fundFlowTimeShareList) {
        clearTodayEntries();
        List<FundFlowBean.DataBean.FundFlowTimeShareBean.TimeShareBean> timeShareList = fundFlowTimeShareList.getFundFlowTimeShares();
        if (!ListUtils.isEmpty(timeShareList)) {
            //横轴索引
            int xIndex = 0;
            //从后向前遍历
            for (int i = timeShareList.size() - 1; i >= 0; i--) {
                FundFlowBean.DataBean.FundFlowTimeShareBean.TimeShareBean timeShareBean = timeShareList.get(i);
                if (timeShareBean != null) {
                    // Price sits on the left axis, while the three inflow series share the right
                    // axis, as set on their data sets below.
                    priceEntries.add(new Entry(xIndex, (float) StockUtils.parseSignedDouble(timeShareBean.getPrice()), timeShareBean));
                    netInflowEntries.add(new Entry(xIndex, (float) StockUtils.parseSignedDouble(timeShareBean.getNetInflow()), timeShareBean));
                    mainForceEntries.add(new Entry(xIndex, (float) StockUtils.parseSignedDouble(timeShareBean.getMainForceNetInflow()), timeShareBean));
                    retailEntries.add(new Entry(xIndex, (float) StockUtils.parseSignedDouble(timeShareBean.getRetailInvestorsNetInflow()), timeShareBean));
                    xIndex++;
                }
            }
            // The style here differs from resetTodayChart's, so whichever creates priceDataSet
            // first decides its color and whether it highlights.
            if (priceDataSet == null) {
                priceDataSet = new LineDataSet(priceEntries, "");
                priceDataSet.setColor(StockUtils.getColorById(R.color.CHR_8099A2B8));
                priceDataSet.setLineWidth(1f);
                priceDataSet.setDrawCircles(false);
                priceDataSet.setDrawValues(false);
                priceDataSet.setHighlightEnabled(false);
                priceDataSet.setDrawCircleHole(false);
                priceDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            } else {
                priceDataSet.setValues(priceEntries);
            }

            // Net inflow is the only set created here with highlighting on; the two long-press
            // handlers switch its crosshair between highlightColor and transparent.
            if (netInflowDataSet == null) {
                netInflowDataSet = new LineDataSet(netInflowEntries, "");
                netInflowDataSet.setColor(StockUtils.getColorById(R.color.CHR_rx99aaafb5));
                netInflowDataSet.setLineWidth(1f);
                netInflowDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);

                netInflowDataSet.setDrawCircles(false);
                netInflowDataSet.setDrawValues(false);

                //设置十字线颜色
                netInflowDataSet.setHighLightColor(highlightColor);
                //设置十字线的宽度
                netInflowDataSet.setHighlightLineWidth(1f);
                //开启十字线
                netInflowDataSet.setHighlightEnabled(true);

                netInflowDataSet.setDrawCircleHole(false);
            } else {
                netInflowDataSet.setValues(netInflowEntries);
            }
            if (mainForceDataSet == null) {
                mainForceDataSet = new LineDataSet(mainForceEntries, "");
                mainForceDataSet.setColor(StockUtils.getColorById(R.color.CHR_rx888888));
                mainForceDataSet.setLineWidth(1f);
                mainForceDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);

                mainForceDataSet.setDrawCircles(false);
                mainForceDataSet.setHighlightEnabled(false);
                mainForceDataSet.setDrawValues(false);
                mainForceDataSet.setDrawCircleHole(false);
            } else {
                mainForceDataSet.setValues(mainForceEntries);
            }
            if (retailDataSet == null) {
                retailDataSet = new LineDataSet(retailEntries, "");
                retailDataSet.setColor(StockUtils.getColorById(R.color.CHR_rx8099a2b8));
                retailDataSet.setLineWidth(1f);
                retailDataSet.setDrawValues(false);
                retailDataSet.setHighlightEnabled(false);
                retailDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);

                retailDataSet.setDrawCircles(false);
                retailDataSet.setDrawCircleHole(false);
            } else {
                retailDataSet.setValues(retailEntries);
            }
            // clearTodayEntries emptied lineData at the top of this method, so this runs on each
            // call: price and net inflow are added, and main force and retail only when their
            // legend entries are selected.
            if (lineData.getDataSetCount() == 0) {
                lineData.addDataSet(priceDataSet);
                lineData.addDataSet(netInflowDataSet);
                if (isMainForceSelected()) {
                    lineData.addDataSet(mainForceDataSet);
                }
                if (isRetailSelected()) {
                    lineData.addDataSet(retailDataSet);
                }
            }
            lineChartToday.setData(lineData);
            // Left axis (price) labels go through formatPercent and right axis (inflow) labels
            // through two-decimal formatting, replacing the placeholder formatters.
            lineChartToday.getAxisLeft().setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    return NumberFormatUtil.formatPercent(value);
                }
            });
            lineChartToday.getAxisRight().setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    return NumberFormatter.formatDecimal(String.valueOf(value),2);
                }
            });
            lineChartToday.setOnChartValueLongSelectedListener(new OnChartValueLongSelectedListener() {
                @Override
                public void cancelSelected(boolean b) {
                    // Markers are turned off only when the flag is true; the log line runs either
                    // way.
                    if (b) {
                        lineChartToday.setDrawMarkers(false);
                        lineChartToday.notifyDataSetChanged();
                        lineChartToday.invalidate();
                    }
                    AppLogger.error("hideMarker: " + b);
                }

                @Override
                public void onValueLongSelected(MotionEvent event, Entry highlightedEntry, Highlight highlight) {
                    //数据更新
                    lineChartToday.setDrawMarkers(true);
                    //刷新十字线颜色
                    if (netInflowDataSet != null) {
                        netInflowDataSet.setHighLightColor(highlightColor);
                    }
                    // Mutes the multi-day chart's crosshair and hides its marker so only the
                    // pressed chart shows one; the handler in showForDays does the reverse.
                    if (combinedChartMultiDayFlow != null) {
                        if (multiDayLineSet != null) {
                            multiDayLineSet.setHighLightColor(Color.TRANSPARENT);
                        }
                        combinedChartMultiDayFlow.setDrawMarkers(false);
                        combinedChartMultiDayFlow.notifyDataSetChanged();
                        combinedChartMultiDayFlow.invalidate();
                    }

                    // Entry data is the TimeShareBean attached in the loop above; the shared row
                    // list is refreshed and handed to a new marker view on each press.
                    Object objEntity = highlightedEntry.getData();
                    if (objEntity instanceof FundFlowBean.DataBean.FundFlowTimeShareBean.TimeShareBean) {
                        FundFlowBean.DataBean.FundFlowTimeShareBean.TimeShareBean timeShareBean = (FundFlowBean.DataBean.FundFlowTimeShareBean.TimeShareBean) objEntity;
                        updateTimeShareMarker(timeShareBean);
                        BuyBackPopView mv = new BuyBackPopView(baseActivity, timeShareInfoItems);
                        mv.setChartView(lineChartToday);
                        lineChartToday.setMarker(mv);
                    }
                }
            });
            lineChartToday.invalidate();
        } else {
            resetTodayChart();
        }
    }

    /**
     * Updates the date, unit and help-page address, then draws the pie from the distribution's
     * items and sets its center text. After that it draws the bars from the top-level order list.
     * When that list is empty or the content value parses to zero, both charts are reset to
     * placeholders, which also replaces the center text just set.
     */
    @Override
    public synchronized void showDistribution(FundFlowBean.DataBean.FundDistributionBean fundDistributionBean) {
        setUpdateDate(fundDistributionBean.getDate());
        setUnit(fundDistributionBean.getUnit());
        // Takes whatever address the payload holds, and the tips icon opens it.
        h5Url = fundDistributionBean.getH5Url();
        //显示成交分布
        FundFlowBean.DataBean.FundDistributionBean.DistributionBean distributionBean = fundDistributionBean.getDistribution();
        if (distributionBean != null) {
            //pie chart
            updateDistributionPie(distributionBean.getOrderNetInflow());

            KeyValueBean content = distributionBean.getContent();
            if (content != null) {
                pieChartDistribution.setCenterText(SpanTextUtils.newBuilder(content.getKey() + "\n")
                        .setForegroundColor(StockUtils.getColorById(MyApplicationLike.isDayMode() ? R.color.CHR_rx666666 : R.color.CHR_888888))
                        .append(NumberFormatUtil.formatAmount(content.getValue()))
                        .setForegroundColor(StockQuoteFormatter.getSkinTextColor(content.getValue()))
                        .create()
                );
            }
        }
        //bar chart
        List<KeyValueBean> orderNetInflow = fundDistributionBean.getOrderNetInflow();
        if (!ListUtils.isEmpty(orderNetInflow)) {
            //总净流入为0
            boolean isAllZero = distributionBean != null && distributionBean.getContent() != null
                    && StockUtils.parseLeadingDouble(distributionBean.getContent().getValue()) == 0;
            // The zero check needs both the distribution and its content; when either is missing
            // the total counts as non-zero and the bars are drawn from the list.
            if (isAllZero) {
                resetDistributionPie();
                resetDistributionBars();
            } else {
                int total = orderNetInflow.size();
                //颜色
                barColors.clear();
                barEntries.clear();
                // Bar x is the list index, so x 0 to 3 line up with the axis labels and a null
                // item leaves a gap at its index; each bar and its value text are colored by
                // getSkinTextColor of its value.
                for (int i = 0; i < total; i++) {
                    KeyValueBean item = orderNetInflow.get(i);
                    if (item != null) {
                        float value = (float) StockUtils.parseSignedDouble(item.getValue());
                        barEntries.add(new BarEntry(i, value));
                        barColors.add(StockQuoteFormatter.getSkinTextColor(item.getValue()));
                    }
                }
                // A set created here, rather than by resetDistributionBars, also gets a bold value
                // font.
                if (distributionBarSet == null) {
                    distributionBarSet = new BarDataSet(barEntries, "");
                    //文字大小
                    distributionBarSet.setValueTextSize(10f);
                    distributionBarSet.setValueTypeface(Typeface.DEFAULT_BOLD);
                    distributionBarSet.setValueTextColor(StockUtils.getColorById(MyApplicationLike.isDayMode() ? R.color.CHR_99aaafb5 : R.color.CHR_20rxxxxxxxx));
                    distributionBarSet.setHighlightEnabled(false);
                } else {
                    distributionBarSet.setValues(barEntries);
                }
                distributionBarSet.setValueFormatter(new IValueFormatter() {
                    @Override
                    public String getFormattedValue(float value, Entry entry, int i, ViewPortHandler viewPortHandler) {
                        return NumberFormatUtil.formatAmount(String.valueOf(value));
                    }
                });
                distributionBarSet.setColors(barColors);
                distributionBarSet.setValueTextColors(barColors);
                barData.clearValues();
                barData.addDataSet(distributionBarSet);
                //设置bar的宽度，值越小越细
                barData.setBarWidth(0.5f);
                barChartDistribution.setData(barData);
                barChartDistribution.getXAxis().setValueFormatter(new IAxisValueFormatter() {
                    @Override
                    public String getFormattedValue(float value, AxisBase axis) {
                        if (value == 0) {
                            return "净特大单";
                        } else if (value == 1) {
                            return "净大单";
                        } else if (value == 2) {
                            return "净中单";
                        } else {
                            return "净小单";
                        }
                    }
                });
                barChartDistribution.invalidate();
            }
        } else {
            resetDistributionPie();
            resetDistributionBars();
        }
    }

    /**
     * Hides the loading view and the failure panels, then resets only the charts that the error
     * code points to.
     */
    @Override
    public void showErrorCode(int countType, int errCode) {
        vLoading.setVisibility(View.GONE);
        if (oneBGview != null && twoBGview != null && threeBGview != null) {
            oneBGview.setVisibility(View.GONE);
            twoBGview.setVisibility(View.GONE);
            threeBGview.setVisibility(View.GONE);
        }
        // Only countType 3 resets charts: code 4 resets the distribution charts, 5 the intraday
        // chart, 6 the multi-day chart, 0 or 1 all of them, and other codes leave the charts as
        // they are.
        if (countType == 3) {
            if (errCode == 4) {
                resetDistributionPie();
                resetDistributionBars();
            } else if (errCode == 5) {
                resetTodayChart();
            } else if (errCode == 6) {
                resetMultiDayChart();
            } else if (errCode == 1 || errCode == 0) {
                resetDistributionPie();
                resetDistributionBars();
                resetTodayChart();
                resetMultiDayChart();
            }
        }
    }

    /**
     * 初始化传递过来的参数
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        // Arguments replace the empty defaults; a key missing from the Bundle gives null.
        Bundle arguments = getArguments();
        if (arguments != null) {
            innerCode = arguments.getString(EXTRA_INNER_CODE);
            stockMarket = arguments.getString(EXTRA_STOCK_MARKET);
            stockCode = arguments.getString(EXTRA_STOCK_CODE);
        }
        //蒙层
        ColorDrawable myColor = new ColorDrawable();
        // View.setForeground needs API 23, which the RequiresApi annotation on this method
        // declares; the overlay color follows day or night mode.
        myColor.setColor(Color.parseColor(MyApplicationLike.isDayMode() ? "#bfffffff" : "#bf191f28"));
        ivTodayFlowMask.setForeground(myColor);

        // Each failure panel gets the same text and a retry button that reloads all data.
        if (oneBGview != null) {
            ((TextView) oneBGview.findViewById(R.id.tv_fail_describe)).setText("获取数据失败");
            ((TextView) twoBGview.findViewById(R.id.tv_fail_describe)).setText("获取数据失败");
            ((TextView) threeBGview.findViewById(R.id.tv_fail_describe)).setText("获取数据失败");
            ((AppCompatButton) oneBGview.findViewById(R.id.btn_refresh)).setOnClickListener(v -> {
                onFirstRetryClick(v);
            });

            ((AppCompatButton) twoBGview.findViewById(R.id.btn_refresh)).setOnClickListener(v -> {
                onSecondRetryClick(v);
            });
            ((AppCompatButton) threeBGview.findViewById(R.id.btn_refresh)).setOnClickListener(v -> {
                onThirdRetryClick(v);
            });
        }

        uiHandler = new FragmentHandler(this);
        halfScreenWidth = ScreenUtils.getScreenWidth() / 2;
        //复制约束布局
        constraintSet.clone(clRoot);
        rvMultiPopView.setLayoutManager(new LinearLayoutManager(baseActivity));
        //时间
        tvTodayTime2.setText(StockMarketUtil.isHkIndexOrWarrantType(stockMarket) ? "12:00/13:00" : "12:30");
        // The view arrays that showForDays and updateDistributionPie index are created here, so
        // those callbacks depend on this method having run.
        periodTextViews = new TextView[]{tvInfo3Day, tvInfo5Day, tvInfo10Day, tvInfo20Day};
        inflowValueViews = new TextView[]{tvInflowValue1, tvInflowValue2, tvInflowValue3, tvInflowValue4};
        inflowRateViews = new TextView[]{tvInflowRate1, tvInflowRate2, tvInflowRate3, tvInflowRate4};
        outflowValueViews = new TextView[]{tvOutflowValue1, tvOutflowValue2, tvOutflowValue3, tvOutflowValue4};
        outflowRateViews = new TextView[]{tvOutflowRate1, tvOutflowRate2, tvOutflowRate3, tvOutflowRate4};
        // Adds to pieColors without clearing it first, so the list holds exactly eight colors when
        // this runs once.
        for (int color : CHART_COLORS) {
            pieColors.add(color);
        }
        // Both optional intraday lines start hidden, and the legend clicks toggle them.
        tvLegendMainInflow.setSelected(false);
        tvLegendInvestorsInflow.setSelected(false);
        PieChartStyles.stylePieChart(pieChartDistribution);
        ChartStyle.styleBarChart(barChartDistribution);
        ChartStyle.styleLineChart(lineChartToday);

        AxisBase axisBase = lineChartToday.getXAxis();
        // The intraday x range is fixed by market type at 331 or 391, rather than following the
        // number of points.
        float spaceMax = StockMarketUtil.isHkIndexOrWarrantType(stockMarket) ? 331 : 391;
        axisBase.setSpaceMax(spaceMax);
        axisBase.setAxisMaximum(spaceMax);
        ChartStyle.styleCombinedChart(combinedChartMultiDayFlow);
        // Each string event becomes the new marketServiceUrl.
        viewModelLazy.getValue().getStringEvent().observe(getViewLifecycleOwner(), o -> {
            onServiceUrlChanged(o);
        });
    }

    /**
     * fragment没有显示在最前面
     */
    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        // Drops only the latest request from mDisposables; requests started earlier stay in it.
        if (mDisposables != null && requestDisposable != null) {
            mDisposables.remove(requestDisposable);
        }
    }

    /**
     * fragment显示在最前面
     */
    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // The loading view shows only before the first payload; later resumes still start a new
        // request but refresh behind the current content.
        if (dataBean == null) {
            vLoading.setVisibility(View.VISIBLE);
        }
        requestData();
    }

    /**
     * 布局的ID
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fund_flow;
    }

    /**
     * The tips icon opens h5Url, a legend click flips the view's selected state and adds or
     * removes the matching line, and the mask button opens marketServiceUrl when it is set. The
     * distribution title has no case here, so its click does nothing.
     */
    @OnClick({R.id.iv_distribution_tips, R.id.tv_legend_main_inflow, R.id.tv_legend_investors_inflow, R.id.tv_to_up_level, R.id.tv_title_distribution})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_distribution_tips:
                ScreenRouter.openWebWithTitleType(h5Url, "", Intent.FLAG_ACTIVITY_SINGLE_TOP);
                break;
            case R.id.tv_legend_investors_inflow:
                tvLegendInvestorsInflow.setSelected(!tvLegendInvestorsInflow.isSelected());
                if (isRetailSelected()) {
                    addRetailSet();
                } else {
                    removeRetailSet();
                }
                //刷新走势图
                lineChartToday.notifyDataSetChanged();
                lineChartToday.invalidate();
                break;
            case R.id.tv_legend_main_inflow:
                tvLegendMainInflow.setSelected(!tvLegendMainInflow.isSelected());
                if (isMainForceSelected()) {
                    addMainForceSet();
                } else {
                    removeMainForceSet();
                }
                //刷新走势图
                lineData.notifyDataChanged();
                // lineData is told its contents changed before the chart recalculates and redraws.
                lineChartToday.notifyDataSetChanged();
                lineChartToday.invalidate();
                break;
            case R.id.tv_to_up_level:
                if (!TextUtils.isEmpty(marketServiceUrl)) {
                    ScreenRouter.openWebWithTitleType(marketServiceUrl, "", Intent.FLAG_ACTIVITY_SINGLE_TOP);
                }
                break;
        }
    }

    /**
     * Fills the four period labels from the statistics, then rebuilds the multi-day chart with
     * net-inflow bars on the right axis and a close-price line on the left, both built from the
     * flow list back to front. An empty statistics list leaves the labels as they were, and an
     * empty flow list falls back to resetMultiDayChart.
     */
    @Override
    public void showForDays(FundFlowBean.DataBean.FundFlowForDaysBean fundFlowForDaysBean) {
        //多日资金流
        List<KeyValueBean> statistics = fundFlowForDaysBean.getStatistics();
        //数据为空时不更新
        if (!ListUtils.isEmpty(statistics)) {
            int size = statistics.size();
            for (int i = 0; i < size; i++) {
                KeyValueBean item = statistics.get(i);
                if (item != null) {
                    // Statistic i goes to slot i % 4, so a fifth item overwrites slot 0; a null
                    // item leaves its slot unchanged.
                    periodTextViews[i % periodTextViews.length].setText(SpanTextUtils.newBuilder(item.getKey() + "\n")
                            .setForegroundColor(StockUtils.getColorById(MyApplicationLike.isDayMode() ? R.color.CHR_99aaafb5 : R.color.CHR_20rxxxxxxxx))
                            .append(NumberFormatUtil.formatAmount(item.getValue()))
                            .setForegroundColor(StockQuoteFormatter.getSkinTextColor(item.getValue()))
                            .setBold()
                            .create());
                }
            }
        }

        List<FundFlowBean.DataBean.FundFlowForDaysBean.FundFlowsBean> fundFlows = fundFlowForDaysBean.getFundFlows();
        if (!ListUtils.isEmpty(fundFlows)) {
            int total = fundFlows.size();
            multiDayBarEntries.clear();
            multiDayLineEntries.clear();
            multiDayBarColors.clear();
            int xIndex = 0;
            // Index of the list's last element, the one the loop visits first; its date labels the
            // left end of the axis.
            int firstIndex = total - 1;
            for (int i = total - 1; i >= 0; i--) {
                FundFlowBean.DataBean.FundFlowForDaysBean.FundFlowsBean item = fundFlows.get(i);
                if (item != null) {
                    // Each bar and point carries its FundFlowsBean so the long-press handler can
                    // build the marker rows from it.
                    multiDayBarEntries.add(new BarEntry(xIndex, (float) StockUtils.parseSignedDouble(item.getNetInflow()), item));
                    multiDayLineEntries.add(new Entry(xIndex, (float) StockUtils.parseSignedDouble(item.getClosePrice()), item));
                    multiDayBarColors.add(StockQuoteFormatter.getSkinTextColor(item.getNetInflow()));
                    xIndex++;
                }
            }
            if (multiDayBarSet == null) {
                multiDayBarSet = new BarDataSet(multiDayBarEntries, "");
                multiDayBarSet.setDrawValues(false);

                multiDayBarSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
                //取消高亮显示
                multiDayBarSet.setHighlightEnabled(false);
            } else {
                multiDayBarSet.setValues(multiDayBarEntries);
            }
            // Colors are applied again on each call because they follow each bar's net inflow.
            multiDayBarSet.setColors(multiDayBarColors);
            if (multiDayLineSet == null) {
                multiDayLineSet = new LineDataSet(multiDayLineEntries, "");
                multiDayLineSet.setDrawCircleHole(false);
                multiDayLineSet.setDrawCircles(false);
                multiDayLineSet.setLineWidth(1f);

                multiDayLineSet.setColor(StockUtils.getColorById(R.color.CHR_8099A2B8));
                //设置十字线颜色
                multiDayLineSet.setHighLightColor(highlightColor);
                //设置十字线的宽度
                multiDayLineSet.setHighlightLineWidth(1f);
                //开启十字线
                multiDayLineSet.setHighlightEnabled(true);

                multiDayLineSet.setDrawValues(false);
                multiDayLineSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            } else {
                multiDayLineSet.setValues(multiDayLineEntries);
            }
            // New BarData and LineData wrappers are made on each call, and combinedData holds one
            // of each.
            BarData barDataCalculate = new BarData(multiDayBarSet);
            LineData lineDataCalculate = new LineData(multiDayLineSet);
            barDataCalculate.setBarWidth(0.6f);
            combinedData.setData(barDataCalculate);
            combinedData.setData(lineDataCalculate);
            combinedChartMultiDayFlow.setData(combinedData);
            // Example: 20 bars sit at x 0 to 19 and the axis ends at 20.5, leaving half a slot
            // after the last bar.
            combinedChartMultiDayFlow.getXAxis().setAxisMaximum(multiDayBarSet.getValues().size() + 0.5f);
            combinedChartMultiDayFlow.getAxisLeft().setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    return NumberFormatUtil.formatPercent(value);
                }
            });
            combinedChartMultiDayFlow.getAxisRight().setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    return NumberFormatter.formatDecimal(String.valueOf(value),2);
                }
            });
            combinedChartMultiDayFlow.setOnChartValueLongSelectedListener(new OnChartValueLongSelectedListener() {
                @Override
                public void cancelSelected(boolean b) {
                    if (b) {
                        combinedChartMultiDayFlow.setDrawMarkers(false);
                        combinedChartMultiDayFlow.notifyDataSetChanged();
                        combinedChartMultiDayFlow.invalidate();
                    }
                }

                @Override
                public void onValueLongSelected(MotionEvent event, Entry highlightedEntry, Highlight h) {
                    // Mirror of the intraday handler: turns this chart's markers and crosshair on
                    // and mutes the intraday chart's.
                    combinedChartMultiDayFlow.setDrawMarkers(true);
                    if (multiDayLineSet != null) {
                        multiDayLineSet.setHighLightColor(highlightColor);
                    }
                    if (lineChartToday != null) {
                        if (netInflowDataSet != null) {
                            netInflowDataSet.setHighLightColor(Color.TRANSPARENT);
                        }
                        lineChartToday.setDrawMarkers(false);
                        lineChartToday.notifyDataSetChanged();
                        lineChartToday.invalidate();
                    }
                    Object objEntity = highlightedEntry.getData();
                    if (objEntity instanceof FundFlowBean.DataBean.FundFlowForDaysBean.FundFlowsBean) {
                        FundFlowBean.DataBean.FundFlowForDaysBean.FundFlowsBean fundFlowsBean = (FundFlowBean.DataBean.FundFlowForDaysBean.FundFlowsBean) objEntity;
                        updateDayMarker(fundFlowsBean);
                        BuyBackPopView mv = new BuyBackPopView(baseActivity, dayInfoItems);
                        mv.setChartView(combinedChartMultiDayFlow);
                        combinedChartMultiDayFlow.setMarker(mv);
                    }
                }
            });
            combinedChartMultiDayFlow.invalidate();
            // get(0) was drawn last, at the right, and get(firstIndex) first, at the left; each
            // date drops its first five characters for the label.
            FundFlowBean.DataBean.FundFlowForDaysBean.FundFlowsBean firstItem = fundFlows.get(0);
            FundFlowBean.DataBean.FundFlowForDaysBean.FundFlowsBean lastItem = fundFlows.get(firstIndex);
            tvMultiDayTime1.setText(TextUtils.isEmpty(lastItem.getDate()) ? "" : lastItem.getDate().substring(5));
            tvMultiDayTime2.setText(TextUtils.isEmpty(firstItem.getDate()) ? "" : firstItem.getDate().substring(5));
        } else {
            resetMultiDayChart();
        }
    }


    /**
     * Starts a load for the current market and code; each call adds its observer to mDisposables
     * and replaces requestDisposable.
     */
    @Override
    public void requestData() {
        requestDisposable = presenter.loadFundFlow(stockMarket, stockCode);
        mDisposables.add(requestDisposable);
    }

    /**
     * Acts only for countType 3: it hides the loading view and, if no payload has arrived yet,
     * shows all three failure panels; once dataBean is set, the earlier content stays on screen.
     */
    @Override
    public void showLoadError(int countType, Throwable errCode) {
        if (3 == countType) {
            vLoading.setVisibility(View.GONE);
            //全部数据都为null，显示异常提示View
            if (dataBean == null) {
                if (oneBGview != null && twoBGview != null && threeBGview != null) {
                    oneBGview.setVisibility(View.VISIBLE);
                    twoBGview.setVisibility(View.VISIBLE);
                    threeBGview.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
