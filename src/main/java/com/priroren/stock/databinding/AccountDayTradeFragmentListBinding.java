/*
 * Binds account_day_trade_fragment_list, a FrameLayout root with an empty-state text and
 * LinearLayout, a RecyclerView and a to_day_aggregation text view, to four public final fields
 * plus the private root. inflate creates the tree and hands its root to bind, and bind may also be
 * called on a tree inflated elsewhere. Lookups run in a fixed order and stop at the first one that
 * returns null, so at most one missing id is reported.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class AccountDayTradeFragmentListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView emptyText;

    /**
     * A LinearLayout here, unlike the FrameLayout empty view in the condition and entrust list
     * bindings; the declared type must match the layout's view or the assignment from findViewById
     * fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout emptyView;

    @NonNull
    public final RecyclerView nowTradeRecyclerView;

    @NonNull
    public final TextView toDayAggregation;

    private AccountDayTradeFragmentListBinding(@NonNull FrameLayout rootView, @NonNull TextView emptyText,
            @NonNull LinearLayout emptyView, @NonNull RecyclerView nowTradeRecyclerView,
            @NonNull TextView toDayAggregation) {
        this.rootView = rootView;
        this.emptyText = emptyText;
        this.emptyView = emptyView;
        this.nowTradeRecyclerView = nowTradeRecyclerView;
        this.toDayAggregation = toDayAggregation;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountDayTradeFragmentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountDayTradeFragmentListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.account_day_trade_fragment_list, parent, false);
        // With attachToParent true and a null parent this line throws, so callers that attach must
        // pass a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountDayTradeFragmentListBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.empty_text;
            TextView emptyText = rootView.findViewById(R.id.empty_text);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.empty_view;
            LinearLayout emptyView = rootView.findViewById(R.id.empty_view);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.now_trade_recycler_view;
            RecyclerView nowTradeRecyclerView = rootView.findViewById(R.id.now_trade_recycler_view);
            if (nowTradeRecyclerView == null) {
                break missingId;
            }

            // Looked up last; if only this view is absent, the three earlier lookups still run and
            // their results are discarded when the block exits.
            id = R.id.to_day_aggregation;
            TextView toDayAggregation = rootView.findViewById(R.id.to_day_aggregation);
            if (toDayAggregation == null) {
                break missingId;
            }

            return new AccountDayTradeFragmentListBinding((FrameLayout) rootView, emptyText, emptyView,
                    nowTradeRecyclerView, toDayAggregation);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
