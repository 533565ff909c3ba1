/*
 * Binds a row layout whose root is a ConstraintLayout holding one ImageView and two TextViews, all
 * exposed as final fields. inflate builds the layout without attaching it, optionally adds it to
 * parent, and then hands it to bind. bind looks the three children up by id in order. It either
 * returns a binding with all three set or throws a NullPointerException naming the first id that
 * was not found.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class LayoutItemIssuedBasicInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivItemBasicInfoTip;

    @NonNull
    public final TextView tvItemBasicInfoName;

    @NonNull
    public final TextView tvItemBasicInfoValue;

    private LayoutItemIssuedBasicInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivItemBasicInfoTip, @NonNull TextView tvItemBasicInfoName,
            @NonNull TextView tvItemBasicInfoValue) {
        this.rootView = rootView;
        this.ivItemBasicInfoTip = ivItemBasicInfoTip;
        this.tvItemBasicInfoName = tvItemBasicInfoName;
        this.tvItemBasicInfoValue = tvItemBasicInfoValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemIssuedBasicInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root carries no container layout params until it is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemIssuedBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false so that the view is added at most once, by the addView call below, which
        // needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layout_item_issued_basic_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemIssuedBasicInfoBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out and report its id.
        int id;
        // Lookups run in field order and stop at the first failure; for example, if
        // tv_item_basic_info_name is absent, id holds that id when the break happens and the value
        // lookup is never tried.
        missingId: {
            id = R.id.iv_item_basic_info_tip;
            // The generic findViewById casts on assignment, so a view of the wrong class under
            // this id throws ClassCastException, not the missing-id exception.
            ImageView ivItemBasicInfoTip = rootView.findViewById(id);
            if (ivItemBasicInfoTip == null) {
                break missingId;
            }

            id = R.id.tv_item_basic_info_name;
            TextView tvItemBasicInfoName = rootView.findViewById(id);
            if (tvItemBasicInfoName == null) {
                break missingId;
            }

            id = R.id.tv_item_basic_info_value;
            TextView tvItemBasicInfoValue = rootView.findViewById(id);
            if (tvItemBasicInfoValue == null) {
                break missingId;
            }

            // The root is cast only after all three lookups succeed, so a missing child is
            // reported before a root of the wrong class would throw ClassCastException.
            return new LayoutItemIssuedBasicInfoBinding((ConstraintLayout) rootView,
                    ivItemBasicInfoTip, tvItemBasicInfoName, tvItemBasicInfoValue);
        }
        // Converts the failing numeric id to its resource name so the message says which child is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
