/*
 * Declares the view handles and view-model variable for the new_stock_tendered layout as an
 * abstract ViewDataBinding, and supplies the static inflate and bind entry points. Each factory
 * funnels into ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.new_stock_tendered, filling in the default DataBindingComponent when none is given. A
 * concrete subclass locates the views, passes them to the constructor and implements setVm. That
 * subclass is also responsible for pushing view-model values into the views.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.R;
import com.priroren.stock.activity.viewmodel.NewStockSubmittedViewModel;

public abstract class NewStockTenderedBinding extends ViewDataBinding {
    @NonNull
    public final TextView companyNameTxt;
    @NonNull
    public final TextView hearingDate;
    @NonNull
    public final FrameLayout loadFlayout;
    @NonNull
    public final Spinner newStockPlate;
    @NonNull
    public final Spinner newStockState;
    @NonNull
    public final ImageView sortImg;
    @NonNull
    public final RecyclerView tenderedList;
    /**
     * Current view model, returned by getVm and assigned by the subclass's setVm, which also
     * schedules a rebind; it may be null before a view model is attached.
     */
    @Bindable
    protected NewStockSubmittedViewModel mVm;

    /**
     * Receives views that the subclass has already located and keeps them as public handles;
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass registers.
     */
    protected NewStockTenderedBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView companyNameTxt, TextView hearingDate, FrameLayout loadFlayout, Spinner newStockPlate, Spinner newStockState, ImageView sortImg, RecyclerView tenderedList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.companyNameTxt = companyNameTxt;
        this.hearingDate = hearingDate;
        this.loadFlayout = loadFlayout;
        this.newStockPlate = newStockPlate;
        this.newStockState = newStockState;
        this.sortImg = sortImg;
        this.tenderedList = tenderedList;
    }

    /**
     * Implementations must store the view model and schedule a rebind so the views pick up its
     * values.
     */
    public abstract void setVm(@Nullable NewStockSubmittedViewModel vm);

    @Nullable
    public NewStockSubmittedViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static NewStockTenderedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default DataBindingComponent so callers of this overload need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NewStockTenderedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NewStockTenderedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and no attachment, so the layout's root is not given layout
        // params from any parent.
        return ViewDataBinding.<NewStockTenderedBinding>inflateInternal(inflater, R.layout.new_stock_tendered, null, false, component);
    }

    public static NewStockTenderedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NewStockTenderedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<NewStockTenderedBinding>inflateInternal(inflater, R.layout.new_stock_tendered, root, attachToRoot, component);
    }

    @Deprecated
    public static NewStockTenderedBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding that ViewDataBinding returns for this layout id; the cast holds only
        // if the view was inflated from new_stock_tendered.
        return (NewStockTenderedBinding)bind(component, view, R.layout.new_stock_tendered);
    }
}
