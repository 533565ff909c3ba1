/*
 * Holds typed references to the views of the us_hot_etf_layout layout: a text view, an empty-state
 * text and container, and two RecyclerViews. Either inflate overload builds the layout and passes
 * its root to bind. bind looks up each required child by id and builds the holder. bind can also
 * be called directly on a view that is already inflated. Every reference is final, set once in the
 * private constructor, and never reassigned.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class UsHotEtfLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView briefinfoTv;

    @NonNull
    public final TextView emptytextTop;

    @NonNull
    public final LinearLayout emptyviewTop;

    @NonNull
    public final RecyclerView gridRecyclerview;

    @NonNull
    public final RecyclerView recyclerview;

    private UsHotEtfLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView briefinfoTv,
            @NonNull TextView emptytextTop, @NonNull LinearLayout emptyviewTop,
            @NonNull RecyclerView gridRecyclerview, @NonNull RecyclerView recyclerview) {
        this.rootView = rootView;
        this.briefinfoTv = briefinfoTv;
        this.emptytextTop = emptytextTop;
        this.emptyviewTop = emptyviewTop;
        this.gridRecyclerview = gridRecyclerview;
        this.recyclerview = recyclerview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UsHotEtfLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a container and stays detached,
        // so the caller must add getRoot() to a view tree itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UsHotEtfLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, is used only to produce the root's layout params, since
        // attaching is left to the next step. When attachToParent is true, parent must be non-null
        // or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.us_hot_etf_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UsHotEtfLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id in id before searching, so a break leaves id holding the first
        // missing view in this order. For example, if both emptyview_top and recyclerview are
        // absent, only emptyview_top is reported.
        missingId: {
            id = R.id.briefinfo_tv;
            TextView briefinfoTv = rootView.findViewById(id);
            if (briefinfoTv == null) {
                break missingId;
            }

            id = R.id.emptytext_top;
            TextView emptytextTop = rootView.findViewById(id);
            if (emptytextTop == null) {
                break missingId;
            }

            id = R.id.emptyview_top;
            LinearLayout emptyviewTop = rootView.findViewById(id);
            if (emptyviewTop == null) {
                break missingId;
            }

            id = R.id.grid_recyclerview;
            RecyclerView gridRecyclerview = rootView.findViewById(id);
            if (gridRecyclerview == null) {
                break missingId;
            }

            id = R.id.recyclerview;
            RecyclerView recyclerview = rootView.findViewById(id);
            if (recyclerview == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here instead of producing a holder.
            return new UsHotEtfLayoutBinding((LinearLayout) rootView, briefinfoTv, emptytextTop, emptyviewTop,
                    gridRecyclerview, recyclerview);
        }
        // Reached only through a break. getResourceName turns the numeric id into its resource
        // name, so the message shows a readable name, such as one ending in grid_recyclerview,
        // rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
