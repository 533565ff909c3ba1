/*
 * Wraps an inflated item_finance_report layout and exposes its two text views as typed fields, so
 * callers can fill a row without repeating id lookups. Both inflate overloads end in bind, which
 * finds the children under the root and returns a binding whose getRoot hands back that same root
 * view.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class ItemFinanceReportBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvValue;

    private ItemFinanceReportBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle,
            @NonNull TextView tvValue) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvValue = tvValue;
    }

    @NonNull
    public static ItemFinanceReportBinding bind(@NonNull View view) {
        // Holds the id of the first lookup that returned null, so the single throw below can name
        // it. For example, if tv_title is found and tv_value is absent, the message names
        // tv_value.
        int id;
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        if (tvTitle != null) {
            TextView tvValue = (TextView) view.findViewById(R.id.tv_value);
            if (tvValue != null) {
                // The cast requires the layout's root to be a ConstraintLayout; any other root
                // type throws ClassCastException here instead.
                return new ItemFinanceReportBinding((ConstraintLayout) view, tvTitle, tvValue);
            }
            id = R.id.tv_value;
        } else {
            id = R.id.tv_title;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemFinanceReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFinanceReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater build the root's layout params while
        // returning the row itself, which bind needs. parent must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.item_finance_report, parent, false);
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
