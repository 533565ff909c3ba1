/*
 * Wraps the inflated item_stock_detail_intro_main_composition_single layout, whose root is a
 * LinearLayout, and exposes four children plus the root as final fields. Both inflate overloads
 * end in the three-argument one, which inflates the layout and passes its root to bind. bind looks
 * up each required child in turn and either builds the binding or throws, naming the first ID it
 * could not find.
 */
package com.priroren.stock.databinding;

import com.priroren.stock.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;

public final class ItemStockDetailIntroMainCompositionSingleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView centerName;

    @NonNull
    public final LinearLayout changeBgLayout;

    @NonNull
    public final TextView rightName;

    @NonNull
    public final TextView roundName;

    @NonNull
    public final SuperButton roundView;

    private ItemStockDetailIntroMainCompositionSingleBinding(@NonNull LinearLayout rootView,
            @NonNull TextView centerName, @NonNull LinearLayout changeBgLayout, @NonNull TextView rightName,
            @NonNull TextView roundName, @NonNull SuperButton roundView) {
        this.rootView = rootView;
        this.centerName = centerName;
        this.changeBgLayout = changeBgLayout;
        this.rightName = rightName;
        this.roundName = roundName;
        this.roundView = roundView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStockDetailIntroMainCompositionSingleBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent-derived layout params and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStockDetailIntroMainCompositionSingleBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and attachment happens through addView below,
        // so the returned root is the layout root; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_stock_detail_intro_main_composition_single, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStockDetailIntroMainCompositionSingleBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress, so when a lookup returns null the
        // exception below names that view; with center_name missing, the message carries the
        // center_name resource name.
        int id;
        id = R.id.center_name;
        TextView centerName = rootView.findViewById(R.id.center_name);
        if (centerName != null) {
            // The root view itself serves as changeBgLayout
            LinearLayout changeBgLayout = (LinearLayout) rootView;
            id = R.id.right_name;
            TextView rightName = rootView.findViewById(R.id.right_name);
            if (rightName != null) {
                id = R.id.round_name;
                TextView roundName = rootView.findViewById(R.id.round_name);
                if (roundName != null) {
                    id = R.id.round_view;
                    SuperButton roundView = rootView.findViewById(R.id.round_view);
                    if (roundView != null) {
                        // The cast needs the root to be a LinearLayout; any other root type fails
                        // with ClassCastException, not the missing-view exception.
                        return new ItemStockDetailIntroMainCompositionSingleBinding((LinearLayout) rootView,
                                centerName, changeBgLayout, rightName, roundName, roundView);
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the stored int into a
        // readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
