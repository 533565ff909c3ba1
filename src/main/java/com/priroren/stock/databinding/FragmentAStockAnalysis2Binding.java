/*
 * Holds the data binding for the fragment_a_stock_analysis2 layout: two custom views and a
 * view-model field marked @Bindable, with setVm left abstract for a subclass. The bind and inflate
 * overloads that take no component fetch DataBindingUtil's default component and pass it to the
 * overloads that take one. Those call ViewDataBinding.bind or inflateInternal with this layout and
 * cast the result to this type.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priroren.stock.R;
import com.priroren.stock.quotes.HSQuotesDetailsAnalyseViewModel;
import com.priroren.stock.ui.component.BeiXiangZiJinView;
import com.priroren.stock.ui.component.TechIndexView;

public abstract class FragmentAStockAnalysis2Binding extends ViewDataBinding {
    @NonNull
    public final BeiXiangZiJinView bxzjView;
    @NonNull
    public final TechIndexView techIndexView;
    @Bindable
    protected HSQuotesDetailsAnalyseViewModel mVm;

    public abstract void setVm(@Nullable HSQuotesDetailsAnalyseViewModel vm);

    /**
     * localFieldCount and bindingComponent go straight to ViewDataBinding; the two views are
     * stored as given, without null checks.
     */
    protected FragmentAStockAnalysis2Binding(Object bindingComponent, View view, int localFieldCount, BeiXiangZiJinView beiXiangZiJinView, TechIndexView techIndexView) {
        super(bindingComponent, view, localFieldCount);
        this.bxzjView = beiXiangZiJinView;
        this.techIndexView = techIndexView;
    }

    public static FragmentAStockAnalysis2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAStockAnalysis2Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public HSQuotesDetailsAnalyseViewModel getVm() {
        return this.mVm;
    }

    @Deprecated
    public static FragmentAStockAnalysis2Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast succeeds only if the binding created for this view and layout is of this type.
        return (FragmentAStockAnalysis2Binding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_a_stock_analysis2);
    }

    @Deprecated
    @NonNull
    public static FragmentAStockAnalysis2Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        return (FragmentAStockAnalysis2Binding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_a_stock_analysis2, viewGroup, attachToParent, bindingComponent);
    }

    @NonNull
    public static FragmentAStockAnalysis2Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAStockAnalysis2Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // Uses no parent and no attach, so the returned binding's root view is detached.
        return (FragmentAStockAnalysis2Binding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_a_stock_analysis2, null, false, bindingComponent);
    }
}
