/*
 * Binds one futures-contract row: a header icon, a header text and unit, and the contract value,
 * total profit and day profit. Each profit is shown as its amount followed by its percent in
 * brackets, and is coloured by the colour service. Each of the six setters stores its variable,
 * sets one dirty bit and schedules a rebind; executeBindings then takes and clears those bits and
 * refreshes only the views whose inputs changed. When the data's hide flag is true, all three
 * amounts show a masked string, both profit views take the hide colour, and the profit getters and
 * colour service are skipped. Dirty bits: 0x1 hideColor, 0x2 colorService, 0x4 headerString, 0x8
 * data, 0x10 headerUnit, 0x20 headerIcon, 0x40 full rebind.
 */
package com.priroren.stock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.priroren.stock.R;
import com.priroren.stock.kotlin.ktx.ViewBindingKtxKt;

public class ItemFutureAccountContractBindingImpl extends ItemFutureAccountContractBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // icon_right has an id but no binding expression, so it is mapped to slot 7 of the
        // bindings array and passed to the base class rather than kept as a private field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon_right, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public ItemFutureAccountContractBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array from the view tree: slots 0 to 6 hold the root and the
        // six bound views, and slot 7 holds the icon_right view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemFutureAccountContractBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is cleared once mapBindings has located it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every block in executeBindings tests a mask that includes 0x40, so this one bit
                // makes the next pass recompute all values.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining dirty bit means some setter's value has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 7, 1, 5, 2, 6 and 4 each route to one typed setter; any other id is
        // rejected with a false return.
        if (7 == variableId) {
            setHideColor((int) variable);
        }
        else if (1 == variableId) {
            setColorService((com.priroren.stock.activity.service.PercentColorHelper) variable);
        }
        else if (5 == variableId) {
            setHeaderString((java.lang.String) variable);
        }
        else if (2 == variableId) {
            setData((com.priroren.stock.data.entity.ATTabPositionListData) variable);
        }
        else if (6 == variableId) {
            setHeaderUnit((java.lang.String) variable);
        }
        else if (4 == variableId) {
            setHeaderIcon((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHideColor(int HideColor) {
        this.mHideColor = HideColor;
        synchronized(this) {
            // Setters OR in their bit instead of overwriting, so several setters called before the
            // next frame are merged into one executeBindings pass.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are notified under the same variable id that setVariable
        // accepts for hideColor.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setColorService(@Nullable com.priroren.stock.activity.service.PercentColorHelper ColorService) {
        this.mColorService = ColorService;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setHeaderString(@Nullable java.lang.String HeaderString) {
        this.mHeaderString = HeaderString;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.priroren.stock.data.entity.ATTabPositionListData Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setHeaderUnit(@Nullable java.lang.String HeaderUnit) {
        this.mHeaderUnit = HeaderUnit;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setHeaderIcon(int HeaderIcon) {
        this.mHeaderIcon = HeaderIcon;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This layout registers no observable fields, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so a setter that runs during the bind marks
        // its bit for the next pass and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int hideColor = mHideColor;
        com.priroren.stock.activity.service.PercentColorHelper colorService = mColorService;
        java.lang.String headerString = mHeaderString;
        com.priroren.stock.data.entity.ATTabPositionListData data = mData;
        java.lang.String headerUnit = mHeaderUnit;
        int headerIcon = mHeaderIcon;
        java.lang.String dataContractValue = null;
        java.lang.String dataContractDayProfit = null;
        java.lang.String dataContractDayProfitPercent = null;
        java.lang.String dataContractDayProfitText = null;
        java.lang.String dataContractProfit = null;
        java.lang.String dataContractProfitOpen = null;
        java.lang.String dataContractProfitText = null;
        int colorServiceGetChangeColorDataContractProfit = 0;
        int colorServiceGetChangeColorDataContractDayProfit = 0;
        boolean dataHide = false;
        int dataHideContractProfitColor = 0;
        int dataHideContractDayProfitColor = 0;
        java.lang.String dataHideContractValue = null;
        java.lang.String dataHideContractProfitText = null;
        java.lang.String dataHideContractDayProfitText = null;

        // 0x4b covers data, colorService, hideColor and full rebind, which are every input the two
        // profit colours depend on. The hide flag therefore has to be read whenever any of them
        // changes.
        if ((dirtyFlags & 0x4bL) != 0) {

                // With null data, dataHide stays false; safeUnbox also turns a null Boolean into
                // false, so the row is shown unmasked.
                if (data != null) {
                    // read data.hide
                    dataHide = ViewDataBinding.safeUnbox(data.getHide());
                }
            if((dirtyFlags & 0x4bL) != 0) {
                // These bits are derived for this pass only. The hidden branch sets 0x100 and
                // 0x1000, which read no getters. The visible branch sets 0x80 for the day-profit
                // colour and 0x800 for the profit colour.
                if(dataHide) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
            }
            // The text values depend only on data or a full rebind (0x48). The visible branch sets
            // 0x200 for day-profit text, 0x2000 for profit text and 0x8000 for contract value. The
            // hidden branch sets 0x400, 0x4000 and 0x10000, which trigger no reads.
            if((dirtyFlags & 0x48L) != 0) {
                if(dataHide) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
            }
        }

        // 0x2800 combines 0x2000 and 0x800, so contractProfit is read once and serves both the
        // profit text and the profit colour.
        if ((dirtyFlags & 0x2800L) != 0) {

                if (data != null) {
                    // read data.contractProfit
                    dataContractProfit = data.getContractProfit();
                }
            if((dirtyFlags & 0x2000L) != 0) {
                    // read data.contractProfit + " ("
                    dataContractProfitOpen = dataContractProfit + " (";
            }
        }
        // Example: contractProfit "120.5" and contractProfitPercent "3.2%" give "120.5 (3.2%)".
        if ((dirtyFlags & 0x2000L) != 0) {
                java.lang.String dataContractProfitPercent = null;
                if (data != null) {
                    // read data.contractProfitPercent
                    dataContractProfitPercent = data.getContractProfitPercent();
                }
                // read ((data.contractProfit + " (") + (data.contractProfitPercent)) + (")")
                dataContractProfitText = dataContractProfitOpen + dataContractProfitPercent + ")";
        }
        if ((dirtyFlags & 0x880L) != 0) {

            if((dirtyFlags & 0x800L) != 0) {

                    // Without a colour service, the profit colour keeps its default of 0.
                    if (colorService != null) {
                        // read colorService.getChangeColor(data.contractProfit)
                        colorServiceGetChangeColorDataContractProfit = colorService.getChangeColor(dataContractProfit);
                    }
            }
        }
        if ((dirtyFlags & 0x200L) != 0) {

                if (data != null) {
                    // read data.contractDayProfitPercent
                    dataContractDayProfitPercent = data.getContractDayProfitPercent();
                }
        }
        if ((dirtyFlags & 0x8000L) != 0) {

                if (data != null) {
                    // read data.contractValue
                    dataContractValue = data.getContractValue();
                }
        }
        // 0x280 combines 0x200 and 0x80: contractDayProfit is read once and feeds both the
        // day-profit colour and the day-profit text.
        if ((dirtyFlags & 0x280L) != 0) {

                if (data != null) {
                    // read data.contractDayProfit
                    dataContractDayProfit = data.getContractDayProfit();
                }
            if((dirtyFlags & 0x80L) != 0) {

                    if (colorService != null) {
                        // read colorService.getChangeColor(data.contractDayProfit)
                        colorServiceGetChangeColorDataContractDayProfit = colorService.getChangeColor(dataContractDayProfit);
                    }
            }
            if((dirtyFlags & 0x200L) != 0) {
                    // read ((data.contractDayProfit + " (") + (data.contractDayProfitPercent)) + (")")
                    dataContractDayProfitText = dataContractDayProfit + " (" + dataContractDayProfitPercent + ")";
            }
        }
        // Example: calling only setHideColor leaves dirty bits 0x1. That matches 0x4b but not
        // 0x48, so the hide flag is re-read and the colours recomputed, while all three texts are
        // left untouched.
        if ((dirtyFlags & 0x4bL) != 0) {

            dataHideContractProfitColor = dataHide ? hideColor : colorServiceGetChangeColorDataContractProfit;
            dataHideContractDayProfitColor = dataHide ? hideColor : colorServiceGetChangeColorDataContractDayProfit;
        }
        if ((dirtyFlags & 0x48L) != 0) {

            // When hidden, the same fixed mask string replaces the value, the profit text and the
            // day-profit text.
            dataHideContractValue = dataHide ? "****" : dataContractValue;
            dataHideContractProfitText = dataHide ? "****" : dataContractProfitText;
            dataHideContractDayProfitText = dataHide ? "****" : dataContractDayProfitText;
        }
        // 0x60 is headerIcon or a full rebind.
        if ((dirtyFlags & 0x60L) != 0) {

            ViewBindingKtxKt.imageViewResId(this.mboundView1, headerIcon);
        }
        // 0x44 is headerString or a full rebind; 0x50 below is the same for headerUnit.
        if ((dirtyFlags & 0x44L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, headerString);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, headerUnit);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataHideContractValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dataHideContractProfitText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, dataHideContractDayProfitText);
        }
        // The colours use the broader 0x4b mask because a change to hideColor or colorService
        // alone recolours the views without rewriting their text.
        if ((dirtyFlags & 0x4bL) != 0) {

            this.mboundView5.setTextColor(dataHideContractProfitColor);
            this.mboundView6.setTextColor(dataHideContractDayProfitColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
