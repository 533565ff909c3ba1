/*
 * Binds account_futures_list_fragment, a FrameLayout root with an empty-state LinearLayout and
 * text, a RecyclerView and a to_his_list_t_v text view. It shares the empty_text, empty_view and
 * futures_trade_recycler_view ids with the entrust and condition list bindings, though here its
 * empty view is a LinearLayout. inflate builds the tree and bind checks and stores each child,
 * throwing on the first missing id.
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

public final class AccountFuturesListFragmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final LinearLayout emptyView;

    @NonNull
    public final RecyclerView futuresTradeRecyclerView;

    /**
     * Required like the other children; a layout without to_his_list_t_v makes bind throw rather
     * than leave this field null.
     */
    @NonNull
    public final TextView toHisListTV;

    private AccountFuturesListFragmentBinding(@NonNull FrameLayout rootView, @NonNull TextView emptyText,
            @NonNull LinearLayout emptyView, @NonNull RecyclerView futuresTradeRecyclerView,
            @NonNull TextView toHisListTV) {
        this.rootView = rootView;
        this.emptyText = emptyText;
        this.emptyView = emptyView;
        this.futuresTradeRecyclerView = futuresTradeRecyclerView;
        this.toHisListTV = toHisListTV;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountFuturesListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the view is created standalone and the
        // caller decides where to add getRoot().
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountFuturesListFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.account_futures_list_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountFuturesListFragmentBinding bind(@NonNull View rootView) {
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

            id = R.id.futures_trade_recycler_view;
            RecyclerView futuresTradeRecyclerView = rootView.findViewById(R.id.futures_trade_recycler_view);
            if (futuresTradeRecyclerView == null) {
                break missingId;
            }

            // Last lookup; for a tree that has the first three views but not this one, the
            // exception message names to_his_list_t_v.
            id = R.id.to_his_list_t_v;
            TextView toHisListTV = rootView.findViewById(R.id.to_his_list_t_v);
            if (toHisListTV == null) {
                break missingId;
            }

            return new AccountFuturesListFragmentBinding((FrameLayout) rootView, emptyText, emptyView,
                    futuresTradeRecyclerView, toHisListTV);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown instead of returning null, so the @NonNull return of
        // bind holds on every normal exit.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
