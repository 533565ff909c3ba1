/*
 * Binds the dialog_financial layout, whose LinearLayout root holds a title, an info text, three
 * buttons and a nested LinearLayout. Inflation leaves the tree detached unless attachment is asked
 * for, then hands it to bind. bind walks the six IDs in order. It returns a binding with every
 * view present, or throws NullPointerException naming the first absent one.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class DialogFinancialBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * cancel, ok and sure are three separate Button fields. This binding sets no listeners or
     * visibility on them, so which buttons act or show is up to the code that uses it.
     */
    @NonNull
    public final Button cancel;

    @NonNull
    public final TextView dialogTitle;

    @NonNull
    public final TextView info;

    @NonNull
    public final Button ok;

    @NonNull
    public final Button sure;

    @NonNull
    public final LinearLayout twoButtonLayout;

    /**
     * Private, so bind is the only caller and every argument has been found non-null.
     */
    private DialogFinancialBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
                                   @NonNull TextView dialogTitle, @NonNull TextView info,
                                   @NonNull Button ok, @NonNull Button sure,
                                   @NonNull LinearLayout twoButtonLayout) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.dialogTitle = dialogTitle;
        this.info = info;
        this.ok = ok;
        this.sure = sure;
        this.twoButtonLayout = twoButtonLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFinancialBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFinancialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is always off during inflation so that the root itself is returned and bound.
        // When attachToParent is true, it is added to parent afterwards, which needs a non-null
        // parent.
        View root = inflater.inflate(com.priroren.stock.R.layout.dialog_financial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFinancialBinding bind(@NonNull View rootView) {
        int id;
        // A lookup that returns null breaks out here, leaving id set to that view's ID for the
        // error message.
        missingId:
        {
            id = com.priroren.stock.R.id.cancel;
            Button cancel = rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            id = com.priroren.stock.R.id.dialogTitle;
            TextView dialogTitle = rootView.findViewById(id);
            if (dialogTitle == null) {
                break missingId;
            }

            // R.id.info and the fully qualified com.priroren.stock.R.id references come from the
            // same class, so mixing the two forms changes nothing.
            id = R.id.info;
            TextView info = rootView.findViewById(id);
            if (info == null) {
                break missingId;
            }

            id = com.priroren.stock.R.id.ok;
            Button ok = rootView.findViewById(id);
            if (ok == null) {
                break missingId;
            }

            id = com.priroren.stock.R.id.sure;
            Button sure = rootView.findViewById(id);
            if (sure == null) {
                break missingId;
            }

            id = com.priroren.stock.R.id.two_button_layout;
            LinearLayout twoButtonLayout = rootView.findViewById(id);
            if (twoButtonLayout == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new DialogFinancialBinding((LinearLayout) rootView, cancel, dialogTitle, info,
                    ok, sure, twoButtonLayout);
        }
        // id is the first missing ID in the order cancel, dialogTitle, info, ok, sure,
        // two_button_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
