/*
 * Binds the dialog_plateindex_quotation_detail layout to typed fields through the same path:
 * inflate creates the tree, and bind resolves each id under the root, then either builds the
 * binding or throws naming the first missing view. flRoot is the one field that is not looked up:
 * it is the root view itself cast to FrameLayout, so flRoot and getRoot return the same object.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class DialogPlateindexQuotationDetailBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout clMessage;

    @NonNull
    public final FrameLayout flRoot;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivTip;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView tvTitle;

    private DialogPlateindexQuotationDetailBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout clMessage, @NonNull FrameLayout flRoot, @NonNull ImageView ivClose,
            @NonNull ImageView ivTip, @NonNull RecyclerView rv, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clMessage = clMessage;
        this.flRoot = flRoot;
        this.ivClose = ivClose;
        this.ivTip = ivTip;
        this.rv = rv;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPlateindexQuotationDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPlateindexQuotationDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only supplies layout params here; attaching is done by addView below,
        // which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_plateindex_quotation_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPlateindexQuotationDetailBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.cl_message;
            ConstraintLayout clMessage = rootView.findViewById(id);
            if (clMessage == null) {
                break missingId;
            }

            // flRoot is taken from the root without a lookup, so there is no id to check and no
            // break. If the root is not a FrameLayout, this cast throws ClassCastException before
            // iv_close and the later views are looked up.
            FrameLayout flRoot = (FrameLayout) rootView;

            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_tip;
            ImageView ivTip = rootView.findViewById(id);
            if (ivTip == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = rootView.findViewById(id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after cl_message, iv_close, iv_tip, rv and tv_title were all found;
            // rootView is passed twice, once as the private root and once as flRoot.
            return new DialogPlateindexQuotationDetailBinding((FrameLayout) rootView, clMessage, flRoot, ivClose,
                    ivTip, rv, tvTitle);
        }
        // id holds the last value assigned, which is the failed one, so a missing rv produces a
        // message ending in id/rv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
