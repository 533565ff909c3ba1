/*
 * Binds the item_stock_detail_intro_mechanism_title layout, whose root is a lone TextView. The
 * inflate overloads produce the root unattached, attach it when requested, and pass it to bind,
 * which exposes that view as content.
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

public final class ItemStockDetailIntroMechanismTitleBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView content;

    private ItemStockDetailIntroMechanismTitleBinding(@NonNull TextView rootView,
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
    public static ItemStockDetailIntroMechanismTitleBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStockDetailIntroMechanismTitleBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so layout params are resolved; the later addView does the
        // attaching, and it needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_stock_detail_intro_mechanism_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStockDetailIntroMechanismTitleBinding bind(@NonNull View rootView) {
        // A null root throws NullPointerException with message rootView before the cast; a root of
        // any other type throws ClassCastException.
        Objects.requireNonNull(rootView, "rootView");

        // content is simply the root cast to TextView, so content and getRoot() return the same
        // object.
        TextView content = (TextView) rootView;

        return new ItemStockDetailIntroMechanismTitleBinding((TextView) rootView, content);
    }
}
