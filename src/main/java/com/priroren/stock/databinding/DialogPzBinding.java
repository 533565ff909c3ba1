/*
 * Maps the views of the dialog_pz layout onto final typed fields for a LinearLayout-rooted dialog.
 * inflate creates the tree and passes it to bind. bind finds ten required views by id under the
 * root, stops at the first missing one and throws with its resource name, and only when all are
 * found does it call the private constructor. Because construction happens only in bind, every
 * binding holds non-null references to views that were present at bind time.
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

public final class DialogPzBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button cancel;

    @NonNull
    public final TextView dialogTitle;

    @NonNull
    public final TextView info;

    @NonNull
    public final LinearLayout llSpecialLayout;

    @NonNull
    public final LinearLayout llUpdatePwd;

    @NonNull
    public final Button ok;

    @NonNull
    public final Button sure;

    /**
     * Typed as plain View, so its lookup in bind succeeds for any widget class that carries the
     * title_divider id.
     */
    @NonNull
    public final View titleDivider;

    @NonNull
    public final TextView tvTip1;

    @NonNull
    public final LinearLayout twoButtonLayout;

    private DialogPzBinding(@NonNull LinearLayout rootView, @NonNull Button cancel, @NonNull TextView dialogTitle,
            @NonNull TextView info, @NonNull LinearLayout llSpecialLayout, @NonNull LinearLayout llUpdatePwd,
            @NonNull Button ok, @NonNull Button sure, @NonNull View titleDivider, @NonNull TextView tvTip1,
            @NonNull LinearLayout twoButtonLayout) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.dialogTitle = dialogTitle;
        this.info = info;
        this.llSpecialLayout = llSpecialLayout;
        this.llUpdatePwd = llUpdatePwd;
        this.ok = ok;
        this.sure = sure;
        this.titleDivider = titleDivider;
        this.tvTip1 = tvTip1;
        this.twoButtonLayout = twoButtonLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPzBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the root is returned unattached, without parent-based layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPzBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false even with a parent, so inflate returns the layout's own root. The
        // optional attach happens next and needs parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_pz, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each typed local is assigned from the generic findViewById. A view that exists but has
     * another class, such as a TextView under the ok id, throws ClassCastException at that
     * assignment instead of breaking to the missing-view message.
     */
    @NonNull
    public static DialogPzBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.cancel;
            Button cancel = rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.dialog_title;
            TextView dialogTitle = rootView.findViewById(id);
            if (dialogTitle == null) {
                break missingId;
            }

            id = R.id.info;
            TextView info = rootView.findViewById(id);
            if (info == null) {
                break missingId;
            }

            id = R.id.ll_special_layout;
            LinearLayout llSpecialLayout = rootView.findViewById(id);
            if (llSpecialLayout == null) {
                break missingId;
            }

            id = R.id.ll_update_pwd;
            LinearLayout llUpdatePwd = rootView.findViewById(id);
            if (llUpdatePwd == null) {
                break missingId;
            }

            id = R.id.ok;
            Button ok = rootView.findViewById(id);
            if (ok == null) {
                break missingId;
            }

            id = R.id.sure;
            Button sure = rootView.findViewById(id);
            if (sure == null) {
                break missingId;
            }

            id = R.id.title_divider;
            View titleDivider = rootView.findViewById(id);
            if (titleDivider == null) {
                break missingId;
            }

            id = R.id.tv_tip1;
            TextView tvTip1 = rootView.findViewById(id);
            if (tvTip1 == null) {
                break missingId;
            }

            id = R.id.two_button_layout;
            LinearLayout twoButtonLayout = rootView.findViewById(id);
            if (twoButtonLayout == null) {
                break missingId;
            }

            // Reached only when all ten views were found; the root cast throws ClassCastException
            // if the layout's top-level view is not a LinearLayout.
            return new DialogPzBinding((LinearLayout) rootView, cancel, dialogTitle, info, llSpecialLayout,
                    llUpdatePwd, ok, sure, titleDivider, tvTip1, twoButtonLayout);
        }
        // With ll_update_pwd absent, the lookups of cancel through ll_special_layout succeed and
        // the fifth breaks, leaving id set so the message names id/ll_update_pwd.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
