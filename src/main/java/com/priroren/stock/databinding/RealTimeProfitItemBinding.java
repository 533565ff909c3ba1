/*
 * Binds the views of a real_time_profit_item layout, whose root is a ConstraintLayout, to typed
 * final fields. inflate creates the tree and passes it to bind, which finds ten child IDs in a
 * fixed order, throws on the first absent one, and only then calls the private constructor.
 * Because bind accepts any existing tree, a view inflated earlier can be bound again without a
 * second inflation.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.RotateTextView;

/**
 * 实时收益列表item
 */
public final class RealTimeProfitItemBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot, typed ConstraintLayout because bind casts the root
     * to that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clRealTimeProfitLayout;

    @NonNull
    public final ImageView ivRealTimeProfitMedal;

    @NonNull
    public final RotateTextView rtvRealTimeMultipleTips;

    /**
     * Similar in name to tvRealTimeProfitPercent below, but bound to its own ID,
     * tv_profit_real_time_percent_value; the two are separate views.
     */
    @NonNull
    public final TextView tvProfitRealTimePercentValue;

    @NonNull
    public final TextView tvRealTimeAction;

    @NonNull
    public final TextView tvRealTimeCompanyName;

    @NonNull
    public final TextView tvRealTimeDuration;

    @NonNull
    public final TextView tvRealTimeProfitPercent;

    @NonNull
    public final TextView tvRealTimeProfitUserName;

    @NonNull
    public final TextView tvRealTimeToTrade;

    /**
     * Reached only from bind after all ten lookups succeed, so every stored field is non-null.
     */
    private RealTimeProfitItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clRealTimeProfitLayout, @NonNull ImageView ivRealTimeProfitMedal,
            @NonNull RotateTextView rtvRealTimeMultipleTips, @NonNull TextView tvProfitRealTimePercentValue,
            @NonNull TextView tvRealTimeAction, @NonNull TextView tvRealTimeCompanyName,
            @NonNull TextView tvRealTimeDuration, @NonNull TextView tvRealTimeProfitPercent,
            @NonNull TextView tvRealTimeProfitUserName, @NonNull TextView tvRealTimeToTrade) {
        this.rootView = rootView;
        this.clRealTimeProfitLayout = clRealTimeProfitLayout;
        this.ivRealTimeProfitMedal = ivRealTimeProfitMedal;
        this.rtvRealTimeMultipleTips = rtvRealTimeMultipleTips;
        this.tvProfitRealTimePercentValue = tvProfitRealTimePercentValue;
        this.tvRealTimeAction = tvRealTimeAction;
        this.tvRealTimeCompanyName = tvRealTimeCompanyName;
        this.tvRealTimeDuration = tvRealTimeDuration;
        this.tvRealTimeProfitPercent = tvRealTimeProfitPercent;
        this.tvRealTimeProfitUserName = tvRealTimeProfitUserName;
        this.tvRealTimeToTrade = tvRealTimeToTrade;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Leaves the root detached and without a parent's layout params; the caller must add it to a
     * container.
     */
    @NonNull
    public static RealTimeProfitItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RealTimeProfitItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Here parent only supplies layout params. Attaching is done separately below, so bind
        // sees the same tree in both cases.
        View root = inflater.inflate(R.layout.real_time_profit_item, parent, false);
        // A true attachToParent with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first missing ID, or ClassCastException when a found
     * view or the root has another type.
     */
    @NonNull
    public static RealTimeProfitItemBinding bind(@NonNull View rootView) {
        // Set before every lookup so the error path knows which lookup failed.
        int id;
        missingId: {
            id = R.id.cl_real_time_profit_layout;
            ConstraintLayout clRealTimeProfitLayout = rootView.findViewById(id);
            if (clRealTimeProfitLayout == null) {
                break missingId;
            }

            id = R.id.iv_real_time_profit_medal;
            ImageView ivRealTimeProfitMedal = rootView.findViewById(id);
            if (ivRealTimeProfitMedal == null) {
                break missingId;
            }

            id = R.id.rtv_real_time_multiple_tips;
            RotateTextView rtvRealTimeMultipleTips = rootView.findViewById(id);
            if (rtvRealTimeMultipleTips == null) {
                break missingId;
            }

            id = R.id.tv_profit_real_time_percent_value;
            TextView tvProfitRealTimePercentValue = rootView.findViewById(id);
            if (tvProfitRealTimePercentValue == null) {
                break missingId;
            }

            id = R.id.tv_real_time_action;
            TextView tvRealTimeAction = rootView.findViewById(id);
            if (tvRealTimeAction == null) {
                break missingId;
            }

            id = R.id.tv_real_time_company_name;
            TextView tvRealTimeCompanyName = rootView.findViewById(id);
            if (tvRealTimeCompanyName == null) {
                break missingId;
            }

            id = R.id.tv_real_time_duration;
            TextView tvRealTimeDuration = rootView.findViewById(id);
            if (tvRealTimeDuration == null) {
                break missingId;
            }

            id = R.id.tv_real_time_profit_percent;
            TextView tvRealTimeProfitPercent = rootView.findViewById(id);
            if (tvRealTimeProfitPercent == null) {
                break missingId;
            }

            id = R.id.tv_real_time_profit_user_name;
            TextView tvRealTimeProfitUserName = rootView.findViewById(id);
            if (tvRealTimeProfitUserName == null) {
                break missingId;
            }

            id = R.id.tv_real_time_to_trade;
            TextView tvRealTimeToTrade = rootView.findViewById(id);
            if (tvRealTimeToTrade == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other type throws ClassCastException here
            // even though all ten children were found.
            return new RealTimeProfitItemBinding((ConstraintLayout) rootView, clRealTimeProfitLayout,
                    ivRealTimeProfitMedal, rtvRealTimeMultipleTips, tvProfitRealTimePercentValue,
                    tvRealTimeAction, tvRealTimeCompanyName, tvRealTimeDuration, tvRealTimeProfitPercent,
                    tvRealTimeProfitUserName, tvRealTimeToTrade);
        }
        // Example: with only tv_real_time_duration missing, the first six lookups succeed, id
        // equals R.id.tv_real_time_duration at the break, and the message ends in
        // id/tv_real_time_duration.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
