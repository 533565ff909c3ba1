/*
 * Wraps the item_my_tab_state layout, exposing its ConstraintLayout root and the three TextViews
 * whose ids end in follow, point and ticket. inflate creates the views and hands the root to bind.
 * bind fetches each TextView by id, then either builds the binding through the private constructor
 * or throws naming the first id it could not find. Instances share no state; each binding belongs
 * to the one tree passed to bind.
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

/**
 * All three view fields are TextView, so the layout must declare each of these ids on a TextView
 * or a subclass of it.
 */
public final class ItemMyTabStateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvItemMyTabStateFollow;

    @NonNull
    public final TextView tvItemMyTabStatePoint;

    @NonNull
    public final TextView tvItemMyTabStateTicket;

    private ItemMyTabStateBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvItemMyTabStateFollow, @NonNull TextView tvItemMyTabStatePoint,
            @NonNull TextView tvItemMyTabStateTicket) {
        this.rootView = rootView;
        this.tvItemMyTabStateFollow = tvItemMyTabStateFollow;
        this.tvItemMyTabStatePoint = tvItemMyTabStatePoint;
        this.tvItemMyTabStateTicket = tvItemMyTabStateTicket;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyTabStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyTabStateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true, because LayoutInflater would
        // otherwise return parent rather than the new root; addView just below does the attaching
        // and needs parent non-null.
        View root = inflater.inflate(R.layout.item_my_tab_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyTabStateBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Lookups run follow, point, ticket; id is overwritten before each, so after a break it
        // holds exactly the id that came back null.
        missingId: {
            id = R.id.tv_item_my_tab_state_follow;
            TextView tvItemMyTabStateFollow = rootView.findViewById(id);
            if (tvItemMyTabStateFollow == null) {
                break missingId;
            }

            id = R.id.tv_item_my_tab_state_point;
            TextView tvItemMyTabStatePoint = rootView.findViewById(id);
            if (tvItemMyTabStatePoint == null) {
                break missingId;
            }

            id = R.id.tv_item_my_tab_state_ticket;
            TextView tvItemMyTabStateTicket = rootView.findViewById(id);
            if (tvItemMyTabStateTicket == null) {
                break missingId;
            }

            return new ItemMyTabStateBinding((ConstraintLayout) rootView, tvItemMyTabStateFollow,
                tvItemMyTabStatePoint, tvItemMyTabStateTicket);
        }
        // Converts that id into its qualified resource name so the exception text identifies the
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
