/*
 * Binds the item_quotation_dialog_detail layout, whose ConstraintLayout root holds two text views.
 * Inflation passes the root to bind, which finds both views by id and builds the binding, or
 * throws naming the missing id.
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

public final class ItemQuotationDialogDetailBinding implements ViewBinding {
    /**
     * Returned by getRoot typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvTitle;

    private ItemQuotationDialogDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Checks the message view first and the title view second. If both are missing, only the
     * message id is reported.
     */
    @NonNull
    public static ItemQuotationDialogDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_message;
            TextView tvMessage = rootView.findViewById(id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Casting fails with ClassCastException if the root is not a ConstraintLayout.
            return new ItemQuotationDialogDetailBinding((ConstraintLayout) rootView, tvMessage,
                    tvTitle);
        }
        // Converts the failed id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemQuotationDialogDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemQuotationDialogDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached, so the returned view is the layout root.
        View root = inflater.inflate(R.layout.item_quotation_dialog_detail, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }
}
