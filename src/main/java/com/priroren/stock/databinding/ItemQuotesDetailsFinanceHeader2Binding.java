/*
 * Binds the item_quotes_details_finance_header2 layout. It holds final references to eleven views:
 * the root, which is also exposed as llTitle, and ten children. Either inflate overload produces
 * the view tree and hands it to bind. bind resolves every id in sequence and calls the private
 * constructor only after all of them succeed. If any required id is absent, bind throws a
 * NullPointerException that carries the resource name of the first missing id. No other state is
 * kept, and the binding adds no listeners or view changes of its own.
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
 * ItemQuotesDetailsFinanceHeader2 的 Binding 类
 */
public final class ItemQuotesDetailsFinanceHeader2Binding implements ViewBinding {
    /**
     * Root of the inflated tree and the value returned by getRoot. bind also stores this object in
     * llTitle.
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
     * The same view as the root, because bind casts rootView for this field instead of searching
     * for a child id.
     */
    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final TextView tvHeaderFinanceSubtitle;

    @NonNull
    public final TextView tvHeaderFinanceTitle;

    /**
     * Found under R.id.tv_item_quotes_details_finance_header_more. In bind it is checked after the
     * two header text views.
     */
    @NonNull
    public final TextView tvItemQuotesDetailsFinanceHeaderMore;

    /**
     * Found under R.id.tv_quarter_report_name. It is the last id checked, so it is reported only
     * when every earlier view exists.
     */
    @NonNull
    public final TextView tvQuarterReportName;

    private ItemQuotesDetailsFinanceHeader2Binding(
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
    public static ItemQuotesDetailsFinanceHeader2Binding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false. The root comes back unattached
        // and without parent-based layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemQuotesDetailsFinanceHeader2Binding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false here so that this method controls attaching. The parent is used
        // only for layout parameters, so passing true requires a non-null parent for the addView
        // call.
        View view = inflater.inflate(R.layout.item_quotes_details_finance_header2, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemQuotesDetailsFinanceHeader2Binding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so a break leaves it pointing at the view that was not
        // found. The code after the block relies on that to name the missing view.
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

            // The root is reused as llTitle without a lookup. A root that is not a LinearLayout
            // fails here with a ClassCastException instead of the missing-id exception.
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

            // Reached only when all ten lookups succeeded. The root is cast again for the rootView
            // field.
            return new ItemQuotesDetailsFinanceHeader2Binding((LinearLayout) rootView, divider, dividerWhite,
                    ivHeaderArrow, layoutHeader, line, llTitle, tvHeaderFinanceSubtitle, tvHeaderFinanceTitle,
                    tvItemQuotesDetailsFinanceHeaderMore, tvQuarterReportName);
        }
        // Resolves the failing id to its package:id/entry name for the exception message. For
        // example, an absent tv_quarter_report_name yields a message ending in that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
