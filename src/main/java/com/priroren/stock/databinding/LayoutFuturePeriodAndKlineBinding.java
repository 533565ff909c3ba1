/*
 * Collects the views of the layout_future_period_and_kline layout into one object of final
 * references, built by bind either directly or after one of the inflate overloads creates the
 * tree. bind looks up each required ID in order and throws a NullPointerException naming the first
 * one absent. Two entries are not plain lookups: periodAndKlineLlayout is the root itself, and
 * period_layout is handed to LayoutPeriodFutureBinding.bind, so that field holds a nested binding.
 * Three entries are ViewStubs, held unexpanded for callers to inflate later.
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
import com.priroren.stock.image.basic.FutureIndexView;
import com.priroren.stock.image.basic.FutureTimeImageView;
import com.priroren.stock.image.basic.FutureWaterLineView;
import com.priroren.stock.ui.component.AdjustListView;

public final class LayoutFuturePeriodAndKlineBinding implements ViewBinding {
    /**
     * Same object as periodAndKlineLlayout; both come from casting the view passed to bind.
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

    /**
     * Typed as plain View, so any view class carrying the icl_expired ID satisfies bind; callers
     * needing a specific class must cast it themselves.
     */
    @NonNull
    public final View iclExpired;

    @NonNull
    public final FrameLayout imageFrameLayout;

    @NonNull
    public final LinearLayout imageLayout;

    @NonNull
    public final FutureIndexView indexView;

    @NonNull
    public final ImageView marketSwitchBtn;

    @NonNull
    public final ConstraintLayout periodAndKlineLlayout;

    /**
     * A nested binding rather than a view; the included subtree's root is reachable through its
     * getRoot.
     */
    @NonNull
    public final LayoutPeriodFutureBinding periodLayout;

    /**
     * targetLayout, vbImageFiveDetail and vbTargetGuideLayout are ViewStubs. An inflated ViewStub
     * removes itself from its parent, so these fields keep pointing at the detached stub
     * afterwards. bind expects the stubs to still be in the tree, which holds only before they are
     * inflated.
     */
    @NonNull
    public final ViewStub targetLayout;

    @NonNull
    public final FutureTimeImageView timeImageView;

    @NonNull
    public final ViewStub vbImageFiveDetail;

    @NonNull
    public final ViewStub vbTargetGuideLayout;

    @NonNull
    public final FutureWaterLineView waterLineView;

    /**
     * Private; the only caller is bind, which has already checked every argument, including
     * running the nested bind for periodLayout.
     */
    private LayoutFuturePeriodAndKlineBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout delayFlayout,
            @NonNull TextView delayReasonTxt,
            @NonNull FrameLayout delistLlayout,
            @NonNull TextView delistTxt,
            @NonNull AdjustListView horizontalStockList,
            @NonNull View iclExpired,
            @NonNull FrameLayout imageFrameLayout,
            @NonNull LinearLayout imageLayout,
            @NonNull FutureIndexView indexView,
            @NonNull ImageView marketSwitchBtn,
            @NonNull ConstraintLayout periodAndKlineLlayout,
            @NonNull LayoutPeriodFutureBinding periodLayout,
            @NonNull ViewStub targetLayout,
            @NonNull FutureTimeImageView timeImageView,
            @NonNull ViewStub vbImageFiveDetail,
            @NonNull ViewStub vbTargetGuideLayout,
            @NonNull FutureWaterLineView waterLineView) {
        this.rootView = rootView;
        this.delayFlayout = delayFlayout;
        this.delayReasonTxt = delayReasonTxt;
        this.delistLlayout = delistLlayout;
        this.delistTxt = delistTxt;
        this.horizontalStockList = horizontalStockList;
        this.iclExpired = iclExpired;
        this.imageFrameLayout = imageFrameLayout;
        this.imageLayout = imageLayout;
        this.indexView = indexView;
        this.marketSwitchBtn = marketSwitchBtn;
        this.periodAndKlineLlayout = periodAndKlineLlayout;
        this.periodLayout = periodLayout;
        this.targetLayout = targetLayout;
        this.timeImageView = timeImageView;
        this.vbImageFiveDetail = vbImageFiveDetail;
        this.vbTargetGuideLayout = vbTargetGuideLayout;
        this.waterLineView = waterLineView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFuturePeriodAndKlineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFuturePeriodAndKlineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater derive the root's LayoutParams from
        // parent while still returning the layout's own root, which bind needs as its
        // ConstraintLayout.
        View root = inflater.inflate(R.layout.layout_future_period_and_kline, parent, false);
        // attachToParent true with a null parent throws a NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a ConstraintLayout. Its cast happens after the first ten lookups, so with a
     * wrong root type and one of those ten views absent, the missing-view error is thrown instead
     * of a ClassCastException.
     */
    @NonNull
    public static LayoutFuturePeriodAndKlineBinding bind(@NonNull View rootView) {
        int id;
        // Each break jumps past the return to the throw below; id then still holds the ID that
        // failed.
        missingId: {
            id = R.id.delay_flayout;
            FrameLayout delayFlayout = rootView.findViewById(id);
            if (delayFlayout == null) {
                break missingId;
            }

            id = R.id.delay_reason_txt;
            TextView delayReasonTxt = rootView.findViewById(id);
            if (delayReasonTxt == null) {
                break missingId;
            }

            id = R.id.delist_llayout;
            FrameLayout delistLlayout = rootView.findViewById(id);
            if (delistLlayout == null) {
                break missingId;
            }

            id = R.id.delist_txt;
            TextView delistTxt = rootView.findViewById(id);
            if (delistTxt == null) {
                break missingId;
            }

            id = R.id.horizontal_stock_list;
            AdjustListView horizontalStockList = rootView.findViewById(id);
            if (horizontalStockList == null) {
                break missingId;
            }

            id = R.id.icl_expired;
            View iclExpired = rootView.findViewById(id);
            if (iclExpired == null) {
                break missingId;
            }

            id = R.id.image_frame_layout;
            FrameLayout imageFrameLayout = rootView.findViewById(id);
            if (imageFrameLayout == null) {
                break missingId;
            }

            id = R.id.image_layout;
            LinearLayout imageLayout = rootView.findViewById(id);
            if (imageLayout == null) {
                break missingId;
            }

            id = R.id.indexView;
            FutureIndexView indexView = rootView.findViewById(id);
            if (indexView == null) {
                break missingId;
            }

            id = R.id.market_switch_btn;
            ImageView marketSwitchBtn = rootView.findViewById(id);
            if (marketSwitchBtn == null) {
                break missingId;
            }

            // No lookup: the root itself serves as this field, so it can never be reported
            // missing, but the cast throws ClassCastException if the root is not a
            // ConstraintLayout.
            ConstraintLayout periodAndKlineLlayout = (ConstraintLayout) rootView;

            id = R.id.period_layout;
            // Fetched as a plain View and wrapped by LayoutPeriodFutureBinding.bind. If that call
            // throws, the exception leaves this method and the later lookups never run.
            View periodLayout = rootView.findViewById(id);
            if (periodLayout == null) {
                break missingId;
            }
            LayoutPeriodFutureBinding binding_periodLayout = LayoutPeriodFutureBinding.bind(periodLayout);

            id = R.id.target_layout;
            ViewStub targetLayout = rootView.findViewById(id);
            if (targetLayout == null) {
                break missingId;
            }

            id = R.id.timeImageView;
            FutureTimeImageView timeImageView = rootView.findViewById(id);
            if (timeImageView == null) {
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

            // Last required view; reaching the return means every local above is non-null.
            id = R.id.water_line_view;
            FutureWaterLineView waterLineView = rootView.findViewById(id);
            if (waterLineView == null) {
                break missingId;
            }

            // The root is cast a second time here, and the same object is passed as both rootView
            // and periodAndKlineLlayout.
            return new LayoutFuturePeriodAndKlineBinding((ConstraintLayout) rootView, delayFlayout,
                    delayReasonTxt, delistLlayout, delistTxt, horizontalStockList, iclExpired,
                    imageFrameLayout, imageLayout, indexView, marketSwitchBtn, periodAndKlineLlayout,
                    binding_periodLayout, targetLayout, timeImageView, vbImageFiveDetail,
                    vbTargetGuideLayout, waterLineView);
        }
        // getResourceName gives the full package:type/entry name of the failed ID for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
