/*
 * Binds one holding row to its text views: stock name, cost, quantity, market value, profit,
 * sellable count and profit rate from a position bean, plus a current price and two text colours
 * that are passed in separately. Each setter stores its value, sets one dirty bit (0x1 price
 * colour, 0x2 data, 0x4 price, 0x8 profit colour) and requests a rebind. invalidateAll sets 0x10
 * instead. executeBindings then takes and clears those bits under the object lock and rewrites
 * only the views whose inputs changed. A bean whose isHide is true shows "****" for amounts and
 * price, missing values show "--", and a position with isShort equal to 1 shows "--" as its profit
 * rate.
 */
package com.priroren.stock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.priroren.stock.R;

public class ItemAccountHoldingStockBindingImpl extends ItemAccountHoldingStockBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // These ids carry no bound values; mapping them to slots 9 to 11 puts those views at those
        // indexes of the bindings array passed to the super constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline2, 9);
        sViewsWithIds.put(R.id.guideline3, 10);
        sViewsWithIds.put(R.id.line1, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x10.
     * The setters and executeBindings share this field and only touch it while holding the lock on
     * this object.
     */
    private long mDirtyFlags = -1L;

    public ItemAccountHoldingStockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 12 slots: the root at 0, the bound text views at 1 to 8 and the three
        // id-only views at 9 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemAccountHoldingStockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root and each bound text view have their tag cleared once they are held in fields;
        // the three id-only views keep theirs.
        this.mboundView0.setTag(null);
        this.tvCost.setTag(null);
        this.tvHoldingNum.setTag(null);
        this.tvMarketValue.setTag(null);
        this.tvNowPrice.setTag(null);
        this.tvProfitNum.setTag(null);
        this.tvProfitRate.setTag(null);
        this.tvSellableNum.setTag(null);
        this.tvStockName.setTag(null);
        setRootTag(root);
        // Without this the first pass would find no dirty bits and leave every view empty until a
        // setter ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask executeBindings tests (0x16, 0x12, 0x11, 0x18), so a
                // full invalidate drives every branch and rewrites every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a setter or invalidateAll has run since the last executeBindings
            // cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 9, 2, 8 and 11 are the same ids the setters pass to notifyPropertyChanged. Any other
        // id returns false and leaves nothing changed. The (int) casts unbox, so a null or
        // non-Integer value for id 9 or 11 throws.
        if (9 == variableId) {
            setNowPriceColor((int) variable);
        }
        else if (2 == variableId) {
            setData((com.priroren.stock.data.entity.AllAccountTradeTjzBean.DataBean.PositionListBean) variable);
        }
        else if (8 == variableId) {
            setNowPrice((java.lang.String) variable);
        }
        else if (11 == variableId) {
            setProfitColor((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNowPriceColor(int NowPriceColor) {
        this.mNowPriceColor = NowPriceColor;
        // The value is stored before the bit is set, and the bit is set under the same lock
        // executeBindings uses to read and clear the flags.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.priroren.stock.data.entity.AllAccountTradeTjzBean.DataBean.PositionListBean Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setNowPrice(@Nullable java.lang.String NowPrice) {
        this.mNowPrice = NowPrice;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setProfitColor(int ProfitColor) {
        this.mProfitColor = ProfitColor;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a setter called during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int nowPriceColor = mNowPriceColor;
        com.priroren.stock.data.entity.AllAccountTradeTjzBean.DataBean.PositionListBean data = mData;
        java.lang.String nowPrice = mNowPrice;
        int profitColor = mProfitColor;

        boolean nowPriceIsNull = false;
        java.lang.String dataStockName = null;
        boolean dataIsHide = false;
        java.lang.String dataStockValue = null;
        java.lang.String dataProfit = null;
        java.lang.String dataAvailable = null;
        boolean dataIsShortEquals1 = false;
        java.lang.String dataQty = null;
        java.lang.String dataCost = null;
        boolean profitIsNull = false;
        boolean stockValueIsNull = false;
        boolean availableIsNull = false;
        boolean costIsNull = false;
        boolean qtyIsNull = false;

        // 0x16 covers a data change, a price change or a full invalidate.
        if ((dirtyFlags & 0x16L) != 0) {
            if ((dirtyFlags & 0x12L) != 0 && data != null) {
                // read data.getStockName()
                dataStockName = data.getStockName();
            }
            // With null data isHide stays false, so the visible-value path is taken and later
            // falls back to "--".
            if (data != null) {
                // read data.isHide()
                dataIsHide = data.isHide();
            }
            if ((dirtyFlags & 0x800012L) != 0) {
                // Each pair of bits records which side of a later choice is needed: the hidden
                // side or the real getter. For example, with data changed (0x2) and isHide false,
                // 0x200 is added and getStockValue is read below; with isHide true, 0x400 is added
                // instead and that getter is skipped.
                dirtyFlags |= dataIsHide ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x20012L) != 0) {
                dirtyFlags |= dataIsHide ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x8012L) != 0) {
                dirtyFlags |= dataIsHide ? 0x4000L : 0x2000L;
            }
            if ((dirtyFlags & 0x12L) != 0) {
                dirtyFlags |= dataIsHide ? 0x400000L : 0x200000L;
            }
            if ((dirtyFlags & 0x812L) != 0) {
                dirtyFlags |= dataIsHide ? 0x4000000L : 0x2000000L;
            }
            if ((dirtyFlags & 0x20000016L) != 0) {
                dirtyFlags |= dataIsHide ? 0x10000000L : 0x8000000L;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                dirtyFlags |= dataIsHide ? 0x100000000L : 0x80000000L;
            }
        }
        // 0x82202280 is the union of the visible-side bits for profit, available, cost, isShort,
        // stock value and quantity, so the getters run only when the data is not hidden.
        if ((dirtyFlags & 0x82202280L) != 0) {
            if ((dirtyFlags & 0x200L) != 0 && data != null) {
                // read data.getStockValue()
                dataStockValue = data.getStockValue();
            }
            if ((dirtyFlags & 0x2000000L) != 0 && data != null) {
                // read data.getCost()
                dataCost = data.getCost();
            }
            if ((dirtyFlags & 0x80000000L) != 0 && data != null) {
                // read data.getQty()
                dataQty = data.getQty();
            }
            if ((dirtyFlags & 0x80L) != 0 && data != null) {
                // read data.getProfit()
                dataProfit = data.getProfit();
            }
            if ((dirtyFlags & 0x2000L) != 0 && data != null) {
                // read data.getAvailable()
                dataAvailable = data.getAvailable();
            }
            if ((dirtyFlags & 0x200000L) != 0) {
                // read data.getIsShort() == 1
                dataIsShortEquals1 = (data != null ? data.getIsShort() : 0) == 1;
                if ((dirtyFlags & 0x200000L) != 0) {
                    dirtyFlags |= dataIsShortEquals1 ? 0x100000L : 0x80000L;
                }
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Hidden data masks all five amounts whatever the getters would return, so none of
            // them can reach the "--" fallback below.
            if (dataIsHide) {
                dataProfit = "****";
                dataStockValue = "****";
                dataAvailable = "****";
                dataCost = "****";
                dataQty = "****";
            }
            profitIsNull = dataProfit == null;
            stockValueIsNull = dataStockValue == null;
            availableIsNull = dataAvailable == null;
            costIsNull = dataCost == null;
            qtyIsNull = dataQty == null;
            if ((dirtyFlags & 0x12L) != 0) {
                dirtyFlags |= profitIsNull ? 0x1000000L : 0x800000L;
            }
            if ((dirtyFlags & 0x12L) != 0) {
                dirtyFlags |= stockValueIsNull ? 0x40000L : 0x20000L;
            }
            if ((dirtyFlags & 0x12L) != 0) {
                dirtyFlags |= availableIsNull ? 0x10000L : 0x8000L;
            }
            if ((dirtyFlags & 0x12L) != 0) {
                dirtyFlags |= costIsNull ? 0x1000L : 0x800L;
            }
            if ((dirtyFlags & 0x12L) != 0) {
                dirtyFlags |= qtyIsNull ? 0x40L : 0x20L;
            }
        }
        else {
            dataStockValue = null;
            dataAvailable = null;
            dataProfit = null;
            dataQty = null;
            dataCost = null;
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // The separately supplied price is masked too. For example, nowPrice "12.30" with
            // isHide true is shown as "****".
            if (dataIsHide) {
                nowPrice = "****";
            }
            nowPriceIsNull = nowPrice == null;
            if ((dirtyFlags & 0x16L) != 0) {
                dirtyFlags |= nowPriceIsNull ? 0x40000000L : 0x20000000L;
            }
        }
        else {
            nowPrice = null;
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // A null left after masking means the bean returned null. For example, getCost()
            // returning null shows "--" in tvCost.
            if (qtyIsNull) {
                dataQty = "--";
            }
            if (costIsNull) {
                dataCost = "--";
            }
            if (availableIsNull) {
                dataAvailable = "--";
            }
            if (stockValueIsNull) {
                dataStockValue = "--";
            }
            if (profitIsNull) {
                dataProfit = "--";
            }
        }
        else {
            dataQty = null;
            dataStockValue = null;
            dataAvailable = null;
            dataCost = null;
            dataProfit = null;
        }
        // The profit rate is read only when 0x80000 was set, which needs the data visible, not
        // short and non-null.
        java.lang.String dataProfitRate = (dirtyFlags & 0x80000L) != 0 && data != null ? data.getProfitRate() : null;
        if ((dirtyFlags & 0x16L) != 0) {
            if (nowPriceIsNull) {
                nowPrice = "--";
            }
        }
        else {
            nowPrice = null;
        }
        // 0x200000 is set only for visible data, so for hidden data the rate is null here and
        // "****" is supplied on the next line.
        if ((dirtyFlags & 0x200000L) != 0) {
            // short positions show no profit rate
            if (dataIsShortEquals1) {
                dataProfitRate = "--";
            }
        }
        else {
            dataProfitRate = null;
        }
        // The final rate text is "****" when hidden, "--" when short, and otherwise
        // getProfitRate(), which may be null.
        java.lang.String profitRateText = (dirtyFlags & 0x12L) != 0 ? (dataIsHide ? "****" : dataProfitRate) : null;

        // The stock name is written as read, with no masking or fallback.
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.tvCost, dataCost);
            TextViewBindingAdapter.setText(this.tvHoldingNum, dataQty);
            TextViewBindingAdapter.setText(this.tvMarketValue, dataStockValue);
            TextViewBindingAdapter.setText(this.tvProfitNum, dataProfit);
            TextViewBindingAdapter.setText(this.tvProfitRate, profitRateText);
            TextViewBindingAdapter.setText(this.tvSellableNum, dataAvailable);
            TextViewBindingAdapter.setText(this.tvStockName, dataStockName);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            TextViewBindingAdapter.setText(this.tvNowPrice, nowPrice);
        }
        // 0x11 is the price colour or a full invalidate. 0x18 is the profit colour or a full
        // invalidate, and that colour is shared by the profit amount and the profit rate.
        if ((dirtyFlags & 0x11L) != 0) {
            this.tvNowPrice.setTextColor(nowPriceColor);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.tvProfitNum.setTextColor(profitColor);
            this.tvProfitRate.setTextColor(profitColor);
        }
    }
}
