/*
 * Binds the account_condition_list_fragment layout, a FrameLayout root holding an empty-state
 * text, an empty-state FrameLayout and a RecyclerView, to typed final fields. Both inflate
 * overloads funnel into bind, which resolves each child by id and either returns a fully populated
 * instance or throws, naming the first view it could not find.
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

public final class AccountConditionListFragmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final FrameLayout emptyView;

    @NonNull
    public final RecyclerView futuresTradeRecyclerView;

    private AccountConditionListFragmentBinding(@NonNull FrameLayout rootView, @NonNull TextView emptyText,
            @NonNull FrameLayout emptyView, @NonNull RecyclerView futuresTradeRecyclerView) {
        this.rootView = rootView;
        this.emptyText = emptyText;
        this.emptyView = emptyView;
        this.futuresTradeRecyclerView = futuresTradeRecyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountConditionListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the view without a parent, so no parent layout params are applied to the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountConditionListFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is supplied only for its layout params; attaching is done separately so that
        // the same bind path runs either way.
        View root = inflater.inflate(R.layout.account_condition_list_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountConditionListFragmentBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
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

            // Reaching this line means all three lookups succeeded, so every field set by the
            // constructor is non-null; the root cast fails if the layout's root is not a
            // FrameLayout.
            return new AccountConditionListFragmentBinding((FrameLayout) rootView, emptyText, emptyView,
                    futuresTradeRecyclerView);
        }
        // getResourceName turns the int id into its package:type/entry form for a readable
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
