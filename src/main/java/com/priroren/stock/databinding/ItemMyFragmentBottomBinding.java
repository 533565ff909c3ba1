/*
 * Binds the item_my_fragment_bottom layout: inflate builds the tree, bind looks up its three child
 * views, and the private constructor stores them with the ConstraintLayout root. The ids and field
 * types are the same as in ItemMyFragmentTopBinding and only the inflated layout differs, so code
 * that fills one binding's fields works unchanged on the other.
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

public final class ItemMyFragmentBottomBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FlipperTextView flipperTextView;

    @NonNull
    public final ImageFilterView ivIcon;

    @NonNull
    public final TextView tvName;

    private ItemMyFragmentBottomBinding(@NonNull ConstraintLayout rootView,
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
    public static ItemMyFragmentBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyFragmentBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the inflated root, not the parent; a
        // true attachToParent then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.item_my_fragment_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyFragmentBottomBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // id holds the lookup in progress, so a break leaves it naming the first missing view,
        // checked in the order flipper_text_view, iv_icon, tv_name.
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

            // Throws ClassCastException if the layout's top view is not a ConstraintLayout, even
            // when all three children were found.
            return new ItemMyFragmentBottomBinding((ConstraintLayout) rootView, flipperTextView,
                ivIcon, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
