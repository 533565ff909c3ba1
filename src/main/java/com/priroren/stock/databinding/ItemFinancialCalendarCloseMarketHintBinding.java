/*
 * Wraps an inflated item_financial_calendar_close_market_hint layout and exposes a header
 * container and two text views as typed fields. The inflate overloads build the view tree and pass
 * its root to bind. bind looks up the three children in a fixed order and either returns a
 * complete binding or throws. getRoot returns the same ConstraintLayout that bind received.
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

public final class ItemFinancialCalendarCloseMarketHintBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clHeader;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvHeaderDate;

    private ItemFinancialCalendarCloseMarketHintBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clHeader, @NonNull TextView tvContent,
            @NonNull TextView tvHeaderDate) {
        this.rootView = rootView;
        this.clHeader = clHeader;
        this.tvContent = tvContent;
        this.tvHeaderDate = tvHeaderDate;
    }

    @NonNull
    public static ItemFinancialCalendarCloseMarketHintBinding bind(@NonNull View view) {
        // Lookups run cl_header, tv_content, tv_header_date and stop at the first null, and that
        // id is kept here for the exception message. For example, a missing tv_content leaves
        // tv_header_date unchecked, and the message names tv_content.
        int id;
        ConstraintLayout clHeader = (ConstraintLayout) view.findViewById(R.id.cl_header);
        if (clHeader != null) {
            TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
            if (tvContent != null) {
                TextView tvHeaderDate = (TextView) view.findViewById(R.id.tv_header_date);
                if (tvHeaderDate != null) {
                    // The root is cast to ConstraintLayout, so a layout rooted in another type
                    // throws ClassCastException even when all three children exist.
                    return new ItemFinancialCalendarCloseMarketHintBinding((ConstraintLayout) view, clHeader, tvContent, tvHeaderDate);
                }
                id = R.id.tv_header_date;
            } else {
                id = R.id.tv_content;
            }
        } else {
            id = R.id.cl_header;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemFinancialCalendarCloseMarketHintBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container against which to build the root's layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFinancialCalendarCloseMarketHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and calling addView afterwards keeps root pointing at the
        // inflated row rather than the parent. A true flag requires a non-null parent.
        View root = inflater.inflate(R.layout.item_financial_calendar_close_market_hint, parent, false);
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
