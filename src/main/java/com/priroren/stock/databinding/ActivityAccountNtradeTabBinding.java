/*
 * Declares the data-binding class for the activity_account_ntrade_tab layout. It exposes the
 * layout's views and four included sub-layout bindings as final fields, and holds two bindable
 * variables, a PercentColorHelper and a YlTotalTradePageViewModel. The class is abstract, and the
 * variable setters must be implemented by a subclass. Instances come from
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, keyed by the layout id. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated forms
 * that take one.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priroren.stock.R;
import com.priroren.stock.activity.service.PercentColorHelper;
import com.priroren.stock.activity.viewmodel.YlTotalTradePageViewModel;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityAccountNtradeTabBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clChangeBroker;

    @NonNull
    public final ItemUsFutureAccountBinding includeFutureAccount;

    @NonNull
    public final ItemFutureOpenAccountBinding includeFutureOpenAccount;

    @NonNull
    public final ItemUsTotalAccountBinding includeTotalAccount;

    @NonNull
    public final ItemUsTotalAssetBinding includeTotalAsset;

    @NonNull
    public final ImageView ivCircleBg;

    @NonNull
    public final NetworkOutageView novHkNoAccountNetTips;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final ConstraintLayout topCTLayout;

    @NonNull
    public final TextView tvBrokerChange;

    @NonNull
    public final TextView tvBrokerName;

    /**
     * Backing fields for the layout variables. The getters return them as they are, so they read
     * null until the matching setter has been called.
     */
    @Bindable
    protected PercentColorHelper mColorService;

    @Bindable
    protected YlTotalTradePageViewModel mVm;

    protected ActivityAccountNtradeTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clChangeBroker, ItemUsFutureAccountBinding includeFutureAccount,
            ItemFutureOpenAccountBinding includeFutureOpenAccount, ItemUsTotalAccountBinding includeTotalAccount,
            ItemUsTotalAssetBinding includeTotalAsset, ImageView ivCircleBg,
            NetworkOutageView novHkNoAccountNetTips, SmartRefreshLayout refreshLayout,
            ConstraintLayout topCTLayout, TextView tvBrokerChange, TextView tvBrokerName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clChangeBroker = clChangeBroker;
        this.includeFutureAccount = includeFutureAccount;
        this.includeFutureOpenAccount = includeFutureOpenAccount;
        this.includeTotalAccount = includeTotalAccount;
        this.includeTotalAsset = includeTotalAsset;
        this.ivCircleBg = ivCircleBg;
        this.novHkNoAccountNetTips = novHkNoAccountNetTips;
        this.refreshLayout = refreshLayout;
        this.topCTLayout = topCTLayout;
        this.tvBrokerChange = tvBrokerChange;
        this.tvBrokerName = tvBrokerName;
    }

    @Nullable
    public PercentColorHelper getColorService() {
        return mColorService;
    }

    @Nullable
    public YlTotalTradePageViewModel getVm() {
        return mVm;
    }

    public abstract void setColorService(@Nullable PercentColorHelper colorService);

    public abstract void setVm(@Nullable YlTotalTradePageViewModel vm);

    @NonNull
    public static ActivityAccountNtradeTabBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component registered through DataBindingUtil, which is null if none was
        // set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAccountNtradeTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAccountNtradeTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout by its id and returns the binding created for it;
        // the type argument casts the result to this class.
        return ViewDataBinding.<ActivityAccountNtradeTabBinding>inflateInternal(inflater, R.layout.activity_account_ntrade_tab, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityAccountNtradeTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attach, so the root gets no layout params from a parent.
        return ViewDataBinding.<ActivityAccountNtradeTabBinding>inflateInternal(inflater, R.layout.activity_account_ntrade_tab, null, false, component);
    }

    public static ActivityAccountNtradeTabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAccountNtradeTabBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to ViewDataBinding.bind with this layout's id; the cast assumes the view was
        // inflated from that layout.
        return (ActivityAccountNtradeTabBinding)bind(component, view, R.layout.activity_account_ntrade_tab);
    }
}
