/*
 * Gives typed access to the views of the dialog_push_settings layout, whose root must be a
 * LinearLayout. Callers either use inflate, which builds the tree and calls bind, or call bind
 * directly on a view inflated elsewhere. bind checks the seven required ids in order and throws on
 * the first one that is absent. The private constructor sets the final fields once, so a binding
 * refers to the views found at bind time.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class DialogPushSettingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout cancelBtn;

    @NonNull
    public final RelativeLayout submitBtn;

    @NonNull
    public final LinearLayout titleContainer;

    @NonNull
    public final TextView tvCancelBtn;

    @NonNull
    public final TextView tvSubmitBtn;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvTitle;

    private DialogPushSettingsBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout cancelBtn,
            @NonNull RelativeLayout submitBtn, @NonNull LinearLayout titleContainer, @NonNull TextView tvCancelBtn,
            @NonNull TextView tvSubmitBtn, @NonNull TextView tvTips, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.submitBtn = submitBtn;
        this.titleContainer = titleContainer;
        this.tvCancelBtn = tvCancelBtn;
        this.tvSubmitBtn = tvSubmitBtn;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPushSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the returned root has no parent and no
        // container-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPushSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed with attachToRoot false, so it only shapes the root's layout
        // params. When attachToParent is true, the root is then added with addView, which requires
        // parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_push_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById searches rootView and all its descendants, so these ids may sit at any depth; a
     * lookup also matches rootView itself when its own id equals the requested one.
     */
    @NonNull
    public static DialogPushSettingsBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.cancel_btn;
            RelativeLayout cancelBtn = rootView.findViewById(id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.submit_btn;
            RelativeLayout submitBtn = rootView.findViewById(id);
            if (submitBtn == null) {
                break missingId;
            }

            id = R.id.title_container;
            LinearLayout titleContainer = rootView.findViewById(id);
            if (titleContainer == null) {
                break missingId;
            }

            id = R.id.tv_cancel_btn;
            TextView tvCancelBtn = rootView.findViewById(id);
            if (tvCancelBtn == null) {
                break missingId;
            }

            id = R.id.tv_submit_btn;
            TextView tvSubmitBtn = rootView.findViewById(id);
            if (tvSubmitBtn == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = rootView.findViewById(id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; any other type throws
            // ClassCastException even when all seven views were found.
            return new DialogPushSettingsBinding((LinearLayout) rootView, cancelBtn, submitBtn, titleContainer,
                    tvCancelBtn, tvSubmitBtn, tvTips, tvTitle);
        }
        // Each step assigns id just before its lookup, so id is the failed id here; a missing
        // tv_tips produces a message ending in id/tv_tips.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
