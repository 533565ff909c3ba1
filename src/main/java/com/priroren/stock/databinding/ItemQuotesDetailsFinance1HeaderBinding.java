/*
 * Binds the item_quotes_details_finance1_header layout: a LinearLayout root with four content text
 * views, three plain views, a RelativeLayout header and two header text views. bind finds ten
 * children by id, takes llTitle from the root itself instead of a lookup, and passes all of them
 * to the private constructor. The inflate overloads build the layout and call bind, and any
 * missing id ends in an exception that names it.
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

public final class ItemQuotesDetailsFinance1HeaderBinding implements ViewBinding {
    /**
     * Same object as llTitle, so getRoot and llTitle return one view.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView content1;

    @NonNull
    public final TextView content2;

    @NonNull
    public final TextView content3;

    @NonNull
    public final View divider;

    @NonNull
    public final View dividerWhite;

    @NonNull
    public final RelativeLayout layoutHeader;

    @NonNull
    public final View line;

    /**
     * Never checked for a missing id, because bind takes it by casting the root rather than by
     * lookup.
     */
    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final TextView tvHeaderFinanceSubtitle;

    @NonNull
    public final TextView tvHeaderFinanceTitle;

    /**
     * Private, so only bind creates instances, after each looked-up view has passed its null
     * check.
     */
    private ItemQuotesDetailsFinance1HeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView content, @NonNull TextView content1, @NonNull TextView content2, @NonNull TextView content3, @NonNull View divider, @NonNull View dividerWhite, @NonNull RelativeLayout layoutHeader, @NonNull View line, @NonNull LinearLayout llTitle, @NonNull TextView tvHeaderFinanceSubtitle, @NonNull TextView tvHeaderFinanceTitle) {
        this.rootView = rootView;
        this.content = content;
        this.content1 = content1;
        this.content2 = content2;
        this.content3 = content3;
        this.divider = divider;
        this.dividerWhite = dividerWhite;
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
     * Performs ten id lookups and one cast. The first null lookup stops the search, and a
     * non-LinearLayout root fails at the cast.
     */
    @NonNull
    public static ItemQuotesDetailsFinance1HeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The first lookup. If it is missing, id already holds R.id.content when the block is
            // left.
            id = R.id.content;
            TextView content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.content_1;
            TextView content1 = rootView.findViewById(id);
            if (content1 == null) {
                break missingId;
            }

            id = R.id.content_2;
            TextView content2 = rootView.findViewById(id);
            if (content2 == null) {
                break missingId;
            }

            id = R.id.content_3;
            TextView content3 = rootView.findViewById(id);
            if (content3 == null) {
                break missingId;
            }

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

            id = R.id.layout_header;
            // The header must be a RelativeLayout nested inside the LinearLayout root.
            RelativeLayout layoutHeader = rootView.findViewById(id);
            if (layoutHeader == null) {
                break missingId;
            }

            id = R.id.line;
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            // The title layout is the root view itself
            LinearLayout llTitle = (LinearLayout) rootView;

            // Because the root was cast just above, a root of any other type throws
            // ClassCastException before these last two lookups run, and never produces the
            // missing-id message.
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

            // This cast repeats the earlier one, so llTitle and rootView end up as the same
            // reference.
            return new ItemQuotesDetailsFinance1HeaderBinding((LinearLayout) rootView, content,
                    content1, content2, content3, divider, dividerWhite, layoutHeader, line, llTitle,
                    tvHeaderFinanceSubtitle, tvHeaderFinanceTitle);
        }
        // Reached only through a break, with id naming the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemQuotesDetailsFinance1HeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemQuotesDetailsFinance1HeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the root unattached, so bind receives the layout root itself.
        View root = inflater.inflate(R.layout.item_quotes_details_finance1_header, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, or this call throws.
            parent.addView(root);
        }
        // Children are checked only after attaching, so a missing id throws once the root is
        // already in the parent.
        return bind(root);
    }
}
