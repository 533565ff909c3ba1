/*
 * Binds the item_fc_detail layout, whose root is a RelativeLayout, to 25 typed child views held in
 * public final fields. inflate creates the tree and calls bind, which looks each child up by id in
 * a fixed order inside nested null checks and calls the constructor only after all 25 are found.
 * The root is not stored under a second field name; it is cast to RelativeLayout only at the final
 * constructor call. A missing child ends binding with a NullPointerException that names the first
 * id not found.
 */
package com.priroren.stock.databinding;

import com.priroren.stock.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ItemFcDetailBinding implements ViewBinding {

    /**
     * Holds the view passed to bind, cast to RelativeLayout; getRoot returns it with that narrower
     * type in place of the plain View the ViewBinding interface declares.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * bind casts the found view to ImageView, so a view of another type carrying check_calendar
     * fails with a ClassCastException instead of the missing-view NullPointerException.
     */
    @NonNull
    public final ImageView checkCalendar;

    /**
     * Typed as plain View: bind stores whatever view carries line_detail_fc without a cast, so any
     * widget class satisfies it.
     */
    @NonNull
    public final View lineDetailFc;

    /**
     * Same uncast handling as lineDetailFc, for the line_up_fc id.
     */
    @NonNull
    public final View lineUpFc;

    /**
     * The one LinearLayout child; like the others it is cast in bind and null-checked before
     * construction.
     */
    @NonNull
    public final LinearLayout llLineTimeFc;

    /**
     * The three RelativeLayout children are looked up by id like the leaf views, so the nested
     * containers and their contents are all reachable from one binding without further
     * findViewById calls.
     */
    @NonNull
    public final RelativeLayout rlStockDetailFc;

    @NonNull
    public final RelativeLayout rlStockLayoutFc;

    @NonNull
    public final RelativeLayout rlTimeFc;

    /**
     * The 18 TextView fields from here down are declared in the alphabetical order of their field
     * names, and bind checks them in that same order, so when several are missing from the layout
     * only the first in this order is reported.
     */
    @NonNull
    public final TextView tvAvgValueFc;

    @NonNull
    public final TextView tvAvgValueGrowthFc;

    @NonNull
    public final TextView tvCurrencyFc;

    @NonNull
    public final TextView tvEarnGrowthFc;

    @NonNull
    public final TextView tvNetGrowthFc;

    @NonNull
    public final TextView tvNetMarginFc;

    @NonNull
    public final TextView tvPreEarnFc;

    @NonNull
    public final TextView tvPreMarketFc;

    @NonNull
    public final TextView tvQuarterlyReportFc;

    @NonNull
    public final TextView tvSalesFc;

    @NonNull
    public final TextView tvSalesGrowthFc;

    @NonNull
    public final TextView tvStockCodeFc;

    @NonNull
    public final TextView tvStockNameFc;

    /**
     * The four tvThous fields are looked up under their own ids, distinct from
     * tv_avg_value_growth_fc and the other growth ids, so each must exist in the layout
     * separately.
     */
    @NonNull
    public final TextView tvThousAvgValueGrowthFc;

    @NonNull
    public final TextView tvThousEarnGrowthFc;

    @NonNull
    public final TextView tvThousNetGrowthFc;

    @NonNull
    public final TextView tvThousSalesGrowthFc;

    /**
     * Last lookup in bind; when it alone is missing, id ends at R.id.tv_time_fc after 24
     * successful lookups.
     */
    @NonNull
    public final TextView tvTimeFc;

    /**
     * Private, so instances come only from bind, after every argument has been null-checked; the
     * body just assigns fields.
     */
    private ItemFcDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView checkCalendar,
            @NonNull View lineDetailFc, @NonNull View lineUpFc, @NonNull LinearLayout llLineTimeFc,
            @NonNull RelativeLayout rlStockDetailFc, @NonNull RelativeLayout rlStockLayoutFc,
            @NonNull RelativeLayout rlTimeFc, @NonNull TextView tvAvgValueFc,
            @NonNull TextView tvAvgValueGrowthFc, @NonNull TextView tvCurrencyFc,
            @NonNull TextView tvEarnGrowthFc, @NonNull TextView tvNetGrowthFc,
            @NonNull TextView tvNetMarginFc, @NonNull TextView tvPreEarnFc,
            @NonNull TextView tvPreMarketFc, @NonNull TextView tvQuarterlyReportFc,
            @NonNull TextView tvSalesFc, @NonNull TextView tvSalesGrowthFc,
            @NonNull TextView tvStockCodeFc, @NonNull TextView tvStockNameFc,
            @NonNull TextView tvThousAvgValueGrowthFc, @NonNull TextView tvThousEarnGrowthFc,
            @NonNull TextView tvThousNetGrowthFc, @NonNull TextView tvThousSalesGrowthFc,
            @NonNull TextView tvTimeFc) {
        this.rootView = rootView;
        this.checkCalendar = checkCalendar;
        this.lineDetailFc = lineDetailFc;
        this.lineUpFc = lineUpFc;
        this.llLineTimeFc = llLineTimeFc;
        this.rlStockDetailFc = rlStockDetailFc;
        this.rlStockLayoutFc = rlStockLayoutFc;
        this.rlTimeFc = rlTimeFc;
        this.tvAvgValueFc = tvAvgValueFc;
        this.tvAvgValueGrowthFc = tvAvgValueGrowthFc;
        this.tvCurrencyFc = tvCurrencyFc;
        this.tvEarnGrowthFc = tvEarnGrowthFc;
        this.tvNetGrowthFc = tvNetGrowthFc;
        this.tvNetMarginFc = tvNetMarginFc;
        this.tvPreEarnFc = tvPreEarnFc;
        this.tvPreMarketFc = tvPreMarketFc;
        this.tvQuarterlyReportFc = tvQuarterlyReportFc;
        this.tvSalesFc = tvSalesFc;
        this.tvSalesGrowthFc = tvSalesGrowthFc;
        this.tvStockCodeFc = tvStockCodeFc;
        this.tvStockNameFc = tvStockNameFc;
        this.tvThousAvgValueGrowthFc = tvThousAvgValueGrowthFc;
        this.tvThousEarnGrowthFc = tvThousEarnGrowthFc;
        this.tvThousNetGrowthFc = tvThousNetGrowthFc;
        this.tvThousSalesGrowthFc = tvThousSalesGrowthFc;
        this.tvTimeFc = tvTimeFc;
    }

    /**
     * Returns the RelativeLayout passed to bind as the same object, so adding or removing it from
     * a parent affects the binding's tree directly.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * findViewById searches the given view and its descendants, so bind works on a freshly
     * inflated root or on any existing tree that contains these ids.
     */
    @NonNull
    public static ItemFcDetailBinding bind(@NonNull View view) {
        // id is reassigned before every lookup so that on failure it names the view that was not
        // found; for example, if tv_net_margin_fc is absent, the twelve lookups before it succeed,
        // id is set to R.id.tv_net_margin_fc, findViewById returns null, every enclosing if falls
        // through and the message names tv_net_margin_fc.
        int id = com.priroren.stock.R.id.check_calendar;
        // findViewById returns the first match in its search, so if two views in the tree share an
        // id, the first one found is bound and the other is unreachable through this binding.
        ImageView checkCalendar = (ImageView) view.findViewById(id);
        if (checkCalendar != null) {
            id = com.priroren.stock.R.id.line_detail_fc;
            android.view.View lineDetailFc = view.findViewById(id);
            if (lineDetailFc != null) {
                id = com.priroren.stock.R.id.line_up_fc;
                android.view.View lineUpFc = view.findViewById(id);
                if (lineUpFc != null) {
                    id = com.priroren.stock.R.id.ll_line_time_fc;
                    LinearLayout llLineTimeFc = (LinearLayout) view.findViewById(id);
                    if (llLineTimeFc != null) {
                        id = com.priroren.stock.R.id.rl_stock_detail_fc;
                        RelativeLayout rlStockDetailFc = (RelativeLayout) view.findViewById(id);
                        if (rlStockDetailFc != null) {
                            id = com.priroren.stock.R.id.rl_stock_layout_fc;
                            RelativeLayout rlStockLayoutFc = (RelativeLayout) view.findViewById(id);
                            if (rlStockLayoutFc != null) {
                                id = com.priroren.stock.R.id.rl_time_fc;
                                RelativeLayout rlTimeFc = (RelativeLayout) view.findViewById(id);
                                if (rlTimeFc != null) {
                                    id = com.priroren.stock.R.id.tv_avg_value_fc;
                                    TextView tvAvgValueFc = (TextView) view.findViewById(id);
                                    if (tvAvgValueFc != null) {
                                        id = com.priroren.stock.R.id.tv_avg_value_growth_fc;
                                        TextView tvAvgValueGrowthFc = (TextView) view.findViewById(id);
                                        if (tvAvgValueGrowthFc != null) {
                                            id = com.priroren.stock.R.id.tv_currency_fc;
                                            TextView tvCurrencyFc = (TextView) view.findViewById(id);
                                            if (tvCurrencyFc != null) {
                                                id = com.priroren.stock.R.id.tv_earn_growth_fc;
                                                TextView tvEarnGrowthFc = (TextView) view.findViewById(id);
                                                if (tvEarnGrowthFc != null) {
                                                    id = com.priroren.stock.R.id.tv_net_growth_fc;
                                                    TextView tvNetGrowthFc = (TextView) view.findViewById(id);
                                                    if (tvNetGrowthFc != null) {
                                                        id = com.priroren.stock.R.id.tv_net_margin_fc;
                                                        TextView tvNetMarginFc = (TextView) view.findViewById(id);
                                                        if (tvNetMarginFc != null) {
                                                            id = com.priroren.stock.R.id.tv_pre_earn_fc;
                                                            TextView tvPreEarnFc = (TextView) view.findViewById(id);
                                                            if (tvPreEarnFc != null) {
                                                                id = com.priroren.stock.R.id.tv_pre_market_fc;
                                                                TextView tvPreMarketFc = (TextView) view.findViewById(id);
                                                                if (tvPreMarketFc != null) {
                                                                    id = com.priroren.stock.R.id.tv_quarterly_report_fc;
                                                                    TextView tvQuarterlyReportFc = (TextView) view.findViewById(id);
                                                                    if (tvQuarterlyReportFc != null) {
                                                                        id = com.priroren.stock.R.id.tv_sales_fc;
                                                                        TextView tvSalesFc = (TextView) view.findViewById(id);
                                                                        if (tvSalesFc != null) {
                                                                            id = com.priroren.stock.R.id.tv_sales_growth_fc;
                                                                            TextView tvSalesGrowthFc = (TextView) view.findViewById(id);
                                                                            if (tvSalesGrowthFc != null) {
                                                                                id = com.priroren.stock.R.id.tv_stock_code_fc;
                                                                                TextView tvStockCodeFc = (TextView) view.findViewById(id);
                                                                                if (tvStockCodeFc != null) {
                                                                                    id = com.priroren.stock.R.id.tv_stock_name_fc;
                                                                                    TextView tvStockNameFc = (TextView) view.findViewById(id);
                                                                                    if (tvStockNameFc != null) {
                                                                                        id = com.priroren.stock.R.id.tv_thous_avg_value_growth_fc;
                                                                                        TextView tvThousAvgValueGrowthFc = (TextView) view.findViewById(id);
                                                                                        if (tvThousAvgValueGrowthFc != null) {
                                                                                            id = com.priroren.stock.R.id.tv_thous_earn_growth_fc;
                                                                                            TextView tvThousEarnGrowthFc = (TextView) view.findViewById(id);
                                                                                            if (tvThousEarnGrowthFc != null) {
                                                                                                id = com.priroren.stock.R.id.tv_thous_net_growth_fc;
                                                                                                TextView tvThousNetGrowthFc = (TextView) view.findViewById(id);
                                                                                                if (tvThousNetGrowthFc != null) {
                                                                                                // The last three checks sit at the same indentation
                                                                                                // as the one above but are still nested inside it;
                                                                                                // each still requires every earlier lookup to have
                                                                                                // succeeded.
                                                                                                id = com.priroren.stock.R.id.tv_thous_sales_growth_fc;
                                                                                                TextView tvThousSalesGrowthFc = (TextView) view.findViewById(id);
                                                                                                if (tvThousSalesGrowthFc != null) {
                                                                                                id = com.priroren.stock.R.id.tv_time_fc;
                                                                                                TextView tvTimeFc = (TextView) view.findViewById(id);
                                                                                                if (tvTimeFc != null) {
                                                                                                // Reached only when all 25 children are non-null;
                                                                                                // the cast of view to RelativeLayout happens here,
                                                                                                // so a root of another type fails with
                                                                                                // ClassCastException after every child lookup has
                                                                                                // passed.
                                                                                                return new ItemFcDetailBinding((RelativeLayout)view, checkCalendar, lineDetailFc, lineUpFc, llLineTimeFc, rlStockDetailFc, rlStockLayoutFc, rlTimeFc, tvAvgValueFc, tvAvgValueGrowthFc, tvCurrencyFc, tvEarnGrowthFc, tvNetGrowthFc, tvNetMarginFc, tvPreEarnFc, tvPreMarketFc, tvQuarterlyReportFc, tvSalesFc, tvSalesGrowthFc, tvStockCodeFc, tvStockNameFc, tvThousAvgValueGrowthFc, tvThousEarnGrowthFc, tvThousNetGrowthFc, tvThousSalesGrowthFc, tvTimeFc);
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
                            }
                        }
                    }
                }
            }
        }

        // getResourceName maps the int id to its package:type/entry name; it throws
        // Resources.NotFoundException if the id is unknown to these resources.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    @NonNull
    public static ItemFcDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form passes a null parent, so the inflater builds no parent-derived
        // layout params for the root and returns it detached.
        return ItemFcDetailBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFcDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but attachToRoot false gives the root layout params from parent
        // while leaving it detached; addView below attaches it, so parent must be non-null when
        // attachToParent is true.
        android.view.View root = inflater.inflate(R.layout.item_fc_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ItemFcDetailBinding.bind(root);
    }
}
