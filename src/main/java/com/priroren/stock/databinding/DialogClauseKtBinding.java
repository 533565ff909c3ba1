/*
 * Resolves the seven child views of the dialog_clause_kt layout: two image views, a ScrollView and
 * four text views. They are bound against a LinearLayout root and kept in final fields. Both
 * inflate overloads create the tree and route it through bind. bind checks each ID in declaration
 * order and either builds the binding or throws on the first miss. The constructor is private, so
 * every instance callers see has all of its views present.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

/**
 * Binding for dialog_clause_kt with a LinearLayout root.
 */
public final class DialogClauseKtBinding implements ViewBinding {

    /**
     * Private and reached only through getRoot, whose LinearLayout return type spares callers a
     * cast.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView line1;

    @NonNull
    public final ImageView line2;

    @NonNull
    public final ScrollView sv;

    @NonNull
    public final TextView tvClauseCancel;

    @NonNull
    public final TextView tvClauseConfirm;

    @NonNull
    public final TextView tvClauseContent;

    @NonNull
    public final TextView tvTitle;

    /**
     * bind is the only caller, so each argument has already been found non-null.
     */
    private DialogClauseKtBinding(@NonNull LinearLayout rootView, @NonNull ImageView line1,
                                  @NonNull ImageView line2, @NonNull ScrollView sv,
                                  @NonNull TextView tvClauseCancel, @NonNull TextView tvClauseConfirm,
                                  @NonNull TextView tvClauseContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.line1 = line1;
        this.line2 = line2;
        this.sv = sv;
        this.tvClauseCancel = tvClauseCancel;
        this.tvClauseConfirm = tvClauseConfirm;
        this.tvClauseContent = tvClauseContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogClauseKtBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given and nothing is attached, so the root carries no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogClauseKtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The fully qualified com.priroren.stock.R is the same class as the imported R, so the
        // mixed forms in this file resolve to identical IDs. Attachment is always off here and is
        // done by hand below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(com.priroren.stock.R.layout.dialog_clause_kt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogClauseKtBinding bind(@NonNull View rootView) {
        int id;
        // A missing view breaks to the error path with id still set to the ID that failed.
        missingId:
        {
            // The lookup order decides which ID is reported when several are missing: line1 is
            // checked first and tv_title last.
            id = R.id.line1;
            ImageView line1 = rootView.findViewById(id);
            if (line1 == null) {
                break missingId;
            }

            id = com.priroren.stock.R.id.line2;
            ImageView line2 = rootView.findViewById(id);
            if (line2 == null) {
                break missingId;
            }

            id = com.priroren.stock.R.id.sv;
            ScrollView sv = rootView.findViewById(id);
            if (sv == null) {
                break missingId;
            }

            id = com.priroren.stock.R.id.tv_clause_cancel;
            TextView tvClauseCancel = rootView.findViewById(id);
            if (tvClauseCancel == null) {
                break missingId;
            }

            id = com.priroren.stock.R.id.tv_clause_confirm;
            TextView tvClauseConfirm = rootView.findViewById(id);
            if (tvClauseConfirm == null) {
                break missingId;
            }

            id = com.priroren.stock.R.id.tv_clause_content;
            TextView tvClauseContent = rootView.findViewById(id);
            if (tvClauseContent == null) {
                break missingId;
            }

            id = com.priroren.stock.R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the tree's root is not a LinearLayout.
            return new DialogClauseKtBinding((LinearLayout) rootView, line1, line2, sv,
                    tvClauseCancel, tvClauseConfirm, tvClauseContent, tvTitle);
        }
        // This is reached only through a break, so id names the first absent view in the lookup
        // order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
