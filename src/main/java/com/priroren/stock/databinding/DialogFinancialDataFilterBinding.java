/*
 * Binds the dialog_financial_data_filter layout: a ConstraintLayout root, a LinearLayout container
 * and twelve text views. These are six region options, four star options, a reset and a finish
 * view. inflate creates the tree and passes it to bind. bind casts the root to obtain cl, then
 * looks up the thirteen child IDs in order, and either builds the binding or throws naming the
 * first missing ID. cl is never searched for by ID, so it can never be reported missing, and it is
 * the same object as rootView.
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

public final class DialogFinancialDataFilterBinding implements ViewBinding {

    /**
     * Holds the same object as cl, since bind derives both from the one view it receives.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * cl is not looked up by ID: bind takes it from the root itself. Because the constructor is
     * private and bind is its only caller, cl and getRoot() refer to one object.
     */
    @NonNull
    public final ConstraintLayout cl;

    /**
     * Despite the cl prefix, this is a LinearLayout, found through the cl_content ID.
     */
    @NonNull
    public final LinearLayout clContent;

    @NonNull
    public final TextView tvFinish;

    /**
     * The region views run from tvRegionAisa to tvRegionOther, six in all. The binding keeps no
     * selection state, so any rule that only one is chosen belongs to the caller.
     */
    @NonNull
    public final TextView tvRegionAisa;

    @NonNull
    public final TextView tvRegionAll;

    @NonNull
    public final TextView tvRegionChina;

    @NonNull
    public final TextView tvRegionEurope;

    @NonNull
    public final TextView tvRegionNorthAmerica;

    @NonNull
    public final TextView tvRegionOther;

    @NonNull
    public final TextView tvReset;

    /**
     * tvStar1 to tvStar3 and tvStarAll are independent views with no grouping in this class.
     */
    @NonNull
    public final TextView tvStar1;

    @NonNull
    public final TextView tvStar2;

    @NonNull
    public final TextView tvStar3;

    @NonNull
    public final TextView tvStarAll;

    /**
     * This takes fifteen views. cl and rootView arrive as the same object, and the other thirteen
     * have each been checked non-null by bind.
     */
    private DialogFinancialDataFilterBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull ConstraintLayout cl, @NonNull LinearLayout clContent,
                                             @NonNull TextView tvFinish, @NonNull TextView tvRegionAisa,
                                             @NonNull TextView tvRegionAll, @NonNull TextView tvRegionChina,
                                             @NonNull TextView tvRegionEurope,
                                             @NonNull TextView tvRegionNorthAmerica,
                                             @NonNull TextView tvRegionOther, @NonNull TextView tvReset,
                                             @NonNull TextView tvStar1, @NonNull TextView tvStar2,
                                             @NonNull TextView tvStar3, @NonNull TextView tvStarAll) {
        this.rootView = rootView;
        this.cl = cl;
        this.clContent = clContent;
        this.tvFinish = tvFinish;
        this.tvRegionAisa = tvRegionAisa;
        this.tvRegionAll = tvRegionAll;
        this.tvRegionChina = tvRegionChina;
        this.tvRegionEurope = tvRegionEurope;
        this.tvRegionNorthAmerica = tvRegionNorthAmerica;
        this.tvRegionOther = tvRegionOther;
        this.tvReset = tvReset;
        this.tvStar1 = tvStar1;
        this.tvStar2 = tvStar2;
        this.tvStar3 = tvStar3;
        this.tvStarAll = tvStarAll;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFinancialDataFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so no container layout params are
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFinancialDataFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is always off during inflation so that the returned root is what gets bound.
        // attachToParent true requires a non-null parent for the addView that follows.
        View root = inflater.inflate(R.layout.dialog_financial_data_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFinancialDataFilterBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id still holding the ID that failed.
        missingId:
        {
            // This cast runs before any lookup, so a root that is not a ConstraintLayout fails
            // with ClassCastException before a missing child could be reported. It sits inside the
            // block but has no break.
            ConstraintLayout cl = (ConstraintLayout) rootView;

            // The order of lookups fixes which ID is named when several are absent: cl_content
            // first, tv_star_all last.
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

            id = R.id.tv_region_aisa;
            TextView tvRegionAisa = rootView.findViewById(id);
            if (tvRegionAisa == null) {
                break missingId;
            }

            id = R.id.tv_region_all;
            TextView tvRegionAll = rootView.findViewById(id);
            if (tvRegionAll == null) {
                break missingId;
            }

            id = R.id.tv_region_china;
            TextView tvRegionChina = rootView.findViewById(id);
            if (tvRegionChina == null) {
                break missingId;
            }

            id = R.id.tv_region_europe;
            TextView tvRegionEurope = rootView.findViewById(id);
            if (tvRegionEurope == null) {
                break missingId;
            }

            id = R.id.tv_region_north_america;
            TextView tvRegionNorthAmerica = rootView.findViewById(id);
            if (tvRegionNorthAmerica == null) {
                break missingId;
            }

            id = R.id.tv_region_other;
            TextView tvRegionOther = rootView.findViewById(id);
            if (tvRegionOther == null) {
                break missingId;
            }

            id = R.id.tv_reset;
            TextView tvReset = rootView.findViewById(id);
            if (tvReset == null) {
                break missingId;
            }

            id = R.id.tv_star1;
            TextView tvStar1 = rootView.findViewById(id);
            if (tvStar1 == null) {
                break missingId;
            }

            id = R.id.tv_star2;
            TextView tvStar2 = rootView.findViewById(id);
            if (tvStar2 == null) {
                break missingId;
            }

            id = R.id.tv_star3;
            TextView tvStar3 = rootView.findViewById(id);
            if (tvStar3 == null) {
                break missingId;
            }

            id = R.id.tv_star_all;
            TextView tvStarAll = rootView.findViewById(id);
            if (tvStarAll == null) {
                break missingId;
            }

            // rootView is cast again for the root field; it yields the same object already held in
            // cl.
            return new DialogFinancialDataFilterBinding((ConstraintLayout) rootView, cl, clContent,
                    tvFinish, tvRegionAisa, tvRegionAll, tvRegionChina, tvRegionEurope,
                    tvRegionNorthAmerica, tvRegionOther, tvReset, tvStar1, tvStar2, tvStar3,
                    tvStarAll);
        }
        // This is reached only by a break, so id is the first missing ID and getResourceName gives
        // its package:type/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
