/*
 * Declares the view fields and two bindable variables, a TechIndexService and a
 * TechIndexViewModel, for the tech_index_view layout, and leaves their setters abstract for a
 * subclass. The getters return whatever the protected fields hold, which is null until set. The
 * static inflate and bind methods resolve to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind for that layout id. They use the default DataBindingComponent unless one is
 * passed, and cast the result to this type.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priroren.stock.R;
import com.priroren.stock.activity.service.TechIndexService;
import com.priroren.stock.ui.component.ProfileTabTitleView3;
import com.priroren.stock.ui.component.TechIndexViewModel;

public abstract class TechIndexViewBinding extends ViewDataBinding {
    @NonNull
    public final Guideline gl;

    @NonNull
    public final ImageView ivIndicator1;

    @NonNull
    public final ImageView ivIndicator2;

    @NonNull
    public final LinearLayout llIndicator;

    @NonNull
    public final LinearLayout llIndicatorContent;

    @NonNull
    public final LinearLayout llPivot;

    @NonNull
    public final LinearLayout llPivotContent2;

    @NonNull
    public final ProfileTabTitleView3 tabsIndicator;

    /**
     * Protected, so a subclass setter can store the value that getService returns; it is null
     * until then.
     */
    @Bindable
    protected TechIndexService mService;

    @Bindable
    protected TechIndexViewModel mVm;

    /**
     * _localFieldCount is passed through to ViewDataBinding and sizes how many observable fields
     * the subclass may register.
     */
    protected TechIndexViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Guideline gl, ImageView ivIndicator1, ImageView ivIndicator2, LinearLayout llIndicator,
            LinearLayout llIndicatorContent, LinearLayout llPivot, LinearLayout llPivotContent2,
            ProfileTabTitleView3 tabsIndicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gl = gl;
        this.ivIndicator1 = ivIndicator1;
        this.ivIndicator2 = ivIndicator2;
        this.llIndicator = llIndicator;
        this.llIndicatorContent = llIndicatorContent;
        this.llPivot = llPivot;
        this.llPivotContent2 = llPivotContent2;
        this.tabsIndicator = tabsIndicator;
    }

    public abstract void setService(@Nullable TechIndexService service);

    public abstract void setVm(@Nullable TechIndexViewModel vm);

    /**
     * Returns whatever mService holds, with no null check.
     */
    @Nullable
    public TechIndexService getService() {
        return mService;
    }

    @Nullable
    public TechIndexViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static TechIndexViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default component set on DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TechIndexViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates tech_index_view and returns the binding created for it, cast to
        // this type.
        return ViewDataBinding.<TechIndexViewBinding>inflateInternal(inflater, R.layout.tech_index_view, root, attachToRoot, component);
    }

    @NonNull
    public static TechIndexViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TechIndexViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<TechIndexViewBinding>inflateInternal(inflater, R.layout.tech_index_view, null, false, component);
    }

    /**
     * The binding is looked up for tech_index_view, and the cast in the overload below fails with
     * ClassCastException if that binding is not a TechIndexViewBinding.
     */
    public static TechIndexViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TechIndexViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a tech_index_view layout for the binding to map its slots.
        return (TechIndexViewBinding)bind(component, view, R.layout.tech_index_view);
    }
}
