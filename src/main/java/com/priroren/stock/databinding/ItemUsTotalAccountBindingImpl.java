/*
 * Fills the account summary row from the view model's stock account LiveData and hide-amount
 * LiveData, and colours profit figures through the colour helper. Setters and LiveData callbacks
 * only set bits in `mDirtyFlags` and request a rebind; `executeBindings` later takes and clears
 * those bits, derives further bits for the hidden and shown cases, and reads only the bean fields
 * those bits call for. When amounts are hidden, every text shown except the three market value
 * texts becomes "****", every profit colour becomes the view model's hide colour, and the header
 * and frame open the stock account screen through one reused click listener.
 */
package com.priroren.stock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.priroren.stock.R;
import com.priroren.stock.activity.service.PercentColorHelper;
import com.priroren.stock.activity.viewmodel.YlTotalTradePageViewModel;
import com.priroren.stock.data.entity.AccountTradeTabData;

public class ItemUsTotalAccountBindingImpl extends ItemUsTotalAccountBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Created once and reused on later rebinds, with only its view model reference swapped.
     */
    private OnClickListenerImpl mVmJumpToDetailFragmentAndroidViewViewOnClickListener;
    /**
     * Low bits: 1 account LiveData changed, 2 hide-amount LiveData changed, 4 view model set, 8
     * colour helper set, 16 everything invalid. `executeBindings` adds higher bits internally for
     * each case it needs.
     */
    private long mDirtyFlags;
    /**
     * Slots 3 to 13 are the amount texts: 3 net value, 4 total profit, then value, profit and day
     * profit for three markets in turn (5 to 7, 8 to 10, 11 to 13).
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final FrameLayout mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        // Any nonzero bit, including bits set while a bind is running, means the views are out of
        // date.
        synchronized (this) {
            long j = this.mDirtyFlags;
            return j != 0;
        }
    }

    /**
     * Forwards clicks to the view model's `openStockAccount`.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private YlTotalTradePageViewModel value;

        public OnClickListenerImpl setValue(YlTotalTradePageViewModel value) {
            this.value = value;
            // Returns null for a null view model, so the views are then given no click listener at
            // all.
            return value == null ? null : this;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View arg0) {
            // Relies on `setValue` having stored a non-null view model, which holds whenever this
            // instance was handed to a view.
            this.value.openStockAccount(arg0);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so 16 replaces any pending bits; 16 lies inside both the
            // 0x17 text mask and the 0x1f colour mask, so the next pass redoes everything.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the `updateLiveDataRegistration` calls in `executeBindings`: 0 is
        // the stock account LiveData and 1 is the hide-amount LiveData.
        switch (localFieldId) {
            case 0:
                return onChangeVmStockAccountViewEntity((LiveData) object, fieldId);
            case 1:
                return onChangeVmIsHideViewEntity((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeVmStockAccountViewEntity(LiveData<AccountTradeTabData.DataBean.StockAccountBean> liveData, int fieldId) {
        // Only field id 0, a change of the whole LiveData value, marks the row dirty; anything
        // else reports no change.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeVmIsHideViewEntity(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override // com.priroren.stock.databinding.ItemUsTotalAccountBinding
    public void setColorService(@Nullable PercentColorHelper ColorService) {
        this.mColorService = ColorService;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        // Id 1 matches the colour helper branch in `setVariable`.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override // com.priroren.stock.databinding.ItemUsTotalAccountBinding
    public void setVm(@Nullable YlTotalTradePageViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        // Id 16 matches the view model branch in `setVariable`.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (16 == variableId) {
            setVm((YlTotalTradePageViewModel) variable);
        } else if (1 == variableId) {
            setColorService((PercentColorHelper) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    static {
        // Fills the id lookup once per class, before any instance maps its views.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_account_security, 14);
        sViewsWithIds.put(R.id.iv_icon_risk, 15);
    }

    public ItemUsTotalAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: 14 tagged views plus the two id-located views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ItemUsTotalAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the header, 15 the risk icon and 14 the security label; 2 is the number of
        // LiveData fields tracked by `onFieldChange`.
        super(bindingComponent, root, 2, (ConstraintLayout) bindings[1], (ImageView) bindings[15], (TextView) bindings[14]);
        // Replaced straight after by `invalidateAll`, which sets the flags to 16 and schedules the
        // first bind.
        this.mDirtyFlags = -1L;
        // Clearing each binding tag stops the view from being mapped again for another binding.
        this.clHeader.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
        TextView textView = (TextView) bindings[10];
        this.mboundView10 = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) bindings[11];
        this.mboundView11 = textView2;
        textView2.setTag(null);
        TextView textView3 = (TextView) bindings[12];
        this.mboundView12 = textView3;
        textView3.setTag(null);
        TextView textView4 = (TextView) bindings[13];
        this.mboundView13 = textView4;
        textView4.setTag(null);
        FrameLayout frameLayout = (FrameLayout) bindings[2];
        this.mboundView2 = frameLayout;
        frameLayout.setTag(null);
        TextView textView5 = (TextView) bindings[3];
        this.mboundView3 = textView5;
        textView5.setTag(null);
        TextView textView6 = (TextView) bindings[4];
        this.mboundView4 = textView6;
        textView6.setTag(null);
        TextView textView7 = (TextView) bindings[5];
        this.mboundView5 = textView7;
        textView7.setTag(null);
        TextView textView8 = (TextView) bindings[6];
        this.mboundView6 = textView8;
        textView8.setTag(null);
        TextView textView9 = (TextView) bindings[7];
        this.mboundView7 = textView9;
        textView9.setTag(null);
        TextView textView10 = (TextView) bindings[8];
        this.mboundView8 = textView10;
        textView10.setTag(null);
        TextView textView11 = (TextView) bindings[9];
        this.mboundView9 = textView11;
        textView11.setTag(null);
        // Links the root view to this binding so it can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long j;
        // Reading and clearing under the lock means bits set during this pass survive and cause
        // another pass.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        YlTotalTradePageViewModel ylTotalTradePageViewModel = this.mVm;
        PercentColorHelper percentColorHelper = this.mColorService;
        OnClickListenerImpl clickListener;
        boolean hidden;
        // 0x1f covers all five input bits; with none set nothing is recomputed and every value
        // falls back to null, zero or false.
        if ((j & 0x1fL) != 0L) {
            // The listener is rebuilt only when the view model was set or everything is invalid
            // (mask 0x14).
            if ((j & 0x14L) != 0L && ylTotalTradePageViewModel != null) {
                OnClickListenerImpl onClickListenerImpl = this.mVmJumpToDetailFragmentAndroidViewViewOnClickListener;
                if (onClickListenerImpl == null) {
                    onClickListenerImpl = new OnClickListenerImpl();
                    this.mVmJumpToDetailFragmentAndroidViewViewOnClickListener = onClickListenerImpl;
                }
                clickListener = onClickListenerImpl.setValue(ylTotalTradePageViewModel);
            } else {
                clickListener = null;
            }
            LiveData<Boolean> hideData;
            if (ylTotalTradePageViewModel != null) {
                hideData = ylTotalTradePageViewModel.getHideAmount();
            } else {
                hideData = null;
            }
            // Slot 1 now observes the view model's hide-amount LiveData, or stops observing when
            // there is no view model.
            updateLiveDataRegistration(1, hideData);
            // A null LiveData or null value unboxes to false, so amounts are shown by default.
            hidden = ViewDataBinding.safeUnbox(hideData != null ? hideData.getValue() : null);
            // Bit 0x40 marks the hidden case and 0x20 the shown case; 0x20 later enables reading
            // the net value.
            if ((j & 0x2000000017L) != 0L) {
                if (hidden) {
                    j |= 0x40L;
                } else {
                    j |= 0x20L;
                }
            }
            // These bits decide each profit colour: in the hidden case the hide colour, in the
            // shown case the colour helper's result for each raw profit.
            if ((j & 0x1fL) != 0L) {
                if (hidden) {
                    j = j | 0x100L | 0x400L | 0x4000L | 0x400000L | 0x4000000L | 0x400000000L | 0x40000000000L;
                } else {
                    j = j | 0x80L | 0x200L | 0x2000L | 0x200000L | 0x2000000L | 0x200000000L | 0x20000000000L;
                }
            }
            // These bits decide each text, limited to the 0x17 inputs; in the hidden case none of
            // the bean's amount strings are read, since all are masked.
            if ((j & 0x17L) != 0L) {
                if (hidden) {
                    j = j | 0x1000L | 0x10000L | 0x40000L | 0x100000L | 0x1000000L | 0x10000000L | 0x40000000L
                            | 0x100000000L | 0x1000000000L | 0x10000000000L;
                } else {
                    j = j | 0x800L | 0x8000L | 0x20000L | 0x80000L | 0x800000L | 0x8000000L | 0x20000000L
                            | 0x80000000L | 0x800000000L | 0x8000000000L;
                }
            }
        } else {
            // No input changed: no listener and amounts treated as shown.
            clickListener = null;
            hidden = false;
        }
        int hideColor;
        String stockPorfit;
        String usStockProfit;
        String hkStockValue;
        String stockProfitText;
        String hkDayProfitText;
        String shDayProfit;
        String shStockProfit;
        String hkStockProfit;
        String usDayProfit;
        String hkDayProfit;
        String stockElv;
        String hkStockProfitText;
        String usStockValue;
        String shStockProfitText;
        String shStockValue;
        String usDayProfitText;
        String shDayProfitText;
        String usStockProfitText;
        if ((j & 0x68eaeeaefa0L) != 0L) {
            // The hide colour is fetched only when some hidden-case colour bit is set.
            if ((j & 0x40404404500L) != 0L && ylTotalTradePageViewModel != null) {
                hideColor = ylTotalTradePageViewModel.getHideColor();
            } else {
                hideColor = 0;
            }
            // The account LiveData is read and registered only when a shown-case bit needs a bean
            // field.
            if ((j & 0x28aaaaaaaa0L) != 0L) {
                LiveData<AccountTradeTabData.DataBean.StockAccountBean> accountData;
                if (ylTotalTradePageViewModel != null) {
                    accountData = ylTotalTradePageViewModel.getStockAccount();
                } else {
                    accountData = null;
                }
                // Slot 0 observes the stock account LiveData, so a new account value calls
                // `onChangeVmStockAccountViewEntity`.
                updateLiveDataRegistration(0, accountData);
                AccountTradeTabData.DataBean.StockAccountBean stockAccountBean;
                if (accountData != null) {
                    stockAccountBean = accountData.getValue();
                } else {
                    stockAccountBean = null;
                }
                long stockProfitFlag = j & 0x800000L;
                // The total profit percent is read only for the shown-case total profit text.
                String stockProfitPercent = stockProfitFlag != 0L && stockAccountBean != null ? stockAccountBean.getStockPorfitPercent() : null;
                if ((j & 0x80000L) != 0L && stockAccountBean != null) {
                    usStockValue = stockAccountBean.getUsStockValue();
                } else {
                    usStockValue = null;
                }
                String hkStockProfitPrefix;
                if ((j & 0x8200000000L) != 0L) {
                    if (stockAccountBean != null) {
                        hkStockProfit = stockAccountBean.getHkStockProfit();
                    } else {
                        hkStockProfit = null;
                    }
                    // The prefix is built only when the text itself is needed, not when only the
                    // colour is.
                    hkStockProfitPrefix = (j & 0x8000000000L) != 0L ? hkStockProfit + " (" : null;
                } else {
                    hkStockProfitPrefix = null;
                    hkStockProfit = null;
                }
                long shDayProfitFlag = j & 0x8000000L;
                String shDayProfitPercent = shDayProfitFlag != 0L && stockAccountBean != null ? stockAccountBean.getShDayProfitPercent() : null;
                String usDayProfitPrefix;
                if ((j & 0x2020000L) != 0L) {
                    if (stockAccountBean != null) {
                        usDayProfit = stockAccountBean.getUsDayProfit();
                    } else {
                        usDayProfit = null;
                    }
                    usDayProfitPrefix = (j & 0x20000L) != 0L ? usDayProfit + " (" : null;
                } else {
                    usDayProfitPrefix = null;
                    usDayProfit = null;
                }
                String shStockProfitPrefix;
                if ((j & 0x8080L) != 0L) {
                    // The raw profit is read for either its colour (0x80) or its text (0x8000).
                    if (stockAccountBean != null) {
                        shStockProfit = stockAccountBean.getShStockProfit();
                    } else {
                        shStockProfit = null;
                    }
                    if ((j & 0x8000L) != 0L) {
                        shStockProfitPrefix = shStockProfit + " (";
                    } else {
                        shStockProfitPrefix = null;
                    }
                } else {
                    shStockProfitPrefix = null;
                    shStockProfit = null;
                }
                if ((j & 0x8000L) != 0L) {
                    String shStockProfitPercent;
                    if (stockAccountBean != null) {
                        shStockProfitPercent = stockAccountBean.getShStockProfitPercent();
                    } else {
                        shStockProfitPercent = null;
                    }
                    // For example, profit "120.50" and percent "3.2%" give "120.50 (3.2%)".
                    shStockProfitText = shStockProfitPrefix + shStockProfitPercent + ")";
                } else {
                    shStockProfitText = null;
                }
                long usStockProfitFlag = j & 0x800000000L;
                String usStockProfitPercent = usStockProfitFlag != 0L && stockAccountBean != null ? stockAccountBean.getUsStockProfitPercent() : null;
                shStockValue = (j & 0x20000000L) != 0L && stockAccountBean != null ? stockAccountBean.getShStockValue() : null;
                if ((j & 0x20000L) != 0L) {
                    String usDayProfitPercent;
                    if (stockAccountBean != null) {
                        usDayProfitPercent = stockAccountBean.getUsDayProfitPercent();
                    } else {
                        usDayProfitPercent = null;
                    }
                    usDayProfitText = usDayProfitPrefix + usDayProfitPercent + ")";
                } else {
                    usDayProfitText = null;
                }
                if ((j & 0x800L) != 0L && stockAccountBean != null) {
                    hkStockValue = stockAccountBean.getHkStockValue();
                } else {
                    hkStockValue = null;
                }
                // 0x200 needs the raw profit for its colour and 0x800000000 needs it for the
                // combined text.
                if ((j & 0x800000200L) != 0L) {
                    if (stockAccountBean != null) {
                        usStockProfit = stockAccountBean.getUsStockProfit();
                    } else {
                        usStockProfit = null;
                    }
                    if (usStockProfitFlag != 0L) {
                        usStockProfitText = usStockProfit + " (" + usStockProfitPercent + ")";
                    } else {
                        usStockProfitText = null;
                    }
                } else {
                    usStockProfitText = null;
                    usStockProfit = null;
                }
                long hkDayProfitFlag = j & 0x80000000L;
                String hkDayProfitPercent = hkDayProfitFlag != 0L && stockAccountBean != null ? stockAccountBean.getHkDayProfitPercent() : null;
                if ((j & 0x80200000L) != 0L) {
                    if (stockAccountBean != null) {
                        hkDayProfit = stockAccountBean.getHkDayProfit();
                    } else {
                        hkDayProfit = null;
                    }
                    if (hkDayProfitFlag != 0L) {
                        hkDayProfitText = hkDayProfit + " (" + hkDayProfitPercent + ")";
                    } else {
                        hkDayProfitText = null;
                    }
                } else {
                    hkDayProfit = null;
                    hkDayProfitText = null;
                }
                if ((j & 0x8002000L) != 0L) {
                    if (stockAccountBean != null) {
                        shDayProfit = stockAccountBean.getShDayProfit();
                    } else {
                        shDayProfit = null;
                    }
                    if (shDayProfitFlag != 0L) {
                        shDayProfitText = shDayProfit + " (" + shDayProfitPercent + ")";
                    } else {
                        shDayProfitText = null;
                    }
                } else {
                    shDayProfitText = null;
                    shDayProfit = null;
                }
                if ((j & 0x20L) != 0L && stockAccountBean != null) {
                    // The net value is read only in the shown case (bit 0x20).
                    stockElv = stockAccountBean.getStockElv();
                } else {
                    stockElv = null;
                }
                if ((j & 0x8000000000L) != 0L) {
                    String hkStockProfitPercent;
                    if (stockAccountBean != null) {
                        hkStockProfitPercent = stockAccountBean.getHkStockProfitPercent();
                    } else {
                        hkStockProfitPercent = null;
                    }
                    hkStockProfitText = hkStockProfitPrefix + hkStockProfitPercent + ")";
                } else {
                    hkStockProfitText = null;
                }
                // 0x20000000000 asks for the total profit colour and 0x800000 for its text.
                if ((j & 0x20000800000L) != 0L) {
                    if (stockAccountBean != null) {
                        stockPorfit = stockAccountBean.getStockPorfit();
                    } else {
                        stockPorfit = null;
                    }
                    if (stockProfitFlag != 0L) {
                        stockProfitText = stockPorfit + " (" + stockProfitPercent + ")";
                    } else {
                        stockProfitText = null;
                    }
                } else {
                    stockPorfit = null;
                    stockProfitText = null;
                }
            } else {
                stockPorfit = null;
                hkDayProfit = null;
                shDayProfit = null;
                shStockProfit = null;
                stockProfitText = null;
                stockElv = null;
                hkStockProfit = null;
                hkDayProfitText = null;
                usDayProfit = null;
                usStockProfit = null;
                hkStockProfitText = null;
                hkStockValue = null;
                shDayProfitText = null;
                usStockValue = null;
                shStockProfitText = null;
                shStockValue = null;
                usDayProfitText = null;
                usStockProfitText = null;
            }
        } else {
            // No input changed, so every text and the hide colour keep their empty defaults.
            stockPorfit = null;
            hkDayProfit = null;
            shDayProfit = null;
            shStockProfit = null;
            stockProfitText = null;
            stockElv = null;
            hkStockProfit = null;
            hkDayProfitText = null;
            usDayProfit = null;
            usStockProfit = null;
            hkStockProfitText = null;
            hkStockValue = null;
            shDayProfitText = null;
            usStockValue = null;
            shStockProfitText = null;
            shStockValue = null;
            usDayProfitText = null;
            usStockProfitText = null;
            hideColor = 0;
        }
        int usDayProfitColor;
        int stockProfitColor;
        int hkStockProfitColor;
        int hkDayProfitColor;
        int shDayProfitColor;
        int usStockProfitColor;
        int shStockProfitColor;
        // Each profit colour comes from the helper applied to the raw profit string, not the
        // combined text; with no helper the colour is 0.
        if ((j & 0x20202202280L) != 0L) {
            if ((j & 0x200000L) != 0L && percentColorHelper != null) {
                hkDayProfitColor = percentColorHelper.getChangeColor(hkDayProfit);
            } else {
                hkDayProfitColor = 0;
            }
            if ((j & 0x80L) != 0L && percentColorHelper != null) {
                shStockProfitColor = percentColorHelper.getChangeColor(shStockProfit);
            } else {
                shStockProfitColor = 0;
            }
            if ((j & 0x200000000L) != 0L && percentColorHelper != null) {
                hkStockProfitColor = percentColorHelper.getChangeColor(hkStockProfit);
            } else {
                hkStockProfitColor = 0;
            }
            if ((j & 0x2000L) != 0L && percentColorHelper != null) {
                shDayProfitColor = percentColorHelper.getChangeColor(shDayProfit);
            } else {
                shDayProfitColor = 0;
            }
            if ((j & 0x20000000000L) != 0L && percentColorHelper != null) {
                stockProfitColor = percentColorHelper.getChangeColor(stockPorfit);
            } else {
                stockProfitColor = 0;
            }
            // US day profit colour, gated by its shown-case bit 0x2000000.
            usDayProfitColor = (j & 0x2000000L) != 0L && percentColorHelper != null ? percentColorHelper.getChangeColor(usDayProfit) : 0;
            if ((j & 0x200L) != 0L && percentColorHelper != null) {
                usStockProfitColor = percentColorHelper.getChangeColor(usStockProfit);
            } else {
                usStockProfitColor = 0;
            }
        } else {
            stockProfitColor = 0;
            hkDayProfitColor = 0;
            shDayProfitColor = 0;
            usStockProfitColor = 0;
            shStockProfitColor = 0;
            hkStockProfitColor = 0;
            usDayProfitColor = 0;
        }
        // Masking is redone only for text inputs (0x17), not for a colour helper change alone.
        long textFlags = j & 0x17L;
        int elvMissing;
        String hkStockValueText;
        if (textFlags != 0L) {
            // hidden amounts are masked
            if (hidden) {
                stockElv = "****";
            }
            // The market value for slot 5 is masked here; the other two market values keep the
            // text read from the bean.
            hkStockValueText = hidden ? "****" : hkStockValue;
            if (hidden) {
                shStockProfitText = "****";
            }
            if (hidden) {
                usDayProfitText = "****";
            }
            if (hidden) {
                usStockValue = "****";
            }
            if (hidden) {
                stockProfitText = "****";
            }
            if (hidden) {
                shDayProfitText = "****";
            }
            if (hidden) {
                shStockValue = "****";
            }
            if (hidden) {
                hkDayProfitText = "****";
            }
            if (hidden) {
                usStockProfitText = "****";
            }
            if (hidden) {
                hkStockProfitText = "****";
            }
            if (stockElv == null) {
                // Noted so a missing net value can be shown as "--".
                elvMissing = 1;
            } else {
                elvMissing = 0;
            }
            if (textFlags != 0L) {
                // Records which of the two net value cases applies.
                j |= elvMissing != 0 ? 274877906944L : 137438953472L;
            }
        } else {
            hkStockValueText = null;
            shDayProfitText = null;
            usStockValue = null;
            shStockProfitText = null;
            shStockValue = null;
            stockProfitText = null;
            usDayProfitText = null;
            usStockProfitText = null;
            hkDayProfitText = null;
            hkStockProfitText = null;
            stockElv = null;
            elvMissing = 0;
        }
        // Includes bit 8, so a new colour helper alone still reaches the colour writes below.
        long colorFlags = j & 0x1fL;
        int stockProfitTextColor;
        int hkStockProfitTextColor;
        if (colorFlags != 0L) {
            // hidden amounts use the hide color
            if (hidden) {
                shStockProfitColor = hideColor;
            }
            if (hidden) {
                usStockProfitColor = hideColor;
            }
            if (hidden) {
                shDayProfitColor = hideColor;
            }
            if (hidden) {
                hkDayProfitColor = hideColor;
            }
            if (hidden) {
                usDayProfitColor = hideColor;
            }
            // In the hidden case every coloured profit text takes the hide colour, even though the
            // helper colour was not computed.
            stockProfitTextColor = hidden ? hideColor : stockProfitColor;
            hkStockProfitTextColor = hidden ? hideColor : hkStockProfitColor;
        } else {
            shStockProfitColor = 0;
            usDayProfitColor = 0;
            shDayProfitColor = 0;
            stockProfitTextColor = 0;
            hkStockProfitTextColor = 0;
            hkDayProfitColor = 0;
            usStockProfitColor = 0;
        }
        long bindTextFlags = j & 0x17L;
        // Hidden gives "****", a null net value while shown gives "--", otherwise the bean's
        // value.
        String stockElvText = bindTextFlags != 0L ? elvMissing != 0 ? "--" : stockElv : null;
        // Passing a null listener clears click handling when there is no view model.
        if ((j & 0x14L) != 0L) {
            this.clHeader.setOnClickListener(clickListener);
            this.mboundView2.setOnClickListener(clickListener);
        }
        if (bindTextFlags != 0L) {
            // Runs for the 0x17 inputs; the colour helper alone never reaches here.
            TextViewBindingAdapter.setText(this.mboundView10, usDayProfitText);
            TextViewBindingAdapter.setText(this.mboundView11, shStockValue);
            TextViewBindingAdapter.setText(this.mboundView12, shStockProfitText);
            TextViewBindingAdapter.setText(this.mboundView13, shDayProfitText);
            TextViewBindingAdapter.setText(this.mboundView3, stockElvText);
            TextViewBindingAdapter.setText(this.mboundView4, stockProfitText);
            TextViewBindingAdapter.setText(this.mboundView5, hkStockValueText);
            TextViewBindingAdapter.setText(this.mboundView6, hkStockProfitText);
            TextViewBindingAdapter.setText(this.mboundView7, hkDayProfitText);
            TextViewBindingAdapter.setText(this.mboundView8, usStockValue);
            TextViewBindingAdapter.setText(this.mboundView9, usStockProfitText);
        }
        if (colorFlags != 0L) {
            // The value texts in slots 3, 5, 8 and 11 are never recoloured and keep their layout
            // colour.
            this.mboundView10.setTextColor(usDayProfitColor);
            this.mboundView12.setTextColor(shStockProfitColor);
            this.mboundView13.setTextColor(shDayProfitColor);
            this.mboundView4.setTextColor(stockProfitTextColor);
            this.mboundView6.setTextColor(hkStockProfitTextColor);
            this.mboundView7.setTextColor(hkDayProfitColor);
            this.mboundView9.setTextColor(usStockProfitColor);
        }
    }
}
