/*
 * Collects the views of the ngw_header_mystock header into one immutable holder, including two
 * nested bindings for repeated index blocks. inflate creates the layout, optionally adds it to a
 * parent, and hands the root to bind. bind looks up every required view by id in a fixed order.
 * For each index block it delegates to NgwItemMystockHeaderIndexBinding.bind on the included
 * layout's root. Any lookup that returns null ends binding with a NullPointerException naming the
 * missing id.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

/**
 * 我的自选股页面头部视图绑定类
 * 提供对于ngw_header_mystock.xml布局文件中所有视图的绑定和访问
 */
public final class NgwHeaderMystockBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View dividerView;

    /**
     * Binding for the first included index block, built from the view with id indexDataLayout
     * rather than a plain view reference.
     */
    @NonNull
    public final NgwItemMystockHeaderIndexBinding indexDataLayout;

    /**
     * Binding for the second included index block; it is the same type as indexDataLayout, bound
     * to a separate view.
     */
    @NonNull
    public final NgwItemMystockHeaderIndexBinding indexDataLayout1;

    @NonNull
    public final ImageView ivOpen;

    @NonNull
    public final ConstraintLayout showIndexLayout;

    @NonNull
    public final TextView tvFinancialReport;

    @NonNull
    public final TextView tvSelectStock;

    @NonNull
    public final TextView tvStaringPlate;

    /**
     * Stores views already resolved by bind; the constructor is private, so bind performs all id
     * checks.
     */
    private NgwHeaderMystockBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull View dividerView,
                                    @NonNull NgwItemMystockHeaderIndexBinding indexDataLayout,
                                    @NonNull NgwItemMystockHeaderIndexBinding indexDataLayout1,
                                    @NonNull ImageView ivOpen, @NonNull ConstraintLayout showIndexLayout,
                                    @NonNull TextView tvFinancialReport, @NonNull TextView tvSelectStock,
                                    @NonNull TextView tvStaringPlate) {
        this.rootView = rootView;
        this.dividerView = dividerView;
        this.indexDataLayout = indexDataLayout;
        this.indexDataLayout1 = indexDataLayout1;
        this.ivOpen = ivOpen;
        this.showIndexLayout = showIndexLayout;
        this.tvFinancialReport = tvFinancialReport;
        this.tvSelectStock = tvSelectStock;
        this.tvStaringPlate = tvStaringPlate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NgwHeaderMystockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NgwHeaderMystockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToRoot) {
        // Inflates with attachToRoot false so the returned view is this layout's root, then
        // attaches it to the parent only on request.
        View root = inflater.inflate(R.layout.ngw_header_mystock, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NgwHeaderMystockBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the most recent lookup, so breaking out of this block leaves it pointing
        // at the view that was not found.
        missingId: {
            id = R.id.dividerView;
            View dividerView = rootView.findViewById(id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.indexDataLayout;
            View indexDataLayout = rootView.findViewById(id);
            if (indexDataLayout == null) {
                break missingId;
            }
            // The nested bind performs its own id checks on the included layout and may throw for
            // views missing there, before later lookups in this method run.
            NgwItemMystockHeaderIndexBinding binding_indexDataLayout = NgwItemMystockHeaderIndexBinding.bind(indexDataLayout);

            id = R.id.indexDataLayout1;
            View indexDataLayout1 = rootView.findViewById(id);
            if (indexDataLayout1 == null) {
                break missingId;
            }
            // Same delegation as above for the second index block; both nested bindings are
            // complete before the remaining header views are checked.
            NgwItemMystockHeaderIndexBinding binding_indexDataLayout1 = NgwItemMystockHeaderIndexBinding.bind(indexDataLayout1);

            id = R.id.ivOpen;
            ImageView ivOpen = rootView.findViewById(id);
            if (ivOpen == null) {
                break missingId;
            }

            id = R.id.showIndexLayout;
            ConstraintLayout showIndexLayout = rootView.findViewById(id);
            if (showIndexLayout == null) {
                break missingId;
            }

            id = R.id.tvFinancialReport;
            TextView tvFinancialReport = rootView.findViewById(id);
            if (tvFinancialReport == null) {
                break missingId;
            }

            id = R.id.tvSelectStock;
            TextView tvSelectStock = rootView.findViewById(id);
            if (tvSelectStock == null) {
                break missingId;
            }

            id = R.id.tvStaringPlate;
            TextView tvStaringPlate = rootView.findViewById(id);
            if (tvStaringPlate == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded; the cast requires the layout's
            // top-level element to be a ConstraintLayout.
            return new NgwHeaderMystockBinding((ConstraintLayout) rootView, dividerView,
                    binding_indexDataLayout, binding_indexDataLayout1, ivOpen, showIndexLayout,
                    tvFinancialReport, tvSelectStock, tvStaringPlate);
        }
        // Converts the id left by the failed lookup into its resource name so the error identifies
        // the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
