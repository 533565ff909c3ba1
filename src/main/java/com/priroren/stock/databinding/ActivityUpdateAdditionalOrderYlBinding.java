/*
 * Holds the views of the activity_update_additional_order_yl layout as final fields and carries
 * one bindable view-model variable, mVm. The static inflate methods build a new view tree from
 * that layout. The bind methods attach to a tree that is already inflated. Both routes go through
 * ViewDataBinding with a binding component and return the concrete subclass that fills the fields.
 * That subclass implements setVm, so callers set the view model through it and read it back with
 * getVm.
 */
package com.priroren.stock.databinding;

import com.priroren.stock.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priroren.stock.activity.viewmodel.UpdateAdditionalOrderYlViewModel;
import com.priroren.stock.ui.component.QuoteDetailsBuySellInfoView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * The class is abstract, and its fields are filled only by a subclass constructor, which hands
 * each view it found in the layout to the constructor below.
 */
public abstract class ActivityUpdateAdditionalOrderYlBinding extends ViewDataBinding {

    @NonNull
    public final Button btnComfirmOrder;

    @NonNull
    public final Button btnLock;

    @NonNull
    public final QuoteDetailsBuySellInfoView buySellInfoView;

    @NonNull
    public final ConstraintLayout clQuotation;

    /**
     * Nested binding for the included stop-loss item layout; its own views are reached through
     * that binding's fields rather than through this class.
     */
    @NonNull
    public final ItemAdditionalOrderStopLossBinding includeAdditionalSubOrderStopLoss;

    /**
     * Nested binding for the included stop-profit item layout, reached the same way as the
     * stop-loss one.
     */
    @NonNull
    public final ItemAdditionalOrderStopProfitBinding includeAdditionalSubOrderStopProfit;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivStatusBarPlaceHolder;

    @NonNull
    public final ClassicsHeader refreshHeader;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView tingpai;

    @NonNull
    public final TextView tvNewPrice;

    @NonNull
    public final TextView tvNewPriceTitle;

    @NonNull
    public final TextView tvStockName;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUpDownRange;

    @NonNull
    public final TextView tvUpDownRangeTitle;

    @NonNull
    public final TextView tvUpDownRate;

    @NonNull
    public final TextView tvUpDownRateTitle;

    /**
     * The subclass writes this field in setVm and reads it in executeBindings, so the next rebind
     * draws the title from whatever view model was last set.
     */
    @Bindable
    protected UpdateAdditionalOrderYlViewModel mVm;

    /**
     * _localFieldCount tells the base class how many observable fields, such as LiveData, this
     * binding may register; the subclass passes 1. Each view argument is stored unchanged in the
     * field of the same name.
     */
    protected ActivityUpdateAdditionalOrderYlBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnComfirmOrder, Button btnLock, QuoteDetailsBuySellInfoView buySellInfoView,
        ConstraintLayout clQuotation, ItemAdditionalOrderStopLossBinding includeAdditionalSubOrderStopLoss,
        ItemAdditionalOrderStopProfitBinding includeAdditionalSubOrderStopProfit, ImageView ivBack,
        ImageView ivStatusBarPlaceHolder, ClassicsHeader refreshHeader, SmartRefreshLayout refreshLayout,
        TextView tingpai, TextView tvNewPrice, TextView tvNewPriceTitle, TextView tvStockName, TextView tvTitle,
        TextView tvUpDownRange, TextView tvUpDownRangeTitle, TextView tvUpDownRate, TextView tvUpDownRateTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnComfirmOrder = btnComfirmOrder;
        this.btnLock = btnLock;
        this.buySellInfoView = buySellInfoView;
        this.clQuotation = clQuotation;
        this.includeAdditionalSubOrderStopLoss = includeAdditionalSubOrderStopLoss;
        this.includeAdditionalSubOrderStopProfit = includeAdditionalSubOrderStopProfit;
        this.ivBack = ivBack;
        this.ivStatusBarPlaceHolder = ivStatusBarPlaceHolder;
        this.refreshHeader = refreshHeader;
        this.refreshLayout = refreshLayout;
        this.tingpai = tingpai;
        this.tvNewPrice = tvNewPrice;
        this.tvNewPriceTitle = tvNewPriceTitle;
        this.tvStockName = tvStockName;
        this.tvTitle = tvTitle;
        this.tvUpDownRange = tvUpDownRange;
        this.tvUpDownRangeTitle = tvUpDownRangeTitle;
        this.tvUpDownRate = tvUpDownRate;
        this.tvUpDownRateTitle = tvUpDownRateTitle;
    }

    /**
     * Left abstract so the subclass can store the value, mark it dirty and schedule a rebind; null
     * is accepted, and the title is then bound from a null value.
     */
    public abstract void setVm(@Nullable UpdateAdditionalOrderYlViewModel vm);

    @Nullable
    public UpdateAdditionalOrderYlViewModel getVm() {
        // Returns whatever setVm last stored, or null before the first call.
        return mVm;
    }

    /**
     * Uses the component registered through DataBindingUtil, which is null when none was set.
     */
    @NonNull
    public static ActivityUpdateAdditionalOrderYlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUpdateAdditionalOrderYlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and passes its root to the binding mapper, which
        // chooses the concrete binding for this layout id; with attachToRoot true the new views
        // are added to root.
        return ViewDataBinding.<ActivityUpdateAdditionalOrderYlBinding>inflateInternal(inflater, R.layout.activity_update_additional_order_yl, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityUpdateAdditionalOrderYlBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes get no parent to supply layout params, and
        // the tree stays detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUpdateAdditionalOrderYlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityUpdateAdditionalOrderYlBinding>inflateInternal(inflater, R.layout.activity_update_additional_order_yl, null, false, component);
    }

    public static ActivityUpdateAdditionalOrderYlBinding bind(@NonNull View view) {
        // Wraps views that already exist, for example after setContentView, instead of creating
        // new ones.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUpdateAdditionalOrderYlBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind looks the binding up by layout id, so the cast succeeds only for a view
        // inflated from activity_update_additional_order_yl.
        return (ActivityUpdateAdditionalOrderYlBinding)bind(component, view, R.layout.activity_update_additional_order_yl);
    }
}
