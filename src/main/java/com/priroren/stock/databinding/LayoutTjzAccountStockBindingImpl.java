/*
 * Binds a stock account layout to a TjzAccountViewModel through AndroidX data binding. The
 * constructor collects 24 views. The view model's ten LiveData fields are observed under local ids
 * 0 to 9, and each change sets a bit in a shared dirty mask and asks for a rebind. executeBindings
 * then takes and clears that mask under the object lock. It reads only the LiveData that the dirty
 * bits call for, puts "****" in place of amounts while assets are hidden and "--" where a value is
 * missing, and writes text, colors, icons, click listeners and the expand state to the views.
 * setVm, invalidateAll and the change callbacks only mark work; views change only inside
 * executeBindings.
 */
package com.priroren.stock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.priroren.stock.activity.viewmodel.TjzAccountViewModel;
import com.priroren.stock.fragment.trade.tjzaccount.account.hk_page.bean.TjzAssetBean;
import com.priroren.stock.kotlin.ktx.CustomDataBindingHandler;
import com.priroren.stock.kotlin.ktx.ViewBindingKtxKt;
import com.priroren.stock.ui.component.ExpandableLayout;
import com.priroren.stock.R;

/**
 * Bits 0x1 through 0x200 of the dirty mask stand for the ten observed LiveData fields, in the
 * order of onFieldChange. 0x400 marks a new view model and 0x800 a full invalidation. Every higher
 * bit is set only on the local copy inside executeBindings, to record which branch of the hidden
 * or null choice a value takes.
 */
public class LayoutTjzAccountStockBindingImpl extends LayoutTjzAccountStockBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views that carry an id but no binding expression get the fixed slots 12 to 23 in the
        // array filled by mapBindings. Slots 0 to 11 hold the views that the bindings below write
        // to.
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
    private final ImageView mboundView1;
    /**
     * Carries the click listener that calls changeHkDetailExpandStatus. mboundView1 carries the
     * icon and the listener that call changeHkHideTotalElvStatus.
     */
    @NonNull
    private final RelativeLayout mboundView10;
    @NonNull
    private final ImageView mboundView11;
    /**
     * mboundView3 shows af, mboundView4 the stock profit text and color, and mboundView5 the today
     * profit text and color.
     */
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    /**
     * Opened or closed through customBindData with the detail-expand flag and handler from the
     * view model.
     */
    @NonNull
    private final ExpandableLayout mboundView6;
    /**
     * mboundView7, mboundView8 and mboundView9 show marketValue, cash and canWithDraw.
     */
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    // listeners
    private ChangeHkHideTotalElvStatusListener mVmChangeHkHideTotalElvStatusAndroidViewViewOnClickListener;
    /**
     * Both listeners are created lazily, the first time a non-null view model is bound, and are
     * reused on every later rebind with the current view model set into them.
     */
    private ChangeHkDetailExpandStatusListener mVmChangeHkDetailExpandStatusAndroidViewViewOnClickListener;
    /**
     * Guarded by synchronized(this) wherever it is read or written. The constructor's call to
     * invalidateAll replaces the initial value with 0x800.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root and fills a 24-slot array, using layout tags for the bound views
     * and sViewsWithIds for the views found by id.
     */
    public LayoutTjzAccountStockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private LayoutTjzAccountStockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the count of observable local fields, matching the ten cases in onFieldChange and
        // the registration ids 0 to 9 used in executeBindings.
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
        // The tags that mapBindings used to find each bound view are cleared once the view is held
        // in a field.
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
        // tvElv comes from the superclass and still receives the elv text at the end of
        // executeBindings.
        this.tvElv.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings computes and writes every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (16 == variableId) {
            setVm((TjzAccountViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable TjzAccountViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVmHkElvViewEntity((androidx.lifecycle.LiveData<String>) object, fieldId);
            case 1:
                return onChangeVmIsHkDetailExpandViewEntity((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeVmHkTodayProfitColorViewEntity((androidx.lifecycle.LiveData<Integer>) object, fieldId);
            case 3:
                return onChangeVmHkStockProfitColorViewEntity((androidx.lifecycle.LiveData<Integer>) object, fieldId);
            case 4:
                return onChangeVmHkTodayProfitViewEntity((androidx.lifecycle.LiveData<String>) object, fieldId);
            case 5:
                return onChangeVmHkStockProfitViewEntity((androidx.lifecycle.LiveData<String>) object, fieldId);
            case 6:
                return onChangeVmHkDataViewEntity((androidx.lifecycle.LiveData<TjzAssetBean.DataBean>) object, fieldId);
            case 7:
                return onChangeVmIsHkDetailExpandIconViewEntity((androidx.lifecycle.LiveData<Integer>) object, fieldId);
            case 8:
                return onChangeVmHideHkIconResIdViewEntity((androidx.lifecycle.LiveData<Integer>) object, fieldId);
            case 9:
                return onChangeVmIsHkAssetHide((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * A fieldId of 0 means the LiveData value itself changed, so bit 0x1 is marked. Each handler
     * below follows the same pattern with its own bit, from 0x2 up to 0x200.
     */
    private boolean onChangeVmHkElvViewEntity(androidx.lifecycle.LiveData<String> VmHkElvViewEntity, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmIsHkDetailExpandViewEntity(androidx.lifecycle.LiveData<Boolean> VmIsHkDetailExpandViewEntity, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmHkTodayProfitColorViewEntity(androidx.lifecycle.LiveData<Integer> VmHkTodayProfitColorViewEntity, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmHkStockProfitColorViewEntity(androidx.lifecycle.LiveData<Integer> VmHkStockProfitColorViewEntity, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmHkTodayProfitViewEntity(androidx.lifecycle.LiveData<String> VmHkTodayProfitViewEntity, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmHkStockProfitViewEntity(androidx.lifecycle.LiveData<String> VmHkStockProfitViewEntity, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmHkDataViewEntity(androidx.lifecycle.LiveData<TjzAssetBean.DataBean> VmHkDataViewEntity, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmIsHkDetailExpandIconViewEntity(androidx.lifecycle.LiveData<Integer> VmIsHkDetailExpandIconViewEntity, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmHideHkIconResIdViewEntity(androidx.lifecycle.LiveData<Integer> VmHideHkIconResIdViewEntity, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x200 feeds almost every text and color, because the hidden flag chooses between the
     * real values and the masked ones.
     */
    private boolean onChangeVmIsHkAssetHide(androidx.lifecycle.LiveData<Boolean> VmIsHkAssetHide, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The mask is copied and cleared in one locked step. A change that arrives during
            // binding sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TjzAccountViewModel vm = this.mVm;
        ChangeHkHideTotalElvStatusListener vmChangeHkHideTotalElvStatusListener;
        ChangeHkDetailExpandStatusListener vmChangeHkDetailExpandStatusListener;
        Integer vmIsHkDetailExpandIconViewEntityGetValue;
        Integer vmHideHkIconResIdViewEntityGetValue;
        boolean vmIsHkAssetHideGetValue;
        Boolean vmIsHkDetailExpandViewEntityGetValue;
        CustomDataBindingHandler vmHkDetailExpandHandler;
        // Any of the twelve low bits means some input may have changed. Without one, every input
        // is left null, false or 0 and nothing below reads the view model.
        if ((dirtyFlags & 0xfffL) != 0L) {
            if ((dirtyFlags & 0xc02L) != 0L) {
                LiveData<Boolean> vmIsHkDetailExpandViewEntity;
                if (vm != null) {
                    vmIsHkDetailExpandViewEntity = vm.isHkDetailExpandViewEntity();
                    vmHkDetailExpandHandler = vm.getHkDetailExpandHandler();
                } else {
                    vmIsHkDetailExpandViewEntity = null;
                    vmHkDetailExpandHandler = null;
                }
                // Moves the observer for id 1 to the current LiveData, or drops it when the view
                // model is null, so later changes reach onFieldChange case 1.
                updateLiveDataRegistration(1, vmIsHkDetailExpandViewEntity);
                if (vmIsHkDetailExpandViewEntity != null) {
                    vmIsHkDetailExpandViewEntityGetValue = vmIsHkDetailExpandViewEntity.getValue();
                } else {
                    vmIsHkDetailExpandViewEntityGetValue = null;
                }
            } else {
                vmIsHkDetailExpandViewEntityGetValue = null;
                vmHkDetailExpandHandler = null;
            }
            // Listeners are set up only for a non-null view model after a vm change or full
            // invalidation. Otherwise they stay null, which clears the click handlers when they
            // are written later.
            if ((dirtyFlags & 0xc00L) != 0L && vm != null) {
                if (mVmChangeHkHideTotalElvStatusAndroidViewViewOnClickListener == null) {
                    mVmChangeHkHideTotalElvStatusAndroidViewViewOnClickListener = new ChangeHkHideTotalElvStatusListener();
                }
                // setValue returns the listener itself for a non-null view model. It would return
                // null for a null one.
                vmChangeHkHideTotalElvStatusListener = mVmChangeHkHideTotalElvStatusAndroidViewViewOnClickListener.setValue(vm);
                if (mVmChangeHkDetailExpandStatusAndroidViewViewOnClickListener == null) {
                    mVmChangeHkDetailExpandStatusAndroidViewViewOnClickListener = new ChangeHkDetailExpandStatusListener();
                }
                vmChangeHkDetailExpandStatusListener = mVmChangeHkDetailExpandStatusAndroidViewViewOnClickListener.setValue(vm);
            } else {
                vmChangeHkHideTotalElvStatusListener = null;
                vmChangeHkDetailExpandStatusListener = null;
            }
            if ((dirtyFlags & 0xc80L) != 0L) {
                LiveData<Integer> vmIsHkDetailExpandIconViewEntity;
                if (vm != null) {
                    vmIsHkDetailExpandIconViewEntity = vm.isHkDetailExpandIconViewEntity();
                } else {
                    vmIsHkDetailExpandIconViewEntity = null;
                }
                updateLiveDataRegistration(7, vmIsHkDetailExpandIconViewEntity);
                if (vmIsHkDetailExpandIconViewEntity != null) {
                    vmIsHkDetailExpandIconViewEntityGetValue = vmIsHkDetailExpandIconViewEntity.getValue();
                } else {
                    vmIsHkDetailExpandIconViewEntityGetValue = null;
                }
            } else {
                vmIsHkDetailExpandIconViewEntityGetValue = null;
            }
            if ((dirtyFlags & 0xd00L) != 0L) {
                LiveData<Integer> vmHideHkIconResIdViewEntity;
                if (vm != null) {
                    vmHideHkIconResIdViewEntity = vm.getHideHkIconResIdViewEntity();
                } else {
                    vmHideHkIconResIdViewEntity = null;
                }
                updateLiveDataRegistration(8, vmHideHkIconResIdViewEntity);
                if (vmHideHkIconResIdViewEntity != null) {
                    vmHideHkIconResIdViewEntityGetValue = vmHideHkIconResIdViewEntity.getValue();
                } else {
                    vmHideHkIconResIdViewEntityGetValue = null;
                }
            } else {
                vmHideHkIconResIdViewEntityGetValue = null;
            }
            // 0xe7d covers the inputs whose output depends on the hidden flag: elv, the two profit
            // texts, the two profit colors, the asset data, the flag itself, vm and invalidation.
            if ((dirtyFlags & 0xe7dL) != 0L) {
                LiveData<Boolean> vmIsHkAssetHide;
                if (vm != null) {
                    vmIsHkAssetHide = vm.isHkAssetHide();
                } else {
                    vmIsHkAssetHide = null;
                }
                updateLiveDataRegistration(9, vmIsHkAssetHide);
                // safeUnbox turns a null Boolean into false, so a missing or unset hide flag means
                // the values are shown.
                vmIsHkAssetHideGetValue = ViewDataBinding.safeUnbox(vmIsHkAssetHide != null ? vmIsHkAssetHide.getValue() : null);
                // Each block sets one of two branch bits: the first when hidden, the second when
                // shown. The matching value is later fetched only under its shown bit. For
                // example, if only 0x40 is dirty and the flag is true, 0x8000 is set instead of
                // 0x4000, so cash is never read and later becomes "****".
                if ((dirtyFlags & 0x400e40L) != 0L) {
                    // The high bit in each mask belongs to a null flag that is set only further
                    // down, so here each test reduces to its low twelve bits.
                    if (vmIsHkAssetHideGetValue) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                // Chooses between 0x20000 and 0x10000 for the today profit text. 0x10000 is the
                // bit that later allows reading getHkTodayProfitViewEntity.
                if ((dirtyFlags & 0x1e10L) != 0L) {
                    if (vmIsHkAssetHideGetValue) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x1000000e40L) != 0L) {
                    if (vmIsHkAssetHideGetValue) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                // The hidden branch 0x200000 later allows reading getHideTextColor. The shown
                // branch 0x100000 allows reading the today profit color LiveData.
                if ((dirtyFlags & 0xe04L) != 0L) {
                    if (vmIsHkAssetHideGetValue) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0x4000e20L) != 0L) {
                    if (vmIsHkAssetHideGetValue) {
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
                if ((dirtyFlags & 0x400000e40L) != 0L) {
                    if (vmIsHkAssetHideGetValue) {
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
                // Same split for the stock profit color: 0x200000000 leads to the hide color, and
                // 0x100000000 leads to getHkStockProfitColorViewEntity.
                if ((dirtyFlags & 0xe08L) != 0L) {
                    if (vmIsHkAssetHideGetValue) {
                        dirtyFlags |= 0x200000000L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
                if ((dirtyFlags & 0xe01L) != 0L) {
                    if (vmIsHkAssetHideGetValue) {
                        dirtyFlags |= 0x8000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000L;
                    }
                }
                if ((dirtyFlags & 0x1000e40L) != 0L) {
                    // 2199023255552 is 0x20000000000, the hidden branch for canWithDraw.
                    // 1099511627776 is 0x10000000000, the shown branch that allows reading
                    // getCanWithDraw.
                    dirtyFlags |= vmIsHkAssetHideGetValue ? 2199023255552L : 1099511627776L;
                }
            } else {
                vmIsHkAssetHideGetValue = false;
            }
        } else {
            vmIsHkDetailExpandViewEntityGetValue = null;
            vmHkDetailExpandHandler = null;
            vmIsHkDetailExpandIconViewEntityGetValue = null;
            vmHideHkIconResIdViewEntityGetValue = null;
            vmChangeHkHideTotalElvStatusListener = null;
            vmChangeHkDetailExpandStatusListener = null;
            vmIsHkAssetHideGetValue = false;
        }
        // batch finished
        String vmHkTodayProfitViewEntityGetValue;
        int vmHkStockProfitColorViewEntityGetValue;
        int vmHideTextColor;
        String vmHkStockProfitViewEntityGetValue;
        String af;
        String canWithDraw;
        String vmHkElvViewEntityGetValue;
        String marketValue;
        String cash;
        int vmHkTodayProfitColorViewEntityGetValue;
        // 0x14350354000 is the union of every shown-branch bit plus the two hidden-color bits. The
        // block runs only when at least one value has to be read from the view model.
        if ((dirtyFlags & 0x14350354000L) != 0L) {
            // The elv LiveData is read and observed only when it will be shown. When hidden, its
            // text is replaced by "****" and its registration is not refreshed.
            if ((dirtyFlags & 0x4000000000L) != 0L) {
                LiveData<String> vmHkElvViewEntity;
                if (vm != null) {
                    vmHkElvViewEntity = vm.getHkElvViewEntity();
                } else {
                    vmHkElvViewEntity = null;
                }
                updateLiveDataRegistration(0, vmHkElvViewEntity);
                if (vmHkElvViewEntity != null) {
                    vmHkElvViewEntityGetValue = vmHkElvViewEntity.getValue();
                } else {
                    vmHkElvViewEntityGetValue = null;
                }
            } else {
                vmHkElvViewEntityGetValue = null;
            }
            if ((dirtyFlags & 0x100000L) != 0L) {
                LiveData<Integer> vmHkTodayProfitColorViewEntity;
                if (vm != null) {
                    vmHkTodayProfitColorViewEntity = vm.getHkTodayProfitColorViewEntity();
                } else {
                    vmHkTodayProfitColorViewEntity = null;
                }
                updateLiveDataRegistration(2, vmHkTodayProfitColorViewEntity);
                // safeUnbox turns a null Integer into 0, so a missing color becomes 0.
                vmHkTodayProfitColorViewEntityGetValue = ViewDataBinding.safeUnbox(vmHkTodayProfitColorViewEntity != null ? vmHkTodayProfitColorViewEntity.getValue() : null);
            } else {
                vmHkTodayProfitColorViewEntityGetValue = 0;
            }
            if ((dirtyFlags & 0x100000000L) != 0L) {
                LiveData<Integer> vmHkStockProfitColorViewEntity;
                if (vm != null) {
                    vmHkStockProfitColorViewEntity = vm.getHkStockProfitColorViewEntity();
                } else {
                    vmHkStockProfitColorViewEntity = null;
                }
                updateLiveDataRegistration(3, vmHkStockProfitColorViewEntity);
                vmHkStockProfitColorViewEntityGetValue = ViewDataBinding.safeUnbox(vmHkStockProfitColorViewEntity != null ? vmHkStockProfitColorViewEntity.getValue() : null);
            } else {
                vmHkStockProfitColorViewEntityGetValue = 0;
            }
            if ((dirtyFlags & 0x10000L) != 0L) {
                LiveData<String> vmHkTodayProfitViewEntity;
                if (vm != null) {
                    vmHkTodayProfitViewEntity = vm.getHkTodayProfitViewEntity();
                } else {
                    vmHkTodayProfitViewEntity = null;
                }
                updateLiveDataRegistration(4, vmHkTodayProfitViewEntity);
                if (vmHkTodayProfitViewEntity != null) {
                    vmHkTodayProfitViewEntityGetValue = vmHkTodayProfitViewEntity.getValue();
                } else {
                    vmHkTodayProfitViewEntityGetValue = null;
                }
            } else {
                vmHkTodayProfitViewEntityGetValue = null;
            }
            if ((dirtyFlags & 0x10000000L) != 0L) {
                LiveData<String> vmHkStockProfitViewEntity;
                if (vm != null) {
                    vmHkStockProfitViewEntity = vm.getHkStockProfitViewEntity();
                } else {
                    vmHkStockProfitViewEntity = null;
                }
                updateLiveDataRegistration(5, vmHkStockProfitViewEntity);
                if (vmHkStockProfitViewEntity != null) {
                    vmHkStockProfitViewEntityGetValue = vmHkStockProfitViewEntity.getValue();
                } else {
                    vmHkStockProfitViewEntityGetValue = null;
                }
            } else {
                vmHkStockProfitViewEntityGetValue = null;
            }
            // The hide color is needed only when a profit color is hidden, which is bit 0x200000
            // for today and 0x200000000 for stock profit.
            if ((dirtyFlags & 0x200200000L) != 0L && vm != null) {
                vmHideTextColor = vm.getHideTextColor();
            } else {
                vmHideTextColor = 0;
            }
            // 0x10040044000 joins the shown bits for cash, af, marketValue and canWithDraw. All
            // four follow the same hidden flag, so in practice the asset data is read for all of
            // them or for none.
            if ((dirtyFlags & 0x10040044000L) != 0L) {
                LiveData<TjzAssetBean.DataBean> vmHkDataViewEntity;
                if (vm != null) {
                    vmHkDataViewEntity = vm.getHkDataViewEntity();
                } else {
                    vmHkDataViewEntity = null;
                }
                updateLiveDataRegistration(6, vmHkDataViewEntity);
                TjzAssetBean.DataBean vmHkDataViewEntityGetValue;
                if (vmHkDataViewEntity != null) {
                    vmHkDataViewEntityGetValue = vmHkDataViewEntity.getValue();
                } else {
                    vmHkDataViewEntityGetValue = null;
                }
                // A null DataBean leaves every field null, so each one later shows "--" unless the
                // assets are hidden.
                if ((dirtyFlags & 0x40000L) != 0L && vmHkDataViewEntityGetValue != null) {
                    af = vmHkDataViewEntityGetValue.getAf();
                } else {
                    af = null;
                }
                if ((dirtyFlags & 0x40000000L) != 0L && vmHkDataViewEntityGetValue != null) {
                    marketValue = vmHkDataViewEntityGetValue.getMarketValue();
                } else {
                    marketValue = null;
                }
                if ((dirtyFlags & 0x4000L) != 0L && vmHkDataViewEntityGetValue != null) {
                    cash = vmHkDataViewEntityGetValue.getCash();
                } else {
                    cash = null;
                }
                if ((dirtyFlags & 0x10000000000L) != 0L && vmHkDataViewEntityGetValue != null) {
                    canWithDraw = vmHkDataViewEntityGetValue.getCanWithDraw();
                } else {
                    canWithDraw = null;
                }
            } else {
                canWithDraw = null;
                af = null;
                marketValue = null;
                cash = null;
            }
        } else {
            canWithDraw = null;
            af = null;
            vmHkTodayProfitViewEntityGetValue = null;
            vmHkElvViewEntityGetValue = null;
            vmHkStockProfitViewEntityGetValue = null;
            marketValue = null;
            cash = null;
            vmHkTodayProfitColorViewEntityGetValue = 0;
            vmHideTextColor = 0;
            vmHkStockProfitColorViewEntityGetValue = 0;
        }
        // hidden assets show "****", missing values show "--"
        long assetTextFlags = dirtyFlags & 0xe40L;
        boolean cashIsNull;
        boolean afIsNull;
        boolean marketValueIsNull;
        boolean canWithDrawIsNull;
        // Tested before the null-branch bits are added below, so it reflects only whether the
        // asset text inputs are dirty.
        if (assetTextFlags != 0L) {
            // When hidden, each field becomes "****", so none of the null tests that follow can be
            // true.
            if (vmIsHkAssetHideGetValue) {
                cash = "****";
            }
            if (vmIsHkAssetHideGetValue) {
                af = "****";
            }
            if (vmIsHkAssetHideGetValue) {
                marketValue = "****";
            }
            if (vmIsHkAssetHideGetValue) {
                canWithDraw = "****";
            }
            cashIsNull = cash == null;
            afIsNull = af == null;
            marketValueIsNull = marketValue == null;
            canWithDrawIsNull = canWithDraw == null;
            if (assetTextFlags != 0L) {
                // 8388608 (0x800000) records a null cash and 4194304 (0x400000) a non-null one.
                // The three blocks below do the same for af, marketValue and canWithDraw.
                dirtyFlags |= cashIsNull ? 8388608L : 4194304L;
            }
            if ((dirtyFlags & 0xe40L) != 0L) {
                dirtyFlags |= afIsNull ? 137438953472L : 68719476736L;
            }
            if ((dirtyFlags & 0xe40L) != 0L) {
                dirtyFlags |= marketValueIsNull ? 34359738368L : 17179869184L;
            }
            if ((dirtyFlags & 0xe40L) != 0L) {
                dirtyFlags |= canWithDrawIsNull ? 33554432L : 16777216L;
            }
        } else {
            canWithDraw = null;
            af = null;
            marketValue = null;
            cash = null;
            cashIsNull = false;
            afIsNull = false;
            marketValueIsNull = false;
            canWithDrawIsNull = false;
        }
        // Today profit text: when hidden it becomes "****". When shown, a null value becomes "--"
        // further down, and a non-null value such as "+12.30" passes through unchanged.
        long todayProfitTextFlags = dirtyFlags & 0xe10L;
        boolean todayProfitIsNull;
        if (todayProfitTextFlags != 0L) {
            if (vmIsHkAssetHideGetValue) {
                vmHkTodayProfitViewEntityGetValue = "****";
            }
            todayProfitIsNull = vmHkTodayProfitViewEntityGetValue == null;
            if (todayProfitTextFlags != 0L) {
                dirtyFlags |= todayProfitIsNull ? 8192L : 4096L;
            }
        } else {
            vmHkTodayProfitViewEntityGetValue = null;
            todayProfitIsNull = false;
        }
        // When hidden, the today profit color becomes the hide color. When shown, it keeps the
        // LiveData value, which is 0 for null.
        if ((dirtyFlags & 0xe04L) != 0L) {
            if (vmIsHkAssetHideGetValue) {
                vmHkTodayProfitColorViewEntityGetValue = vmHideTextColor;
            }
        } else {
            vmHkTodayProfitColorViewEntityGetValue = 0;
        }
        long stockProfitTextFlags = dirtyFlags & 0xe20L;
        boolean stockProfitIsNull;
        if (stockProfitTextFlags != 0L) {
            if (vmIsHkAssetHideGetValue) {
                vmHkStockProfitViewEntityGetValue = "****";
            }
            stockProfitIsNull = vmHkStockProfitViewEntityGetValue == null;
            if (stockProfitTextFlags != 0L) {
                // 134217728 (0x8000000) records a null stock profit text and 67108864 (0x4000000)
                // a non-null one.
                dirtyFlags |= stockProfitIsNull ? 134217728L : 67108864L;
            }
        } else {
            vmHkStockProfitViewEntityGetValue = null;
            stockProfitIsNull = false;
        }
        long stockProfitColorFlags = dirtyFlags & 0xe08L;
        // For example, hidden with a hide color of 0xFF999999 gives 0xFF999999. Shown with a stock
        // color of 0xFFE53935 gives 0xFFE53935. A clean mask gives 0, which is never written.
        int stockProfitTextColor = stockProfitColorFlags != 0L ? vmIsHkAssetHideGetValue ? vmHideTextColor : vmHkStockProfitColorViewEntityGetValue : 0;
        long elvTextFlags = dirtyFlags & 0xe01L;
        // Unlike the other texts, a null elv value stays null when shown; only the hidden case is
        // replaced.
        if (elvTextFlags != 0L) {
            if (vmIsHkAssetHideGetValue) {
                vmHkElvViewEntityGetValue = "****";
            }
        } else {
            vmHkElvViewEntityGetValue = null;
        }
        long todayProfitFlags = dirtyFlags & 0xe10L;
        // Applies the "--" rule chosen above, after the "****" rule, so a hidden value never turns
        // into "--".
        if (todayProfitFlags != 0L) {
            if (todayProfitIsNull) {
                vmHkTodayProfitViewEntityGetValue = "--";
            }
        } else {
            vmHkTodayProfitViewEntityGetValue = null;
        }
        long assetFlags = dirtyFlags & 0xe40L;
        // Each asset field still null at this point becomes "--". For example, a shown DataBean
        // whose getCash returns null displays "--", while a hidden one displays "****".
        if (assetFlags != 0L) {
            if (cashIsNull) {
                cash = "--";
            }
            if (canWithDrawIsNull) {
                canWithDraw = "--";
            }
            if (marketValueIsNull) {
                marketValue = "--";
            }
            if (afIsNull) {
                af = "--";
            }
        } else {
            canWithDraw = null;
            af = null;
            cash = null;
            marketValue = null;
        }
        long stockProfitFlags = dirtyFlags & 0xe20L;
        // Stock profit text: "--" when the shown value is null, otherwise the value or "****". It
        // is null only when the mask is clean, and then it is never written.
        String stockProfitText = stockProfitFlags != 0L ? stockProfitIsNull ? "--" : vmHkStockProfitViewEntityGetValue : null;
        // batch finished
        if ((dirtyFlags & 0xd00L) != 0L) {
            // A null Integer can be passed here when the view model or its LiveData value is null.
            ViewBindingKtxKt.imageViewResId(this.mboundView1, vmHideHkIconResIdViewEntityGetValue);
        }
        if ((dirtyFlags & 0xc00L) != 0L) {
            // Writing null listeners after the view model is removed clears the clicks on both
            // views.
            this.mboundView1.setOnClickListener(vmChangeHkHideTotalElvStatusListener);
            this.mboundView10.setOnClickListener(vmChangeHkDetailExpandStatusListener);
        }
        if ((dirtyFlags & 0xc80L) != 0L) {
            ViewBindingKtxKt.imageViewResId(this.mboundView11, vmIsHkDetailExpandIconViewEntityGetValue);
        }
        // The four asset texts always change together, because they share the 0xe40 mask.
        if (assetFlags != 0L) {
            TextViewBindingAdapter.setText(this.mboundView3, af);
            TextViewBindingAdapter.setText(this.mboundView7, marketValue);
            TextViewBindingAdapter.setText(this.mboundView8, cash);
            TextViewBindingAdapter.setText(this.mboundView9, canWithDraw);
        }
        if (stockProfitFlags != 0L) {
            TextViewBindingAdapter.setText(this.mboundView4, stockProfitText);
        }
        if (stockProfitColorFlags != 0L) {
            this.mboundView4.setTextColor(stockProfitTextColor);
        }
        if (todayProfitFlags != 0L) {
            TextViewBindingAdapter.setText(this.mboundView5, vmHkTodayProfitViewEntityGetValue);
        }
        if ((dirtyFlags & 0xe04L) != 0L) {
            this.mboundView5.setTextColor(vmHkTodayProfitColorViewEntityGetValue);
        }
        if ((dirtyFlags & 0xc02L) != 0L) {
            // Passes the expand flag and handler together, so the layout is always driven by both
            // from the same view model.
            ViewBindingKtxKt.customBindData(this.mboundView6, vmIsHkDetailExpandViewEntityGetValue, vmHkDetailExpandHandler);
        }
        if (elvTextFlags != 0L) {
            TextViewBindingAdapter.setText(this.tvElv, vmHkElvViewEntityGetValue);
        }
    }

    /**
     * Forwards a click on the hide icon to changeHkHideTotalElvStatus of the stored view model,
     * passing the clicked view. setValue returns null for a null view model, so executeBindings
     * never attaches a listener without one.
     */
    public static class ChangeHkHideTotalElvStatusListener implements android.view.View.OnClickListener{
        private com.priroren.stock.activity.viewmodel.TjzAccountViewModel value;
        public ChangeHkHideTotalElvStatusListener setValue(com.priroren.stock.activity.viewmodel.TjzAccountViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.changeHkHideTotalElvStatus(arg0);
        }
    }
    /**
     * Forwards a click on the detail row to changeHkDetailExpandStatus, with the same setValue
     * rule as the hide listener.
     */
    public static class ChangeHkDetailExpandStatusListener implements android.view.View.OnClickListener{
        private com.priroren.stock.activity.viewmodel.TjzAccountViewModel value;
        public ChangeHkDetailExpandStatusListener setValue(com.priroren.stock.activity.viewmodel.TjzAccountViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.changeHkDetailExpandStatus(arg0);
        }
    }
}
