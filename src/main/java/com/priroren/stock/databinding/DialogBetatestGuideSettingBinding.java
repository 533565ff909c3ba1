/*
 * Keeps direct references to the ConstraintLayout root and three child views of the
 * dialog_betatest_guide_setting layout, so callers can reach them without repeated lookups. Either
 * inflate overload builds the view tree and passes it to bind. bind resolves each child by ID and
 * builds the instance, and it can also be called on a tree inflated elsewhere. After that, the
 * views are read through the final fields and getRoot.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class DialogBetatestGuideSettingBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final TextView tvComfirm;

    @NonNull
    public final TextView tvMessage;

    /**
     * The constructor is private, so bind is the only caller and every field has been found
     * non-null before an instance exists.
     */
    private DialogBetatestGuideSettingBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull LinearLayout llContent, @NonNull TextView tvComfirm,
                                              @NonNull TextView tvMessage) {
        this.rootView = rootView;
        this.llContent = llContent;
        this.tvComfirm = tvComfirm;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBetatestGuideSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBetatestGuideSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is always off here, so the inflated root itself is what gets bound; parent
        // only supplies layout params. When attachToParent is true the root is added afterwards,
        // which requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_betatest_guide_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBetatestGuideSettingBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any missing view jump straight to the error path. id holds the ID
        // looked up last, so the message names the first absent view: a layout lacking tv_comfirm
        // reports that name even if tv_message is also absent.
        missingId:
        {
            id = R.id.ll_content;
            LinearLayout llContent = rootView.findViewById(id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.tv_comfirm;
            TextView tvComfirm = rootView.findViewById(id);
            if (tvComfirm == null) {
                break missingId;
            }

            id = R.id.tv_message;
            TextView tvMessage = rootView.findViewById(id);
            if (tvMessage == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the tree's root is not a ConstraintLayout.
            return new DialogBetatestGuideSettingBinding((ConstraintLayout) rootView,
                    llContent, tvComfirm, tvMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
