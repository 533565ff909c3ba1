/*
 * Binds the trade-all page: a root constraint layout holding the linear layout allCTLayout, which
 * contains six included asset and open-account item layouts. The page view model is the single
 * variable and is passed to all six children. setVm sets bit 0x40 and asks for a rebind;
 * executeBindings copies and clears the bits under a lock, forwards the view model when bit 0x40
 * or the initial bit 0x80 is set, then runs each child's pending bindings. Change notices from the
 * children set bits 0x1 to 0x20, keeping hasPendingBindings true until the next pass.
 */
package com.priroren.stock.databinding;

import com.priroren.stock.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityAccountTradeAllPageBindingImpl extends ActivityAccountTradeAllPageBinding  {

    /**
     * Tells mapBindings which slots hold included layouts and which layout each one inflates.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 15 matches the slot count given to mapBindings; slots 0 to 14 are used below and
        // must stay under it.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // All six includes live inside slot 1 (allCTLayout) and take slots 2 to 7; names, slots
        // and layout ids are matched by position across the three arrays.
        sIncludes.setIncludes(1, 
            new String[] {"item_total_asset", "item_hk_asset", "item_us_asset", "item_us_open_account", "item_hs_asset", "item_a_open_account"},
            new int[] {2, 3, 4, 5, 6, 7},
            new int[] {R.layout.item_total_asset,
                R.layout.item_hk_asset,
                R.layout.item_us_asset,
                R.layout.item_us_open_account,
                R.layout.item_hs_asset,
                R.layout.item_a_open_account});
        // Places views with ids but no expressions into slots 8 to 14 so they can fill the
        // superclass fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topCTLayout, 8);
        sViewsWithIds.put(R.id.clChangeBroker, 9);
        sViewsWithIds.put(R.id.iv_circle_bg, 10);
        sViewsWithIds.put(R.id.tvBrokerName, 11);
        sViewsWithIds.put(R.id.tvBrokerChange, 12);
        sViewsWithIds.put(R.id.nov_hk_noAccount_netTips, 13);
        sViewsWithIds.put(R.id.refreshLayout, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the inflated tree once and returns a 15-slot array for the private
     * constructor to unpack.
     */
    public ActivityAccountTradeAllPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * The 6 is the number of observed local fields, one per included binding, matching cases 0 to
     * 5 of onFieldChange; arguments follow the superclass parameter order, so for example
     * allCTLayout comes from slot 1 and clChangeBroker from slot 9.
     */
    private ActivityAccountTradeAllPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.priroren.stock.databinding.ItemHkAssetBinding) bindings[3]
            , (com.priroren.stock.databinding.ItemHsAssetBinding) bindings[6]
            , (com.priroren.stock.databinding.ItemAOpenAccountBinding) bindings[7]
            , (com.priroren.stock.databinding.ItemTotalAssetBinding) bindings[2]
            , (com.priroren.stock.databinding.ItemUsAssetBinding) bindings[4]
            , (com.priroren.stock.databinding.ItemUsOpenAccountBinding) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (com.priroren.stock.ui.component.NetworkOutageView) bindings[13]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            );
        // allCTLayout's tag served to locate it during mapping and is cleared now that the field
        // holds it.
        this.allCTLayout.setTag(null);
        // Each child gets this binding as its container, so a rebind a child requests is routed
        // through this binding.
        setContainedBinding(this.includeHkAccount);
        setContainedBinding(this.includeHsAccount);
        setContainedBinding(this.includeHsOpenAccount);
        setContainedBinding(this.includeTotalAsset);
        setContainedBinding(this.includeUsAccount);
        setContainedBinding(this.includeUsOpenAccount);
        // The root's own tag is likewise cleared before setRootTag stores this binding on it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the initial bit so the first pass forwards the view model even if it is still null.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs: pending bits are replaced by 0x80, which falls inside the 0xc0 mask
     * tested in executeBindings (0x80 & 0xc0 = 0x80), so the view model is pushed again; each
     * child is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        includeTotalAsset.invalidateAll();
        includeHkAccount.invalidateAll();
        includeUsAccount.invalidateAll();
        includeUsOpenAccount.invalidateAll();
        includeHsAccount.invalidateAll();
        includeHsOpenAccount.invalidateAll();
        requestRebind();
    }

    /**
     * Checks own bits under the lock, then each child in include order, returning at the first
     * child that still has work.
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
        if (includeHkAccount.hasPendingBindings()) {
            return true;
        }
        if (includeUsAccount.hasPendingBindings()) {
            return true;
        }
        if (includeUsOpenAccount.hasPendingBindings()) {
            return true;
        }
        if (includeHsAccount.hasPendingBindings()) {
            return true;
        }
        if (includeHsOpenAccount.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Variable id 16 is the view model; any other id stores nothing and returns false, and a value
     * of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setVm((com.priroren.stock.activity.viewmodel.TjzTotalTradePageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted and forwarded as null to all six children on the next pass.
     */
    @Override
    public void setVm(@Nullable com.priroren.stock.activity.viewmodel.TjzTotalTradePageViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Passes the same lifecycle owner to each of the six included bindings.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeTotalAsset.setLifecycleOwner(lifecycleOwner);
        includeHkAccount.setLifecycleOwner(lifecycleOwner);
        includeUsAccount.setLifecycleOwner(lifecycleOwner);
        includeUsOpenAccount.setLifecycleOwner(lifecycleOwner);
        includeHsAccount.setLifecycleOwner(lifecycleOwner);
        includeHsOpenAccount.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field ids follow the observed-field order (0 US asset through 5 total asset), not the
     * include order; a true result tells the base class a bit was set and a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeUsAccount((com.priroren.stock.databinding.ItemUsAssetBinding) object, fieldId);
            case 1 :
                return onChangeIncludeUsOpenAccount((com.priroren.stock.databinding.ItemUsOpenAccountBinding) object, fieldId);
            case 2 :
                return onChangeIncludeHsAccount((com.priroren.stock.databinding.ItemHsAssetBinding) object, fieldId);
            case 3 :
                return onChangeIncludeHkAccount((com.priroren.stock.databinding.ItemHkAssetBinding) object, fieldId);
            case 4 :
                return onChangeIncludeHsOpenAccount((com.priroren.stock.databinding.ItemAOpenAccountBinding) object, fieldId);
            case 5 :
                return onChangeIncludeTotalAsset((com.priroren.stock.databinding.ItemTotalAssetBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets bit 0x1 and returns true; any other field id is ignored and returns false.
     */
    private boolean onChangeIncludeUsAccount(com.priroren.stock.databinding.ItemUsAssetBinding IncludeUsAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeUsOpenAccount(com.priroren.stock.databinding.ItemUsOpenAccountBinding IncludeUsOpenAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeHsAccount(com.priroren.stock.databinding.ItemHsAssetBinding IncludeHsAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeHkAccount(com.priroren.stock.databinding.ItemHkAssetBinding IncludeHkAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeHsOpenAccount(com.priroren.stock.databinding.ItemAOpenAccountBinding IncludeHsOpenAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 is the highest child bit; it lies outside the 0xc0 mask, so a child change alone
     * does not resend the view model.
     */
    private boolean onChangeIncludeTotalAsset(com.priroren.stock.databinding.ItemTotalAssetBinding IncludeTotalAsset, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copying and clearing the bits inside the lock means a setVm call during this pass sets new
     * bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm
        com.priroren.stock.activity.viewmodel.TjzTotalTradePageViewModel vm = mVm;
        // 0xc0 is the view model bit 0x40 plus the initial bit 0x80; a pass caused only by a child
        // change, for example flags 0x8, gives 0x8 & 0xc0 = 0 and skips forwarding.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.includeHkAccount.setVm(vm);
            this.includeHsAccount.setVm(vm);
            this.includeHsOpenAccount.setVm(vm);
            this.includeTotalAsset.setVm(vm);
            this.includeUsAccount.setVm(vm);
            this.includeUsOpenAccount.setVm(vm);
        }
        // Runs each child's pending bindings now, in include order, whatever the bits held, so a
        // freshly set view model shows up in the child views in the same pass.
        executeBindingsOn(includeTotalAsset);
        executeBindingsOn(includeHkAccount);
        executeBindingsOn(includeUsAccount);
        executeBindingsOn(includeUsOpenAccount);
        executeBindingsOn(includeHsAccount);
        executeBindingsOn(includeHsOpenAccount);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeUsAccount
        flag 1 (0x2L): includeUsOpenAccount
        flag 2 (0x4L): includeHsAccount
        flag 3 (0x8L): includeHkAccount
        flag 4 (0x10L): includeHsOpenAccount
        flag 5 (0x20L): includeTotalAsset
        flag 6 (0x40L): vm
        flag 7 (0x80L): null
    flag mapping end*/
}
