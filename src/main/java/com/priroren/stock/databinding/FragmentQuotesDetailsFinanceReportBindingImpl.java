/*
 * Concrete binding for the finance report layout that keeps a title text, a date text and a
 * RecyclerView in step with three LiveData values of the view model. setVm and the LiveData change
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits, re-reads only the affected LiveData, re-registers observers and pushes the
 * values into the views. After construction, every read and write of mDirtyFlags happens inside
 * synchronized(this).
 */
package com.priroren.stock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.priroren.stock.BR;
import com.priroren.stock.R;
import com.priroren.stock.kotlin.ktx.BindingRecyclerAdapterIniter;

public class FragmentQuotesDetailsFinanceReportBindingImpl extends FragmentQuotesDetailsFinanceReportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression get the fixed slots 4 and 5 in the
        // bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon_next, 4);
        sViewsWithIds.put(R.id.iv_icon_pre, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView3;

    public FragmentQuotesDetailsFinanceReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 6 slots, one for each view the next constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentQuotesDetailsFinanceReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, matching the registration slots 0, 1 and 2
        // used in executeBindings and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvDate.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first binding pass reads all three LiveData values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x10 belongs to no variable, and the masks 0x19,
                // 0x1a and 0x1c all include it, so this one bit makes every section of
                // executeBindings run.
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
        // Only variable id 16 is accepted, the same id setVm announces through
        // notifyPropertyChanged; any other id returns false and leaves the binding untouched.
        if (16 == variableId) {
            setVm((com.priroren.stock.quotes.QuotesDetailsFinanceReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.priroren.stock.quotes.QuotesDetailsFinanceReportViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 is in all three section masks, so a new view model re-reads the title, list
            // and date and moves all three observer registrations to the new model's LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for the title, 1 for the
        // list, 2 for the date; returning true signals that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmDatas((androidx.lifecycle.LiveData<java.util.List<kotlin.Triple<java.lang.String, java.lang.String, java.lang.Boolean>>>) object, fieldId);
            case 2 :
                return onChangeVmDate((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTitle(androidx.lifecycle.LiveData<java.lang.String> VmTitle, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit; any other field id is ignored and
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDatas(androidx.lifecycle.LiveData<java.util.List<kotlin.Triple<java.lang.String, java.lang.String, java.lang.Boolean>>> VmDatas, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDate(androidx.lifecycle.LiveData<java.lang.String> VmDate, int fieldId) {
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
        // Copying and clearing the flags in one locked step means a change that arrives while
        // views are being updated sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> vmTitle = null;
        java.lang.String vmTitleGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<kotlin.Triple<java.lang.String, java.lang.String, java.lang.Boolean>>> vmDatas = null;
        java.util.List<kotlin.Triple<java.lang.String, java.lang.String, java.lang.Boolean>> vmDatasGetValue = null;
        java.lang.String vmDateGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> vmDate = null;
        BindingRecyclerAdapterIniter vmDatasAdapter = null;
        com.priroren.stock.quotes.QuotesDetailsFinanceReportViewModel vm = mVm;

        // 0x1f covers all five bits. Example: a date update sets only 0x4, and 0x4 & 0x19 and 0x4
        // & 0x1a are both zero, so only the 0x1c branch runs and only tvDate is refreshed.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                    // With a null vm the LiveData stays null, so the registration below drops any
                    // earlier observer and the text is set to null.
                    if (vm != null) {
                        // read vm.title
                        vmTitle = vm.getCurrentName();
                    }
                    // Registering on each pass through this branch keeps slot 0 observing whatever
                    // LiveData the current model returns, and replaces the old one when the model
                    // changes.
                    updateLiveDataRegistration(0, vmTitle);

                if (vmTitle != null) {
                    // read vm.title.getValue()
                    vmTitleGetValue = vmTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    // The adapter initializer is read together with the list, so both are
                    // refreshed under the same 0x1a mask and passed together to
                    // recyclerViewAdapter.
                    if (vm != null) {
                        // read vm.datas
                        vmDatas = vm.getDatas();
                        // read the adapter initializer for vm.datas
                        vmDatasAdapter = vm.getAdapterIniter();
                    }
                    updateLiveDataRegistration(1, vmDatas);

                if (vmDatas != null) {
                    // read vm.datas.getValue()
                    vmDatasGetValue = vmDatas.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (vm != null) {
                        // read vm.date
                        vmDate = vm.getDate();
                    }
                    updateLiveDataRegistration(2, vmDate);

                if (vmDate != null) {
                    // read vm.date.getValue()
                    vmDateGetValue = vmDate.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmTitleGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            com.priroren.stock.kotlin.ktx.ViewBindingKtxKt.recyclerViewAdapter(this.mboundView3, vmDatasAdapter, vmDatasGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, vmDateGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.title
        flag 1 (0x2L): vm.datas
        flag 2 (0x4L): vm.date
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
