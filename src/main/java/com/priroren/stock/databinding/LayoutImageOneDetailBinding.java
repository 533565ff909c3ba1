/*
 * Wraps a layout whose top-level view is a FutureImageDetailOneLayout. No children are looked up,
 * so bind only rejects null and casts the root. The no-parent inflate delegates to the
 * three-argument form. That form inflates without attaching, calls addView when attachToParent is
 * true, and then binds the result.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;
import com.priroren.stock.activity.detail.FutureImageDetailOneLayout;

import java.util.Objects;

public final class LayoutImageOneDetailBinding implements ViewBinding {
    @NonNull
    private final FutureImageDetailOneLayout rootView;

    private LayoutImageOneDetailBinding(@NonNull FutureImageDetailOneLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FutureImageDetailOneLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutImageOneDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutImageOneDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent here only supplies layout params, because attach is false; the real attach is the
        // addView call, which throws NullPointerException if attachToParent is true while parent
        // is null.
        View root = inflater.inflate(R.layout.layout_image_one_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutImageOneDetailBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");

        // Any root that is not a FutureImageDetailOneLayout throws ClassCastException rather than
        // producing a binding.
        return new LayoutImageOneDetailBinding((FutureImageDetailOneLayout) rootView);
    }
}
