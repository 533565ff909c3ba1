/*
 * Abstract binding for the item_us_open_account layout. It holds the views that have ids
 * (clHeader, flow, tv1 to tv4) as public final fields and the bound TjzTotalTradePageViewModel in
 * mVm, while a subclass implements setVm and the binding logic. Every inflate and bind factory
 * resolves to ViewDataBinding.inflateInternal or bind with that layout id, using the default
 * DataBindingComponent unless one is given.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priroren.stock.R;
import com.priroren.stock.activity.viewmodel.TjzTotalTradePageViewModel;

public abstract class ItemUsOpenAccountBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clHeader;
    @NonNull
    public final Flow flow;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tv3;
    @NonNull
    public final TextView tv4;

    @Bindable
    protected TjzTotalTradePageViewModel mVm;

    /**
     * _localFieldCount is the number of observed slots the subclass uses; the views come from that
     * subclass's mapped bindings array.
     */
    protected ItemUsOpenAccountBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clHeader
        , Flow flow
        , TextView tv1
        , TextView tv2
        , TextView tv3
        , TextView tv4
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clHeader = clHeader;
        this.flow = flow;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
    }

    public abstract void setVm(@Nullable TjzTotalTradePageViewModel vm);
    @Nullable
    public TjzTotalTradePageViewModel getVm() {
        return mVm;
    }

    /**
     * attachToRoot decides whether the inflated view is added to root.
     */
    @NonNull
    public static ItemUsOpenAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemUsOpenAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view of this layout that is already inflated, instead of inflating a new one.
     */
    public static ItemUsOpenAccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @SuppressWarnings("unchecked")
    @NonNull 
    @Deprecated
    public static ItemUsOpenAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because this layout id maps to this binding type.
        return (ItemUsOpenAccountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_us_open_account, root, attachToRoot, component);
    }
    @SuppressWarnings("unchecked")
    @NonNull
    @Deprecated
    public static ItemUsOpenAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemUsOpenAccountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_us_open_account, null, false, component);
    }
    @SuppressWarnings("unchecked")
    @Deprecated
    public static ItemUsOpenAccountBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemUsOpenAccountBinding)bind(component, view, R.layout.item_us_open_account);
    }
}
