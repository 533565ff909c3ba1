/*
 * Binds NewStockSubmittedViewModel data to the new_stock_tendered views: a status-label LiveData
 * becomes the hearingDate text, and an icon LiveData becomes the sortImg image. Clicks on
 * hearingDate go to toggleOrder on the view model. A four-bit dirty mask records what changed,
 * whether setVm, either LiveData or a full invalidation. executeBindings snapshots and clears that
 * mask, then refreshes only the views whose inputs changed. It also re-registers the LiveData
 * observers so later emissions raise the matching flag and request another pass.
 */
package com.priroren.stock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priroren.stock.R;
import com.priroren.stock.listener.ViewClickListener;

public class NewStockTenderedBindingImpl extends NewStockTenderedBinding implements ViewClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views with no bound expressions to their slots 3–7 in the bindings
        // array; slots 0–2 (root, hearingDate, sortImg) are left out of this map.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.company_name_txt, 3);
        sViewsWithIds.put(R.id.new_stock_plate, 4);
        sViewsWithIds.put(R.id.new_stock_state, 5);
        sViewsWithIds.put(R.id.load_flayout, 6);
        sViewsWithIds.put(R.id.tendered_list, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public NewStockTenderedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests an 8-slot array, indices 0 through 7, matching the highest slot used in
        // sViewsWithIds and the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NewStockTenderedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves local observable-field ids 0 and 1, which updateLiveDataRegistration and
        // onFieldChange use for the status-label and icon LiveData.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.Spinner) bindings[4]
            , (android.widget.Spinner) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        // Clears the tags on the views in slots 0–2, the ones that receive bound values, before
        // the root is tagged with this binding.
        this.hearingDate.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sortImg.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier flags with 0x8 alone; that bit falls inside both the 0xd
                // and 0xe masks, so a full invalidation refreshes both views and also attaches the
                // click listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 16 belongs to this layout; any other id returns false so a generic
        // caller knows the variable was not taken.
        if (16 == variableId) {
            setVm((com.priroren.stock.activity.viewmodel.NewStockSubmittedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.priroren.stock.activity.viewmodel.NewStockSubmittedViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 lies in both the 0xd and 0xe masks, so a new view model rereads both
            // LiveData sources; the click listener is not reattached because 0x8 stays clear.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmStatusDataNameViewEntity((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmOrderResIdViewEntity((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmStatusDataNameViewEntity(androidx.lifecycle.LiveData<java.lang.String> VmStatusDataNameViewEntity, int fieldId) {
        // Only a whole-value change (fieldId 0) marks the label dirty; returning true makes the
        // base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmOrderResIdViewEntity(androidx.lifecycle.LiveData<java.lang.Integer> VmOrderResIdViewEntity, int fieldId) {
        // Same rule as the status label, but sets bit 0x2, which only the icon mask 0xe includes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means any change arriving while binding runs
        // sets fresh bits and triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> vmStatusDataNameViewEntity = null;
        com.priroren.stock.activity.viewmodel.NewStockSubmittedViewModel vm = mVm;
        androidx.lifecycle.LiveData<java.lang.Integer> vmOrderResIdViewEntity = null;
        java.lang.Integer vmOrderResIdViewEntityGetValue = null;
        java.lang.String vmStatusDataNameViewEntityGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is 0x1, 0x4 and 0x8 combined; for example, a status-label emission sets only
                // 0x1, so this branch runs and the icon branch (0xe) does not.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (vm != null) {
                            // read vm.statusDataName
                            vmStatusDataNameViewEntity = vm.getStatusLabel();
                        }
                        // Runs even when the LiveData is null, so switching to a null view model
                        // stops observing the previous view model's label.
                        updateLiveDataRegistration(0, vmStatusDataNameViewEntity);

                        if (vmStatusDataNameViewEntity != null) {
                            // read vm.statusDataName.getValue()
                            vmStatusDataNameViewEntityGetValue = vmStatusDataNameViewEntity.getValue();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (vm != null) {
                            // read vm.orderResId
                            vmOrderResIdViewEntity = vm.getIconRes();
                        }
                        // Re-registers slot 1 with the current icon LiveData, or null, dropping
                        // the observer on any earlier instance.
                        updateLiveDataRegistration(1, vmOrderResIdViewEntity);

                        if (vmOrderResIdViewEntity != null) {
                            // read vm.orderResId.getValue()
                            vmOrderResIdViewEntityGetValue = vmOrderResIdViewEntity.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // With a null view model or empty LiveData the value passed here is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hearingDate, vmStatusDataNameViewEntityGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Set only on full invalidation; the listener reads mVm at click time, so it need not
            // be replaced when the view model changes.
            this.hearingDate.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Passes a possibly null Integer straight to the image helper when the view model or
            // its value is absent.
            com.priroren.stock.kotlin.ktx.ViewBindingKtxKt.imageViewResId(this.sortImg, vmOrderResIdViewEntityGetValue);
        }
    }
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.priroren.stock.activity.viewmodel.NewStockSubmittedViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.toggleOrder();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.statusDataName
        flag 1 (0x2L): vm.orderResId
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
