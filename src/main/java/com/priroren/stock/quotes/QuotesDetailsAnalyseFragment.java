/*
 * Base of the quote-detail analysis tab: it declares the views that a generated binding fills and
 * chooses, from the market code, which concrete subclass to create. newInstance puts the stock
 * code, inner code and market code into one Bundle under fixed keys and attaches it to the chosen
 * fragment, so every subclass receives the same three arguments. The class is abstract, so only
 * its subclasses are ever created.
 */
package com.priroren.stock.quotes;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;

import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.fragment.basic.BaseFragment;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.quotes.view.rangedate.StockPriceLineView;
import com.priroren.stock.ui.component.MaskPlaceHolderView;

/**
 * 行情详情:分析
 */
public abstract class QuotesDetailsAnalyseFragment extends BaseLazyLoadFragment implements View.OnClickListener {

    // Views that QuotesDetailsAnalyseFragment_ViewBinding binds.
    RelativeLayout layoutContent;
    TextView tvHoldingTitle;
    RelativeLayout rlHoldingTitle;
    LineChart chartHolding;
    RelativeLayout nodataRlayout;
    RelativeLayout flHoldingContent;
    TextView tvSellingTitle;
    RelativeLayout rlSellingTitle;
    LineChart chartSelling;
    FrameLayout flSellingContent;
    MaskPlaceHolderView mask_view_1;
    MaskPlaceHolderView mask_view_2;
    MaskPlaceHolderView mask_view_3;
    MaskPlaceHolderView mask_view_4;
    LinearLayout stockForecastLlayout;
    LinearLayout analystForecastLlayout;
    TextView stockForecast;
    TextView stockForecastNum;
    StockPriceLineView rangeDateView;
    TextView analystForecast;
    TextView analystForecastTxt;
    TextView scalText;
    LinearLayout llRecommend;
    TextView text1;
    TextView text2;
    TextView text3;
    TextView text4;
    TextView text5;
    LinearLayout seekBarLLayout;
    TextView Btext1;
    TextView Btext2;
    TextView Btext3;
    TextView Btext4;
    TextView Btext5;
    TextView tvPieTitle;
    BarChart barChart;
    LinearLayout chartLlayout;
    View line;
    View barView;

    /**
     * Picks the subclass by market: HK index type gives HKQuotesDetailsAnalyseFragment, US stock
     * type gives UsQuotesDetailsAnalyseFragment2, and any other code gives
     * HSQuotesDetailsAnalyseFragment2.
     */
    public static BaseFragment newInstance(String stockCode, String innerCode, String marketCode) {

        Bundle args = new Bundle();
        // A subclass has to read these same three keys to get the values back.
        args.putString("EXTRA_STOCK_CODE", stockCode);
        args.putString("EXTRA_INNER_CODE", innerCode);
        args.putString("EXTRA_STOCK_MARKET", marketCode);

        // The HK test comes first, so a code that passes both tests gets the HK fragment.
        if (StockMarketUtil.isHkIndexType(marketCode)) {
            HKQuotesDetailsAnalyseFragment hkQuotesDetailsAnalyseFragment = new HKQuotesDetailsAnalyseFragment();
            hkQuotesDetailsAnalyseFragment.setArguments(args);
            return hkQuotesDetailsAnalyseFragment;
        } else if (StockMarketUtil.isUsStockType(marketCode)) {
            UsQuotesDetailsAnalyseFragment2 usQuotesDetailsAnalyseFragment = new UsQuotesDetailsAnalyseFragment2();
            usQuotesDetailsAnalyseFragment.setArguments(args);
            return usQuotesDetailsAnalyseFragment;
        } else {
            HSQuotesDetailsAnalyseFragment2 hsQuotesDetailsAnalyseFragment = new HSQuotesDetailsAnalyseFragment2();
            hsQuotesDetailsAnalyseFragment.setArguments(args);
            return hsQuotesDetailsAnalyseFragment;
        }
    }


}
