/*
 * Concrete binding for item_us_asset that keeps its views in step with a
 * TjzTotalTradePageViewModel. It observes eleven LiveData values from the vm, and each change sets
 * one bit in mDirtyFlags. requestRebind later runs executeBindings, which reads only the values
 * whose bits are set and pushes them into the views. A hide-assets flag replaces the profit,
 * today-profit and elv texts with "****" and their colors with the vm's hidden color. An expanded
 * flag and a data-big flag decide which of two header containers and the list are shown. One
 * reusable click listener forwards taps to the vm, and the flags are read and cleared under the
 * object's lock.
 */
package com.priroren.stock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.priroren.stock.R;
import com.priroren.stock.activity.viewmodel.TjzTotalTradePageViewModel;
import com.priroren.stock.data.entity.AllAccountTradeTjzBean;
import com.priroren.stock.kotlin.ktx.BindingRecyclerAdapterIniter;
import com.priroren.stock.kotlin.ktx.CustomDataBindingHandler;
import com.priroren.stock.kotlin.ktx.ViewBindingKtxKt;

import java.util.List;

public class ItemUsAssetBindingImpl extends ItemUsAssetBinding {

    /**
     * The layout has no included layouts, so no include bindings are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions get slots 8 to 10 of the bindings array.
        // Slots 0 to 7 hold the tagged views that become the mboundView fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_header, 8);
        sViewsWithIds.put(R.id.tv_account_security, 9);
        sViewsWithIds.put(R.id.iv_icon_risk, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView6;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView7;
    /**
     * Cached click listener. It is created on the first bind with a non-null vm and rebound to
     * each new vm after that.
     */
    private ItemUsAssetBindingImpl.ExpandClickListener mVmChangeUsAccountExpandStatusAndroidViewViewOnClickListener;

    public ItemUsAssetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 11-slot array: the tagged views at slots 0 to 7, and the id-mapped
        // views at slots 8 to 10 as listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemUsAssetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 11 is also the count of local observable fields, matching local field ids 0 to
        // 10 used in onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 11
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag left on each bound view once the view has been captured into its
        // field.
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
        // Links the root view to this binding so that a later lookup on the root finds this
        // instance.
        setRootTag(root);
        // Schedules the first full bind. The views stay unfilled until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x1000 alone forces every block in executeBindings
                // to run, because each block mask includes 0x1800.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any change recorded by setVm, invalidateAll or onFieldChange has
            // not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the variable id of vm. Any other id leaves the binding unchanged and returns
        // false.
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
            // Bit 0x800 marks the vm itself as changed. This makes every block in executeBindings
            // fetch its LiveData again from the new vm and re-register observers.
            mDirtyFlags |= 0x800L;
        }
        // notifyPropertyChanged tells observers of this binding that property 16 changed.
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration, and each index maps to
        // one dirty bit: 0 to 0x1, 1 to 0x2, and so on up to 10 to 0x400. Returning true asks the
        // base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmUsHeaderNameViewEntity((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmUsProfitViewEntity((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmUsTodayProfitViewEntity((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmUsTodayProfitColorViewEntity((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeVmIsUsDataBig((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeVmUsHoldingStockDatas((androidx.lifecycle.LiveData<java.util.List<com.priroren.stock.data.entity.AllAccountTradeTjzBean.DataBean.PositionListBean>>) object, fieldId);
            case 6 :
                return onChangeVmIsHideAssetViewEntity((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeVmUsAccountIsOpenedViewEnvity((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeVmIsUsAccoutExpandedViewEntity((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeVmUsElvViewEntity((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeVmUsProfitColorViewEntity((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmUsHeaderNameViewEntity(androidx.lifecycle.LiveData<java.lang.String> VmUsHeaderNameViewEntity, int fieldId) {
        // fieldId 0 is the whole-value change id. Any other id leaves the flags untouched, returns
        // false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUsProfitViewEntity(androidx.lifecycle.LiveData<java.lang.String> VmUsProfitViewEntity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUsTodayProfitViewEntity(androidx.lifecycle.LiveData<java.lang.String> VmUsTodayProfitViewEntity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUsTodayProfitColorViewEntity(androidx.lifecycle.LiveData<java.lang.Integer> VmUsTodayProfitColorViewEntity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 belongs to the expand mask 0x1910, so a change here re-evaluates both header
     * containers and the list.
     */
    private boolean onChangeVmIsUsDataBig(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsUsDataBig, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 only feeds the RecyclerView adapter update, through mask 0x1820.
     */
    private boolean onChangeVmUsHoldingStockDatas(androidx.lifecycle.LiveData<java.util.List<com.priroren.stock.data.entity.AllAccountTradeTjzBean.DataBean.PositionListBean>> VmUsHoldingStockDatas, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 appears in five masks in executeBindings, so toggling hide reworks every masked
     * text and color at once.
     */
    private boolean onChangeVmIsHideAssetViewEntity(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsHideAssetViewEntity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUsAccountIsOpenedViewEnvity(androidx.lifecycle.LiveData<java.lang.Boolean> VmUsAccountIsOpenedViewEnvity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 drives the expand mask 0x1910, together with the data-big bit.
     */
    private boolean onChangeVmIsUsAccoutExpandedViewEntity(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsUsAccoutExpandedViewEntity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUsElvViewEntity(androidx.lifecycle.LiveData<java.lang.String> VmUsElvViewEntity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUsProfitColorViewEntity(androidx.lifecycle.LiveData<java.lang.Integer> VmUsProfitColorViewEntity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so changes that arrive while this pass
            // runs set fresh bits and get their own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The vm is read once. When it is null, every LiveData stays null, observers are dropped,
        // and the views receive null, false or 0.
        TjzTotalTradePageViewModel vm = mVm;
        String vmUsHeaderNameViewEntityGetValue = null;
        boolean vmIsUsAccoutExpandedViewEntityBoolean = false;
        boolean vmIsUsAccoutExpandedViewEntityNot = false;
        List<AllAccountTradeTjzBean.DataBean.PositionListBean> vmUsHoldingStockDatasGetValue = null;
        boolean vmIsHideAssetViewEntityBoolean = false;
        Boolean vmUsAccountIsOpenedViewEnvityGetValue = null;
        ExpandClickListener vmChangeUsAccountExpandStatusAndroidViewViewOnClickListener1 = null;
        CustomDataBindingHandler vmUsDataBindingHandler = null;
        BindingRecyclerAdapterIniter vmUsAssetAdapterIniter = null;

        // 0x1fff covers the eleven LiveData bits plus the vm bit 0x800 and the invalidate bit
        // 0x1000. The higher bits are set below, only in the local copy.
        if ((dirtyFlags & 0x1fffL) != 0) {
            // Each block tests its own LiveData bit plus 0x1800. For example, 0x1801 is the header
            // name at index 0.
            if ((dirtyFlags & 0x1801L) != 0) {
                LiveData<String> vmUsHeaderNameViewEntity = null;
                if (vm != null) {
                    vmUsHeaderNameViewEntity = vm.getUsHeaderNameViewEntity();
                }
                // Registering a possibly new LiveData moves the observer to it. Passing null drops
                // the old observer.
                updateLiveDataRegistration(0, vmUsHeaderNameViewEntity);
                if (vmUsHeaderNameViewEntity != null) {
                    vmUsHeaderNameViewEntityGetValue = vmUsHeaderNameViewEntity.getValue();
                }
            }
            // 0x1910 combines expanded (0x100), data-big (0x10) and 0x1800. The data-big LiveData
            // itself is read later, gated by the branch bits set here.
            if ((dirtyFlags & 0x1910L) != 0) {
                LiveData<Boolean> vmIsUsAccoutExpandedViewEntity = null;
                if (vm != null) {
                    vmUsDataBindingHandler = vm.getUsDataBindingHandler();
                    vmIsUsAccoutExpandedViewEntity = vm.isUsAccoutExpandedViewEntity();
                }
                updateLiveDataRegistration(8, vmIsUsAccoutExpandedViewEntity);
                vmIsUsAccoutExpandedViewEntityBoolean = ViewDataBinding.safeUnbox(vmIsUsAccoutExpandedViewEntity != null ? vmIsUsAccoutExpandedViewEntity.getValue() : null);
                if ((dirtyFlags & 0x1910L) != 0) {
                    if (vmIsUsAccoutExpandedViewEntityBoolean) {
                            // Expanded sets 0x40000 and then 0x80000, while not expanded sets
                            // 0x20000 and 0x100000. Either way 0x140000 matches, so data-big is
                            // read whenever this block ran.
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                vmIsUsAccoutExpandedViewEntityNot = !vmIsUsAccoutExpandedViewEntityBoolean;
                if ((dirtyFlags & 0x1910L) != 0) {
                    if (vmIsUsAccoutExpandedViewEntityNot) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                LiveData<List<AllAccountTradeTjzBean.DataBean.PositionListBean>> vmUsHoldingStockDatas = null;
                if (vm != null) {
                    vmUsHoldingStockDatas = vm.getUsHoldingStockDatas();
                    vmUsAssetAdapterIniter = vm.getUsAssetAdapterIniter();
                }
                updateLiveDataRegistration(5, vmUsHoldingStockDatas);
                if (vmUsHoldingStockDatas != null) {
                    vmUsHoldingStockDatasGetValue = vmUsHoldingStockDatas.getValue();
                }
            }
            // 0x1e4e joins the hide bit 0x40 with every value it masks: profit text 0x2, today
            // text 0x4, today color 0x8, elv 0x200 and profit color 0x400.
            if ((dirtyFlags & 0x1e4eL) != 0) {
                LiveData<Boolean> vmIsHideAssetViewEntity = null;
                if (vm != null) {
                    vmIsHideAssetViewEntity = vm.isHideAssetViewEntity();
                }
                updateLiveDataRegistration(6, vmIsHideAssetViewEntity);
                vmIsHideAssetViewEntityBoolean = ViewDataBinding.safeUnbox(vmIsHideAssetViewEntity != null ? vmIsHideAssetViewEntity.getValue() : null);
                // For each masked value, hidden sets one branch bit and shown sets the other. Only
                // the shown bit leads to reading the real LiveData. For example, 0x1848 sets
                // 0x2000 when shown, and that bit gates the today-color read.
                if ((dirtyFlags & 0x1848L) != 0) {
                    if (vmIsHideAssetViewEntityBoolean) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x1844L) != 0) {
                    if (vmIsHideAssetViewEntityBoolean) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x1c40L) != 0) {
                    if (vmIsHideAssetViewEntityBoolean) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                if ((dirtyFlags & 0x1a40L) != 0) {
                    if (vmIsHideAssetViewEntityBoolean) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                if ((dirtyFlags & 0x1842L) != 0) {
                    if (vmIsHideAssetViewEntityBoolean) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x1880L) != 0) {
                LiveData<Boolean> vmUsAccountIsOpenedViewEnvity = null;
                if (vm != null) {
                    vmUsAccountIsOpenedViewEnvity = vm.getUsAccountIsOpenedViewEnvity();
                }
                updateLiveDataRegistration(7, vmUsAccountIsOpenedViewEnvity);
                if (vmUsAccountIsOpenedViewEnvity != null) {
                    vmUsAccountIsOpenedViewEnvityGetValue = vmUsAccountIsOpenedViewEnvity.getValue();
                }
            }
            if ((dirtyFlags & 0x1800L) != 0 && vm != null) {
                // one click listener instance is reused and rebound to the current vm
                ExpandClickListener listener = mVmChangeUsAccountExpandStatusAndroidViewViewOnClickListener;
                if (listener == null) {
                    listener = new ExpandClickListener();
                    mVmChangeUsAccountExpandStatusAndroidViewViewOnClickListener = listener;
                }
                // For a non-null vm, bindVm returns the listener itself. When vm is null this
                // block is skipped and the local stays null, so the setOnClickListener calls below
                // clear the click handlers.
                vmChangeUsAccountExpandStatusAndroidViewViewOnClickListener1 = listener.bindVm(vm);
            }
        }
        int vmHiddenAssetColor = 0;
        // 0x404000 is the hidden branch of today color (0x4000) or of profit color (0x400000). The
        // hidden color is fetched only when some color will use it.
        if ((dirtyFlags & 0x404000L) != 0 && vm != null) {
            vmHiddenAssetColor = vm.getHiddenAssetColor();
        }
        String vmUsProfitViewEntityGetValue = null;
        // Runs only in the shown branch. While assets are hidden, this LiveData is neither read
        // nor re-registered in this pass.
        if ((dirtyFlags & 0x2000000L) != 0) {
            LiveData<String> vmUsProfitViewEntity = null;
            if (vm != null) {
                vmUsProfitViewEntity = vm.getUsProfitViewEntity();
            }
            updateLiveDataRegistration(1, vmUsProfitViewEntity);
            if (vmUsProfitViewEntity != null) {
                vmUsProfitViewEntityGetValue = vmUsProfitViewEntity.getValue();
            }
        }
        String vmUsTodayProfitViewEntityGetValue = null;
        if ((dirtyFlags & 0x8000L) != 0) {
            LiveData<String> vmUsTodayProfitViewEntity = null;
            if (vm != null) {
                vmUsTodayProfitViewEntity = vm.getUsTodayProfitViewEntity();
            }
            updateLiveDataRegistration(2, vmUsTodayProfitViewEntity);
            if (vmUsTodayProfitViewEntity != null) {
                vmUsTodayProfitViewEntityGetValue = vmUsTodayProfitViewEntity.getValue();
            }
        }
        int vmUsTodayProfitColorViewEntityInt = 0;
        if ((dirtyFlags & 0x2000L) != 0) {
            LiveData<Integer> vmUsTodayProfitColorViewEntity = null;
            if (vm != null) {
                vmUsTodayProfitColorViewEntity = vm.getUsTodayProfitColorViewEntity();
            }
            updateLiveDataRegistration(3, vmUsTodayProfitColorViewEntity);
            vmUsTodayProfitColorViewEntityInt = ViewDataBinding.safeUnbox(vmUsTodayProfitColorViewEntity != null ? vmUsTodayProfitColorViewEntity.getValue() : null);
        }
        boolean vmIsUsDataBigBoolean = false;
        // 0x140000 matches either expand branch, so this block runs whenever the expand block did.
        if ((dirtyFlags & 0x140000L) != 0) {
            LiveData<Boolean> vmIsUsDataBig = null;
            if (vm != null) {
                vmIsUsDataBig = vm.isUsDataBig();
            }
            updateLiveDataRegistration(4, vmIsUsDataBig);
            vmIsUsDataBigBoolean = ViewDataBinding.safeUnbox(vmIsUsDataBig != null ? vmIsUsDataBig.getValue() : null);
        }
        String vmUsElvViewEntityGetValue = null;
        if ((dirtyFlags & 0x800000L) != 0) {
            LiveData<String> vmUsElvViewEntity = null;
            if (vm != null) {
                vmUsElvViewEntity = vm.getUsElvViewEntity();
            }
            updateLiveDataRegistration(9, vmUsElvViewEntity);
            if (vmUsElvViewEntity != null) {
                vmUsElvViewEntityGetValue = vmUsElvViewEntity.getValue();
            }
        }
        int vmUsProfitColorViewEntityInt = 0;
        if ((dirtyFlags & 0x200000L) != 0) {
            LiveData<Integer> vmUsProfitColorViewEntity = null;
            if (vm != null) {
                vmUsProfitColorViewEntity = vm.getUsProfitColorViewEntity();
            }
            updateLiveDataRegistration(10, vmUsProfitColorViewEntity);
            vmUsProfitColorViewEntityInt = ViewDataBinding.safeUnbox(vmUsProfitColorViewEntity != null ? vmUsProfitColorViewEntity.getValue() : null);
        }

        // while assets are hidden, values show "****" and colors switch to the hidden color
        long todayProfitColorFlags = dirtyFlags & 0x1848L;
        // Worked case: hidden is true and the today color changed, so dirty 0x8 matches 0x1848 and
        // sets 0x4000. The hidden color is then fetched and given to mboundView4. With hidden
        // false, 0x2000 is set instead and the LiveData value is used, with null unboxing to 0.
        if (todayProfitColorFlags != 0) {
            if (vmIsHideAssetViewEntityBoolean) {
                vmUsTodayProfitColorViewEntityInt = vmHiddenAssetColor;
            }
        }
        else {
            // Outside the mask the value goes unused, because the matching setTextColor call below
            // is skipped as well.
            vmUsTodayProfitColorViewEntityInt = 0;
        }
        long todayProfitTextFlags = dirtyFlags & 0x1844L;
        String todayProfitText = todayProfitTextFlags != 0 ? (vmIsHideAssetViewEntityBoolean ? "****" : vmUsTodayProfitViewEntityGetValue) : null;
        long expandFlags = dirtyFlags & 0x1910L;
        boolean expandedContentVisible;
        // expandedContentVisible becomes expanded && dataBig, and vmIsUsDataBigBoolean is reused
        // to mean !expanded && dataBig. Expanded with data-big shows mboundView5 and hides
        // mboundView7. Not expanded with data-big does the reverse. Without data-big, both are
        // hidden.
        if (expandFlags != 0) {
            if (vmIsUsAccoutExpandedViewEntityBoolean) {
                expandedContentVisible = vmIsUsDataBigBoolean;
            }
            else {
                expandedContentVisible = false;
            }
            if (!vmIsUsAccoutExpandedViewEntityNot) {
                vmIsUsDataBigBoolean = false;
            }
        }
        else {
            expandedContentVisible = false;
            vmIsUsDataBigBoolean = false;
        }
        long profitColorFlags = dirtyFlags & 0x1c40L;
        if (profitColorFlags != 0) {
            if (vmIsHideAssetViewEntityBoolean) {
                vmUsProfitColorViewEntityInt = vmHiddenAssetColor;
            }
        }
        else {
            vmUsProfitColorViewEntityInt = 0;
        }
        long elvTextFlags = dirtyFlags & 0x1a40L;
        // The elv text keeps its LiveData value unless assets are hidden, in which case it becomes
        // "****".
        if (elvTextFlags != 0) {
            if (vmIsHideAssetViewEntityBoolean) {
                vmUsElvViewEntityGetValue = "****";
            }
        }
        else {
            vmUsElvViewEntityGetValue = null;
        }
        long profitTextFlags = dirtyFlags & 0x1842L;
        String profitText = profitTextFlags != 0 ? (vmIsHideAssetViewEntityBoolean ? "****" : vmUsProfitViewEntityGetValue) : null;

        if ((dirtyFlags & 0x1880L) != 0) {
            // The visibility of the whole item follows the account-opened value, which is null
            // when the vm or its value is null.
            ViewBindingKtxKt.viewVisibleAdapter(this.mboundView0, vmUsAccountIsOpenedViewEnvityGetValue);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, vmUsHeaderNameViewEntityGetValue);
        }
        if (elvTextFlags != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, vmUsElvViewEntityGetValue);
        }
        if (profitTextFlags != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, profitText);
        }
        if (profitColorFlags != 0) {
            this.mboundView3.setTextColor(vmUsProfitColorViewEntityInt);
        }
        if (todayProfitTextFlags != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, todayProfitText);
        }
        if (todayProfitColorFlags != 0) {
            this.mboundView4.setTextColor(vmUsTodayProfitColorViewEntityInt);
        }
        if (expandFlags != 0) {
            ViewBindingKtxKt.viewVisibleAdapter(this.mboundView5, expandedContentVisible);
            // The RecyclerView is bound with the same visibility value as mboundView5, together
            // with the vm's handler.
            ViewBindingKtxKt.bindView(this.mboundView6, expandedContentVisible, vmUsDataBindingHandler);
            ViewBindingKtxKt.viewVisibleAdapter(this.mboundView7, vmIsUsDataBigBoolean);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            // Both header containers share one listener, so a tap on either toggles the expand
            // state through the vm.
            this.mboundView5.setOnClickListener(vmChangeUsAccountExpandStatusAndroidViewViewOnClickListener1);
            this.mboundView7.setOnClickListener(vmChangeUsAccountExpandStatusAndroidViewViewOnClickListener1);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            // Receives the vm's adapter initer and the current holding list. Both are null when
            // the vm is null.
            ViewBindingKtxKt.recyclerViewAdapter(this.mboundView6, vmUsAssetAdapterIniter, vmUsHoldingStockDatasGetValue);
        }
    }
    /**
     * The all-ones initial value is overwritten by invalidateAll in the constructor, which runs
     * after field initializers.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Forwards clicks to a vm and is reused across rebinds. bindVm swaps its target vm.
     */
    public static class ExpandClickListener implements View.OnClickListener {
        private TjzTotalTradePageViewModel value;

        public ExpandClickListener bindVm(TjzTotalTradePageViewModel value) {
            this.value = value;
            // Returns null for a null vm, so the result can go straight to setOnClickListener to
            // clear clicks.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Uses the vm from the most recent bindVm call. The binding installs this listener
            // only when that vm was non-null.
            this.value.changeUsAccountExpandStatus(view);
        }
    }
}
