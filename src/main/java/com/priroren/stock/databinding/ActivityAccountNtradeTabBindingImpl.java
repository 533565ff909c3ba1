/*
 * Binds a screen whose root constraint layout holds a linear layout with four included item
 * layouts, and passes two variables, a colour helper and a page view model, down to those included
 * bindings. Each setter stores its value, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later copies and clears the bits, pushes to the children just the variables
 * whose bits (or the initial bit) are set, then runs each child's pending bindings. Change notices
 * from a child also set bits, so hasPendingBindings stays true until the next pass.
 */
package com.priroren.stock.databinding;

import com.priroren.stock.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityAccountNtradeTabBindingImpl extends ActivityAccountNtradeTabBinding  {

    /**
     * Describes which slots of the mapped view array hold included layouts and which layout each
     * one inflates.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 13 is the slot count also passed to mapBindings; every slot index used in this
        // class, 0 to 12, must stay below it.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // Slot 1, the linear layout, contains the four includes; the three arrays are matched by
        // position, so names, slots 2 to 5 and layout ids must be reordered together.
        sIncludes.setIncludes(1, 
            new String[] {"item_us_total_asset", "item_us_total_account", "item_us_future_account", "item_future_open_account"},
            new int[] {2, 3, 4, 5},
            new int[] {R.layout.item_us_total_asset,
                R.layout.item_us_total_account,
                R.layout.item_us_future_account,
                R.layout.item_future_open_account});
        // Places views that have ids but no expressions into slots 6 to 12, so mapBindings can put
        // them in the array for the superclass fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topCTLayout, 6);
        sViewsWithIds.put(R.id.clChangeBroker, 7);
        sViewsWithIds.put(R.id.iv_circle_bg, 8);
        sViewsWithIds.put(R.id.tvBrokerName, 9);
        sViewsWithIds.put(R.id.tvBrokerChange, 10);
        sViewsWithIds.put(R.id.nov_hk_noAccount_netTips, 11);
        sViewsWithIds.put(R.id.refreshLayout, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * mapBindings walks the inflated tree once and fills a 13-slot array, which the private
     * constructor unpacks.
     */
    public ActivityAccountNtradeTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * The 4 is the number of observed local fields, one per included binding, matching cases 0 to
     * 3 of onFieldChange; the views are passed in the superclass parameter order, not slot order,
     * so for example clChangeBroker comes from slot 7.
     */
    private ActivityAccountNtradeTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.priroren.stock.databinding.ItemUsFutureAccountBinding) bindings[4]
            , (com.priroren.stock.databinding.ItemFutureOpenAccountBinding) bindings[5]
            , (com.priroren.stock.databinding.ItemUsTotalAccountBinding) bindings[3]
            , (com.priroren.stock.databinding.ItemUsTotalAssetBinding) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (com.priroren.stock.ui.component.NetworkOutageView) bindings[11]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        // Makes this binding the container of each child, so a rebind a child requests is routed
        // through this binding.
        setContainedBinding(this.includeFutureAccount);
        setContainedBinding(this.includeFutureOpenAccount);
        setContainedBinding(this.includeTotalAccount);
        setContainedBinding(this.includeTotalAsset);
        // These two views carried tags used for locating them during mapping; the tags are cleared
        // once the views are held in fields.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Sets the initial bit so the first executeBindings pushes both variables, even while they
        // are still null.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs: any pending bits are replaced by 0x40, which lies inside both masks
     * tested in executeBindings (0x40 & 0x50 and 0x40 & 0x60 are both nonzero), so every variable
     * is pushed again; the children are invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        includeTotalAsset.invalidateAll();
        includeTotalAccount.invalidateAll();
        includeFutureAccount.invalidateAll();
        includeFutureOpenAccount.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's own bits under the lock first, then asks the four children in include
     * order, stopping at the first that has work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTotalAsset.hasPendingBindings()) {
            return true;
        }
        if (includeTotalAccount.hasPendingBindings()) {
            return true;
        }
        if (includeFutureAccount.hasPendingBindings()) {
            return true;
        }
        if (includeFutureOpenAccount.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts variable ids 1 (colour helper) and 16 (view model); any other id stores nothing and
     * returns false, and a value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setColorService((com.priroren.stock.activity.service.PercentColorHelper) variable);
        }
        else if (16 == variableId) {
            setVm((com.priroren.stock.activity.viewmodel.YlTotalTradePageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted and will be forwarded as null; bit 0x10 makes the next pass push it to the
     * future account and total account children.
     */
    @Override
    public void setColorService(@Nullable com.priroren.stock.activity.service.PercentColorHelper ColorService) {
        this.mColorService = ColorService;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Bit 0x20 makes the next pass push the view model to all four children.
     */
    @Override
    public void setVm(@Nullable com.priroren.stock.activity.viewmodel.YlTotalTradePageViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Gives the children the same lifecycle owner as this binding, so they observe under one
     * owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeTotalAsset.setLifecycleOwner(lifecycleOwner);
        includeTotalAccount.setLifecycleOwner(lifecycleOwner);
        includeFutureAccount.setLifecycleOwner(lifecycleOwner);
        includeFutureOpenAccount.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The local field ids follow the observed-field order (0 total account, 1 future account, 2
     * total asset, 3 future open account), not the include order; returning true tells the base
     * class a bit was set and a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTotalAccount((com.priroren.stock.databinding.ItemUsTotalAccountBinding) object, fieldId);
            case 1 :
                return onChangeIncludeFutureAccount((com.priroren.stock.databinding.ItemUsFutureAccountBinding) object, fieldId);
            case 2 :
                return onChangeIncludeTotalAsset((com.priroren.stock.databinding.ItemUsTotalAssetBinding) object, fieldId);
            case 3 :
                return onChangeIncludeFutureOpenAccount((com.priroren.stock.databinding.ItemFutureOpenAccountBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets bit 0x1; any other field id is ignored and returns false.
     */
    private boolean onChangeIncludeTotalAccount(com.priroren.stock.databinding.ItemUsTotalAccountBinding IncludeTotalAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeFutureAccount(com.priroren.stock.databinding.ItemUsFutureAccountBinding IncludeFutureAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeTotalAsset(com.priroren.stock.databinding.ItemUsTotalAssetBinding IncludeTotalAsset, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeFutureOpenAccount(com.priroren.stock.databinding.ItemFutureOpenAccountBinding IncludeFutureOpenAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copying and clearing the bits inside the lock means a setter called during this pass sets
     * fresh bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // colorService
        com.priroren.stock.activity.service.PercentColorHelper colorService = mColorService;
        // vm
        com.priroren.stock.activity.viewmodel.YlTotalTradePageViewModel vm = mVm;
        // 0x50 is the colour helper bit 0x10 plus the initial bit 0x40; after just setVm the flags
        // are 0x20, and 0x20 & 0x50 is 0, so the colour helper is not pushed again.
        if ((dirtyFlags & 0x50L) != 0) {

            this.includeFutureAccount.setColorService(colorService);
            this.includeTotalAccount.setColorService(colorService);
        }
        // 0x60 is the view model bit 0x20 plus 0x40; with flags 0x20 this is nonzero, so all four
        // children receive the new view model.
        if ((dirtyFlags & 0x60L) != 0) {

            this.includeFutureAccount.setVm(vm);
            this.includeFutureOpenAccount.setVm(vm);
            this.includeTotalAccount.setVm(vm);
            this.includeTotalAsset.setVm(vm);
        }
        // Runs each child's pending bindings now, in include order, whatever the bits held, so the
        // values just pushed reach the child views in this same pass.
        executeBindingsOn(includeTotalAsset);
        executeBindingsOn(includeTotalAccount);
        executeBindingsOn(includeFutureAccount);
        executeBindingsOn(includeFutureOpenAccount);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTotalAccount
        flag 1 (0x2L): includeFutureAccount
        flag 2 (0x4L): includeTotalAsset
        flag 3 (0x8L): includeFutureOpenAccount
        flag 4 (0x10L): colorService
        flag 5 (0x20L): vm
        flag 6 (0x40L): null
    flag mapping end*/
}
