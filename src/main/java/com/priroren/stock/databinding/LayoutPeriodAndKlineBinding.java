/*
 * Binds the views of the period-and-K-line layout into one object of final fields, so callers
 * reach each child without searching for it again. Either inflate method builds the tree from
 * R.layout.layout_period_and_kline and hands its root to bind. bind looks each required child up
 * by id, hands the included period strip to LayoutPeriodBinding.bind, and passes everything to the
 * private constructor. Because the constructor is private and called only from bind, a binding
 * exists only with every field non-null; an absent child ends bind with a NullPointerException
 * naming that id instead. The object holds view references and no other state.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;
import com.priroren.stock.image.basic.IndexView;
import com.priroren.stock.image.basic.TimeImageView;
import com.priroren.stock.image.basic.WaterLineView;
import com.priroren.stock.ui.component.AdjustListView;

public final class LayoutPeriodAndKlineBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the view it receives to ConstraintLayout, so this is the
     * very same object as periodAndKlineLlayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout delayFlayout;

    @NonNull
    public final TextView delayReasonTxt;

    @NonNull
    public final FrameLayout delistLlayout;

    @NonNull
    public final TextView delistTxt;

    @NonNull
    public final AdjustListView horizontalStockList;

    @NonNull
    public final FrameLayout imageFrameLayout;

    @NonNull
    public final LinearLayout imageLayout;

    @NonNull
    public final IndexView indexView;

    @NonNull
    public final ImageView marketSwitchBtn;

    @NonNull
    public final ConstraintLayout periodAndKlineLlayout;

    /**
     * A nested binding rather than a plain view, so the strip's own buttons, labels and underlines
     * are reached through its fields, for example periodLayout.rtBtn.
     */
    @NonNull
    public final LayoutPeriodBinding periodLayout;

    /**
     * targetLayout, vbImageFiveDetail and vbTargetGuideLayout hold ViewStub placeholders; once a
     * stub is inflated it replaces itself in its parent, so these fields keep pointing at the
     * stub, not at the view that took its place.
     */
    @NonNull
    public final ViewStub targetLayout;

    @NonNull
    public final TimeImageView timeImageView;

    @NonNull
    public final View vLayoutPeriodAndKlineDivider;

    @NonNull
    public final ViewStub vbImageFiveDetail;

    @NonNull
    public final ViewStub vbTargetGuideLayout;

    @NonNull
    public final WaterLineView waterLineView;

    /**
     * Only bind calls this, after every lookup has succeeded, so the constructor just stores the
     * references and checks nothing itself.
     */
    private LayoutPeriodAndKlineBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout delayFlayout,
            @NonNull TextView delayReasonTxt, @NonNull FrameLayout delistLlayout, @NonNull TextView delistTxt,
            @NonNull AdjustListView horizontalStockList, @NonNull FrameLayout imageFrameLayout,
            @NonNull LinearLayout imageLayout, @NonNull IndexView indexView, @NonNull ImageView marketSwitchBtn,
            @NonNull ConstraintLayout periodAndKlineLlayout, @NonNull LayoutPeriodBinding periodLayout,
            @NonNull ViewStub targetLayout, @NonNull TimeImageView timeImageView,
            @NonNull View vLayoutPeriodAndKlineDivider, @NonNull ViewStub vbImageFiveDetail,
            @NonNull ViewStub vbTargetGuideLayout, @NonNull WaterLineView waterLineView) {
        this.rootView = rootView;
        this.delayFlayout = delayFlayout;
        this.delayReasonTxt = delayReasonTxt;
        this.delistLlayout = delistLlayout;
        this.delistTxt = delistTxt;
        this.horizontalStockList = horizontalStockList;
        this.imageFrameLayout = imageFrameLayout;
        this.imageLayout = imageLayout;
        this.indexView = indexView;
        this.marketSwitchBtn = marketSwitchBtn;
        this.periodAndKlineLlayout = periodAndKlineLlayout;
        this.periodLayout = periodLayout;
        this.targetLayout = targetLayout;
        this.timeImageView = timeImageView;
        this.vLayoutPeriodAndKlineDivider = vLayoutPeriodAndKlineDivider;
        this.vbImageFiveDetail = vbImageFiveDetail;
        this.vbTargetGuideLayout = vbTargetGuideLayout;
        this.waterLineView = waterLineView;
    }

    /**
     * Satisfies ViewBinding; it is the same view that was passed to bind, and callers add it to a
     * container or set it as content.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPeriodAndKlineBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout params from a container and is not attached
        // anywhere; the caller must add it itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPeriodAndKlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params from the
        // parent while still returning the inflated root itself, which bind needs; attaching is
        // done separately below.
        View root = inflater.inflate(R.layout.layout_period_and_kline, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException; when it is false, parent may be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPeriodAndKlineBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which is then reported in the exception.
        int id;
        // Lookups run in this fixed order and stop at the first absent id, so only that one id is
        // reported even when several are absent.
        missingId: {
            id = R.id.delayFlayout;
            FrameLayout delayFlayout = rootView.findViewById(id);
            if (delayFlayout == null) {
                break missingId;
            }

            id = R.id.delayReasonTxt;
            TextView delayReasonTxt = rootView.findViewById(id);
            if (delayReasonTxt == null) {
                break missingId;
            }

            id = R.id.delistLlayout;
            FrameLayout delistLlayout = rootView.findViewById(id);
            if (delistLlayout == null) {
                break missingId;
            }

            id = R.id.delistTxt;
            TextView delistTxt = rootView.findViewById(id);
            if (delistTxt == null) {
                break missingId;
            }

            id = R.id.horizontal_stock_list;
            AdjustListView horizontalStockList = rootView.findViewById(id);
            if (horizontalStockList == null) {
                break missingId;
            }

            id = R.id.imageFrameLayout;
            FrameLayout imageFrameLayout = rootView.findViewById(id);
            if (imageFrameLayout == null) {
                break missingId;
            }

            id = R.id.imageLayout;
            LinearLayout imageLayout = rootView.findViewById(id);
            if (imageLayout == null) {
                break missingId;
            }

            id = R.id.indexView;
            IndexView indexView = rootView.findViewById(id);
            if (indexView == null) {
                break missingId;
            }

            id = R.id.marketSwitchBtn;
            ImageView marketSwitchBtn = rootView.findViewById(id);
            if (marketSwitchBtn == null) {
                break missingId;
            }

            // The root itself serves as periodAndKlineLlayout without a lookup; the cast throws
            // ClassCastException if the layout's root is not a ConstraintLayout.
            ConstraintLayout periodAndKlineLlayout = (ConstraintLayout) rootView;

            id = R.id.periodLayout;
            View periodLayout = rootView.findViewById(id);
            if (periodLayout == null) {
                break missingId;
            }
            // The nested bind checks the strip's own children; if one of them is absent, the
            // exception thrown there names the inner id and passes straight through this method
            // uncaught.
            LayoutPeriodBinding binding_periodLayout = LayoutPeriodBinding.bind(periodLayout);

            id = R.id.targetLayout;
            ViewStub targetLayout = rootView.findViewById(id);
            if (targetLayout == null) {
                break missingId;
            }

            id = R.id.timeImageView;
            TimeImageView timeImageView = rootView.findViewById(id);
            if (timeImageView == null) {
                break missingId;
            }

            id = R.id.v_layout_period_and_kline_divider;
            View vLayoutPeriodAndKlineDivider = rootView.findViewById(id);
            if (vLayoutPeriodAndKlineDivider == null) {
                break missingId;
            }

            id = R.id.vb_image_five_detail;
            ViewStub vbImageFiveDetail = rootView.findViewById(id);
            if (vbImageFiveDetail == null) {
                break missingId;
            }

            id = R.id.vb_target_guide_layout;
            ViewStub vbTargetGuideLayout = rootView.findViewById(id);
            if (vbTargetGuideLayout == null) {
                break missingId;
            }

            id = R.id.water_line_view;
            WaterLineView waterLineView = rootView.findViewById(id);
            if (waterLineView == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded; rootView goes in twice, once as the root
            // and once as periodAndKlineLlayout.
            return new LayoutPeriodAndKlineBinding((ConstraintLayout) rootView, delayFlayout, delayReasonTxt,
                    delistLlayout, delistTxt, horizontalStockList, imageFrameLayout, imageLayout, indexView,
                    marketSwitchBtn, periodAndKlineLlayout, binding_periodLayout, targetLayout, timeImageView,
                    vLayoutPeriodAndKlineDivider, vbImageFiveDetail, vbTargetGuideLayout, waterLineView);
        }
        // Turns the numeric id left in id by the break into its full resource name,
        // package:type/entry, so the message points at the layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
