/*
 * Binds the item_stock_detail_intro_mechanism_layer layout: a FrameLayout root holding one
 * TextView with the content ID. The inflate overloads inflate the layout detached, add the root to
 * the parent when asked, then call bind. bind looks the TextView up and either builds the binding
 * or throws, naming the missing ID.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class ItemStockDetailIntroMechanismLayerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView content;

    private ItemStockDetailIntroMechanismLayerBinding(@NonNull FrameLayout rootView,
            @NonNull TextView content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStockDetailIntroMechanismLayerBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStockDetailIntroMechanismLayerBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and adding the view by hand keeps the returned root as the layout
        // root, which bind casts to FrameLayout; with attach true the inflater would return the
        // parent instead.
        View root = inflater.inflate(R.layout.item_stock_detail_intro_mechanism_layer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStockDetailIntroMechanismLayerBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets the null check jump straight to the throwing code with id set;
        // the return inside it is the only way out without an exception.
        missingId: {
            TextView content = rootView.findViewById(R.id.content);
            if (content == null) {
                id = R.id.content;
                break missingId;
            }

            // findViewById matches the root and any descendant; the cast needs the root to be a
            // FrameLayout.
            return new ItemStockDetailIntroMechanismLayerBinding((FrameLayout) rootView, content);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
