/*
 * Binds the item_stock_detail_intro_mechanism_detail layout, whose root is itself the only exposed
 * view, a TextView. inflate inflates the layout detached, adds it to the parent when asked, and
 * passes the root to bind, which does no child lookup.
 */
package com.priroren.stock.databinding;

import com.priroren.stock.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class ItemStockDetailIntroMechanismDetailBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView content;

    private ItemStockDetailIntroMechanismDetailBinding(@NonNull TextView rootView,
            @NonNull TextView content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStockDetailIntroMechanismDetailBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStockDetailIntroMechanismDetailBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attachment, when requested, happens by
        // addView below and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_stock_detail_intro_mechanism_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStockDetailIntroMechanismDetailBinding bind(@NonNull View rootView) {
        // A null root fails here with a NullPointerException whose message is rootView; a root
        // that is not a TextView fails on the cast below.
        Objects.requireNonNull(rootView, "rootView");

        // content and rootView are the same object, so text set through either shows in the one
        // view.
        TextView content = (TextView) rootView;

        return new ItemStockDetailIntroMechanismDetailBinding((TextView) rootView, content);
    }
}
