/*
 * Gives typed access to the dialog_layout layout, a RelativeLayout root holding one LoadingView
 * with the id loadView. inflate inflates the layout detached, attaches it when asked, then passes
 * it to bind. bind creates the binding only when loadView is found and throws otherwise.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.LoadingView;

public final class DialogLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Non-null for every instance, because bind throws before construction if the lookup fails.
     */
    @NonNull
    public final LoadingView loadView;

    private DialogLayoutBinding(@NonNull RelativeLayout rootView, @NonNull LoadingView loadView) {
        this.rootView = rootView;
        this.loadView = loadView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent only so the root's layout params suit it; attaching is left to the branch
        // below.
        View root = inflater.inflate(R.layout.dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * One lookup, then the cast of the root; this order means a missing loadView is reported even
     * when the root type is also wrong.
     */
    @NonNull
    public static DialogLayoutBinding bind(@NonNull View rootView) {
        // On a missing view, id holds its resource id for the error message.
        int id;
        missingId: {
            id = R.id.loadView;
            // The typed assignment throws ClassCastException if the view with this id is not a
            // LoadingView.
            LoadingView loadView = rootView.findViewById(id);
            if (loadView == null) {
                break missingId;
            }

            // The cast to RelativeLayout comes after the lookup, so a root of another type fails
            // here with ClassCastException.
            return new DialogLayoutBinding((RelativeLayout) rootView, loadView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
