/*
 * Wraps the item_financial_calendar_footer layout, which exposes no child views, so the binding
 * only holds its root ConstraintLayout. Both inflate overloads feed bind, which null-checks the
 * view and casts it.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

import java.util.Objects;

public final class ItemFinancialCalendarFooterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ItemFinancialCalendarFooterBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ItemFinancialCalendarFooterBinding bind(@NonNull View view) {
        // With no children to look up, a null view is the only missing-view case, and it throws
        // NullPointerException with the message rootView.
        Objects.requireNonNull(view, "rootView");
        return new ItemFinancialCalendarFooterBinding((ConstraintLayout) view);
    }

    @NonNull
    public static ItemFinancialCalendarFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFinancialCalendarFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach false keeps root as the footer itself for bind. A true flag requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_financial_calendar_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
