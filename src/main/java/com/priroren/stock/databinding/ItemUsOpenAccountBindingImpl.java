/*
 * Binds the open-account item. The root LinearLayout's visibility follows the negation of
 * vm.getUsVisibleLive(), and the Button takes its enabled state from getShCheckableLive(), its
 * text from getShTitleLive() and a click listener that calls vm.openMarketPage1. setVm and the
 * three LiveData slots set bits in mDirtyFlags and request a rebind. executeBindings snapshots and
 * clears those bits, re-reads only the LiveData whose bits are set and writes only the matching
 * views.
 */
package com.priroren.stock.databinding;

import com.priroren.stock.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priroren.stock.BR;

public class ItemUsOpenAccountBindingImpl extends ItemUsOpenAccountBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 2 to 7 are views found by id; slots 0 and 1, the root and the button, are filled from
     * tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clHeader, 2);
        sViewsWithIds.put(R.id.tv1, 3);
        sViewsWithIds.put(R.id.tv2, 4);
        sViewsWithIds.put(R.id.tv3, 5);
        sViewsWithIds.put(R.id.tv4, 6);
        sViewsWithIds.put(R.id.flow, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    // listeners
    private itemUsOpenAccountvmToOpenUsAccountAndroidViewViewOnClickListener mVmToOpenUsAccountAndroidViewViewOnClickListener;

    /**
     * mapBindings fills an 8-slot array that the private constructor unpacks by index.
     */
    public ItemUsOpenAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemUsOpenAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 observed slots are 0 for the enabled state, 1 for the button text and 2 for the
        // visibility.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The first executeBindings runs every branch.
        invalidateAll();
    }

    /**
     * Bit 0x10 lies in every mask used (0x1f, 0x19, 0x1a, 0x1c, 0x18), so all views are rewritten;
     * the assignment replaces any pending bits.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 16, the vm, is accepted; any other id returns false.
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
     * Bit 0x8 falls in every view mask, so a new vm rereads all three LiveData and replaces the
     * listener.
     */
    @Override
    public void setVm(@Nullable com.priroren.stock.activity.viewmodel.TjzTotalTradePageViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmUsBtnEnableViewEntity((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmUsBtnTextViewEntity((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmUsAccountIsOpenedViewEnvity((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 is in mask 0x19 only, so only setEnabled runs again.
     */
    private boolean onChangeVmUsBtnEnableViewEntity(androidx.lifecycle.LiveData<java.lang.Boolean> VmUsBtnEnableViewEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is in mask 0x1a only, so only the button text is rewritten.
     */
    private boolean onChangeVmUsBtnTextViewEntity(androidx.lifecycle.LiveData<java.lang.String> VmUsBtnTextViewEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is in mask 0x1c only, so only the root visibility changes.
     */
    private boolean onChangeVmUsAccountIsOpenedViewEnvity(androidx.lifecycle.LiveData<java.lang.Boolean> VmUsAccountIsOpenedViewEnvity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes during this pass set bits for the next
        // rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> vmUsBtnEnableViewEntity = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmUsAccountIsOpenedViewEnvity = null;
        com.priroren.stock.activity.viewmodel.TjzTotalTradePageViewModel vm = mVm;
        java.lang.String vmUsBtnTextViewEntityGetValue = null;
        boolean vmUsBtnEnableViewEntityGetValue = false;
        boolean vmUsAccountIsOpenedViewEnvityGetValue = false;
        boolean vmUsAccountIsOpenedViewEnvityNot = false;
        itemUsOpenAccountvmToOpenUsAccountAndroidViewViewOnClickListener vmToOpenUsAccountAndroidViewViewOnClickListenerSetVm5 = null;
        androidx.lifecycle.LiveData<java.lang.String> vmUsBtnTextViewEntity = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (vm != null) {
                        // read vm.usBtnEnableViewEntity
                        vmUsBtnEnableViewEntity = vm.getShCheckableLive();
                    }


                    // Registering slot 0 makes later changes reach onFieldChange case 0; unboxing
                    // turns a null LiveData or value into false, which disables the button.
                    updateLiveDataRegistration(0, vmUsBtnEnableViewEntity);


                    // read vm.usBtnEnableViewEntity.getValue()
                    vmUsBtnEnableViewEntityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmUsBtnEnableViewEntity != null ? vmUsBtnEnableViewEntity.getValue() : null);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (vm != null) {
                        // read vm.usBtnTextViewEntity
                        vmUsBtnTextViewEntity = vm.getShTitleLive();
                    }


                    updateLiveDataRegistration(1, vmUsBtnTextViewEntity);


                    // The text stays null when vm or the LiveData is null.
                    if (vmUsBtnTextViewEntity != null) {
                        // read vm.usBtnTextViewEntity.getValue()
                        vmUsBtnTextViewEntityGetValue = vmUsBtnTextViewEntity.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (vm != null) {
                        // read vm.usAccountIsOpenedViewEnvity
                        vmUsAccountIsOpenedViewEnvity = vm.getUsVisibleLive();
                    }


                    // Example: a null value becomes false, is negated to true, and true is passed
                    // for the root.
                    updateLiveDataRegistration(2, vmUsAccountIsOpenedViewEnvity);


                    // read vm.usAccountIsOpenedViewEnvity.getValue()
                    vmUsAccountIsOpenedViewEnvityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmUsAccountIsOpenedViewEnvity != null ? vmUsAccountIsOpenedViewEnvity.getValue() : null);


                    // read !vm.usAccountIsOpenedViewEnvity.getValue()
                    vmUsAccountIsOpenedViewEnvityNot = !vmUsAccountIsOpenedViewEnvityGetValue;
            }
        }

        // The listener depends only on vm or a full invalidate; a null vm leaves it null, which
        // clears the button's click handling.
        if ((dirtyFlags & 0x18L) != 0) {

                if (vm != null) {
                    // listener for mboundView1
                    vmToOpenUsAccountAndroidViewViewOnClickListenerSetVm5 = (((mVmToOpenUsAccountAndroidViewViewOnClickListener == null) ? (mVmToOpenUsAccountAndroidViewViewOnClickListener = new itemUsOpenAccountvmToOpenUsAccountAndroidViewViewOnClickListener()) : mVmToOpenUsAccountAndroidViewViewOnClickListener).setVm5(vm));
                }
        }

        if ((dirtyFlags & 0x1cL) != 0) {

                com.priroren.stock.kotlin.ktx.ViewBindingKtxKt.viewVisibleAdapter(this.mboundView0, vmUsAccountIsOpenedViewEnvityNot);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                this.mboundView1.setOnClickListener(vmToOpenUsAccountAndroidViewViewOnClickListenerSetVm5);
        }
        if ((dirtyFlags & 0x19L) != 0) {
                this.mboundView1.setEnabled(vmUsBtnEnableViewEntityGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmUsBtnTextViewEntityGetValue);
        }
    }
    // Listener Stub Implementations
    public static class itemUsOpenAccountvmToOpenUsAccountAndroidViewViewOnClickListener implements android.view.View.OnClickListener{
        private com.priroren.stock.activity.viewmodel.TjzTotalTradePageViewModel vm;
        /**
         * Returns null for a null vm, so the button never holds a stub without a vm.
         */
        public itemUsOpenAccountvmToOpenUsAccountAndroidViewViewOnClickListener setVm5(com.priroren.stock.activity.viewmodel.TjzTotalTradePageViewModel value) {
            this.vm = value;
            return this.vm == null ? null : this;
        }
        /**
         * Sends clicks on the button, with the clicked view, to vm.openMarketPage1.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.vm.openMarketPage1(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.usBtnEnableViewEntity
        flag 1 (0x2L): vm.usBtnTextViewEntity
        flag 2 (0x4L): vm.usAccountIsOpenedViewEnvity
        flag 3 (0x8L): vm
        flag 4 (0x10L): INVALIDATE ANY
    flag mapping end*/
}
