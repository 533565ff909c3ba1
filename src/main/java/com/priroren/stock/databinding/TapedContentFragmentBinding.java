/*
 * Wraps the taped_content_fragment layout, whose LinearLayout root must contain a
 * PullToRefreshListView with id refresh_view; every inflate path ends in the single lookup in
 * bind.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.PullToRefreshListView;

/**
 * A view Binding object class corresponding to the taped_content_fragment.xml file
 */
public final class TapedContentFragmentBinding implements ViewBinding {
    /** 根布局 */
    @NonNull
    private final LinearLayout rootView;

    /** 刷新列表 */
    @NonNull
    public final PullToRefreshListView refreshView;

    private TapedContentFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull PullToRefreshListView refreshView) {
        this.rootView = rootView;
        this.refreshView = refreshView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TapedContentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TapedContentFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned root is the layout's own view. addView below
        // attaches it when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.taped_content_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TapedContentFragmentBinding bind(@NonNull View rootView) {
        int id;
        // With a single check, a break always reports refresh_view as the missing id.
        missingId: {
            id = R.id.refresh_view;
            PullToRefreshListView refreshView = rootView.findViewById(id);
            if (refreshView == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; otherwise it throws
            // ClassCastException.
            return new TapedContentFragmentBinding((LinearLayout) rootView, refreshView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
