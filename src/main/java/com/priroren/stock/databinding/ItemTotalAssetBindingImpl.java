/*
 * Keeps the item_total_asset views in step with a TjzTotalTradePageViewModel. setVm and the
 * LiveData change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits, re-reads only the view-model values that depend on them, and
 * pushes the results into the views. Five LiveData sources are observed under local field ids 0 to
 * 4, and onFieldChange maps each id back to its bit. While isHideAsset holds true, the
 * account-name and profit-and-loss texts show a fixed mask instead of the LiveData values.
 */
package com.priroren.stock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.priroren.stock.BR;
import com.priroren.stock.R;

/**
 * mDirtyFlags bits are: 0x1 hideIconResId, 0x2 isHideAsset, 0x4 accountName, 0x8 totalElv and 0x10
 * totalProfitLoss, matching local field ids 0 to 4; 0x20 means a new vm and 0x40 a full refresh.
 * Each mask in executeBindings is the union of the bits one output depends on, for example 0x66 =
 * 0x40|0x20|0x4|0x2 for the account-name text.
 */
public class ItemTotalAssetBindingImpl extends ItemTotalAssetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included bindings for mapBindings to resolve.
        sIncludes = null;
        // Maps view ids to slots in the bindings array. The four views with ids take slots 5 to 8,
        // after slots 0 to 4, which hold the views kept in the mboundView fields; the constructor
        // reads these same slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_currency, 5);
        sViewsWithIds.put(R.id.iv_currency, 6);
        sViewsWithIds.put(R.id.tv_profit_loss, 7);
        sViewsWithIds.put(R.id.rv_tool_bar, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The one view that receives both the hide-icon resource and the click listener.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    private VmClickListener vmClickListener;

    // long field to indicate which bindings are dirty
    private long mDirtyFlags = -1L;

    public ItemTotalAssetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: five private views in slots 0 to 4 plus the four public id views in slots 5
        // to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemTotalAssetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of LiveData slots, ids 0 to 4, that executeBindings registers and
        // onFieldChange switches on. Slots 6, 8, 5 and 7 are passed in the parent constructor's
        // parameter order, not in slot order.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is cleared once the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Tags the root with this binding.
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view even before setVm. With vm
        // null, every LiveData read is skipped, and the views get null values and no click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x40 alone matches every mask in
                // executeBindings and older bits add nothing. It also replaces the initial -1.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from the moment a change is recorded until the next executeBindings zeroes the
            // field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the only variable id accepted, and the object is cast without a check. Any other
        // id changes nothing and returns false.
        if (16 == variableId) {
            setVm((com.priroren.stock.activity.viewmodel.TjzTotalTradePageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.priroren.stock.activity.viewmodel.TjzTotalTradePageViewModel Vm) {
        // Bit 0x20 appears in every mask, so the next pass re-reads every vm property and rebuilds
        // the click listener. notifyPropertyChanged uses the same id, 16, that setVariable
        // accepts.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index that executeBindings passed to updateLiveDataRegistration, and
        // the casts rely on that index-to-type pairing. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmHideIconResIdViewEntity((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmIsHideAssetViewEntity((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmAccountNameViewEntity((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmTotalElvViewEntity((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmTotalProfitLossViewEntity((androidx.lifecycle.LiveData<kotlin.Pair<java.lang.String, java.lang.Integer>>) object, fieldId);
        }
        // An unknown id marks nothing dirty.
        return false;
    }
    private boolean onChangeVmHideIconResIdViewEntity(androidx.lifecycle.LiveData<Integer> VmHideIconResIdViewEntity, int fieldId) {
        // Only BR._all sets the bit; any other fieldId returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsHideAssetViewEntity(androidx.lifecycle.LiveData<Boolean> VmIsHideAssetViewEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAccountNameViewEntity(androidx.lifecycle.LiveData<String> VmAccountNameViewEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTotalElvViewEntity(androidx.lifecycle.LiveData<String> VmTotalElvViewEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTotalProfitLossViewEntity(androidx.lifecycle.LiveData<kotlin.Pair<java.lang.String, java.lang.Integer>> VmTotalProfitLossViewEntity, int fieldId) {
        // 0x10 is part of masks 0x76 and 0x72, so a profit-and-loss change also re-reads the hide
        // flag before deciding whether to show the value.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the bits and clears them under the lock, so a change recorded while views are
            // being updated sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These stay null or false whenever vm or a LiveData is null, and the views then receive
        // those defaults.
        java.lang.Integer VmHideIconResIdViewEntityGet = null;
        java.lang.Boolean VmIsHideAssetViewEntityGet = null;
        boolean isHideAsset = false;
        com.priroren.stock.activity.viewmodel.TjzTotalTradePageViewModel vm = mVm;
        java.lang.String accountNameText = null;
        VmClickListener vmClickListenerValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> VmHideIconResIdViewEntity = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> VmIsHideAssetViewEntity = null;
        androidx.lifecycle.LiveData<java.lang.String> VmAccountNameViewEntity = null;
        androidx.lifecycle.LiveData<java.lang.String> VmTotalElvViewEntity = null;
        java.lang.String VmTotalElvViewEntityGet = null;
        kotlin.Pair<java.lang.String, java.lang.Integer> VmTotalProfitLossViewEntityGetValue = null;
        java.lang.String profitLossText = null;
        androidx.lifecycle.LiveData<kotlin.Pair<java.lang.String, java.lang.Integer>> VmTotalProfitLossViewEntity = null;

        // 0x7f covers all seven stored bits, so this is false only when nothing is dirty.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (vm != null) {
                        // read vm.hideIconResId
                        VmHideIconResIdViewEntity = vm.getHideIconResId();
                    }
                    // Moves the observation for id 0 to the current LiveData, so a replaced vm
                    // stops feeding changes here. Passing null drops the registration.
                    updateLiveDataRegistration(0, VmHideIconResIdViewEntity);


                    if (VmHideIconResIdViewEntity != null) {
                        // read vm.hideIconResId.getValue()
                        VmHideIconResIdViewEntityGet = VmHideIconResIdViewEntity.getValue();
                    }
            }
            // 0x76 also includes 0x4 and 0x10, because the hide flag decides whether the
            // account-name and profit-and-loss LiveData are read at all. Example: a
            // profit-and-loss change sets 0x10; the flag is re-read, 0x72 matches, and if the flag
            // is false 0x200 is added so the new value is read below.
            if ((dirtyFlags & 0x76L) != 0) {

                    if (vm != null) {
                        // read vm.isHideAsset
                        VmIsHideAssetViewEntity = vm.isHideAsset();
                    }
                    updateLiveDataRegistration(1, VmIsHideAssetViewEntity);


                    if (VmIsHideAssetViewEntity != null) {
                        // read vm.isHideAsset.getValue()
                        VmIsHideAssetViewEntityGet = VmIsHideAssetViewEntity.getValue();
                    }


                    // read safeUnbox(vm.isHideAsset.getValue())
                    isHideAsset = androidx.databinding.ViewDataBinding.safeUnbox(VmIsHideAssetViewEntityGet);
                    // derived flags: 0x80 / 0x100 pick the account name text, 0x200 / 0x400 the profit and loss text
                    if ((dirtyFlags & 0x66L) != 0) {
                        if (isHideAsset) {
                            dirtyFlags |= 0x100L;
                        }
                        else {
                            dirtyFlags |= 0x80L;
                        }
                    }
                    // 0x72 includes 0x10 but not 0x4, so a profit-and-loss change re-picks only
                    // its own text, and an account-name change only the account text.
                    if ((dirtyFlags & 0x72L) != 0) {
                        if (isHideAsset) {
                            dirtyFlags |= 0x400L;
                        }
                        else {
                            dirtyFlags |= 0x200L;
                        }
                    }
            }
            if ((dirtyFlags & 0x60L) != 0) {



                    // One VmClickListener is created lazily and then reused, and withViewModel
                    // swaps its target. With vm null the value stays null and the listener is
                    // removed below.
                    if (vm != null) {
                        // read (vm)::changeHideTotalElvStatus
                        vmClickListenerValue = (((vmClickListener == null) ? (vmClickListener = new VmClickListener()) : vmClickListener).withViewModel(vm));
                    }
            }
            // 0x68 ignores the hide flag, so the totalElv text is never masked.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (vm != null) {
                        // read vm.totalElv
                        VmTotalElvViewEntity = vm.getTotalElv();
                    }
                    updateLiveDataRegistration(3, VmTotalElvViewEntity);


                    if (VmTotalElvViewEntity != null) {
                        // read vm.totalElv.getValue()
                        VmTotalElvViewEntityGet = VmTotalElvViewEntity.getValue();
                    }
            }
        }
        // Runs only while the flag is false. When it is true (0x100), the account-name LiveData is
        // neither read nor re-registered in this pass.
        if ((dirtyFlags & 0x80L) != 0) {

                if (vm != null) {
                    // read vm.accountName
                    VmAccountNameViewEntity = vm.getAccountName();
                }
                updateLiveDataRegistration(2, VmAccountNameViewEntity);


                if (VmAccountNameViewEntity != null) {
                    // read vm.accountName.getValue()
                    accountNameText = VmAccountNameViewEntity.getValue();
                }
        }
        // Runs only while the flag is false (0x200). Only component1 of the pair is shown.
        if ((dirtyFlags & 0x200L) != 0) {

                if (vm != null) {
                    // read vm.totalProfitLoss
                    VmTotalProfitLossViewEntity = vm.getTotalProfitLoss();
                }
                updateLiveDataRegistration(4, VmTotalProfitLossViewEntity);


                if (VmTotalProfitLossViewEntity != null) {
                    // read vm.totalProfitLoss.getValue()
                    VmTotalProfitLossViewEntityGetValue = VmTotalProfitLossViewEntity.getValue();
                }


                // A null pair leaves the text null.
                if (VmTotalProfitLossViewEntityGetValue != null) {
                    // read vm.totalProfitLoss.getValue().component1()
                    profitLossText = VmTotalProfitLossViewEntityGetValue.component1();
                }
        }
        // Masking runs after the reads, so with the flag true the text is the fixed mask whatever
        // the LiveData holds. With the flag false, accountNameText keeps the value read above.
        if ((dirtyFlags & 0x66L) != 0) {
            if (isHideAsset) {
                accountNameText = "****";
            }
        }
        if ((dirtyFlags & 0x72L) != 0) {
            if (isHideAsset) {
                profitLossText = "****";
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Receives a possibly null Integer: null when vm, the LiveData or its value is null.
            com.priroren.stock.kotlin.ktx.ViewBindingKtxKt.imageViewResId(this.mboundView1, VmHideIconResIdViewEntityGet);
        }
        // Depends only on 0x60, so the listener is re-set after a new vm or a full refresh, never
        // on a LiveData change.
        if ((dirtyFlags & 0x60L) != 0) {

            this.mboundView1.setOnClickListener(vmClickListenerValue);
        }
        if ((dirtyFlags & 0x66L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, accountNameText);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, VmTotalElvViewEntityGet);
        }
        if ((dirtyFlags & 0x72L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, profitLossText);
        }
    }
    // Listener Stub Implementations
    public static class VmClickListener implements android.view.View.OnClickListener{
        private com.priroren.stock.activity.viewmodel.TjzTotalTradePageViewModel value;
        @Override
        public void onClick(android.view.View arg0) { 
            // value is non-null whenever this listener is attached, since withViewModel returns
            // null for a null vm.
            this.value.changeHideTotalElvStatus(arg0); 
        }
        public VmClickListener withViewModel(com.priroren.stock.activity.viewmodel.TjzTotalTradePageViewModel value) {
            this.value = value;
            // Returning null for a null vm lets executeBindings pass the result straight to
            // setOnClickListener, which clears the click handler.
            return value == null ? null : this;}
    }
}
