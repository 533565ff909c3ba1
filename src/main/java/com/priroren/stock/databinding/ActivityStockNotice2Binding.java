/*
 * Wraps the stock notice layout, exposing an included title layout as its own binding alongside a
 * NetworkOutageView, a RecyclerView, a SmartRefreshLayout, a StickyHeadContainer and a TextView.
 * The inflate methods produce the root view and hand it to bind. bind finds each required view by
 * id in a fixed order, binds the include and builds the instance. The first id that finds nothing
 * ends in a NullPointerException that names it.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.priroren.stock.ui.component.stickyitemdecoration.StickyHeadContainer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityStockNotice2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Not a view but the nested binding of the included layout, made by
     * MainTitleLayoutBinding.bind on the view found under include_title_layout; the title bar's
     * views are reached through it.
     */
    @NonNull
    public final MainTitleLayoutBinding includeTitleLayout;

    @NonNull
    public final NetworkOutageView novTips;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final StickyHeadContainer shc;

    @NonNull
    public final TextView stickyHeaderView;

    private ActivityStockNotice2Binding(@NonNull LinearLayout rootView,
            @NonNull MainTitleLayoutBinding includeTitleLayout, @NonNull NetworkOutageView novTips,
            @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull StickyHeadContainer shc, @NonNull TextView stickyHeaderView) {
        this.rootView = rootView;
        this.includeTitleLayout = includeTitleLayout;
        this.novTips = novTips;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.shc = shc;
        this.stickyHeaderView = stickyHeaderView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStockNotice2Binding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's XML layout params are not resolved and the root is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStockNotice2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the return value is the layout root and not parent; parent must
        // be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_stock_notice2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStockNotice2Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.include_title_layout;
            // This view is handed whole to MainTitleLayoutBinding.bind, so any exception from that
            // bind surfaces here, before nov_tips is looked up.
            View includeTitleLayout = rootView.findViewById(id);
            if (includeTitleLayout == null) {
                break missingId;
            }
            // The include's binding, not its raw view, is what the constructor later receives.
            MainTitleLayoutBinding binding_includeTitleLayout = MainTitleLayoutBinding.bind(includeTitleLayout);

            id = R.id.nov_tips;
            NetworkOutageView novTips = rootView.findViewById(id);
            if (novTips == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.shc;
            StickyHeadContainer shc = rootView.findViewById(id);
            if (shc == null) {
                break missingId;
            }

            id = R.id.sticky_header_view;
            TextView stickyHeaderView = rootView.findViewById(id);
            if (stickyHeaderView == null) {
                break missingId;
            }

            // The cast assumes the root is a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ActivityStockNotice2Binding((LinearLayout) rootView, binding_includeTitleLayout,
                    novTips, recyclerView, refreshLayout, shc, stickyHeaderView);
        }
        // Resolves the id of the first missing view into its resource name for the message; for
        // example R.id.shc when the first four lookups succeeded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
