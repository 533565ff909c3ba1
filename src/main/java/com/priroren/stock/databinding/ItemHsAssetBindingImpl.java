/*
 * Binds one account summary row to a TjzTotalTradePageViewModel. Eleven LiveData values are
 * observed in numbered slots, and a change in slot n, a new view model or a full invalidation sets
 * a bit in mDirtyFlags and requests a rebind. executeBindings takes and clears those bits, then
 * reads only the LiveData whose own bits or derived branch bits are set. It writes texts, colours,
 * visibility, click listeners and the RecyclerView list to the item's views. The value of
 * getExpandLive decides whether amounts show real text and colours or a mask, and so also which
 * LiveData are registered at all; dirty bits are only read or changed under synchronized(this).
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

public class ItemHsAssetBindingImpl extends ItemHsAssetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the three view IDs the base class exposes as fields to their indexes in the bindings
     * array; the constructor passes indexes 8, 10 and 9 to the superclass as the title layout,
     * image view and currency text.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_item_hs_asset_title, 8);
        sViewsWithIds.put(R.id.tv_item_hs_asset_currency, 9);
        sViewsWithIds.put(R.id.iv_item_hs_asset_visible, 10);
    }
    // views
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
     * Created on the first rebind with a non-null view model and then reused, only rebound to the
     * current view model each time. mDirtyFlags below starts at -1, but the constructor's
     * invalidateAll replaces it with the single full-rebind bit.
     */
    private ViewModelClickListener expandClickListener;

    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Lets the library collect the 11 views of the inflated layout into an array indexed the way
     * the private constructor expects, then delegates to it.
     */
    public ItemHsAssetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemHsAssetBindingImpl(DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 11
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        // The tags are only needed by mapBindings to find these views; each is cleared once the
        // view is held in a field, and setRootTag then tags the root with this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
        // Must come last so the first executeBindings sees every view field assigned; it marks
        // everything dirty and schedules that first rebind.
        invalidateAll();
    }

    /**
     * Sets only bit 0x1000, but every mask in executeBindings includes it, so the next rebind
     * rereads the view model and all eleven LiveData values.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit waits for executeBindings, which clears them all at its start.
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
     * Variable ID 16 is the only one accepted and is cast to the view model; any other ID returns
     * false so the caller knows this layout has no such variable. A wrong object type for ID 16
     * throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setVm((com.priroren.stock.activity.viewmodel.TjzTotalTradePageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x800, like the full-rebind bit, is in every mask, so a new view model (or null) redoes
     * all reads, registrations and the click listener; with null, the header click listeners are
     * removed.
     */
    @Override
    public void setVm(@Nullable com.priroren.stock.activity.viewmodel.TjzTotalTradePageViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Notifies observers of this binding that variable 16 changed before the rebind is
        // scheduled.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Called when a LiveData registered in slot localFieldId changes; slots 0 to 10 map in order
     * to dirty bits 0x1 to 0x400, and returning true asks for a rebind. Which getter fills each
     * slot is set in executeBindings, for example slot 0 takes getShProfitLive and slot 6
     * getExpandLive.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmHsProfitViewEntity((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmHsTodayProfitColorViewEntity((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeVmHsHoldingStockDatas((androidx.lifecycle.LiveData<java.util.List<com.priroren.stock.data.entity.AllAccountTradeTjzBean.DataBean.PositionListBean>>) object, fieldId);
            case 3 :
                return onChangeVmHsProfitColorViewEntity((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeVmHsTodayProfitViewEntity((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmHsAccountIsOpenedViewEnvity((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeVmIsHideAssetViewEntity((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeVmHsHeaderNameViewEntity((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeVmHsElvViewEntity((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeVmIsHsDataBig((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeVmIsHsAccoutExpandedViewEntity((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below follows one pattern: only a whole-object change (BR._all) sets its slot
     * bit, 1 shifted left by the slot number, so slot 4 sets 0x10; any other field ID is ignored
     * and returns false.
     */
    private boolean onChangeVmHsProfitViewEntity(androidx.lifecycle.LiveData<java.lang.String> VmHsProfitViewEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHsTodayProfitColorViewEntity(androidx.lifecycle.LiveData<java.lang.Integer> VmHsTodayProfitColorViewEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHsHoldingStockDatas(androidx.lifecycle.LiveData<java.util.List<com.priroren.stock.data.entity.AllAccountTradeTjzBean.DataBean.PositionListBean>> VmHsHoldingStockDatas, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHsProfitColorViewEntity(androidx.lifecycle.LiveData<java.lang.Integer> VmHsProfitColorViewEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHsTodayProfitViewEntity(androidx.lifecycle.LiveData<java.lang.String> VmHsTodayProfitViewEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHsAccountIsOpenedViewEnvity(androidx.lifecycle.LiveData<java.lang.Boolean> VmHsAccountIsOpenedViewEnvity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsHideAssetViewEntity(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsHideAssetViewEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHsHeaderNameViewEntity(androidx.lifecycle.LiveData<java.lang.String> VmHsHeaderNameViewEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHsElvViewEntity(androidx.lifecycle.LiveData<java.lang.String> VmHsElvViewEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsHsDataBig(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsHsDataBig, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsHsAccoutExpandedViewEntity(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsHsAccoutExpandedViewEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the dirty bits and clears them under the lock, so changes arriving
        // during the rebind set fresh bits for the next pass. Bits above 0x1000 exist only in this
        // local copy: they record which branch a boolean took, so later blocks read only the
        // LiveData that branch displays.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TjzTotalTradePageViewModel vm = mVm;
        ViewModelClickListener vmExpandListener = null;
        List<AllAccountTradeTjzBean.DataBean.PositionListBean> vmShPositionsGetValue = null;
        BindingRecyclerAdapterIniter vmListAdapterIniter = null;
        Boolean vmShVisibleGetValue = null;
        boolean hideAsset = false;
        String vmShCurrencyGetValue = null;
        boolean vmShExpandGetValue = false;
        boolean vmShCollapsed = false;
        CustomDataBindingHandler vmShBindingHandler = null;
        int vmAccountCount = 0;
        String vmShMarketValueGetValue = null;
        int vmShProfitColorGetValue = 0;
        int vmShColorGetValue = 0;
        String vmShProfitGetValue = null;
        String vmShTotalGetValue = null;
        boolean vmShTitleVisibleGetValue = false;

        // Covers all 13 stored bits; the value blocks after this if depend only on branch bits,
        // which are set solely inside it.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // Only a new view model or a full rebind recomputes the listener; with a null view
            // model it stays null.
            if ((dirtyFlags & 0x1800L) != 0) {
                    if (vm != null) {
                        // read vm::changeHsAccountExpandStatus(view)
                        vmExpandListener = ((expandClickListener == null) ? (expandClickListener = new ViewModelClickListener()) : expandClickListener).bindViewModel(vm);
                    }
            }
            // The list is refreshed when slot 2 fires; the adapter initer is read from the view
            // model alongside it but is not observed.
            if ((dirtyFlags & 0x1804L) != 0) {
                LiveData<List<AllAccountTradeTjzBean.DataBean.PositionListBean>> vmShPositions = null;
                        if (vm != null) {
                            vmShPositions = vm.getShPositionsLive();
                            vmListAdapterIniter = vm.getListAdapterIniter();
                        }
                // Registering a null LiveData drops whatever slot 2 observed before, so a cleared
                // view model stops delivering list updates.
                updateLiveDataRegistration(2, vmShPositions);


                if (vmShPositions != null) {
                    vmShPositionsGetValue = vmShPositions.getValue();
                }
            }
            // Slot 5 drives the visibility of the whole row; the value stays a Boolean, so a null
            // value reaches viewVisibleAdapter as null.
            if ((dirtyFlags & 0x1820L) != 0) {
                LiveData<Boolean> vmShVisible = null;
                        if (vm != null) {
                            vmShVisible = vm.getShVisibleLive();
                        }
                updateLiveDataRegistration(5, vmShVisible);


                if (vmShVisible != null) {
                    vmShVisibleGetValue = vmShVisible.getValue();
                }
            }
            // 0x195b is the union of the masks below, so a change in any slot whose shown value
            // depends on masking (0, 1, 3, 4, 6, 8) recomputes hideAsset from getExpandLive.
            if ((dirtyFlags & 0x195bL) != 0) {
                LiveData<Boolean> vmHideAsset = null;
                        if (vm != null) {
                            vmHideAsset = vm.getExpandLive();
                        }
                updateLiveDataRegistration(6, vmHideAsset);


                // safeUnbox turns a null value or a null LiveData into false, so amounts show
                // unmasked until the LiveData holds true.
                hideAsset = ViewDataBinding.safeUnbox(vmHideAsset != null ? vmHideAsset.getValue() : null);
                    // Each pair of branch bits picks one source per output: with hideAsset true
                    // and slot 4 dirty (0x10 is inside 0x1850), 0x4000 is set, the slot 4 block
                    // later is skipped and mboundView4 shows the mask; with false, 0x2000 makes it
                    // read getShMarketValueLive.
                    if((dirtyFlags & 0x1850L) != 0) {
                        if(hideAsset) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                    if((dirtyFlags & 0x1940L) != 0) {
                        if(hideAsset) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                    if((dirtyFlags & 0x1841L) != 0) {
                        if(hideAsset) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }
                    // The true branches here and below (0x100000, 0x4000000) are what trigger
                    // reading accountCount for the text colours.
                    if((dirtyFlags & 0x1848L) != 0) {
                        if(hideAsset) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }
                    if((dirtyFlags & 0x1842L) != 0) {
                        if(hideAsset) {
                                dirtyFlags |= 0x4000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000L;
                        }
                    }
            }
            if ((dirtyFlags & 0x1880L) != 0) {
                LiveData<String> vmShCurrency = null;
                        if (vm != null) {
                            vmShCurrency = vm.getShCurrencyLive();
                        }
                updateLiveDataRegistration(7, vmShCurrency);


                if (vmShCurrency != null) {
                    vmShCurrencyGetValue = vmShCurrency.getValue();
                }
            }
            // Slots 9 and 10 together decide which header is shown; the binding handler is read
            // here without being observed.
            if ((dirtyFlags & 0x1e00L) != 0) {
                LiveData<Boolean> vmShExpand = null;
                        if (vm != null) {
                            vmShBindingHandler = vm.getShBindingHandler();
                            vmShExpand = vm.getShExpandLive();
                        }
                updateLiveDataRegistration(10, vmShExpand);


                vmShExpandGetValue = ViewDataBinding.safeUnbox(vmShExpand != null ? vmShExpand.getValue() : null);
                    if((dirtyFlags & 0x1e00L) != 0) {
                        if(vmShExpandGetValue) {
                                dirtyFlags |= 0x1000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000L;
                        }
                    }
                // Setting a bit for both expanded and collapsed guarantees exactly one of
                // 0x1000000 and 0x400000 is set, and either one makes the title-visibility block
                // read slot 9.
                vmShCollapsed = !vmShExpandGetValue;
                    if((dirtyFlags & 0x1e00L) != 0) {
                        if(vmShCollapsed) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                    }
            }
        }
            // Only the masked colour branches reach this read, so accountCount is fetched just
            // when a text colour is set while amounts are hidden.
            if ((dirtyFlags & 0x4100000L) != 0) {

                    if (vm != null) {
                        // read vm.accountCount
                        vmAccountCount = vm.getAccountCount();
                    }
            }
            // The position profit is observed only while assets are shown. While hidden, slot 0 is
            // left as it was because this block is skipped.
            if ((dirtyFlags & 0x20000L) != 0) {
                LiveData<String> vmShMarketValue = null;
                        if (vm != null) {
                            vmShMarketValue = vm.getShProfitLive();
                        }
                updateLiveDataRegistration(0, vmShMarketValue);


                if (vmShMarketValue != null) {
                    vmShMarketValueGetValue = vmShMarketValue.getValue();
                }
            }
            // Slot 1 is read from getShColorLive only while unmasked and becomes the text colour
            // of mboundView4.
            if ((dirtyFlags & 0x2000000L) != 0) {
                LiveData<Integer> vmShProfitColor = null;
                        if (vm != null) {
                            vmShProfitColor = vm.getShColorLive();
                        }
                updateLiveDataRegistration(1, vmShProfitColor);


                vmShProfitColorGetValue = ViewDataBinding.safeUnbox(vmShProfitColor != null ? vmShProfitColor.getValue() : null);
            }
            // Slot 3 is read from getShProfitColorLive only while unmasked and becomes the text
            // colour of mboundView3.
            if ((dirtyFlags & 0x80000L) != 0) {
                LiveData<Integer> vmShColor = null;
                        if (vm != null) {
                            vmShColor = vm.getShProfitColorLive();
                        }
                updateLiveDataRegistration(3, vmShColor);


                vmShColorGetValue = ViewDataBinding.safeUnbox(vmShColor != null ? vmShColor.getValue() : null);
            }
            // Slot 4 is read from getShMarketValueLive only while unmasked and becomes the text of
            // mboundView4.
            if ((dirtyFlags & 0x2000L) != 0) {
                LiveData<String> vmShProfit = null;
                        if (vm != null) {
                            vmShProfit = vm.getShMarketValueLive();
                        }
                updateLiveDataRegistration(4, vmShProfit);


                if (vmShProfit != null) {
                    vmShProfitGetValue = vmShProfit.getValue();
                }
            }
            // Slot 8 is read from getShTotalLive only while unmasked and becomes the text of
            // mboundView2.
            if ((dirtyFlags & 0x8000L) != 0) {
                LiveData<String> vmShTotal = null;
                        if (vm != null) {
                            vmShTotal = vm.getShTotalLive();
                        }
                updateLiveDataRegistration(8, vmShTotal);


                if (vmShTotal != null) {
                    vmShTotalGetValue = vmShTotal.getValue();
                }
            }
            // Slot 9 gates both headers; a null value unboxes to false and hides them both.
            if ((dirtyFlags & 0x1400000L) != 0) {
                LiveData<Boolean> vmShTitleVisible = null;
                        if (vm != null) {
                            vmShTitleVisible = vm.getShTitleVisibleLive();
                        }
                updateLiveDataRegistration(9, vmShTitleVisible);


                vmShTitleVisibleGetValue = ViewDataBinding.safeUnbox(vmShTitleVisible != null ? vmShTitleVisible.getValue() : null);
            }

        // amounts are masked and drawn in the account-count colour while assets are hidden
        String mboundView4Text = null;
        // With hideAsset false, mboundView4 gets the slot 4 string as is, null included; with true
        // it gets four asterisks whatever slot 4 holds.
        if ((dirtyFlags & 0x1850L) != 0) {
            mboundView4Text = hideAsset ? "****" : vmShProfitGetValue;
        }
        String mboundView2Text = null;
        if ((dirtyFlags & 0x1940L) != 0) {
            mboundView2Text = hideAsset ? "****" : vmShTotalGetValue;
        }
        String mboundView3Text = null;
        if ((dirtyFlags & 0x1841L) != 0) {
            mboundView3Text = hideAsset ? "****" : vmShMarketValueGetValue;
        }
        int mboundView3Color = 0;
        if ((dirtyFlags & 0x1848L) != 0) {
            mboundView3Color = hideAsset ? vmAccountCount : vmShColorGetValue;
        }
        boolean expandedVisible = false;
        boolean collapsedVisible = false;
        // Example: expand false and title visible true give collapsedVisible true and
        // expandedVisible false, so mboundView7 shows while mboundView5 and the list hide; title
        // visible false hides both headers regardless of expand.
        if ((dirtyFlags & 0x1e00L) != 0) {
            collapsedVisible = vmShCollapsed ? vmShTitleVisibleGetValue : false;
            expandedVisible = vmShExpandGetValue ? vmShTitleVisibleGetValue : false;
        }
        int mboundView4Color = 0;
        if ((dirtyFlags & 0x1842L) != 0) {
            mboundView4Color = hideAsset ? vmAccountCount : vmShProfitColorGetValue;
        }

        // Views are written only after all values are computed, each guarded by the same mask as
        // its value, so views whose inputs did not change are not rewritten.
        if ((dirtyFlags & 0x1820L) != 0) {
            ViewBindingKtxKt.viewVisibleAdapter(this.mboundView0, vmShVisibleGetValue);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, vmShCurrencyGetValue);
        }
        if ((dirtyFlags & 0x1940L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, mboundView2Text);
        }
        if ((dirtyFlags & 0x1841L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, mboundView3Text);
        }
        if ((dirtyFlags & 0x1848L) != 0) {
            this.mboundView3.setTextColor(mboundView3Color);
        }
        if ((dirtyFlags & 0x1850L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, mboundView4Text);
        }
        if ((dirtyFlags & 0x1842L) != 0) {
            this.mboundView4.setTextColor(mboundView4Color);
        }
        if ((dirtyFlags & 0x1e00L) != 0) {
            ViewBindingKtxKt.viewVisibleAdapter(this.mboundView5, expandedVisible);
            // The RecyclerView gets the same flag as the expanded header, together with the
            // handler read from the view model.
            ViewBindingKtxKt.bindView(this.mboundView6, expandedVisible, vmShBindingHandler);
            ViewBindingKtxKt.viewVisibleAdapter(this.mboundView7, collapsedVisible);
        }
        // Both header layouts share one listener, so a click on either calls
        // changeHsAccountExpandStatus on the current view model.
        if ((dirtyFlags & 0x1800L) != 0) {
            this.mboundView5.setOnClickListener(vmExpandListener);
            this.mboundView7.setOnClickListener(vmExpandListener);
        }
        // The list is passed even when null, as happens when the view model, its LiveData or its
        // value is null.
        if ((dirtyFlags & 0x1804L) != 0) {
            ViewBindingKtxKt.recyclerViewAdapter(this.mboundView6, vmListAdapterIniter, vmShPositionsGetValue);
        }
    }
    // Listener Stub Implementations
    public static class ViewModelClickListener implements View.OnClickListener {
        /**
         * Holds the view model last bound; onClick calls it directly, so a listener is only
         * installed after a non-null view model was bound.
         */
        private TjzTotalTradePageViewModel viewModel;

        /**
         * Returns null for a null view model so the caller installs no listener, otherwise itself,
         * letting one instance be reused across rebinds.
         */
        public ViewModelClickListener bindViewModel(TjzTotalTradePageViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            viewModel.changeHsAccountExpandStatus(view);
        }
    }
}
