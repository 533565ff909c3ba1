/*
 * Binds the dialog_betatest_invite layout: a ConstraintLayout root holding three image views, an
 * inner ConstraintLayout, a RecyclerView and four text views. inflate creates the tree detached
 * from any parent, optionally adds it, and hands it to bind. bind looks up the nine children in a
 * fixed order and constructs the binding only when all are found; otherwise it throws and names
 * the first missing ID. Callers then use the final fields directly.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class DialogBetatestInviteBinding implements ViewBinding {

    /**
     * This is the object passed to bind. getRoot returns it typed as ConstraintLayout, so callers
     * need no cast from View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBgVersion;


    @NonNull
    public final ImageView ivCancel;

    @NonNull
    public final ImageView ivHeader;


    /**
     * Here llContent is a ConstraintLayout, while the guide-setting binding types the same
     * ll_content ID as a LinearLayout, so code shared between the two dialogs cannot assume one
     * type.
     */
    @NonNull
    public final ConstraintLayout llContent;

    /**
     * bind only finds this RecyclerView and sets no adapter on it; filling the list is left to
     * whoever holds the binding.
     */
    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView tvAward;

    @NonNull
    public final TextView tvComfirm;

    @NonNull
    public final TextView tvNotShowAnymore;

    @NonNull
    public final TextView tvVersion;

    /**
     * Takes views that are already resolved; bind is the sole caller, so each argument has been
     * checked for null.
     */
    private DialogBetatestInviteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBgVersion,
                                        @NonNull ImageView ivCancel, @NonNull ImageView ivHeader,
                                        @NonNull ConstraintLayout llContent, @NonNull RecyclerView rv,
                                        @NonNull TextView tvAward, @NonNull TextView tvComfirm,
                                        @NonNull TextView tvNotShowAnymore, @NonNull TextView tvVersion) {
        this.rootView = rootView;
        this.ivBgVersion = ivBgVersion;
        this.ivCancel = ivCancel;
        this.ivHeader = ivHeader;
        this.llContent = llContent;
        this.rv = rv;
        this.tvAward = tvAward;
        this.tvComfirm = tvComfirm;
        this.tvNotShowAnymore = tvNotShowAnymore;
        this.tvVersion = tvVersion;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBetatestInviteBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBetatestInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is always off here, so the root, not the parent, comes back and is bound.
        // Passing attachToParent true requires a non-null parent for the addView call below.
        View root = inflater.inflate(R.layout.dialog_betatest_invite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBetatestInviteBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block to the error path. id keeps the last ID
        // tried, which is the first one that was missing.
        missingId:
        {
            id = R.id.iv_bg_version;
            ImageView ivBgVersion = rootView.findViewById(id);
            if (ivBgVersion == null) {
                break missingId;
            }

            id = R.id.iv_cancel;
            ImageView ivCancel = rootView.findViewById(id);
            if (ivCancel == null) {
                break missingId;
            }

            id = R.id.iv_header;
            ImageView ivHeader = rootView.findViewById(id);
            if (ivHeader == null) {
                break missingId;
            }

            id = R.id.ll_content;
            ConstraintLayout llContent = rootView.findViewById(id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.rv;
            // A null result means no view in the tree, the root included, carries this ID.
            RecyclerView rv = rootView.findViewById(id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.tv_award;
            TextView tvAward = rootView.findViewById(id);
            if (tvAward == null) {
                break missingId;
            }

            id = R.id.tv_comfirm;
            TextView tvComfirm = rootView.findViewById(id);
            if (tvComfirm == null) {
                break missingId;
            }

            id = R.id.tv_not_show_anymore;
            TextView tvNotShowAnymore = rootView.findViewById(id);
            if (tvNotShowAnymore == null) {
                break missingId;
            }

            id = R.id.tv_version;
            TextView tvVersion = rootView.findViewById(id);
            if (tvVersion == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the tree's root is not a ConstraintLayout,
            // even if every child was found.
            return new DialogBetatestInviteBinding((ConstraintLayout) rootView, ivBgVersion,
                    ivCancel, ivHeader, llContent, rv, tvAward, tvComfirm, tvNotShowAnymore, tvVersion);
        }
        // getResourceName turns the numeric ID into its package:type/name form so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
