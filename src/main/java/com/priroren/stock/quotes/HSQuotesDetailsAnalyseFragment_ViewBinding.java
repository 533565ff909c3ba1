/*
 * Binds the analyse fragment's view fields to views found under a given root view, and later
 * clears them again. The constructor looks up each id under `source`, casts the view to the
 * field's declared type and stores it directly on the fragment, so those fields hold views only
 * once this object has been created. `unbind()` reverses this by nulling every field and dropping
 * the reference to the fragment, and it may succeed only once per instance.
 */
package com.priroren.stock.quotes;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.priroren.stock.R;
import com.priroren.stock.quotes.view.rangedate.StockPriceLineView;
import com.priroren.stock.ui.component.TechIndexView;
import com.priroren.stock.ui.component.TopTenView;

public class HSQuotesDetailsAnalyseFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled; set in the constructor and nulled by unbind(), which
     * relies on that null to detect a second call.
     */
    private HSQuotesDetailsAnalyseFragment target;

    /**
     * Must run on the UI thread with the fully inflated layout as source. Each lookup is required:
     * ButterKnife throws IllegalStateException for a missing id or a view of another class, and
     * the quoted field name in the message says which binding failed, so a layout change that
     * drops or retypes one of these ids fails here instead of later with a null field.
     */
    @UiThread
    public HSQuotesDetailsAnalyseFragment_ViewBinding(HSQuotesDetailsAnalyseFragment target, View source) {
        this.target = target;
        target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", RelativeLayout.class);
        target.tvHoldingTitle = Utils.findRequiredViewAsType(source, R.id.tv_holding_title, "field 'tvHoldingTitle'", TextView.class);
        target.rlHoldingTitle = Utils.findRequiredViewAsType(source, R.id.rl_holding_title, "field 'rlHoldingTitle'", RelativeLayout.class);
        target.chartHolding = Utils.findRequiredViewAsType(source, R.id.chart_holding, "field 'chartHolding'", LineChart.class);
        target.nodataRlayout = Utils.findRequiredViewAsType(source, R.id.no_data_rlayout, "field 'nodataRlayout'", RelativeLayout.class);
        // The view with id f_b_holding_content is cast to RelativeLayout while the selling
        // container below is cast to FrameLayout, so the layout must declare each with the type
        // named here.
        target.flHoldingContent = Utils.findRequiredViewAsType(source, R.id.f_b_holding_content, "field 'flHoldingContent'", RelativeLayout.class);
        // findRequiredView does no class check: the field receives a plain View, so any view type
        // with this id is accepted.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.tvSellingTitle = Utils.findRequiredViewAsType(source, R.id.tv_selling_title, "field 'tvSellingTitle'", TextView.class);
        target.rlSellingTitle = Utils.findRequiredViewAsType(source, R.id.rl_selling_title, "field 'rlSellingTitle'", RelativeLayout.class);
        target.chartSelling = Utils.findRequiredViewAsType(source, R.id.chart_selling, "field 'chartSelling'", LineChart.class);
        target.flSellingContent = Utils.findRequiredViewAsType(source, R.id.f_b_selling_content, "field 'flSellingContent'", FrameLayout.class);
        target.stockForecastLlayout = Utils.findRequiredViewAsType(source, R.id.stockforecast_llayout, "field 'stockForecastLlayout'", LinearLayout.class);
        target.analystForecastLlayout = Utils.findRequiredViewAsType(source, R.id.analyst_forecast_llayout, "field 'analystForecastLlayout'", LinearLayout.class);
        target.stockForecast = Utils.findRequiredViewAsType(source, R.id.stock_forecast, "field 'stockForecast'", TextView.class);
        target.stockForecastNum = Utils.findRequiredViewAsType(source, R.id.stockforecast_num, "field 'stockForecastNum'", TextView.class);
        target.rangeDateView = Utils.findRequiredViewAsType(source, R.id.range_date_view, "field 'rangeDateView'", StockPriceLineView.class);
        target.analystForecast = Utils.findRequiredViewAsType(source, R.id.analyst_forecast, "field 'analystForecast'", TextView.class);
        target.analystForecastTxt = Utils.findRequiredViewAsType(source, R.id.analyst_forecast_txt, "field 'analystForecastTxt'", TextView.class);
        target.barView = Utils.findRequiredView(source, R.id.bar_view, "field 'barView'");
        target.scalText = Utils.findRequiredViewAsType(source, R.id.scal_text, "field 'scalText'", TextView.class);
        target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
        // The two rows of five labels are bound one by one; adding another label needs a field, an
        // id, a lookup here and a nulling line in unbind().
        target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
        target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
        target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
        target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
        target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
        target.seekBarLLayout = Utils.findRequiredViewAsType(source, R.id.seekbarLayout, "field 'seekBarLLayout'", LinearLayout.class);
        target.Btext1 = Utils.findRequiredViewAsType(source, R.id.Btext1, "field 'Btext1'", TextView.class);
        target.Btext2 = Utils.findRequiredViewAsType(source, R.id.Btext2, "field 'Btext2'", TextView.class);
        target.Btext3 = Utils.findRequiredViewAsType(source, R.id.Btext3, "field 'Btext3'", TextView.class);
        target.Btext4 = Utils.findRequiredViewAsType(source, R.id.Btext4, "field 'Btext4'", TextView.class);
        target.Btext5 = Utils.findRequiredViewAsType(source, R.id.Btext5, "field 'Btext5'", TextView.class);
        target.tvPieTitle = Utils.findRequiredViewAsType(source, R.id.tv_pie_title, "field 'tvPieTitle'", TextView.class);
        target.barChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'barChart'", BarChart.class);
        // The field chartLlayout is filled from id analyse_llayout; field and id names differ, so
        // search the XML by id when tracing this view.
        target.chartLlayout = Utils.findRequiredViewAsType(source, R.id.analyse_llayout, "field 'chartLlayout'", LinearLayout.class);
        target.topTenView = Utils.findRequiredViewAsType(source, R.id.top_ten_view, "field 'topTenView'", TopTenView.class);
        // Bound from the id divider, not from an id matching the field name.
        target.iv_topTenDivider = Utils.findRequiredViewAsType(source, R.id.divider, "field 'iv_topTenDivider'", ImageView.class);
        target.techIndexView = Utils.findRequiredViewAsType(source, R.id.tech_index_view, "field 'techIndexView'", TechIndexView.class);
    }

    /**
     * Drops every view reference held through the fragment's fields; CallSuper requires any
     * overriding subclass to call this method.
     */
    @Override
    @CallSuper
    public void unbind() {
        HSQuotesDetailsAnalyseFragment target = this.target;
        // A second call finds target already null and throws, so each binding must be unbound
        // exactly once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so the guard above trips on any later call, while the local
        // copy is still used below.
        this.target = null;
        // Nulls the same fields, in the same order, that the constructor set; a field added to the
        // constructor needs a matching line here or the fragment keeps that view alive.
        target.layoutContent = null;
        target.tvHoldingTitle = null;
        target.rlHoldingTitle = null;
        target.chartHolding = null;
        target.nodataRlayout = null;
        target.flHoldingContent = null;
        target.line = null;
        target.tvSellingTitle = null;
        target.rlSellingTitle = null;
        target.chartSelling = null;
        target.flSellingContent = null;
        target.stockForecastLlayout = null;
        target.analystForecastLlayout = null;
        target.stockForecast = null;
        target.stockForecastNum = null;
        target.rangeDateView = null;
        target.analystForecast = null;
        target.analystForecastTxt = null;
        target.barView = null;
        target.scalText = null;
        target.llRecommend = null;
        target.text1 = null;
        target.text2 = null;
        target.text3 = null;
        target.text4 = null;
        target.text5 = null;
        target.seekBarLLayout = null;
        target.Btext1 = null;
        target.Btext2 = null;
        target.Btext3 = null;
        target.Btext4 = null;
        target.Btext5 = null;
        target.tvPieTitle = null;
        target.barChart = null;
        target.chartLlayout = null;
        target.topTenView = null;
        target.iv_topTenDivider = null;
        target.techIndexView = null;
    }
}
