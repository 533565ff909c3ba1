/*
 * Binds a LinearLayout item to a YlTotalTradePageViewModel and a PercentColorHelper. It shows the
 * future account's futureElv and its profit text, colours the profit by colorService or by the
 * view model's hide colour, sets the root by isOpen, gives the contract list to the RecyclerView
 * and wires two click listeners. setVm, setColorService and the three observed LiveData slots only
 * set bits in mDirtyFlags and request a rebind. executeBindings later snapshots those bits, reads
 * only the inputs they cover and writes only the affected views. When hideAmount is true, both
 * texts read "****" instead of the account values.
 */
package com.priroren.stock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priroren.stock.BR;
import com.priroren.stock.R;

public class ItemUsFutureAccountBindingImpl extends ItemUsFutureAccountBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only the title and arrow views are found by id, in slots 6 and 7 of the bindings array; the
     * other slots are filled from view tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_us_future_title, 6);
        sViewsWithIds.put(R.id.right_arrow, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView5;
    // listeners
    private itemUsFutureAccountVmJumpToDetailFutureFragmentAndroidViewViewOnClickListener mVmJumpToDetailFutureFragmentAndroidViewViewOnClickListener;
    /**
     * Like the field above, this listener is created on the first bind with a non-null vm and
     * reused on later rebinds; it sends clicks on mboundView2 to vm.openStockAccount.
     */
    private itemUsFutureAccountVmJumpToDetailFragmentAndroidViewViewOnClickListener mVmJumpToDetailFragmentAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the root view into an 8-slot array that the private constructor unpacks by
     * index.
     */
    public ItemUsFutureAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemUsFutureAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed LiveData slots: 0 is the account, 1 is the contract list
        // and 2 is hideAmount, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // The tags were only needed so mapBindings could place each view in its slot, and they are
        // cleared here.
        this.clHeader.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root so it can be found again from the view.
        setRootTag(root);
        // The first executeBindings therefore runs every branch.
        invalidateAll();
    }

    /**
     * The 0x20 bit is part of every mask tested in executeBindings (0x3f, 0x30, 0x32, 0x31, 0x3d,
     * 0x35), so all reads and writes run; the assignment replaces any pending bits instead of
     * adding to them.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is still waiting for executeBindings.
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
     * Ids 1 and 16 are the ids passed to notifyPropertyChanged for colorService and vm; any other
     * id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setColorService((com.priroren.stock.activity.service.PercentColorHelper) variable);
        }
        else if (16 == variableId) {
            setVm((com.priroren.stock.activity.viewmodel.YlTotalTradePageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 falls in every mask, so a new vm re-reads the listeners, the list, the account and
     * hideAmount.
     */
    @Override
    public void setVm(@Nullable com.priroren.stock.activity.viewmodel.YlTotalTradePageViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    /**
     * Bit 0x8 appears only in the 0x3d mask, so a new colorService recomputes the profit colour
     * and rewrites only mboundView4's text colour, not the texts.
     */
    @Override
    public void setColorService(@Nullable com.priroren.stock.activity.service.PercentColorHelper ColorService) {
        this.mColorService = ColorService;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration; returning true requests a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmFutureAccountViewEntity((androidx.lifecycle.LiveData<com.priroren.stock.data.entity.AccountTradeTabData.DataBean.FutureAccountBean>) object, fieldId);
            case 1 :
                return onChangeVmFutureContractDatas((androidx.lifecycle.LiveData<java.util.List<com.priroren.stock.data.entity.ATTabPositionListData>>) object, fieldId);
            case 2 :
                return onChangeVmIsHideViewEntity((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets 0x1, which reaches the masks 0x31, 0x3d and 0x35: the root visibility, both texts and
     * the colour, but not the listeners or the list.
     */
    private boolean onChangeVmFutureAccountViewEntity(androidx.lifecycle.LiveData<com.priroren.stock.data.entity.AccountTradeTabData.DataBean.FutureAccountBean> VmFutureAccountViewEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, which only the 0x32 mask contains, so just the RecyclerView is rebound.
     */
    private boolean onChangeVmFutureContractDatas(androidx.lifecycle.LiveData<java.util.List<com.priroren.stock.data.entity.ATTabPositionListData>> VmFutureContractDatas, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, which lies in 0x3d and 0x35, so the hidden or shown values of both texts and the
     * colour are chosen again.
     */
    private boolean onChangeVmIsHideViewEntity(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsHideViewEntity, int fieldId) {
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
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits for the next rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.priroren.stock.activity.service.PercentColorHelper colorService = mColorService;
        com.priroren.stock.activity.viewmodel.YlTotalTradePageViewModel vm = mVm;
        androidx.lifecycle.LiveData<java.util.List<com.priroren.stock.data.entity.ATTabPositionListData>> vmFutureContractDatas = null;
        java.util.List<com.priroren.stock.data.entity.ATTabPositionListData> vmFutureContractDatasGetValue = null;
        com.priroren.stock.kotlin.ktx.BindingRecyclerAdapterIniter vmFutureContractDatasViewModelFutureContractsAdapterIniter = null;
        androidx.lifecycle.LiveData<com.priroren.stock.data.entity.AccountTradeTabData.DataBean.FutureAccountBean> vmFutureAccountLive = null;
        com.priroren.stock.data.entity.AccountTradeTabData.DataBean.FutureAccountBean vmFutureAccountViewEntityGetValue = null;
        boolean vmFutureAccountLiveIsOpenInt1 = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmIsHideViewEntity = null;
        boolean vmIsHideViewEntityGetValue = false;
        itemUsFutureAccountVmJumpToDetailFutureFragmentAndroidViewViewOnClickListener vmJumpToDetailFutureFragmentAndroidViewViewOnClickListenerSetVm3 = null;
        itemUsFutureAccountVmJumpToDetailFragmentAndroidViewViewOnClickListener vmJumpToDetailFragmentAndroidViewViewOnClickListenerSetVm4 = null;
        int vmHideColor = 0;
        int vmFutureAccountLivePorfitColor = 0;
        java.lang.String vmFutureAccountLiveFuturePorfit = null;
        java.lang.String vmFutureAccountLiveFuturePorfitBracket = null;
        java.lang.String vmFutureAccountViewEntityGetFuturePorfitPercent = null;
        java.lang.String vmFutureAccountLivePorfitPercent = null;
        java.lang.String vmFutureAccountLiveElv = null;
        boolean vmFutureAccountLiveElvIsNull = false;
        java.lang.String textString = null;

        if ((dirtyFlags & 0x3fL) != 0) {
            // The listeners depend only on vm (0x10) or a full invalidate (0x20).
            if ((dirtyFlags & 0x30L) != 0) {
                if (vm != null) {
                    // listener for clHeader
                    vmJumpToDetailFutureFragmentAndroidViewViewOnClickListenerSetVm3 = (((mVmJumpToDetailFutureFragmentAndroidViewViewOnClickListener == null) ? (mVmJumpToDetailFutureFragmentAndroidViewViewOnClickListener = new itemUsFutureAccountVmJumpToDetailFutureFragmentAndroidViewViewOnClickListener()) : mVmJumpToDetailFutureFragmentAndroidViewViewOnClickListener).setVm3(vm));
                    // listener for mboundView2
                    vmJumpToDetailFragmentAndroidViewViewOnClickListenerSetVm4 = (((mVmJumpToDetailFragmentAndroidViewViewOnClickListener == null) ? (mVmJumpToDetailFragmentAndroidViewViewOnClickListener = new itemUsFutureAccountVmJumpToDetailFragmentAndroidViewViewOnClickListener()) : mVmJumpToDetailFragmentAndroidViewViewOnClickListener).setVm4(vm));
                }
            }
            // If vm is null, the adapter initer and the list both stay null and are passed on as
            // null.
            if ((dirtyFlags & 0x32L) != 0) {
                if (vm != null) {
                    // read vm.futureContracts
                    vmFutureContractDatasViewModelFutureContractsAdapterIniter = vm.getContractAdapterIniter();
                    // read vm.futureContractDatas
                    vmFutureContractDatas = vm.getContractInfos();
                }
                // Registering slot 1 makes later list changes call onFieldChange case 1; a null
                // LiveData drops the previous registration.
                updateLiveDataRegistration(1, vmFutureContractDatas);
                if (vmFutureContractDatas != null) {
                    // read vm.futureContractDatas.value
                    vmFutureContractDatasGetValue = vmFutureContractDatas.getValue();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (vm != null) {
                    // read vm.futureAccountLive
                    vmFutureAccountLive = vm.getFutureAccount();
                }
                updateLiveDataRegistration(0, vmFutureAccountLive);
                // Example: with no value, isOpen counts as 0 and the flag is false; with isOpen 1
                // the flag is true.
                if (vmFutureAccountLive != null) {
                    // read vm.futureAccountLive.value
                    vmFutureAccountViewEntityGetValue = vmFutureAccountLive.getValue();
                }
                // read (vm.futureAccountLive.value != null ? vm.futureAccountLive.value.isOpen : 0) == 1
                vmFutureAccountLiveIsOpenInt1 = ((vmFutureAccountViewEntityGetValue != null) ? vmFutureAccountViewEntityGetValue.getIsOpen() : 0) == 1;
            }
            // This mask also includes colorService (0x8), because the profit colour depends on it.
            if ((dirtyFlags & 0x3dL) != 0) {
                if (vm != null) {
                    // read vm.hideAmount
                    vmIsHideViewEntity = vm.getHideAmount();
                }
                // Unboxing turns a null LiveData or a null value into false, so a missing
                // hideAmount shows the real values.
                updateLiveDataRegistration(2, vmIsHideViewEntity);
                // read vm.hideAmount.value
                vmIsHideViewEntityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsHideViewEntity != null ? vmIsHideViewEntity.getValue() : null);
                // The derived bits record which side of each hideAmount choice to evaluate: 0x80
                // or 0x40 for the colour, 0x800 or 0x400 for futureElv, and 0x2000 or 0x1000 for
                // the profit text. Example: when hidden, 0x80, 0x800 and 0x2000 are set, so the
                // next block reads only hideColor.
                if((dirtyFlags & 0x3dL) != 0) {
                    if(vmIsHideViewEntityGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // A change that touches only colorService fails this test and the next one, so the
                // text branches are skipped.
                if((dirtyFlags & 0x135L) != 0) {
                    if(vmIsHideViewEntityGetValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x35L) != 0) {
                    if(vmIsHideViewEntityGetValue) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
        }

        // 0x14c0 joins 0x1000, 0x400, 0x80 and 0x40; this block runs if any chosen branch needs
        // view-model values.
        if ((dirtyFlags & 0x14c0L) != 0) {
            if ((dirtyFlags & 0x80L) != 0) {
                if (vm != null) {
                    // read vm.hideColor
                    vmHideColor = vm.getHideColor();
                }
            }
            // The account is read and registered again here because a colorService-only change
            // reaches this block without the read above.
            if ((dirtyFlags & 0x1440L) != 0) {
                if (vm != null) {
                    // read vm.futureAccountLive
                    vmFutureAccountLive = vm.getFutureAccount();
                }
                updateLiveDataRegistration(0, vmFutureAccountLive);
                if (vmFutureAccountLive != null) {
                    // read vm.futureAccountLive.value
                    vmFutureAccountViewEntityGetValue = vmFutureAccountLive.getValue();
                }
                if ((dirtyFlags & 0x1040L) != 0) {
                    if (vmFutureAccountViewEntityGetValue != null) {
                        // read vm.futureAccountLive.value.futurePorfit
                        vmFutureAccountLiveFuturePorfit = vmFutureAccountViewEntityGetValue.getFuturePorfit();
                    }
                    // Example: a profit of "12.5" gives "12.5 (".
                    if ((dirtyFlags & 0x1000L) != 0) {
                        // read vm.futureAccountLive.value.futurePorfit + " ("
                        vmFutureAccountLiveFuturePorfitBracket = (vmFutureAccountLiveFuturePorfit) + (" (");
                    }
                    // With a null colorService the colour stays 0.
                    if ((dirtyFlags & 0x40L) != 0) {
                        if (colorService != null) {
                            // read colorService.getChangeColor(vm.futureAccountLive.value.futurePorfit)
                            vmFutureAccountLivePorfitColor = colorService.getChangeColor(vmFutureAccountLiveFuturePorfit);
                        }
                    }
                }
                if ((dirtyFlags & 0x400L) != 0) {
                    if (vmFutureAccountViewEntityGetValue != null) {
                        // read vm.futureAccountLive.value.futureElv
                        vmFutureAccountLiveElv = vmFutureAccountViewEntityGetValue.getFutureElv();
                    }
                }
                // Example: a profit of "12.5" and a percent of "3%" give "12.5 (3%)"; Java
                // concatenation writes a null part as the text null.
                if ((dirtyFlags & 0x1000L) != 0) {
                    // read vm.futureAccountLive.value.futurePorfitPercent
                    vmFutureAccountViewEntityGetFuturePorfitPercent = (vmFutureAccountViewEntityGetValue) != null ? vmFutureAccountViewEntityGetValue.getFuturePorfitPercent() : null;
                    // read vm.futureAccountLive.value.futurePorfit + " (" + vm.futureAccountLive.value.futurePorfitPercent + ")"
                    vmFutureAccountLivePorfitPercent = (vmFutureAccountLiveFuturePorfitBracket) + (vmFutureAccountViewEntityGetFuturePorfitPercent) + (")");
                }
            }
        }

        // When hidden, hideColor replaces the colour; otherwise the colorService result, or 0, is
        // kept.
        if ((dirtyFlags & 0x3dL) != 0) {
                if(vmIsHideViewEntityGetValue) {
                    vmFutureAccountLivePorfitColor = vmHideColor;
                }
        }
        else {
                vmFutureAccountLivePorfitColor = 0;
        }
        // When hidden, both texts become "****", which is never null, so textString is "****" too.
        if ((dirtyFlags & 0x35L) != 0) {
                if(vmIsHideViewEntityGetValue) {
                        vmFutureAccountLiveElv = "****";
                        vmFutureAccountLivePorfitPercent = "****";
                }

                // read vm.futureAccountLive.value.futureElv == null
                vmFutureAccountLiveElvIsNull = (vmFutureAccountLiveElv) == (null);
            if((dirtyFlags & 0x35L) != 0) {
                if(vmFutureAccountLiveElvIsNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        else {
                vmFutureAccountLivePorfitPercent = null;
                vmFutureAccountLiveElv = null;
                vmFutureAccountLiveElvIsNull = false;
        }

        // Example: shown with a null futureElv gives "--"; shown with a value gives that value.
        if ((dirtyFlags & 0x35L) != 0) {
                // read vm.futureAccountLive.value.futureElv == null ? "--" : vm.futureAccountLive.value.futureElv
                textString = ((vmFutureAccountLiveElvIsNull) ? ("--") : (vmFutureAccountLiveElv));
        }
        // A null vm leaves both listeners null, which clears click handling on clHeader and
        // mboundView2.
        if ((dirtyFlags & 0x30L) != 0) {
            clHeader.setOnClickListener(vmJumpToDetailFutureFragmentAndroidViewViewOnClickListenerSetVm3);
            this.mboundView2.setOnClickListener(vmJumpToDetailFragmentAndroidViewViewOnClickListenerSetVm4);
        }
        // The root receives whether isOpen equals 1.
        if ((dirtyFlags & 0x31L) != 0) {
            com.priroren.stock.kotlin.ktx.ViewBindingKtxKt.viewVisibleAdapter(this.mboundView0, vmFutureAccountLiveIsOpenInt1);
        }
        if ((dirtyFlags & 0x35L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, textString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmFutureAccountLivePorfitPercent);
        }
        // The text colour is written whenever any colour input changed.
        if ((dirtyFlags & 0x3dL) != 0) {
            this.mboundView4.setTextColor(vmFutureAccountLivePorfitColor);
        }
        // The adapter initer and the list are passed together, and both are null when vm is null.
        if ((dirtyFlags & 0x32L) != 0) {
            com.priroren.stock.kotlin.ktx.ViewBindingKtxKt.recyclerViewAdapter(this.mboundView5, vmFutureContractDatasViewModelFutureContractsAdapterIniter, vmFutureContractDatasGetValue);
        }
    }
    // Listener Stub Implementations
    public static class itemUsFutureAccountVmJumpToDetailFutureFragmentAndroidViewViewOnClickListener implements android.view.View.OnClickListener{
        private com.priroren.stock.activity.viewmodel.YlTotalTradePageViewModel vm;
        /**
         * Returns null for a null vm, so executeBindings attaches this stub only together with a
         * vm.
         */
        public itemUsFutureAccountVmJumpToDetailFutureFragmentAndroidViewViewOnClickListener setVm3(com.priroren.stock.activity.viewmodel.YlTotalTradePageViewModel value) {
            this.vm = value;
            return this.vm == null ? null : this;
        }
        /**
         * Sends clicks on clHeader, with the clicked view, to vm.openFutureAccount.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.vm.openFutureAccount(arg0); 
        }
    }
    public static class itemUsFutureAccountVmJumpToDetailFragmentAndroidViewViewOnClickListener implements android.view.View.OnClickListener{
        private com.priroren.stock.activity.viewmodel.YlTotalTradePageViewModel vm;
        /**
         * Same as setVm3: returns null for a null vm so no stub is attached without one.
         */
        public itemUsFutureAccountVmJumpToDetailFragmentAndroidViewViewOnClickListener setVm4(com.priroren.stock.activity.viewmodel.YlTotalTradePageViewModel value) {
            this.vm = value;
            return this.vm == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.vm.openStockAccount(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.futureAccountLive
        flag 1 (0x2L): vm.futureContractDatas
        flag 2 (0x4L): vm.hideAmount
        flag 3 (0x8L): colorService
        flag 4 (0x10L): vm
        flag 5 (0x20L): INVALIDATE ANY
        flag 6 (0x40L): vm.hideAmount ? vm.hideColor : colorService.getChangeColor(vm.futureAccountLive.value.futurePorfit)
        flag 7 (0x80L): vm.hideAmount ? vm.hideColor : colorService.getChangeColor(vm.futureAccountLive.value.futurePorfit)
        flag 8 (0x100L): (vm.hideAmount ? "****" : vm.futureAccountLive.value.futureElv) == null ? "--" : (vm.hideAmount ? "****" : vm.futureAccountLive.value.futureElv)
        flag 9 (0x200L): (vm.hideAmount ? "****" : vm.futureAccountLive.value.futureElv) == null ? "--" : (vm.hideAmount ? "****" : vm.futureAccountLive.value.futureElv)
        flag 10 (0x400L): vm.hideAmount ? "****" : vm.futureAccountLive.value.futureElv
        flag 11 (0x800L): vm.hideAmount ? "****" : vm.futureAccountLive.value.futureElv
        flag 12 (0x1000L): vm.hideAmount ? "****" : vm.futureAccountLive.value.futurePorfit + " (" + vm.futureAccountLive.value.futurePorfitPercent + ")"
        flag 13 (0x2000L): vm.hideAmount ? "****" : vm.futureAccountLive.value.futurePorfit + " (" + vm.futureAccountLive.value.futurePorfitPercent + ")"
    flag mapping end*/
}
