/*
 * Binds the pop_select_fund_ranking_time layout, whose only exposed view is its root LinearLayout.
 * inflate builds the layout and passes the root to bind, which makes no child lookups. bind simply
 * casts the root and stores it both as the private root and as llPopLayout.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class PopSelectFundRankingTimeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llPopLayout;

    private PopSelectFundRankingTimeBinding(@NonNull LinearLayout rootView,
                                            @NonNull LinearLayout llPopLayout) {
        this.rootView = rootView;
        this.llPopLayout = llPopLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopSelectFundRankingTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopSelectFundRankingTimeBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so that the returned view is the layout's own root. It
        // is then added to parent only when attachToParent is true.
        View root = inflater.inflate(R.layout.pop_select_fund_ranking_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopSelectFundRankingTimeBinding bind(@NonNull View rootView) {
        // This explicit check is needed because no findViewById call follows that would
        // dereference a null root. In Java, casting null succeeds, so without the check the
        // binding would be built holding nulls.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout fails here with a ClassCastException.
        LinearLayout llPopLayout = (LinearLayout) rootView;

        return new PopSelectFundRankingTimeBinding((LinearLayout) rootView, llPopLayout);
    }
}
