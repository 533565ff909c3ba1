/*
 * Binds account_entrust_list_fragment to typed references for its empty text, empty FrameLayout
 * and a RecyclerView under a FrameLayout root. Its ids and field types match those of the
 * condition list binding, but it inflates its own layout resource, so the two are not
 * interchangeable. Creation goes through inflate or bind, and bind is the only place the private
 * constructor is called.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class AccountEntrustListFragmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final FrameLayout emptyView;

    @NonNull
    public final RecyclerView futuresTradeRecyclerView;

    private AccountEntrustListFragmentBinding(@NonNull FrameLayout rootView, @NonNull TextView emptyText,
            @NonNull FrameLayout emptyView, @NonNull RecyclerView futuresTradeRecyclerView) {
        this.rootView = rootView;
        this.emptyText = emptyText;
        this.emptyView = emptyView;
        this.futuresTradeRecyclerView = futuresTradeRecyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the same root view that bind received, not a child of it.
        return rootView;
    }

    @NonNull
    public static AccountEntrustListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountEntrustListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false and adding afterwards means the returned binding
        // always wraps the layout's own root, rather than the parent that the inflater returns
        // when it attaches.
        View root = inflater.inflate(R.layout.account_entrust_list_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountEntrustListFragmentBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Each break leaves the block with id set to the view that was not found, skipping the
        // return and falling through to the exception below.
        missingId: {
            id = R.id.empty_text;
            TextView emptyText = rootView.findViewById(R.id.empty_text);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.empty_view;
            FrameLayout emptyView = rootView.findViewById(R.id.empty_view);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.futures_trade_recycler_view;
            RecyclerView futuresTradeRecyclerView = rootView.findViewById(R.id.futures_trade_recycler_view);
            if (futuresTradeRecyclerView == null) {
                break missingId;
            }

            return new AccountEntrustListFragmentBinding((FrameLayout) rootView, emptyText, emptyView,
                    futuresTradeRecyclerView);
        }
        // Only reached through a break, so id always holds one of the three ids above and is never
        // unassigned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
