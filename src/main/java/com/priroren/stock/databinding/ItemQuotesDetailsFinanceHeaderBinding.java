/*
 * Connects code to the item_quotes_details_finance_header layout by holding final references to
 * its root and ten required child views, with the root doubling as llTitle. The inflate overloads
 * create the tree, and bind then looks up each id in the order written. The private constructor
 * runs only when nothing is missing. Otherwise bind throws a NullPointerException naming the first
 * id it could not find. Instances carry only these references and act on no view themselves.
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
 * ItemQuotesDetailsFinanceHeader 的 Binding 类
 */
public final class ItemQuotesDetailsFinanceHeaderBinding implements ViewBinding {
    /**
     * Returned by getRoot. llTitle refers to the same object.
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
     * Set from the root itself rather than from a child lookup, so it always equals getRoot().
     */
    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final TextView tvHeaderFinanceSubtitle;

    @NonNull
    public final TextView tvHeaderFinanceTitle;

    /**
     * Looked up with R.id.tv_item_quotes_details_finance_header_more, after the title and subtitle
     * views.
     */
    @NonNull
    public final TextView tvItemQuotesDetailsFinanceHeaderMore;

    /**
     * Looked up last with R.id.tv_quarter_report_name, so its absence is reported only if all
     * earlier ids were found.
     */
    @NonNull
    public final TextView tvQuarterReportName;

    /**
     * Private, with arguments already null-checked by bind, which is the only caller.
     */
    private ItemQuotesDetailsFinanceHeaderBinding(
            @NonNull LinearLayout rootView,
            @NonNull View divider,
            @NonNull View dividerWhite,
            @NonNull ImageView ivHeaderArrow,
            @NonNull RelativeLayout layoutHeader,
            @NonNull View line,
            @NonNull LinearLayout llTitle,
            @NonNull TextView tvHeaderFinanceSubtitle,
            @NonNull TextView tvHeaderFinanceTitle,
            @NonNull TextView tvItemQuotesDetailsFinanceHeaderMore,
            @NonNull TextView tvQuarterReportName) {
        this.rootView = rootView;
        this.divider = divider;
        this.dividerWhite = dividerWhite;
        this.ivHeaderArrow = ivHeaderArrow;
        this.layoutHeader = layoutHeader;
        this.line = line;
        this.llTitle = llTitle;
        this.tvHeaderFinanceSubtitle = tvHeaderFinanceSubtitle;
        this.tvHeaderFinanceTitle = tvHeaderFinanceTitle;
        this.tvItemQuotesDetailsFinanceHeaderMore = tvItemQuotesDetailsFinanceHeaderMore;
        this.tvQuarterReportName = tvQuarterReportName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemQuotesDetailsFinanceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and does not attach, so the root has no layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemQuotesDetailsFinanceHeaderBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches by itself. The parent is passed only to build layout
        // parameters, and attaching happens afterwards through addView, which needs a non-null
        // parent when attachToParent is true.
        View view = inflater.inflate(R.layout.item_quotes_details_finance_header, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemQuotesDetailsFinanceHeaderBinding bind(@NonNull View rootView) {
        int id;
        // A failed check breaks here with id still set to the absent view's id. The order of the
        // checks fixes which id is named when more than one is missing.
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

            // Cast, not lookup. If the root is some other view type, a ClassCastException is
            // thrown before the remaining four ids are checked.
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

            id = R.id.tv_item_quotes_details_finance_header_more;
            TextView tvItemQuotesDetailsFinanceHeaderMore = rootView.findViewById(id);
            if (tvItemQuotesDetailsFinanceHeaderMore == null) {
                break missingId;
            }

            id = R.id.tv_quarter_report_name;
            TextView tvQuarterReportName = rootView.findViewById(id);
            if (tvQuarterReportName == null) {
                break missingId;
            }

            // Runs only after all ten required ids were resolved.
            return new ItemQuotesDetailsFinanceHeaderBinding((LinearLayout) rootView, divider, dividerWhite,
                    ivHeaderArrow, layoutHeader, line, llTitle, tvHeaderFinanceSubtitle, tvHeaderFinanceTitle,
                    tvItemQuotesDetailsFinanceHeaderMore, tvQuarterReportName);
        }
        // getResourceName turns the numeric id into a package:id/entry string. For example, a
        // missing divider_white produces a message ending in that entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
