/*
 * Binds the dialog_financial_entitlement_filter layout: a ConstraintLayout root, an inner
 * ConstraintLayout, a LinearLayout and eight text views. Four of the text views are market
 * options, two are myself options, and the others are reset and finish. inflate builds the tree
 * detached, optionally adds it to a parent, and passes it to bind. bind takes cl from the root by
 * cast, then resolves ten IDs in order, returning a complete binding or throwing on the first
 * absent ID. cl and rootView end up the same object.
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

public final class DialogFinancialEntitlementFilterBinding implements ViewBinding {

    /**
     * The same object as cl, since both come from the single view handed to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This view is not found by ID; it is the root itself, cast inside bind.
     */
    @NonNull
    public final ConstraintLayout cl;

    /**
     * A separate ConstraintLayout found through cl_blank, distinct from cl, which is the root.
     */
    @NonNull
    public final ConstraintLayout clBlank;

    /**
     * Named with a cl prefix but typed LinearLayout, to match the cl_content view in this layout.
     */
    @NonNull
    public final LinearLayout clContent;

    @NonNull
    public final TextView tvFinish;

    /**
     * bind finds this view by the exact ID tv_makert_us, so the layout must keep that spelling for
     * the lookup to compile and succeed.
     */
    @NonNull
    public final TextView tvMakertUs;

    @NonNull
    public final TextView tvMarketAll;

    /**
     * This view is bound from the ID tv_market_h_k.
     */
    @NonNull
    public final TextView tvMarketHK;

    @NonNull
    public final TextView tvMarketHs;

    /**
     * tvMyselfAll and tvMyselfOptional are two separate views. The binding keeps no record of
     * which one is selected.
     */
    @NonNull
    public final TextView tvMyselfAll;

    @NonNull
    public final TextView tvMyselfOptional;

    @NonNull
    public final TextView tvReset;

    /**
     * Only bind calls this, so cl equals rootView and the other ten arguments are non-null.
     */
    private DialogFinancialEntitlementFilterBinding(@NonNull ConstraintLayout rootView,
                                                    @NonNull ConstraintLayout cl, @NonNull ConstraintLayout clBlank,
                                                    @NonNull LinearLayout clContent, @NonNull TextView tvFinish,
                                                    @NonNull TextView tvMakertUs, @NonNull TextView tvMarketAll,
                                                    @NonNull TextView tvMarketHK, @NonNull TextView tvMarketHs,
                                                    @NonNull TextView tvMyselfAll,
                                                    @NonNull TextView tvMyselfOptional,
                                                    @NonNull TextView tvReset) {
        this.rootView = rootView;
        this.cl = cl;
        this.clBlank = clBlank;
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
    public static DialogFinancialEntitlementFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFinancialEntitlementFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is always off during inflation so that the root comes back for binding. With
        // attachToParent true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.dialog_financial_entitlement_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFinancialEntitlementFilterBinding bind(@NonNull View rootView) {
        int id;
        // A missing view breaks out here, and id still names it.
        missingId:
        {
            // The cast comes before any lookup, so a root of another type throws
            // ClassCastException before any missing ID is reported.
            ConstraintLayout cl = (ConstraintLayout) rootView;

            // Lookups run from cl_blank to tv_reset, and the first one that fails is the one
            // reported.
            id = R.id.cl_blank;
            ConstraintLayout clBlank = rootView.findViewById(id);
            if (clBlank == null) {
                break missingId;
            }

            id = R.id.cl_content;
            LinearLayout clContent = rootView.findViewById(id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.tv_finish;
            TextView tvFinish = rootView.findViewById(id);
            if (tvFinish == null) {
                break missingId;
            }

            id = R.id.tv_makert_us;
            TextView tvMakertUs = rootView.findViewById(id);
            if (tvMakertUs == null) {
                break missingId;
            }

            id = R.id.tv_market_all;
            TextView tvMarketAll = rootView.findViewById(id);
            if (tvMarketAll == null) {
                break missingId;
            }

            id = R.id.tv_market_h_k;
            TextView tvMarketHK = rootView.findViewById(id);
            if (tvMarketHK == null) {
                break missingId;
            }

            id = R.id.tv_market_hs;
            TextView tvMarketHs = rootView.findViewById(id);
            if (tvMarketHs == null) {
                break missingId;
            }

            id = R.id.tv_myself_all;
            TextView tvMyselfAll = rootView.findViewById(id);
            if (tvMyselfAll == null) {
                break missingId;
            }

            id = R.id.tv_myself_optional;
            TextView tvMyselfOptional = rootView.findViewById(id);
            if (tvMyselfOptional == null) {
                break missingId;
            }

            id = R.id.tv_reset;
            TextView tvReset = rootView.findViewById(id);
            if (tvReset == null) {
                break missingId;
            }

            // The second cast of rootView gives the same object as cl.
            return new DialogFinancialEntitlementFilterBinding((ConstraintLayout) rootView, cl,
                    clBlank, clContent, tvFinish, tvMakertUs, tvMarketAll, tvMarketHK, tvMarketHs,
                    tvMyselfAll, tvMyselfOptional, tvReset);
        }
        // This is reached only via break, so id is the first missing ID, shown in
        // package:type/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
