/*
 * Gives typed access to the dialog_iv layout, a ConstraintLayout root exposed as cl and one
 * ImageView with the id iv. inflate creates the layout detached, attaches it only if asked, then
 * calls bind, which builds the binding only when that ImageView is found.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class DialogIvBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout cl;

    @NonNull
    public final ImageView iv;

    private DialogIvBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl,
            @NonNull ImageView iv) {
        this.rootView = rootView;
        this.cl = cl;
        this.iv = iv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogIvBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogIvBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching; a non-null parent is needed only when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.dialog_iv, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Needs exactly one lookup; if it finds nothing, the method throws, naming that id.
     */
    @NonNull
    public static DialogIvBinding bind(@NonNull View rootView) {
        // On a missing view, id holds its resource id for the error message.
        int id;
        missingId: {
            // Runs first, so a root that is not a ConstraintLayout throws ClassCastException
            // before the ImageView lookup.
            ConstraintLayout cl = (ConstraintLayout) rootView;

            id = R.id.iv;
            ImageView iv = rootView.findViewById(id);
            if (iv == null) {
                break missingId;
            }

            // cl and rootView receive the same object.
            return new DialogIvBinding((ConstraintLayout) rootView, cl, iv);
        }
        // Reached only when the ImageView lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
