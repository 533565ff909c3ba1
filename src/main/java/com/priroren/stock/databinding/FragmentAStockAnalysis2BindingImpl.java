/*
 * Binds the analysis fragment's views to an HSQuotesDetailsAnalyseViewModel through seven observed
 * LiveData sources, and each source has its own dirty bit. setVm and onFieldChange only set bits
 * and request a rebind. executeBindings later takes and clears the bits and re-reads from the view
 * model only the sources whose bit, the vm bit or the invalidate-all bit is set. It then
 * re-registers observers on those LiveData and pushes their values into the views. mboundView4 is
 * shown when either the rzrq flag or the bxzj flag is true, so a change to either source updates
 * it.
 */
package com.priroren.stock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priroren.stock.data.entity.JsonRespAStockAnalysis;
import com.priroren.stock.kotlin.ktx.CustomDataBindingHandler;
import com.priroren.stock.kotlin.ktx.ViewBindingKtxKt;
import com.priroren.stock.quotes.HSQuotesDetailsAnalyseViewModel;

/**
 * Every read and write of mDirtyFlags after construction is made under synchronized(this), so
 * setVm, the LiveData callbacks and executeBindings see one consistent set of bits.
 */
public class FragmentAStockAnalysis2BindingImpl extends FragmentAStockAnalysis2Binding {

    /**
     * Both tables are null because this layout has no included layouts and no extra id table for
     * mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * bindings[3]: its visibility follows the rzrq flag, its data comes from the rzrq LiveData and
     * handler, and its clicks go to the view model.
     */
    @NonNull
    private final com.priroren.stock.ui.component.RongZiRongQuanView mboundView3;
    /**
     * bindings[4]: visible when the rzrq flag or the bxzj flag is true.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * bindings[5]: its text comes from getSummaryData and its visibility from getLoadingLiveData.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    private com.priroren.stock.databinding.FragmentAStockAnalysis2BindingImpl.VmClickListener vmClickListener;
    // dirty flag bits, one per observed LiveData plus 0x80 for vm and 0x100 for "invalidate all"
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * 6 is the size of the bindings array, with indices 0 to 5 matching the casts in the private
     * constructor.
     */
    public FragmentAStockAnalysis2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAStockAnalysis2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observed LiveData slots, localFieldId 0 to 6 in onFieldChange;
        // bindings[2] and bindings[1] become the superclass fields bxzjView and techIndexView.
        super(bindingComponent, root, 7
            , (com.priroren.stock.ui.component.BeiXiangZiJinView) bindings[2]
            , (com.priroren.stock.ui.component.TechIndexView) bindings[1]
            );
        // Tags on bound views are cleared after lookup; the root instead gets the binding through
        // setRootTag.
        this.bxzjView.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.priroren.stock.ui.component.RongZiRongQuanView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.techIndexView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with 0x100, which every mask in executeBindings
        // includes, so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough, because 0x100 already forces every block in
                // executeBindings to run.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means a pass is still due; this
            // binding has no included bindings to check as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the id of the vm variable, the same one passed to notifyPropertyChanged in setVm.
        // Any other id returns false and is ignored, and a variable of the wrong type throws
        // ClassCastException in the cast.
        if (16 == variableId) {
            setVm((com.priroren.stock.quotes.HSQuotesDetailsAnalyseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.priroren.stock.quotes.HSQuotesDetailsAnalyseViewModel Vm) {
        // The field is written before the flag, so the next executeBindings reads the new model;
        // bit 0x80 makes every block re-read its LiveData from it and re-register.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used in updateLiveDataRegistration, and slot n maps to bit 1 <<
        // n; for example, slot 4 (getPairData) maps to 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeVmBeiXiangZiJinViewEntity((androidx.lifecycle.LiveData<com.priroren.stock.data.entity.JsonRespAStockAnalysis.DataBean.BxzjBean>) object, fieldId);
            case 1 :
                return onChangeVmShowDebugFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmBeiXiangZiJinVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmDebugText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmTechIndexMetaViewEntity((androidx.lifecycle.LiveData<kotlin.Pair<java.lang.String, java.lang.String>>) object, fieldId);
            case 5 :
                return onChangeVmRzrqVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeVmRzrqViewEntity((androidx.lifecycle.LiveData<com.priroren.stock.data.entity.JsonRespAStockAnalysis.DataBean.RzrqBean>) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind follows.
        return false;
    }
    private boolean onChangeVmBeiXiangZiJinViewEntity(androidx.lifecycle.LiveData<com.priroren.stock.data.entity.JsonRespAStockAnalysis.DataBean.BxzjBean> VmBeiXiangZiJinViewEntity, int fieldId) {
        // fieldId 0 means the LiveData value itself changed; returning true tells the caller that
        // the binding is now dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds getLoadingLiveData despite its name, and its bit 0x2 drives the visibility of
     * mboundView5.
     */
    private boolean onChangeVmShowDebugFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmShowDebugFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds both the visibility of bxzjView and the OR that decides mboundView4.
     */
    private boolean onChangeVmBeiXiangZiJinVisible(androidx.lifecycle.LiveData<java.lang.Boolean> VmBeiXiangZiJinVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds getSummaryData, and its bit 0x8 drives the text of mboundView5.
     */
    private boolean onChangeVmDebugText(androidx.lifecycle.LiveData<java.lang.String> VmDebugText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 holds getPairData, and its bit 0x10 rebinds techIndexView.
     */
    private boolean onChangeVmTechIndexMetaViewEntity(androidx.lifecycle.LiveData<kotlin.Pair<java.lang.String, java.lang.String>> VmTechIndexMetaViewEntity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 feeds both the visibility of mboundView3 and the OR for mboundView4.
     */
    private boolean onChangeVmRzrqVisible(androidx.lifecycle.LiveData<java.lang.Boolean> VmRzrqVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRzrqViewEntity(androidx.lifecycle.LiveData<com.priroren.stock.data.entity.JsonRespAStockAnalysis.DataBean.RzrqBean> VmRzrqViewEntity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a change that arrives during the
        // pass sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> vmBeiXiangZiJinVisible = null;
        java.lang.Boolean vmRzrqVisibleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmRzrqVisible = null;
        androidx.lifecycle.LiveData<com.priroren.stock.data.entity.JsonRespAStockAnalysis.DataBean.RzrqBean> vmRzrqViewEntity = null;
        java.lang.String vmDebugTextGetValue = null;
        boolean vmRzrqVisibleBoolean = false;
        androidx.lifecycle.LiveData<java.lang.String> vmDebugText = null;
        boolean vmRzrqVisibleOrBeiXiangZiJinVisible = false;
        androidx.lifecycle.LiveData<kotlin.Pair<java.lang.String, java.lang.String>> vmTechIndexMetaViewEntity = null;
        java.lang.Boolean vmShowDebugFlagGetValue = null;
        CustomDataBindingHandler vmBeiXiangZiJinViewEntityData_handler = null;
        CustomDataBindingHandler vmTechIndexMetaViewEntityData_handler = null;
        kotlin.Pair<java.lang.String, java.lang.String> vmTechIndexMetaViewEntityDataGetValue = null;
        JsonRespAStockAnalysis.DataBean.RzrqBean vmRzrqViewEntityDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmShowDebugFlag = null;
        CustomDataBindingHandler vmRzrqViewEntityData_handler = null;
        boolean vmBeiXiangZiJinVisibleBoolean = false;
        androidx.lifecycle.LiveData<com.priroren.stock.data.entity.JsonRespAStockAnalysis.DataBean.BxzjBean> vmBeiXiangZiJinViewEntity = null;
        VmClickListener vmOnClickListener = null;
        HSQuotesDetailsAnalyseViewModel vmClickListenerVm = null;
        java.lang.Boolean vmBeiXiangZiJinVisibleGetValue = null;
        com.priroren.stock.data.entity.JsonRespAStockAnalysis.DataBean.BxzjBean vmBeiXiangZiJinViewEntityDataGetValue = null;

        // read vm
        vmClickListenerVm = mVm;

        // 0x1ff covers every slot bit plus vm and invalidate-all; each inner mask is 0x180 plus
        // the bits of the sources that block reads.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // 0x181 reads the bxzj data and handler. With a null vm, the LiveData stays null, the
            // registration in slot 0 is dropped, and null data and handler are passed on.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (vmClickListenerVm != null) {
                        vmBeiXiangZiJinViewEntity = vmClickListenerVm.getBxzjData();
                        vmBeiXiangZiJinViewEntityData_handler = vmClickListenerVm.getBxzjHandler();
                    }

                // Re-registration is needed because a new vm may return a different LiveData, and
                // only the registered one should trigger slot 0.
                updateLiveDataRegistration(0, vmBeiXiangZiJinViewEntity);


                if (vmBeiXiangZiJinViewEntity != null) {
                    vmBeiXiangZiJinViewEntityDataGetValue = vmBeiXiangZiJinViewEntity.getValue();
                }
            }
            // Without a vm, vmOnClickListener stays null, which clears the click listeners on
            // bxzjView and mboundView3 below.
            if ((dirtyFlags & 0x180L) != 0 && vmClickListenerVm != null) {
                // the listener instance is cached and rebound to the current vm
                vmOnClickListener = ((vmClickListener == null) ? (vmClickListener = new VmClickListener()) : vmClickListener).setValue(vmClickListenerVm);
            }
            // 0x1c0 reads the rzrq data and handler into slot 6.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (vmClickListenerVm != null) {
                        vmRzrqViewEntityData_handler = vmClickListenerVm.getRzrqHandler();
                        vmRzrqViewEntity = vmClickListenerVm.getRzrqData();
                    }

                updateLiveDataRegistration(6, vmRzrqViewEntity);


                if (vmRzrqViewEntity != null) {
                    vmRzrqViewEntityDataGetValue = vmRzrqViewEntity.getValue();
                }
            }
            // 0x190 reads getPairData and getTechIndexHandler into slot 4.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (vmClickListenerVm != null) {
                        vmTechIndexMetaViewEntityData_handler = vmClickListenerVm.getTechIndexHandler();
                        vmTechIndexMetaViewEntity = vmClickListenerVm.getPairData();
                    }

                updateLiveDataRegistration(4, vmTechIndexMetaViewEntity);


                if (vmTechIndexMetaViewEntity != null) {
                    vmTechIndexMetaViewEntityDataGetValue = vmTechIndexMetaViewEntity.getValue();
                }
            }
            // 0x182 puts getLoadingLiveData into slot 1, although the local is named
            // vmShowDebugFlag.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (vmClickListenerVm != null) {
                        vmShowDebugFlag = vmClickListenerVm.getLoadingLiveData();
                    }

                updateLiveDataRegistration(1, vmShowDebugFlag);


                if (vmShowDebugFlag != null) {
                    vmShowDebugFlagGetValue = vmShowDebugFlag.getValue();
                }
            }
            // 0x184 reads the bxzj flag, which is kept boxed, so null reaches viewVisibleAdapter
            // as is.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (vmClickListenerVm != null) {
                        vmBeiXiangZiJinVisible = vmClickListenerVm.getBxzjFlag();
                    }

                updateLiveDataRegistration(2, vmBeiXiangZiJinVisible);


                if (vmBeiXiangZiJinVisible != null) {
                    vmBeiXiangZiJinVisibleGetValue = vmBeiXiangZiJinVisible.getValue();
                }
            }
            // 0x188 puts getSummaryData into slot 3 for the text of mboundView5.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (vmClickListenerVm != null) {
                        vmDebugText = vmClickListenerVm.getSummaryData();
                    }

                updateLiveDataRegistration(3, vmDebugText);


                if (vmDebugText != null) {
                    vmDebugTextGetValue = vmDebugText.getValue();
                }
            }
            // 0x1a4 includes 0x4 as well as 0x20 because the OR for mboundView4 depends on both
            // flags, so a change to the bxzj flag alone re-evaluates it.
            if ((dirtyFlags & 0x1a4L) != 0) {

                    if (vmClickListenerVm != null) {
                        vmRzrqVisible = vmClickListenerVm.getRzrqFlag();
                    }

                updateLiveDataRegistration(5, vmRzrqVisible);


                if (vmRzrqVisible != null) {
                    vmRzrqVisibleGetValue = vmRzrqVisible.getValue();
                }

                // safeUnbox turns null into false. For example, a null rzrq value gives false, so
                // 0x200 is set and the bxzj flag is read below, while rzrq true skips that read.
                vmRzrqVisibleBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmRzrqVisibleGetValue);
                // 0x200 marks that the second operand of the "or" below must be read
                if(vmRzrqVisibleBoolean) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        // 0x200 can only be set inside the block above during this same pass; this block re-reads
        // the bxzj flag even if the 0x184 block already did.
        if ((dirtyFlags & 0x200L) != 0) {

                if (vmClickListenerVm != null) {
                    vmBeiXiangZiJinVisible = vmClickListenerVm.getBxzjFlag();
                }

            updateLiveDataRegistration(2, vmBeiXiangZiJinVisible);


            if (vmBeiXiangZiJinVisible != null) {
                vmBeiXiangZiJinVisibleGetValue = vmBeiXiangZiJinVisible.getValue();
            }

            // When 0x200 is not set, this stays false, which is fine because the OR below returns
            // true on rzrq true without using it.
            vmBeiXiangZiJinVisibleBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmBeiXiangZiJinVisibleGetValue);
        }
        // For example, rzrq false and bxzj true give true, while both null give false, so
        // mboundView4 gets false.
        if ((dirtyFlags & 0x1a4L) != 0) {
            // vm.rzrqVisible || vm.beiXiangZiJinVisible
            vmRzrqVisibleOrBeiXiangZiJinVisible = vmRzrqVisibleBoolean ? true : vmBeiXiangZiJinVisibleBoolean;
        }

        // Each view update below runs only when its inputs' bits are set, and it uses values read
        // earlier in this pass.
        if ((dirtyFlags & 0x184L) != 0) {
            ViewBindingKtxKt.viewVisibleAdapter(this.bxzjView, vmBeiXiangZiJinVisibleGetValue);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // Both views share the one cached listener, which forwards to vm.onClick.
            this.bxzjView.setOnClickListener(vmOnClickListener);
            this.mboundView3.setOnClickListener(vmOnClickListener);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            ViewBindingKtxKt.customBindData(this.bxzjView, vmBeiXiangZiJinViewEntityDataGetValue, vmBeiXiangZiJinViewEntityData_handler);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            ViewBindingKtxKt.viewVisibleAdapter(this.mboundView3, vmRzrqVisibleGetValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            ViewBindingKtxKt.customBindData(this.mboundView3, vmRzrqViewEntityDataGetValue, vmRzrqViewEntityData_handler);
        }
        if ((dirtyFlags & 0x1a4L) != 0) {
            ViewBindingKtxKt.viewVisibleAdapter(this.mboundView4, vmRzrqVisibleOrBeiXiangZiJinVisible);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmDebugTextGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            ViewBindingKtxKt.viewVisibleAdapter(this.mboundView5, vmShowDebugFlagGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // techIndexView gets the Pair of two strings from getPairData together with
            // getTechIndexHandler.
            ViewBindingKtxKt.customBindData(this.techIndexView, vmTechIndexMetaViewEntityDataGetValue, vmTechIndexMetaViewEntityData_handler);
        }
    }
    // Listener Stub Implementations
    public static class VmClickListener implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to; it is replaced on each rebind that has a
         * non-null vm.
         */
        private HSQuotesDetailsAnalyseViewModel value;
        /**
         * Returns null for a null model, so no listener gets attached; executeBindings only calls
         * it with a non-null vm.
         */
        public VmClickListener setValue(HSQuotesDetailsAnalyseViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // There is no null check because this listener is attached only after setValue
            // returned it for a non-null model.
            this.value.onClick(view); 
        }
    }
}
