/*
 * Loads financing data for one stock code through a presenter and shows it in three parts: a pie
 * chart paired with a clickable list of per-organization margin amounts, a line chart of a rate
 * history with a tooltip row, and several summary texts. The presenter reports back through
 * showFinance or showErrorView, which switch the loading and no-data views and fill each part in
 * its own try block. The pie chart and the list share selectedIndex, pieColors and marginInfos. A
 * tap on either one recolours the slice, moves the list selection, updates the centre label and
 * rotates the pie to that slice. A share action captures the root layout on a single background
 * thread, adds a logo, and hands the bitmap back through BitmapHandler to an
 * OnBitmapReadyListener.
 */
package com.priroren.stock.fragment.newstock.finance.view;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.fragment.basic.BaseFragment;
import com.priroren.stock.fragment.newstock.finance.bean.IPOFinanceBean;
import com.priroren.stock.ipo.adapter2.MarginBarAdapter;
import com.priroren.stock.ipo.adapter2.MoreMarginAdapter;
import com.priroren.stock.ipo.chart.ChartStyler;
import com.priroren.stock.ipo.finance.contract.FinancePresenter;
import com.priroren.stock.ipo.finance.contract.FinanceView;
import com.priroren.stock.ipo.finance.presenter.FinancePresenterImpl;
import com.priroren.stock.mvs.service.PrivacyAgreementService;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.CommonDialog;
import com.priroren.stock.ui.component.calendar.CalendarDateUtil;
import com.priroren.stock.util.BitmapUtil;
import com.priroren.stock.util.NumberFormatter;
import com.priroren.stock.util.StockUtils;
import com.priroren.stock.util.view.ViewBitmapUtil;
import com.priroren.stock.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves as the FinanceView that the presenter reports to and as the item click listener of the
 * organization list. initView creates brokerAdapter and the handler, and populatePieChart and
 * shareChartImage both depend on them.
 */
public class StockFinanceFragment extends BaseFragment implements FinanceView, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.cl_finance_root)
    ConstraintLayout clFinanceRoot;
    @BindView(R.id.view_loading)
    View loadingView;
    @BindView(R.id.view_no_data)
    View noDataView;
    @BindView(R.id.center_circle_view)
    View centerCircleView;
    @BindView(R.id.iv_center_arrow)
    ImageView centerArrow;
    @BindView(R.id.tv_sub_principle)
    TextView tvSubPrinciple;
    @BindView(R.id.tv_disclaimer)
    TextView tvDisclaimer;
    @BindView(R.id.tv_total_fund)
    TextView tvTotalFund;
    @BindView(R.id.tv_raise_amount)
    TextView tvRaiseAmount;
    @BindView(R.id.tv_update_time)
    TextView tvUpdateTime;
    @BindView(R.id.pf_finance)
    PieChart pieFinance;
    @BindView(R.id.group_dynamic)
    Group groupDynamic;
    @BindView(R.id.lc_dynamic)
    LineChart lcDynamic;
    @BindView(R.id.group_broker)
    Group groupBroker;
    @BindView(R.id.rv_organization)
    RecyclerView rvOrganization;
    @BindView(R.id.rv_more_organization)
    RecyclerView rvMoreOrganization;
    @BindView(R.id.tv_x_start_time)
    TextView tvXStartTime;
    @BindView(R.id.tv_x_end_time)
    TextView tvXEndTime;
    @BindView(R.id.tv_pre_over)
    TextView tvPreOver;
    @BindView(R.id.ll_chart_tip)
    LinearLayout llChartTip;
    @BindView(R.id.tv_dynamic_total_money)
    TextView tvDynamicTotalMoney;
    @BindView(R.id.tv_dynamic_actual_buy)
    TextView tvDynamicActualBuy;
    @BindView(R.id.tv_dynamic_update_time)
    TextView tvDynamicUpdateTime;
    @BindView(R.id.tv_top_y)
    TextView tvTopY;
    @BindView(R.id.tv_bottom_y)
    TextView tvBottomY;
    @BindView(R.id.tv_pie_center)
    TextView tvPieCenter;

    private CommonDialog dialog;

    /**
     * Full colours, one per organization slot. The selected slice takes its colour from this array
     * at its own index.
     */
    public static final int[] colorPalette1 = {
            StockUtils.getColorById(R.color.c_finance_organization_1),
            StockUtils.getColorById(R.color.c_finance_organization_2),
            StockUtils.getColorById(R.color.c_finance_organization_3),
            StockUtils.getColorById(R.color.c_finance_organization_4),
            StockUtils.getColorById(R.color.c_finance_organization_5),
            StockUtils.getColorById(R.color.c_finance_organization_6),
            StockUtils.getColorById(R.color.c_finance_organization_7),
            StockUtils.getColorById(R.color.c_finance_organization_8),
            StockUtils.getColorById(R.color.c_finance_organization_9),
            StockUtils.getColorById(R.color.c_finance_organization_10),
            StockUtils.getColorById(R.color.c_finance_organization_11),
            StockUtils.getColorById(R.color.c_finance_organization_12),
            StockUtils.getColorById(R.color.c_finance_organization_13),
            StockUtils.getColorById(R.color.c_finance_organization_14),
            StockUtils.getColorById(R.color.c_finance_organization_15),
            StockUtils.getColorById(R.color.c_finance_organization_16),
            StockUtils.getColorById(R.color.c_finance_organization_17),
            StockUtils.getColorById(R.color.c_finance_organization_18),
            StockUtils.getColorById(R.color.c_finance_organization_19),
            StockUtils.getColorById(R.color.c_finance_organization_20)
    };

    /**
     * Colours for every slice that is not selected. Index i pairs with index i of colorPalette1,
     * and both arrays hold 20 entries, which also sets pieColors at 20 slots.
     */
    public static final int[] colorPalette2 = {
            StockUtils.getColorById(R.color.c_finance_organization_1_a30),
            StockUtils.getColorById(R.color.c_finance_organization_2_a30),
            StockUtils.getColorById(R.color.c_finance_organization_3_a30),
            StockUtils.getColorById(R.color.c_finance_organization_4_a30),
            StockUtils.getColorById(R.color.c_finance_organization_5_a30),
            StockUtils.getColorById(R.color.c_finance_organization_6_a30),
            StockUtils.getColorById(R.color.c_finance_organization_7_a30),
            StockUtils.getColorById(R.color.c_finance_organization_8_a30),
            StockUtils.getColorById(R.color.c_finance_organization_9_a30),
            StockUtils.getColorById(R.color.c_finance_organization_10_a30),
            StockUtils.getColorById(R.color.c_finance_organization_11_a30),
            StockUtils.getColorById(R.color.c_finance_organization_12_a30),
            StockUtils.getColorById(R.color.c_finance_organization_13_a30),
            StockUtils.getColorById(R.color.c_finance_organization_14_a30),
            StockUtils.getColorById(R.color.c_finance_organization_15_a30),
            StockUtils.getColorById(R.color.c_finance_organization_16_a30),
            StockUtils.getColorById(R.color.c_finance_organization_17_a30),
            StockUtils.getColorById(R.color.c_finance_organization_18_a30),
            StockUtils.getColorById(R.color.c_finance_organization_19_a30),
            StockUtils.getColorById(R.color.c_finance_organization_20_a30)
    };
    /**
     * The presenter is built with this fragment as its view, so its results arrive in showFinance
     * or showErrorView.
     */
    private FinancePresenter presenter = new FinancePresenterImpl(this);
    private String stockMarket = "";
    private String stockCode = "";
    private String stockName = "";
    private List<PieEntry> pieEntries = new ArrayList<>();
    private List<Entry> lineEntries = new ArrayList<>();

    /**
     * Index of the selected organization. It is kept in step with pieColors, the selected flags in
     * marginInfos and the centre label, and each load resets it to 0.
     */
    private int selectedIndex = 0;
    private PieDataSet pieDataSet = new PieDataSet(pieEntries, "");
    private PieData pieData = new PieData();
    private List<Integer> pieColors = new ArrayList<>();
    /**
     * Sum of getLatedMargin over the current organization list and the denominator of the centre
     * percentage. When it is zero, updatePieCenter shows 0.
     */
    private double totalMargin;
    private List<IPOFinanceBean.DataBean.MarginInfoBeanX> marginInfos = new ArrayList<>();
    private LineDataSet lineDataSet = new LineDataSet(lineEntries, "");
    /**
     * Starts at -1 and is moved to maxRate on each load. It is added to the left axis only once a
     * negative rate has been seen.
     */
    private LimitLine limitLine = new LimitLine(-1, "未足额");
    private List<IPOFinanceBean.DataBean.MarginInfoHistoryBean.MarginInfoBean> marginHistory = new ArrayList<>();
    /**
     * Holds the negative rate closest to zero from the current history, not the largest rate
     * overall.
     */
    private float maxRate;
    private LineData lineData = new LineData();
    private ChartStyler chartStyler = ChartStyler.getInstance();
    private MarginBarAdapter brokerAdapter;
    private MoreMarginAdapter moreAdapter;
    private String subscribedExplain = "";
    private boolean expanded = false;
    private OnBitmapReadyListener bitmapListener;
    /**
     * A single thread, so share captures run one at a time in the order they were submitted.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * -1 means no line entry currently carries the marker icon.
     */
    private int highlightIndex = -1;
    private boolean hasNegative = false;
    /**
     * Counts negative rates during one load. It is used only to tell whether the first negative
     * value should seed maxRate.
     */
    private int negativeCount = 0;
    private BitmapHandler handler;

    /**
     * Runs on the thread whose looper was current when initView created it, and passes the
     * finished share bitmap to the fragment's listener. Messages with a what other than 4243 are
     * ignored.
     */
    static class BitmapHandler extends Handler {
        private final WeakReference<StockFinanceFragment> fragmentRef;
        private StockFinanceFragment fragment;

        public BitmapHandler(StockFinanceFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
            this.fragment = fragmentRef.get();
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 4243) {
                Bitmap bitmap = (Bitmap) msg.obj;
                // The listener is read at delivery time, so a listener cleared after a capture
                // started receives nothing.
                if (fragment.bitmapListener != null) {
                    fragment.bitmapListener.onBitmapReady(bitmap);
                }
            }
        }
    }

    /**
     * Receiver for the finished share image. shareChartImage does nothing unless one is set
     * through setBitmapListener.
     */
    public interface OnBitmapReadyListener {
        public void onBitmapReady(Bitmap bitmap);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stock_finance;
    }

    @Override
    public void updateViewData(int requestCode, String rn, String data) {

    }

    @Override
    public void onItemClick(final BaseQuickAdapter adapter, View view, final int position) {
        pieColors.set(selectedIndex, colorPalette2[selectedIndex % colorPalette2.length]);
        pieColors.set(position, colorPalette1[position % colorPalette1.length]);
        ((PieDataSet) pieFinance.getData().getDataSet()).setColors(pieColors);
        pieFinance.invalidate();
        marginInfos.get(selectedIndex).setSelected(false);
        // The row at position 9 toggles the extra organization list. It is left unselected, but
        // selectedIndex still moves to it and its slice still takes the full colour.
        if (position == 9) {
            expanded = !expanded;
            marginInfos.get(position).setExpand(expanded);
            updateMoreOrganizationVisibility();
            marginInfos.get(position).setSelected(false);
        } else {
            marginInfos.get(position).setSelected(true);
        }

        // Updated only after the old index was used to fade its slice and clear its flag above.
        selectedIndex = position;
        if (tvPieCenter != null) {
            updatePieCenter(position);
        }
        // Two rows changed, so the whole list is refreshed.
        brokerAdapter.notifyDataSetChanged();
        animatePieToIndex(position);
    }

    /**
     * initView reads these three keys back, and any of them may be null.
     */
    public static StockFinanceFragment newInstance(@Nullable String code, @Nullable String marketId, @Nullable String stockName) {
        Bundle args = new Bundle();
        args.putString("EXTRA_STOCK_CODE", code);
        args.putString("EXTRA_STOCK_MARKET", marketId);
        args.putString("EXTRA_STOCK_NAME", stockName);
        StockFinanceFragment fragment = new StockFinanceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The capture runs only inside the callback given to PrivacyAgreementService, not directly
     * from this click.
     */
    public void onShareClick() {
        PrivacyAgreementService.Companion.getInstance().onAgreedPrivacyAgreement(() -> shareChartImage());
    }

    @Override
    protected void initView(View view1) {
        // initRequest values are read first. When arguments exist, all three fields are
        // overwritten from the bundle, and a missing key yields null.
        if (initRequest != null) {
            stockMarket = initRequest.getStockMark();
            stockCode = initRequest.getStockCode();
            stockName = initRequest.getStockName();
        }
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            stockCode = bundle.getString("EXTRA_STOCK_CODE");
            stockName = bundle.getString("EXTRA_STOCK_NAME");
            stockMarket = bundle.getString("EXTRA_STOCK_MARKET");
        }
        // Created here so it is bound to this thread before any share capture posts to it.
        handler = new BitmapHandler(this);
        // Day and night mode choose different resources for the centre circle, its arrow and the
        // extra list background.
        if (MyApplicationLike.isDayMode()) {
            centerCircleView.setBackgroundResource(2131233122);
            centerArrow.setImageResource(2131231039);
            rvMoreOrganization.setBackgroundResource(2131232996);
        } else {
            centerCircleView.setBackgroundResource(2131233123);
            centerArrow.setImageResource(2131231040);
            rvMoreOrganization.setBackgroundResource(2131232997);
        }
        expanded = false;
        rvMoreOrganization.setVisibility(View.GONE);
        // Seeds one colour per palette slot: slot 0 full and the rest faded, matching the initial
        // selectedIndex of 0.
        for (int i = 0; i < colorPalette1.length; i++) {
            if (i == 0) {
                pieColors.add(colorPalette1[i]);
            } else {
                pieColors.add(colorPalette2[i]);
            }
        }
        setupLimitLine();
        requestData();
        setupPieDataSet();
        chartStyler.stylePieChart(pieFinance);
        chartStyler.styleLineChart(lcDynamic);
        setupLineDataSet();
        pieFinance.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if (e instanceof PieEntry) {
                    PieEntry pieEntry = (PieEntry) e;
                    try {
                        // Each PieEntry carries its list index as data, set in populatePieChart,
                        // so the cast recovers the organization index. The catch keeps a bad entry
                        // from breaking the listener.
                        int entryIndex = (int) e.getData();
                        updatePieCenter(entryIndex);
                        pieColors.set(selectedIndex, colorPalette2[selectedIndex % colorPalette2.length]);
                        pieColors.set(entryIndex, colorPalette1[entryIndex % colorPalette1.length]);
                        // Selection flags and selectedIndex move only once brokerAdapter exists.
                        // Before that, only the colours change.
                        if (brokerAdapter != null) {
                            marginInfos.get(selectedIndex).setSelected(false);
                            marginInfos.get(entryIndex).setSelected(true);
                            selectedIndex = entryIndex;
                            brokerAdapter.notifyDataSetChanged();
                        }
                        ((PieDataSet) pieFinance.getData().getDataSet()).setColors(pieColors);
                        pieFinance.invalidate();
                        animatePieToIndex(entryIndex);
                    } catch (Exception err) {
                        err.printStackTrace();
                    }
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });
        rvOrganization.setLayoutManager(new LinearLayoutManager(baseActivity));
        // The adapter starts on the empty marginInfos list and receives the loaded list later
        // through R0 in populatePieChart.
        brokerAdapter = new MarginBarAdapter(marginInfos);
        brokerAdapter.setOnItemClickListener(this);
        rvOrganization.setAdapter(brokerAdapter);
    }

    @Override
    public void showFinance(IPOFinanceBean bean) {
        hideStatusViews();
        IPOFinanceBean.DataBean data = bean.getData();
        try {
            subscribedExplain = data.getSubscribedExplain();
            dialog = null;
            // TextUtils.isEmpty treats null as empty, so a missing value also falls back to the
            // fixed label.
            tvSubPrinciple.setText(TextUtils.isEmpty(data.getSubscribed()) ? "未足额" : data.getSubscribed());
            tvTotalFund.setText(String.valueOf(data.getTotalMargin()));
            tvRaiseAmount.setText(String.valueOf(data.getRaiseMoney()));
            tvUpdateTime.setText(data.getModifyTime());
            // 免责声明
            tvDisclaimer.setText(data.getDisclaimer());
            // 融资动态的起止时间
            if (data.getMarginInfoHistory() != null) {
                tvXStartTime.setText(data.getMarginInfoHistory().getStartDate());
                tvXEndTime.setText(data.getMarginInfoHistory().getEndDate());
            }
            tvPreOver.setText(!TextUtils.isEmpty(data.getForcastSubscribed()) ? data.getForcastSubscribed() : "未足额");
            List<IPOFinanceBean.DataBean.MoreMarginInfoBean> moreMarginInfo = data.getMoreMarginInfo();
            // A null or empty extra list leaves the previous adapter and its rows as they were.
            if (!StringUtil.isListEmpty(moreMarginInfo)) {
                // A missing layout manager marks the first load, which creates moreAdapter. Later
                // loads hand the new list to moreAdapter through R0.
                if (rvMoreOrganization.getLayoutManager() == null) {
                    rvMoreOrganization.setLayoutManager(new LinearLayoutManager(baseActivity));
                    moreAdapter = new MoreMarginAdapter(moreMarginInfo);
                    rvMoreOrganization.setAdapter(moreAdapter);
                } else {
                    if (moreAdapter != null) {
                        moreAdapter.R0(moreMarginInfo);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            populatePieChart(pieFinance, bean);
        } catch (Exception e) {
            groupBroker.setVisibility(View.GONE);
            showNoData();
        }

        try {
            populateRateChart(lcDynamic, bean);
            // These labels read the range of the data set just refilled, so they must follow
            // populateRateChart.
            tvTopY.setText(String.valueOf(lineDataSet.getYMax()));
            tvBottomY.setText(String.valueOf(lineDataSet.getYMin()));
        } catch (Exception e) {
            groupDynamic.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds lineDataSet with one Entry per history record, where x is the record's list index;
     * showChartTip and highlightEntry rely on this to index marginHistory. Example: rates 2.0,
     * -3.5, -1.2 seed maxRate at -3.5, then raise it to -1.2, and the limit line is drawn at -1.2.
     */
    private void populateRateChart(LineChart lineChart, IPOFinanceBean bean) {
        // A null history object throws here, and showFinance catches it and hides the dynamic
        // group.
        marginHistory = bean.getData().getMarginInfoHistory().getMarginInfo();
        if (marginHistory != null && marginHistory.size() > 0) {
            groupDynamic.setVisibility(View.VISIBLE);
            lineDataSet.clear();
            for (int i = 0; i < marginHistory.size(); i++) {
                double rate = marginHistory.get(i).getRate();
                if (rate < 0) {
                    hasNegative = true;
                    if (negativeCount == 0) {
                        maxRate = (float) rate;
                    } else {
                        if (maxRate < rate) {
                            maxRate = (float) rate;
                        }
                    }
                    negativeCount++;
                }
                lineDataSet.addEntry(new Entry(i, (float) rate));
            }
            limitLine.setLimit(maxRate);
            lineDataSet.enableDashedHighlightLine(com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(4f),
                    com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(4f), 0f);
            lineDataSet.setHighLightColor(StockUtils.getColorById(R.color.C901));
            // Removing before adding keeps a single copy of the data set in lineData across
            // reloads.
            lineData.removeDataSet(lineDataSet);
            lineData.addDataSet(lineDataSet);
            lineChart.setData(lineData);
            // Set again on each load, replacing the previous listener.
            lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    // Entry x was set to the record index, so it converts straight back to a
                    // marginHistory position.
                    int index = (int) e.getX();
                    try {
                        showChartTip(index);
                        highlightEntry(e, index);
                    } catch (Exception ee) {
                        ee.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected() {
                    hideChartTip();
                }
            });
            if (hasNegative) {
                lineChart.getAxisLeft().addLimitLine(limitLine);
            }
            lineChart.invalidate();
        } else {
            groupDynamic.setVisibility(View.GONE);
        }
        // negativeCount is reset so that the next load seeds maxRate again. hasNegative is not
        // reset; the entries of lineDataSet are cleared at the start of each load.
        negativeCount = 0;
    }

    /**
     * Rebuilds the pie from getMarginInfo. It resets the selection to index 0 with its colour and
     * flag, gives the list to brokerAdapter, sums totalMargin and adds one PieEntry per
     * organization with its index as data. A null or empty list hides the broker group and shows
     * the no-data view instead.
     */
    private void populatePieChart(PieChart lineChart, IPOFinanceBean bean) {
        pieEntries.clear();
        pieDataSet.clear();
        List<IPOFinanceBean.DataBean.MarginInfoBeanX> marginInfo = bean.getData().getMarginInfo();
        if (marginInfo != null && marginInfo.size() > 0) {
            groupBroker.setVisibility(View.VISIBLE);
            // The old selected slot is faded before selectedIndex resets; otherwise its full
            // colour would stay on a slice that is no longer selected.
            pieColors.set(selectedIndex, colorPalette2[selectedIndex % colorPalette2.length]);
            selectedIndex = 0;
            pieColors.set(selectedIndex, colorPalette1[selectedIndex]);
            marginInfos = bean.getData().getMarginInfo();
            if (!StringUtil.isListEmpty(marginInfos)) {
                marginInfos.get(selectedIndex).setSelected(true);
                brokerAdapter.R0(marginInfos);
                int marginSize = marginInfos.size();
                totalMargin = 0;
                for (int i = 0; i < marginSize; i++) {
                    IPOFinanceBean.DataBean.MarginInfoBeanX info = bean.getData().getMarginInfo().get(i);
                    // totalMargin is reset before this loop, so each load sums only its own
                    // margins for the centre percentages.
                    totalMargin = totalMargin + info.getLatedMargin();
                    try {
                        double latedMargin = info.getLatedMargin();
                        pieEntries.add(new PieEntry((float) latedMargin, i));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // The entries are set only after the loop, so the chart never holds a partly built
            // list.
            pieDataSet.setValues(pieEntries);
            pieData.setDataSet(pieDataSet);
            lineChart.setData(pieData);
            // Runs after totalMargin is summed, because the centre percentage divides by it.
            updatePieCenter(0);
            lineChart.invalidate();
            // Runs after setData, so the slice angles it reads belong to the new entries.
            animatePieToIndex(0);
        } else {
            groupBroker.setVisibility(View.GONE);
            showNoData();
        }
    }

    /**
     * Colours are chosen once, from the day mode at setup time, and the dash lengths are converted
     * from dp to pixels.
     */
    private void setupLimitLine() {
        limitLine.setLineWidth(.5f);
        limitLine.enableDashedLine(com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(5f),
                com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(5f), 0);
        limitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        limitLine.setLineColor(MyApplicationLike.isDayMode() ? StockUtils.getColorById(R.color.C906) : StockUtils.getColorById(R.color.C906_night));
        limitLine.setTextSize(10f);
        limitLine.setTextColor(MyApplicationLike.isDayMode() ? StockUtils.getColorById(R.color.C906) : StockUtils.getColorById(R.color.C906_night));
    }

    private void setupLineDataSet() {
        lineDataSet.setColor(StockUtils.getColorById(R.color.C901));
        lineDataSet.setLabel("实际值");
        lineDataSet.setDrawCircleHole(true);
        lineDataSet.setCircleHoleRadius(1.5f);
        lineDataSet.setCircleColorHole(StockUtils.getColorById(R.color.white));
        lineDataSet.setCircleColor(StockUtils.getColorById(R.color.C901));
        lineDataSet.setCircleRadius(3f);
        lineDataSet.setDrawFilled(true);
        lineDataSet.setFillDrawable(getResource().getDrawable(2131233022));
        lineDataSet.setDrawValues(false);
        // Fills down to the left axis minimum, so the shaded area reaches the bottom of the axis
        // even when rates fall below zero.
        lineDataSet.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                return lcDynamic.getAxisLeft().getAxisMinimum();
            }
        });
    }

    private void setupPieDataSet() {
        pieDataSet.setDrawValues(false);
        pieDataSet.setDrawIcons(false);
        pieDataSet.setColors(pieColors);
        // A zero shift keeps a tapped slice in place; selection shows through colour and rotation
        // instead.
        pieDataSet.setSelectionShift(0f);
        pieData.setValueFormatter(new PercentFormatter());
    }

    /**
     * Runs only when a listener is set. The root is invalidated first, then captured off the main
     * thread, and the composed bitmap is posted back through handler.
     */
    private void shareChartImage() {
        if (bitmapListener != null) {
            clFinanceRoot.invalidate();
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap = ViewBitmapUtil.captureView(clFinanceRoot);
                    Bitmap logoBitmap = BitmapFactory.decodeResource(baseActivity.getResources(), (MyApplicationLike.isDayMode() ? R.drawable.wx_share_info : R.drawable.dark_wx_share_info));
                    // Scales the logo to the capture's width while keeping its aspect ratio.
                    // Example: a 540x200 logo on a 1080-wide capture gives ratio 0.5 and outH 400.
                    float ratio = (float) logoBitmap.getWidth() / (float) bitmap.getWidth();
                    int outH = (int) (logoBitmap.getHeight() / ratio);
                    Bitmap shareLogoBitmap = BitmapUtil.overlay(bitmap, BitmapUtil.scale(logoBitmap, bitmap.getWidth(), outH));
                    // Uses what 4243, the only code BitmapHandler acts on.
                    Message message = handler.obtainMessage(4243, shareLogoBitmap);
                    message.sendToTarget();
                }
            });
        }
    }

    // 转动饼图，使该项的中心对准固定方向
    private void animatePieToIndex(int index){
        // 获取饼图每个 entry 的绝对角度
        float[] absoluteAngles = pieFinance.getAbsoluteAngles();
        float[] drawAngles = pieFinance.getDrawAngles();
        // Absolute angles are cumulative slice ends, so the slice middle is the end minus half its
        // width. Example: slices of 90 and 270 degrees give absolute angles 90 and 360, so index 0
        // gives 180 - 90 + 45 = 135.
        float targetRotation = 180 - absoluteAngles[index] + drawAngles[index] / 2;
        // Animates the view's rotation to an absolute value, so repeated calls do not add up.
        pieFinance.animate()
                .rotation(targetRotation)
                .setDuration(500)
                .start();
    }

    /**
     * Removes the marker icon from the highlighted entry before clearing the index, so no stale
     * icon stays on the line.
     */
    private void hideChartTip() {
        llChartTip.setVisibility(View.GONE);
        if (highlightIndex != -1) {
            lineDataSet.getEntryForIndex(highlightIndex).setIcon(null);
        }
        highlightIndex = -1;
    }

    /**
     * The index comes from an entry's x, so it is a valid marginHistory position for the current
     * load. A negative rate adds the shortfall note to the multiple text.
     */
    private void showChartTip(int index) {
        llChartTip.setVisibility(View.VISIBLE);
        double rate = marginHistory.get(index).getRate();
        String date = CalendarDateUtil.toDateTimeText(marginHistory.get(index).getCreateTime());
        tvDynamicTotalMoney.setText(String.format("融资总额: %s亿", marginHistory.get(index).getLatedMargin()));
        tvDynamicActualBuy.setText(String.format("超购倍数: %s倍%s", rate, rate < 0 ? "(未足额)" : ""));
        tvDynamicUpdateTime.setText(String.format("更新日期: %s", date));
    }

    /**
     * Puts the marker icon on the tapped entry and removes it from the previous one if that
     * differs. A repeat tap on the same point keeps the icon. highlightIndex is then taken from
     * the entry's x, which equals index.
     */
    private void highlightEntry(Entry entry, int index) {
        if (highlightIndex != -1) {
            lineDataSet.getEntryForIndex(index).setIcon(baseActivity.getResources().getDrawable(2131232241));
            if (index != highlightIndex) {
                lineDataSet.getEntryForIndex(highlightIndex).setIcon(null);
            }
        } else {
            lineDataSet.getEntryForIndex(index).setIcon(baseActivity.getResources().getDrawable(2131232241));
        }
        highlightIndex = (int) entry.getX();
    }

    /**
     * Divides this organization's margin by totalMargin. Example: margins 30 and 10 give a total
     * of 40, and position 1 gives 25.0, which is passed to NumberFormatter.formatDecimal with 2
     * and shown under the rating agency.
     */
    private void updatePieCenter(int position) {
        String percent = NumberFormatter.formatDecimal(String.valueOf(100 * (totalMargin == 0 ? 0 : marginInfos.get(position).getLatedMargin() / totalMargin)), 2);
        if (tvPieCenter!=null){
            tvPieCenter.setText(String.format("%s\n%s%s", marginInfos.get(position).getRatingAgency(), percent, "%"));
        }
    }

    /**
     * The null checks keep these calls harmless while the status views are not bound.
     */
    private void showLoading3() {
        if (loadingView != null && noDataView != null) {
            loadingView.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
        }
    }

    /**
     * rvMoreOrganization follows expanded, which only the position 9 row toggles after initView.
     */
    private void updateMoreOrganizationVisibility() {
        rvMoreOrganization.setVisibility(expanded ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.view_share, R.id.tv_help})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.view_share: {
                onShareClick();
                break;
            }
            case R.id.tv_help: {
                // The dialog is built on the first click after each load, so it shows the
                // subscribedExplain text of the latest data.
                if (dialog == null) {
                    dialog = new CommonDialog.Builder(baseActivity).withDefaultStyle()
                            .setMessage(TextUtils.isEmpty(subscribedExplain) ?
                                    "认购倍数是通过新股集资额和各券商融资资金数据预估计算得出，融资资金数据来源于券商，仅供参考，不构成任何形式的投资建议。最终的认购数据，以港交所披露的配售结果为准。"
                                    : subscribedExplain)
                            .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create();
                }
                // Skips showing the dialog while the activity is finishing or destroyed, since a
                // window cannot be attached then.
                if (!baseActivity.isDestroyed() && !baseActivity.isFinishing()) {
                    dialog.show();
                }
                break;
            }
            default:
        }
    }

    @Override
    public void requestData() {
        // The request goes out before the loading view is shown, and showFinance or showErrorView
        // later replaces that view.
        presenter.requestFinance(stockCode);
        showLoading3();
    }

    @Override
    public void showErrorView(int errorCode) {
        showNoData();
    }

    public void setBitmapListener(OnBitmapReadyListener bitmapListener) {
        this.bitmapListener = bitmapListener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdown lets an already submitted capture finish, but any later execute call throws
        // RejectedExecutionException.
        executor.shutdown();
    }

    private void showNoData() {
        if (loadingView != null && noDataView != null) {
            loadingView.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides both status views so the loaded content is visible.
     */
    private void hideStatusViews() {
        if (loadingView != null && noDataView != null) {
            loadingView.setVisibility(View.GONE);
            noDataView.setVisibility(View.GONE);
        }
    }
}
