/*
 * Holds typed references to the three child views of the item_my_fragment_top layout plus its
 * ConstraintLayout root. Control runs from inflate to bind to the private constructor. bind
 * refuses to build a partial binding, so a returned object always has every field set. Field
 * names, types and ids match ItemMyFragmentBottomBinding, which differs only in the layout
 * resource it inflates.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.FlipperTextView;

public final class ItemMyFragmentTopBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FlipperTextView flipperTextView;

    @NonNull
    public final ImageFilterView ivIcon;

    @NonNull
    public final TextView tvName;

    private ItemMyFragmentTopBinding(@NonNull ConstraintLayout rootView,
            @NonNull FlipperTextView flipperTextView, @NonNull ImageFilterView ivIcon,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.flipperTextView = flipperTextView;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyFragmentTopBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the tree with no parent and leaves it unattached; the caller adds getRoot() to a
        // container later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyFragmentTopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToRoot is false gives the root layout params from parent yet
        // still returns the root, which is the view bind must search.
        View root = inflater.inflate(R.layout.item_my_fragment_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyFragmentTopBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Each lookup first stores its id, so breaking out leaves id at the absent view; for
        // example, if iv_icon is missing, flipper_text_view has already passed and tv_name is
        // never looked up.
        missingId: {
            id = R.id.flipper_text_view;
            FlipperTextView flipperTextView = rootView.findViewById(id);
            if (flipperTextView == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageFilterView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            return new ItemMyFragmentTopBinding((ConstraintLayout) rootView, flipperTextView,
                ivIcon, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
