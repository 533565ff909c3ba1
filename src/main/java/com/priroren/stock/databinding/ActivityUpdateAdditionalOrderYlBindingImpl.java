/*
 * Implements the binding for the same layout and keeps the screen title in step with the view
 * model's title LiveData. It maps layout ids to slots of a 21-entry bindings array and passes
 * those views to the parent constructor. Its state is a bit mask, mDirtyFlags. setVm,
 * invalidateAll and changes of the observed LiveData each set bits and request a rebind.
 * executeBindings later takes and clears the mask under the lock, re-reads the title and writes it
 * to tvTitle; the constructor ends with invalidateAll so that the first pass always runs.
 */
package com.priroren.stock.databinding;

import com.priroren.stock.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityUpdateAdditionalOrderYlBindingImpl extends ActivityUpdateAdditionalOrderYlBinding  {

    /**
     * Null here: no included layout is mapped for expressions, so the two included item layouts
     * are found by id like plain views and wrapped in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // view id -> index in the bindings array
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 2 are not located by id; they hold the root, the LinearLayoutCompat and
        // tvTitle, whose tags the constructor clears after mapping. Slots 3 to 20 come from this
        // table, giving 21 slots in all, the size passed to mapBindings.
        sViewsWithIds.put(R.id.include_additionalSubOrderStopLoss, 3);
        sViewsWithIds.put(R.id.include_additionalSubOrderStopProfit, 4);
        sViewsWithIds.put(R.id.iv_statusBarPlaceHolder, 5);
        sViewsWithIds.put(R.id.ivBack, 6);
        sViewsWithIds.put(R.id.refreshLayout, 7);
        sViewsWithIds.put(R.id.refreshHeader, 8);
        sViewsWithIds.put(R.id.clQuotation, 9);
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
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The root LinearLayout at slot 0 and this LinearLayoutCompat at slot 2 are kept private, and
     * no public field exposes them.
     */
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView2;
    // variables
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root's view tree and fills a 21-slot array indexed as in
     * sViewsWithIds, leaving null where a view is absent.
     */
    public ActivityUpdateAdditionalOrderYlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityUpdateAdditionalOrderYlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable, the title LiveData, registered under
        // local id 0. The included layouts at slots 3 and 4 are wrapped in their own bindings only
        // when present; otherwise null is passed.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[19]
            , (com.priroren.stock.ui.component.QuoteDetailsBuySellInfoView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (bindings[3] != null) ? ItemAdditionalOrderStopLossBinding.bind((android.view.View) bindings[3]) : null
            , (bindings[4] != null) ? ItemAdditionalOrderStopProfitBinding.bind((android.view.View) bindings[4]) : null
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
        // The tags that marked these views for mapping are cleared once they have been read.
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[2];
        this.mboundView2.setTag(null);
        this.tvTitle.setTag(null);
        // setRootTag stores this binding on the root view so DataBindingUtil.getBinding can find
        // it later from that view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes the title even if setVm is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the flag mapped to null below; any nonzero mask passes the 0x7 test in
                // executeBindings, so the title is read again on the next pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set by a LiveData change, means a pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the variable id for vm, the same id passed to notifyPropertyChanged; any other id
        // returns false, telling the caller the variable does not belong to this layout.
        if (16 == variableId) {
            setVm((com.priroren.stock.activity.viewmodel.UpdateAdditionalOrderYlViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.priroren.stock.activity.viewmodel.UpdateAdditionalOrderYlViewModel Vm) {
        // The field is written before the flag is set, so the pass that the flag triggers sees the
        // new view model. notifyPropertyChanged tells observers of this binding that vm changed,
        // and requestRebind schedules executeBindings instead of running it at once.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one registered, so any other id returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmName(androidx.lifecycle.MutableLiveData<java.lang.String> VmName, int fieldId) {
        // fieldId 0 is a change of the LiveData value itself; returning true makes the base class
        // schedule a rebind.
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
            // Copying and clearing the mask in one locked step means bits set while binding runs
            // are kept for the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxVmNameGetValue = null;
        com.priroren.stock.activity.viewmodel.UpdateAdditionalOrderYlViewModel vm = mVm;
        androidx.lifecycle.LiveData<java.lang.String> vmName = null;

        // All three flags lead to the same work, because the title depends on both vm and its
        // LiveData; for example, setVm sets 0x2, 0x2 & 0x7 = 2, so the title is read again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.getTitleLive()
                    vmName = vm.getTitleLive();
                }
                // Re-registers local field 0 on the current LiveData and drops any earlier one, so
                // changes in an old view model no longer mark this binding; with a null vm the
                // registration is simply cleared.
                updateLiveDataRegistration(0, vmName);


                // getValue is null before any value is posted, so tvTitle can receive null.
                if (vmName != null) {
                    // read vm.getTitleLive().getValue()
                    androidxDatabindingViewDataBindingSafeUnboxVmNameGetValue = vmName.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one, so repeated passes do not reset it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, androidxDatabindingViewDataBindingSafeUnboxVmNameGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.titleLive
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
