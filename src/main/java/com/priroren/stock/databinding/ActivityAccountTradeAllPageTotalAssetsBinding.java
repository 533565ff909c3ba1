/*
 * Wraps an inflated activity_account_trade_all_page_total_assets layout and gives typed, non-null
 * access to nine of its children. bind looks each one up by id in a fixed order. If one is
 * missing, it throws, naming it; otherwise it casts the root to ConstraintLayout and builds the
 * instance. The inflate overloads inflate the layout and pass its root to bind, and getRoot
 * returns that root.
 */
package com.priroren.stock.databinding;

import com.priroren.stock.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityAccountTradeAllPageTotalAssetsBinding implements ViewBinding {
    /**
     * Outermost layout view, exposed only through getRoot; unlike the two open-account bindings,
     * no public field duplicates it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView accountTradeTotalAccountImg;

    @NonNull
    public final ImageView currencyImg;

    @NonNull
    public final TextView currencyTxt;

    /**
     * Typed as RecyclerView, so the cast in bind requires the element with this id to be a
     * RecyclerView or a subclass.
     */
    @NonNull
    public final RecyclerView horizontalMenuList;

    @NonNull
    public final View line;

    @NonNull
    public final TextView totalAccountTitle;

    @NonNull
    public final TextView totalAssetsProfitLossTitle;

    @NonNull
    public final TextView totalAssetsProfitLossValue;

    @NonNull
    public final TextView totalAssetsValue;

    /**
     * Private; bind is the only caller and has checked all nine children before passing them in.
     */
    private ActivityAccountTradeAllPageTotalAssetsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView accountTradeTotalAccountImg, @NonNull ImageView currencyImg, @NonNull TextView currencyTxt, @NonNull RecyclerView horizontalMenuList, @NonNull View line, @NonNull TextView totalAccountTitle, @NonNull TextView totalAssetsProfitLossTitle, @NonNull TextView totalAssetsProfitLossValue, @NonNull TextView totalAssetsValue) {
        this.rootView = rootView;
        this.accountTradeTotalAccountImg = accountTradeTotalAccountImg;
        this.currencyImg = currencyImg;
        this.currencyTxt = currencyTxt;
        this.horizontalMenuList = horizontalMenuList;
        this.line = line;
        this.totalAccountTitle = totalAccountTitle;
        this.totalAssetsProfitLossTitle = totalAssetsProfitLossTitle;
        this.totalAssetsProfitLossValue = totalAssetsProfitLossValue;
        this.totalAssetsValue = totalAssetsValue;
    }

    @NonNull
    public static ActivityAccountTradeAllPageTotalAssetsBinding bind(@NonNull View view) {
        // id is updated before each lookup so that the throw below can name whichever view was not
        // found.
        int id = R.id.account_trade_total_account_img;
        ImageView accountTradeTotalAccountImg = (ImageView) view.findViewById(R.id.account_trade_total_account_img);
        if (accountTradeTotalAccountImg != null) {
            id = R.id.currencyImg;
            ImageView currencyImg = (ImageView) view.findViewById(R.id.currencyImg);
            if (currencyImg != null) {
                id = R.id.currencyTxt;
                TextView currencyTxt = (TextView) view.findViewById(R.id.currencyTxt);
                if (currencyTxt != null) {
                    id = R.id.horizontal_menu_list;
                    RecyclerView horizontalMenuList = (RecyclerView) view.findViewById(R.id.horizontal_menu_list);
                    if (horizontalMenuList != null) {
                        id = R.id.line;
                        // Stored as a plain View with no cast, so the element with this id may be
                        // of any view type.
                        View line = view.findViewById(R.id.line);
                        if (line != null) {
                            id = R.id.totalAccountTitle;
                            TextView totalAccountTitle = (TextView) view.findViewById(R.id.totalAccountTitle);
                            if (totalAccountTitle != null) {
                                id = R.id.totalAssetsProfitLossTitle;
                                TextView totalAssetsProfitLossTitle = (TextView) view.findViewById(R.id.totalAssetsProfitLossTitle);
                                if (totalAssetsProfitLossTitle != null) {
                                    id = R.id.totalAssetsProfitLossValue;
                                    TextView totalAssetsProfitLossValue = (TextView) view.findViewById(R.id.totalAssetsProfitLossValue);
                                    if (totalAssetsProfitLossValue != null) {
                                        id = R.id.totalAssetsValue;
                                        TextView totalAssetsValue = (TextView) view.findViewById(R.id.totalAssetsValue);
                                        if (totalAssetsValue != null) {
                                            // The root is cast only here, after all nine children
                                            // are found. If the root is not a ConstraintLayout,
                                            // the failure is a ClassCastException rather than the
                                            // missing-view message.
                                            return new ActivityAccountTradeAllPageTotalAssetsBinding((ConstraintLayout) view, accountTradeTotalAccountImg, currencyImg, currencyTxt, horizontalMenuList, line, totalAccountTitle, totalAssetsProfitLossTitle, totalAssetsProfitLossValue, totalAssetsValue);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when a lookup returned null. For example, if currencyTxt is missing, id
        // holds R.id.currencyTxt, the later views are never looked up, and the message names that
        // resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityAccountTradeAllPageTotalAssetsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is passed, so container layout params are not applied and the view is left
        // detached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityAccountTradeAllPageTotalAssetsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so the inflater returns this layout's root, which bind requires. A
        // non-null viewGroup still supplies its layout params.
        View root = layoutInflater.inflate(R.layout.activity_account_trade_all_page_total_assets, viewGroup, false);
        if (attachToParent) {
            // The root is attached manually so that bind still gets it. attachToParent true with a
            // null viewGroup throws NullPointerException here.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The ConstraintLayout that was cast from the view passed to bind.
        return this.rootView;
    }
}
