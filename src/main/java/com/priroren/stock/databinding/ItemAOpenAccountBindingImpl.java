/*
 * Keeps an account-row layout in step with a TjzTotalTradePageViewModel: three LiveData values
 * from it drive the root's visibility and a button's enabled state and text, and its
 * openMarketPage2 handles button clicks. Each input change sets one bit in mDirtyFlags (the three
 * LiveData 0x1, 0x2, 0x4, vm 0x8, full invalidation 0x10) and asks for a rebind. executeBindings
 * then takes and clears the bits and rewrites only the views whose inputs changed. The LiveData
 * observers are registered inside executeBindings, so value changes are seen only after a pass has
 * run with a non-null vm.
 */
package com.priroren.stock.databinding;

import com.priroren.stock.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemAOpenAccountBindingImpl extends ItemAOpenAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view ID in the layout to its slot in the array built by mapBindings; slots 0
        // and 1, the root LinearLayout and the Button, have no entry here and are the views this
        // class writes to.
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
    /**
     * One listener object, created lazily in executeBindings and then reused, repointed at each
     * new view model.
     */
    private OpenAccountClickListener mVmToOpenHsAccountAndroidViewViewOnClickListener;

    public ItemAOpenAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count, indices 0 to 7, matching the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemAOpenAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields: the LiveData slots 0 to 2 used by
        // updateLiveDataRegistration and onFieldChange.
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
        // Attaching this binding to root lets a later lookup on that view find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags instead of ORing them in: 0x10 falls inside every mask
                // tested in executeBindings (0x19, 0x18, 0x1a, 0x1c), so the next pass rewrites
                // all four view properties.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the variable ID for vm, the same ID that setVm passes to notifyPropertyChanged;
        // any other ID is left unhandled and reported as false.
        if (16 == variableId) {
            setVm((com.priroren.stock.activity.viewmodel.TjzTotalTradePageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.priroren.stock.activity.viewmodel.TjzTotalTradePageViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 falls inside all four masks, so a new vm refreshes every bound property and
            // registers all three LiveData again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 feeds root visibility,
        // 1 the button's enabled state, 2 its text. A true result tells the base class the binding
        // is dirty; unknown slots give false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmHsAccountIsOpenedViewEnvity((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmHsBtnEnableViewEntity((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmHsBtnTextViewEntity((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmHsAccountIsOpenedViewEnvity(androidx.lifecycle.LiveData<java.lang.Boolean> VmHsAccountIsOpenedViewEnvity, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 is handled; any other ID returns false and leaves the flags
            // untouched.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmHsBtnEnableViewEntity(androidx.lifecycle.LiveData<java.lang.Boolean> VmHsBtnEnableViewEntity, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmHsBtnTextViewEntity(androidx.lifecycle.LiveData<java.lang.String> VmHsBtnTextViewEntity, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock, so a change that arrives while this pass
            // runs sets fresh bits and gets a later pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean vmHsAccountIsOpenedViewEnvityGetValueInvBindingsV1b = null;
        boolean vmHsBtnEnableViewEntityGetValueViswdHasLegalPointerAmountsV1 = false;
        java.lang.Boolean vmHsAccountIsOpenedViewEnvityGetValueInvBindingsV1 = null;
        androidx.lifecycle.LiveData<java.lang.String> vmHsBtnTextViewEntity = null;
        com.priroren.stock.activity.viewmodel.TjzTotalTradePageViewModel vm = mVm;
        OpenAccountClickListener vmToOpenHsAccountAndroidViewViewOnClickListener = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmHsAccountIsOpenedViewEnvity = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmHsBtnEnableViewEntity = null;
        java.lang.Boolean vmHsBtnEnableViewEntityGetValueInvBindingsV1 = null;
        java.lang.Boolean vmHsBtnEnableViewEntityGetValueInvBindingsV1b = null;
        java.lang.String vmHsBtnTextViewEntityGetValueViswdHasLegalPointerAmountsV1 = null;
        java.lang.String vmHsBtnTextViewEntityGetValueInvBindingsV1 = null;
        boolean vmHsAccountIsOpenedViewEnvityGetValueViswdHasLegalPointerAmountsV1 = false;

        // 0x1f covers all five flags, and each inner block tests its own mask; e.g. a change to
        // the text LiveData alone sets 0x4, which matches 0x1c but not 0x19, 0x18 or 0x1a, so only
        // the button text is rewritten.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (vm != null) {
                        // read vm.hsAccountIsOpenedViewEnvity
                        vmHsAccountIsOpenedViewEnvity = vm.getShVisibleLive();
                    }
                    // Registering on every pass through this block keeps slot 0 on whichever
                    // LiveData the current vm returns, so later value changes reach onFieldChange
                    // as localFieldId 0.
                    updateLiveDataRegistration(0, vmHsAccountIsOpenedViewEnvity);


                    // With no vm or no value, safeUnbox below yields false and the negation passes
                    // true to the root's adapter; a stored true passes false.
                    if (vmHsAccountIsOpenedViewEnvity != null) {
                        // read vm.hsAccountIsOpenedViewEnvity.getValue()
                        vmHsAccountIsOpenedViewEnvityGetValueInvBindingsV1 = vmHsAccountIsOpenedViewEnvity.getValue();
                    }

                    // read safeUnbox(vm.hsAccountIsOpenedViewEnvity.getValue())
                    vmHsAccountIsOpenedViewEnvityGetValueInvBindingsV1b = androidx.databinding.ViewDataBinding.safeUnbox(vmHsAccountIsOpenedViewEnvityGetValueInvBindingsV1);
                    // read !safeUnbox(vm.hsAccountIsOpenedViewEnvity.getValue())
                    vmHsAccountIsOpenedViewEnvityGetValueViswdHasLegalPointerAmountsV1 = !vmHsAccountIsOpenedViewEnvityGetValueInvBindingsV1b;
            }
            if ((dirtyFlags & 0x18L) != 0) {


                // Each pass only repoints the shared listener at the current vm instead of
                // creating a new one.
                if (vm != null) {
                    // read vm::openMarketPage2
                    vmToOpenHsAccountAndroidViewViewOnClickListener = (((mVmToOpenHsAccountAndroidViewViewOnClickListener == null) ? (mVmToOpenHsAccountAndroidViewViewOnClickListener = new OpenAccountClickListener()) : mVmToOpenHsAccountAndroidViewViewOnClickListener).setViewModel(vm));
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (vm != null) {
                        // read vm.hsBtnEnableViewEntity
                        vmHsBtnEnableViewEntity = vm.getShSelectedLive();
                    }
                    // Slot 1 follows the enabled-state source in the same way that slot 0 follows
                    // the visibility source.
                    updateLiveDataRegistration(1, vmHsBtnEnableViewEntity);


                    if (vmHsBtnEnableViewEntity != null) {
                        // read vm.hsBtnEnableViewEntity.getValue()
                        vmHsBtnEnableViewEntityGetValueInvBindingsV1 = vmHsBtnEnableViewEntity.getValue();
                    }

                    // read safeUnbox(vm.hsBtnEnableViewEntity.getValue())
                    vmHsBtnEnableViewEntityGetValueInvBindingsV1b = androidx.databinding.ViewDataBinding.safeUnbox(vmHsBtnEnableViewEntityGetValueInvBindingsV1);
                    // A null LiveData or null value unboxes to false, so the button stays disabled
                    // until a true value arrives.
                    vmHsBtnEnableViewEntityGetValueViswdHasLegalPointerAmountsV1 = vmHsBtnEnableViewEntityGetValueInvBindingsV1b;
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (vm != null) {
                        // read vm.hsBtnTextViewEntity
                        vmHsBtnTextViewEntity = vm.getShAmountLive();
                    }
                    // Slot 2 follows the text source.
                    updateLiveDataRegistration(2, vmHsBtnTextViewEntity);


                    if (vmHsBtnTextViewEntity != null) {
                        // read vm.hsBtnTextViewEntity.getValue()
                        vmHsBtnTextViewEntityGetValueInvBindingsV1 = vmHsBtnTextViewEntity.getValue();
                    }
                    // The String goes to the text adapter unchanged, and may be null.
                    vmHsBtnTextViewEntityGetValueViswdHasLegalPointerAmountsV1 = vmHsBtnTextViewEntityGetValueInvBindingsV1;
            }
        }
        // View writes come after all reads, and each uses the same mask as its read, so a value
        // computed above is applied only when one of its inputs changed.
        if ((dirtyFlags & 0x19L) != 0) {

            com.priroren.stock.kotlin.ktx.ViewBindingKtxKt.viewVisibleAdapter(this.mboundView0, vmHsAccountIsOpenedViewEnvityGetValueViswdHasLegalPointerAmountsV1);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mboundView1.setEnabled(vmHsBtnEnableViewEntityGetValueViswdHasLegalPointerAmountsV1);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // When vm is null the local listener stays null, so the button's click listener is
            // removed.
            this.mboundView1.setOnClickListener(vmToOpenHsAccountAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmHsBtnTextViewEntityGetValueViswdHasLegalPointerAmountsV1);
        }
    }
    /**
     * Forwards each click, with the clicked view, to openMarketPage2 on the view model it was last
     * given.
     */
    public static class OpenAccountClickListener implements android.view.View.OnClickListener{
        private com.priroren.stock.activity.viewmodel.TjzTotalTradePageViewModel value;
        public OpenAccountClickListener setViewModel(com.priroren.stock.activity.viewmodel.TjzTotalTradePageViewModel value) {
            this.value = value;
            // Returning null for a null view model leaves the button with no listener rather than
            // one bound to nothing.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openMarketPage2(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.hsAccountIsOpenedViewEnvity
        flag 1 (0x2L): vm.hsBtnEnableViewEntity
        flag 2 (0x4L): vm.hsBtnTextViewEntity
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
