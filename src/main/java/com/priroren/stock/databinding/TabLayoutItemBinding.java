/*
 * Holds references to the two views of the tab_layout_item layout. inflate builds the view tree
 * and hands it to bind, which finds tabIndicator and tabTitle by id under a RelativeLayout root
 * and throws if either is missing.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class TabLayoutItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View tabIndicator;

    @NonNull
    public final TextView tabTitle;

    private TabLayoutItemBinding(@NonNull RelativeLayout rootView, @NonNull View tabIndicator, @NonNull TextView tabTitle) {
        this.rootView = rootView;
        this.tabIndicator = tabIndicator;
        this.tabTitle = tabTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabLayoutItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so the parent only supplies layout params and
        // attaching is done by addView below. A true flag with a null parent throws
        // NullPointerException at that call.
        View root = inflater.inflate(R.layout.tab_layout_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabLayoutItemBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still holding the id that was not
        // found, so the message below names the first missing view in check order.
        missingId: {
            id = R.id.tab_indicator;
            View tabIndicator = rootView.findViewById(id);
            if (tabIndicator == null) {
                break missingId;
            }

            id = R.id.tab_title;
            TextView tabTitle = rootView.findViewById(id);
            if (tabTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a RelativeLayout.
            return new TabLayoutItemBinding((RelativeLayout) rootView, tabIndicator, tabTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
