/*
 * Binds the item_stock_detail_intro_mechanism_room layout, which is a single TextView with no
 * children. inflate creates it unattached, optionally adds it to the parent, and hands it to bind,
 * which wraps that one view.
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

public final class ItemStockDetailIntroMechanismRoomBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView content;

    private ItemStockDetailIntroMechanismRoomBinding(@NonNull TextView rootView,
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
    public static ItemStockDetailIntroMechanismRoomBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStockDetailIntroMechanismRoomBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value the inflated TextView itself; a true attachToParent
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_stock_detail_intro_mechanism_room, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStockDetailIntroMechanismRoomBinding bind(@NonNull View rootView) {
        // Null fails here with the message rootView; a non-TextView root fails at the cast with
        // ClassCastException.
        Objects.requireNonNull(rootView, "rootView");

        // No lookup is done: the exposed content field is the root view, so both fields hold one
        // reference.
        TextView content = (TextView) rootView;

        return new ItemStockDetailIntroMechanismRoomBinding((TextView) rootView, content);
    }
}
