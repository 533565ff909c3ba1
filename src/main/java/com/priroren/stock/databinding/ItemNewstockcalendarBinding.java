/*
 * Wraps the views of the item_newstockcalendar layout in typed fields, so callers do not have to
 * look each one up. Either inflate overload builds the layout and passes its root to bind, which
 * finds every required child by id and hands them to the private constructor. Code that inflated
 * the layout elsewhere can call bind directly. Every field is final and set once, so a binding
 * points at the same views for its whole life. A missing child stops binding with an exception
 * that names that id, so a partly filled object is never returned.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class ItemNewstockcalendarBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which narrows the return type to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final LinearLayout itemLayout;

    @NonNull
    public final TextView itemTitle;

    @NonNull
    public final TextView itemTitle1;

    @NonNull
    public final TextView itemTitle2;

    @NonNull
    public final TextView itemTitle3;

    @NonNull
    public final TextView itemTitle4;

    @NonNull
    public final TextView newPrice;

    @NonNull
    public final TextView newStockCode;

    @NonNull
    public final TextView newStockName;

    @NonNull
    public final LinearLayout secondTitleLayout;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final View topline;

    /**
     * Private, so instances come only from bind, which has already checked that none of these
     * arguments is null.
     */
    private ItemNewstockcalendarBinding(@NonNull RelativeLayout rootView, @NonNull View divider, @NonNull TextView fourthText, @NonNull LinearLayout itemLayout, @NonNull TextView itemTitle, @NonNull TextView itemTitle1, @NonNull TextView itemTitle2, @NonNull TextView itemTitle3, @NonNull TextView itemTitle4, @NonNull TextView newPrice, @NonNull TextView newStockCode, @NonNull TextView newStockName, @NonNull LinearLayout secondTitleLayout, @NonNull TextView thirdText, @NonNull View topline) {
        this.rootView = rootView;
        this.divider = divider;
        this.fourthText = fourthText;
        this.itemLayout = itemLayout;
        this.itemTitle = itemTitle;
        this.itemTitle1 = itemTitle1;
        this.itemTitle2 = itemTitle2;
        this.itemTitle3 = itemTitle3;
        this.itemTitle4 = itemTitle4;
        this.newPrice = newPrice;
        this.newStockCode = newStockCode;
        this.newStockName = newStockName;
        this.secondTitleLayout = secondTitleLayout;
        this.thirdText = thirdText;
        this.topline = topline;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up fourteen children one at a time in a fixed order and stops at the first one that is
     * absent. findViewById checks the root itself as well as its descendants, and it returns the
     * first match when an id repeats.
     */
    @NonNull
    public static ItemNewstockcalendarBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id of the
        // lookup that failed.
        int id;
        // Each break leaves this block early and skips the return, falling through to the error
        // path below it.
        missingId: {
            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.fourthText;
            TextView fourthText = rootView.findViewById(id);
            if (fourthText == null) {
                break missingId;
            }

            id = R.id.item_layout;
            LinearLayout itemLayout = rootView.findViewById(id);
            if (itemLayout == null) {
                break missingId;
            }

            id = R.id.item_title;
            TextView itemTitle = rootView.findViewById(id);
            if (itemTitle == null) {
                break missingId;
            }

            id = R.id.item_title1;
            TextView itemTitle1 = rootView.findViewById(id);
            if (itemTitle1 == null) {
                break missingId;
            }

            id = R.id.item_title2;
            TextView itemTitle2 = rootView.findViewById(id);
            if (itemTitle2 == null) {
                break missingId;
            }

            id = R.id.item_title3;
            TextView itemTitle3 = rootView.findViewById(id);
            if (itemTitle3 == null) {
                break missingId;
            }

            id = R.id.item_title4;
            TextView itemTitle4 = rootView.findViewById(id);
            if (itemTitle4 == null) {
                break missingId;
            }

            id = R.id.new_price;
            TextView newPrice = rootView.findViewById(id);
            if (newPrice == null) {
                break missingId;
            }

            id = R.id.new_stockCode;
            TextView newStockCode = rootView.findViewById(id);
            if (newStockCode == null) {
                break missingId;
            }

            id = R.id.new_stockName;
            TextView newStockName = rootView.findViewById(id);
            if (newStockName == null) {
                break missingId;
            }

            id = R.id.second_title_layout;
            LinearLayout secondTitleLayout = rootView.findViewById(id);
            if (secondTitleLayout == null) {
                break missingId;
            }

            id = R.id.thirdText;
            TextView thirdText = rootView.findViewById(id);
            if (thirdText == null) {
                break missingId;
            }

            id = R.id.topline;
            View topline = rootView.findViewById(id);
            if (topline == null) {
                break missingId;
            }

            // The cast requires the passed view to be a RelativeLayout. Any other root type throws
            // ClassCastException here, even when all fourteen children were found.
            return new ItemNewstockcalendarBinding((RelativeLayout) rootView, divider, fourthText,
                    itemLayout, itemTitle, itemTitle1, itemTitle2, itemTitle3, itemTitle4, newPrice,
                    newStockCode, newStockName, secondTitleLayout, thirdText, topline);
        }
        // getResourceName turns the numeric id into a readable name of the form package:id/entry.
        // For example, the name ends in id/new_price if that was the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemNewstockcalendarBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the layout_ attributes on the XML root are not turned into layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewstockcalendarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false and attaches by hand afterwards, so the inflater returns the layout
        // root rather than the parent. A non-null parent still supplies the root's layout
        // parameters.
        View root = inflater.inflate(R.layout.item_newstockcalendar, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, because this call is made on it
            // directly.
            parent.addView(root);
        }
        // bind runs after attaching, so a missing child throws after the root has already been
        // added to the parent.
        return bind(root);
    }
}
