/*
 * Holds typed references to the root LinearLayout and eighteen required child views of the
 * fragment_quote_anlayse_layout layout, among them two LineChart views, a StockPriceLineView and a
 * TopTenView. The inflate overloads inflate that layout detached and pass the root to bind. bind
 * looks up each child by ID in a fixed order and constructs the binding only when all of them are
 * found. Because the constructor is private and every field is final, a binding either exposes all
 * nineteen views as non-null or is never created. A missing ID makes bind throw with the resource
 * name of the first view that was not found.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.priroren.stock.R;
import com.priroren.stock.quotes.view.rangedate.StockPriceLineView;
import com.priroren.stock.ui.component.TopTenView;

public final class FragmentQuoteAnlayseLayoutBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is typed as LinearLayout because bind casts the root view to that
     * type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout analystForecastLlayout;

    /**
     * chart and chartSelling are separate LineChart instances. The binding does no chart setup, so
     * data and axis configuration is left to the caller.
     */
    @NonNull
    public final LineChart chart;

    @NonNull
    public final LineChart chartSelling;

    @NonNull
    public final RelativeLayout flHoldingContent;

    @NonNull
    public final FrameLayout flSellingContent;

    @NonNull
    public final ImageView ivTopTenDivider;

    @NonNull
    public final RelativeLayout layoutContent;

    /**
     * Declared as a plain View because bind fetches it without a cast, so a view of any type with
     * this ID is accepted.
     */
    @NonNull
    public final View line;

    @NonNull
    public final RelativeLayout nodataRlayout;

    @NonNull
    public final StockPriceLineView rangeDateView;

    @NonNull
    public final RelativeLayout rlHoldingTitle;

    @NonNull
    public final RelativeLayout rlSellingTitle;

    @NonNull
    public final TextView stockForecast;

    @NonNull
    public final LinearLayout stockForecastLlayout;

    @NonNull
    public final TextView stockForecastNum;

    @NonNull
    public final TopTenView topTenView;

    @NonNull
    public final TextView tvHoldingTitle;

    @NonNull
    public final TextView tvSellingTitle;

    /**
     * Called only from bind after every lookup has succeeded. The argument order must match the
     * fields, and because several parameters share a type (three LinearLayouts, five
     * RelativeLayouts, four TextViews), a swapped argument would still compile.
     */
    private FragmentQuoteAnlayseLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout analystForecastLlayout, @NonNull LineChart chart, @NonNull LineChart chartSelling, @NonNull RelativeLayout flHoldingContent, @NonNull FrameLayout flSellingContent, @NonNull ImageView ivTopTenDivider, @NonNull RelativeLayout layoutContent, @NonNull View line, @NonNull RelativeLayout nodataRlayout, @NonNull StockPriceLineView rangeDateView, @NonNull RelativeLayout rlHoldingTitle, @NonNull RelativeLayout rlSellingTitle, @NonNull TextView stockForecast, @NonNull LinearLayout stockForecastLlayout, @NonNull TextView stockForecastNum, @NonNull TopTenView topTenView, @NonNull TextView tvHoldingTitle, @NonNull TextView tvSellingTitle) {
        this.rootView = rootView;
        this.analystForecastLlayout = analystForecastLlayout;
        this.chart = chart;
        this.chartSelling = chartSelling;
        this.flHoldingContent = flHoldingContent;
        this.flSellingContent = flSellingContent;
        this.ivTopTenDivider = ivTopTenDivider;
        this.layoutContent = layoutContent;
        this.line = line;
        this.nodataRlayout = nodataRlayout;
        this.rangeDateView = rangeDateView;
        this.rlHoldingTitle = rlHoldingTitle;
        this.rlSellingTitle = rlSellingTitle;
        this.stockForecast = stockForecast;
        this.stockForecastLlayout = stockForecastLlayout;
        this.stockForecastNum = stockForecastNum;
        this.topTenView = topTenView;
        this.tvHoldingTitle = tvHoldingTitle;
        this.tvSellingTitle = tvSellingTitle;
    }

    public static @NonNull
    FragmentQuoteAnlayseLayoutBinding bind(@NonNull View rootView) {
        // id is updated before each lookup. When a lookup returns null, the nested ifs fall out of
        // the labelled block with id naming exactly that view, and views later in the chain are
        // not searched.
        int id;
        missingId:
        {
            id = R.id.analyst_forecast_llayout;
            // Each cast assumes the layout declares the view with this type; a mismatch throws
            // ClassCastException rather than the missing-view exception below.
            LinearLayout analystForecastLlayout = (LinearLayout) rootView.findViewById(R.id.analyst_forecast_llayout);
            if (analystForecastLlayout != null) {
                // For example, if the layout has analyst_forecast_llayout but no chart, control
                // leaves the block with id equal to R.id.chart, and the exception names chart.
                id = R.id.chart;
                LineChart chart = (LineChart) rootView.findViewById(R.id.chart);
                if (chart != null) {
                    id = R.id.chart_selling;
                    LineChart chartSelling = (LineChart) rootView.findViewById(R.id.chart_selling);
                    if (chartSelling != null) {
                        id = R.id.fl_holding_content;
                        RelativeLayout flHoldingContent = (RelativeLayout) rootView.findViewById(R.id.fl_holding_content);
                        if (flHoldingContent != null) {
                            id = R.id.fl_selling_content;
                            FrameLayout flSellingContent = (FrameLayout) rootView.findViewById(R.id.fl_selling_content);
                            if (flSellingContent != null) {
                                id = R.id.iv_top_ten_divider;
                                ImageView ivTopTenDivider = (ImageView) rootView.findViewById(R.id.iv_top_ten_divider);
                                if (ivTopTenDivider != null) {
                                    id = R.id.layout_content;
                                    RelativeLayout layoutContent = (RelativeLayout) rootView.findViewById(R.id.layout_content);
                                    if (layoutContent != null) {
                                        id = R.id.line;
                                        // There is no cast here, so this lookup can fail only by
                                        // the view being absent.
                                        View line = rootView.findViewById(R.id.line);
                                        if (line != null) {
                                            id = R.id.nodata_rlayout;
                                            RelativeLayout nodataRlayout = (RelativeLayout) rootView.findViewById(R.id.nodata_rlayout);
                                            if (nodataRlayout != null) {
                                                id = R.id.range_date_view;
                                                StockPriceLineView rangeDateView = (StockPriceLineView) rootView.findViewById(R.id.range_date_view);
                                                if (rangeDateView != null) {
                                                    id = R.id.rl_holding_title;
                                                    RelativeLayout rlHoldingTitle = (RelativeLayout) rootView.findViewById(R.id.rl_holding_title);
                                                    if (rlHoldingTitle != null) {
                                                        id = R.id.rl_selling_title;
                                                        RelativeLayout rlSellingTitle = (RelativeLayout) rootView.findViewById(R.id.rl_selling_title);
                                                        if (rlSellingTitle != null) {
                                                            id = R.id.stock_forecast;
                                                            TextView stockForecast = (TextView) rootView.findViewById(R.id.stock_forecast);
                                                            if (stockForecast != null) {
                                                                id = R.id.stock_forecast_llayout;
                                                                LinearLayout stockForecastLlayout = (LinearLayout) rootView.findViewById(R.id.stock_forecast_llayout);
                                                                if (stockForecastLlayout != null) {
                                                                    id = R.id.stock_forecast_num;
                                                                    TextView stockForecastNum = (TextView) rootView.findViewById(R.id.stock_forecast_num);
                                                                    if (stockForecastNum != null) {
                                                                        id = R.id.topTenView;
                                                                        TopTenView topTenView = (TopTenView) rootView.findViewById(R.id.topTenView);
                                                                        if (topTenView != null) {
                                                                            id = R.id.tv_holding_title;
                                                                            TextView tvHoldingTitle = (TextView) rootView.findViewById(R.id.tv_holding_title);
                                                                            if (tvHoldingTitle != null) {
                                                                                id = R.id.tv_selling_title;
                                                                                TextView tvSellingTitle = (TextView) rootView.findViewById(R.id.tv_selling_title);
                                                                                if (tvSellingTitle != null) {
                                                                                    // Casting rootView to LinearLayout requires the
                                                                                    // layout's root element to be a LinearLayout.
                                                                                    return new FragmentQuoteAnlayseLayoutBinding((LinearLayout) rootView, analystForecastLlayout, chart, chartSelling, flHoldingContent, flSellingContent, ivTopTenDivider, layoutContent, line, nodataRlayout, rangeDateView, rlHoldingTitle, rlSellingTitle, stockForecast, stockForecastLlayout, stockForecastNum, topTenView, tvHoldingTitle, tvSellingTitle);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup. getResourceName converts id into its
        // package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers of bind and inflate never receive a
        // binding with absent views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static @NonNull
    FragmentQuoteAnlayseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached: the view gets no parent layout params, and the caller must add it to a
        // container.
        return inflate(inflater, null, false);
    }

    public static @NonNull
    FragmentQuoteAnlayseLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root, which bind
        // needs. A non-null parent still supplies layout params to that root.
        View root = inflater.inflate(R.layout.fragment_quote_anlayse_layout, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true. The view is added before
            // bind runs, so if bind throws, the view is already attached.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public @NonNull
    LinearLayout getRoot() {
        return rootView;
    }
}
