/*
 * Wraps a view tree inflated from item_quotes_details_finance and keeps direct, final references
 * to its required child views, so callers do not repeat findViewById lookups. Both inflate
 * overloads build the tree and pass it to bind, and bind is the only path to the private
 * constructor. bind checks each required id in a fixed order and builds the binding only when all
 * of them are found. The first absent id ends the lookup with a NullPointerException that names
 * that resource. Apart from these view references, an instance holds no state.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

/**
 * ItemQuotesDetailsFinance 的 Binding 类
 */
public final class ItemQuotesDetailsFinanceBinding implements ViewBinding {
    /**
     * Root of the bound tree and the value getRoot returns. It is the same object as llTitle,
     * because bind stores the root itself in that field.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final View dividerWhite;

    @NonNull
    public final ImageView ivHeaderArrow;

    @NonNull
    public final RelativeLayout layoutHeader;

    @NonNull
    public final View line;

    /**
     * This is not a separate child view. bind casts the root to LinearLayout and stores it here,
     * so llTitle and getRoot() refer to the same view.
     */
    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final TextView tvHeaderFinanceSubtitle;

    @NonNull
    public final TextView tvHeaderFinanceTitle;

    /**
     * Private, so every instance comes from bind, which has already checked each argument for
     * null.
     */
    private ItemQuotesDetailsFinanceBinding(
            @NonNull LinearLayout rootView,
            @NonNull View divider,
            @NonNull View dividerWhite,
            @NonNull ImageView ivHeaderArrow,
            @NonNull RelativeLayout layoutHeader,
            @NonNull View line,
            @NonNull LinearLayout llTitle,
            @NonNull TextView tvHeaderFinanceSubtitle,
            @NonNull TextView tvHeaderFinanceTitle) {
        this.rootView = rootView;
        this.divider = divider;
        this.dividerWhite = dividerWhite;
        this.ivHeaderArrow = ivHeaderArrow;
        this.layoutHeader = layoutHeader;
        this.line = line;
        this.llTitle = llTitle;
        this.tvHeaderFinanceSubtitle = tvHeaderFinanceSubtitle;
        this.tvHeaderFinanceTitle = tvHeaderFinanceTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching. The returned root is detached and gets no layout
     * parameters derived from a parent.
     */
    @NonNull
    public static ItemQuotesDetailsFinanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemQuotesDetailsFinanceBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can create matching layout parameters.
        // Attaching is always false at this call and is done by hand below. A true attachToParent
        // therefore needs a non-null parent.
        View view = inflater.inflate(R.layout.item_quotes_details_finance, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemQuotesDetailsFinanceBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block while id still holds the id that was
        // not found. The order of the checks decides which id is reported when several are
        // missing.
        missingId: {
            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.divider_white;
            View dividerWhite = rootView.findViewById(id);
            if (dividerWhite == null) {
                break missingId;
            }

            id = R.id.iv_header_arrow;
            ImageView ivHeaderArrow = rootView.findViewById(id);
            if (ivHeaderArrow == null) {
                break missingId;
            }

            id = R.id.layout_header;
            RelativeLayout layoutHeader = rootView.findViewById(id);
            if (layoutHeader == null) {
                break missingId;
            }

            id = R.id.line;
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            // The root is cast here, not looked up. If the root is not a LinearLayout, a
            // ClassCastException is thrown at this point, before the last two ids are checked.
            LinearLayout llTitle = (LinearLayout) rootView;

            id = R.id.tv_header_finance_subtitle;
            TextView tvHeaderFinanceSubtitle = rootView.findViewById(id);
            if (tvHeaderFinanceSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_header_finance_title;
            TextView tvHeaderFinanceTitle = rootView.findViewById(id);
            if (tvHeaderFinanceTitle == null) {
                break missingId;
            }

            return new ItemQuotesDetailsFinanceBinding((LinearLayout) rootView, divider, dividerWhite,
                    ivHeaderArrow, layoutHeader, line, llTitle, tvHeaderFinanceSubtitle, tvHeaderFinanceTitle);
        }
        // Reached only through a break. The numeric id is turned into its resource name, in the
        // form package:id/entry (for example, entry line when R.id.line is absent), and that name
        // is used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
