/*
 * Wraps the views of the layout_empty_mystock layout in one immutable object of typed, final
 * references, so callers reach them without their own findViewById calls. Both inflate overloads
 * inflate that layout resource and hand the new tree to bind, and bind can also be called directly
 * on a tree inflated elsewhere. bind looks up each required ID in a fixed order. It stops at the
 * first ID that is absent and throws a NullPointerException naming it; when every lookup succeeds
 * it passes all results to the private constructor.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

/**
 * Instances come only from bind, because the constructor is private and bind is the one place that
 * calls it.
 */
public final class LayoutEmptyMystockBinding implements ViewBinding {
    /**
     * Root of the bound tree, exposed through getRoot rather than as a public field; bind casts
     * the view it was given to LinearLayout before storing it here.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout addMyStockLayout;

    @NonNull
    public final ImageView ivMarketAdd;

    @NonNull
    public final LinearLayout llAddallMystockBtn;

    @NonNull
    public final LinearLayout llChangeRecommendation;

    /**
     * marketImg1 to marketImg6 are TextViews, not ImageViews. findViewById's generic result is
     * cast on assignment in bind, so if the layout declares another view class for these IDs, bind
     * fails with a ClassCastException rather than the missing-view exception.
     */
    @NonNull
    public final TextView marketImg1;

    @NonNull
    public final TextView marketImg2;

    @NonNull
    public final TextView marketImg3;

    @NonNull
    public final TextView marketImg4;

    @NonNull
    public final TextView marketImg5;

    @NonNull
    public final TextView marketImg6;

    /**
     * The numbered groups marketImg, recommandReason, recommandStock and stockLayout each run from
     * 1 to 6, and tvAddMystockTip runs from 1 to 3. Adding a member needs a field here, a
     * constructor parameter and assignment, a lookup in bind and an argument in its constructor
     * call, all kept in matching positions.
     */
    @NonNull
    public final TextView recommandReason1;

    @NonNull
    public final TextView recommandReason2;

    @NonNull
    public final TextView recommandReason3;

    @NonNull
    public final TextView recommandReason4;

    @NonNull
    public final TextView recommandReason5;

    @NonNull
    public final TextView recommandReason6;

    @NonNull
    public final TextView recommandStock1;

    @NonNull
    public final TextView recommandStock2;

    @NonNull
    public final TextView recommandStock3;

    @NonNull
    public final TextView recommandStock4;

    @NonNull
    public final TextView recommandStock5;

    @NonNull
    public final TextView recommandStock6;

    @NonNull
    public final LinearLayout recommandStockLayout;

    @NonNull
    public final RelativeLayout stockLayout1;

    @NonNull
    public final RelativeLayout stockLayout2;

    @NonNull
    public final RelativeLayout stockLayout3;

    @NonNull
    public final RelativeLayout stockLayout4;

    @NonNull
    public final RelativeLayout stockLayout5;

    @NonNull
    public final RelativeLayout stockLayout6;

    /**
     * Typed as TableRow, so bind requires the tr_stock_bottom view to be a TableRow or a subclass
     * of it.
     */
    @NonNull
    public final TableRow trStockBottom;

    @NonNull
    public final TextView tvAddMystockTip1;

    @NonNull
    public final TextView tvAddMystockTip2;

    @NonNull
    public final TextView tvAddMystockTip3;

    @NonNull
    public final TextView tvHotRecommend;

    /**
     * Most parameters share the type TextView, so passing two of them in swapped order still
     * compiles but silently wires one view into the other's field.
     */
    private LayoutEmptyMystockBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout addMyStockLayout,
            @NonNull ImageView ivMarketAdd,
            @NonNull LinearLayout llAddallMystockBtn,
            @NonNull LinearLayout llChangeRecommendation,
            @NonNull TextView marketImg1,
            @NonNull TextView marketImg2,
            @NonNull TextView marketImg3,
            @NonNull TextView marketImg4,
            @NonNull TextView marketImg5,
            @NonNull TextView marketImg6,
            @NonNull TextView recommandReason1,
            @NonNull TextView recommandReason2,
            @NonNull TextView recommandReason3,
            @NonNull TextView recommandReason4,
            @NonNull TextView recommandReason5,
            @NonNull TextView recommandReason6,
            @NonNull TextView recommandStock1,
            @NonNull TextView recommandStock2,
            @NonNull TextView recommandStock3,
            @NonNull TextView recommandStock4,
            @NonNull TextView recommandStock5,
            @NonNull TextView recommandStock6,
            @NonNull LinearLayout recommandStockLayout,
            @NonNull RelativeLayout stockLayout1,
            @NonNull RelativeLayout stockLayout2,
            @NonNull RelativeLayout stockLayout3,
            @NonNull RelativeLayout stockLayout4,
            @NonNull RelativeLayout stockLayout5,
            @NonNull RelativeLayout stockLayout6,
            @NonNull TableRow trStockBottom,
            @NonNull TextView tvAddMystockTip1,
            @NonNull TextView tvAddMystockTip2,
            @NonNull TextView tvAddMystockTip3,
            @NonNull TextView tvHotRecommend) {
        // Plain reference copies with no null checks of their own; bind has already rejected every
        // null before calling here.
        this.rootView = rootView;
        this.addMyStockLayout = addMyStockLayout;
        this.ivMarketAdd = ivMarketAdd;
        this.llAddallMystockBtn = llAddallMystockBtn;
        this.llChangeRecommendation = llChangeRecommendation;
        this.marketImg1 = marketImg1;
        this.marketImg2 = marketImg2;
        this.marketImg3 = marketImg3;
        this.marketImg4 = marketImg4;
        this.marketImg5 = marketImg5;
        this.marketImg6 = marketImg6;
        this.recommandReason1 = recommandReason1;
        this.recommandReason2 = recommandReason2;
        this.recommandReason3 = recommandReason3;
        this.recommandReason4 = recommandReason4;
        this.recommandReason5 = recommandReason5;
        this.recommandReason6 = recommandReason6;
        this.recommandStock1 = recommandStock1;
        this.recommandStock2 = recommandStock2;
        this.recommandStock3 = recommandStock3;
        this.recommandStock4 = recommandStock4;
        this.recommandStock5 = recommandStock5;
        this.recommandStock6 = recommandStock6;
        this.recommandStockLayout = recommandStockLayout;
        this.stockLayout1 = stockLayout1;
        this.stockLayout2 = stockLayout2;
        this.stockLayout3 = stockLayout3;
        this.stockLayout4 = stockLayout4;
        this.stockLayout5 = stockLayout5;
        this.stockLayout6 = stockLayout6;
        this.trStockBottom = trStockBottom;
        this.tvAddMystockTip1 = tvAddMystockTip1;
        this.tvAddMystockTip2 = tvAddMystockTip2;
        this.tvAddMystockTip3 = tvAddMystockTip3;
        this.tvHotRecommend = tvHotRecommend;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, the same object that bind received.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. With a null parent, LayoutInflater does not apply
     * the layout_ attributes of the layout's root element, so the caller must give the root its
     * own LayoutParams when adding it somewhere.
     */
    @NonNull
    public static LayoutEmptyMystockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent is allowed only while attachToParent is false; with attachToParent true, a
     * null parent makes parent.addView throw a NullPointerException.
     */
    @NonNull
    public static LayoutEmptyMystockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build LayoutParams for the root from it.
        // Attachment stays false so that inflate returns the layout's own root instead of the
        // parent, and attaching is done by hand just below.
        View root = inflater.inflate(R.layout.layout_empty_mystock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the inflated root, not the parent, so its lookups stay inside this layout
        // even after the root was added to parent.
        return bind(root);
    }

    /**
     * Works on any tree whose root is a LinearLayout. The root cast happens only after all 34
     * lookups succeed, so a wrong root type surfaces as a ClassCastException and a missing view is
     * still reported first.
     */
    @NonNull
    public static LayoutEmptyMystockBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress. It is declared outside the labeled block so that
        // after a break it still names the view that came back null, for the error message.
        int id;
        // Labeled block used as a forward jump: each break skips the remaining lookups and the
        // return and lands on the throw below. The block ends in a return, so the throw is reached
        // only through a break.
        missingId: {
            // findViewById searches rootView itself and all its descendants and returns null when
            // no view carries the ID. The first absent ID ends the whole search, so if both
            // iv_market_add and market_img_3 were missing, only iv_market_add would be reported.
            id = R.id.add_my_stock_layout;
            LinearLayout addMyStockLayout = rootView.findViewById(id);
            if (addMyStockLayout == null) {
                break missingId;
            }

            id = R.id.iv_market_add;
            ImageView ivMarketAdd = rootView.findViewById(id);
            if (ivMarketAdd == null) {
                break missingId;
            }

            id = R.id.ll_addall_mystock_btn;
            LinearLayout llAddallMystockBtn = rootView.findViewById(id);
            if (llAddallMystockBtn == null) {
                break missingId;
            }

            id = R.id.ll_change_recommendation;
            LinearLayout llChangeRecommendation = rootView.findViewById(id);
            if (llChangeRecommendation == null) {
                break missingId;
            }

            id = R.id.market_img_1;
            TextView marketImg1 = rootView.findViewById(id);
            if (marketImg1 == null) {
                break missingId;
            }

            id = R.id.market_img_2;
            TextView marketImg2 = rootView.findViewById(id);
            if (marketImg2 == null) {
                break missingId;
            }

            id = R.id.market_img_3;
            TextView marketImg3 = rootView.findViewById(id);
            if (marketImg3 == null) {
                break missingId;
            }

            id = R.id.market_img_4;
            TextView marketImg4 = rootView.findViewById(id);
            if (marketImg4 == null) {
                break missingId;
            }

            id = R.id.market_img_5;
            TextView marketImg5 = rootView.findViewById(id);
            if (marketImg5 == null) {
                break missingId;
            }

            id = R.id.market_img_6;
            TextView marketImg6 = rootView.findViewById(id);
            if (marketImg6 == null) {
                break missingId;
            }

            // Lookups follow the field order, so the reason views are checked before the
            // recommandStock views. Reordering these blocks changes which ID is named when several
            // are missing, not the result on success.
            id = R.id.recommand_reason1;
            TextView recommandReason1 = rootView.findViewById(id);
            if (recommandReason1 == null) {
                break missingId;
            }

            id = R.id.recommand_reason2;
            TextView recommandReason2 = rootView.findViewById(id);
            if (recommandReason2 == null) {
                break missingId;
            }

            id = R.id.recommand_reason3;
            TextView recommandReason3 = rootView.findViewById(id);
            if (recommandReason3 == null) {
                break missingId;
            }

            id = R.id.recommand_reason4;
            TextView recommandReason4 = rootView.findViewById(id);
            if (recommandReason4 == null) {
                break missingId;
            }

            id = R.id.recommand_reason5;
            TextView recommandReason5 = rootView.findViewById(id);
            if (recommandReason5 == null) {
                break missingId;
            }

            id = R.id.recommand_reason6;
            TextView recommandReason6 = rootView.findViewById(id);
            if (recommandReason6 == null) {
                break missingId;
            }

            id = R.id.recommand_stock1;
            TextView recommandStock1 = rootView.findViewById(id);
            if (recommandStock1 == null) {
                break missingId;
            }

            id = R.id.recommand_stock2;
            TextView recommandStock2 = rootView.findViewById(id);
            if (recommandStock2 == null) {
                break missingId;
            }

            id = R.id.recommand_stock3;
            TextView recommandStock3 = rootView.findViewById(id);
            if (recommandStock3 == null) {
                break missingId;
            }

            id = R.id.recommand_stock4;
            TextView recommandStock4 = rootView.findViewById(id);
            if (recommandStock4 == null) {
                break missingId;
            }

            id = R.id.recommand_stock5;
            TextView recommandStock5 = rootView.findViewById(id);
            if (recommandStock5 == null) {
                break missingId;
            }

            id = R.id.recommand_stock6;
            TextView recommandStock6 = rootView.findViewById(id);
            if (recommandStock6 == null) {
                break missingId;
            }

            id = R.id.recommand_stock_layout;
            LinearLayout recommandStockLayout = rootView.findViewById(id);
            if (recommandStockLayout == null) {
                break missingId;
            }

            id = R.id.stock_layout1;
            RelativeLayout stockLayout1 = rootView.findViewById(id);
            if (stockLayout1 == null) {
                break missingId;
            }

            id = R.id.stock_layout2;
            RelativeLayout stockLayout2 = rootView.findViewById(id);
            if (stockLayout2 == null) {
                break missingId;
            }

            id = R.id.stock_layout3;
            RelativeLayout stockLayout3 = rootView.findViewById(id);
            if (stockLayout3 == null) {
                break missingId;
            }

            id = R.id.stock_layout4;
            RelativeLayout stockLayout4 = rootView.findViewById(id);
            if (stockLayout4 == null) {
                break missingId;
            }

            id = R.id.stock_layout5;
            RelativeLayout stockLayout5 = rootView.findViewById(id);
            if (stockLayout5 == null) {
                break missingId;
            }

            id = R.id.stock_layout6;
            RelativeLayout stockLayout6 = rootView.findViewById(id);
            if (stockLayout6 == null) {
                break missingId;
            }

            id = R.id.tr_stock_bottom;
            TableRow trStockBottom = rootView.findViewById(id);
            if (trStockBottom == null) {
                break missingId;
            }

            id = R.id.tv_add_mystock_tip1;
            TextView tvAddMystockTip1 = rootView.findViewById(id);
            if (tvAddMystockTip1 == null) {
                break missingId;
            }

            id = R.id.tv_add_mystock_tip2;
            TextView tvAddMystockTip2 = rootView.findViewById(id);
            if (tvAddMystockTip2 == null) {
                break missingId;
            }

            id = R.id.tv_add_mystock_tip3;
            TextView tvAddMystockTip3 = rootView.findViewById(id);
            if (tvAddMystockTip3 == null) {
                break missingId;
            }

            // Last required view; once it is found, every local above is non-null and the
            // constructor call can proceed.
            id = R.id.tv_hot_recommend;
            TextView tvHotRecommend = rootView.findViewById(id);
            if (tvHotRecommend == null) {
                break missingId;
            }

            // The (LinearLayout) cast throws ClassCastException if the layout's root is another
            // class. Argument order must match the constructor's parameter list one for one.
            return new LayoutEmptyMystockBinding((LinearLayout) rootView, addMyStockLayout,
                    ivMarketAdd, llAddallMystockBtn, llChangeRecommendation, marketImg1,
                    marketImg2, marketImg3, marketImg4, marketImg5, marketImg6, recommandReason1,
                    recommandReason2, recommandReason3, recommandReason4, recommandReason5,
                    recommandReason6, recommandStock1, recommandStock2, recommandStock3,
                    recommandStock4, recommandStock5, recommandStock6, recommandStockLayout,
                    stockLayout1, stockLayout2, stockLayout3, stockLayout4, stockLayout5,
                    stockLayout6, trStockBottom, tvAddMystockTip1, tvAddMystockTip2,
                    tvAddMystockTip3, tvHotRecommend);
        }
        // Resources.getResourceName turns the numeric ID into its full package:type/entry name, so
        // the message shows the layout's ID rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // String.concat joins prefix and name. The exception is a NullPointerException, so a
        // caller catching, for example, IllegalStateException will not intercept it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
