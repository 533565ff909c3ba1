/*
 * Concrete binding for the update additional condition order layout. It maps the inflated views
 * into fixed slots, hands them to the abstract parent, and keeps tvTitle in step with the view
 * model's text LiveData. Changes arrive through setVm or through the observed LiveData; each sets
 * a bit in mDirtyFlags under the lock and schedules a rebind. executeBindings later takes and
 * clears those bits, re-registers the LiveData observer and writes the text, and invalidateAll
 * forces that same path for a full refresh.
 */
package com.priroren.stock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priroren.stock.R;

public class ActivityUpdateAdditionalConditionOrderTjzBindingImpl extends ActivityUpdateAdditionalConditionOrderTjzBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include_additional_sub_order_stop_loss, 3);
        sViewsWithIds.put(R.id.include_additional_sub_order_stop_profit, 4);
        sViewsWithIds.put(R.id.iv_status_bar_place_holder, 5);
        sViewsWithIds.put(R.id.iv_back, 6);
        sViewsWithIds.put(R.id.refreshLayout, 7);
        sViewsWithIds.put(R.id.refreshHeader, 8);
        sViewsWithIds.put(R.id.cl_quotation, 9);
        sViewsWithIds.put(R.id.tvStockName, 10);
        sViewsWithIds.put(R.id.tvNewPriceTitle, 11);
        sViewsWithIds.put(R.id.tvNewPrice, 12);
        sViewsWithIds.put(R.id.tvUpDownRangeTitle, 13);
        sViewsWithIds.put(R.id.tvUpDownRange, 14);
        sViewsWithIds.put(R.id.tvUpDownRateTitle, 15);
        sViewsWithIds.put(R.id.tvUpDownRate, 16);
        sViewsWithIds.put(R.id.tingpai, 17);
        sViewsWithIds.put(R.id.btnComfirmOrder, 18);
        sViewsWithIds.put(R.id.btnLock, 19);
        sViewsWithIds.put(R.id.buySellInfoView, 20);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView2;

    public ActivityUpdateAdditionalConditionOrderTjzBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 21 slots, index 0 through 20, matching the highest slot index used in
        // sViewsWithIds and in the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityUpdateAdditionalConditionOrderTjzBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked: the LiveData registered at index 0 in executeBindings. Each
        // cast maps a slot to its view field, and an include slot the mapping left null yields a
        // null nested binding.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[19]
            , (com.priroren.stock.ui.component.QuoteDetailsBuySellInfoView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (bindings[3] != null) ? com.priroren.stock.databinding.ItemAdditionalOrderStopLossBinding.bind((android.view.View) bindings[3]) : null
            , (bindings[4] != null) ? com.priroren.stock.databinding.ItemAdditionalOrderStopProfitBinding.bind((android.view.View) bindings[4]) : null
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (com.scwang.smartrefresh.layout.header.ClassicsHeader) bindings[8]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Views located by binding tags have those tags cleared once they are stored in fields.
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[2];
        this.mboundView2.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root so that a later lookup of the binding for the same view
        // can find it.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes tvTitle even before a model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because the 0x4 bit alone already forces every
                // binding and earlier bits add nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true from any change until executeBindings clears the flags.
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
        // Accepts only the id that setVm also passes to notifyPropertyChanged. Any other id
        // returns false, so callers can see the variable does not belong to this layout.
        if (16 == variableId) {
            setVm((com.priroren.stock.activity.viewmodel.UpdateAdditionalOrderTjzViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.priroren.stock.activity.viewmodel.UpdateAdditionalOrderTjzViewModel Vm) {
        // mVm is written outside the lock; the dirty bit set below is what makes the next
        // executeBindings pick up the new model.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding's own vm property, separately from the rebind of the
        // views.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Index 0 is the only observable registered, so any other index reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmName(androidx.lifecycle.MutableLiveData<java.lang.String> VmName, int fieldId) {
        // Only the LiveData's own value change (field id 0) marks the title dirty; returning true
        // lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under one lock, so a change that arrives while binding sets fresh
            // bits and is handled by the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmNameGetValue = null;
        com.priroren.stock.activity.viewmodel.UpdateAdditionalOrderTjzViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmName = null;

        // Every dirty bit leads here. For example, setVm sets 0x2, and 0x2 & 0x7 is nonzero, so
        // the LiveData is fetched again from the new model.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    vmName = vm.getTextData();
                }
                // Replaces any observer on a previous LiveData. With a null model, vmName is null,
                // which unregisters slot 0.
                updateLiveDataRegistration(0, vmName);


                if (vmName != null) {
                    vmNameGetValue = vmName.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no model or no value, vmNameGetValue stays null and the title text is set from
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, vmNameGetValue);
        }
    }
    // bit 0x1: vm's title data, bit 0x2: vm, bit 0x4: invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
