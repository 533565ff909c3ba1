/*
 * Keeps the Hk asset item layout in step with a TjzTotalTradePageViewModel. Four text views show
 * the header name, elv, profit and today profit, a RecyclerView lists the holding positions, and
 * two ConstraintLayouts act as the expanded and collapsed sections. Each of the ten observed
 * LiveData fields and the vm variable owns one bit of mDirtyFlags, and the change callbacks only
 * OR in their bit. executeBindings later reads, registers and applies just the values those bits
 * reach. While the hide-asset flag is true, every amount shows "****" and both profit colours use
 * the vm's hide colour, and clicks on either section go to the vm through a cached
 * VmClickListener.
 */
package com.priroren.stock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.priroren.stock.BR;
import com.priroren.stock.R;
import com.priroren.stock.activity.viewmodel.TjzTotalTradePageViewModel;
import com.priroren.stock.data.entity.AllAccountTradeTjzBean;
import com.priroren.stock.kotlin.ktx.BindingRecyclerAdapterIniter;
import com.priroren.stock.kotlin.ktx.CustomDataBindingHandler;
import com.priroren.stock.kotlin.ktx.ViewBindingKtxKt;

import java.util.List;

/**
 * Layout of mDirtyFlags: bits 0x1 to 0x200 belong to the LiveData fields in local-field order 0 to
 * 9, 0x400 is the vm variable and 0x800 means everything. Higher bits are only ever set on the
 * local copy inside executeBindings, to pick the side of a ternary.
 */
public class ItemHkAssetBindingImpl extends ItemHkAssetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have no binding expression, mapped by id to their slot in the bindings array.
     * Slots 8, 9 and 10 are handed to the superclass constructor as its three fields.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.hkHead, 8);
        sViewsWithIds.put(R.id.tjzIv, 9);
        sViewsWithIds.put(R.id.line, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 to mboundView4 receive, in that order, the header name, the elv text, the profit
     * text and colour, and the today-profit text and colour.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * mboundView5 is shown when expanded and mboundView7 when collapsed, both only while
     * isHkDataBig holds, and each calls the same click listener. mboundView6 receives the
     * expanded-and-big flag, the Hk binding handler and the position list.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView6;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView7;
    // listeners
    private ItemHkAssetBindingImpl.VmClickListener vmClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree and fills an array of 11 slots, indices 0 to 10, which
     * the private constructor then casts into fields.
     */
    public ItemHkAssetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemHkAssetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 passed up is the count of observable local fields, which matches cases 0 to 9 of
        // onFieldChange.
        super(bindingComponent, root, 10
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each setTag(null) removes the tag mapBindings used to locate that view, so the tag does
        // not remain on the live view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is part of every base mask tested in executeBindings, so one pass with
                // this value re-reads and rewrites everything. Assigning it rather than OR-ing
                // drops single bits that 0x800 already covers.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any change callback or setVm until executeBindings takes and clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the same id that setVm reports through notifyPropertyChanged. Any other id is
        // refused, and false tells the caller that nothing was applied.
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
            // 0x400 is in every group mask, so the next pass re-reads each vm value and
            // re-registers each LiveData against the new vm. With a null vm, those registrations
            // become null.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration for that LiveData.
        // Unknown slots return false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeVmHkElvViewEntity((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmIsHideAssetViewEntity((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmHkProfitColorViewEntity((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeVmHkHeaderNameViewEntity((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmHkHoldingStockDatas((androidx.lifecycle.LiveData<java.util.List<com.priroren.stock.data.entity.AllAccountTradeTjzBean.DataBean.PositionListBean>>) object, fieldId);
            case 5 :
                return onChangeVmHkTodayProfitColorViewEntity((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeVmIsHkDataBig((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeVmHkProfitViewEntity((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeVmIsHkAccoutExpandedViewEntity((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeVmHkTodayProfitViewEntity((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to a whole-value change (BR._all) and sets its own bit, here 0x1
     * for elv. Returning true is what leads to a rebind request.
     */
    private boolean onChangeVmHkElvViewEntity(androidx.lifecycle.LiveData<java.lang.String> VmHkElvViewEntity, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeVmIsHideAssetViewEntity(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsHideAssetViewEntity, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeVmHkProfitColorViewEntity(androidx.lifecycle.LiveData<java.lang.Integer> VmHkProfitColorViewEntity, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeVmHkHeaderNameViewEntity(androidx.lifecycle.LiveData<java.lang.String> VmHkHeaderNameViewEntity, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    private boolean onChangeVmHkHoldingStockDatas(androidx.lifecycle.LiveData<java.util.List<com.priroren.stock.data.entity.AllAccountTradeTjzBean.DataBean.PositionListBean>> VmHkHoldingStockDatas, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    private boolean onChangeVmHkTodayProfitColorViewEntity(androidx.lifecycle.LiveData<java.lang.Integer> VmHkTodayProfitColorViewEntity, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }
    /**
     * 0x40 appears only in the 0xd40 group, so a new isHkDataBig value re-evaluates the two
     * sections and the list but leaves every text alone.
     */
    private boolean onChangeVmIsHkDataBig(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsHkDataBig, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
    }
    private boolean onChangeVmHkProfitViewEntity(androidx.lifecycle.LiveData<java.lang.String> VmHkProfitViewEntity, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        return true;
    }
    private boolean onChangeVmIsHkAccoutExpandedViewEntity(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsHkAccoutExpandedViewEntity, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        return true;
    }
    private boolean onChangeVmHkTodayProfitViewEntity(androidx.lifecycle.LiveData<java.lang.String> VmHkTodayProfitViewEntity, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock. A change that arrives while views are being
        // written sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // vm is read once. If it is null, every LiveData below is null and safeUnbox gives false
        // or 0, so texts are set to null, colours to 0 and the click listeners are removed.
        TjzTotalTradePageViewModel vm = mVm;
        boolean vmIsHideAssetViewEntityGetValue = false;
        VmClickListener vmChangeHkAccountExpandStatusListener = null;
        CustomDataBindingHandler vmHkBindingHandler = null;
        boolean vmIsHkAccoutExpandedViewEntityGetValue = false;
        boolean vmIsHkAccoutExpandedViewEntityNot = false;
        String vmHkHeaderNameViewEntityGetValue = null;
        BindingRecyclerAdapterIniter vmListAdapterIniter = null;
        List<AllAccountTradeTjzBean.DataBean.PositionListBean> vmHkHoldingStockDatasGetValue = null;
        String vmHkElvViewEntityGetValue = null;
        int vmHideAssetColor = 0;
        int vmHkProfitColorViewEntityGetValue = 0;
        int vmHkTodayProfitColorViewEntityGetValue = 0;
        boolean vmIsHkDataBigGetValue = false;
        String vmHkProfitViewEntityGetValue = null;
        String vmHkTodayProfitViewEntityGetValue = null;
        boolean vmExpandedAndDataBig = false;
        boolean vmCollapsedAndDataBig = false;
        int vmHkProfitTextColor = 0;
        String vmHkProfitText = null;
        String vmHkTodayProfitText = null;
        String vmHkElvText = null;
        int vmHkTodayProfitTextColor = 0;

        // 0xfff covers the twelve base bits. The derived bits above it are only added to this
        // local copy further down.
        if ((dirtyFlags & 0xfffL) != 0) {


            // 0xea7 is the union of the five hide-asset masks below, so the hide flag is read and
            // observed whenever any amount text or colour needs recomputing.
            if ((dirtyFlags & 0xea7L) != 0) {
                    LiveData<Boolean> vmIsHideAssetViewEntity = null;
                    if (vm != null) {
                        // read vm.isHideAssetViewEntity
                        vmIsHideAssetViewEntity = vm.isHideAssetViewEntity();
                    }
                    updateLiveDataRegistration(1, vmIsHideAssetViewEntity);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isHideAssetViewEntity.getValue())
                    vmIsHideAssetViewEntityGetValue = ViewDataBinding.safeUnbox(vmIsHideAssetViewEntity != null ? vmIsHideAssetViewEntity.getValue() : null);
                // Each pair of derived bits records which side of a hide-asset ternary applies, so
                // only the LiveData that side needs is read. Example: for 0xc06 (profit colour,
                // hide flag, vm, all), hiding on adds 0x8000, which fetches hideAssetColor, while
                // hiding off adds 0x4000, which reads hkProfitColorViewEntity instead.
                if((dirtyFlags & 0xc06L) != 0) {
                    if(vmIsHideAssetViewEntityGetValue) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0xc82L) != 0) {
                    if(vmIsHideAssetViewEntityGetValue) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0xe02L) != 0) {
                    if(vmIsHideAssetViewEntityGetValue) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                // Example: with hiding off, 0x100000 is added and elv is read and registered at
                // slot 0. With hiding on, 0x200000 is added instead, elv is not read in this pass
                // and its text becomes "****".
                if((dirtyFlags & 0xc03L) != 0) {
                    if(vmIsHideAssetViewEntityGetValue) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if((dirtyFlags & 0xc22L) != 0) {
                    if(vmIsHideAssetViewEntityGetValue) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
            }
            // The listener instance is cached across passes and only retargeted to the current vm.
            // With no vm it stays null, which clears the click handlers further down.
            if ((dirtyFlags & 0xc00L) != 0) {

                    if (vm != null) {
                        // read vm::changeHkAccountExpandStatus
                        VmClickListener vmClickListener = this.vmClickListener;
                        if (vmClickListener == null) {
                            this.vmClickListener = vmClickListener = new VmClickListener();
                        }

                        vmChangeHkAccountExpandStatusListener = vmClickListener.setVm2(vm);
                    }
            }
            // Only 0x10 from the positions LiveData, or the vm and all bits, reach this group, so
            // a new list rebinds the adapter without touching any text.
            if ((dirtyFlags & 0xc10L) != 0) {
                    LiveData<List<AllAccountTradeTjzBean.DataBean.PositionListBean>> vmHkHoldingStockDatas = null;
                    if (vm != null) {
                        // read vm.listAdapterIniter
                        vmListAdapterIniter = vm.getListAdapterIniter();
                        // read vm.hkHoldingStockDatas
                        vmHkHoldingStockDatas = vm.getHkHoldingStockDatas();
                    }
                    updateLiveDataRegistration(4, vmHkHoldingStockDatas);


                    if (vmHkHoldingStockDatas != null) {
                        // read vm.hkHoldingStockDatas.getValue()
                        vmHkHoldingStockDatasGetValue = vmHkHoldingStockDatas.getValue();
                    }
            }
            // Expansion (0x100) and isHkDataBig (0x40) both land here. The expanded value picks
            // 0x2000 or 0x1000, and its negation picks 0x800000 or 0x400000. Because one of 0x2000
            // and 0x800000 is always set, isHkDataBig is read every time this group runs.
            if ((dirtyFlags & 0xd40L) != 0) {
                    LiveData<Boolean> vmIsHkAccoutExpandedViewEntity = null;
                    if (vm != null) {
                        // read vm.hkBindingHandler
                        vmHkBindingHandler = vm.getHkBindingHandler();
                        // read vm.isHkAccoutExpandedViewEntity
                        vmIsHkAccoutExpandedViewEntity = vm.isHkAccoutExpandedViewEntity();
                    }
                    updateLiveDataRegistration(8, vmIsHkAccoutExpandedViewEntity);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isHkAccoutExpandedViewEntity.getValue())
                    vmIsHkAccoutExpandedViewEntityGetValue = ViewDataBinding.safeUnbox(vmIsHkAccoutExpandedViewEntity != null ? vmIsHkAccoutExpandedViewEntity.getValue() : null);
                if((dirtyFlags & 0xd40L) != 0) {
                    if(vmIsHkAccoutExpandedViewEntityGetValue) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                    // read !androidx.databinding.ViewDataBinding.safeUnbox(vm.isHkAccoutExpandedViewEntity.getValue())
                    vmIsHkAccoutExpandedViewEntityNot = !vmIsHkAccoutExpandedViewEntityGetValue;
                if((dirtyFlags & 0xd40L) != 0) {
                    if(vmIsHkAccoutExpandedViewEntityNot) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
            }
            // Only 0x8 and the vm and all bits reach the header name, which is shown as is,
            // without the hide-asset masking.
            if ((dirtyFlags & 0xc08L) != 0) {
                    LiveData<String> vmHkHeaderNameViewEntity = null;
                    if (vm != null) {
                        // read vm.hkHeaderNameViewEntity
                        vmHkHeaderNameViewEntity = vm.getHkHeaderNameViewEntity();
                    }
                    updateLiveDataRegistration(3, vmHkHeaderNameViewEntity);


                    if (vmHkHeaderNameViewEntity != null) {
                        // read vm.hkHeaderNameViewEntity.getValue()
                        vmHkHeaderNameViewEntityGetValue = vmHkHeaderNameViewEntity.getValue();
                    }
            }
        }
        // Reached only through 0x100000, which means hiding is off and one of the bits in 0xc03
        // was set.
        if ((dirtyFlags & 0x100000L) != 0) {
                LiveData<String> vmHkElvViewEntity = null;
                if (vm != null) {
                    // read vm.hkElvViewEntity
                    vmHkElvViewEntity = vm.getHkElvViewEntity();
                }
                updateLiveDataRegistration(0, vmHkElvViewEntity);


                if (vmHkElvViewEntity != null) {
                    // read vm.hkElvViewEntity.getValue()
                    vmHkElvViewEntityGetValue = vmHkElvViewEntity.getValue();
                }
        }
        // 0x2008000 joins the two hidden-branch bits, so the hide colour is fetched once when
        // either profit colour must show it.
        if ((dirtyFlags & 0x2008000L) != 0) {

                if (vm != null) {
                    // colour used while the assets are hidden
                    vmHideAssetColor = vm.getHideAssetColor();
                }
        }
        // Read only when the profit colour is not hidden. safeUnbox turns a missing value into 0.
        if ((dirtyFlags & 0x4000L) != 0) {
                LiveData<Integer> vmHkProfitColorViewEntity = null;
                if (vm != null) {
                    // read vm.hkProfitColorViewEntity
                    vmHkProfitColorViewEntity = vm.getHkProfitColorViewEntity();
                }
                updateLiveDataRegistration(2, vmHkProfitColorViewEntity);

                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.hkProfitColorViewEntity.getValue())
                vmHkProfitColorViewEntityGetValue = ViewDataBinding.safeUnbox(vmHkProfitColorViewEntity != null ? vmHkProfitColorViewEntity.getValue() : null);
        }
        // Same pattern for today's profit colour, reached only through 0x1000000, which means
        // hiding is off.
        if ((dirtyFlags & 0x1000000L) != 0) {
                LiveData<Integer> vmHkTodayProfitColorViewEntity = null;
                if (vm != null) {
                    // read vm.hkTodayProfitColorViewEntity
                    vmHkTodayProfitColorViewEntity = vm.getHkTodayProfitColorViewEntity();
                }
                updateLiveDataRegistration(5, vmHkTodayProfitColorViewEntity);

                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.hkTodayProfitColorViewEntity.getValue())
                vmHkTodayProfitColorViewEntityGetValue = ViewDataBinding.safeUnbox(vmHkTodayProfitColorViewEntity != null ? vmHkTodayProfitColorViewEntity.getValue() : null);
        }
        // 0x802000 joins the expanded and collapsed branch bits that ask for isHkDataBig.
        if ((dirtyFlags & 0x802000L) != 0) {
                LiveData<Boolean> vmIsHkDataBig = null;
                if (vm != null) {
                    // read vm.isHkDataBig
                    vmIsHkDataBig = vm.isHkDataBig();
                }
                updateLiveDataRegistration(6, vmIsHkDataBig);

                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isHkDataBig.getValue())
                vmIsHkDataBigGetValue = ViewDataBinding.safeUnbox(vmIsHkDataBig != null ? vmIsHkDataBig.getValue() : null);
        }
        // Reached through 0x10000 only, so the profit text LiveData is observed only on passes
        // where hiding was off.
        if ((dirtyFlags & 0x10000L) != 0) {
                LiveData<String> vmHkProfitViewEntity = null;
                if (vm != null) {
                    // read vm.hkProfitViewEntity
                    vmHkProfitViewEntity = vm.getHkProfitViewEntity();
                }
                updateLiveDataRegistration(7, vmHkProfitViewEntity);


                if (vmHkProfitViewEntity != null) {
                    // read vm.hkProfitViewEntity.getValue()
                    vmHkProfitViewEntityGetValue = vmHkProfitViewEntity.getValue();
                }
        }
        // Reached through 0x40000 only, which means hiding is off for the today-profit text.
        if ((dirtyFlags & 0x40000L) != 0) {
                LiveData<String> vmHkTodayProfitViewEntity = null;
                if (vm != null) {
                    // read vm.hkTodayProfitViewEntity
                    vmHkTodayProfitViewEntity = vm.getHkTodayProfitViewEntity();
                }
                updateLiveDataRegistration(9, vmHkTodayProfitViewEntity);


                if (vmHkTodayProfitViewEntity != null) {
                    // read vm.hkTodayProfitViewEntity.getValue()
                    vmHkTodayProfitViewEntityGetValue = vmHkTodayProfitViewEntity.getValue();
                }
        }

        // Example: expanded true with isHkDataBig true gives true for the expanded section and
        // false for the collapsed one. If isHkDataBig is false, both are false whatever the
        // expansion state, so neither section shows.
        if ((dirtyFlags & 0xd40L) != 0) {
                // expanded ? isHkDataBig : false
                vmExpandedAndDataBig = (vmIsHkAccoutExpandedViewEntityGetValue) ? (vmIsHkDataBigGetValue) : (false);
                // !expanded ? isHkDataBig : false
                vmCollapsedAndDataBig = (vmIsHkAccoutExpandedViewEntityNot) ? (vmIsHkDataBigGetValue) : (false);
        }
        // When hidden, the colour is hideAssetColor; otherwise it is the LiveData colour. The side
        // not taken was never read and is still 0, but it is not used.
        if ((dirtyFlags & 0xc06L) != 0) {
                vmHkProfitTextColor = (vmIsHideAssetViewEntityGetValue) ? (vmHideAssetColor) : (vmHkProfitColorViewEntityGetValue);
        }
        if ((dirtyFlags & 0xc82L) != 0) {
                // The masked string replaces the value only while hiding is on. When hiding is
                // off, a null LiveData value is passed through as null text.
                vmHkProfitText = (vmIsHideAssetViewEntityGetValue) ? ("****") : (vmHkProfitViewEntityGetValue);
        }
        if ((dirtyFlags & 0xe02L) != 0) {
                vmHkTodayProfitText = (vmIsHideAssetViewEntityGetValue) ? ("****") : (vmHkTodayProfitViewEntityGetValue);
        }
        if ((dirtyFlags & 0xc03L) != 0) {
                vmHkElvText = (vmIsHideAssetViewEntityGetValue) ? ("****") : (vmHkElvViewEntityGetValue);
        }
        if ((dirtyFlags & 0xc22L) != 0) {
                vmHkTodayProfitTextColor = (vmIsHideAssetViewEntityGetValue) ? (vmHideAssetColor) : (vmHkTodayProfitColorViewEntityGetValue);
        }

        // Each view is written under the same mask used to compute its value, so views whose
        // inputs did not change keep what they already show.
        if ((dirtyFlags & 0xc08L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, vmHkHeaderNameViewEntityGetValue);
        }
        if ((dirtyFlags & 0xc03L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, vmHkElvText);
        }
        if ((dirtyFlags & 0xc82L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, vmHkProfitText);
        }
        if ((dirtyFlags & 0xc06L) != 0) {
            this.mboundView3.setTextColor(vmHkProfitTextColor);
        }
        if ((dirtyFlags & 0xe02L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, vmHkTodayProfitText);
        }
        if ((dirtyFlags & 0xc22L) != 0) {
            this.mboundView4.setTextColor(vmHkTodayProfitTextColor);
        }
        if ((dirtyFlags & 0xd40L) != 0) {
            // The visibility of both sections and the list state change together, so a change to
            // expansion or isHkDataBig can never leave them out of step.
            ViewBindingKtxKt.viewVisibleAdapter(this.mboundView5, vmExpandedAndDataBig);
            ViewBindingKtxKt.bindView(this.mboundView6, vmExpandedAndDataBig, vmHkBindingHandler);
            ViewBindingKtxKt.viewVisibleAdapter(this.mboundView7, vmCollapsedAndDataBig);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            // A null listener, which results from a null vm, removes any earlier click handler
            // from both sections.
            this.mboundView5.setOnClickListener(vmChangeHkAccountExpandStatusListener);
            this.mboundView7.setOnClickListener(vmChangeHkAccountExpandStatusListener);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            // The adapter initialiser and the current position list are passed together. The list
            // is null when there is no vm or the LiveData holds no value.
            ViewBindingKtxKt.recyclerViewAdapter(this.mboundView6, vmListAdapterIniter, vmHkHoldingStockDatasGetValue);
        }
    }

    // Listener Stub Implementations
    public static class VmClickListener implements android.view.View.OnClickListener{
        /**
         * The target of the clicks, replaced by setVm2 on every pass through the 0xc00 group that
         * has a non-null vm.
         */
        private com.priroren.stock.activity.viewmodel.TjzTotalTradePageViewModel vm;
        public VmClickListener setVm2(com.priroren.stock.activity.viewmodel.TjzTotalTradePageViewModel value) {
            this.vm = value;
            // Returns null for a null value so that the caller installs no listener; otherwise it
            // returns this same instance.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the vm. The listener is installed only after setVm2 has
            // stored a non-null vm.
            this.vm.changeHkAccountExpandStatus(arg0);
        }
    }
}
