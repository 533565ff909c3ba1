package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;

/**
 * Binding for a layout whose root LinearLayout doubles as changeBgLayout; bind() fails fast if any
 * of the four child views is missing.
 */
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
        return inflate(inflater, null, false);
    }

    /**
     * The view is always inflated unattached, then added by hand only when attachToParent is true;
     * a null parent with attachToParent true throws on addView.
     */
    @NonNull
    public static ItemStockDetailIntroMainCompositionSingleBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131494165, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStockDetailIntroMainCompositionSingleBinding bind(@NonNull View rootView) {
        // id always holds the last view looked up, so after a failed lookup it names the missing
        // view in the exception.
        int id;
        id = 2131297154;
        TextView centerName = rootView.findViewById(2131297154);
        if (centerName != null) {
            // The root view itself serves as changeBgLayout
            LinearLayout changeBgLayout = (LinearLayout) rootView;
            id = 2131301203;
            TextView rightName = rootView.findViewById(2131301203);
            if (rightName != null) {
                id = 2131301301;
                TextView roundName = rootView.findViewById(2131301301);
                if (roundName != null) {
                    id = 2131301302;
                    SuperButton roundView = rootView.findViewById(2131301302);
                    if (roundView != null) {
                        // The root is cast to LinearLayout both here and for changeBgLayout, so a
                        // layout with a different root type fails with a ClassCastException rather
                        // than the missing-view error.
                        return new ItemStockDetailIntroMainCompositionSingleBinding((LinearLayout) rootView,
                                centerName, changeBgLayout, rightName, roundName, roundView);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into a
        // readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
