/*
 * Wraps the us_tab_analysis_dialog layout, whose RelativeLayout root holds a divider image and two
 * text views, in a holder with non-null references to each. The inflate overloads create the view
 * tree and hand its root to bind. bind checks every required child and throws NullPointerException
 * naming the first one it cannot find.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class UsTabAnalysisDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBottomDivider;

    @NonNull
    public final TextView tvKnow;

    @NonNull
    public final TextView tvMessage;

    private UsTabAnalysisDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBottomDivider,
            @NonNull TextView tvKnow, @NonNull TextView tvMessage) {
        this.rootView = rootView;
        this.ivBottomDivider = ivBottomDivider;
        this.tvKnow = tvKnow;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UsTabAnalysisDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is detached and has no container layout params
        // until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UsTabAnalysisDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is done separately by addView, so parent here only supplies layout params; a
        // true flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.us_tab_analysis_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UsTabAnalysisDialogBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run divider, tvKnow, tvMessage. id keeps the last id tried, so after a break it
        // names the absent view.
        missingId: {
            id = R.id.iv_bottom_divider;
            ImageView ivBottomDivider = rootView.findViewById(id);
            if (ivBottomDivider == null) {
                break missingId;
            }

            id = R.id.tv_know;
            TextView tvKnow = rootView.findViewById(id);
            if (tvKnow == null) {
                break missingId;
            }

            id = R.id.tv_message;
            TextView tvMessage = rootView.findViewById(id);
            if (tvMessage == null) {
                break missingId;
            }

            // The layout's root must be a RelativeLayout, or this cast throws ClassCastException.
            return new UsTabAnalysisDialogBinding((RelativeLayout) rootView, ivBottomDivider, tvKnow, tvMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
