/*
 * Binds the US account stock layout to a TjzAccountViewModel, pushing its LiveData values into the
 * header's text, color, icon and click state. Ten observed LiveData fields and the vm variable
 * each own a low bit of mDirtyFlags: bits 0x1 to 0x200 for LiveData slots 0 to 9, 0x400 for vm,
 * and 0x800 for a full invalidate. Change handlers and setVm only set bits under the object lock,
 * and executeBindings later takes a snapshot of them and clears them. executeBindings first reads
 * the mask state, then sets higher derived bits that pick the visible or masked branch for each
 * value, and only then reads the values that branch needs and writes the views.
 */
package com.priroren.stock.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.priroren.stock.activity.viewmodel.TjzAccountViewModel;
import com.priroren.stock.fragment.trade.tjzaccount.account.us_page.bean.TjzUSAssetBean;
import com.priroren.stock.kotlin.ktx.CustomDataBindingHandler;
import com.priroren.stock.kotlin.ktx.ViewBindingKtxKt;
import com.priroren.stock.R;

public class LayoutTjzUsAccountStockBindingImpl extends LayoutTjzUsAccountStockBinding {

    // Included layouts (none)
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    // View ID lookup by index (used in constructor for resource binding)
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Maps view ids that carry no binding expression to fixed slots 12 to 23 of the array that
        // mapBindings fills; the constructor casts those slots back to typed views, so each index
        // here must match its cast there.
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

    // View OnClickListeners container
    @Nullable
    private OnClickListenerImpl usDetailExpandClickListener;
    /**
     * Cached in a field so each rebind reuses the same listener instance and only swaps the vm it
     * points at.
     */
    @Nullable
    private OnClickListenerImpl1 usHideTotalElvClickListener;

    // Binding flags
    private long mDirtyFlags = -1L;

    // Bound views
    @NonNull
    private final android.widget.ImageView hideTotalIcon;
    @NonNull
    private final android.widget.RelativeLayout detailExpandLayout;
    @NonNull
    private final android.widget.ImageView detailExpandIcon;
    @NonNull
    private final android.widget.TextView availableFundsView;
    @NonNull
    private final android.widget.TextView todayProfitView;
    @NonNull
    private final android.widget.TextView stockProfitView;
    @NonNull
    private final com.priroren.stock.ui.component.ExpandableLayout detailLayout;
    @NonNull
    private final android.widget.TextView marketValueView;
    @NonNull
    private final android.widget.TextView cashView;
    @NonNull
    private final android.widget.TextView canWithdrawView;

    public LayoutTjzUsAccountStockBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                               @NonNull android.view.View root) {
        // Asks for 24 slots, which is exactly indices 0 to 23: 0 to 11 for views with bindings and
        // 12 to 23 for the ids in sViewsWithIds.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private LayoutTjzUsAccountStockBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The count of ten is the number of LiveData slots this binding observes, matching
        // localFieldId values 0 to 9 in onFieldChange; the views are passed in the base class's
        // field order, which is why the indices here are not sequential.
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
        // Clears the tags that mapBindings used to find each bound view, so they are not read
        // again as binding markers.
        this.clTjzAccountStockRoot.setTag(null);
        this.hideTotalIcon = (android.widget.ImageView) bindings[1];
        this.hideTotalIcon.setTag(null);
        this.detailExpandLayout = (android.widget.RelativeLayout) bindings[10];
        this.detailExpandLayout.setTag(null);
        this.detailExpandIcon = (android.widget.ImageView) bindings[11];
        this.detailExpandIcon.setTag(null);
        this.availableFundsView = (android.widget.TextView) bindings[3];
        this.availableFundsView.setTag(null);
        this.stockProfitView = (android.widget.TextView) bindings[4];
        this.stockProfitView.setTag(null);
        this.todayProfitView = (android.widget.TextView) bindings[5];
        this.todayProfitView.setTag(null);
        this.detailLayout = (com.priroren.stock.ui.component.ExpandableLayout) bindings[6];
        this.detailLayout.setTag(null);
        this.marketValueView = (android.widget.TextView) bindings[7];
        this.marketValueView.setTag(null);
        this.cashView = (android.widget.TextView) bindings[8];
        this.cashView.setTag(null);
        this.canWithdrawView = (android.widget.TextView) bindings[9];
        this.canWithdrawView.setTag(null);
        this.tvElv.setTag(null);
        // Attaches this binding to the root view so it can be looked up from the view later.
        setRootTag(root);
        // Replaces the initial all-ones flag value with the single invalidate bit and schedules
        // the first full bind.
        invalidateAll();
    }

    // ========== LiveData change handlers ==========

    private boolean onChangeVmIsUsDetailExpandViewEntity(LiveData<Boolean> data, int fieldId) {
        // Each handler marks the dirty bit equal to 1 shifted by its local field id, here bit 0
        // for slot 0; only fieldId 0, a change of the whole LiveData value, is accepted, and other
        // ids return false so no rebind is requested.
        if (fieldId != 0) return false;
        synchronized (this) { mDirtyFlags |= 0x1L; return true; }
    }

    private boolean onChangeVmIsUsAssetHide(LiveData<Boolean> data, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) { mDirtyFlags |= 0x2L; return true; }
    }

    private boolean onChangeVmUsStockProfitColorViewEntity(LiveData<Integer> data, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) { mDirtyFlags |= 0x4L; return true; }
    }

    private boolean onChangeVmIsUsDetailExpandIconViewEntity(LiveData<Integer> data, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) { mDirtyFlags |= 0x8L; return true; }
    }

    private boolean onChangeVmUsTodayProfitViewEntity(LiveData<String> data, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) { mDirtyFlags |= 0x10L; return true; }
    }

    private boolean onChangeVmUsTodayProfitColorViewEntity(LiveData<Integer> data, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) { mDirtyFlags |= 0x20L; return true; }
    }

    private boolean onChangeVmUsStockProfitViewEntity(LiveData<String> data, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) { mDirtyFlags |= 0x40L; return true; }
    }

    private boolean onChangeVmHideUsIconResIdViewEntity(LiveData<Integer> data, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) { mDirtyFlags |= 0x80L; return true; }
    }

    private boolean onChangeVmUsElvViewEntity(LiveData<String> data, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) { mDirtyFlags |= 0x100L; return true; }
    }

    private boolean onChangeVmUsDataViewEntity(LiveData<com.priroren.stock.fragment.trade.tjzaccount.account.us_page.bean.TjzUSAssetBean.DataBean> data, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) { mDirtyFlags |= 0x200L; return true; }
    }

    // ========== Field change dispatch ==========

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the same index that executeBindings passes to
        // updateLiveDataRegistration, so case n must stay paired with registration slot n and
        // dirty bit 1 shifted by n. For example, a change on the mask LiveData arrives as id 1 and
        // sets 0x2.
        switch (localFieldId) {
            case 0: return onChangeVmIsUsDetailExpandViewEntity((LiveData<Boolean>) object, fieldId);
            case 1: return onChangeVmIsUsAssetHide((LiveData<Boolean>) object, fieldId);
            case 2: return onChangeVmUsStockProfitColorViewEntity((LiveData<Integer>) object, fieldId);
            case 3: return onChangeVmIsUsDetailExpandIconViewEntity((LiveData<Integer>) object, fieldId);
            case 4: return onChangeVmUsTodayProfitViewEntity((LiveData<String>) object, fieldId);
            case 5: return onChangeVmUsTodayProfitColorViewEntity((LiveData<Integer>) object, fieldId);
            case 6: return onChangeVmUsStockProfitViewEntity((LiveData<String>) object, fieldId);
            case 7: return onChangeVmHideUsIconResIdViewEntity((LiveData<Integer>) object, fieldId);
            case 8: return onChangeVmUsElvViewEntity((LiveData<String>) object, fieldId);
            case 9: return onChangeVmUsDataViewEntity((LiveData<com.priroren.stock.fragment.trade.tjzaccount.account.us_page.bean.TjzUSAssetBean.DataBean>) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind is scheduled.
        return false;
    }

    // ========== View binding execution ==========

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot of the flags and zeroes them under the lock, so a change that arrives
        // while views are being written sets fresh bits for the next pass instead of being lost.
        synchronized (this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0L; }

        // vm may be null, for example before setVm is called; every read below falls back to null,
        // false or 0 in that case.
        TjzAccountViewModel vm = mVm;
        boolean isUsAssetHide;
        OnClickListenerImpl expandListener;
        OnClickListenerImpl1 hideListener;
        Integer detailExpandIconResId;
        Integer hideUsIconResId;
        Boolean isUsDetailExpand;
        CustomDataBindingHandler customDataBinder;

        // ===== LiveData extraction =====
        if ((dirtyFlags & 0xfffL) != 0L) {

            // 0xc01 is the switch-visible LiveData bit plus the vm and invalidate bits; the custom
            // binder is fetched together with it because both are passed to the same call on
            // detailLayout.
            if ((dirtyFlags & 0xc01L) != 0L) {
                LiveData<Boolean> liveData = null;
                customDataBinder = null;
                if (vm != null) {
                    liveData = vm.getUsSwitchVisibleLive();
                    customDataBinder = vm.getUsBinder();
                }
                // Re-registers slot 0 against the current LiveData, or drops it when vm is null,
                // so later changes come back through onFieldChange case 0.
                updateLiveDataRegistration(0, liveData);
                isUsDetailExpand = liveData != null ? liveData.getValue() : null;
            } else {
                isUsDetailExpand = null;
                customDataBinder = null;
            }

            // 0xf76 covers every source whose shown value depends on the mask state, as well as vm
            // and invalidate, so the mask is read whenever any of those may be repainted.
            if ((dirtyFlags & 0xf76L) != 0L) {
                LiveData<Boolean> liveData = null;
                if (vm != null) {
                    liveData = vm.getUsMaskLive();
                }
                updateLiveDataRegistration(1, liveData);
                // safeUnbox turns a null Boolean into false, so a missing mask value shows the
                // real figures.
                isUsAssetHide = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);

                // Flags: defer based on hide state
                if ((dirtyFlags & 0xc06L) != 0L) {
                    // Each check sets one of a pair of derived bits, the higher for masked and the
                    // lower for visible. For example, if only the mask changed (0x2) and it is now
                    // true, 0x2 & 0xc06 is nonzero, so 0x8000 is set; that bit later triggers
                    // reading the masked color instead of the stock profit color LiveData.
                    if (isUsAssetHide) { dirtyFlags |= 0x8000L; } else { dirtyFlags |= 0x4000L; }
                }
                // The four money fields use the pairs 0x80000/0x40000, 0x800000/0x400000,
                // 0x2000000/0x1000000 and 0x80000000/0x40000000, and their visible bits later
                // decide which fields are read from the data bean.
                if ((dirtyFlags & 0x10e02L) != 0L) {
                    if (isUsAssetHide) { dirtyFlags |= 0x80000L; } else { dirtyFlags |= 0x40000L; }
                }
                if ((dirtyFlags & 0x100e02L) != 0L) {
                    if (isUsAssetHide) { dirtyFlags |= 0x800000L; } else { dirtyFlags |= 0x400000L; }
                }
                if ((dirtyFlags & 0x1e02L) != 0L) {
                    if (isUsAssetHide) { dirtyFlags |= 0x2000000L; } else { dirtyFlags |= 0x1000000L; }
                }
                if ((dirtyFlags & 0xc22L) != 0L) {
                    if (isUsAssetHide) { dirtyFlags |= 0x8000000L; } else { dirtyFlags |= 0x4000000L; }
                }
                if ((dirtyFlags & 0x100000e02L) != 0L) {
                    if (isUsAssetHide) { dirtyFlags |= 0x80000000L; } else { dirtyFlags |= 0x40000000L; }
                }
                // The pair 0x800000000/0x400000000 chooses between the masked and the real today
                // profit text; 0x400000000 alone triggers reading the label LiveData.
                if ((dirtyFlags & 0x10000c12L) != 0L) {
                    if (isUsAssetHide) { dirtyFlags |= 0x800000000L; } else { dirtyFlags |= 0x400000000L; }
                }
                if ((dirtyFlags & 0xd02L) != 0L) {
                    if (isUsAssetHide) { dirtyFlags |= 0x2000000000L; } else { dirtyFlags |= 0x1000000000L; }
                }
                // The pair 0x8000000000/0x4000000000 chooses between the masked and the real stock
                // profit text.
                if ((dirtyFlags & 0x10000000c42L) != 0L) {
                    if (isUsAssetHide) { dirtyFlags |= 0x8000000000L; } else { dirtyFlags |= 0x4000000000L; }
                }
            } else {
                // When none of the mask-dependent bits is dirty, the mask value is never
                // consulted, so false is only a placeholder.
                isUsAssetHide = false;
            }

            // Click listener bindings
            if ((dirtyFlags & 0xc00L) != 0L && vm != null) {
                expandListener = usDetailExpandClickListener;
                if (expandListener == null) {
                    expandListener = new OnClickListenerImpl();
                    usDetailExpandClickListener = expandListener;
                }
                // setValue returns null when given a null vm, so a listener never reaches a view
                // while pointing at no view model.
                expandListener = expandListener.setValue(vm);

                hideListener = usHideTotalElvClickListener;
                if (hideListener == null) {
                    hideListener = new OnClickListenerImpl1();
                    usHideTotalElvClickListener = hideListener;
                }
                hideListener = hideListener.setValue(vm);
            } else {
                hideListener = null;
                expandListener = null;
            }

            // Resource ID bindings
            if ((dirtyFlags & 0xc08L) != 0L) {
                LiveData<Integer> liveData = null;
                if (vm != null) {
                    liveData = vm.getUsDetailExpandIconLive();
                }
                updateLiveDataRegistration(3, liveData);
                detailExpandIconResId = liveData != null ? liveData.getValue() : null;
            } else {
                detailExpandIconResId = null;
            }
            if ((dirtyFlags & 0xc80L) != 0L) {
                LiveData<Integer> liveData = null;
                if (vm != null) {
                    liveData = vm.getUsCountLive();
                }
                updateLiveDataRegistration(7, liveData);
                hideUsIconResId = liveData != null ? liveData.getValue() : null;
            } else {
                hideUsIconResId = null;
            }
        } else {
            // No low bit is dirty, so nothing from the vm is read and every later view write is
            // skipped.
            isUsDetailExpand = null;
            customDataBinder = null;
            detailExpandIconResId = null;
            hideUsIconResId = null;
            hideListener = null;
            expandListener = null;
            isUsAssetHide = false;
        }

        // ===== Deferred LiveData extraction (guarded by flag bits) =====
        int stockProfitColor;
        int serviceCount;
        String stockProfitText;
        int todayProfitColor;
        String cash;
        String marketValue;
        String canWithdraw;
        String elvText;
        String todayProfitText;
        String availableFunds;
        // 0x544d44c000 is the union of the derived bits that need a LiveData or vm read, so this
        // whole block is skipped when only the masked branches or nothing apply.
        if ((dirtyFlags & 0x544d44c000L) != 0L) {
            // US stock profit color
            if ((dirtyFlags & 0x4000L) != 0L) {
                // Read only on the visible branch (0x4000); when masked, this slot is not
                // re-registered and its value is replaced by the masked color.
                LiveData<Integer> liveData = null;
                if (vm != null) liveData = vm.getUsColorLive();
                updateLiveDataRegistration(2, liveData);
                stockProfitColor = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                stockProfitColor = 0;
            }

            // US today profit text
            if ((dirtyFlags & 0x400000000L) != 0L) {
                // Only the visible branch reads the label LiveData for today's profit, through
                // slot 4.
                LiveData<String> liveData = null;
                if (vm != null) liveData = vm.getUsLabelLive();
                updateLiveDataRegistration(4, liveData);
                todayProfitText = liveData != null ? liveData.getValue() : null;
            } else {
                todayProfitText = null;
            }

            // US today profit color
            if ((dirtyFlags & 0x4000000L) != 0L) {
                LiveData<Integer> liveData = null;
                if (vm != null) liveData = vm.getUsTintLive();
                updateLiveDataRegistration(5, liveData);
                todayProfitColor = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                todayProfitColor = 0;
            }

            // US stock profit text
            if ((dirtyFlags & 0x4000000000L) != 0L) {
                LiveData<String> liveData = null;
                if (vm != null) liveData = vm.getUsTextLive();
                updateLiveDataRegistration(6, liveData);
                stockProfitText = liveData != null ? liveData.getValue() : null;
            } else {
                stockProfitText = null;
            }

            // Text color used while the assets are masked
            if ((dirtyFlags & 0x8008000L) != 0L && vm != null) {
                // Read only on a masked branch of either profit color (0x8000 or 0x8000000); the
                // value is then used as the text color for both profit views.
                serviceCount = vm.getServiceCount();
            } else {
                serviceCount = 0;
            }

            // US elv
            if ((dirtyFlags & 0x1000000000L) != 0L) {
                LiveData<String> liveData = null;
                if (vm != null) liveData = vm.getUsElvLive();
                updateLiveDataRegistration(8, liveData);
                elvText = liveData != null ? liveData.getValue() : null;
            } else {
                elvText = null;
            }

            // The data bean is fetched if any money field is on its visible branch; each field is
            // then taken only if its own visible bit is set, so a masked field stays null here.
            if ((dirtyFlags & 0x41440000L) != 0L) {
                LiveData<TjzUSAssetBean.DataBean> liveData = null;
                if (vm != null) liveData = vm.getUsDataLive();
                updateLiveDataRegistration(9, liveData);
                TjzUSAssetBean.DataBean usData = liveData != null ? liveData.getValue() : null;
                // For example, with the mask off and 0x40000 set, cash comes from getCash(); if
                // the bean is null, cash stays null and later shows "--".
                cash = (dirtyFlags & 0x40000L) != 0L && usData != null ? usData.getCash() : null;
                availableFunds = (dirtyFlags & 0x1000000L) != 0L && usData != null ? usData.getAf() : null;
                marketValue = (dirtyFlags & 0x40000000L) != 0L && usData != null ? usData.getMarketValue() : null;
                canWithdraw = (dirtyFlags & 0x400000L) != 0L && usData != null ? usData.getCanWithDraw() : null;
            } else {
                canWithdraw = null;
                cash = null;
                availableFunds = null;
                marketValue = null;
            }
        } else {
            canWithdraw = null;
            elvText = null;
            cash = null;
            todayProfitText = null;
            stockProfitText = null;
            availableFunds = null;
            marketValue = null;
            stockProfitColor = 0;
            serviceCount = 0;
            todayProfitColor = 0;
        }

        // Stock profit color
        if ((dirtyFlags & 0xc06L) != 0L) {
            // While masked, the stock profit color becomes the vm's service count value; otherwise
            // the color read from slot 2 is kept, and 0 if safeUnbox saw null.
            if (isUsAssetHide) stockProfitColor = serviceCount;
        } else {
            stockProfitColor = 0;
        }

        // Money detail fields
        long moneyFlags = dirtyFlags & 0xe02L;
        boolean cashEmpty, canWithdrawEmpty, availEmpty, marketEmpty;
        // Masking happens before the empty checks, so a masked field is never null and never falls
        // back to "--".
        if (moneyFlags != 0L) {
            if (isUsAssetHide) {
                cash = "****";
                canWithdraw = "****";
                availableFunds = "****";
                marketValue = "****";
            }

            // The null state is recorded here, before any masking could change it, so the "--"
            // fallback further down can use it.
            cashEmpty = cash == null;
            canWithdrawEmpty = canWithdraw == null;
            availEmpty = availableFunds == null;
            marketEmpty = marketValue == null;

            if (moneyFlags != 0L) {
                // These branch bits are only added to the local snapshot, not to mMDirtyFlags;
                // later checks in this pass can see them, but the next pass does not.
                if (cashEmpty) { dirtyFlags |= 0x20000L; } else { dirtyFlags |= 0x10000L; }
            }
            if ((dirtyFlags & 0xe02L) != 0L) {
                if (canWithdrawEmpty) { dirtyFlags |= 0x200000L; } else { dirtyFlags |= 0x100000L; }
            }
            if ((dirtyFlags & 0xe02L) != 0L) {
                if (availEmpty) { dirtyFlags |= 0x2000L; } else { dirtyFlags |= 0x1000L; }
            }
            if ((dirtyFlags & 0xe02L) != 0L) {
                if (marketEmpty) { dirtyFlags |= 0x200000000L; } else { dirtyFlags |= 0x100000000L; }
            }
        } else {
            canWithdraw = null;
            cash = null;
            availableFunds = null;
            marketValue = null;
            cashEmpty = false;
            canWithdrawEmpty = false;
            availEmpty = false;
            marketEmpty = false;
        }

        // Today profit color
        int todayProfitColorVal = (dirtyFlags & 0xc22L) != 0L ? (isUsAssetHide ? serviceCount : todayProfitColor) : 0;

        // Today profit text
        long todayTextFlags = dirtyFlags & 0xc12L;
        boolean todayProfitEmpty;
        // Same order as the money fields: mask first, then test for null, so "****" wins over the
        // "--" fallback.
        if (todayTextFlags != 0L) {
            if (isUsAssetHide) todayProfitText = "****";
            todayProfitEmpty = todayProfitText == null;
            if (todayTextFlags != 0L) {
                if (todayProfitEmpty) { dirtyFlags |= 0x20000000L; } else { dirtyFlags |= 0x10000000L; }
            }
        } else {
            todayProfitText = null;
            todayProfitEmpty = false;
        }

        // Elv text
        if ((dirtyFlags & 0xd02L) != 0L) {
            // The elv text has no "--" fallback, so a null value from slot 8 is passed straight to
            // setText.
            if (isUsAssetHide) elvText = "****";
        } else {
            elvText = null;
        }

        // Stock profit text
        long stockTextFlags = dirtyFlags & 0xc42L;
        boolean stockProfitEmpty;
        if (stockTextFlags != 0L) {
            if (isUsAssetHide) stockProfitText = "****";
            stockProfitEmpty = stockProfitText == null;
            if (stockTextFlags != 0L) {
                if (stockProfitEmpty) { dirtyFlags |= 0x20000000000L; } else { dirtyFlags |= 0x10000000000L; }
            }
        } else {
            stockProfitText = null;
            stockProfitEmpty = false;
        }

        // Money text with fallback
        long moneyDisplayFlags = dirtyFlags & 0xe02L;
        String marketDisplay;
        if (moneyDisplayFlags != 0L) {
            // Worked case: mask off and getAf() returned null, so availEmpty is true and the view
            // shows "--"; with the mask on it shows "****".
            if (availEmpty) availableFunds = "--";
            if (cashEmpty) cash = "--";
            if (canWithdrawEmpty) canWithdraw = "--";
            marketDisplay = marketEmpty ? "--" : marketValue;
        } else {
            canWithdraw = null;
            marketDisplay = null;
            cash = null;
            availableFunds = null;
        }

        // Today profit display with fallback
        long todayDisplayFlags = dirtyFlags & 0xc12L;
        // Null only when the today profit text is not being repainted, and in that case the
        // setText below is skipped as well.
        String todayProfitDisplay = todayDisplayFlags != 0L ? (todayProfitEmpty ? "--" : todayProfitText) : null;

        // Stock profit display with fallback
        long stockDisplayFlags = dirtyFlags & 0xc42L;
        String stockProfitDisplay = stockDisplayFlags != 0L ? (stockProfitEmpty ? "--" : stockProfitText) : null;

        // ===== Apply values to views =====
        if ((dirtyFlags & 0xc80L) != 0L) {
            // Passes a possibly null resource id through the project's own ViewBindingKtxKt helper
            // rather than calling setImageResource directly.
            ViewBindingKtxKt.imageViewResId(hideTotalIcon, hideUsIconResId);
        }
        if ((dirtyFlags & 0xc00L) != 0L) {
            // hideTotalIcon toggles the mask and the expand row toggles the detail section, each
            // through the vm captured by its listener.
            hideTotalIcon.setOnClickListener(hideListener);
            detailExpandLayout.setOnClickListener(expandListener);
        }
        if ((dirtyFlags & 0xc08L) != 0L) {
            ViewBindingKtxKt.imageViewResId(detailExpandIcon, detailExpandIconResId);
        }
        // Uses the mask of flags taken before the branch bits were added, which still holds the
        // same low bits that chose the money values above.
        if (moneyDisplayFlags != 0L) {
            TextViewBindingAdapter.setText(availableFundsView, availableFunds);
            TextViewBindingAdapter.setText(marketValueView, marketDisplay);
            TextViewBindingAdapter.setText(cashView, cash);
            TextViewBindingAdapter.setText(canWithdrawView, canWithdraw);
        }
        if (stockDisplayFlags != 0L) {
            TextViewBindingAdapter.setText(stockProfitView, stockProfitDisplay);
        }
        if ((dirtyFlags & 0xc06L) != 0L) {
            stockProfitView.setTextColor(stockProfitColor);
        }
        if (todayDisplayFlags != 0L) {
            TextViewBindingAdapter.setText(todayProfitView, todayProfitDisplay);
        }
        if ((dirtyFlags & 0xc22L) != 0L) {
            todayProfitView.setTextColor(todayProfitColorVal);
        }
        if ((dirtyFlags & 0xc01L) != 0L) {
            // Passes the expand state and the vm's binder together to the custom helper, which
            // drives the ExpandableLayout.
            ViewBindingKtxKt.customBindData(detailLayout, isUsDetailExpand, customDataBinder);
        }
        if ((dirtyFlags & 0xd02L) != 0L) {
            // Mask-dependent like the other values, but it shares no fallback logic with them.
            TextViewBindingAdapter.setText(tvElv, elvText);
        }
    }

    // ========== Click listener classes ==========

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private TjzAccountViewModel viewModel;

        /**
         * Points the reused listener at a new vm; callers must use the returned value, since it is
         * null when vm is null.
         */
        public OnClickListenerImpl setValue(TjzAccountViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Assumes setValue was given a non-null vm; executeBindings only attaches this
            // listener in that case.
            viewModel.toggleUsSwitch(view);
        }
    }

    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private TjzAccountViewModel viewModel;

        public OnClickListenerImpl1 setValue(TjzAccountViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Flips the US mask through the vm; the resulting change of the mask LiveData comes
            // back through slot 1 and repaints all masked fields.
            viewModel.toggleUsMask(view);
        }
    }

    // ========== Lifecycle management ==========

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the invalidate bit left by the constructor, means a bind is
            // still pending.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so pending field bits are replaced by the single invalidate
        // bit, which every low-bit check in executeBindings treats as dirty.
        synchronized (this) { mDirtyFlags = 0x800L; }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean handled = true;
        // 16 is the id of the vm variable, the same id that setVm passes to notifyPropertyChanged;
        // any other id is reported as not handled.
        if (16 == variableId) {
            setVm((TjzAccountViewModel) value);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setVm(@Nullable TjzAccountViewModel vm) {
        this.mVm = vm;
        // Setting vm marks 0x400, which all vm-dependent checks include, so every LiveData is
        // re-registered against the new vm on the next pass.
        synchronized (this) { mDirtyFlags |= 0x400L; }
        // Tells observers of this binding that vm changed before the rebind is scheduled.
        notifyPropertyChanged(16);
        super.requestRebind();
    }
}
