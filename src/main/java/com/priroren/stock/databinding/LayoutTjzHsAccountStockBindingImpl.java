/*
 * Binds a stock-account asset panel to a TjzAccountViewModel by watching ten LiveData values taken
 * from the view model. Each change to one of them sets a bit in mDirtyFlags, and executeBindings
 * later takes and clears those bits and updates only the views that depend on them. The mask flag
 * from getHsMaskLive is read first because it decides two things: whether amounts and profits show
 * "****", and whether both profit text colors come from getServiceCount instead of the color
 * LiveData. Setting the view model or invalidating raises the 0x400 or 0x800 bits, and every
 * section's mask includes them, so all views are rewritten. Two reusable click listeners forward
 * taps on the eye icon and the detail row to toggleHsMask and toggleHsSwitch.
 */
package com.priroren.stock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.priroren.stock.activity.viewmodel.TjzAccountViewModel;
import com.priroren.stock.fragment.trade.tjzaccount.account.hs_page.bean.TjzHSAssetBean;
import com.priroren.stock.kotlin.ktx.CustomDataBindingHandler;
import com.priroren.stock.kotlin.ktx.ViewBindingKtxKt;
import com.priroren.stock.R;

public class LayoutTjzHsAccountStockBindingImpl extends LayoutTjzHsAccountStockBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get slots 12 to 23 of the 24-slot
        // bindings array. Slots 0 to 11 hold the bound views cast in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clAccountMessage, 12);
        sViewsWithIds.put(R.id.llAccountMessage, 13);
        sViewsWithIds.put(R.id.tvCurrency, 14);
        sViewsWithIds.put(R.id.tvAvaTitle, 15);
        sViewsWithIds.put(R.id.coordinator, 16);
        sViewsWithIds.put(R.id.appbar, 17);
        sViewsWithIds.put(R.id.rvTjzAccountStockPageList, 18);
        sViewsWithIds.put(R.id.vTjzAccountStockDivider, 19);
        sViewsWithIds.put(R.id.indicatorTjzAccountStockPageTitle, 20);
        sViewsWithIds.put(R.id.indicatorTjzAccountStockPage, 21);
        sViewsWithIds.put(com.priroren.stock.R.id.line1, 22);
        sViewsWithIds.put(R.id.vpTjzAccountStockPageContent, 23);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final com.priroren.stock.ui.component.ExpandableLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // variables
    private DetailExpandStatusClickListener mVmChangeHsDetailExpandStatusAndroidViewViewOnClickListener;
    /**
     * Both listeners are created lazily in executeBindings and then reused across rebinds. Only
     * their view model reference is swapped, so a rebind does not allocate a new listener each
     * time.
     */
    private HideTotalElvClickListener mVmChangeHsHideTotalElvStatusAndroidViewViewOnClickListener;

    public LayoutTjzHsAccountStockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 24 is the highest slot index, 23, plus one. A new id added to sViewsWithIds
        // must stay below this size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private LayoutTjzHsAccountStockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 10 is the number of observed LiveData slots, which must match localFieldId 0
        // to 9 in onFieldChange and the slots used by updateLiveDataRegistration.
        super(bindingComponent, root, 10
            , (com.google.android.material.appbar.AppBarLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[16]
            , (com.priroren.stock.ui.component.indicator.GpnTabLayout) bindings[21]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[20]
            , (android.view.View) bindings[22]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[19]
            , (com.priroren.stock.ui.component.FixHeightViewPager) bindings[23]
            );
        // The layout tags used to find bound views are cleared once each view is cached in a
        // field.
        this.clTjzAccountStockRoot.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.priroren.stock.ui.component.ExpandableLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvElv.setTag(null);
        setRootTag(root);
        // Invalidating here makes the first executeBindings pass fill every view, even before a
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, but 0x800 alone is enough. Every later test
                // includes 0xc00, so all values and listeners are recomputed.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only source bits from the change handlers, setVm and invalidateAll reach
            // mDirtyFlags. The derived bits above 0xfff live only in the local copy inside
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The id 16 is the one this binding answers to, and it is the same id passed to
        // notifyPropertyChanged in setVm. Any other id returns false so the caller knows the
        // variable does not belong here.
        if (16 == variableId) {
            setVm((TjzAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable TjzAccountViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x400 marks a new view model. Since every section tests a mask containing 0xc00,
            // a new view model also re-registers all ten LiveData sources and rebuilds the
            // listeners.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 hs data, 1 mask, 2
        // tint, 3 color, 4 text, 5 label, 6 switch icon, 7 elv, 8 switch visibility, 9 count icon.
        // Each handler sets bit 1 << slot, so slot 6 sets 0x40.
        switch (localFieldId) {
            case 0 :
                return onChangeVmHsDataViewEntity((androidx.lifecycle.LiveData<TjzHSAssetBean.DataBean>) object, fieldId);
            case 1 :
                return onChangeVmIsHsAssetHide((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeVmHsTodayProfitColorViewEntity((androidx.lifecycle.LiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeVmHsStockProfitColorViewEntity((androidx.lifecycle.LiveData<Integer>) object, fieldId);
            case 4 :
                return onChangeVmHsStockProfitViewEntity((androidx.lifecycle.LiveData<String>) object, fieldId);
            case 5 :
                return onChangeVmHsTodayProfitViewEntity((androidx.lifecycle.LiveData<String>) object, fieldId);
            case 6 :
                return onChangeVmIsHsDetailExpandIconViewEntity((androidx.lifecycle.LiveData<Integer>) object, fieldId);
            case 7 :
                return onChangeVmHsElvViewEntity((androidx.lifecycle.LiveData<String>) object, fieldId);
            case 8 :
                return onChangeVmIsHsDetailExpandViewEntity((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 9 :
                return onChangeVmHideHsIconResIdViewEntity((androidx.lifecycle.LiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmHsDataViewEntity(androidx.lifecycle.LiveData<TjzHSAssetBean.DataBean> VmHsDataViewEntity, int fieldId) {
        // For a LiveData source only fieldId 0 is reported. Returning true marks the binding as
        // needing a rebind, and other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsHsAssetHide(androidx.lifecycle.LiveData<Boolean> VmIsHsAssetHide, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHsTodayProfitColorViewEntity(androidx.lifecycle.LiveData<Integer> VmHsTodayProfitColorViewEntity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHsStockProfitColorViewEntity(androidx.lifecycle.LiveData<Integer> VmHsStockProfitColorViewEntity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHsStockProfitViewEntity(androidx.lifecycle.LiveData<String> VmHsStockProfitViewEntity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHsTodayProfitViewEntity(androidx.lifecycle.LiveData<String> VmHsTodayProfitViewEntity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsHsDetailExpandIconViewEntity(androidx.lifecycle.LiveData<Integer> VmIsHsDetailExpandIconViewEntity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHsElvViewEntity(androidx.lifecycle.LiveData<String> VmHsElvViewEntity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsHsDetailExpandViewEntity(androidx.lifecycle.LiveData<Boolean> VmIsHsDetailExpandViewEntity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHideHsIconResIdViewEntity(androidx.lifecycle.LiveData<Integer> VmHideHsIconResIdViewEntity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A LiveData change that arrives while
        // this pass runs then sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TjzAccountViewModel vm = mVm;
        DetailExpandStatusClickListener vmChangeHsDetailExpandStatusAndroidViewViewOnClickListener;
        HideTotalElvClickListener vmChangeHsHideTotalElvStatusAndroidViewViewOnClickListener;
        boolean isHsAssetHide;
        Integer hsSwitchIcon;
        Integer hsCountIcon;
        Boolean hsSwitchVisible;
        CustomDataBindingHandler hsBinder;

        // 0xfff covers the twelve source bits: the ten LiveData slots plus the view model bit
        // 0x400 and the invalidate bit 0x800.
        if ((dirtyFlags & 0xfffL) != 0) {
            // The listeners depend only on the view model. With a null view model both become
            // null, which removes the click handlers from mboundView1 and mboundView10 further
            // down.
            if ((dirtyFlags & 0xc00L) != 0 && vm != null) {
                if (mVmChangeHsDetailExpandStatusAndroidViewViewOnClickListener == null) {
                    mVmChangeHsDetailExpandStatusAndroidViewViewOnClickListener = new DetailExpandStatusClickListener();
                }
                vmChangeHsDetailExpandStatusAndroidViewViewOnClickListener = mVmChangeHsDetailExpandStatusAndroidViewViewOnClickListener.setViewModel(vm);
                if (mVmChangeHsHideTotalElvStatusAndroidViewViewOnClickListener == null) {
                    mVmChangeHsHideTotalElvStatusAndroidViewViewOnClickListener = new HideTotalElvClickListener();
                }
                vmChangeHsHideTotalElvStatusAndroidViewViewOnClickListener = mVmChangeHsHideTotalElvStatusAndroidViewViewOnClickListener.setViewModel(vm);
            } else {
                vmChangeHsDetailExpandStatusAndroidViewViewOnClickListener = null;
                vmChangeHsHideTotalElvStatusAndroidViewViewOnClickListener = null;
            }
            // 0xcbf means the view model, invalidation, or slots 0 to 5 and 7 changed, which are
            // all the values whose display depends on the mask. A change to slot 6, 8 or 9 alone
            // skips this block and leaves isHsAssetHide false, and nothing those slots drive reads
            // it.
            if ((dirtyFlags & 0xcbfL) != 0) {
                LiveData<Boolean> vmHsMaskLive = (vm != null) ? vm.getHsMaskLive() : null;
                // Re-registering slot 1 on each pass moves observation to the current view model's
                // LiveData. safeUnbox turns a missing or null value into false, so assets show by
                // default.
                updateLiveDataRegistration(1, vmHsMaskLive);
                isHsAssetHide = ViewDataBinding.safeUnbox(vmHsMaskLive != null ? vmHsMaskLive.getValue() : null);
                // From here each source group sets one of a pair of derived bits above 0xfff,
                // chosen by isHsAssetHide. Later sections test only the bit for the state in
                // force, so a value that will be masked is never read. Here the today-profit group
                // uses 0x8000 for hidden and 0x4000 for visible, and 0x4000 later triggers reading
                // slot 5.
                if((dirtyFlags & 0x10c22L) != 0) {
                    if(isHsAssetHide) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // This covers market value, where 0x40000 when visible lets getMarketValue run
                // later. Trace: assets visible and slot 0 changed gives 0x1 & 0x4000000c03 != 0,
                // so 0x40000 is set.
                if((dirtyFlags & 0x4000000c03L) != 0) {
                    dirtyFlags |= isHsAssetHide ? 0x80000L : 0x40000L;
                }
                // This covers cash, where 0x100000 when visible later gates getCash.
                if((dirtyFlags & 0x1000c03L) != 0) {
                    if(isHsAssetHide) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                // This covers today-profit color. When hidden, 0x800000 makes getServiceCount run.
                // When visible, 0x400000 reads the tint LiveData in slot 2.
                if((dirtyFlags & 0xc06L) != 0) {
                    if(isHsAssetHide) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                // This covers af. With slot 0 changed and assets visible, 0x1 & 0x1c03 != 0 sets
                // 0x10000000, which then passes the 0x50140000 test so getAf is called. When
                // hidden, 0x20000000 is set and getAf is skipped.
                if((dirtyFlags & 0x1c03L) != 0) {
                    if(isHsAssetHide) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                // This covers withdrawable cash, where 0x40000000 when visible gates
                // getCanWithDraw.
                if((dirtyFlags & 0x400000c03L) != 0) {
                    if(isHsAssetHide) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                // This covers the elv text. Only the visible bit 0x100000000 leads to reading slot
                // 7, since a hidden state shows "****" directly.
                if((dirtyFlags & 0xc82L) != 0) {
                    if(isHsAssetHide) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
                // This covers stock-profit color. When hidden, 0x2000000000 makes getServiceCount
                // run. When visible, 0x1000000000 reads the color LiveData in slot 3.
                if((dirtyFlags & 0xc0aL) != 0) {
                    if(isHsAssetHide) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }
                // This covers stock-profit text, where 0x10000000000 when visible leads to reading
                // slot 4.
                if((dirtyFlags & 0x4000c12L) != 0) {
                    if(isHsAssetHide) {
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                    }
                }
            } else {
                // Without a change that needs the mask, the value defaults to false, and no view
                // that depends on the mask is written in this pass.
                isHsAssetHide = false;
            }
            // Slot 6 supplies the drawable id for the detail switch icon on mboundView11. The
            // value may stay null and is passed on as is.
            if ((dirtyFlags & 0xc40L) != 0) {
                LiveData<Integer> vmHsSwitchLive = (vm != null) ? vm.getHsSwitchLive() : null;
                updateLiveDataRegistration(6, vmHsSwitchLive);
                hsSwitchIcon = (vmHsSwitchLive != null) ? vmHsSwitchLive.getValue() : null;
            } else {
                hsSwitchIcon = null;
            }
            // 0xd00 means a new view model, invalidation or slot 8. The binder is read straight
            // from the view model and is not observed, so it only refreshes when the view model
            // changes or slot 8 fires.
            if ((dirtyFlags & 0xd00L) != 0) {
                LiveData<Boolean> vmHsSwitchVisibleLive;
                if (vm != null) {
                    hsBinder = vm.getHsBinder();
                    vmHsSwitchVisibleLive = vm.getHsSwitchVisibleLive();
                } else {
                    hsBinder = null;
                    vmHsSwitchVisibleLive = null;
                }
                updateLiveDataRegistration(8, vmHsSwitchVisibleLive);
                hsSwitchVisible = (vmHsSwitchVisibleLive != null) ? vmHsSwitchVisibleLive.getValue() : null;
            } else {
                hsSwitchVisible = null;
                hsBinder = null;
            }
            // Slot 9 supplies the drawable id for the eye icon on mboundView1.
            if ((dirtyFlags & 0xe00L) != 0) {
                LiveData<Integer> vmHsCountLive = (vm != null) ? vm.getHsCountLive() : null;
                updateLiveDataRegistration(9, vmHsCountLive);
                hsCountIcon = (vmHsCountLive != null) ? vmHsCountLive.getValue() : null;
            } else {
                hsCountIcon = null;
            }
        } else {
            vmChangeHsDetailExpandStatusAndroidViewViewOnClickListener = null;
            vmChangeHsHideTotalElvStatusAndroidViewViewOnClickListener = null;
            hsSwitchIcon = null;
            hsSwitchVisible = null;
            hsCountIcon = null;
            hsBinder = null;
            isHsAssetHide = false;
        }

        String hsCash;
        String hsMarketValue;
        int hsStockProfitColor;
        int hsTodayProfitColor;
        String hsStockProfit;
        int hsServiceCount;
        String hsElv;
        String hsTodayProfit;
        String hsAf;
        String hsCanWithDraw;
        // 0x13150d44000 is the OR of every derived bit that requires a read. If only hidden-state
        // bits were set, all values stay null or 0 and the mask strings fill in below.
        if ((dirtyFlags & 0x13150d44000L) != 0) {
            if ((dirtyFlags & 0x50140000L) != 0) {
                // One read of the hs data object feeds four fields. Each getter runs only when its
                // own visible bit is set and the data is non-null. Otherwise the field stays null
                // and later becomes "--", so a LiveData holding null yields "--" for all four.
                LiveData<TjzHSAssetBean.DataBean> vmHsDataLive = (vm != null) ? vm.getHsDataLive() : null;
                updateLiveDataRegistration(0, vmHsDataLive);
                TjzHSAssetBean.DataBean hsData = (vmHsDataLive != null) ? vmHsDataLive.getValue() : null;
                hsCash = ((dirtyFlags & 0x100000L) != 0 && hsData != null) ? hsData.getCash() : null;
                hsAf = ((dirtyFlags & 0x10000000L) != 0 && hsData != null) ? hsData.getAf() : null;
                hsCanWithDraw = ((dirtyFlags & 0x40000000L) != 0 && hsData != null) ? hsData.getCanWithDraw() : null;
                hsMarketValue = ((dirtyFlags & 0x40000L) != 0 && hsData != null) ? hsData.getMarketValue() : null;
            } else {
                hsMarketValue = null;
                hsCash = null;
                hsAf = null;
                hsCanWithDraw = null;
            }
            if ((dirtyFlags & 0x400000L) != 0) {
                LiveData<Integer> vmHsTintLive = (vm != null) ? vm.getHsTintLive() : null;
                updateLiveDataRegistration(2, vmHsTintLive);
                // safeUnbox turns a null tint into 0, which would then be applied as the text
                // color.
                hsTodayProfitColor = ViewDataBinding.safeUnbox(vmHsTintLive != null ? vmHsTintLive.getValue() : null);
            } else {
                hsTodayProfitColor = 0;
            }
            if ((dirtyFlags & 0x1000000000L) != 0) {
                LiveData<Integer> vmHsColorLive = (vm != null) ? vm.getHsColorLive() : null;
                updateLiveDataRegistration(3, vmHsColorLive);
                hsStockProfitColor = ViewDataBinding.safeUnbox(vmHsColorLive != null ? vmHsColorLive.getValue() : null);
            } else {
                hsStockProfitColor = 0;
            }
            if ((dirtyFlags & 0x10000000000L) != 0) {
                LiveData<String> vmHsTextLive = (vm != null) ? vm.getHsTextLive() : null;
                updateLiveDataRegistration(4, vmHsTextLive);
                hsStockProfit = (vmHsTextLive != null) ? vmHsTextLive.getValue() : null;
            } else {
                hsStockProfit = null;
            }
            if ((dirtyFlags & 0x4000L) != 0) {
                LiveData<String> vmHsLabelLive = (vm != null) ? vm.getHsLabelLive() : null;
                updateLiveDataRegistration(5, vmHsLabelLive);
                hsTodayProfit = (vmHsLabelLive != null) ? vmHsLabelLive.getValue() : null;
            } else {
                hsTodayProfit = null;
            }
            // The service count is read only when one of the profit colors is hidden, and it then
            // serves as that text's color.
            if ((dirtyFlags & 0x2000800000L) != 0 && vm != null) {
                hsServiceCount = vm.getServiceCount();
            } else {
                hsServiceCount = 0;
            }
            if ((dirtyFlags & 0x100000000L) != 0) {
                LiveData<String> vmHsElvLive = (vm != null) ? vm.getHsElvLive() : null;
                updateLiveDataRegistration(7, vmHsElvLive);
                hsElv = (vmHsElvLive != null) ? vmHsElvLive.getValue() : null;
            } else {
                hsElv = null;
            }
        } else {
            hsElv = null;
            hsTodayProfit = null;
            hsMarketValue = null;
            hsCash = null;
            hsAf = null;
            hsCanWithDraw = null;
            hsStockProfit = null;
            hsStockProfitColor = 0;
            hsServiceCount = 0;
            hsTodayProfitColor = 0;
        }

        // hidden assets show "****", missing values show "--"
        long todayProfitDirty = dirtyFlags & 0xc22L;
        boolean todayProfitMissing;
        // When hidden, "****" is set before the null check, so a hidden value is never shown as
        // "--". Bit 0x20000 or 0x10000 records whether the value is missing.
        if (todayProfitDirty != 0) {
            if (isHsAssetHide) {
                hsTodayProfit = "****";
            }
            todayProfitMissing = hsTodayProfit == null;
            if (todayProfitDirty != 0) {
                dirtyFlags |= todayProfitMissing ? 0x20000L : 0x10000L;
            }
        } else {
            hsTodayProfit = null;
            todayProfitMissing = false;
        }

        // The four asset amounts share the sources mask, data, view model and invalidation.
        // Example: visible, cash null, af "1.00" gives cashMissing true, so cash shows "--" while
        // af shows "1.00".
        long assetDirty = dirtyFlags & 0xc03L;
        boolean marketValueMissing;
        boolean cashMissing;
        boolean afMissing;
        boolean canWithDrawMissing;
        if (assetDirty != 0) {
            if (isHsAssetHide) {
                hsMarketValue = "****";
            }
            if (isHsAssetHide) {
                hsCash = "****";
            }
            if (isHsAssetHide) {
                hsAf = "****";
            }
            if (isHsAssetHide) {
                hsCanWithDraw = "****";
            }
            marketValueMissing = hsMarketValue == null;
            cashMissing = hsCash == null;
            afMissing = hsAf == null;
            canWithDrawMissing = hsCanWithDraw == null;
            if (assetDirty != 0) {
                dirtyFlags |= marketValueMissing ? 0x8000000000L : 0x4000000000L;
            }
            if ((dirtyFlags & 0xc03L) != 0) {
                dirtyFlags |= cashMissing ? 0x2000000L : 0x1000000L;
            }
            if ((dirtyFlags & 0xc03L) != 0) {
                dirtyFlags |= afMissing ? 0x2000L : 0x1000L;
            }
            if ((dirtyFlags & 0xc03L) != 0) {
                dirtyFlags |= canWithDrawMissing ? 0x800000000L : 0x400000000L;
            }
        } else {
            hsMarketValue = null;
            hsCash = null;
            hsAf = null;
            hsCanWithDraw = null;
            marketValueMissing = false;
            cashMissing = false;
            afMissing = false;
            canWithDrawMissing = false;
        }

        int todayProfitTextColor;
        if ((dirtyFlags & 0xc06L) != 0) {
            // When hidden, the today-profit text takes the service count as its color. When
            // visible, it takes the slot 2 tint.
            todayProfitTextColor = isHsAssetHide ? hsServiceCount : hsTodayProfitColor;
        } else {
            todayProfitTextColor = 0;
        }
        String elvText;
        if ((dirtyFlags & 0xc82L) != 0) {
            // The elv text is masked independently of the asset amounts, but by the same flag.
            elvText = isHsAssetHide ? "****" : hsElv;
        } else {
            elvText = null;
        }
        // The stock-profit color is replaced only when hidden. When visible it keeps the slot 3
        // value read above, and when its mask is clear the color is not applied at all.
        if ((dirtyFlags & 0xc0aL) != 0) {
            if (isHsAssetHide) {
                hsStockProfitColor = hsServiceCount;
            }
        } else {
            hsStockProfitColor = 0;
        }

        long stockProfitDirty = dirtyFlags & 0xc12L;
        boolean stockProfitMissing;
        // Same order as today profit: mask first, then the null check, so only a visible null
        // value falls back to "--".
        if (stockProfitDirty != 0) {
            if (isHsAssetHide) {
                hsStockProfit = "****";
            }
            stockProfitMissing = hsStockProfit == null;
            if (stockProfitDirty != 0) {
                dirtyFlags |= stockProfitMissing ? 0x8000000L : 0x4000000L;
            }
        } else {
            hsStockProfit = null;
            stockProfitMissing = false;
        }

        long assetTextDirty = dirtyFlags & 0xc03L;
        // Only values still null after the mask step get "--". When hidden, every amount already
        // holds "****" and none is replaced.
        if (assetTextDirty != 0) {
            if (afMissing) {
                hsAf = "--";
            }
            if (cashMissing) {
                hsCash = "--";
            }
            if (canWithDrawMissing) {
                hsCanWithDraw = "--";
            }
            if (marketValueMissing) {
                hsMarketValue = "--";
            }
        } else {
            hsAf = null;
            hsCanWithDraw = null;
            hsMarketValue = null;
            hsCash = null;
        }
        long todayProfitTextDirty = dirtyFlags & 0xc22L;
        String todayProfitText;
        if (todayProfitTextDirty != 0) {
            todayProfitText = todayProfitMissing ? "--" : hsTodayProfit;
        } else {
            todayProfitText = null;
        }
        long stockProfitTextDirty = dirtyFlags & 0xc12L;
        // As with today profit, the stock-profit text is "--" only when the value is visible and
        // missing.
        String stockProfitText = stockProfitTextDirty != 0 ? (stockProfitMissing ? "--" : hsStockProfit) : null;

        // The drawable id may be null when no view model is set, and it is handed to the helper
        // unchanged.
        if ((dirtyFlags & 0xe00L) != 0) {
            ViewBindingKtxKt.imageViewResId(this.mboundView1, hsCountIcon);
        }
        // The listeners are null without a view model, which detaches the taps on the eye icon and
        // the detail row.
        if ((dirtyFlags & 0xc00L) != 0) {
            this.mboundView1.setOnClickListener(vmChangeHsHideTotalElvStatusAndroidViewViewOnClickListener);
            this.mboundView10.setOnClickListener(vmChangeHsDetailExpandStatusAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            ViewBindingKtxKt.imageViewResId(this.mboundView11, hsSwitchIcon);
        }
        // All four amounts share mask 0xc03, so they are always written together in one pass.
        if (assetTextDirty != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, hsAf);
            TextViewBindingAdapter.setText(this.mboundView7, hsMarketValue);
            TextViewBindingAdapter.setText(this.mboundView8, hsCash);
            TextViewBindingAdapter.setText(this.mboundView9, hsCanWithDraw);
        }
        if (stockProfitTextDirty != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, stockProfitText);
        }
        // This uses the same mask that produced hsStockProfitColor, so a color of 0 from the
        // cleared branch is never applied.
        if ((dirtyFlags & 0xc0aL) != 0) {
            this.mboundView4.setTextColor(hsStockProfitColor);
        }
        if (todayProfitTextDirty != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, todayProfitText);
        }
        if ((dirtyFlags & 0xc06L) != 0) {
            this.mboundView5.setTextColor(todayProfitTextColor);
        }
        // The expandable section gets its visibility flag and binder together, both gated by
        // 0xd00.
        if ((dirtyFlags & 0xd00L) != 0) {
            ViewBindingKtxKt.customBindData(this.mboundView6, hsSwitchVisible, hsBinder);
        }
        // The elv text goes to tvElv from the super class, not to one of the cached mboundView
        // fields.
        if ((dirtyFlags & 0xc82L) != 0) {
            TextViewBindingAdapter.setText(this.tvElv, elvText);
        }
    }
    // Listener Stub Implementations
    public static class DetailExpandStatusClickListener implements android.view.View.OnClickListener{
        /**
         * setViewModel returns null for a null view model, so the caller receives no listener to
         * attach. Attached listeners therefore always hold a non-null view model.
         */
        private TjzAccountViewModel value;
        public DetailExpandStatusClickListener setViewModel(TjzAccountViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // This is attached to mboundView10. Any change the view model then makes to slots 6 or
            // 8 comes back through onFieldChange and updates the icon and the expandable section.
            value.toggleHsSwitch(view);
        }
    }
    /**
     * This is attached to the eye icon mboundView1 and forwards taps to toggleHsMask. Any change
     * to getHsMaskLive returns through slot 1 and rewrites every masked text and both profit
     * colors.
     */
    public static class HideTotalElvClickListener implements android.view.View.OnClickListener{
        private TjzAccountViewModel value;
        public HideTotalElvClickListener setViewModel(TjzAccountViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // The view model is always non-null here, because executeBindings only hands out this
            // listener after checking vm != null.
            value.toggleHsMask(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
