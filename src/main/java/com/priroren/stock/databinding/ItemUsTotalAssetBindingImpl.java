/*
 * Connects a YlTotalTradePageViewModel to the total-asset row by reading LiveData values and
 * writing them into the row's views: hide icon, account name, asset-history view, total value text
 * and profit/loss text. Changes are tracked as bits in mDirtyFlags, which setVm, invalidateAll and
 * each observed LiveData set. executeBindings takes and clears that set under the lock, then
 * re-reads and re-applies only the values whose mask matches. Each LiveData is registered under a
 * fixed local field id from 0 to 5 so that onFieldChange can map a change back to its bit. The
 * is-hide value decides, within each pass, whether the profit/loss text or "****" is shown, and
 * one reusable listener forwards taps on the icon to the view model's toggleHide.
 */
package com.priroren.stock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.priroren.stock.BR;
import com.priroren.stock.R;

public class ItemUsTotalAssetBindingImpl extends ItemUsTotalAssetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the four views with ids to binding slots 6–9; mapBindings fills slots 0–5 from the
        // row's tagged views, giving the 10-slot array used by the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_currency, 6);
        sViewsWithIds.put(R.id.iv_currency, 7);
        sViewsWithIds.put(R.id.tv_profitLoss, 8);
        sViewsWithIds.put(R.id.rv_toolBar, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final com.priroren.stock.ui.component.AssetHistoryView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    private com.priroren.stock.databinding.ItemUsTotalAssetBindingImpl.HideToggleClickListener mVmChangeHideTotalElvStatusAndroidViewViewOnClickListener;

    public ItemUsTotalAssetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the 10-slot view array first so the private constructor can pick each view by
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemUsTotalAssetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the count of observed LiveData fields, which are local field ids 0–5 in
        // onFieldChange; slots 7, 9, 6 and 8 fill ivCurrency, rvToolBar, tvCurrency and
        // tvProfitLoss.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.priroren.stock.ui.component.AssetHistoryView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass reads every value from the view
        // model.
        invalidateAll();
    }
    // Invalidate the whole set of bindings.
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of ORing them in; 0x80 alone is enough because every
                // mask checked in executeBindings (0xc1, 0xc2, 0xc0, 0xc4, 0xc8, 0xf0) contains
                // it.
                mDirtyFlags = 0x80L;
        }
        // Only schedules the rebind; the views change when the pending bindings run.
        requestRebind();
    }
    // Returns true if at least one binding has any pending updates. If
    // so, this should be followed by a call to executePendingBindings().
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
        // 16 is the binding id of the "vm" variable
        if (16 == variableId) {
            setVm((com.priroren.stock.activity.viewmodel.YlTotalTradePageViewModel) variable);
        }
        else {
            // Any other variable id is reported as not set, so the caller can tell it does not
            // belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.priroren.stock.activity.viewmodel.YlTotalTradePageViewModel Vm) {
        // Sets bit 0x40, which every mask in executeBindings also contains, so a new view model
        // causes all LiveData to be re-read and their registrations swapped.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Notifies observers of property id 16, the vm variable, before scheduling the rebind.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings; slot
        // 4, profit/loss, is re-registered only in passes where amounts are shown.
        switch (localFieldId) {
            case 0 :
                return onChangeVmAssetHistoryViewEntity((androidx.lifecycle.LiveData<kotlin.Pair<com.priroren.stock.data.entity.JsonRespAssetHistory, java.lang.Boolean>>) object, fieldId);
            case 1 :
                return onChangeVmHideIconResIdViewEntity((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeVmAccountNameViewEntity((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmTotalElvViewEntity((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmTotalProfitLossViewEntity((androidx.lifecycle.LiveData<kotlin.Pair<java.lang.String,java.lang.Integer>>) object, fieldId);
            case 5 :
                return onChangeVmIsHideViewEntity((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind follows.
        return false;
    }
    private boolean onChangeVmAssetHistoryViewEntity(androidx.lifecycle.LiveData<kotlin.Pair<com.priroren.stock.data.entity.JsonRespAssetHistory, java.lang.Boolean>> VmAssetHistoryViewEntity, int fieldId) {
        // Only a whole-value change (BR._all) marks the row dirty, and returning true makes the
        // change lead to a rebind; the five handlers below follow the same pattern with bits 0x2,
        // 0x4, 0x8, 0x10 and 0x20.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHideIconResIdViewEntity(androidx.lifecycle.LiveData<java.lang.Integer> VmHideIconResIdViewEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAccountNameViewEntity(androidx.lifecycle.LiveData<java.lang.String> VmAccountNameViewEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTotalElvViewEntity(androidx.lifecycle.LiveData<java.lang.String> VmTotalElvViewEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTotalProfitLossViewEntity(androidx.lifecycle.LiveData<kotlin.Pair<java.lang.String,java.lang.Integer>> VmTotalProfitLossViewEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsHideViewEntity(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsHideViewEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kotlin.Pair<com.priroren.stock.data.entity.JsonRespAssetHistory, java.lang.Boolean> vmAssetHistoryViewEntityGetValue = null;
        kotlin.Pair<java.lang.String,java.lang.Integer> vmTotalProfitLossViewEntityGetValue = null;
        com.priroren.stock.databinding.ItemUsTotalAssetBindingImpl.HideToggleClickListener vmChangeHideTotalElvStatusAndroidViewViewOnClickListener = null;
        // Reads mVm once, so the whole pass uses a single view model even if setVm runs meanwhile;
        // that setVm call flags the next pass.
        com.priroren.stock.activity.viewmodel.YlTotalTradePageViewModel vm = mVm;
        androidx.lifecycle.LiveData<java.lang.Integer> vmHideIconResIdViewEntity = null;
        // Starts as false, and safeUnbox also turns a null Boolean into false, so a missing view
        // model or is-hide value leads to the amounts being shown.
        java.lang.Boolean vmIsHideViewEntityGetValue = false;
        java.lang.String vmAccountNameViewEntityGetValue = null;
        com.priroren.stock.kotlin.ktx.CustomDataBindingHandler vmAssetHistoryViewEntityBindingHandler = null;
        androidx.lifecycle.LiveData<java.lang.String> vmTotalElvViewEntity = null;
        androidx.lifecycle.LiveData<java.lang.String> vmAccountNameViewEntity = null;
        java.lang.Integer vmHideIconResIdViewEntityGetValue = null;
        androidx.lifecycle.LiveData<kotlin.Pair<com.priroren.stock.data.entity.JsonRespAssetHistory, java.lang.Boolean>> vmAssetHistoryViewEntity = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmIsHideViewEntity = null;
        java.lang.String vmTotalElvViewEntityGetValue = null;
        androidx.lifecycle.LiveData<kotlin.Pair<java.lang.String,java.lang.Integer>> vmTotalProfitLossViewEntity = null;
        boolean vmIsHideViewEntityGetValue_2 = false;
        java.lang.String vmTotalProfitLossViewEntityFirst = null;
        java.lang.String vmTotalProfitLossViewEntityFirstJavaLangObjectNull = null;

        // 0xff covers bits 0–7, every flag set from outside this method; bits 0x100 and 0x200 are
        // only set inside it.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is invalidate-all (0x80) plus vm (0x40) plus asset history (0x01), so this
            // value is re-read when the view model changes or when its own LiveData fires.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (vm != null) {
                        vmAssetHistoryViewEntity = vm.getAssetHistoryViewEntity();
                        // The view model's binding handler is later passed to customBindData
                        // together with the asset-history value.
                        vmAssetHistoryViewEntityBindingHandler = vm.getBindingHandler();
                    }
                    // Registering under slot 0 observes this LiveData in place of whatever was in
                    // that slot; with a null vm it passes null, leaving the slot without a live
                    // source.
                    updateLiveDataRegistration(0, vmAssetHistoryViewEntity);


                    if ((dirtyFlags & 0xc1L) != 0) {

                            if (vmAssetHistoryViewEntity != null) {
                                // read androidx.lifecycle.LiveData<kotlin.Pair<com.priroren.stock.data.entity.JsonRespAssetHistory, java.lang.Boolean>>.getValue()
                                vmAssetHistoryViewEntityGetValue = vmAssetHistoryViewEntity.getValue();
                            }
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (vm != null) {
                        vmHideIconResIdViewEntity = vm.getHideIconRes();
                    }
                    updateLiveDataRegistration(1, vmHideIconResIdViewEntity);


                    if ((dirtyFlags & 0xc2L) != 0) {

                            if (vmHideIconResIdViewEntity != null) {
                                // read androidx.lifecycle.LiveData<java.lang.Integer>.getValue()
                                vmHideIconResIdViewEntityGetValue = vmHideIconResIdViewEntity.getValue();
                            }
                    }
            }
            // 0xc0 has no LiveData bit because the click listener depends only on the view model.
            if ((dirtyFlags & 0xc0L) != 0) {



                    if (vm != null) {
                        // Reuses one listener instance across passes, and withViewModel points it
                        // at the current view model.
                        vmChangeHideTotalElvStatusAndroidViewViewOnClickListener = (((mVmChangeHideTotalElvStatusAndroidViewViewOnClickListener == null) ? (mVmChangeHideTotalElvStatusAndroidViewViewOnClickListener = new com.priroren.stock.databinding.ItemUsTotalAssetBindingImpl.HideToggleClickListener()) : mVmChangeHideTotalElvStatusAndroidViewViewOnClickListener).withViewModel(vm));
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (vm != null) {
                        vmAccountNameViewEntity = vm.getAccountTitle();
                    }
                    updateLiveDataRegistration(2, vmAccountNameViewEntity);


                    if ((dirtyFlags & 0xc4L) != 0) {

                            if (vmAccountNameViewEntity != null) {
                                // read androidx.lifecycle.LiveData<java.lang.String>.getValue()
                                vmAccountNameViewEntityGetValue = vmAccountNameViewEntity.getValue();
                            }
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (vm != null) {
                        vmTotalElvViewEntity = vm.getTotalElvViewEntity();
                    }
                    updateLiveDataRegistration(3, vmTotalElvViewEntity);


                    if ((dirtyFlags & 0xc8L) != 0) {

                            if (vmTotalElvViewEntity != null) {
                                // read androidx.lifecycle.LiveData<java.lang.String>.getValue()
                                vmTotalElvViewEntityGetValue = vmTotalElvViewEntity.getValue();
                            }
                    }
            }
            // 0xf0 adds the profit/loss bit (0x10) to the is-hide bit (0x20), so a profit/loss
            // change also re-reads is-hide, which decides whether that value is read at all.
            if ((dirtyFlags & 0xf0L) != 0) {

                    if (vm != null) {
                        vmIsHideViewEntity = vm.getHideAmount();
                    }
                    updateLiveDataRegistration(5, vmIsHideViewEntity);


                    if ((dirtyFlags & 0xf0L) != 0) {

                            if (vmIsHideViewEntity != null) {
                                // read androidx.lifecycle.LiveData<java.lang.Boolean>.getValue()
                                vmIsHideViewEntityGetValue = vmIsHideViewEntity.getValue();
                            }


                            if ((dirtyFlags & 0xf0L) != 0) {
                                // Picking 0x200 (hidden) or 0x100 (shown) steers the rest of this
                                // pass; these bits live only in the local dirtyFlags and are never
                                // stored back in mDirtyFlags.
                                if(androidx.databinding.ViewDataBinding.safeUnbox(vmIsHideViewEntityGetValue)) {
                                        dirtyFlags |= 0x200L;
                                }
                                else {
                                        dirtyFlags |= 0x100L;
                                }
                            }

                            // read androidx.databinding.ViewDataBinding.safeUnbox(androidx.lifecycle.LiveData<java.lang.Boolean>.getValue())
                            vmIsHideViewEntityGetValue_2 = androidx.databinding.ViewDataBinding.safeUnbox(vmIsHideViewEntityGetValue);
                    }
            }
            // Reached only when amounts are shown; while hidden, the profit/loss LiveData is
            // neither read nor re-registered in this pass.
            if ((dirtyFlags & 0x100L) != 0) {

                    if (vm != null) {
                        vmTotalProfitLossViewEntity = vm.getTotalProfitPair();
                    }
                    updateLiveDataRegistration(4, vmTotalProfitLossViewEntity);


                    if ((dirtyFlags & 0x100L) != 0) {

                            if (vmTotalProfitLossViewEntity != null) {
                                // read androidx.lifecycle.LiveData<kotlin.Pair<java.lang.String,java.lang.Integer>>.getValue()
                                vmTotalProfitLossViewEntityGetValue = vmTotalProfitLossViewEntity.getValue();
                            }


                            // component1 is the Pair's first element, the text to display; the
                            // Integer second element is not used by this binding.
                            if (vmTotalProfitLossViewEntityGetValue != null) {
                                // read Pair.getFirst()
                                vmTotalProfitLossViewEntityFirst = vmTotalProfitLossViewEntityGetValue.component1();
                            }
                    }
            }
            // For example, a profit change sets 0x10, so 0xf0 matches; if is-hide is false, 0x100
            // is set and the pair's first text is chosen here, and if it is true, 0x200 is set and
            // "****" is chosen instead.
            if ((dirtyFlags & 0xf0L) != 0) {


                    if (vmIsHideViewEntityGetValue_2) {
                        // read "****"
                        vmTotalProfitLossViewEntityFirstJavaLangObjectNull = ("****");
                    }
                    else {
                        vmTotalProfitLossViewEntityFirstJavaLangObjectNull = vmTotalProfitLossViewEntityFirst;
                    }
            }
        }
        // Views are written only after all values are computed, each behind the same mask that
        // read its value.
        if ((dirtyFlags & 0xc2L) != 0) {

            // The icon's image comes from the view model's hide icon resource id; the same view
            // carries the hide toggle listener below.
            com.priroren.stock.kotlin.ktx.ViewBindingKtxKt.imageViewResId(this.mboundView1, vmHideIconResIdViewEntityGetValue);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // With a null vm the listener is null, which removes any click handler set in an
            // earlier pass.
            this.mboundView1.setOnClickListener(vmChangeHideTotalElvStatusAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmAccountNameViewEntityGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The asset-history pair and the handler are both null when vm is null.
            com.priroren.stock.kotlin.ktx.ViewBindingKtxKt.customBindData(this.mboundView3, vmAssetHistoryViewEntityGetValue, vmAssetHistoryViewEntityBindingHandler);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmTotalElvViewEntityGetValue);
        }
        if ((dirtyFlags & 0xf0L) != 0) {

            // Runs on a pure is-hide change too, because 0xf0 contains 0x20, so toggling hide
            // flips between the profit text and "****".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmTotalProfitLossViewEntityFirstJavaLangObjectNull);
        }
    }
    // Listener Stub Implementations
    public static class HideToggleClickListener implements android.view.View.OnClickListener{
        /**
         * Target of the click, replaced in each pass by withViewModel.
         */
        private com.priroren.stock.activity.viewmodel.YlTotalTradePageViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to toggleHide; the listener is installed only when value is
            // non-null, since withViewModel returns null otherwise.
            this.value.toggleHide(arg0); 
        }

        public com.priroren.stock.databinding.ItemUsTotalAssetBindingImpl.HideToggleClickListener withViewModel(com.priroren.stock.activity.viewmodel.YlTotalTradePageViewModel value) {
            this.value = value;
            // Returning null for a null view model makes executeBindings clear the icon's click
            // listener.
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): asset history live data
        flag 1 (0x2L): hide icon resource id live data
        flag 2 (0x4L): account name live data
        flag 3 (0x8L): total elv live data
        flag 4 (0x10L): total profit/loss live data
        flag 5 (0x20L): is-hide live data
        flag 6 (0x40L): vm
        flag 7 (0x80L): invalidate all
        flag 8 (0x100L): amounts shown, profit/loss text is read
        flag 9 (0x200L): amounts hidden, "****" is shown
    flag mapping end*/
}
