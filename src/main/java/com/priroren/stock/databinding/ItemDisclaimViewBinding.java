/*
 * Holds the inflated item_disclaim_view root as a typed LinearLayout; both inflate overloads end
 * in bind, which checks and casts it.
 */
package com.priroren.stock.databinding;

import com.priroren.stock.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ItemDisclaimViewBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    private ItemDisclaimViewBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDisclaimViewBinding bind(@NonNull View view) {
        // A null view is reported as a NullPointerException naming rootView; a non-null view that
        // is not a LinearLayout fails with a ClassCastException on the cast below.
        if (view == null) {
            throw new java.lang.NullPointerException("rootView");
        } else {
            return new ItemDisclaimViewBinding((LinearLayout) view);
        }
    }

    @NonNull
    public static ItemDisclaimViewBinding inflate(@NonNull LayoutInflater inflater) {
        return ItemDisclaimViewBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDisclaimViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while forcing attachToRoot false lets the inflater give the root the
        // parent's layout params without adding it; attaching happens below, so parent must be
        // non-null whenever attachToParent is true.
        android.view.View root = inflater.inflate(R.layout.item_disclaim_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ItemDisclaimViewBinding.bind(root);
    }
}
