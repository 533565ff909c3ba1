/*
 * Holds typed references to the views of the fragment_hk_position_layout layout, plus the two
 * bindable variables that the layout's expressions read: a YlAccountViewModel and an
 * HKTradeFragment. An instance comes from a static inflate method, which inflates that layout
 * resource, or from bind, which wraps a view already inflated from it. The constructor receives
 * each view already looked up. Afterwards, setVm and setPage supply the variables, and getVm and
 * getPage return the protected fields mVm and mPage.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.priroren.stock.R;
import com.priroren.stock.activity.viewmodel.YlAccountViewModel;
import com.priroren.stock.fragment.trade.fragments.HKTradeFragment;
import com.priroren.stock.ui.component.ExpandableLayout;
import com.priroren.stock.ui.component.FixHeightViewPager;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.priroren.stock.ui.component.tablefixheaders.TabSegment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Abstract, because the setters for the two bindable variables are left to a concrete subclass;
 * the views themselves are final and fixed once constructed.
 */
public abstract class FragmentHkPositionLayoutBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final ConstraintLayout clAccountMessage;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final ExpandableLayout expandLayout;

    @NonNull
    public final RecyclerView horizontalOperationList;

    @NonNull
    public final View line1;

    @NonNull
    public final LinearLayout llAccountMessage;

    @NonNull
    public final NetworkOutageView novHkNoAccountNetTips;

    @NonNull
    public final TextView otherExpectGiveTime;

    @NonNull
    public final View otherExpectGiveTimeLine;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final LinearLayout safeAccountLlayout;

    @NonNull
    public final TextView safeAccountWarnTxtView;

    @NonNull
    public final View spaceLine;

    @NonNull
    public final TabSegment tabLayout;

    @NonNull
    public final ImageView titleBackImg;

    @NonNull
    public final ImageView titleTxtImg;

    @NonNull
    public final TextView titleTxtView;

    @NonNull
    public final View topSpace;

    @NonNull
    public final TextView tvAvaTitle;

    @NonNull
    public final TextView tvCurrency;

    @NonNull
    public final TextView tvElv;

    @NonNull
    public final FixHeightViewPager vpPosition;

    /**
     * Null until a view model is supplied; getVm returns it unchanged, so callers must handle null
     * before the variable is set.
     */
    @Bindable
    protected YlAccountViewModel mVm;

    @Bindable
    protected HKTradeFragment mPage;

    protected FragmentHkPositionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appbar, ConstraintLayout clAccountMessage, CoordinatorLayout coordinator,
        ExpandableLayout expandLayout, RecyclerView horizontalOperationList, View line1,
        LinearLayout llAccountMessage, NetworkOutageView novHkNoAccountNetTips, TextView otherExpectGiveTime,
        View otherExpectGiveTimeLine, SmartRefreshLayout refreshLayout, LinearLayout safeAccountLlayout,
        TextView safeAccountWarnTxtView, View spaceLine, TabSegment tabLayout, ImageView titleBackImg,
        ImageView titleTxtImg, TextView titleTxtView, View topSpace, TextView tvAvaTitle, TextView tvCurrency,
        TextView tvElv, FixHeightViewPager vpPosition) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.clAccountMessage = clAccountMessage;
        this.coordinator = coordinator;
        this.expandLayout = expandLayout;
        this.horizontalOperationList = horizontalOperationList;
        this.line1 = line1;
        this.llAccountMessage = llAccountMessage;
        this.novHkNoAccountNetTips = novHkNoAccountNetTips;
        this.otherExpectGiveTime = otherExpectGiveTime;
        this.otherExpectGiveTimeLine = otherExpectGiveTimeLine;
        this.refreshLayout = refreshLayout;
        this.safeAccountLlayout = safeAccountLlayout;
        this.safeAccountWarnTxtView = safeAccountWarnTxtView;
        this.spaceLine = spaceLine;
        this.tabLayout = tabLayout;
        this.titleBackImg = titleBackImg;
        this.titleTxtImg = titleTxtImg;
        this.titleTxtView = titleTxtView;
        this.topSpace = topSpace;
        this.tvAvaTitle = tvAvaTitle;
        this.tvCurrency = tvCurrency;
        this.tvElv = tvElv;
        this.vpPosition = vpPosition;
    }

    /**
     * Abstract; getVm reads mVm directly, so it reflects whatever an implementation of this setter
     * stores there.
     */
    public abstract void setVm(@Nullable YlAccountViewModel vm);

    @Nullable
    public YlAccountViewModel getVm() {
        return mVm;
    }

    /**
     * Same pattern as setVm: getPage returns mPage directly, which stays null until a page is
     * stored.
     */
    public abstract void setPage(@Nullable HKTradeFragment page);

    @Nullable
    public HKTradeFragment getPage() {
        return mPage;
    }

    /**
     * Delegates with DataBindingUtil's default binding component. With attachToRoot true, the
     * inflated root is added to root; with false, root only supplies layout parameters.
     */
    @NonNull
    public static FragmentHkPositionLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent is given, so the root's layout attributes from XML have no container to resolve
     * against, and nothing is attached.
     */
    @NonNull
    public static FragmentHkPositionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal inflates the fixed layout id through DataBindingUtil and returns it typed as
     * this binding. The component is handed to the binding adapters and may be null.
     */
    @Deprecated
    @NonNull
    public static FragmentHkPositionLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentHkPositionLayoutBinding>inflateInternal(inflater, R.layout.fragment_hk_position_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentHkPositionLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentHkPositionLayoutBinding>inflateInternal(inflater, R.layout.fragment_hk_position_layout, null, false, component);
    }

    /**
     * Wraps a view that already exists instead of inflating a new one, using the default binding
     * component; the view should be the root of this layout.
     */
    public static FragmentHkPositionLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHkPositionLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding to create for the view; the cast
        // assumes the view came from this layout.
        return (FragmentHkPositionLayoutBinding)bind(component, view, R.layout.fragment_hk_position_layout);
    }
}
