/*
 * Binds the account summary row layout `item_us_total_account` to a trade page view model and a
 * colour helper, exposing the header, the risk icon and the security label as fixed view fields.
 * Callers get an instance from one of the `bind` or `inflate` factories, then call `setVm` and
 * `setColorService`; a subclass implements those setters so that a change schedules a rebind of
 * the row.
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

public abstract class ItemUsTotalAccountBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clHeader;
    @NonNull
    public final ImageView ivIconRisk;
    /**
     * Bindable variable that supplies text colours for profit values; `getColorService` returns it
     * and subclasses assign it in `setColorService`.
     */
    @Bindable
    protected PercentColorHelper mColorService;
    @Bindable
    protected YlTotalTradePageViewModel mVm;
    @NonNull
    public final TextView tvAccountSecurity;

    /**
     * The three views are already located by the caller and stored as-is; `_localFieldCount` tells
     * the base class how many observable fields the subclass will track.
     */
    protected ItemUsTotalAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clHeader, ImageView ivIconRisk, TextView tvAccountSecurity) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clHeader = clHeader;
        this.ivIconRisk = ivIconRisk;
        this.tvAccountSecurity = tvAccountSecurity;
    }

    /**
     * Binds an already inflated view using the default binding component.
     */
    public static ItemUsTotalAccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemUsTotalAccountBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when `view` was inflated from `item_us_total_account`, because the
        // base class picks the binding type from that layout id.
        return (ItemUsTotalAccountBinding) ViewDataBinding.bind(component, view, R.layout.item_us_total_account);
    }

    @NonNull
    public static ItemUsTotalAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemUsTotalAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemUsTotalAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemUsTotalAccountBinding) ViewDataBinding.inflateInternal(inflater, (int) R.layout.item_us_total_account, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemUsTotalAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root view gets no layout parameters from a container.
        return (ItemUsTotalAccountBinding) ViewDataBinding.inflateInternal(inflater, (int) R.layout.item_us_total_account, null, false, component);
    }

    @Nullable
    public PercentColorHelper getColorService() {
        return this.mColorService;
    }

    public abstract void setColorService(@Nullable PercentColorHelper percentColorHelper);

    public abstract void setVm(@Nullable YlTotalTradePageViewModel ylTotalTradePageViewModel);

    @Nullable
    public YlTotalTradePageViewModel getVm() {
        return this.mVm;
    }
}
