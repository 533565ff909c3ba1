/*
 * Binds the item_search_history layout, whose root is a ConstraintLayout, and keeps final
 * references to the root and five child views. The inflate overloads create the tree and pass it
 * to bind. bind looks up each child by id in order and constructs the binding only when all five
 * exist. Unlike the other bindings, no field reuses the root. The root is cast only when the
 * binding is built.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

/**
 * ItemSearchHistory 的 Binding 类
 */
public final class ItemSearchHistoryBinding implements ViewBinding {
    /**
     * The ConstraintLayout root returned by getRoot. No other field refers to it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivOption;

    @NonNull
    public final LinearLayout llBg;

    @NonNull
    public final RelativeLayout rlOption;

    @NonNull
    public final TextView tvMarketIcon;

    @NonNull
    public final TextView tvStockName;

    /**
     * Private. It is reached only from bind, after all five lookups succeeded.
     */
    private ItemSearchHistoryBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView ivOption,
            @NonNull LinearLayout llBg,
            @NonNull RelativeLayout rlOption,
            @NonNull TextView tvMarketIcon,
            @NonNull TextView tvStockName) {
        this.rootView = rootView;
        this.ivOption = ivOption;
        this.llBg = llBg;
        this.rlOption = rlOption;
        this.tvMarketIcon = tvMarketIcon;
        this.tvStockName = tvStockName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the root gets no layout parameters
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchHistoryBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout parameters. Attaching is done below through addView,
        // so attachToParent true needs a non-null parent.
        View view = inflater.inflate(R.layout.item_search_history, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemSearchHistoryBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out with id still naming the absent view. The check order decides
        // which id is reported.
        missingId: {
            id = R.id.iv_option;
            ImageView ivOption = rootView.findViewById(id);
            if (ivOption == null) {
                break missingId;
            }

            id = R.id.ll_bg;
            LinearLayout llBg = rootView.findViewById(id);
            if (llBg == null) {
                break missingId;
            }

            id = R.id.rl_option;
            RelativeLayout rlOption = rootView.findViewById(id);
            if (rlOption == null) {
                break missingId;
            }

            id = R.id.tv_market_icon;
            TextView tvMarketIcon = rootView.findViewById(id);
            if (tvMarketIcon == null) {
                break missingId;
            }

            id = R.id.tv_stock_name;
            TextView tvStockName = rootView.findViewById(id);
            if (tvStockName == null) {
                break missingId;
            }

            // The root is cast only here, after all five lookups succeed. A root that is not a
            // ConstraintLayout therefore throws a ClassCastException at this point, after no view
            // was found missing.
            return new ItemSearchHistoryBinding((ConstraintLayout) rootView, ivOption, llBg, rlOption, tvMarketIcon,
                    tvStockName);
        }
        // Turns the failing id into its package:id/entry name. For example, a missing
        // tv_stock_name ends the message with that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
