/*
 * Gives typed access to the views of the dialog_new_stock_filter layout: the content container,
 * the market option texts, and the finish and reset texts. inflate creates the layout detached,
 * attaches it only when asked, and delegates to bind. bind looks up the seven required ids in
 * order and builds the binding only if every one is found. This layout's field set matches the
 * financial report filter binding minus its two myself option texts.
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

public final class DialogNewStockFilterBinding implements ViewBinding {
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
    public final TextView tvReset;

    /**
     * Private, so the only way to get an instance is through bind and its null checks.
     */
    private DialogNewStockFilterBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout cl, @NonNull LinearLayout clContent,
            @NonNull TextView tvFinish, @NonNull TextView tvMakertUs,
            @NonNull TextView tvMarketAll, @NonNull TextView tvMarketHK,
            @NonNull TextView tvMarketHs, @NonNull TextView tvReset) {
        this.rootView = rootView;
        this.cl = cl;
        this.clContent = clContent;
        this.tvFinish = tvFinish;
        this.tvMakertUs = tvMakertUs;
        this.tvMarketAll = tvMarketAll;
        this.tvMarketHK = tvMarketHK;
        this.tvMarketHs = tvMarketHs;
        this.tvReset = tvReset;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNewStockFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNewStockFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached; the branch below attaches manually and needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_new_stock_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing view makes this throw, even after the root has been added to parent.
        return bind(root);
    }

    /**
     * Returns a binding only when all seven lookups succeed; otherwise it throws with the name of
     * the first id that found nothing.
     */
    @NonNull
    public static DialogNewStockFilterBinding bind(@NonNull View rootView) {
        // On the first missing view, id holds its resource id for the error message.
        int id;
        missingId: {
            // Casting first means a non-ConstraintLayout root throws ClassCastException before any
            // lookup runs.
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

            // Lookup order decides the reported id: with tvMakertUs and tvReset both absent, the
            // message names tvMakertUs.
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

            id = R.id.tvReset;
            TextView tvReset = rootView.findViewById(id);
            if (tvReset == null) {
                break missingId;
            }

            // Every local passed here was checked as non-null above.
            return new DialogNewStockFilterBinding((ConstraintLayout) rootView, cl, clContent,
                    tvFinish, tvMakertUs, tvMarketAll, tvMarketHK, tvMarketHs, tvReset);
        }
        // getResourceName turns the failed id into its package:type/entry form, such as type id
        // and entry tvFinish when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
