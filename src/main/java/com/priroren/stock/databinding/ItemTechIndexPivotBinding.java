/*
 * Binds the item_tech_index_pivot layout, a ConstraintLayout root with four Guidelines and six
 * TextViews, to typed final fields. inflate builds the layout and passes its root to bind. bind
 * looks up the ten views in declaration order and stops at the first absent one, throwing with its
 * resource name. Only after all ten are found does it cast the root and call the private
 * constructor.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class ItemTechIndexPivotBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Guidelines gl32, gl48, gl64 and gl80 are held like any other view. bind fails if any of them
     * is missing, even though they only anchor the text views.
     */
    @NonNull
    public final Guideline gl32;

    @NonNull
    public final Guideline gl48;

    @NonNull
    public final Guideline gl64;

    @NonNull
    public final Guideline gl80;

    /**
     * tv1 through tv6 are looked up after all four guidelines, so a missing guideline is reported
     * before any missing text view.
     */
    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tv3;

    @NonNull
    public final TextView tv4;

    @NonNull
    public final TextView tv5;

    @NonNull
    public final TextView tv6;

    /**
     * Only stores references. Non-null arguments are guaranteed by bind, its only caller.
     */
    private ItemTechIndexPivotBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline gl32,
            @NonNull Guideline gl48, @NonNull Guideline gl64, @NonNull Guideline gl80, @NonNull TextView tv1,
            @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5,
            @NonNull TextView tv6) {
        this.rootView = rootView;
        this.gl32 = gl32;
        this.gl48 = gl48;
        this.gl64 = gl64;
        this.gl80 = gl80;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.tv6 = tv6;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTechIndexPivotBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): no parent is used for layout params, and
        // the caller attaches the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTechIndexPivotBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root, which bind needs.
        // Attaching, when requested, happens next.
        View root = inflater.inflate(R.layout.item_tech_index_pivot, parent, false);
        // With attachToParent true and a null parent, addView throws a NullPointerException before
        // bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // If attachToParent was true and bind then throws, the root stays added to parent even
        // though no binding is returned.
        return bind(root);
    }

    @NonNull
    public static ItemTechIndexPivotBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each break jumps past the return to the error below, with id set to the id whose lookup
        // failed. For example, if gl48 is absent, id equals R.id.gl48 and gl64 onward are never
        // searched.
        missingId: {
            id = R.id.gl32;
            Guideline gl32 = rootView.findViewById(id);
            if (gl32 == null) {
                break missingId;
            }

            id = R.id.gl48;
            Guideline gl48 = rootView.findViewById(id);
            if (gl48 == null) {
                break missingId;
            }

            id = R.id.gl64;
            Guideline gl64 = rootView.findViewById(id);
            if (gl64 == null) {
                break missingId;
            }

            id = R.id.gl80;
            Guideline gl80 = rootView.findViewById(id);
            if (gl80 == null) {
                break missingId;
            }

            id = R.id.tv1;
            TextView tv1 = rootView.findViewById(id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv2;
            TextView tv2 = rootView.findViewById(id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv3;
            TextView tv3 = rootView.findViewById(id);
            if (tv3 == null) {
                break missingId;
            }

            id = R.id.tv4;
            TextView tv4 = rootView.findViewById(id);
            if (tv4 == null) {
                break missingId;
            }

            id = R.id.tv5;
            TextView tv5 = rootView.findViewById(id);
            if (tv5 == null) {
                break missingId;
            }

            id = R.id.tv6;
            TextView tv6 = rootView.findViewById(id);
            if (tv6 == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded. The cast to ConstraintLayout throws a
            // ClassCastException for any other root class.
            return new ItemTechIndexPivotBinding((ConstraintLayout) rootView, gl32, gl48, gl64, gl80, tv1, tv2, tv3,
                    tv4, tv5, tv6);
        }
        // getResourceName turns the integer id into its package:type/entry name, making the
        // failing view identifiable in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
