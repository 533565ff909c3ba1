/*
 * Gives typed access to the views of the dialog_financial_report_filter layout: the content
 * container, the market and myself option texts, and the finish and reset texts. Each inflate call
 * inflates the layout detached, optionally adds it to a parent, and then hands the root to bind.
 * bind fetches the required views in a fixed order and builds the binding only if every one is
 * present; otherwise it throws, naming the first missing id.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class DialogFinancialReportFilterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, because bind passes the one cast root for both.
     */
    @NonNull
    public final ConstraintLayout cl;

    @NonNull
    public final LinearLayout clContent;

    @NonNull
    public final TextView tvFinish;

    @NonNull
    public final TextView tvMakertUs;

    @NonNull
    public final TextView tvMarketAll;

    @NonNull
    public final TextView tvMarketHK;

    @NonNull
    public final TextView tvMarketHs;

    @NonNull
    public final TextView tvMyselfAll;

    @NonNull
    public final TextView tvMyselfOptional;

    @NonNull
    public final TextView tvReset;

    /**
     * Private, so every instance comes from bind with all views already checked as non-null.
     */
    private DialogFinancialReportFilterBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout cl, @NonNull LinearLayout clContent,
            @NonNull TextView tvFinish, @NonNull TextView tvMakertUs,
            @NonNull TextView tvMarketAll, @NonNull TextView tvMarketHK,
            @NonNull TextView tvMarketHs, @NonNull TextView tvMyselfAll,
            @NonNull TextView tvMyselfOptional, @NonNull TextView tvReset) {
        this.rootView = rootView;
        this.cl = cl;
        this.clContent = clContent;
        this.tvFinish = tvFinish;
        this.tvMakertUs = tvMakertUs;
        this.tvMarketAll = tvMarketAll;
        this.tvMarketHK = tvMarketHK;
        this.tvMarketHs = tvMarketHs;
        this.tvMyselfAll = tvMyselfAll;
        this.tvMyselfOptional = tvMyselfOptional;
        this.tvReset = tvReset;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFinancialReportFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching; the caller adds getRoot() to a container later if
        // needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFinancialReportFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the root's layout params match that parent without
        // attaching it yet.
        View root = inflater.inflate(R.layout.dialog_financial_report_filter, parent, false);
        // Needs a non-null parent when true, since addView is called on parent with no null check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fetches the nine views below the root in the order written; that order decides which id the
     * exception names when several are missing.
     */
    @NonNull
    public static DialogFinancialReportFilterBinding bind(@NonNull View rootView) {
        // On the first missing view, id holds its resource id for the error message.
        int id;
        missingId: {
            // A root of any other type throws ClassCastException here, before any id is looked up.
            ConstraintLayout cl = (ConstraintLayout) rootView;

            id = R.id.clContent;
            LinearLayout clContent = rootView.findViewById(id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.tvFinish;
            TextView tvFinish = rootView.findViewById(id);
            if (tvFinish == null) {
                break missingId;
            }

            // If both tvFinish and tvMakertUs were missing, tvFinish would be reported, because
            // its check comes first.
            id = R.id.tvMakertUs;
            TextView tvMakertUs = rootView.findViewById(id);
            if (tvMakertUs == null) {
                break missingId;
            }

            id = R.id.tvMarketAll;
            TextView tvMarketAll = rootView.findViewById(id);
            if (tvMarketAll == null) {
                break missingId;
            }

            id = R.id.tvMarketHK;
            TextView tvMarketHK = rootView.findViewById(id);
            if (tvMarketHK == null) {
                break missingId;
            }

            id = R.id.tvMarketHs;
            TextView tvMarketHs = rootView.findViewById(id);
            if (tvMarketHs == null) {
                break missingId;
            }

            id = R.id.tvMyselfAll;
            TextView tvMyselfAll = rootView.findViewById(id);
            if (tvMyselfAll == null) {
                break missingId;
            }

            id = R.id.tvMyselfOptional;
            TextView tvMyselfOptional = rootView.findViewById(id);
            if (tvMyselfOptional == null) {
                break missingId;
            }

            id = R.id.tvReset;
            TextView tvReset = rootView.findViewById(id);
            if (tvReset == null) {
                break missingId;
            }

            // Every lookup above succeeded, so each argument here is non-null.
            return new DialogFinancialReportFilterBinding((ConstraintLayout) rootView, cl,
                    clContent, tvFinish, tvMakertUs, tvMarketAll, tvMarketHK, tvMarketHs,
                    tvMyselfAll, tvMyselfOptional, tvReset);
        }
        // Turns the numeric id of the failed lookup into its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
