/*
 * Wraps a layout whose top-level view is an ImageDetailFiveLayout and exposes that view through
 * getRoot. There are no child fields, so bind only checks for null and casts. Both inflate methods
 * go through the three-argument form, which never lets the inflater attach the view; it adds the
 * view itself if asked and then binds the inflated root.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;
import com.priroren.stock.activity.detail.ImageDetailFiveLayout;

import java.util.Objects;

public final class LayoutImageFiveDetailBinding implements ViewBinding {
    @NonNull
    private final ImageDetailFiveLayout rootView;

    private LayoutImageFiveDetailBinding(@NonNull ImageDetailFiveLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ImageDetailFiveLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutImageFiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params until it is added to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutImageFiveDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater build layout params from it, while
        // attaching is left to addView below; with attachToParent true and a null parent, addView
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_image_five_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutImageFiveDetailBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");

        // A root of any other class throws ClassCastException here.
        return new LayoutImageFiveDetailBinding((ImageDetailFiveLayout) rootView);
    }
}
