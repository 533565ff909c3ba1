/*
 * Implements the header binding by keeping a bit set of dirty inputs and pushing them onto the
 * views in executeBindings. The setters store a value, set its bit, announce the change and
 * request a rebind. The two LiveData inputs are registered as observed slots 0 and 1, so a later
 * value change comes back through onFieldChange and sets the same bit. executeBindings snapshots
 * and clears the bits, then updates only the views whose inputs changed: root visibility from
 * visible, the drawable on rateLableBtn from resId, and the text of rateLableBtn from fieldName.
 * Bit 3 stands for a full invalidation and is part of every mask.
 */
package com.priroren.stock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.priroren.stock.R;
import com.priroren.stock.kotlin.ktx.ViewBindingKtxKt;

public class ItemMarketStockHeader2BindingImpl extends ItemMarketStockHeader2Binding {

    /**
     * No included sub-layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array. Slots 0 and 1 are left out: the
        // constructor reads the root from slot 0 and rateLableBtn from slot 1, the two views that
        // carry bound expressions, and clears their tags afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stockNameBtn, 2);
        sViewsWithIds.put(R.id.canTradeBtn, 3);
        sViewsWithIds.put(R.id.canTradeText, 4);
        sViewsWithIds.put(R.id.canTradeImage, 5);
        sViewsWithIds.put(R.id.priceLableBtn, 6);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public ItemMarketStockHeader2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the bindings array size, covering slots 0 through 6 as read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemMarketStockHeader2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed slots: 0 holds resId and 1 holds visible, matching the
        // updateLiveDataRegistration calls.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[3]
            , (ImageView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rateLableBtn.setTag(null);
        // setRootTag ties this binding to the root view; invalidateAll then sets bit 3 so the
        // first executeBindings applies all three inputs.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: any pending bits are replaced, since bit 3 already falls
                // inside every mask that executeBindings tests.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These variable ids match the ones each setter passes to notifyPropertyChanged; any other
        // id returns false and the caller learns it was not handled here.
        if (12 == variableId) {
            setResId((LiveData<Integer>) variable);
        }
        else if (15 == variableId) {
            setVisible((LiveData<Boolean>) variable);
        }
        else if (3 == variableId) {
            setFieldName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFieldName(@Nullable String FieldName) {
        this.mFieldName = FieldName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setResId(@Nullable LiveData<Integer> ResId) {
        // Moves the observer in slot 0 from any previous LiveData to this one, so later value
        // changes reach onFieldChange with localFieldId 0.
        updateLiveDataRegistration(0, ResId);
        this.mResId = ResId;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setVisible(@Nullable LiveData<Boolean> Visible) {
        updateLiveDataRegistration(1, Visible);
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration; unknown slots
        // report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeResId((LiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeVisible((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeResId(LiveData<Integer> ResId, int fieldId) {
        // Only fieldId 0 marks the bit; returning true tells the base class the change affects the
        // bindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisible(LiveData<Boolean> Visible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a setter that runs during binding sets a fresh
        // bit and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Integer> resId = mResId;
        LiveData<Boolean> visible = mVisible;
        String fieldName = mFieldName;
        Integer resIdGetValue = null;
        Boolean visibleValue = null;

        // 0x9 is resId (0x1) plus full invalidation (0x8); for example, after only setVisible the
        // bits are 0x2 and this block is skipped.
        if ((dirtyFlags & 0x9L) != 0) {



                    if (resId != null) {
                        resIdGetValue = resId.getValue();
                    }
        }
        // 0xa is visible (0x2) plus full invalidation (0x8).
        if ((dirtyFlags & 0xaL) != 0) {



                    if (visible != null) {
                        visibleValue = visible.getValue();
                    }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // visibleValue is null when visible is null or holds no value, and the adapter is
            // still called with that null.
            ViewBindingKtxKt.viewVisibleAdapter(this.rootLayout, visibleValue);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // resIdGetValue can be null in the same way.
            ViewBindingKtxKt.textViewDrawableRight(this.rateLableBtn, resIdGetValue);
        }
        // 0xc is fieldName (0x4) plus full invalidation (0x8), so the text is set again only when
        // the name or everything changed.
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.rateLableBtn, fieldName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): resId
        flag 1 (0x2L): visible
        flag 2 (0x4L): fieldName
        flag 3 (0x8L): null
    flag mapping end*/
}
