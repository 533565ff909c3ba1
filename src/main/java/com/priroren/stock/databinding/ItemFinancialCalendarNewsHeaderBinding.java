/*
 * Wraps the header layout for financial-calendar news, exposing its ConstraintLayout root and its
 * single text view, tvHeader. inflate builds R.layout.item_financial_calendar_news_header and
 * hands the root to bind. bind finds tv_header anywhere under the root and throws a
 * NullPointerException naming that ID when it is absent.
 */
package com.priroren.stock.databinding;

import com.priroren.stock.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemFinancialCalendarNewsHeaderBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvHeader;

    private ItemFinancialCalendarNewsHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvHeader) {
        this.rootView = rootView;
        this.tvHeader = tvHeader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFinancialCalendarNewsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFinancialCalendarNewsHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so that bind receives the header root and not the parent; a true
        // attachToParent then requires a non-null parent.
        View root = inflater.inflate(R.layout.item_financial_calendar_news_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFinancialCalendarNewsHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_header;
            TextView tvHeader = rootView.findViewById(id);
            if (tvHeader == null) {
                break missingId;
            }

            // The given view must be the ConstraintLayout root itself, not a container that holds
            // it, or this cast throws.
            return new ItemFinancialCalendarNewsHeaderBinding((ConstraintLayout) rootView,
                    tvHeader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
