/*
 * Gives typed access to the views of the dialog_financial_event_filter layout: the content
 * container, the region and star option texts, and the finish and reset texts. Both inflate
 * overloads end in bind. bind checks every required id in turn and calls the private constructor
 * only when all of them are found. A binding can also be made from a root that already exists by
 * calling bind directly. All fields are final, so one binding keeps pointing at the same view
 * objects for its whole life.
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

/**
 * Each public reference is non-null once an instance exists, because bind throws before it reaches
 * the constructor if any lookup fails.
 */
public final class DialogFinancialEventFilterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, because bind passes the one cast root for both; it is public while
     * rootView is reached only through getRoot.
     */
    @NonNull
    public final ConstraintLayout cl;

    @NonNull
    public final LinearLayout clContent;

    @NonNull
    public final TextView tvFinish;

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

    @NonNull
    public final TextView tvStar1;

    @NonNull
    public final TextView tvStar2;

    @NonNull
    public final TextView tvStar3;

    @NonNull
    public final TextView tvStarAll;

    /**
     * Only bind calls this, and only after every argument has passed its null check.
     */
    private DialogFinancialEventFilterBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout cl, @NonNull LinearLayout clContent,
            @NonNull TextView tvFinish, @NonNull TextView tvRegionAisa,
            @NonNull TextView tvRegionAll, @NonNull TextView tvRegionChina,
            @NonNull TextView tvRegionEurope, @NonNull TextView tvRegionNorthAmerica,
            @NonNull TextView tvRegionOther, @NonNull TextView tvReset, @NonNull TextView tvStar1,
            @NonNull TextView tvStar2, @NonNull TextView tvStar3, @NonNull TextView tvStarAll) {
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

    /**
     * Uses a null parent and no attaching, so the root gets no layout params from a parent.
     */
    @NonNull
    public static DialogFinancialEventFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFinancialEventFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and passes parent only so the root's layout params are built
        // for it; attaching, when asked, is done by hand below.
        View root = inflater.inflate(R.layout.dialog_financial_event_filter, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so a failed lookup throws while the root is already a
        // child of parent.
        return bind(root);
    }

    /**
     * Looks up each required view by id under rootView in a fixed order and returns a binding that
     * holds all of them. The first lookup that finds nothing stops the search and leads to the
     * exception after the block.
     */
    @NonNull
    public static DialogFinancialEventFilterBinding bind(@NonNull View rootView) {
        // On the first missing view, id holds its resource id for the error message.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
            // ClassCastException instead of the missing-view message.
            ConstraintLayout cl = (ConstraintLayout) rootView;

            id = R.id.clContent;
            // findViewById checks rootView itself and then its descendants; the assignment casts
            // the result, so a view with this id but of another type throws ClassCastException.
            LinearLayout clContent = rootView.findViewById(id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.tvFinish;
            TextView tvFinish = rootView.findViewById(id);
            if (tvFinish == null) {
                break missingId;
            }

            id = R.id.tvRegionAisa;
            TextView tvRegionAisa = rootView.findViewById(id);
            if (tvRegionAisa == null) {
                break missingId;
            }

            id = R.id.tvRegionAll;
            TextView tvRegionAll = rootView.findViewById(id);
            if (tvRegionAll == null) {
                break missingId;
            }

            id = R.id.tvRegionChina;
            TextView tvRegionChina = rootView.findViewById(id);
            if (tvRegionChina == null) {
                break missingId;
            }

            id = R.id.tvRegionEurope;
            TextView tvRegionEurope = rootView.findViewById(id);
            if (tvRegionEurope == null) {
                break missingId;
            }

            id = R.id.tvRegionNorthAmerica;
            TextView tvRegionNorthAmerica = rootView.findViewById(id);
            if (tvRegionNorthAmerica == null) {
                break missingId;
            }

            id = R.id.tvRegionOther;
            TextView tvRegionOther = rootView.findViewById(id);
            if (tvRegionOther == null) {
                break missingId;
            }

            id = R.id.tvReset;
            TextView tvReset = rootView.findViewById(id);
            if (tvReset == null) {
                break missingId;
            }

            id = R.id.tvStar1;
            TextView tvStar1 = rootView.findViewById(id);
            if (tvStar1 == null) {
                break missingId;
            }

            id = R.id.tvStar2;
            TextView tvStar2 = rootView.findViewById(id);
            if (tvStar2 == null) {
                break missingId;
            }

            id = R.id.tvStar3;
            TextView tvStar3 = rootView.findViewById(id);
            if (tvStar3 == null) {
                break missingId;
            }

            id = R.id.tvStarAll;
            TextView tvStarAll = rootView.findViewById(id);
            if (tvStarAll == null) {
                break missingId;
            }

            // Reached only when none of the thirteen lookups returned null.
            return new DialogFinancialEventFilterBinding((ConstraintLayout) rootView, cl, clContent,
                    tvFinish, tvRegionAisa, tvRegionAll, tvRegionChina, tvRegionEurope,
                    tvRegionNorthAmerica, tvRegionOther, tvReset, tvStar1, tvStar2, tvStar3,
                    tvStarAll);
        }
        // getResourceName gives the full package:type/entry name, so a missing tvReset is reported
        // with type id and entry tvReset.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as an unchecked NullPointerException, so callers of bind and
        // inflate need no throws clause.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
