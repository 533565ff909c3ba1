/*
 * Wraps the stock quote detail layout's root view and keeps direct, typed references to the child
 * views that screen code reaches. Both inflate methods build the view tree from the layout
 * resource and pass its root to bind. bind finds each required child by id and fails on the first
 * one that is absent; only when every lookup succeeds does it run the private constructor. The
 * bottom trade area is exposed as a nested binding rather than a plain View. After construction
 * the object only hands out these final references.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;
import com.priroren.stock.fragment.trade.quick_trade.CheckedBrokerInfoSmallView;
import com.priroren.stock.ui.component.ObservableScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public final class ActivityQuoteStockDetailBinding implements ViewBinding {
    /**
     * This is the same object getRoot returns. bind casts the view it receives to
     * ConstraintLayout, so the layout's top element must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ViewStub removes itself from its parent when it is inflated. After that, this reference
     * points at a detached stub, and the inflated content must be taken from the view the stub's
     * inflate call returns. The same applies to stubHkRefreshTip, vbFloatingWindow and
     * vbTabSegment.
     */
    @NonNull
    public final ViewStub ZSInfo;

    @NonNull
    public final FrameLayout bottomLayout;

    /**
     * This holds a binding, not a view. bind looks up bottom_trade_layout and wraps it with
     * LayoutBottomTradeNewOpreationBinding.bind, so that area's children are reached through this
     * field.
     */
    @NonNull
    public final LayoutBottomTradeNewOpreationBinding bottomTradeLayout;

    @NonNull
    public final CheckedBrokerInfoSmallView checkedView;

    @NonNull
    public final View detailTitle;

    @NonNull
    public final FrameLayout flBuyAndSellPlate;

    @NonNull
    public final FrameLayout fragmentContent;

    @NonNull
    public final FrameLayout fragmentTabs;

    @NonNull
    public final FrameLayout fragmentTop;

    @NonNull
    public final FrameLayout fragmentTrade;

    @NonNull
    public final View popwindowBgAlphaView;

    @NonNull
    public final ClassicsHeader refreshHeader;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final ObservableScrollView scrollView;

    @NonNull
    public final ViewStub stubHkRefreshTip;

    @NonNull
    public final View topView;

    @NonNull
    public final ViewStub vbFloatingWindow;

    @NonNull
    public final ViewStub vbTabSegment;

    /**
     * It is private, so instances come only from bind, after every lookup has returned a non-null
     * view.
     */
    private ActivityQuoteStockDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ViewStub ZSInfo,
            @NonNull FrameLayout bottomLayout, @NonNull LayoutBottomTradeNewOpreationBinding bottomTradeLayout,
            @NonNull CheckedBrokerInfoSmallView checkedView, @NonNull View detailTitle,
            @NonNull FrameLayout flBuyAndSellPlate, @NonNull FrameLayout fragmentContent,
            @NonNull FrameLayout fragmentTabs, @NonNull FrameLayout fragmentTop,
            @NonNull FrameLayout fragmentTrade, @NonNull View popwindowBgAlphaView,
            @NonNull ClassicsHeader refreshHeader, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull ObservableScrollView scrollView, @NonNull ViewStub stubHkRefreshTip,
            @NonNull View topView, @NonNull ViewStub vbFloatingWindow, @NonNull ViewStub vbTabSegment) {
        this.rootView = rootView;
        this.ZSInfo = ZSInfo;
        this.bottomLayout = bottomLayout;
        this.bottomTradeLayout = bottomTradeLayout;
        this.checkedView = checkedView;
        this.detailTitle = detailTitle;
        this.flBuyAndSellPlate = flBuyAndSellPlate;
        this.fragmentContent = fragmentContent;
        this.fragmentTabs = fragmentTabs;
        this.fragmentTop = fragmentTop;
        this.fragmentTrade = fragmentTrade;
        this.popwindowBgAlphaView = popwindowBgAlphaView;
        this.refreshHeader = refreshHeader;
        this.refreshLayout = refreshLayout;
        this.scrollView = scrollView;
        this.stubHkRefreshTip = stubHkRefreshTip;
        this.topView = topView;
        this.vbFloatingWindow = vbFloatingWindow;
        this.vbTabSegment = vbTabSegment;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attach, so the root's layout_* attributes are not resolved
     * against any parent. The caller places getRoot() itself.
     */
    @NonNull
    public static ActivityQuoteStockDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
     * root. A null parent is allowed when attachToParent is false.
     */
    @NonNull
    public static ActivityQuoteStockDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false, so the inflater uses parent only to build layout params and returns
        // the layout root itself rather than parent. Attaching is then done by hand.
        View root = inflater.inflate(R.layout.activity_quote_stock_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so a missing id throws only once the root is already inside
        // parent.
        return bind(root);
    }

    /**
     * Searches rootView and its descendants for each id in a fixed order. It accepts any tree
     * built from this layout, not only one produced by inflate.
     */
    @NonNull
    public static ActivityQuoteStockDetailBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // A break leaves this block, skips the return and falls through to the exception. Reaching
        // the end of the block means every lookup succeeded.
        missingId: {
            id = R.id.ZSInfo;
            ViewStub ZSInfo = rootView.findViewById(id);
            if (ZSInfo == null) {
                break missingId;
            }

            id = R.id.bottom_layout;
            FrameLayout bottomLayout = rootView.findViewById(id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.bottom_trade_layout;
            View bottomTradeLayout = rootView.findViewById(id);
            if (bottomTradeLayout == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so the nested binding is built even if a later
            // lookup fails and the whole result is discarded.
            LayoutBottomTradeNewOpreationBinding binding_bottomTradeLayout = LayoutBottomTradeNewOpreationBinding.bind(bottomTradeLayout);

            id = R.id.checked_view;
            CheckedBrokerInfoSmallView checkedView = rootView.findViewById(id);
            if (checkedView == null) {
                break missingId;
            }

            id = R.id.detail_title;
            View detailTitle = rootView.findViewById(id);
            if (detailTitle == null) {
                break missingId;
            }

            id = R.id.fl_buy_and_sell_plate;
            FrameLayout flBuyAndSellPlate = rootView.findViewById(id);
            if (flBuyAndSellPlate == null) {
                break missingId;
            }

            id = R.id.fragment_content;
            FrameLayout fragmentContent = rootView.findViewById(id);
            if (fragmentContent == null) {
                break missingId;
            }

            id = R.id.fragment_tabs;
            FrameLayout fragmentTabs = rootView.findViewById(id);
            if (fragmentTabs == null) {
                break missingId;
            }

            id = R.id.fragment_top;
            FrameLayout fragmentTop = rootView.findViewById(id);
            if (fragmentTop == null) {
                break missingId;
            }

            id = R.id.fragment_trade;
            FrameLayout fragmentTrade = rootView.findViewById(id);
            if (fragmentTrade == null) {
                break missingId;
            }

            id = R.id.popwindow_bg_alpha_view;
            View popwindowBgAlphaView = rootView.findViewById(id);
            if (popwindowBgAlphaView == null) {
                break missingId;
            }

            id = R.id.refresh_header;
            ClassicsHeader refreshHeader = rootView.findViewById(id);
            if (refreshHeader == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ObservableScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.stubHkRefreshTip;
            ViewStub stubHkRefreshTip = rootView.findViewById(id);
            if (stubHkRefreshTip == null) {
                break missingId;
            }

            id = R.id.topView;
            View topView = rootView.findViewById(id);
            if (topView == null) {
                break missingId;
            }

            id = R.id.vb_floating_window;
            ViewStub vbFloatingWindow = rootView.findViewById(id);
            if (vbFloatingWindow == null) {
                break missingId;
            }

            id = R.id.vb_tab_segment;
            ViewStub vbTabSegment = rootView.findViewById(id);
            if (vbTabSegment == null) {
                break missingId;
            }

            // The root cast throws ClassCastException, not the missing-view error, if the top
            // element is not a ConstraintLayout.
            return new ActivityQuoteStockDetailBinding((ConstraintLayout) rootView, ZSInfo, bottomLayout,
                    binding_bottomTradeLayout, checkedView, detailTitle, flBuyAndSellPlate, fragmentContent,
                    fragmentTabs, fragmentTop, fragmentTrade, popwindowBgAlphaView, refreshHeader, refreshLayout,
                    scrollView, stubHkRefreshTip, topView, vbFloatingWindow, vbTabSegment);
        }
        // getResourceName gives the name in package:type/entry form. Example: if fragment_top were
        // absent while every earlier id resolved, id would still hold R.id.fragment_top, and the
        // message would end in ":id/fragment_top".
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here, at bind time, means a layout that drops or renames one of these ids never
        // leaves a null in a public field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
