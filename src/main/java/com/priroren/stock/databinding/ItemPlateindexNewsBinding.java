/*
 * Binds the item_plateindex_news layout: a ConstraintLayout root holding an inner ConstraintLayout
 * and two text views. Inflation feeds the root to bind, which resolves the three children by id
 * and either builds the binding or throws naming the missing id.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class ItemPlateindexNewsBinding implements ViewBinding {
    /**
     * Distinct from clContent, which is looked up by id, while this field is the view passed to
     * bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final TextView tvNewsDatetime;

    @NonNull
    public final TextView tvNewsTitle;

    /**
     * Private, so only bind creates instances, after checking each view for null.
     */
    private ItemPlateindexNewsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clContent, @NonNull TextView tvNewsDatetime, @NonNull TextView tvNewsTitle) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.tvNewsDatetime = tvNewsDatetime;
        this.tvNewsTitle = tvNewsTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Three lookups in order. The first absent id stops the search and leads to the exception
     * below.
     */
    @NonNull
    public static ItemPlateindexNewsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // findViewById also matches the root itself, so a root carrying this id would be
            // returned here as clContent.
            id = R.id.cl_content;
            ConstraintLayout clContent = rootView.findViewById(id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.tv_newsDatetime;
            TextView tvNewsDatetime = rootView.findViewById(id);
            if (tvNewsDatetime == null) {
                break missingId;
            }

            id = R.id.tv_newsTitle;
            TextView tvNewsTitle = rootView.findViewById(id);
            if (tvNewsTitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed.
            return new ItemPlateindexNewsBinding((ConstraintLayout) rootView, clContent,
                    tvNewsDatetime, tvNewsTitle);
        }
        // Reached only through a break, with id holding the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemPlateindexNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPlateindexNewsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the root unattached, and the parent only provides layout parameters.
        View root = inflater.inflate(R.layout.item_plateindex_news, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }
}
