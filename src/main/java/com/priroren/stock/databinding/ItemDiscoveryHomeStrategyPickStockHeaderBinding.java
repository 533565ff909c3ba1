/*
 * Binds the item_discovery_home_strategy_pick_stock_header layout: inflate builds the view tree
 * and hands it to bind, which looks up eight child views by id, checks each exists and stores them
 * with the root in public final fields. The root is stored twice, as rootView and as
 * itemStrategyView, so both names refer to the same LinearLayout. A missing child stops binding
 * with a NullPointerException naming the first absent id in lookup order.
 */
package com.priroren.stock.databinding;

import com.priroren.stock.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;

public final class ItemDiscoveryHomeStrategyPickStockHeaderBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView, taken from the cast at the top of bind rather than from a child
     * lookup.
     */
    @NonNull
    public final LinearLayout itemStrategyView;

    @NonNull
    public final TextView rateLable;

    @NonNull
    public final LinearLayout stockHeader;

    @NonNull
    public final TextView strategyDescription;

    @NonNull
    public final TextView strategyName;

    @NonNull
    public final TextView strategyRate;

    @NonNull
    public final TextView strategyRateLable;

    /**
     * SuperButton comes from the com.allen.library package; bind casts the found view to it, so a
     * view with this id of another type fails with a ClassCastException instead of the
     * missing-view exception.
     */
    @NonNull
    public final SuperButton strategyTag1;

    @NonNull
    public final SuperButton strategyTag2;

    private ItemDiscoveryHomeStrategyPickStockHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout itemStrategyView, @NonNull TextView rateLable,
            @NonNull LinearLayout stockHeader, @NonNull TextView strategyDescription,
            @NonNull TextView strategyName, @NonNull TextView strategyRate,
            @NonNull TextView strategyRateLable, @NonNull SuperButton strategyTag1,
            @NonNull SuperButton strategyTag2) {
        this.rootView = rootView;
        this.itemStrategyView = itemStrategyView;
        this.rateLable = rateLable;
        this.stockHeader = stockHeader;
        this.strategyDescription = strategyDescription;
        this.strategyName = strategyName;
        this.strategyRate = strategyRate;
        this.strategyRateLable = strategyRateLable;
        this.strategyTag1 = strategyTag1;
        this.strategyTag2 = strategyTag2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDiscoveryHomeStrategyPickStockHeaderBinding bind(@NonNull View view) {
        LinearLayout itemStrategyView = (LinearLayout) view;
        // id is reassigned before each lookup so that, when a check fails, it still holds the id
        // that came back null; for example, if strategy_name is absent, the lookups for
        // rate_lable, stock_header and strategy_description succeed, id is left at
        // R.id.strategy_name and the exception names that id.
        int id = com.priroren.stock.R.id.rate_lable;
        TextView rateLable = (TextView) view.findViewById(id);
        if (rateLable != null) {
            id = com.priroren.stock.R.id.stock_header;
            LinearLayout stockHeader = (LinearLayout) view.findViewById(id);
            if (stockHeader != null) {
                id = com.priroren.stock.R.id.strategy_description;
                TextView strategyDescription = (TextView) view.findViewById(id);
                if (strategyDescription != null) {
                    id = com.priroren.stock.R.id.strategy_name;
                    TextView strategyName = (TextView) view.findViewById(id);
                    if (strategyName != null) {
                        id = com.priroren.stock.R.id.strategy_rate;
                        TextView strategyRate = (TextView) view.findViewById(id);
                        if (strategyRate != null) {
                            id = com.priroren.stock.R.id.strategy_rate_lable;
                            TextView strategyRateLable = (TextView) view.findViewById(id);
                            if (strategyRateLable != null) {
                                id = com.priroren.stock.R.id.strategy_tag1;
                                SuperButton strategyTag1 = (SuperButton) view.findViewById(id);
                                if (strategyTag1 != null) {
                                    id = com.priroren.stock.R.id.strategy_tag2;
                                    SuperButton strategyTag2 = (SuperButton) view.findViewById(id);
                                    if (strategyTag2 != null) {
                                        // Reached only when all eight lookups are non-null; the
                                        // root cast here repeats the one already made into
                                        // itemStrategyView.
                                        return new ItemDiscoveryHomeStrategyPickStockHeaderBinding((LinearLayout)view, itemStrategyView, rateLable, stockHeader, strategyDescription, strategyName, strategyRate, strategyRateLable, strategyTag1, strategyTag2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only by falling out of the nested checks; getResourceName turns the int id into
        // its package:type/entry name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    @NonNull
    public static ItemDiscoveryHomeStrategyPickStockHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return ItemDiscoveryHomeStrategyPickStockHeaderBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDiscoveryHomeStrategyPickStockHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed false so the parent, if given, only supplies layout params;
        // attaching is done by addView below, which needs a non-null parent when attachToParent is
        // true.
        android.view.View root = inflater.inflate(R.layout.item_discovery_home_strategy_pick_stock_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ItemDiscoveryHomeStrategyPickStockHeaderBinding.bind(root);
    }
}
