/*
 * Shows a stock's fund-flow figures: a pie chart, inflow and outflow bar charts with totals, and a
 * five-day bar chart. The market type from the arguments decides which views initView shows. It
 * also decides which request ID (502, 503 or 504) requestData queues with the inner code. The
 * response comes back through updateViewData, is parsed into QuotesDetailsFundData and drawn by
 * showFundData, whose branch follows the same ID. The last parsed data is kept so the tips icon
 * can open a dialog with it.
 */
package com.priroren.stock.quotes;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.service.StockChartHelper;
import com.priroren.stock.chart.FundFlowChartHelper;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.QuotesDetailsFundData;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.fragment.basic.BaseFragment;
import com.priroren.stock.kotlin.ktx.KotlinBridgeKt;
import com.priroren.stock.ui.component.FundTabDialogFragment;

import com.priroren.stock.di.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

public class QuotesDetailsFundFragment extends BaseFragment {


    @BindView(R.id.piechart)
    PieChart pieChart;


    @BindView(R.id.bar_chart_in)
    BarChart barChartIn;

    @BindView(R.id.bar_chart_out)
    BarChart barChartOut;

    @BindView(R.id.tv_fund_in)
    TextView tvFundIn;

    @BindView(R.id.tv_fund_str)
    TextView tvFundStr;

    @BindView(R.id.tv_fund_out)
    TextView tvFundOut;

    @BindView(R.id.tv_five_fund_out)
    TextView tvFiveFundOut;

    @BindView(R.id.bar_chart_five_bay)
    BarChart barChartFiveBay;

    @BindView(R.id.pie_chart_lengend)
    RelativeLayout pieChartLengend;


    @BindView(R.id.day_5_fund_layout)
    RelativeLayout day5FundLayout;

    @BindView(R.id.flowChartLayout)
    LinearLayout flowChartLayout;

    @BindView(R.id.tv_fund_flow_date)
    TextView tvFundFlowDate;


    @BindView(R.id.tv_five_units)
    TextView tvFiveUnits;

    @BindView(R.id.iv_fund_tips)
    ImageView ivFundTips;

    /**
     * Chart helper resolved from the service locator when the fragment is constructed; both
     * branches of showFundData use it to draw the pie chart.
     */
    private StockChartHelper fundService = ServiceLocator.get(StockChartHelper.class);

    /**
     * Holds the last value passed to showFundData, including null; this is what the tips dialog
     * receives.
     */
    private QuotesDetailsFundData fundData; //资金数据

    /**
     * Sent as the "code" parameter of the request; set from the arguments in onCreate or from
     * updateViewContent.
     */
    private String innerCode;
    /**
     * Market type string; tests on it choose the visible views and the request ID.
     */
    private String stockMarket;

    /**
     * Draws parsed data according to the request that produced it. The field is assigned before
     * the null check, so a null result clears what the tips dialog would show but leaves the
     * charts as they were.
     */
    private void showFundData(int requestID, QuotesDetailsFundData fundData) {
        this.fundData = fundData;
        if (fundData == null) {
            return;
        }
        // IDs 502 and 503 (HK index or warrant, US stock) use totals, units and the history list;
        // any other ID, in practice 504, takes the else branch.
        if (requestID == 502 || requestID == 503) {
            if (pieChart != null){
                fundService.showFundPieChart(pieChart, fundData, false, MyApplicationLike.isDaySkin());
                updateFlowDate();
            }

            FundFlowChartHelper.setFundFlowData(barChartIn, fundData, true);
            FundFlowChartHelper.setFundFlowData(barChartOut, fundData, false);
            if (tvFundIn != null) {

                // With totalin "1.2" and units "亿元" this reads "资金流入:1.2(亿元)".
                tvFundIn.setText(String.format("资金流入:%s(%s)", fundData.totalin, fundData.units));
            }

            if (tvFundOut != null) {
                tvFundOut.setText(String.format("资金流出:%s(%s)", fundData.totalout, fundData.units));
            }
            // Passes hislist with a null list and false; the other branch passes null history, the
            // list field and true, so both feed the same chart from different fields.
            FundFlowChartHelper.setDayBarData(barChartFiveBay, fundData.hislist, null,false);
            if (tvFiveUnits != null) {
                tvFiveUnits.setText(String.format("单位(%s)", fundData.units));
            }

        } else {
            // The unit label is fixed to 万元 here instead of being read from the data.
            if (tvFiveUnits != null){
                tvFiveUnits.setText(String.format("单位(%s)", "万元"));
            }

            // As in the branch above, this call checks whether pieChart is null.
            if (pieChart != null) {
                fundService.showFundPieChart(pieChart, this.fundData, true, MyApplicationLike.isDaySkin());
                updateFlowDate();
            }
            FundFlowChartHelper.setDayBarData(barChartFiveBay, null, this.fundData.list,true);
        }

    }

    /**
     * Puts code and market into the arguments. For a standard quote type it returns
     * HSQuotesDetailsFundFragment2 with the same arguments, so callers must not assume the
     * concrete class.
     */
    public static BaseFragment newInstance(@Nullable String innerCode, @Nullable String stockMarket) {
        Bundle args = new Bundle();
        args.putString("EXTRA_INNER_CODE", innerCode);
        args.putString("EXTRA_STOCK_MARKET", stockMarket);
        BaseFragment fragment = new QuotesDetailsFundFragment();
        if (StockMarketUtil.isStandardQuoteType(stockMarket))
            fragment = new HSQuotesDetailsFundFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 更新资金流向日期
     */
    private void updateFlowDate() {
        // Called only after the pie chart is drawn; the date shown is today's date from
        // todayFormatString, not a date from the data.
        tvFundFlowDate.setVisibility(View.VISIBLE);
        tvFundFlowDate.setText("更新日期：" + KotlinBridgeKt.todayFormatString());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_quotes_details_fund1;
    }

    @Override
    protected void initView(@Nullable View view) {
        // Non-standard markets show the five-day block, the tips icon and both flow bar charts,
        // and those two charts get styled; standard markets hide all of these. The title text is
        // the same in both branches.
        if (!StockMarketUtil.isStandardQuoteType(stockMarket)) {
            tvFundStr.setText("资金流向");
            day5FundLayout.setVisibility(View.VISIBLE);
            barChartOut.setVisibility(View.VISIBLE);
            barChartIn.setVisibility(View.VISIBLE);
            ivFundTips.setVisibility(View.VISIBLE);
            FundFlowChartHelper.styleFundChart(barChartIn);
            FundFlowChartHelper.styleFundChart(barChartOut);
        } else {
            tvFundStr.setText("资金流向");
            tvFiveFundOut.setText("近5日资金流向");
            day5FundLayout.setVisibility(View.GONE);
            ivFundTips.setVisibility(View.GONE);
            barChartOut.setVisibility(View.GONE);
            barChartIn.setVisibility(View.GONE);
        }

        // 美化五日柱状图
        FundFlowChartHelper.styleHistoryChart(barChartFiveBay);

        // Queued only after the views are set up, since the response is drawn into them.
        requestData();
    }

    @Override
    protected void netChanged(boolean info) {
        super.netChanged(info);
    }

    @OnClick({R.id.iv_fund_tips})
    public void onClick(View badgeView) {
        // Repeats the @OnClick filter. The dialog gets whatever fundData holds at tap time, which
        // is null before data arrives or after a null result.
        if (badgeView.getId() == R.id.iv_fund_tips) {
            FragmentManager fm = getChildFragmentManager();
            FundTabDialogFragment.newInstance(fundData).show(fm, "fundTabDialogFragment");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Arguments are read only when isHasChangeStock() returns false; otherwise innerCode and
        // stockMarket keep their current values.
        if (bundle != null && !isHasChangeStock()) {
            innerCode = bundle.getString("EXTRA_INNER_CODE");
            stockMarket = bundle.getString("EXTRA_STOCK_MARKET");
        }
    }

    @Override
    public void requestData() {
        // Without an attached activity nothing is queued, and no retry is scheduled here.
        if (baseActivity == null)
            return;
        // The request is built 20 ms later on the window's decor view, so stockMarket and
        // innerCode are read when it runs, not when requestData is called.
        baseActivity.getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                ActivityRequestContext requestContext = new ActivityRequestContext();
                // HK index or warrant maps to 502, US stock to 503 and standard quote type to 504;
                // a market matching none leaves the ID unset by this code.
                if (StockMarketUtil.isHkIndexOrWarrantType(stockMarket)) {
                    requestContext.setRequestID(502);
                } else if (StockMarketUtil.isUsStockType(stockMarket)) {
                    requestContext.setRequestID(503);
                } else if (StockMarketUtil.isStandardQuoteType(stockMarket)) {
                    requestContext.setRequestID(504);
                }
                List<KeyValueData> keyValueDatas = new ArrayList<>();
                keyValueDatas.add(new KeyValueData("code", innerCode));
                requestContext.setKeyValueDatas(keyValueDatas);
                requestContext.setFragmentRequest(true);
                // Marked as a fragment request and handed to the base class cache; responses for
                // these IDs are handled in updateViewData.
                addRequestToRequestCache(requestContext);
            }
        }, 20);
    }

    @Override
    public void updateViewContent(Bundle bundle, boolean isReStart) {
        super.updateViewContent(bundle, isReStart);
        if (bundle != null) {
            innerCode = bundle.getString("EXTRA_INNER_CODE");
            stockMarket = bundle.getString("EXTRA_STOCK_MARKET");
            // The new code and market are stored either way; a fresh request goes out only when
            // isReStart is true.
            if (isReStart) {
                requestData();
            }
        }
    }

    @Override
    public void updateViewData(final int requestID, String result, String string) {
        // Responses for any other request ID are ignored.
        if (requestID == 502 || requestID == 504 || requestID == 503) {

            QuotesDetailsFundData data = CommonDataParser.fromJson2(result, QuotesDetailsFundData.class);

            // parseData comes from the base class. The callback runs showFundData with the request
            // ID captured from this call, and that ID picks the drawing branch.
            parseData(data, fundData -> {
                showFundData(requestID, fundData);
            });

        }
    }
}
