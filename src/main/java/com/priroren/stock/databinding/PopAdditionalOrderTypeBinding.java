/*
 * Wraps the root LinearLayout of the pop_additional_order_type layout and exposes no child views.
 * bind therefore checks only the root, while inflate inflates, attaches when asked, and binds.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class PopAdditionalOrderTypeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private PopAdditionalOrderTypeBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopAdditionalOrderTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopAdditionalOrderTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pop_additional_order_type, parent, false);
        // attachToParent true needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopAdditionalOrderTypeBinding bind(@NonNull View rootView) {
        // An explicit null check, since no findViewById call runs that would fail first. A null
        // root throws here with the message rootView, while a non-null root of another type throws
        // ClassCastException at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new PopAdditionalOrderTypeBinding((LinearLayout) rootView);
    }
}
