/*
 * Connects one account-summary layout to a YlAccountViewModel (vm) and an HKTradeFragment (page).
 * setVm and setPage store their object, set a dirty bit and request a rebind, and onFieldChange
 * sets a bit whenever one of the eleven observed LiveData values changes. executeBindings later
 * takes and clears those bits under the lock, reads only the values the bits call for,
 * re-registers the LiveData it reads, and writes texts, colors, icons and click listeners to the
 * views. A visibility-state flag from the vm switches the balance, profit and elv fields between
 * their real values and a "****" mask. The three nested listener classes forward clicks to methods
 * of the vm or the page.
 */
package com.priroren.stock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.priroren.stock.activity.viewmodel.YlAccountViewModel;
import com.priroren.stock.data.entity.ForeignAccountAllData;
import com.priroren.stock.fragment.trade.fragments.HKTradeFragment;
import com.priroren.stock.kotlin.ktx.CustomDataBindingHandler;
import com.priroren.stock.kotlin.ktx.ViewBindingKtxKt;
import com.priroren.stock.R;

/**
 * Bits 0x1 to 0x400 of mDirtyFlags stand for local field ids 0 to 10 in order, 0x800 for vm,
 * 0x1000 for page and 0x2000 for a full invalidate. Higher bits are set only inside
 * executeBindings and record branch choices. They come in pairs where the lower bit means "not
 * hidden" or "non-null" and the higher bit means "hidden" or "null".
 */
public class FragmentHkPositionLayoutBindingImpl extends FragmentHkPositionLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression take slots 13 to 32 of the bindings
        // array. Slots 0 to 12 hold the views the bindings write to, and slot 12 holds an included
        // layout, so the size 33 passed to mapBindings must cover the highest slot, 32.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topSpace, 13);
        sViewsWithIds.put(R.id.nov_hk_noAccount_netTips, 14);
        sViewsWithIds.put(R.id.titleBackImg, 15);
        sViewsWithIds.put(R.id.titleTxtView, 16);
        sViewsWithIds.put(R.id.safeAccountLlayout, 17);
        sViewsWithIds.put(R.id.titleTxtImg, 18);
        sViewsWithIds.put(R.id.safeAccountWarnTxtView, 19);
        sViewsWithIds.put(R.id.refreshLayout, 20);
        sViewsWithIds.put(R.id.clAccountMessage, 21);
        sViewsWithIds.put(R.id.llAccountMessage, 22);
        sViewsWithIds.put(R.id.tvAvaTitle, 23);
        sViewsWithIds.put(R.id.coordinator, 24);
        sViewsWithIds.put(R.id.appbar, 25);
        sViewsWithIds.put(R.id.horizontal_operation_list, 26);
        sViewsWithIds.put(R.id.space_line, 27);
        sViewsWithIds.put(R.id.otherExpectGiveTime, 28);
        sViewsWithIds.put(R.id.otherExpectGiveTime_line, 29);
        sViewsWithIds.put(R.id.tabLayout, 30);
        sViewsWithIds.put(com.priroren.stock.R.id.line1, 31);
        sViewsWithIds.put(R.id.vp_position, 32);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @Nullable
    private final com.priroren.stock.databinding.FragmentGivePositionListLayoutBinding mboundView81;
    /**
     * Listener instances are created once and then reused. Each rebind only swaps the object they
     * forward to.
     */
    private com.priroren.stock.databinding.FragmentHkPositionLayoutBindingImpl.ShowCurrencyPopupClickListener mPageShowSelectCurrencyPopupAndroidViewViewOnClickListener;
    private com.priroren.stock.databinding.FragmentHkPositionLayoutBindingImpl.ToggleAccountDetailClickListener mVmChangeAccountDetailExpandStatusAndroidViewViewOnClickListener;
    private com.priroren.stock.databinding.FragmentHkPositionLayoutBindingImpl.ToggleHideTotalElvClickListener mVmChangeAccountHideTotalElvStatusAndroidViewViewOnClickListener;

    public FragmentHkPositionLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 33-entry array indexed by the slots
        // above, which the private constructor then casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FragmentHkPositionLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 tells the base class how many local field ids, 0 to 10, may be registered for
        // change tracking. It must stay in step with the ids given to updateLiveDataRegistration
        // and with the cases in onFieldChange. The casts must follow the parameter order of the
        // superclass constructor.
        super(bindingComponent, root, 11
            , (com.google.android.material.appbar.AppBarLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[24]
            , (com.priroren.stock.ui.component.ExpandableLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.view.View) bindings[31]
            , (android.widget.LinearLayout) bindings[22]
            , (com.priroren.stock.ui.component.NetworkOutageView) bindings[14]
            , (android.widget.TextView) bindings[28]
            , (android.view.View) bindings[29]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[27]
            , (com.priroren.stock.ui.component.tablefixheaders.TabSegment) bindings[30]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.priroren.stock.ui.component.FixHeightViewPager) bindings[32]
            );
        // Each captured view gets its tag reset to null, removing the marker that was used to
        // locate it, so the tag is free for ordinary use.
        this.expandLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        // Slot 12 is the root of an included layout. It is wrapped in its own binding only when
        // present, so mboundView81 may be null.
        this.mboundView81 = bindings[12] != null ? com.priroren.stock.databinding.FragmentGivePositionListLayoutBinding.bind((android.view.View) bindings[12]) : null;
        this.tvCurrency.setTag(null);
        this.tvElv.setTag(null);
        // Attaches this binding to the root view so it can later be found from that view.
        setRootTag(root);
        // Starts with only the invalidate bit set, so the first executeBindings writes every view
        // even if vm and page are still null. In that case the amounts show "--", the currency and
        // elv texts are null, and all click listeners are cleared.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: pending bits are replaced by the single
                // invalidate bit 0x2000. Every view-writing mask in executeBindings includes that
                // bit, so nothing is skipped.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit, including one from a LiveData change not yet applied, is
            // still waiting for executeBindings to clear it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids 16 and 10 are the binding ids of vm and page, the same numbers passed to
     * notifyPropertyChanged. Any other id returns false and changes nothing. A value of the wrong
     * type fails with a ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setVm((com.priroren.stock.activity.viewmodel.YlAccountViewModel) variable);
        }
        else if (10 == variableId) {
            setPage((com.priroren.stock.fragment.trade.fragments.HKTradeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.priroren.stock.activity.viewmodel.YlAccountViewModel Vm) {
        // The field is written first and then bit 0x800 is set. The rebind that follows reads from
        // the new vm, registers the LiveData it reads in place of the old ones, and points the
        // cached click listeners at the new vm.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setPage(@Nullable com.priroren.stock.fragment.trade.fragments.HKTradeFragment Page) {
        // Only the currency popup listener depends on page, through bit 0x1000, so setting page
        // never re-reads any vm value.
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that updateLiveDataRegistration used for that LiveData, so each
        // case must cast to the type registered in that slot. A true result makes the base class
        // schedule a rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmHideAccountIconResIdViewEntity((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmAccountStockProfitViewEntity((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmCurrencyLiveViewEntity((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmAccountDataViewEntity((androidx.lifecycle.LiveData<com.priroren.stock.data.entity.ForeignAccountAllData>) object, fieldId);
            case 4 :
                return onChangeVmIsAccountDetailExpandViewEntity((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeVmIsHideViewEntity((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeVmAccountStockProfitColorViewEntity((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeVmIsAccountDetailExpandIconViewEntity((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeVmAccountElvViewEntity((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeVmAccountTodayProfitViewEntity((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeVmAccountTodayProfitColorViewEntity((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmHideAccountIconResIdViewEntity(androidx.lifecycle.LiveData<java.lang.Integer> VmHideAccountIconResIdViewEntity, int fieldId) {
        // fieldId 0 is the whole-value change that a LiveData observer reports. Only then is bit
        // 0x1 set, so the next pass re-reads the visibility icon and rewrites mboundView1. The ten
        // handlers below follow the same pattern, each setting the bit of its own slot.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAccountStockProfitViewEntity(androidx.lifecycle.LiveData<java.lang.String> VmAccountStockProfitViewEntity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCurrencyLiveViewEntity(androidx.lifecycle.LiveData<java.lang.String> VmCurrencyLiveViewEntity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAccountDataViewEntity(androidx.lifecycle.LiveData<com.priroren.stock.data.entity.ForeignAccountAllData> VmAccountDataViewEntity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsAccountDetailExpandViewEntity(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsAccountDetailExpandViewEntity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsHideViewEntity(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsHideViewEntity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAccountStockProfitColorViewEntity(androidx.lifecycle.LiveData<java.lang.Integer> VmAccountStockProfitColorViewEntity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsAccountDetailExpandIconViewEntity(androidx.lifecycle.LiveData<java.lang.Integer> VmIsAccountDetailExpandIconViewEntity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAccountElvViewEntity(androidx.lifecycle.LiveData<java.lang.String> VmAccountElvViewEntity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAccountTodayProfitViewEntity(androidx.lifecycle.LiveData<java.lang.String> VmAccountTodayProfitViewEntity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAccountTodayProfitColorViewEntity(androidx.lifecycle.LiveData<java.lang.Integer> VmAccountTodayProfitColorViewEntity, int fieldId) {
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
        // Bits are copied and cleared under the same lock the setters and handlers use. A change
        // that arrives while the views are being written therefore stays pending for the next pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep the whole pass on one vm and one page, even if a setter runs
        // meanwhile.
        com.priroren.stock.activity.viewmodel.YlAccountViewModel vm = mVm;
        com.priroren.stock.fragment.trade.fragments.HKTradeFragment page = mPage;
        java.lang.Integer vmHideAccountIconResIdViewEntityGetValue = null;
        java.lang.String currencyLive = null;
        java.lang.Boolean vmIsAccountDetailExpandViewEntityGetValue = null;
        CustomDataBindingHandler vmBindingHandler = null;
        ToggleAccountDetailClickListener detailExpandClickListener = null;
        ToggleHideTotalElvClickListener hideTotalElvClickListener = null;
        boolean isHide = false;
        java.lang.Integer vmIsAccountDetailExpandIconViewEntityGetValue = null;

        // 0x2fff covers the eleven LiveData bits, vm and invalidate, but not page (0x1000). A
        // change to page alone therefore skips every vm read.
        if ((dirtyFlags & 0x2fffL) != 0) {
            // 0x2801 is invalidate, vm and slot 0 combined. The icon LiveData is re-read and
            // re-registered when the vm is replaced or its icon value changes. With a null vm,
            // null is registered in slot 0 and the value stays null.
            if ((dirtyFlags & 0x2801L) != 0) {
                LiveData<java.lang.Integer> vmHideAccountIconResIdViewEntity = null;
                if (vm != null) {
                    vmHideAccountIconResIdViewEntity = vm.getVisibilityIcon();
                }
                updateLiveDataRegistration(0, vmHideAccountIconResIdViewEntity);
                if (vmHideAccountIconResIdViewEntity != null) {
                    vmHideAccountIconResIdViewEntityGetValue = vmHideAccountIconResIdViewEntity.getValue();
                }
            }
            if ((dirtyFlags & 0x2804L) != 0) {
                LiveData<java.lang.String> vmCurrencyLiveViewEntity = null;
                if (vm != null) {
                    vmCurrencyLiveViewEntity = vm.getCurrencyLiveData();
                }
                updateLiveDataRegistration(2, vmCurrencyLiveViewEntity);
                if (vmCurrencyLiveViewEntity != null) {
                    currencyLive = vmCurrencyLiveViewEntity.getValue();
                }
            }
            // This is the same pattern for slot 4. The binding handler is taken from the vm here,
            // is null whenever vm is null, and is used only together with the hide-balance value
            // at expandLayout.
            if ((dirtyFlags & 0x2810L) != 0) {
                LiveData<java.lang.Boolean> vmIsAccountDetailExpandViewEntity = null;
                if (vm != null) {
                    vmBindingHandler = vm.getBindingHandler();
                    vmIsAccountDetailExpandViewEntity = vm.getHideBalanceLiveData();
                }
                updateLiveDataRegistration(4, vmIsAccountDetailExpandViewEntity);
                if (vmIsAccountDetailExpandViewEntity != null) {
                    vmIsAccountDetailExpandViewEntityGetValue = vmIsAccountDetailExpandViewEntity.getValue();
                }
            }
            // With a null vm both listener locals stay null, so the later setOnClickListener calls
            // remove the listeners from mboundView1 and mboundView10.
            if ((dirtyFlags & 0x2800L) != 0 && vm != null) {
                if (mVmChangeAccountDetailExpandStatusAndroidViewViewOnClickListener == null) {
                    mVmChangeAccountDetailExpandStatusAndroidViewViewOnClickListener = new ToggleAccountDetailClickListener();
                }
                detailExpandClickListener = mVmChangeAccountDetailExpandStatusAndroidViewViewOnClickListener.setValue(vm);
                if (mVmChangeAccountHideTotalElvStatusAndroidViewViewOnClickListener == null) {
                    mVmChangeAccountHideTotalElvStatusAndroidViewViewOnClickListener = new ToggleHideTotalElvClickListener();
                }
                hideTotalElvClickListener = mVmChangeAccountHideTotalElvStatusAndroidViewViewOnClickListener.setValue(vm);
            }
            // 0x2f6a joins slot 5 (visibility state) with every slot whose displayed value depends
            // on it: 1, 3, 6, 8, 9 and 10. This ensures isHide is known before any of those values
            // is chosen.
            if ((dirtyFlags & 0x2f6aL) != 0) {
                LiveData<java.lang.Boolean> vmIsHideViewEntity = null;
                if (vm != null) {
                    vmIsHideViewEntity = vm.getVisibilityState();
                }
                updateLiveDataRegistration(5, vmIsHideViewEntity);
                // A null LiveData or a null value unboxes to false, so the amounts are then shown
                // unmasked.
                isHide = ViewDataBinding.safeUnbox(vmIsHideViewEntity != null ? vmIsHideViewEntity.getValue() : null);
                // mark which of the dependent values have to be read below
                if ((dirtyFlags & 0x2860L) != 0) {
                    // This bit pair covers the stock profit color: 0x8000 requests the skin color
                    // and 0x4000 requests the profit color LiveData. For example, if slot 6
                    // changes while hidden, 0x8000 is set, only the skin color is read, and slot
                    // 6's new value is not used.
                    if (isHide) {
                        dirtyFlags |= 0x8000L;
                    }
                    else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x2920L) != 0) {
                    // Covers the elv text: 0x100000 makes the block below read accountElv, while
                    // 0x200000 needs no read because "****" is shown.
                    dirtyFlags |= isHide ? 0x200000L : 0x100000L;
                }
                if ((dirtyFlags & 0x10002a20L) != 0) {
                    // Covers the today profit text: 0x400000 reads slot 9 and 0x800000 skips the
                    // read in favour of the mask.
                    dirtyFlags |= isHide ? 0x800000L : 0x400000L;
                }
                if ((dirtyFlags & 0x2c20L) != 0) {
                    // Covers the today profit color: 0x1000000 reads slot 10 and 0x2000000
                    // requests the skin color instead.
                    dirtyFlags |= isHide ? 0x2000000L : 0x1000000L;
                }
                if ((dirtyFlags & 0x42828L) != 0) {
                    // Covers the available value: 0x4000000 reads the account object in slot 3 and
                    // 0x8000000 skips it because the value is masked.
                    if (isHide) {
                        dirtyFlags |= 0x8000000L;
                    }
                    else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
                if ((dirtyFlags & 0x12822L) != 0) {
                    // Covers the stock profit text: 0x40000000 reads slot 1 and 0x80000000 skips
                    // it.
                    if (isHide) {
                        dirtyFlags |= 0x80000000L;
                    }
                    else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
            }
            // The eye icon in slot 7 does not depend on isHide. It is read whenever the vm, the
            // icon or invalidate is dirty.
            if ((dirtyFlags & 0x2880L) != 0) {
                LiveData<java.lang.Integer> vmIsAccountDetailExpandIconViewEntity = null;
                if (vm != null) {
                    vmIsAccountDetailExpandIconViewEntity = vm.getEyeIcon();
                }
                updateLiveDataRegistration(7, vmIsAccountDetailExpandIconViewEntity);
                if (vmIsAccountDetailExpandIconViewEntity != null) {
                    vmIsAccountDetailExpandIconViewEntityGetValue = vmIsAccountDetailExpandIconViewEntity.getValue();
                }
            }
        }

        ShowCurrencyPopupClickListener pageShowSelectCurrencyPopup = null;
        // 0x3000 is invalidate and page combined. As with the vm listeners, a null page leaves the
        // local null, so mboundView3 and tvCurrency lose their click listener.
        if ((dirtyFlags & 0x3000L) != 0 && page != null) {
            if (mPageShowSelectCurrencyPopupAndroidViewViewOnClickListener == null) {
                mPageShowSelectCurrencyPopupAndroidViewViewOnClickListener = new ShowCurrencyPopupClickListener();
            }
            pageShowSelectCurrencyPopup = mPageShowSelectCurrencyPopupAndroidViewViewOnClickListener.setValue(page);
        }

        // These are the defaults for branches not taken: 0 for colors and null for strings.
        int skinColorValue = 0;
        java.lang.String accountStockProfit = null;
        java.lang.String availableValue = null;
        int accountStockProfitColor = 0;
        java.lang.String accountElv = null;
        java.lang.String accountTodayProfit = null;
        int accountTodayProfitColor = 0;
        // 0x4750c000 is the union of every "read this" branch bit set above. This block therefore
        // runs only when at least one dependent value must be fetched.
        if ((dirtyFlags & 0x4750c000L) != 0) {
            // 0x2008000 holds the two hidden-color bits. The skin color comes from a plain getter
            // and is never registered, so it is refreshed only when some other change leads here.
            if ((dirtyFlags & 0x2008000L) != 0 && vm != null) {
                skinColorValue = vm.getSkinColorValue();
            }
            if ((dirtyFlags & 0x40000000L) != 0) {
                LiveData<java.lang.String> vmAccountStockProfitViewEntity = null;
                if (vm != null) {
                    vmAccountStockProfitViewEntity = vm.getAccountStockProfit();
                }
                updateLiveDataRegistration(1, vmAccountStockProfitViewEntity);
                if (vmAccountStockProfitViewEntity != null) {
                    accountStockProfit = vmAccountStockProfitViewEntity.getValue();
                }
            }
            // Slot 3 holds a whole account object, of which only the available value is shown. A
            // null LiveData, a null object or a null field all leave availableValue null, which
            // later shows as "--".
            if ((dirtyFlags & 0x4000000L) != 0) {
                LiveData<ForeignAccountAllData> vmAccountDataViewEntity = null;
                if (vm != null) {
                    vmAccountDataViewEntity = vm.getAccountLiveData();
                }
                updateLiveDataRegistration(3, vmAccountDataViewEntity);
                ForeignAccountAllData vmAccountDataViewEntityGetValue = null;
                if (vmAccountDataViewEntity != null) {
                    vmAccountDataViewEntityGetValue = vmAccountDataViewEntity.getValue();
                }
                if (vmAccountDataViewEntityGetValue != null) {
                    availableValue = vmAccountDataViewEntityGetValue.getAvailableValue();
                }
            }
            // Slot 6 is read and registered only in the not-hidden branch.
            if ((dirtyFlags & 0x4000L) != 0) {
                LiveData<java.lang.Integer> vmAccountStockProfitColorViewEntity = null;
                if (vm != null) {
                    vmAccountStockProfitColorViewEntity = vm.getAccountStockProfitColor();
                }
                updateLiveDataRegistration(6, vmAccountStockProfitColorViewEntity);
                // A null color unboxes to 0, which setTextColor applies as a fully transparent
                // color.
                accountStockProfitColor = ViewDataBinding.safeUnbox(vmAccountStockProfitColorViewEntity != null ? vmAccountStockProfitColorViewEntity.getValue() : null);
            }
            // Slot 8 is read and registered only in the not-hidden branch.
            if ((dirtyFlags & 0x100000L) != 0) {
                LiveData<java.lang.String> vmAccountElvViewEntity = null;
                if (vm != null) {
                    vmAccountElvViewEntity = vm.getAccountElv();
                }
                updateLiveDataRegistration(8, vmAccountElvViewEntity);
                if (vmAccountElvViewEntity != null) {
                    accountElv = vmAccountElvViewEntity.getValue();
                }
            }
            // Slot 9 is read and registered only in the not-hidden branch.
            if ((dirtyFlags & 0x400000L) != 0) {
                LiveData<java.lang.String> vmAccountTodayProfitViewEntity = null;
                if (vm != null) {
                    vmAccountTodayProfitViewEntity = vm.getAccountTodayProfit();
                }
                updateLiveDataRegistration(9, vmAccountTodayProfitViewEntity);
                if (vmAccountTodayProfitViewEntity != null) {
                    accountTodayProfit = vmAccountTodayProfitViewEntity.getValue();
                }
            }
            // Slot 10 is read and registered only in the not-hidden branch.
            if ((dirtyFlags & 0x1000000L) != 0) {
                LiveData<java.lang.Integer> vmAccountTodayProfitColorViewEntity = null;
                if (vm != null) {
                    vmAccountTodayProfitColorViewEntity = vm.getAccountTodayProfitColor();
                }
                updateLiveDataRegistration(10, vmAccountTodayProfitColorViewEntity);
                accountTodayProfitColor = ViewDataBinding.safeUnbox(vmAccountTodayProfitColorViewEntity != null ? vmAccountTodayProfitColorViewEntity.getValue() : null);
            }
        }

        // hidden amounts use the skin color and are masked with "****"
        int stockProfitTextColor = 0;
        // Each derived value uses the same mask as the view write below it, so it is computed
        // exactly when its view is rewritten.
        if ((dirtyFlags & 0x2860L) != 0) {
            stockProfitTextColor = isHide ? skinColorValue : accountStockProfitColor;
        }
        java.lang.String elvText = null;
        if ((dirtyFlags & 0x2920L) != 0) {
            // Unlike the other amounts, elv has no "--" fallback. When not hidden, a null
            // accountElv is passed on and the text is set to empty.
            elvText = isHide ? "****" : accountElv;
        }
        boolean todayProfitIsNull = false;
        // Masking happens before the null test, so a hidden value never becomes "--". For example,
        // when not hidden a null today profit gives todayProfitIsNull true and the text "--",
        // while when hidden the text is "****".
        if ((dirtyFlags & 0x2a20L) != 0) {
            if (isHide) {
                accountTodayProfit = "****";
            }
            todayProfitIsNull = accountTodayProfit == null;
            dirtyFlags |= todayProfitIsNull ? 0x20000000L : 0x10000000L;
        }
        else {
            // When this view is not being rewritten, the value is cleared so that no stale string
            // is used.
            accountTodayProfit = null;
        }
        int todayProfitTextColor = 0;
        if ((dirtyFlags & 0x2c20L) != 0) {
            todayProfitTextColor = isHide ? skinColorValue : accountTodayProfitColor;
        }
        boolean availableValueIsNull = false;
        // Same order for the available value: mask first, then the null test, which picks 0x80000
        // for null or 0x40000 for non-null.
        if ((dirtyFlags & 0x2828L) != 0) {
            if (isHide) {
                availableValue = "****";
            }
            availableValueIsNull = availableValue == null;
            dirtyFlags |= availableValueIsNull ? 0x80000L : 0x40000L;
        }
        else {
            availableValue = null;
        }
        boolean stockProfitIsNull = false;
        // Same order for the stock profit, with 0x20000 for null and 0x10000 for non-null.
        if ((dirtyFlags & 0x2822L) != 0) {
            if (isHide) {
                accountStockProfit = "****";
            }
            stockProfitIsNull = accountStockProfit == null;
            dirtyFlags |= stockProfitIsNull ? 0x20000L : 0x10000L;
        }
        else {
            accountStockProfit = null;
        }
        // missing values are shown as "--"
        java.lang.String stockProfitText = null;
        // This mask matches the null test above, so stockProfitIsNull is always current when it is
        // used.
        if ((dirtyFlags & 0x2822L) != 0) {
            stockProfitText = stockProfitIsNull ? "--" : accountStockProfit;
        }
        java.lang.String availableValueText = null;
        if ((dirtyFlags & 0x2828L) != 0) {
            availableValueText = availableValueIsNull ? "--" : availableValue;
        }
        java.lang.String todayProfitText = null;
        if ((dirtyFlags & 0x2a20L) != 0) {
            todayProfitText = todayProfitIsNull ? "--" : accountTodayProfit;
        }

        if ((dirtyFlags & 0x2810L) != 0) {
            // expandLayout receives the hide-balance value and the vm's binding handler together.
            // Both are null when vm is null.
            ViewBindingKtxKt.customBindData(this.expandLayout, vmIsAccountDetailExpandViewEntityGetValue, vmBindingHandler);
        }
        if ((dirtyFlags & 0x2801L) != 0) {
            // The icon resource id is passed boxed and may be null when the vm or its value is
            // missing.
            ViewBindingKtxKt.imageViewResId(this.mboundView1, vmHideAccountIconResIdViewEntityGetValue);
        }
        if ((dirtyFlags & 0x2800L) != 0) {
            // mboundView1 both shows the visibility icon and carries the day-profit toggle, while
            // mboundView10 carries the hide-balance toggle.
            this.mboundView1.setOnClickListener(hideTotalElvClickListener);
            this.mboundView10.setOnClickListener(detailExpandClickListener);
        }
        if ((dirtyFlags & 0x2880L) != 0) {
            ViewBindingKtxKt.imageViewResId(this.mboundView11, vmIsAccountDetailExpandIconViewEntityGetValue);
        }
        if ((dirtyFlags & 0x3000L) != 0) {
            // mboundView3 and tvCurrency share one listener instance that opens the same currency
            // popup.
            this.mboundView3.setOnClickListener(pageShowSelectCurrencyPopup);
            this.tvCurrency.setOnClickListener(pageShowSelectCurrencyPopup);
        }
        if ((dirtyFlags & 0x2828L) != 0) {
            // mboundView5 shows the available value, "****" or "--".
            TextViewBindingAdapter.setText(this.mboundView5, availableValueText);
        }
        if ((dirtyFlags & 0x2822L) != 0) {
            // Text and color of mboundView6 use different masks, 0x2822 and 0x2860, so a change to
            // the color alone leaves the text untouched.
            TextViewBindingAdapter.setText(this.mboundView6, stockProfitText);
        }
        if ((dirtyFlags & 0x2860L) != 0) {
            this.mboundView6.setTextColor(stockProfitTextColor);
        }
        if ((dirtyFlags & 0x2a20L) != 0) {
            // mboundView7 follows the same split between its text (0x2a20) and its color (0x2c20).
            TextViewBindingAdapter.setText(this.mboundView7, todayProfitText);
        }
        if ((dirtyFlags & 0x2c20L) != 0) {
            this.mboundView7.setTextColor(todayProfitTextColor);
        }
        if ((dirtyFlags & 0x2804L) != 0) {
            // The currency text is shown as it is, with no mask and no "--" fallback.
            TextViewBindingAdapter.setText(this.tvCurrency, currencyLive);
        }
        if ((dirtyFlags & 0x2920L) != 0) {
            // tvElv is the only amount view whose text can be empty rather than "--".
            TextViewBindingAdapter.setText(this.tvElv, elvText);
        }
    }

    // Listener Stub Implementations
    public static class ToggleHideTotalElvClickListener implements android.view.View.OnClickListener{
        /**
         * Holds one vm and forwards clicks on mboundView1 to its onDayProfitVisibleClick. setValue
         * returns null for a null vm, so the result can be passed straight to setOnClickListener
         * to clear the listener.
         */
        private YlAccountViewModel value;
        public ToggleHideTotalElvClickListener setValue(YlAccountViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // setValue is only ever called with a non-null vm, and the listener is attached only
            // through its result, so value is set whenever this runs.
            this.value.onDayProfitVisibleClick(arg0); 
        }
    }
    /**
     * Forwards clicks on mboundView10 to the vm's onHideBalanceClick. It uses the same
     * null-returning setValue as the other listeners.
     */
    public static class ToggleAccountDetailClickListener implements android.view.View.OnClickListener{
        private YlAccountViewModel value;
        public ToggleAccountDetailClickListener setValue(YlAccountViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onHideBalanceClick(arg0); 
        }
    }
    /**
     * Forwards clicks on mboundView3 and tvCurrency to the page's showCurrencyPopup. It is
     * attached only after setValue has been called with a non-null page.
     */
    public static class ShowCurrencyPopupClickListener implements android.view.View.OnClickListener{
        private HKTradeFragment value;
        public ShowCurrencyPopupClickListener setValue(HKTradeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showCurrencyPopup(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
