/*
 * Declares the typed view fields and the view-model slot for the subquote3 data-binding layout;
 * the binding work itself is left to a concrete subclass. Every bind and inflate overload ends in
 * ViewDataBinding.bind or inflateInternal with R.layout.subquote3. The non-deprecated overloads
 * fill in DataBindingUtil.getDefaultComponent() as the component. The protected constructor passes
 * the component, root and i to ViewDataBinding, then stores each view once.
 */
package com.priroren.stock.databinding;

import com.priroren.stock.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.priroren.stock.activity.viewmodel.QuotationTabViewModel;
import com.priroren.stock.ui.component.NoScrollViewPager;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.priroren.stock.ui.component.stockheader.MyStockHeaderView;

public abstract class Subquote3Binding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout ivChatIcon;
    @NonNull
    public final ImageView ivIconChat;
    @NonNull
    public final View line1;
    @NonNull
    public final NetworkOutageView networkOutage;
    @NonNull
    public final MyStockHeaderView quoteOptionalStockHeader;
    @NonNull
    public final ImageView searchStock;
    @NonNull
    public final View statusBarInsert;
    /**
     * Wraps a ViewStub. The stub's layout is not part of the tree until it is inflated, so its
     * contents are reached through this proxy.
     */
    @NonNull
    public final ViewStubProxy stubMyStockTip;
    @NonNull
    public final FrameLayout stubMyStockTipFLayout;
    @NonNull
    public final TextView tabMarket;
    @NonNull
    public final TextView tabQuote;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final TextView tvMessageCount;
    @NonNull
    public final NoScrollViewPager viewpager;
    @Bindable
    protected QuotationTabViewModel mVm;

    @Nullable
    public QuotationTabViewModel getVm() {
        return this.mVm;
    }

    /**
     * Abstract, so storing the value in mVm is left to the concrete subclass.
     */
    public abstract void setVm(@Nullable QuotationTabViewModel quotationTabViewModel);

    /**
     * obj is the binding component and view is the root. i goes straight to ViewDataBinding's
     * constructor as its local field count.
     */
    protected Subquote3Binding(Object obj, View view, int i, ConstraintLayout constraintLayout, ImageView imageView, View view2, NetworkOutageView networkOutageView, MyStockHeaderView myStockHeaderView, ImageView imageView2, View view3, ViewStubProxy viewStubProxy, FrameLayout frameLayout, TextView textView, TextView textView2, RelativeLayout relativeLayout, TextView textView3, NoScrollViewPager noScrollViewPager) {
        super(obj, view, i);
        this.ivChatIcon = constraintLayout;
        this.ivIconChat = imageView;
        this.line1 = view2;
        this.networkOutage = networkOutageView;
        this.quoteOptionalStockHeader = myStockHeaderView;
        this.searchStock = imageView2;
        this.statusBarInsert = view3;
        this.stubMyStockTip = viewStubProxy;
        this.stubMyStockTipFLayout = frameLayout;
        this.tabMarket = textView;
        this.tabQuote = textView2;
        this.titleLayout = relativeLayout;
        this.tvMessageCount = textView3;
        this.viewpager = noScrollViewPager;
    }

    @Deprecated
    @NonNull
    public static Subquote3Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // inflateInternal inflates R.layout.subquote3 into viewGroup, attaching it when z is true,
        // and returns the binding for that layout.
        return (Subquote3Binding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.subquote3, viewGroup, z, obj);
    }

    public static Subquote3Binding bind(@NonNull View view) {
        // Fills in DataBindingUtil's default component as obj.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static Subquote3Binding bind(@NonNull View view, @Nullable Object obj) {
        // The cast assumes the binding created for R.layout.subquote3 extends this class.
        return (Subquote3Binding) ViewDataBinding.bind(obj, view, R.layout.subquote3);
    }

    @NonNull
    public static Subquote3Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static Subquote3Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static Subquote3Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Always inflates without a parent and without attaching.
        return (Subquote3Binding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.subquote3, null, false, obj);
    }
}
