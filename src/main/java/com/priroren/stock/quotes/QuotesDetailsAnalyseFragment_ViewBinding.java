/*
 * Looks up each view that QuotesDetailsAnalyseFragment needs inside an inflated root view and
 * stores it in the fragment's fields, then clears those same fields again on unbind. The
 * constructor is meant for the UI thread and runs once the layout exists. Every lookup is
 * required, so a missing id or a view of the wrong class makes Butter Knife's Utils throw instead
 * of leaving a null field. The fields written in the constructor and the fields nulled in unbind
 * must be kept in step whenever a view is added or removed.
 */
package com.priroren.stock.quotes;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.priroren.stock.R;
import com.priroren.stock.quotes.view.rangedate.StockPriceLineView;
import com.priroren.stock.ui.component.MaskPlaceHolderView;

public class QuotesDetailsAnalyseFragment_ViewBinding implements Unbinder {
    /**
     * Kept so that unbind can reach the fragment; it is set to null there, which is how a second
     * unbind is detected.
     */
    private QuotesDetailsAnalyseFragment target;

    @UiThread
    public QuotesDetailsAnalyseFragment_ViewBinding(QuotesDetailsAnalyseFragment target, View source) {
        this.target = target;

        // The quoted string names the field and is only used in the error message when the lookup
        // fails.
        target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'layoutContent'", RelativeLayout.class);
        target.tvHoldingTitle = Utils.findRequiredViewAsType(source, R.id.tv_holding_title, "field 'tvHoldingTitle'", TextView.class);
        target.rlHoldingTitle = Utils.findRequiredViewAsType(source, R.id.rl_holding_title, "field 'rlHoldingTitle'", RelativeLayout.class);
        // The field name and the id differ here (chartHolding from R.id.chart), so renaming either
        // needs a matching change on the other side.
        target.chartHolding = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chartHolding'", LineChart.class);
        target.nodataRlayout = Utils.findRequiredViewAsType(source, R.id.nodataRlayout, "field 'nodataRlayout'", RelativeLayout.class);
        // The class argument must match the view type declared in the layout. Here
        // flHoldingContent is checked as a RelativeLayout, while flSellingContent below is checked
        // as a FrameLayout.
        target.flHoldingContent = Utils.findRequiredViewAsType(source, R.id.fl_holding_content, "field 'flHoldingContent'", RelativeLayout.class);
        // line and barView use findRequiredView with no class, so they are stored as plain View
        // and no type check is made.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.tvSellingTitle = Utils.findRequiredViewAsType(source, R.id.tv_selling_title, "field 'tvSellingTitle'", TextView.class);
        target.rlSellingTitle = Utils.findRequiredViewAsType(source, R.id.rl_selling_title, "field 'rlSellingTitle'", RelativeLayout.class);
        target.chartSelling = Utils.findRequiredViewAsType(source, R.id.chart_selling, "field 'chartSelling'", LineChart.class);
        target.flSellingContent = Utils.findRequiredViewAsType(source, R.id.fl_selling_content, "field 'flSellingContent'", FrameLayout.class);
        // The four mask placeholder views are bound by parallel ids 1 to 4, each to the field of
        // the same name.
        target.mask_view_1 = Utils.findRequiredViewAsType(source, R.id.mask_view_1, "field 'mask_view_1'", MaskPlaceHolderView.class);
        target.mask_view_2 = Utils.findRequiredViewAsType(source, R.id.mask_view_2, "field 'mask_view_2'", MaskPlaceHolderView.class);
        target.mask_view_3 = Utils.findRequiredViewAsType(source, R.id.mask_view_3, "field 'mask_view_3'", MaskPlaceHolderView.class);
        target.mask_view_4 = Utils.findRequiredViewAsType(source, R.id.mask_view_4, "field 'mask_view_4'", MaskPlaceHolderView.class);
        target.stockForecastLlayout = Utils.findRequiredViewAsType(source, R.id.stock_forecast_llayout, "field 'stockForecastLlayout'", LinearLayout.class);
        target.analystForecastLlayout = Utils.findRequiredViewAsType(source, R.id.analystForecastLlayout, "field 'analystForecastLlayout'", LinearLayout.class);
        target.stockForecast = Utils.findRequiredViewAsType(source, R.id.stock_forecast, "field 'stockForecast'", TextView.class);
        target.stockForecastNum = Utils.findRequiredViewAsType(source, R.id.stock_forecast_num, "field 'stockForecastNum'", TextView.class);
        target.rangeDateView = Utils.findRequiredViewAsType(source, R.id.range_date_view, "field 'rangeDateView'", StockPriceLineView.class);
        target.analystForecast = Utils.findRequiredViewAsType(source, R.id.analyst_forecast, "field 'analystForecast'", TextView.class);
        target.analystForecastTxt = Utils.findRequiredViewAsType(source, R.id.analyst_forecast_txt, "field 'analystForecastTxt'", TextView.class);
        target.barView = Utils.findRequiredView(source, R.id.barView, "field 'barView'");
        target.scalText = Utils.findRequiredViewAsType(source, R.id.scalText, "field 'scalText'", TextView.class);
        target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
        // text1 to text5 and Btext1 to Btext5 are matched purely by id, so their order in the
        // layout does not matter.
        target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
        target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
        target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
        target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
        target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
        target.seekBarLLayout = Utils.findRequiredViewAsType(source, R.id.seekBarLLayout, "field 'seekBarLLayout'", LinearLayout.class);
        target.Btext1 = Utils.findRequiredViewAsType(source, R.id.Btext1, "field 'Btext1'", TextView.class);
        target.Btext2 = Utils.findRequiredViewAsType(source, R.id.Btext2, "field 'Btext2'", TextView.class);
        target.Btext3 = Utils.findRequiredViewAsType(source, R.id.Btext3, "field 'Btext3'", TextView.class);
        target.Btext4 = Utils.findRequiredViewAsType(source, R.id.Btext4, "field 'Btext4'", TextView.class);
        target.Btext5 = Utils.findRequiredViewAsType(source, R.id.Btext5, "field 'Btext5'", TextView.class);
        target.tvPieTitle = Utils.findRequiredViewAsType(source, R.id.tv_pie_title, "field 'tvPieTitle'", TextView.class);
        target.barChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'barChart'", BarChart.class);
        target.chartLlayout = Utils.findRequiredViewAsType(source, R.id.chartLlayout, "field 'chartLlayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field is nulled before any view is cleared, so a
        // repeated call finds null and throws at the check below.
        QuotesDetailsAnalyseFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the fragment's references to the old view tree. After unbind
        // the fragment must not touch these fields until a new binding fills them again.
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
        target.mask_view_1 = null;
        target.mask_view_2 = null;
        target.mask_view_3 = null;
        target.mask_view_4 = null;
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
    }
}
