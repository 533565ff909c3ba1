/*
 * Shows a stock's analysis tab: trend charts that plot a shareholding ratio or short-selling ratio
 * against the closing price, an analyst price forecast and recommendation score bar, and, for
 * market "5", a broker top-ten holdings view. onCreate reads the stock identifiers and colors, and
 * initView styles the charts and sets which sections are visible. Each onFragmentResume calls
 * requestData, which queues a ratio request chosen by market (552, 553 or 504) and a forecast
 * request (745 or 746). updateViewData routes each parsed response by request ID to a handler that
 * draws charts or binds forecast text. Those handlers set the shared hasChartData flag, which
 * updateNoDataView reads to decide on the no-data layout. The top-ten poll is held in the
 * disposable field; it starts on resume and stops on pause or on a stock change.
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
import com.priroren.stock.R;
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
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.manager.FinanceChartHelper;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.quotes.view.rangedate.StockPriceLineView;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.TopTenView;
import com.priroren.stock.ui.component.CommonDialog;
import com.priroren.stock.util.SpanTextUtils;
import com.teldavan.library.rx.RxSchedulers;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 个股分析页面
 */
public class USQuotesDetailsAnalyseFragment extends QuotesDetailsAnalyseFragment implements View.OnClickListener {
    /**
     * stockCode is sent as the "symbol" parameter and to the top-ten service, and innerCode as the
     * "code" parameter. Both come from the "EXTRA_STOCK_CODE" and "EXTRA_INNER_CODE" keys in
     * onCreate or updateViewContent.
     */
    private String stockCode;
    /**
     * Picks the request IDs, the chart titles and which sections are shown. The exact value "5"
     * turns on the top-ten view and its polling.
     */
    private String stockMarket;
    private String innerCode;
    /**
     * Set by initColors during onCreate, so it already holds its value when styleChart applies it
     * to both charts.
     */
    private int axisTextColor;
    /**
     * The day-skin default; initColors replaces it according to the skin mode before the charts
     * are styled.
     */
    private int axisLineColor = 0xFFDAE1EF;
    /**
     * Set to true by drawTrendChart when a chart is drawn, and by bindForecastData when either
     * forecast block has a message. Reset to false on a stock change; updateNoDataView reads it.
     */
    private boolean hasChartData = false;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    @BindView(R.id.rl_holding_title)
    RelativeLayout rlHoldingTitle;
    @BindView(R.id.tv_holding_title)
    TextView tvHoldingTitle;
    /**
     * Drawn with ratio type 1 (shareholding ratio) on the left axis and closing price on the right
     * axis.
     */
    @BindView(R.id.chart_holding)
    LineChart chartHolding;

    @BindView(R.id.fl_holding_content)
    RelativeLayout flHoldingContent;

    @BindView(R.id.fl_selling_content)
    FrameLayout flSellingContent;
    @BindView(R.id.rl_selling_title)
    RelativeLayout rlSellingTitle;
    @BindView(R.id.tv_selling_title)
    TextView tvSellingTitle;
    /**
     * Drawn with ratio type 2 (short-selling ratio) against closing price.
     */
    @BindView(R.id.chart_selling)
    LineChart chartSelling;

    @BindView(R.id.chart_llayout)
    LinearLayout chartLlayout;


    /** 持有比率确认字符串显示 */
    private String shareholdingTip;
    /** 卖空成交比例提示字符串*/
    private String shortSellingTip;

    /** 个股预测PART start **/

    /** Range Date View */
    @BindView(R.id.range_date_view)
    StockPriceLineView rangeDateView;

    /** 画条容器 */
    @BindView(R.id.seekBar_llayout)
    LinearLayout seekBarLLayout;
    /** 画条 */
    @BindView(R.id.bar_view)
    View barView;
    /** 分数 */
    @BindView(R.id.scal_text)
    TextView scalText;
    /** 刻度字符串 */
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
    @BindView(R.id.line)
    View line;
    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;
    /**
     * Both are written by setScoreStyle and read in bindForecastData. A score outside 1..100
     * leaves them at their previous values, which start as 0 and null.
     */
    int scoreColor;
    Drawable scoreBackground;

    /**-----------------几家有预测指数-------------------*/
    @BindView(R.id.stockForecast_num)
    TextView stockForecastNum;
    @BindView(R.id.analystForecast_txt)
    TextView analystForecastTxt;


    /**-----------------综合分析师推荐-------------------*/
    @BindView(R.id.analystForecast)
    TextView analystForecast;
    /**-----------------预测指数-------------------*/
    @BindView(R.id.stockForecast)
    TextView stockForecast;

    @BindView(R.id.stockForecast_llayout)
    LinearLayout stockForecastLlayout;
    @BindView(R.id.analystForecast_llayout)
    LinearLayout analystForecastLlayout;

    /**-----------------对应文字-------------------*/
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

    @BindView(R.id.barChart)
    BarChart barChart;
    /**
     * Receives the analyst forecast's unit text, shown as the title above the rating bar chart.
     */
    @BindView(2131303985)
    TextView tvPieTitle;

    /** 分析师预测分数 **/
    int scoreMax = 100;
    /**
     * setScoreStyle sets this to an index from 0 to 4 into the option list. scoreMax is the
     * denominator that positionScoreIndicator uses to turn a score into a fraction of the bar
     * width.
     */
    int optionIndex = 0;

    /** 个股预测PART end **/

    @BindView(R.id.layout_content)
    RelativeLayout layoutContent;
    @BindView(R.id.nodata_rlayout)
    RelativeLayout nodataRlayout;
    @BindView(R.id.topTenView)
    TopTenView topTenView;
    @BindView(R.id.iv_topTenDivider)
    ImageView iv_topTenDivider;
    /**
     * Holds the observer of the running top-ten poll. startTopTenPolling assigns it inside the
     * subscribe call, and stopTopTenPolling disposes and clears it.
     */
    io.reactivex.observers.DisposableObserver disposable;

    /**
     * Tapping either chart title opens an explanatory dialog through onClick. For market "5" it
     * wires the top-ten view's listeners before selecting the "0" tab. It sets titles by market
     * and styles both charts, then shows a loading tip that the response handlers or the error
     * callback later hide.
     */
    @Override
    protected void initView(View view) {
        tvHoldingTitle.setOnClickListener(this);
        tvSellingTitle.setOnClickListener(this);

        //港股增加十大经纪持股
        if ("5".equals(stockMarket)) {
            topTenView.setVisibility(View.VISIBLE);
            iv_topTenDivider.setVisibility(View.VISIBLE);
            // The "more" action opens BrokerStockRateActivity and passes the stockCode in the
            // "symbol" extra.
            topTenView.setGoMoreListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context con = v.getContext();
                    Intent intent = new Intent(con, BrokerStockRateActivity.class);
                    intent.putExtra("symbol", stockCode);
                    getActivity().startActivity(intent);
                }
            });
            topTenView.setOnTabSelectListener(new TopTenView.OnTabSelectListener() {
                @Override
                public void onTabSelected(String type, View view) {
                    // Re-selecting the current tab returns early, so it does not send a duplicate
                    // request.
                    if (type.equals(topTenView.getType())) {
                        return;
                    }
                    // The type is stored before the request is sent. The success and error
                    // callbacks compare against the latest tab, so a reply for a tab the user has
                    // since left is dropped.
                    topTenView.setType(type);

                    ServiceFactory.getConfigService().getBrokerShareHoldingTopTen(UserSession.getUserTokenOrDeviceToken(), stockCode, type)
                            .doOnSubscribe(new Consumer<Disposable>() {
                                @Override
                                public void accept(final Disposable disposable) throws Exception {
                                    // View.post queues showLoading on the UI thread, whatever
                                    // thread the subscription callback runs on.
                                    view.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            showLoadingTask();
                                        }

                                        private void showLoadingTask() {
                                            showLoading();
                                        }
                                    });
                                }
                            })
                            .doFinally(new Action() {
                                @Override
                                public void run() throws Exception {
                                    // doFinally runs after either success or error, so the loading
                                    // indicator is always queued to hide.
                                    view.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            hideLoadingTask();
                                        }

                                        private void hideLoadingTask() {
                                            hideLoading();
                                        }
                                    });
                                }
                            })
                            .compose(RxSchedulers.applySchedulers())
                            .subscribe(new BaseApiObserver<JsonRespHKBrokerShareHoldingTopTen>() {
                                @Override
                                public void handleError(Throwable e) {
                                    // An error changes the view only if the failed tab is still
                                    // the selected one.
                                    if (type.equals(topTenView.getType())) {
                                        topTenView.showErrorState();
                                    }
                                }

                                @Override
                                public void onSuccess(JsonRespHKBrokerShareHoldingTopTen spBrokerUnity) {
                                    if (!type.equals(topTenView.getType())) return;
                                    onTopTenLoaded(spBrokerUnity);
                                }
                            });
                }
            });
            // Tab "0" is the starting tab. It is the type that startTopTenPolling fetches and the
            // one onFragmentResume skips when deciding on a one-off fetch.
            topTenView.setType("0");
        }


        // HK index markets rename both titles and US markets rename only the selling title. Other
        // markets keep the titles from the layout.
        if (StockMarketUtil.isHkIndexType(stockMarket)) {
            tvSellingTitle.setText("沽空成交比例");
            tvHoldingTitle.setText("港股通持股比例");
        }else if (StockMarketUtil.isUsStockType(stockMarket)){
            tvSellingTitle.setText("沽空比例");

        }

        styleChart(chartHolding);
        styleChart(chartSelling);

        // applyMarketSectionVisibility shows or hides the holding and selling sections. It returns
        // true only for a non-US standard quote type, and in that case both forecast blocks are
        // hidden as well.
        if (applyMarketSectionVisibility()) { //A股屏蔽沽空数据
            stockForecastLlayout.setVisibility(View.GONE);
            analystForecastLlayout.setVisibility(View.GONE);
        }

        // The loading tip covers layoutContent until a handler or responseErrorCallBack calls
        // hideLoading.
        setTipView(layoutContent);
        getTipsHelper().showLoading(true, true);
    }

    /**
     * Builds on FinanceChartHelper's scrollable defaults, then puts the x axis at the bottom and
     * draws both y axes inside the chart with seven evenly forced labels each. The left axis
     * belongs to the ratio data set and shows a percent sign, while the right axis belongs to the
     * price data set and shows a plain number. For example, 3.5 reads "3.50%" on the left and
     * "3.50" on the right.
     */
    public void styleChart(LineChart chart) {
        FinanceChartHelper.initScrollableLineChart(chart);
        chart.setSwapByViewPager(true);


        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawLabels(true);
        xAxis.setEnabled(true);
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisLineColor(axisLineColor);
        xAxis.setTextColor(axisTextColor);
        // Many candidate label slots are requested, but XAxisLabelFormatter returns an empty
        // string for all positions except the chosen ones.
        xAxis.setLabelCount(23, false);
        // Entry x values are list indices that start at 0, so the first point sits at the left
        // edge.
        xAxis.setAxisMinimum(0f);
        xAxis.setTextSize(10f);
        xAxis.setDrawLimitLinesBehindData(false);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setCenterAxisLabels(true);

        YAxis axisLeft = chart.getAxisLeft();
        axisLeft.setLabelCount(7, true);
        axisLeft.setDrawGridLines(false);
        axisLeft.setGridColor(axisLineColor);
        axisLeft.setDrawLabels(true);
        axisLeft.setDrawAxisLine(false);
        axisLeft.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        axisLeft.setTextColor(axisTextColor);
        axisLeft.setTextSize(10f);
        axisLeft.setValueFormatter((value, axis) -> String.format(Locale.CHINESE, "%.2f", value) + "%");
        axisLeft.setDrawLimitLinesBehindData(false);


        YAxis axisRight = chart.getAxisRight();
        axisRight.setEnabled(true);
        axisRight.setLabelCount(7, true);
        axisRight.setDrawLabels(true);
        axisRight.setDrawGridLines(false);
        axisRight.setDrawAxisLine(false);
        axisRight.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        axisRight.setAxisLineColor(axisLineColor);
        axisRight.setTextColor(axisTextColor);
        axisRight.setTextSize(10f);
        axisRight.setValueFormatter((value, axis) -> String.format(Locale.CHINESE, "%.2f", value));
        axisRight.setDrawLimitLinesBehindData(false);
    }

    /**
     * Each response is parsed into the entity for its request ID and handed to the matching
     * handler through parseData: 552 is HK holding and short selling, 553 is US short selling, 504
     * is fund holding data, and 745 or 746 is the forecast. Every handler ignores a null entity.
     */
    @Override
    public void updateViewData(int requestID, String result, String tag) {
        if (552 == requestID) {
            parseData(CommonDataParser.fromJson2(result, FianceSortData.class), list -> onShareholdingDataLoaded(list));

        } else if (553 == requestID) {
            parseData(CommonDataParser.fromJson2(result, FianceSortData.class), list -> onShortSellingDataLoaded(list));

        } else if (504 == requestID) {
            parseData(CommonDataParser.fromJson2(result, QuotesDetailsFundData.class), data -> onFundDataLoaded(data));
        } else if (745 == requestID || 746 == requestID) { //港股 美股 预测
            parseData(CommonDataParser.fromJson2(result, QuoteAnalyzeForecastData.class), list -> onForecastLoaded(list));
        }
    }

    /**
     * SKIN_MODE 1 selects a dark axis-line color and any other value selects the light one. The
     * text color comes from resource C4 in both skins.
     */
    private void initColors() {

        if (MyApplicationLike.SKIN_MODE == 1){
            axisLineColor=0xFF12141C;
        }else {
            axisLineColor=0xFFDAE1EF;
        }

        axisTextColor = ContextCompat.getColor(getContext(), R.color.C4);
    }

    /**
     * 持股比例及沽空比例数据
     */
    private void onShareholdingDataLoaded(FianceSortData data) {
        // Handles the 552 response. It stores both dialog tips and hides the loading tip, then
        // handles the holding section (only when its flag is non-zero) and the selling section
        // separately. A list with 10 or fewer points hides that section's title and content. For
        // example, 10 points are hidden and 11 are drawn.
        if (null != data) {
            shareholdingTip = data.getMessShareholding();
            shortSellingTip = data.getMessShortSelling();
            int showShareholding = data.getIsShareholding();
            data.getIsShortSelling();
            if(getTipsHelper() != null){
                getTipsHelper().hideLoading();
            }
            //是否显示 持有比例
            if (0 == showShareholding) {
                rlHoldingTitle.setVisibility(View.GONE);//持有比例相关的视图不显示
                flHoldingContent.setVisibility(View.GONE);
            } else {
                //持有比率
                List<FinaceAnalyzeEnty> holdingList = data.gethKShareholdingRatio();
                if (null == holdingList || holdingList.size() <= 10) { //数据不足时隐藏持有比例的title和content
                    rlHoldingTitle.setVisibility(View.GONE);
                    flHoldingContent.setVisibility(View.GONE);
                    if (holdingList != null) {
                        // Clearing the response's list makes drawTrendChart see zero points, so it
                        // only hides the chart and does not set hasChartData.
                        holdingList.clear();
                    }
                }
                drawTrendChart(chartHolding, holdingList, 1);
            }

            //卖空成交比例
            List<FinaceAnalyzeEnty> sellingList = data.gethKShortSellingRatio();
            if (null == sellingList || sellingList.size() <= 10) {
                rlSellingTitle.setVisibility(View.GONE);
                flSellingContent.setVisibility(View.GONE);
                // The divider line is hidden together with the selling section.
                line.setVisibility(View.GONE);
                if (sellingList != null) {
                    sellingList.clear();
                }
            } else {
                drawTrendChart(chartSelling, sellingList, 2);
            }
            // Runs after both sections so that hasChartData reflects any chart drawn above.
            updateNoDataView();
        }
    }

    /**
     * 卖空成交比例
     */
    private void onShortSellingDataLoaded(FianceSortData data) {
        // Handles the 553 response, which carries only US short-selling data. There is no 10-point
        // threshold here, but drawTrendChart still hides a chart that has fewer than two points.
        // This handler does not call updateNoDataView.
        if (null != data) {
            if(getTipsHelper() != null){
                getTipsHelper().hideLoading();
            }

            shortSellingTip = data.getMessShortSelling();

            //卖空成交比例
            List<FinaceAnalyzeEnty> sellingList = data.getuSShortSellingRatio();
            if (StringUtil.isListEmpty(sellingList)) {
                flSellingContent.setVisibility(View.GONE);
                rlSellingTitle.setVisibility(View.GONE);
            } else {
                drawTrendChart(chartSelling, sellingList, 2);
            }
        }
    }


    /**
     * 持股比例数据
     */
    private void onFundDataLoaded(QuotesDetailsFundData data) {
        // Handles the 504 response. The holding title and tip come from the response, and ratelist
        // and pricelist are merged index by index into chart points. An empty or null merge hides
        // the holding section.
        if (null != data) {
            if(getTipsHelper() != null){
                getTipsHelper().hideLoading();
            }
            tvHoldingTitle.setText(data.showhktitle);
            shareholdingTip = data.showhkcontent;
            // mergeFundRatios returns null when either list is null, and the check below treats
            // that the same as an empty result.
            List<FinaceAnalyzeEnty> finaceAnalyzeEnties = mergeFundRatios(data.ratelist, data.pricelist);
            if (finaceAnalyzeEnties == null || finaceAnalyzeEnties.size() == 0) {
                rlHoldingTitle.setVisibility(View.GONE);
                flHoldingContent.setVisibility(View.GONE);
            } else {
                drawTrendChart(chartHolding, finaceAnalyzeEnties, 1);
                updateNoDataView();
            }
        }
    }

    /**
     * 个股分析预测
     */
    private void onForecastLoaded(QuoteAnalyzeForecastData data) {
        if (null != data) {
            if(getTipsHelper() != null){
                getTipsHelper().hideLoading();
            }
            // bindForecastData may set hasChartData, so it must run before updateNoDataView reads
            // the flag.
            bindForecastData(data);
            updateNoDataView();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are read only while isHasChangeStock() is false. Otherwise the fields keep the
        // values that updateViewContent wrote.
        Bundle bundle = getArguments();
        if (null != bundle && !isHasChangeStock()) {
            stockCode = bundle.getString("EXTRA_STOCK_CODE");
            innerCode = bundle.getString("EXTRA_INNER_CODE");
            stockMarket = bundle.getString("EXTRA_STOCK_MARKET");
        }
        // Must run before the charts are styled, because styleChart copies axisLineColor and
        // axisTextColor into the axes.
        initColors();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills every @BindView field from the inflated view; the Unbinder is kept so
        // onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        // Stops the repeating top-ten request while the fragment is paused; the next
        // onFragmentResume starts it again.
        stopTopTenPolling();
    }

    /**
     * Stops a running top-ten poll. The disposable is cleared after disposing so the next resume
     * can start polling again. Returns whether a poll was running.
     */
    private boolean stopTopTenPolling() {
        // Returns false when no observer is held or it was already disposed. updateViewContent
        // uses this result to restart polling only if it had been running.
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
            return true;
        }
        return false;
    }

    @Override
    public void onFragmentResume() {
        // Every resume requests the ratio and forecast data again. For market "5" it also starts
        // polling tab "0". If a different tab is selected, it fetches that tab once without
        // repeating it.
        super.onFragmentResume();
        requestData();
        if ("5".equals(stockMarket)) {
            // Polling always requests type "0", whatever tab is selected. Its onSuccess drops
            // results while another tab is shown.
            startTopTenPolling();

            // Errors from this one-off fetch are ignored, and the success path binds the result
            // without checking the tab again.
            if (!topTenView.getType().equals("0")) {
                ServiceFactory.getConfigService().getBrokerShareHoldingTopTen(UserSession.getUserTokenOrDeviceToken(), stockCode, topTenView.getType())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(final Disposable disposable) throws Exception {
                                topTenView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        showLoadingTask();
                                    }

                                    private void showLoadingTask() {
                                        showLoading();
                                    }
                                });
                            }
                        })
                        .doFinally(new Action() {
                            @Override
                            public void run() throws Exception {
                                topTenView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        hideLoadingTask();
                                    }

                                    private void hideLoadingTask() {
                                        hideLoading();
                                    }
                                });
                            }
                        })
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(new BaseApiObserver<JsonRespHKBrokerShareHoldingTopTen>() {
                            @Override
                            public void handleError(Throwable e) {

                            }

                            @Override
                            public void onSuccess(JsonRespHKBrokerShareHoldingTopTen spBrokerUnity) {
                                onTopTenLoaded(spBrokerUnity);
                            }
                        });
            }
        }
    }

    /**
     * Requests type "0", repeated through RxSchedulers.repeatEvery(3L). The observer is assigned
     * to the disposable field inside the subscribe argument, which is the handle stopTopTenPolling
     * later disposes.
     */
    private void startTopTenPolling() {
        ServiceFactory.getConfigService().getBrokerShareHoldingTopTen(UserSession.getUserTokenOrDeviceToken(), stockCode, "0")
                .compose(RxSchedulers.repeatEvery(3L))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(disposable = new BaseApiObserver<JsonRespHKBrokerShareHoldingTopTen>() {
                    @Override
                    public void handleError(Throwable e) {

                    }

                    @Override
                    public void onSuccess(JsonRespHKBrokerShareHoldingTopTen spBrokerUnity) {
                        // Each repeated result is bound only while tab "0" is selected, so polling
                        // does not overwrite another tab's data.
                        if(!topTenView.getType().equals("0")) return;
                        onTopTenLoaded(spBrokerUnity);
                    }
                });
    }

    /**
     * HK index markets send "symbol" with a fixed begindate under ID 552, and US markets do the
     * same under ID 553. All other markets send "symbol" plus "code" under ID 504. The request is
     * queued with this fragment's tag, and then the forecast request is queued as well.
     */
    @Override
    public void requestData() {
        List<KeyValueData> keyValueDatas = new ArrayList<>();
        keyValueDatas.add(new KeyValueData("symbol", stockCode));
        ActivityRequestContext requestContext = new ActivityRequestContext();

        if (StockMarketUtil.isHkIndexType(stockMarket)) {//港股
            keyValueDatas.add(new KeyValueData("begindate", "20170701"));
            requestContext.setRequestID(552);
        } else if (StockMarketUtil.isUsStockType(stockMarket)) { //美股
            keyValueDatas.add(new KeyValueData("begindate", "20160630"));
            requestContext.setRequestID(553);
        }  else{ //A股
            requestContext.setRequestID(504);
            keyValueDatas.add(new KeyValueData("code", innerCode));
            requestContext.setKeyValueDatas(keyValueDatas);
        }

        // This tag must match the one nestedFragmentResponseCallBack checks, or the response is
        // never forwarded.
        requestContext.setTag("QuotesDetailsAnalyseFragment");
        requestContext.setFragmentRequest(true);
        requestContext.setKeyValueDatas(keyValueDatas);
        addRequestToRequestCache(requestContext);
        requestAnalyseCodeData();
    }


    /**
     * Sends only "code" = innerCode. A market type of 1 maps to ID 745 and a market type of 2 maps
     * to ID 746, and both responses are parsed as QuoteAnalyzeForecastData.
     */
    private void requestAnalyseCodeData() {
        List<KeyValueData> keyValueDatas = new ArrayList<>();
        keyValueDatas.add(new KeyValueData("code", innerCode));
        ActivityRequestContext requestContext = new ActivityRequestContext();
        if (1 == StockMarketUtil.getMarketType(stockMarket)){ //港股
            requestContext.setRequestID(745);
        }else if (2 == StockMarketUtil.getMarketType(stockMarket)){ //美股
            requestContext.setRequestID(746);
        }
        requestContext.setTag("QuotesDetailsAnalyseFragment");
        requestContext.setFragmentRequest(true);
        requestContext.setKeyValueDatas(keyValueDatas);
        addRequestToRequestCache(requestContext);
    }

    /**
     * For any of the five request IDs, a failure hides the loading tip and refreshes the no-data
     * layout. If nothing has been drawn yet, the user sees the no-data layout instead of an
     * endless spinner.
     */
    @Override
    public void responseErrorCallBack(int requestID, Exception exception) {
        super.responseErrorCallBack(requestID, exception);
        if (552 == requestID || 553 == requestID || 504 == requestID|| 745 == requestID|| 746 == requestID) {
            if(getTipsHelper() != null){
                getTipsHelper().hideLoading();
            }
            updateNoDataView();
        }
    }

    /**
     * US stocks hide the holding ratio (美股屏蔽港股通持股比例数据) and standard quote types hide
     * short selling; the other sections are shown. Returns whether the market is a standard
     * quote type.
     */
    private boolean applyMarketSectionVisibility() {
        // For a US market, holding is hidden, selling is shown, and it returns false. For a non-US
        // standard quote type, holding is shown, selling is hidden, and it returns true. For any
        // other market, both sections are shown and it returns false. isStandard excludes US, so
        // no market hides both sections here.
        boolean isUs = StockMarketUtil.isUsStockType(stockMarket);
        boolean isStandard = !isUs && StockMarketUtil.isStandardQuoteType(stockMarket);
        rlHoldingTitle.setVisibility(isUs ? View.GONE : View.VISIBLE);
        flHoldingContent.setVisibility(isUs ? View.GONE : View.VISIBLE);
        rlSellingTitle.setVisibility(isStandard ? View.GONE : View.VISIBLE);
        flSellingContent.setVisibility(isStandard ? View.GONE : View.VISIBLE);
        return isStandard;
    }

    @Override
    public void updateViewContent(Bundle params, boolean isChangeStock) {
        super.updateViewContent(params, isChangeStock);
        if (params != null) {
            stockCode = params.getString("EXTRA_STOCK_CODE");
            innerCode = params.getString("EXTRA_INNER_CODE");
            stockMarket = params.getString("EXTRA_STOCK_MARKET");
            //获取新数据
            if (isChangeStock) {  //若改变股票代码
                hasChartData = false;
                // rlHoldingTitle is null before the views are bound and after unbind() clears the
                // fields. In that case the visibility reset is skipped and only the data is
                // requested.
                if (null != rlHoldingTitle) {
                    nodataRlayout.setVisibility(View.GONE);
                    applyMarketSectionVisibility();
                    line.setVisibility(View.VISIBLE);
                    if ("5".equals(stockMarket)) {
                        iv_topTenDivider.setVisibility(View.VISIBLE);
                    }
                }
                requestData();
                // stopTopTenPolling is evaluated first, so the previous stock's poll always stops.
                // Polling restarts for the new code only if it had been running and the new market
                // is "5".
                if (stopTopTenPolling() && "5".equals(stockMarket)) {
                    startTopTenPolling();
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_quote_anlayse_layout_us;
    }

    /**
     * The price-forecast block and the analyst block are filled independently, and each block is
     * hidden when its message is missing. The count between the two marker characters is wrapped
     * in spaces and colored red. For example, a message shaped like "A有8家B" becomes "A有", then a
     * red " 8 ", then "家B". The message must contain 有 before 家, or substring throws.
     */
    private void bindForecastData(QuoteAnalyzeForecastData data) {
        if (data == null) {
            stockForecastLlayout.setVisibility(View.GONE);
            analystForecastLlayout.setVisibility(View.GONE);
            return;
        }
        if (null != data.getPriceForecast() && !StringUtil.isEmpty(data.getPriceForecast().getMessage())) { //个股预测数据非空
            hasChartData = true;
            QuoteAnalyzeForecastData.PriceForecastBean priceForecastBean = data.getPriceForecast(); //预测价格
            // Passes the minimum, mean, maximum and current price to the range view in that order.
            rangeDateView.setPrices(priceForecastBean.getMinVal(), priceForecastBean.getMeanVal(), priceForecastBean.getMaxVal(), priceForecastBean.getNowVal());
            stockForecast.setText(priceForecastBean.getTitle());

            StringBuilder sb = new StringBuilder(priceForecastBean.getMessage());  //返回文本框内容
            int startHy = sb.indexOf("有"); //有的下标
            int endHy = sb.indexOf("家"); //家的下标

            // Night skin (SKIN_MODE 1) uses the night variant of the same red.
            int hongColor = getResColor(R.color.C905);

            //红色
            if (MyApplicationLike.SKIN_MODE  == 1) {
                hongColor = getResColor(R.color.C905_night);
            }

            //有几家有预测
            stockForecastNum.setText(SpanTextUtils.newBuilder(sb.substring(0, startHy + 1))
                    .append(String.format(" %s ", sb.substring(startHy + 1, endHy)))
                    .setForegroundColor(hongColor)
                    .endSpan()
                    .append(sb.substring(endHy, sb.length()))
                    .build());


            stockForecastLlayout.setVisibility(View.VISIBLE);
        } else {
            stockForecastLlayout.setVisibility(View.GONE);
        }

        // setScoreStyle runs before the text is built, because the option label and its color come
        // from optionIndex and scoreColor.
        if (null != data.getAnalystForecast() && !StringUtil.isEmpty(data.getAnalystForecast().getMessage())) { //综合分析师推荐非空
            hasChartData = true;
            QuoteAnalyzeForecastData.AnalystForecastBean analystForecastBean = data.getAnalystForecast();
            analystForecastLlayout.setVisibility(View.VISIBLE);
            setScoreStyle(analystForecastBean.getScore());
            StringBuilder sb = new StringBuilder(analystForecastBean.getMessage());
            // Uses the same split as above, but the count sits between 共 and 家.
            int startHy = sb.indexOf("共"); //共的下标
            int endHy = sb.indexOf("家"); //家的下标

            int hongColor = getResColor(R.color.C905);

            //红色
            if (MyApplicationLike.SKIN_MODE == 1) {
                hongColor = getResColor(R.color.C905_night);
            }

            // 共有几家
            analystForecastTxt.setText(SpanTextUtils.newBuilder(sb.substring(0, startHy + 1))
                    .append(String.format(" %s ", sb.substring(startHy + 1, endHy)))
                    .setForegroundColor(hongColor)
                    .endSpan()
                    .append(sb.substring(endHy, sb.length()) + "\n")
                    .append("综合分析师推荐：")
                    .append(analystForecastBean.getOptionlist().get(optionIndex))
                    .setForegroundColor(scoreColor)
                    .endSpan()
                    .build());

            //分析师推荐条
            scalText.setBackground(scoreBackground);
            // The label position depends on measured widths, so it is posted to run after the
            // layout changes made here rather than with stale sizes.
            rootView.postDelayed(() -> updateRecommendBar(analystForecastBean), 1L);
            scalText.setText(String.valueOf(analystForecastBean.getScore()));
            // Only a score of 100 takes the smaller size. A later lower score keeps whatever size
            // was set last.
            if (analystForecastBean.getScore() > 99) {
                // 超过2个数字时，使用体积小的中数字
                scalText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 6F);
            }
            // The option list must hold at least five labels, one for each scale mark.
            text1.setText(analystForecastBean.getOptionlist().get(0));
            text2.setText(analystForecastBean.getOptionlist().get(1));
            text3.setText(analystForecastBean.getOptionlist().get(2));
            text4.setText(analystForecastBean.getOptionlist().get(3));
            text5.setText(analystForecastBean.getOptionlist().get(4));

            // The five rate labels are filled in reverse order from the first rating group: entry
            // 4 goes to Btext1 and entry 0 goes to Btext5. This happens only when that group has
            // five or more entries. The bar chart and its unit title are shown whenever at least
            // one group exists.
            if (data.getAnalystForecast().getInstitutionalRating() != null && analystForecastBean.getInstitutionalRating() != null && analystForecastBean.getInstitutionalRating().size() > 0) {
                List<FinanceInstitutionalRating.ListBean> list = analystForecastBean.getInstitutionalRating().get(0).getList();
                if (list != null && analystForecastBean.getInstitutionalRating().get(0).getList().size() >= 5) {
                    Btext1.setText(list.get(4).getRate());
                    Btext2.setText(list.get(3).getRate());
                    Btext3.setText(list.get(2).getRate());
                    Btext4.setText(list.get(1).getRate());
                    Btext5.setText(list.get(0).getRate());

                }
                barChart.setVisibility(View.VISIBLE);

                tvPieTitle.setText(analystForecastBean.getUnit());
                // The bar chart receives the full rating list, not just the first group.
                FinanceChartHelper.initBarChart(barChart);
                FinanceChartHelper.showInstitutionalRatingChart(barChart, barChart.getContext(), analystForecastBean.getInstitutionalRating());
            }
        } else {
            analystForecastLlayout.setVisibility(View.GONE);
        }
    }


    /**
     * A non-zero response code returns without any change, so the view keeps its previous content.
     * A zero code with null data shows the error state.
     */
    private void onTopTenLoaded(JsonRespHKBrokerShareHoldingTopTen data) {

        if (data.getCode() != 0) {
            return;
        }
        if (data.getData() == null) {
            topTenView.showErrorState();
            return;
        }

        topTenView.bindData(data.getData(), stockCode);

    }


    /**
     * Pairs the two lists by index and keeps only as many points as the shorter list has. For
     * example, 5 ratio entries and 3 price entries give 3 points, each taking its date and ratio
     * from the first list and its price from the second. Returns null when either list is null.
     */
    public List<FinaceAnalyzeEnty> mergeFundRatios(List<QuotesDetailsFundData.ListBean> fourData, List<QuotesDetailsFundData.ListBean> newGKData) {
        if (fourData != null && newGKData != null) {
            List<FinaceAnalyzeEnty> finaceAnalyzeEnties = new ArrayList<>(Math.min(fourData.size(), newGKData.size()));
            for (int i = 0; i < fourData.size() && i < newGKData.size(); i++) {
                QuotesDetailsFundData.ListBean holdingRatio = fourData.get(i);
                QuotesDetailsFundData.ListBean price = newGKData.get(i);

                finaceAnalyzeEnties.add(new FinaceAnalyzeEnty(holdingRatio.getDate(), String.valueOf(holdingRatio.getVal()), price.getVal(), true));
            }
            return finaceAnalyzeEnties;
        }

        return null;
    }


    /**
     * When no chart has data, the no-data layout appears unless the top-ten view is on screen, and
     * the top-ten divider is hidden either way. Once any chart or forecast has been drawn, the
     * no-data layout is hidden.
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

    // 按分数在评分条上的比例，计算评分标签的左边距
    public void positionScoreIndicator(int scoreSetter, View scoreLabel, View scoreBar) {
        // The label is centered on the score's fraction of the bar width. For example, score 75,
        // bar 400 px and label 60 px give 0.75 × 400 − 30 = 270. Low scores can produce a negative
        // margin: score 5 gives 20 − 30 = −10.
        int barWidth = scoreBar.getMeasuredWidth();
        int scoreLabelWidth = scoreLabel.getMeasuredWidth();
        double maginleft = ((double) scoreSetter / scoreMax) * barWidth - scoreLabelWidth / 2;
        // The label's layout params must be LinearLayout params, or the cast throws.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) scoreLabel.getLayoutParams();
        params.setMargins((int) maginleft, 0, 0, 0);
        scoreLabel.setLayoutParams(params);
    }

    /**
     * Moves the llRecommend label along barView to the analyst score.
     */
    private void updateRecommendBar(QuoteAnalyzeForecastData.AnalystForecastBean analystForecastBean) {

        positionScoreIndicator(analystForecastBean.getScore(), llRecommend, barView);
    }


    /**
     * 按评分设置文案下标、颜色及背景
     *
     * @param score 评分
     */
    private void setScoreStyle(int score) {

        // Maps scores to five bands of 20 that set optionIndex 0 to 4, along with a color and a
        // background. For example, 55 falls in the third band and gives index 2 with the neutral
        // color. A score of 0, a negative score or one over 100 changes nothing.
        if (score > 0 && score <= 20) {
            scoreColor = getResource().getColor(R.color.buy_sell_or_other_color_sell);
            scoreBackground = getResource().getDrawable(2131233341);
            optionIndex = 0;

        } else if (score > 20 && score <= 40) {
            scoreColor = getResource().getColor(R.color.buy_sell_or_other_color_neutral);
            scoreBackground = getResource().getDrawable(2131233342);
            optionIndex = 1;

        } else if (score > 40 && score <= 60) {
            scoreColor = getResource().getColor(R.color.buy_sell_or_other_color_neutral);
            scoreBackground = getResource().getDrawable(2131233343);
            optionIndex = 2;

        } else if (score > 60 && score <= 80) {
            scoreColor = getResource().getColor(R.color.buy_sell_or_other_color_overweight);
            scoreBackground = getResource().getDrawable(2131233344);
            optionIndex = 3;

        } else if (score > 80 && score <= 100) {
            scoreColor = getResource().getColor(R.color.buy_sell_or_other_color_buy);
            scoreBackground = getResource().getDrawable(2131233345);
            optionIndex = 4;

        }
    }


    /**
     * Returns true after hiding the chart when there is no list or fewer than two points, which
     * tells drawTrendChart to stop.
     */
    private boolean updateChartVisibility(LineChart chart, List<FinaceAnalyzeEnty> data) {
        if (null == data || data.size() < 2) { //若无数据,图表消失
            chart.setVisibility(View.GONE);
            return true;
        }
        chart.setVisibility(View.VISIBLE);
        return false;
    }

    /**
     * Each point's x value is its list index. The price line goes on the right axis and the ratio
     * line on the left axis, with type 1 taking the shareholding ratio and type 2 the
     * short-selling ratio. Any other type leaves the ratio line without points.
     */
    private void drawTrendChart(LineChart chart, List<FinaceAnalyzeEnty> data, int type) {
        if (updateChartVisibility(chart, data)) return;
        hasChartData = true;
        chart.setDrawBorders(false);
        ArrayList<Entry> details = new ArrayList<>();

        //X轴
        ArrayList<String> dateLabels = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            details.add(new Entry(i, data.get(i).getStockPrice()));
            dateLabels.add(data.get(i).getRecordDate());
        }
        // Label positions are chosen from dateLabels, which lists the dates in the same index
        // order as the entries.
        setXAxisLabels(chart, data, dateLabels);

        //Y轴所有数据
        ArrayList<Entry> finals = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (type == 1) { //持有比率
                finals.add(new Entry(i, data.get(i).getShareholdingRatio()));
            } else if (type == 2) { //空卖比率
                finals.add(new Entry(i, data.get(i).getShortSellingRatio()));
            }
        }
        LineDataSet lineDataSet1 = createRatioDataSet(finals);
        // Must be created after the ratio set, because it turns on that set's fill.
        LineDataSet lineDataSet2 = createPriceDataSet(details, lineDataSet1);

        List<ILineDataSet> iLineDataSets = new ArrayList<>();
        iLineDataSets.add(lineDataSet1);
        iLineDataSets.add(lineDataSet2);

        if (iLineDataSets.isEmpty()) {
            chart.setData(null);

        }
        LineData lineData = new LineData(iLineDataSets);
        chart.setData(lineData);

        //最多同时显示33个点
        chart.setVisibleXRangeMaximum(33);

        // With more than 32 points, the view scrolls past the maximum x value so the most recent
        // dates are visible. For example, 40 points end with indices 7 to 39 on screen.
        if (data.size() > 32){
            chart.moveViewToX(chart.getXChartMax()+10);
        }

        chart.invalidate();
    }

    /**
     * Chooses which indices get date labels by stepping back 11 at a time from the last index,
     * stopping before 0. dateLabels has at least two entries here, because drawTrendChart returns
     * earlier otherwise.
     */
    private void setXAxisLabels(LineChart chart, List<FinaceAnalyzeEnty> data, ArrayList<String> dateLabels) {
        XAxis xAxis = chart.getXAxis();
        ArrayList<Float> labelPositions = new ArrayList<>();
        int lastPosition = 0;
        for (int position = dateLabels.size() - 1; position > 0; position -= 11) {
            float axisIndex = position;
            labelPositions.add(axisIndex);
            lastPosition = position;
        }
        LimitLine lastLabel = new LimitLine(0, dateLabels.get(0));
        // Index 0 is labeled only if the last stepped position is 6 or more, so it does not crowd
        // the labels near it. For example, 30 dates give 29, 18, 7 and then 0, while 25 dates give
        // 24, 13 and 2 without 0.
        if (Math.abs(lastPosition) >= 6) {
            labelPositions.add(0f);
        }

        // A short series gets a fixed 0 to 33 axis, matching the 33-point window, so a few points
        // are not stretched across the full width. The last index is also added as a label
        // position, and adding it twice does not affect contains.
        if (dateLabels.size()<11) {
            xAxis.setAxisMinimum(0f);
            xAxis.setAxisMaximum(33f);
            labelPositions.add(dateLabels.size()-1f);
        }

        XAxisLabelFormatter labelFormatter = new XAxisLabelFormatter(dateLabels, labelPositions);
        xAxis.setValueFormatter(labelFormatter);
    }

    /**
     * Draws the closing price in gray on the right axis with no values, circles or highlight. It
     * also turns on the blue fill for the ratio set it is given.
     */
    @NonNull
    private LineDataSet createPriceDataSet(ArrayList<Entry> details, LineDataSet finalDataSet1) {

        LineDataSet lineDataSet2 = new LineDataSet(details, "收盘价");
        lineDataSet2.setAxisDependency(YAxis.AxisDependency.RIGHT);

        String headLineWhiteColor = "#919CAD";
        lineDataSet2.setColor(Color.parseColor(headLineWhiteColor));
        lineDataSet2.setDrawValues(false);
        lineDataSet2.setDrawCircles(false);
        finalDataSet1.setDrawFilled(true);
        finalDataSet1.setFillColor(Color.parseColor("#0D4C8BFF"));  //设置包括的范围区域填充颜色
        lineDataSet2.setHighlightEnabled(false); //禁用选中高亮线
        return lineDataSet2;
    }

    /**
     * Draws the ratio in blue on the left axis, where the axis formatter adds a percent sign. Fill
     * starts off here, and createPriceDataSet turns it on afterwards.
     */
    @NonNull
    private LineDataSet createRatioDataSet(ArrayList<Entry> finals) {
        LineDataSet lineDataSet1 = new LineDataSet(finals, ("比例"));
        lineDataSet1.setAxisDependency(YAxis.AxisDependency.LEFT);

        String headLineCyanColor = "#FF458CF5";
        lineDataSet1.setColor(Color.parseColor(headLineCyanColor));
        lineDataSet1.setDrawValues(false);
        lineDataSet1.setDrawCircles(false);
        lineDataSet1.setDrawFilled(false);
        lineDataSet1.setHighlightEnabled(false); //禁用选中高亮线
        return lineDataSet1;
    }


    /**
     * Opens a dialog with a single button. It shows the server tip from the latest response, or a
     * string resource if no tip has arrived. A holding-title tap shows a dialog only for HK index
     * or standard quote markets. A selling-title tap always shows one.
     */
    @Override
    public void onClick(View v) {
        CommonDialog.Builder mDialog = new CommonDialog.Builder(baseActivity).setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setSingleButton();

        if (v.getId() == R.id.tv_holding_title) {  //持有比例
            if (StockMarketUtil.isHkIndexType(stockMarket)) {  //港股
                mDialog.setMessage(TextUtils.isEmpty(shareholdingTip) ? getString(R.string.hkshareholdingdisc) : shareholdingTip).create().show();
            } else if (StockMarketUtil.isStandardQuoteType(stockMarket)) { //A股
                mDialog.setMessage(TextUtils.isEmpty(shareholdingTip) ? getString(R.string.real_time_stock_broker_holding_ratio) : shareholdingTip).create().show();
            }
        } else if (v.getId() == R.id.tv_selling_title) {  //卖空比率
            mDialog.setMessage(TextUtils.isEmpty(shortSellingTip) ? getString(R.string.stock_sell_start_tip) : shortSellingTip).create().show();
        }

    }

    /**
     * Only responses carrying this fragment's tag are forwarded to the parent class, which then
     * reaches updateViewData. All other responses are dropped here.
     */
    @Override
    public void nestedFragmentResponseCallBack(int requestID, String result, String tag) {
        if(TextUtils.equals("QuotesDetailsAnalyseFragment", tag)){
            super.nestedFragmentResponseCallBack(requestID, result, tag);
        }
    }

    @Override
    protected void netChanged(boolean netGood) {
        super.netChanged(netGood);
    }

    // === X轴标签格式化器 ===
    private class XAxisLabelFormatter implements IAxisValueFormatter {
        /**
         * labels holds the date strings by entry index, and labelPositions holds the indices
         * chosen by setXAxisLabels.
         */
        private ArrayList<String> labels;
        private ArrayList<Float> labelPositions;
        /**
         * Stores the index last returned, so that when the axis asks for several values mapping to
         * the same index, the label is not drawn twice.
         */
        private int lastShownIndex = -1;
        
        XAxisLabelFormatter(ArrayList<String> labels, ArrayList<Float> labelPositions) {
            this.labels = labels;
            this.labelPositions = labelPositions;
        }
        
        @Override
        public String getFormattedValue(float v, AxisBase axisBase) {
            // The axis value is truncated toward zero, so 17.6 maps to index 17.
            int index = (int) v;
            // 边界检查
            if (index < 0 || index >= labels.size()) {
                // Values outside the data range, such as those on the fixed 0 to 33 axis of a
                // short series, get no label.
                return "";
            }
            
            // 只在选定的位置显示标签，同一位置不重复显示
            if (labelPositions.contains(v)) {
                if (lastShownIndex != index) {
                    lastShownIndex = index;
                    return labels.get(index);
                }
            } else if (labelPositions.contains(v + 1)) {
                // 下一个位置是标签位置时，提前显示下一个位置的标签
                int nextIndex = index + 1;
                // Returns the following position's label one step early. For example, at v = 17.0
                // with 18 in the positions, it returns labels[18] and records 18, so the later
                // call at 18.0 returns an empty string.
                if (lastShownIndex != index && nextIndex < labels.size()) {
                    lastShownIndex = nextIndex;
                    return labels.get(nextIndex);
                }
            }
            return "";
        }
    }


}
