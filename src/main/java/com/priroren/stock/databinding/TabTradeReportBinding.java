/*
 * Binds the twelve TextViews of the tab_trade_report layout to final fields under a
 * ConstraintLayout root. inflate creates the view tree and passes it to bind. bind looks up each
 * view by id in a fixed order and either builds the binding or throws, naming the first view it
 * could not find. An instance holds no state beyond these view references.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

/**
 * Every field is final and set once in the private constructor, so an instance never exists with a
 * null view.
 */
public final class TabTradeReportBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvDayTradeName;

    @NonNull
    public final TextView tvDayTradeUnit;

    @NonNull
    public final TextView tvTodayAllProfit;

    @NonNull
    public final TextView tvTodayAllProfitPercent;

    @NonNull
    public final TextView tvTodayAllProfitPercentValue;

    @NonNull
    public final TextView tvTodayAllProfitValue;

    @NonNull
    public final TextView tvTodayTrade;

    @NonNull
    public final TextView tvTodayTradeAll;

    @NonNull
    public final TextView tvTodayTradeAllValue;

    @NonNull
    public final TextView tvTodayTradeType;

    @NonNull
    public final TextView tvTodayTradeValue;

    @NonNull
    public final TextView tvTradeReportShare;

    /**
     * Private, so instances come only from bind, which has already checked each argument for null.
     */
    private TabTradeReportBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDayTradeName,
            @NonNull TextView tvDayTradeUnit, @NonNull TextView tvTodayAllProfit,
            @NonNull TextView tvTodayAllProfitPercent, @NonNull TextView tvTodayAllProfitPercentValue,
            @NonNull TextView tvTodayAllProfitValue, @NonNull TextView tvTodayTrade,
            @NonNull TextView tvTodayTradeAll, @NonNull TextView tvTodayTradeAllValue,
            @NonNull TextView tvTodayTradeType, @NonNull TextView tvTodayTradeValue,
            @NonNull TextView tvTradeReportShare) {
        this.rootView = rootView;
        this.tvDayTradeName = tvDayTradeName;
        this.tvDayTradeUnit = tvDayTradeUnit;
        this.tvTodayAllProfit = tvTodayAllProfit;
        this.tvTodayAllProfitPercent = tvTodayAllProfitPercent;
        this.tvTodayAllProfitPercentValue = tvTodayAllProfitPercentValue;
        this.tvTodayAllProfitValue = tvTodayAllProfitValue;
        this.tvTodayTrade = tvTodayTrade;
        this.tvTodayTradeAll = tvTodayTradeAll;
        this.tvTodayTradeAllValue = tvTodayTradeAllValue;
        this.tvTodayTradeType = tvTodayTradeType;
        this.tvTodayTradeValue = tvTodayTradeValue;
        this.tvTradeReportShare = tvTradeReportShare;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root passed to bind, the same view that inflate produced.
        return rootView;
    }

    @NonNull
    public static TabTradeReportBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attach, which leaves the root without layout
        // params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabTradeReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes false even when attaching, so the returned view is the layout's own root and the
        // parent only supplies layout params. A true attachToParent with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.tab_trade_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the layout root whether or not it was attached, so the lookups below
        // behave the same in both cases.
        return bind(root);
    }

    @NonNull
    public static TabTradeReportBinding bind(@NonNull View rootView) {
        int id;
        // Checks run in the order below, and each break leaves id set to the id just tried. For
        // example, if tv_today_trade is absent, the first six lookups succeed, the seventh breaks,
        // and the exception names tv_today_trade.
        missingId: {
            id = R.id.tv_day_trade_name;
            // findViewById searches the root and all its descendants, so a matching id anywhere
            // under the root satisfies the check.
            TextView tvDayTradeName = rootView.findViewById(id);
            if (tvDayTradeName == null) {
                break missingId;
            }

            id = R.id.tv_day_trade_unit;
            TextView tvDayTradeUnit = rootView.findViewById(id);
            if (tvDayTradeUnit == null) {
                break missingId;
            }

            id = R.id.tv_today_all_profit;
            TextView tvTodayAllProfit = rootView.findViewById(id);
            if (tvTodayAllProfit == null) {
                break missingId;
            }

            id = R.id.tv_today_all_profit_percent;
            TextView tvTodayAllProfitPercent = rootView.findViewById(id);
            if (tvTodayAllProfitPercent == null) {
                break missingId;
            }

            id = R.id.tv_today_all_profit_percent_value;
            TextView tvTodayAllProfitPercentValue = rootView.findViewById(id);
            if (tvTodayAllProfitPercentValue == null) {
                break missingId;
            }

            id = R.id.tv_today_all_profit_value;
            TextView tvTodayAllProfitValue = rootView.findViewById(id);
            if (tvTodayAllProfitValue == null) {
                break missingId;
            }

            id = R.id.tv_today_trade;
            TextView tvTodayTrade = rootView.findViewById(id);
            if (tvTodayTrade == null) {
                break missingId;
            }

            id = R.id.tv_today_trade_all;
            TextView tvTodayTradeAll = rootView.findViewById(id);
            if (tvTodayTradeAll == null) {
                break missingId;
            }

            id = R.id.tv_today_trade_all_value;
            TextView tvTodayTradeAllValue = rootView.findViewById(id);
            if (tvTodayTradeAllValue == null) {
                break missingId;
            }

            id = R.id.tv_today_trade_type;
            TextView tvTodayTradeType = rootView.findViewById(id);
            if (tvTodayTradeType == null) {
                break missingId;
            }

            id = R.id.tv_today_trade_value;
            TextView tvTodayTradeValue = rootView.findViewById(id);
            if (tvTodayTradeValue == null) {
                break missingId;
            }

            // This is the last lookup; reaching the return means all twelve views were found.
            id = R.id.tv_trade_report_share;
            TextView tvTradeReportShare = rootView.findViewById(id);
            if (tvTradeReportShare == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's top view is not a
            // ConstraintLayout.
            return new TabTradeReportBinding((ConstraintLayout) rootView, tvDayTradeName, tvDayTradeUnit,
                    tvTodayAllProfit, tvTodayAllProfitPercent, tvTodayAllProfitPercentValue, tvTodayAllProfitValue,
                    tvTodayTrade, tvTodayTradeAll, tvTodayTradeAllValue, tvTodayTradeType, tvTodayTradeValue,
                    tvTradeReportShare);
        }
        // getResourceName turns the int id into its package:type/entry name for the message. An
        // unchecked NullPointerException is thrown, so callers need no throws clause.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
