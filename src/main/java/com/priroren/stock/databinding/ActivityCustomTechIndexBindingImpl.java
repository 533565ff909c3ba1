/*
 * Applies a CustomTechIndexViewModel to the tech-index screen. Two list containers are filled from
 * the view model's average and oscillator lists. Two text views show each group's all-checked
 * state and toggle it when clicked. A dirty-flag bit mask links the steps: setVm, invalidateAll
 * and the LiveData callbacks routed through onFieldChange only set bits and request a rebind.
 * executeBindings later snapshots and clears the mask, reads from the view model only the groups
 * whose bits are set, re-registers the LiveData observers and pushes the values into the views.
 * Every read and write of the mask holds a lock on this binding.
 */
package com.priroren.stock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.priroren.stock.BR;
import com.priroren.stock.R;

/**
 * Bit layout of mDirtyFlags: 0x1 averageAllChecked, 0x2 averageDatas, 0x4 oscillatorAllChecked,
 * 0x8 oscillatorDatas, 0x10 the Vm variable, 0x20 a full invalidation.
 */
public class ActivityCustomTechIndexBindingImpl extends ActivityCustomTechIndexBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the four ids below to fixed slots 5 to 8 of the bindings array; slots 0 to 4 hold the
     * other views the constructor reads.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_tech_submit, 5);
        sViewsWithIds.put(R.id.btn_tech_back, 6);
        sViewsWithIds.put(R.id.left_title, 7);
        sViewsWithIds.put(R.id.right_title, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Text view bound to the oscillator all-checked state; a click on it runs the oscillator
     * all-check toggler.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Text view bound to the average all-checked state; a click on it runs the average all-check
     * toggler.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    // value fields
    private AverageAllCheckListener mVmAverageAllCheckTogglerAndroidViewViewOnClickListener;
    /**
     * Both listener fields start null. Each is created on the first bind with a non-null Vm and
     * reused afterwards, with setValue swapping only its view model.
     */
    private OscillatorAllCheckListener mVmOscillatorAllCheckTogglerAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityCustomTechIndexBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the four views found by the ids in sViewsWithIds (slots 5 to 8) and five
        // bound views (slots 0 to 4).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityCustomTechIndexBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields. It matches LiveData registration slots 0
        // to 3, which executeBindings uses and onFieldChange switches on.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        // Tags on the bound views are cleared once mapBindings has located them.
        this.llAverageList.setTag(null);
        this.llOscillateList.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Requests the first rebind, so the views are populated even if setVm is never called;
        // with a null Vm every group writes null values.
        invalidateAll();
    }

    /**
     * Assigns 0x20 instead of OR-ing it in, so any pending bits are dropped. Nothing is missed,
     * because every group mask in executeBindings contains 0x20, so every group is recomputed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True from a setVm, invalidateAll or LiveData change until the next executeBindings clears
     * the mask.
     */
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
     * Accepts only variable id 16, the same id setVm passes to notifyPropertyChanged. The value is
     * cast to CustomTechIndexViewModel, so another type throws ClassCastException, while null
     * clears the view model. Any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setVm((com.priroren.stock.activity.pager.CustomTechIndexViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The view model is stored before 0x10 is flagged, so the scheduled executeBindings reads the
     * new instance. Every group mask includes 0x10, so all views are refreshed.
     */
    @Override
    public void setVm(@Nullable com.priroren.stock.activity.pager.CustomTechIndexViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Dispatches a change from a registered LiveData by its slot: 0 averageAllChecked, 1
     * averageDatas, 2 oscillatorAllChecked, 3 oscillatorDatas. Any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmAverageAllChecked((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmAverageDatas((androidx.lifecycle.MutableLiveData<java.util.List<com.priroren.stock.data.entity.JsonResultTechIndexConfig.DataBean.TechIndexItem>>) object, fieldId);
            case 2 :
                return onChangeVmOscillatorAllChecked((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmOscillatorDatas((androidx.lifecycle.MutableLiveData<java.util.List<com.priroren.stock.data.entity.JsonResultTechIndexConfig.DataBean.TechIndexItem>>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of the four handlers sets its own bit and returns true only when the change is reported
     * for BR._all; any other field id is ignored and returns false.
     */
    private boolean onChangeVmAverageAllChecked(androidx.lifecycle.LiveData<java.lang.Boolean> VmAverageAllChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAverageDatas(androidx.lifecycle.MutableLiveData<java.util.List<com.priroren.stock.data.entity.JsonResultTechIndexConfig.DataBean.TechIndexItem>> VmAverageDatas, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmOscillatorAllChecked(androidx.lifecycle.LiveData<java.lang.Boolean> VmOscillatorAllChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmOscillatorDatas(androidx.lifecycle.MutableLiveData<java.util.List<com.priroren.stock.data.entity.JsonResultTechIndexConfig.DataBean.TechIndexItem>> VmOscillatorDatas, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: after averageDatas gets a new list, only 0x2 is set. Of the read masks only 0x32
     * matches it, so only the average handler and list are read and only llAverageList is rebound.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared in one locked step, so changes that arrive during the
        // bind set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.priroren.stock.kotlin.ktx.CustomDataBindingHandler vmAverageHandler = null;
        java.util.List<com.priroren.stock.data.entity.JsonResultTechIndexConfig.DataBean.TechIndexItem> vmAverageDatasGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmAverageAllChecked = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.priroren.stock.data.entity.JsonResultTechIndexConfig.DataBean.TechIndexItem>> vmOscillatorDatas = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmOscillatorAllChecked = null;
        com.priroren.stock.kotlin.ktx.CustomDataBindingHandler vmCheckedTextHandler = null;
        java.util.List<com.priroren.stock.data.entity.JsonResultTechIndexConfig.DataBean.TechIndexItem> vmOscillatorDatasGetValue = null;
        com.priroren.stock.kotlin.ktx.CustomDataBindingHandler vmOscillatorHandler = null;

        com.priroren.stock.activity.pager.CustomTechIndexViewModel Vm = mVm;
        OscillatorAllCheckListener VmOscillatorAllCheckTogglerAndroidViewViewOnClickListener = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.priroren.stock.data.entity.JsonResultTechIndexConfig.DataBean.TechIndexItem>> vmAverageDatas = null;
        AverageAllCheckListener VmAverageAllCheckTogglerAndroidViewViewOnClickListener = null;
        java.lang.Boolean vmOscillatorAllCheckedGetValue = null;
        java.lang.Boolean vmAverageAllCheckedGetValue = null;

        // 0x3f covers all six bits; when none is set nothing is read, and every apply step below
        // is skipped too.
        if ((dirtyFlags & 0x3fL) != 0) {

                if ((dirtyFlags & 0x38L) != 0) {

                        // With a null Vm the oscillator locals stay null, and the registration
                        // below moves slot 3 off any earlier LiveData.
                        if (Vm != null) {
                            // read Vm.oscillator_handler
                            vmOscillatorHandler = Vm.getOscillator_handler();
                            // read Vm.oscillatorDatas
                            vmOscillatorDatas = Vm.getOscillatorDatas();
                        }
                        // Points slot 3 at the current oscillator LiveData, so its later updates
                        // come back through onFieldChange with id 3.
                        updateLiveDataRegistration(3, vmOscillatorDatas);


                        if (vmOscillatorDatas != null) {
                            // read Vm.oscillatorDatas.getValue()
                            vmOscillatorDatasGetValue = vmOscillatorDatas.getValue();
                        }
                }
                // The click listeners depend only on the Vm reference, so they are rebuilt only
                // for a new Vm or a full invalidation. With a null Vm both stay null and the text
                // views lose their listeners.
                if ((dirtyFlags & 0x30L) != 0) {

                        if (Vm != null) {
                            // read Vm::oscillatorAllCheckToggler
                            VmOscillatorAllCheckTogglerAndroidViewViewOnClickListener = (((mVmOscillatorAllCheckTogglerAndroidViewViewOnClickListener == null) ? (mVmOscillatorAllCheckTogglerAndroidViewViewOnClickListener = new OscillatorAllCheckListener()) : mVmOscillatorAllCheckTogglerAndroidViewViewOnClickListener).setValue(Vm));
                            // read Vm::averageAllCheckToggler
                            VmAverageAllCheckTogglerAndroidViewViewOnClickListener = (((mVmAverageAllCheckTogglerAndroidViewViewOnClickListener == null) ? (mVmAverageAllCheckTogglerAndroidViewViewOnClickListener = new AverageAllCheckListener()) : mVmAverageAllCheckTogglerAndroidViewViewOnClickListener).setValue(Vm));
                        }
                }
                // The value can be null when the LiveData holds none yet; that null is passed on
                // to customBindData.
                if ((dirtyFlags & 0x31L) != 0) {

                        if (Vm != null) {
                            // read Vm.averageAllChecked
                            vmAverageAllChecked = Vm.getAverageAllChecked();
                        }
                        updateLiveDataRegistration(0, vmAverageAllChecked);


                        if (vmAverageAllChecked != null) {
                            // read Vm.averageAllChecked.getValue()
                            vmAverageAllCheckedGetValue = vmAverageAllChecked.getValue();
                        }
                }
                // The average handler is re-read together with the list because both are applied
                // to llAverageList in one call.
                if ((dirtyFlags & 0x32L) != 0) {

                        if (Vm != null) {
                            // read Vm.average_handler
                            vmAverageHandler = Vm.getAverage_handler();
                            // read Vm.averageDatas
                            vmAverageDatas = Vm.getAverageDatas();
                        }
                        updateLiveDataRegistration(1, vmAverageDatas);


                        if (vmAverageDatas != null) {
                            // read Vm.averageDatas.getValue()
                            vmAverageDatasGetValue = vmAverageDatas.getValue();
                        }
                }
                // Mirrors the average case for the oscillator all-checked state, using
                // registration slot 2.
                if ((dirtyFlags & 0x34L) != 0) {

                        if (Vm != null) {
                            // read Vm.oscillatorAllChecked
                            vmOscillatorAllChecked = Vm.getOscillatorAllChecked();
                        }
                        updateLiveDataRegistration(2, vmOscillatorAllChecked);


                        if (vmOscillatorAllChecked != null) {
                            // read Vm.oscillatorAllChecked.getValue()
                            vmOscillatorAllCheckedGetValue = vmOscillatorAllChecked.getValue();
                        }
                }
                // 0x35 joins the bits of both all-checked states, because the shared checked-text
                // handler is passed again whenever either text view is rebound.
                if ((dirtyFlags & 0x35L) != 0) {

                        if (Vm != null) {
                            // read Vm.checked_text_handler
                            vmCheckedTextHandler = Vm.getChecked_text_handler();
                        }
                }
        }
        // Each apply step uses the same mask as its read step, so a view receives only values
        // computed in this pass.
        if ((dirtyFlags & 0x32L) != 0) {

            com.priroren.stock.kotlin.ktx.ViewBindingKtxKt.customBindData(this.llAverageList, vmAverageDatasGetValue, vmAverageHandler);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            com.priroren.stock.kotlin.ktx.ViewBindingKtxKt.customBindData(this.llOscillateList, vmOscillatorDatasGetValue, vmOscillatorHandler);
        }
        // mboundView1 gets the oscillator toggler and mboundView3 the average toggler, matching
        // the state each one displays below.
        if ((dirtyFlags & 0x30L) != 0) {

            this.mboundView1.setOnClickListener(VmOscillatorAllCheckTogglerAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(VmAverageAllCheckTogglerAndroidViewViewOnClickListener);
        }
        // Both all-checked text views go through customBindData with the shared checked-text
        // handler, each with its own Boolean.
        if ((dirtyFlags & 0x34L) != 0) {

            com.priroren.stock.kotlin.ktx.ViewBindingKtxKt.customBindData(this.mboundView1, vmOscillatorAllCheckedGetValue, vmCheckedTextHandler);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            com.priroren.stock.kotlin.ktx.ViewBindingKtxKt.customBindData(this.mboundView3, vmAverageAllCheckedGetValue, vmCheckedTextHandler);
        }
    }
    // Listener Stub Implementations
    public static class AverageAllCheckListener implements android.view.View.OnClickListener{
        /**
         * View model that clicks are forwarded to; it is replaced whenever a rebind runs with a
         * new Vm.
         */
        private com.priroren.stock.activity.pager.CustomTechIndexViewModel value;
        /**
         * Returns null for a null view model, so the views get no click listener while no view
         * model is set.
         */
        public AverageAllCheckListener setValue(com.priroren.stock.activity.pager.CustomTechIndexViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the clicked view to the view model's averageAllCheckToggler.
         */
        @Override
        public void onClick(android.view.View view) {
            value.averageAllCheckToggler(view);
        }
    }
    /**
     * Same pattern as AverageAllCheckListener, forwarding clicks to oscillatorAllCheckToggler.
     */
    public static class OscillatorAllCheckListener implements android.view.View.OnClickListener{
        private com.priroren.stock.activity.pager.CustomTechIndexViewModel value;
        public OscillatorAllCheckListener setValue(com.priroren.stock.activity.pager.CustomTechIndexViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            value.oscillatorAllCheckToggler(view);
        }
    }
}
