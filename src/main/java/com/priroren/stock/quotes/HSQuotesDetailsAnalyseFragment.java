/*
 * Shows the analysis panels of a stock quote. These are line charts of holding ratio and
 * short-selling ratio drawn against closing price, a target-price forecast, an analyst score bar
 * with an institutional rating bar chart, and, for market type "5", a top-ten broker holdings
 * list. stockCode, innerCode and marketType come from the arguments in onCreate or from
 * updateViewContent. requestData then queues one chart request chosen by market type plus one
 * forecast request. Responses come back through updateViewData, keyed by request ID, and go to a
 * bind method for that ID. Each bind method hides the loading tip and sets hasChartData when it
 * draws something, and updateNoDataView uses that flag to decide whether to show the empty view.
 * The top-ten list is polled while the fragment is resumed and stopped on pause.
 */
package com.priroren.stock.quotes;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.stockdetail.stock.BrokerStockRateActivity;
import com.priroren.stock.data.entity.FianceSortData;
import com.priroren.stock.data.entity.FinaceAnalyzeEnty;
import com.priroren.stock.data.entity.FinanceInstitutionalRating;
import com.priroren.stock.data.entity.JsonRespHKBrokerShareHoldingTopTen;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.QuoteAnalyzeForecastData;
import com.priroren.stock.data.entity.QuotesDetailsFundData;
import com.priroren.stock.data.manager.FinanceChartHelper;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.quotes.view.rangedate.StockPriceLineView;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.CommonDialog;
import com.priroren.stock.ui.component.TechIndexView;
import com.priroren.stock.ui.component.TopTenView;
import com.priroren.stock.util.SpanTextUtils;
import com.teldavan.library.rx.RxSchedulers;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Relies on inherited helpers (addRequestToRequestCache, parseData, getTipsHelper, setTipView) for
 * requests and loading tips. It also acts as the click listener for the two chart titles, which
 * open explanation dialogs.
 */
public class HSQuotesDetailsAnalyseFragment extends QuotesDetailsAnalyseFragment implements View.OnClickListener {
    /**
     * stockCode, innerCode and marketType are read from the arguments in onCreate and overwritten
     * by updateViewContent. marketType decides which request is sent, which sections are visible
     * and whether the top-ten list exists.
     */
    private String stockCode;
    private String marketType;
    private String innerCode;

    @BindView(R.id.analyst_forecast_llayout)
    LinearLayout analystForecastLlayout;


    @BindView(R.id.seekbarLayout)
    LinearLayout seekBarLLayout;
    @BindView(R.id.analyst_forecast)
    TextView analystForecast;

    @BindView(R.id.stock_forecast)
    TextView stockForecast;

    @BindView(R.id.stockforecast_llayout)
    LinearLayout stockForecastLlayout;


    @BindView(R.id.range_date_view)
    StockPriceLineView rangeDateView;

    @BindView(R.id.bar_chart)
    BarChart barChart;

    @BindView(R.id.Btext1)
    TextView Btext1;
    @BindView(R.id.Btext2)
    TextView Btext2;
    @BindView(R.id.Btext3)
    TextView Btext3;
    @BindView(R.id.Btext4)
    TextView Btext4;
    @BindView(R.id.Btext5)
    TextView Btext5;

    @BindView(R.id.chart_holding)
    LineChart chartHolding;
    @BindView(R.id.chart_selling)
    LineChart chartSelling;

    @BindView(R.id.bar_view)
    View barView;

    @BindView(R.id.scal_text)
    TextView scalText;

    @BindView(R.id.text1)
    TextView text1;

    @BindView(R.id.text2)
    TextView text2;

    @BindView(R.id.text3)
    TextView text3;

    @BindView(R.id.text4)
    TextView text4;

    @BindView(R.id.text5)
    TextView text5;

    @BindView(R.id.f_b_holding_content)
    RelativeLayout flHoldingContent;

    @BindView(R.id.f_b_selling_content)
    FrameLayout flSellingContent;

    @BindView(R.id.analyse_llayout)
    LinearLayout chartLlayout;

    @BindView(R.id.stockforecast_num)
    TextView stockForecastNum;

    @BindView(R.id.analyst_forecast_txt)
    TextView analystForecastTxt;

    @BindView(R.id.tv_holding_title)
    TextView tvHoldingTitle;

    @BindView(R.id.tv_selling_title)
    TextView tvSellingTitle;

    @BindView(R.id.tech_index_view)
    TechIndexView techIndexView;

    @BindView(R.id.rl_holding_title)
    RelativeLayout rlHoldingTitle;

    @BindView(R.id.rl_selling_title)
    RelativeLayout rlSellingTitle;

    @BindView(R.id.tv_pie_title)
    TextView tvPieTitle;

    @BindView(R.id.line)
    View line;

    /**
     * Starts at the value used outside skin mode 1. initColors may replace it in onCreate, before
     * setupChartAxes reads it for both charts.
     */
    private int axisColor = 0xFFDAE1EF;

    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;

    @BindView(R.id.no_data_rlayout)
    RelativeLayout nodataRlayout;

    /**
     * scoreColor and scoreDrawable are written by applyScoreStyle and read right after it in
     * bindForecastViews. They keep the previous values when the score falls outside every range.
     */
    int scoreColor;
    Drawable scoreDrawable;
    private int textColor;

    @BindView(R.id.top_ten_view)
    TopTenView topTenView;

    @BindView(R.id.divider)
    ImageView iv_topTenDivider;

    @BindView(R.id.layout_content)
    RelativeLayout layoutContent;

    /**
     * These texts from the server are shown in the title dialogs. When a text is empty, onClick
     * falls back to a string resource.
     */
    private String shareholdingMessage;
    private String shortSellingMessage;

    /**
     * Holds the polling subscription started in onFragmentResume so onFragmentPause can dispose
     * it. It is null while paused.
     */
    io.reactivex.observers.DisposableObserver topTenDisposable;

    /**
     * Skin mode 1 gets the darker axis line color. The text color comes from the same resource in
     * both modes.
     */
    private void initColors() {
        if (MyApplicationLike.SKIN_MODE == 1) {
            axisColor = 0xFF12141C;
        } else {
            axisColor = 0xFFDAE1EF;
        }
        textColor = ContextCompat.getColor(getContext(), R.color.c_dcdcdc);
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs only after the super call has inflated the layout, so every @BindView field
        // stays null until here. The returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initView(View rootView) {
        // Both title views send clicks to onClick, which tells them apart by view id.
        tvHoldingTitle.setOnClickListener(this);
        tvSellingTitle.setOnClickListener(this);

        techIndexView.setStock(stockCode, marketType);

        // Only market type "5" shows the top-ten list and its divider; for any other type they
        // keep their layout visibility.
        if ("5".equals(marketType)) {
            topTenView.setVisibility(View.VISIBLE);
            iv_topTenDivider.setVisibility(View.VISIBLE);
            topTenView.setGoMoreListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // "More" opens BrokerStockRateActivity with the stock code under the "symbol"
                    // extra.
                    Context context = v.getContext();
                    Intent intent = new Intent(context, BrokerStockRateActivity.class);
                    intent.putExtra("symbol", stockCode);
                    getActivity().startActivity(intent);
                }
            });
            topTenView.setOnTabSelectListener(new TopTenView.OnTabSelectListener() {
                @Override
                public void onTabSelected(String type, View v) {
                    // Picking the tab that is already selected sends no request. The new type is
                    // stored before the request goes out, so the polling in onFragmentResume sees
                    // that a non-"0" tab is active and drops its results.
                    if (type.equals(topTenView.getType()))
                        return;
                    topTenView.setType(type);
                    ServiceFactory.getConfigService().getBrokerShareHoldingTopTen(UserSession.getUserTokenOrDeviceToken(), stockCode, type)
                            .doOnSubscribe(new Consumer<Disposable>() {
                                @Override
                                public void accept(Disposable disposable) throws Exception {
                                    // Posted through the tab view so the loading UI is touched on
                                    // that view's thread, whichever thread the Rx callback runs
                                    // on.
                                    v.post(() -> showLoading());
                                }
                            }).doFinally(new Action() {
                        @Override
                        public void run() throws Exception {
                            v.post(() -> hideLoading());
                        }
                    }).compose(RxSchedulers.applySchedulers())
                            .subscribe(new BaseApiObserver<JsonRespHKBrokerShareHoldingTopTen>() {
                                @Override
                                public void onSuccess(JsonRespHKBrokerShareHoldingTopTen jsonRespHKBrokerShareHoldingTopTen) {
                                    // Only this tab's response reaches bindTopTen here. A failed
                                    // request switches the view to its error state.
                                    bindTopTen(jsonRespHKBrokerShareHoldingTopTen);
                                }

                                @Override
                                public void handleError(Throwable throwable) {
                                    topTenView.showErrorState();
                                }
                            });
                }
            });
            // Starts on type "0", which is the type the polling in onFragmentResume keeps
            // refreshing.
            topTenView.setType("0");
        }


        // HK index types rename both titles. US types rename only the short-selling title, because
        // the holding section is hidden for them.
        if (StockMarketUtil.isHkIndexType(marketType)) {
            tvSellingTitle.setText("沽空成交比例");
            tvHoldingTitle.setText("港股通持股比例");
        } else if (StockMarketUtil.isUsStockType(marketType)) {
            tvSellingTitle.setText("沽空比例");
        }

        // Both charts get identical axes. This needs axisColor and textColor, which initColors set
        // earlier in onCreate.
        setupChartAxes(chartHolding);
        setupChartAxes(chartSelling);

        // Standard quote types also hide both forecast sections.
        if (applyMarketSectionVisibility()) {
            stockForecastLlayout.setVisibility(View.GONE);
            analystForecastLlayout.setVisibility(View.GONE);
        }
        // The loading tip covers layoutContent until a bind method or responseErrorCallBack hides
        // it.
        setTipView(layoutContent);
        getTipsHelper().showLoading(true, true);
    }

    /**
     * Full scale of the score bar. A score is divided by this to find its fraction of the bar
     * width.
     */
    int maxScore = 100;

    /**
     * The score text size as laid out, captured once so it can be restored after a 100 score
     * shrinks it. Zero means not captured yet.
     */
    private float scalTextSize;

    /**
     * Sets the left margin so the indicator is centered on the score's point along root. For
     * example, root width 500, view width 40 and score 60 give 0.6 × 500 − 20 = 280 px. Both views
     * must already be measured, and view must sit in a LinearLayout because its layout params are
     * cast to LinearLayout.LayoutParams.
     */
    public void layoutScoreIndicator(int score, View view, View root) {
        int width = root.getMeasuredWidth();
        int width1 = view.getMeasuredWidth();
        double i = (double) score / maxScore;
        double x = i * width - width1 / 2;

        //修改view -》 margin
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.setMargins((int) x, 0, 0, 0);
        view.setLayoutParams(layoutParams);
    }

    @NonNull
    private LineDataSet createRatioDataSet(ArrayList<Entry> ratioEntries) {
        LineDataSet ratioSet = new LineDataSet(ratioEntries, "比例");
        ratioSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        ratioSet.setColor(Color.parseColor("#FF458CF5"));
        ratioSet.setDrawValues(false);
        ratioSet.setDrawCircles(false);
        ratioSet.setDrawFilled(false);
        ratioSet.setHighlightEnabled(false);
        return ratioSet;
    }

    @NonNull
    private LineDataSet createPriceDataSet(ArrayList<Entry> priceEntries, LineDataSet ratioSet) {
        LineDataSet priceSet = new LineDataSet(priceEntries, "收盘价");
        priceSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        priceSet.setColor(Color.parseColor("#919CAD"));
        priceSet.setDrawValues(false);
        priceSet.setDrawCircles(false);
        ratioSet.setDrawFilled(true);
        ratioSet.setFillColor(Color.parseColor("#0D4C8BFF"));
        priceSet.setHighlightEnabled(false);
        return priceSet;
    }

    /**
     * @param chart
     * @param listHkShareholdingRatio
     * @return true 是不足
     */
    private boolean isDataInsufficient(LineChart chart, List<FinaceAnalyzeEnty> listHkShareholdingRatio) {
        // A null list or fewer than two points hides the chart and reports the data as too little.
        // Otherwise the chart is made visible again, because an earlier load may have hidden it.
        if (listHkShareholdingRatio == null || listHkShareholdingRatio.size() < 2) {
            chart.setVisibility(View.GONE);
            return true;
        } else {

            chart.setVisibility(View.VISIBLE);
            return false;
        }
    }

    /**
     * status 1 plots the shareholding ratio and status 2 the short-selling ratio. Any other status
     * leaves the ratio series empty. Point i of both series and label i all share the x value i,
     * so the two lines and the date labels line up.
     */
    private void setupLineChart(LineChart chart, List<FinaceAnalyzeEnty> listData, int status) {
        if (isDataInsufficient(chart, listData)) return;

        // Set only after the size check passes, so a list that is too short never counts as drawn
        // data for updateNoDataView.
        hasChartData = true;

        chart.setDrawBorders(false);

        ArrayList<Entry> allEntries = new ArrayList<>();
        ArrayList<String> xLabels = new ArrayList<>();
        for (int i = 0; i < listData.size(); i++) {
            allEntries.add(new Entry(i, (listData.get(i).getStockPrice())));
            xLabels.add(listData.get(i).getRecordDate());
        }

        setupXAxisLabels(chart, listData, xLabels);

        ArrayList<Entry> ratioEntries = new ArrayList<>();
        for (int i = 0; i < listData.size(); i++) {
            if (status == 1) {
                ratioEntries.add(new Entry(i, (listData.get(i).getShareholdingRatio())));
            } else if (status == 2) {
                ratioEntries.add(new Entry(i, (listData.get(i).getShortSellingRatio())));
            }
        }

        LineDataSet ratioSet = createRatioDataSet(ratioEntries);
        LineDataSet priceSet = createPriceDataSet(allEntries, ratioSet);

        List<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(ratioSet); // 先是比例
        dataSets.add(priceSet); // 后是收盘价


        if (dataSets.isEmpty()) {
            chart.setData(null);
        }
        LineData lineData = new LineData(dataSets);
        chart.setData(lineData);

        // At most 33 x units are visible at once. A longer series is moved toward its right end so
        // the newest dates are on screen first.
        chart.setVisibleXRangeMaximum(33);
        if (listData.size() > 32) {
            chart.moveViewToX(chart.getXChartMax() + 10);
        }
        chart.invalidate();
    }

    /**
     * 设置x轴显示的标签
     */
    private void setupXAxisLabels(LineChart chart, List<FinaceAnalyzeEnty> listData, ArrayList<String> xLabels) {
        XAxis xAxis = chart.getXAxis();
        ArrayList<Float> reversePosition = new ArrayList<>();
        int i = xLabels.size() - 1;
        int j = 0;
        for (; i > 0; ) {
            reversePosition.add((float) i);
            j = i;
            i = i - 11;
        }

        // 限制线
        LimitLine dateLimit = new LimitLine(0, xLabels.get(0));

        if (Math.abs(j) >= 6) {
            reversePosition.add(0.f);
        }
        // A series shorter than 11 points is drawn on a fixed 0 to 33 axis, the same width as the
        // scroll window. Its last index is also marked. For 5 labels, the loop marks 4, j = 4 adds
        // no 0, and 4 is added a second time.
        if (xLabels.size() < 11) {
            xAxis.setAxisMinimum(0);
            xAxis.setAxisMaximum(33);
            reversePosition.add(xLabels.size() - 1 + 0f);
        }

        xAxis.setValueFormatter(new LabelFormatter(xLabels, reversePosition));
    }

    /**
     * True once any line chart or forecast section has been drawn for the current stock.
     * updateViewContent resets it on a clear reload, and updateNoDataView reads it.
     */
    private boolean hasChartData = false;

    /**
     * Pairs the two lists by index: the date and ratio come from the ratio list and the price
     * comes from the price list. The length is the shorter of the two, so 5 ratios and 3 prices
     * give 3 entries. If either list is null the result is null, which bindHkFundData treats like
     * an empty list.
     */
    public List<FinaceAnalyzeEnty> mergeFundList(List<QuotesDetailsFundData.ListBean> listSortHoldingRatio,
                                                 List<QuotesDetailsFundData.ListBean> listSortPriceData) {
        List<FinaceAnalyzeEnty> listData = null;
        if (listSortHoldingRatio != null && listSortPriceData != null) {
            listData = new ArrayList<>(Math.min(listSortHoldingRatio.size(), listSortPriceData.size()));

            for (int i = 0; i < listSortHoldingRatio.size() && i < listSortPriceData.size(); i++) {
                QuotesDetailsFundData.ListBean preListBean = listSortHoldingRatio.get(i);
                QuotesDetailsFundData.ListBean listBean = listSortPriceData.get(i);
                listData.add(new FinaceAnalyzeEnty(preListBean.getDate(), String.valueOf(preListBean.getVal()),
                        listBean.getVal(), true));
            }
        }
        return listData;
    }

    /**
     * @param analystForecastBean // 分析师推荐 综合分析
     */
    private void positionScoreIndicator(QuoteAnalyzeForecastData.AnalystForecastBean analystForecastBean) {
        layoutScoreIndicator(analystForecastBean.getScore(), llRecommend, barView); // ic 定位  llRecommend
    }

    /**
     * Handles request 552. It stores both dialog messages and hides the loading tip. The holding
     * chart is hidden when the holding flag is 0. Either chart is hidden when its list is null or
     * has 10 or fewer entries, and the short-selling case also hides the divider line.
     */
    private void bindShareholdingData(FianceSortData fianceSortData) {
        if (fianceSortData != null) {

            shareholdingMessage = fianceSortData.getMessShareholding();
            shortSellingMessage = fianceSortData.getMessShortSelling();

            int isShareholding = fianceSortData.getIsShareholding();
            fianceSortData.getIsShortSelling();
            if (getTipsHelper() != null) {
                getTipsHelper().hideLoading();
            }


            //是否展示港股通持股比例图表
            if (isShareholding == 0) {
                rlHoldingTitle.setVisibility(View.GONE);
                flHoldingContent.setVisibility(View.GONE);
            } else {
                List<FinaceAnalyzeEnty> listHkShareholdingRatio = fianceSortData.gethKShareholdingRatio();
                if (listHkShareholdingRatio == null || listHkShareholdingRatio.size() <= 10) {
                    rlHoldingTitle.setVisibility(View.GONE);
                    flHoldingContent.setVisibility(View.GONE);
                    // A short list is emptied before being passed to setupLineChart, so the size
                    // check there also hides chartHolding itself.
                    if (listHkShareholdingRatio != null) {
                        listHkShareholdingRatio.clear();
                    }
                }
                setupLineChart(chartHolding, listHkShareholdingRatio, 1);
            }

            // 沽空成交比例图表
            List<FinaceAnalyzeEnty> listHkShortSellingRatio = fianceSortData.gethKShortSellingRatio();
            if (listHkShortSellingRatio == null || listHkShortSellingRatio.size() <= 10) {
                rlSellingTitle.setVisibility(View.GONE);
                flSellingContent.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
                if (listHkShortSellingRatio != null) {
                    listHkShortSellingRatio.clear();
                }
            } else {
                setupLineChart(chartSelling, listHkShortSellingRatio, 2);
            }
        }
    }


    /**
     * Handles request 553, which carries only the US short-selling series. A null or empty list
     * hides the section. A one-point list gets past this check, but setupLineChart then hides the
     * chart.
     */
    private void bindShortSellingData(FianceSortData fianceSortData) {

        if (fianceSortData != null) {
            if (getTipsHelper() != null) {
                getTipsHelper().hideLoading();
            }
            shortSellingMessage = fianceSortData.getMessShortSelling();
            List<FinaceAnalyzeEnty> listShortSellingRatio = fianceSortData.getuSShortSellingRatio();
            if (StringUtil.isListEmpty(listShortSellingRatio)) {
                flSellingContent.setVisibility(View.GONE);
                rlSellingTitle.setVisibility(View.GONE);
            } else {

                setupLineChart(chartSelling, listShortSellingRatio, 2);
            }
        }

    }


    /**
     * Handles request 504. The server response supplies the holding title and dialog text, and the
     * chart data comes from mergeFundList. updateNoDataView runs only when the merged list is
     * non-empty. A one-point list still reaches it, with the chart hidden and hasChartData
     * unchanged.
     */
    private void bindHkFundData(QuotesDetailsFundData fianceSortData) {
        if (fianceSortData != null) {
            if (getTipsHelper() != null) {
                getTipsHelper().hideLoading();
            }

            tvHoldingTitle.setText(fianceSortData.showhktitle);
            shareholdingMessage = fianceSortData.showhkcontent;
            List<FinaceAnalyzeEnty> listHkShareholdingRatio = mergeFundList(fianceSortData.ratelist, fianceSortData.pricelist);
            if (listHkShareholdingRatio != null && listHkShareholdingRatio.size() != 0) {
                setupLineChart(chartHolding, listHkShareholdingRatio, 1);
                updateNoDataView();
            } else {
                rlHoldingTitle.setVisibility(View.GONE);
                flHoldingContent.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Handles requests 745 and 746. After the forecast views are filled, the empty view is decided
     * from whatever has been drawn so far.
     */
    private void bindForecastData(QuoteAnalyzeForecastData quoteAnalyzeForecastData) {
        if (quoteAnalyzeForecastData != null) {
            if (getTipsHelper() != null) {
                getTipsHelper().hideLoading();
            }
            bindForecastViews(quoteAnalyzeForecastData);
            updateNoDataView();
        }
    }

    /**
     * When nothing has been drawn, the empty view is shown unless the top-ten list is on screen;
     * isShown also checks the parents' visibility. The top-ten divider is hidden in that case.
     * Once something has been drawn, the empty view is hidden.
     */
    private void updateNoDataView() {
        if (!hasChartData) {
            if (!topTenView.isShown()) {
                nodataRlayout.setVisibility(View.VISIBLE);
            }
            iv_topTenDivider.setVisibility(View.GONE);
        } else {
            nodataRlayout.setVisibility(View.GONE);
        }
    }


    @Override
    public void requestData() {
        List<KeyValueData> keyValueDatas = new ArrayList<>();
        keyValueDatas.add(new KeyValueData("symbol", stockCode));
        ActivityRequestContext activityRequestContext = new ActivityRequestContext();
        if (StockMarketUtil.isHkIndexType(marketType)) {
            keyValueDatas.add(new KeyValueData("begindate", "20170701"));
            activityRequestContext.setRequestID(552);
        } else if (StockMarketUtil.isUsStockType(marketType)) { // 美股沽空比
            keyValueDatas.add(new KeyValueData("begindate", "20160630"));
            activityRequestContext.setRequestID(553);
        } else {
            activityRequestContext.setRequestID(504); // code ，innerCode的另一个接口
            keyValueDatas.add(new KeyValueData("code", innerCode));
            activityRequestContext.setKeyValueDatas(keyValueDatas);
        }
        activityRequestContext.setTag("QuotesDetailsAnalyseFragment");
        activityRequestContext.setFragmentRequest(true);
        activityRequestContext.setKeyValueDatas(keyValueDatas);
        addRequestToRequestCache(activityRequestContext);

        requestForecastData();
    }

    // 目标价预测与分析师评级
    private void requestForecastData() {
        List<KeyValueData> keyValueDatas = new ArrayList<>();
        keyValueDatas.add(new KeyValueData("code", innerCode));
        ActivityRequestContext activityRequestContext = new ActivityRequestContext();
        if (1 == StockMarketUtil.getMarketCategory(marketType)) {
            activityRequestContext.setRequestID(745);
        } else if (2 == StockMarketUtil.getMarketCategory(marketType)) {
            activityRequestContext.setRequestID(746);
        }
        activityRequestContext.setTag("QuotesDetailsAnalyseFragment");
        activityRequestContext.setFragmentRequest(true);
        activityRequestContext.setKeyValueDatas(keyValueDatas);
        addRequestToRequestCache(activityRequestContext);
    }


    /**
     * Fills the target-price section and the analyst section on their own terms, hiding each one
     * whose bean or message is missing. Each section that is shown sets hasChartData.
     */
    private void bindForecastViews(QuoteAnalyzeForecastData priceForecast) {
        if (priceForecast == null) {
            stockForecastLlayout.setVisibility(View.GONE);
            analystForecastLlayout.setVisibility(View.GONE);
            return;
        }
        if (priceForecast.getPriceForecast() != null
                && !StringUtil.isEmpty(priceForecast.getPriceForecast().getMessage())) {
            hasChartData = true;
            QuoteAnalyzeForecastData.PriceForecastBean priceForecastBean = priceForecast.getPriceForecast();
            rangeDateView.setPrices(priceForecastBean.getMinVal(), priceForecastBean.getMeanVal(), priceForecastBean.getMaxVal(), priceForecastBean.getNowVal());
            stockForecast.setText(priceForecastBean.getTitle());
            StringBuilder builder = new StringBuilder(priceForecastBean.getMessage());

            // 高亮机构家数
            int start = builder.indexOf("有");
            int end = builder.indexOf("家");

            // Skin mode 1 uses a lighter highlight color than the default.
            int fontColor = getResColor(R.color.c_4c8bff);
            if (MyApplicationLike.SKIN_MODE == 1) {
                fontColor = getResColor(R.color.c_6698e6);
            }
            CharSequence spanned =
                    SpanTextUtils.newBuilder(builder.substring(0, start + 1))
                            .append(String.format(" %s ", builder.substring(start + 1, end)))
                            .setForegroundColor(fontColor)
                            .setBold()
                            .append(builder.substring(end, builder.length()))
                            .create();
            stockForecastNum.setText(spanned);

            stockForecastLlayout.setVisibility(View.VISIBLE);
        } else {
            stockForecastLlayout.setVisibility(View.GONE);
        }

        // 分析师预测
        if (priceForecast.getAnalystForecast() != null
                && !StringUtil.isEmpty(priceForecast.getAnalystForecast().getMessage())) {

            hasChartData = true;
            QuoteAnalyzeForecastData.AnalystForecastBean analystForecast = priceForecast.getAnalystForecast();
            analystForecastLlayout.setVisibility(View.VISIBLE);

            // Must run before the spans are built, because they read scoreColor and optionIndex.
            // The option list needs at least five entries, since indices 0 to 4 are read below.
            applyScoreStyle(analystForecast.getScore());
            StringBuilder builder = new StringBuilder(analystForecast.getMessage());

            // 高亮分析师家数
            int start = builder.indexOf("共");
            int end = builder.indexOf("家");


            int fontColor = getResColor(R.color.c_4c8bff);
            if (MyApplicationLike.SKIN_MODE == 1) {
                fontColor = getResColor(R.color.c_6698e6);
            }
            CharSequence spanned =
                    SpanTextUtils.newBuilder(builder.substring(0, start + 1))
                            .append(String.format(" %s ", builder.substring(start + 1, end)))
                            .setForegroundColor(fontColor)
                            .setBold()
                            .append(builder.substring(end, builder.length()) + "\n")
                            .append("综合分析师推荐：")
                            .append(analystForecast.getOptionlist().get(optionIndex))
                            .setForegroundColor(scoreColor)
                            .setBold()
                            .create();
            analystForecastTxt.setText(spanned);

            scalText.setBackground(scoreDrawable);
            // Delayed so the bar and indicator have been measured before layoutScoreIndicator
            // reads their widths.
            rootView.postDelayed(() -> positionScoreIndicator(analystForecast), 1);

            scalText.setText(String.valueOf(analystForecast.getScore()));
            // Captures the laid-out text size only once, so later calls can restore it. A score
            // above 99 shrinks the text to 6sp to fit three digits. Lower scores go back to the
            // captured size in pixels, because the same view is reused when the stock changes.
            if (scalTextSize == 0) {
                scalTextSize = scalText.getTextSize();
            }
            if (analystForecast.getScore() > 99) {
                scalText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 6f);
            } else if (scalTextSize > 0) {
                scalText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scalTextSize);
            }

            text1.setText(analystForecast.getOptionlist().get(0));
            text2.setText(analystForecast.getOptionlist().get(1));
            text3.setText(analystForecast.getOptionlist().get(2));
            text4.setText(analystForecast.getOptionlist().get(3));
            text5.setText(analystForecast.getOptionlist().get(4));
//获取机构评级和数据
            if (analystForecast.getInstitutionalRating() == null) {
                return;
            }

            if (analystForecast.getInstitutionalRating() != null) {
                if (analystForecast.getInstitutionalRating().size() > 0) {
                    List<FinanceInstitutionalRating.ListBean> list = analystForecast.getInstitutionalRating().get(0).getList();
                    if (list != null) {
                        // The first five ratings are shown in reverse order, so Btext1 gets index
                        // 4 and Btext5 gets index 0. A list with fewer than five entries leaves
                        // the labels unchanged.
                        if (analystForecast.getInstitutionalRating().get(0).getList().size() >= 5) {
                            Btext1.setText(list.get(4).getRate());
                            Btext2.setText(list.get(3).getRate());
                            Btext3.setText(list.get(2).getRate());
                            Btext4.setText(list.get(1).getRate());
                            Btext5.setText(list.get(0).getRate());
                        }
                    }


                    // The bar chart is shown and filled whenever at least one rating group exists,
                    // even when that group's list was null or too short for the labels.
                    barChart.setVisibility(View.VISIBLE);
                    tvPieTitle.setText(analystForecast.getUnit());
                    FinanceChartHelper.initBarChart(barChart);

                    FinanceChartHelper.showInstitutionalRatingChart(barChart, barChart.getContext(),
                            analystForecast.getInstitutionalRating());
                }
            }


        } else {
            analystForecastLlayout.setVisibility(View.GONE);
        }

    }

    /**
     * Only response code 0 is handled. Missing data puts the view in its error state, and any
     * other code leaves the view unchanged.
     */
    private void bindTopTen(JsonRespHKBrokerShareHoldingTopTen jsonRespHKBrokerShareHoldingTopTen) {

        int state = jsonRespHKBrokerShareHoldingTopTen.getCode();
        if (state == 0) {
            if (jsonRespHKBrokerShareHoldingTopTen.getData() == null) {
                topTenView.showErrorState();
            } else {
                topTenView.bindData(jsonRespHKBrokerShareHoldingTopTen.getData(), stockCode);
            }
        }
    }

    /**
     * Index into the analyst option list, set by applyScoreStyle. A score of 0 or above 100 leaves
     * the previous index in place.
     */
    int optionIndex = 0;

    /**
     * Splits the score into five bands of 20, each with a color, a badge drawable and an option
     * index. For example, 55 falls in the (40, 60] band and gets index 2, and 61 gets index 3.
     */
    private void applyScoreStyle(int score) {
        // 评分 //, 颜色处理 ，图片处理， 文字处理
        if (score > 0 && score <= 20) {
            scoreColor = getResource().getColor(R.color.c_4871af);
            scoreDrawable = getResource().getDrawable(R.drawable.shape_1dc59c_bord_8dp);
            optionIndex = 0;
        } else if (score > 20 && score <= 40) {
            scoreColor = getResource().getColor(R.color.c_408eb3);
            scoreDrawable = getResource().getDrawable(R.drawable.shape_48d53b_bord_8dp);
            optionIndex = 1;
        } else if (score > 40 && score <= 60) {
            scoreColor = getResource().getColor(R.color.c_408eb3);
            scoreDrawable = getResource().getDrawable(R.drawable.shape_48c2ce_bord_8dp);
            optionIndex = 2;
        } else if (score > 60 && score <= 80) {
            scoreColor = getResource().getColor(R.color.c_44a1d2);
            scoreDrawable = getResource().getDrawable(R.drawable.shape_3699e2_bord_8dp);
            optionIndex = 3;
        } else if (score > 80 && score <= 100) {
            scoreColor = getResource().getColor(R.color.c_4871c8);
            scoreDrawable = getResource().getDrawable(R.drawable.shape_8e44e6_bord_8dp);
            optionIndex = 4;
        }
    }

    /**
     * Applies the scrollable base setup to the chart, then styles its axes. Seven labels are
     * forced on each Y axis, drawn inside the chart. The left axis shows the ratio with two
     * decimals and a percent sign, so 3.1 reads "3.10%". The right axis shows the price with two
     * decimals. X labels are centered, and LabelFormatter decides which ones get text.
     */
    public void setupChartAxes(LineChart chart) {
        FinanceChartHelper.initScrollableLineChart(chart);
        chart.setSwapByViewPager(true);
        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawLabels(true);
        xAxis.setEnabled(true);
        xAxis.setDrawGridLines(false);//关闭网格线
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisLineColor(axisColor);
        xAxis.setTextColor(textColor);
        xAxis.setLabelCount(23, false); // 设置个数
        xAxis.setAxisMinimum(0);
        xAxis.setTextSize(10);
        xAxis.setDrawLimitLinesBehindData(false);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setCenterAxisLabels(true); // 显示居中 

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setLabelCount(7, true);
        leftAxis.setDrawGridLines(false);
        leftAxis.setGridColor(axisColor);
        leftAxis.setDrawLabels(true);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        leftAxis.setTextColor(textColor);
        leftAxis.setTextSize(10);
        leftAxis.setValueFormatter((value, axis) -> {
            return String.format(Locale.CHINESE, "%.2f", value) + "%";
        });
        leftAxis.setDrawLimitLinesBehindData(false);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(true);
        rightAxis.setLabelCount(7, true);
        rightAxis.setDrawLabels(true);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        rightAxis.setAxisLineColor(axisColor);
        rightAxis.setTextColor(textColor);
        rightAxis.setTextSize(10);
        rightAxis.setValueFormatter((value, axis) -> {
            return String.format(Locale.CHINESE, "%.2f", value);
        });
        rightAxis.setDrawLimitLinesBehindData(false);
    }

    @Override
    public void updateViewData(int requestID, String moduleName, String stockCodes) {
        if (requestID == 552) {
            parseData(CommonDataParser.fromJson2(moduleName, FianceSortData.class), fianceSortData -> {
                bindShareholdingData(fianceSortData);
            });
        } else if (requestID == 553) {
            parseData(CommonDataParser.fromJson2(moduleName, FianceSortData.class), fianceSortData -> {
                bindShortSellingData(fianceSortData);
            });
        } else if (requestID == 504) {
            parseData(CommonDataParser.fromJson2(moduleName, QuotesDetailsFundData.class), fianceSortData -> {
                bindHkFundData(fianceSortData);
            });
        } else if (requestID == 745 || requestID == 746) {
            parseData(CommonDataParser.fromJson2(moduleName, QuoteAnalyzeForecastData.class), fianceSortData -> {
                bindForecastData(fianceSortData);
            });
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_quotes_details_analyse_hs;
    }

    @Override
    public void nestedFragmentResponseCallBack(int requestID, String moduleName, String stockCodes) {
        if (TextUtils.equals("QuotesDetailsAnalyseFragment", stockCodes)) {
            super.nestedFragmentResponseCallBack(requestID, moduleName, stockCodes);
        }
    }

    @Override
    public void responseErrorCallBack(int requestID, Exception error) {
        super.responseErrorCallBack(requestID, error);

        if (requestID == 552 || requestID == 553 || requestID == 504 || requestID == 745 || requestID == 746) {
            if (getTipsHelper() != null) {
                getTipsHelper().hideLoading();
            }

            updateNoDataView();
        }
    }


    // 只在标记位置显示日期标签，避免重复
    private class LabelFormatter implements IAxisValueFormatter {

        private int lastIndex = -1;
        private ArrayList<String> mLabels;
        private ArrayList<Float> reversePosition;


        LabelFormatter(ArrayList<String> labels, ArrayList<Float> reversePosition) {
            this.mLabels = labels;
            this.reversePosition = reversePosition;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            int q = (int) value;
            // Values outside the label range get no text. This includes the empty tail of the
            // fixed 0 to 33 axis used for short series.
            if (q < 0 || q >= mLabels.size()) return "";
            String s = mLabels.get(q);

            // contains compares Float values exactly, so only whole-number axis values can match a
            // marked index.
            if (reversePosition.contains(value)) {
                if (lastIndex != q) {
                    lastIndex = q;
                    return s;
                } else {
                    return "";
                }
            } else if (reversePosition.contains(value + 1)) {
                if (lastIndex != q) {
                    int next = q + 1;
                    if (next < mLabels.size()) {
                        lastIndex = next;
                        s = mLabels.get(next);
                        return s;
                    }
                }
            }
            return "";
        }
    }


    /**
     * US stocks hide the holding chart and standard quote types hide short selling; the other
     * sections are shown. Returns whether the market is a standard quote type.
     */
    private boolean applyMarketSectionVisibility() {
        boolean isUs = StockMarketUtil.isUsStockType(marketType);
        // A US type is never treated as standard, even if isStandardQuoteType would also accept
        // it.
        boolean isStandard = !isUs && StockMarketUtil.isStandardQuoteType(marketType);
        rlHoldingTitle.setVisibility(isUs ? View.GONE : View.VISIBLE);
        flHoldingContent.setVisibility(isUs ? View.GONE : View.VISIBLE);
        rlSellingTitle.setVisibility(isStandard ? View.GONE : View.VISIBLE);
        flSellingContent.setVisibility(isStandard ? View.GONE : View.VISIBLE);
        return isStandard;
    }

    @Override
    public void updateViewContent(Bundle bundle, boolean clearReload) {
        super.updateViewContent(bundle, clearReload);
        if (bundle != null) {
            stockCode = bundle.getString("EXTRA_STOCK_CODE");
            innerCode = bundle.getString("EXTRA_INNER_CODE");
            marketType = bundle.getString("EXTRA_STOCK_MARKET");

            if (clearReload) {
                hasChartData = false;
                if (rlHoldingTitle != null) {
                    applyMarketSectionVisibility();
                    line.setVisibility(View.VISIBLE);
                    nodataRlayout.setVisibility(View.GONE);
                }
                requestData();
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 参数
        Bundle arguments = getArguments();
        if (arguments != null && !isHasChangeStock()) {
            stockCode = arguments.getString("EXTRA_STOCK_CODE");
            innerCode = arguments.getString("EXTRA_INNER_CODE");
            marketType = arguments.getString("EXTRA_STOCK_MARKET");
        }
        initColors();
    }

    @Override
    public void onClick(View v) {

        CommonDialog.Builder builder = new CommonDialog.Builder(baseActivity)
                .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).hideNegativeButton();

        if (v.getId() == R.id.tv_holding_title) { // 港股通持股比例说明
            if (StockMarketUtil.isHkIndexType(marketType)) {
                builder.setMessage(TextUtils.isEmpty(shareholdingMessage) ? getString(R.string.hkshareholdingdisc)
                        : shareholdingMessage).create().show();
            } else if (StockMarketUtil.isStandardQuoteType(marketType)) {
                builder.setMessage(TextUtils.isEmpty(shareholdingMessage) ? getString(R.string.real_time_stock_broker_holding_ratio)
                        : shareholdingMessage).create().show();
            }

        } else if (v.getId() == R.id.tv_selling_title) { // 沽空成交比例说明

            builder.setMessage(TextUtils.isEmpty(shortSellingMessage) ? getString(R.string.stock_sell_start_tip) : shortSellingMessage)
                    .create().show();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        requestData();

        if ("5".equals(marketType)) {
            ServiceFactory.getConfigService().getBrokerShareHoldingTopTen(UserSession.getUserTokenOrDeviceToken(), stockCode, "0")
                    .compose(RxSchedulers.repeatEvery(3L))
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(topTenDisposable = new BaseApiObserver<JsonRespHKBrokerShareHoldingTopTen>() {

                        @Override
                        public void onSuccess(JsonRespHKBrokerShareHoldingTopTen jsonRespHKBrokerShareHoldingTopTen) {
                            if (!topTenView.getType().equals("0"))
                                return;
                            bindTopTen(jsonRespHKBrokerShareHoldingTopTen);
                        }

                        @Override
                        public void handleError(Throwable throwable) {

                        }
                    });

            if (!topTenView.getType().equals("0")) {

                ServiceFactory.getConfigService().getBrokerShareHoldingTopTen(UserSession.getUserTokenOrDeviceToken(), stockCode, topTenView.getType())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                topTenView.post(() -> showLoading());
                            }
                        }).doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        topTenView.post(() -> hideLoading());
                    }
                }).compose(RxSchedulers.applySchedulers())
                        .subscribe(new BaseApiObserver<JsonRespHKBrokerShareHoldingTopTen>() {
                            @Override
                            public void onSuccess(JsonRespHKBrokerShareHoldingTopTen jsonRespHKBrokerShareHoldingTopTen) {
                                bindTopTen(jsonRespHKBrokerShareHoldingTopTen);
                            }

                            @Override
                            public void handleError(Throwable throwable) {

                            }
                        });
            }
        }
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();

        if (topTenDisposable != null && !topTenDisposable.isDisposed()) {
            topTenDisposable.dispose();
            topTenDisposable = null;
        }
    }

    @Override
    protected void netChanged(boolean isNetConnect) {
        super.netChanged(isNetConnect);
    }

}
