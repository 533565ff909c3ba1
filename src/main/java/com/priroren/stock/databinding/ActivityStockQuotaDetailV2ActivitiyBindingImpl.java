/*
 * Concrete binding for the quote detail layout. It collects every tagged or id-carrying view in
 * one mapBindings pass and passes them to the parent constructor in the parent's field order. It
 * also keeps the dirty-flag bookkeeping that decides whether a rebind is pending. executeBindings
 * updates no views and only clears the flags, and setVariable accepts just the viewModel id. The
 * flags are always read and written under the instance lock.
 */
package com.priroren.stock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.priroren.stock.R;

public class ActivityStockQuotaDetailV2ActivitiyBindingImpl extends ActivityStockQuotaDetailV2ActivitiyBinding {

    /**
     * No IncludedLayouts are used; the three included layouts are picked up by id through
     * sViewsWithIds and wrapped in their bindings in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slots 0 to 3 have no entry, so mapBindings
        // finds those views through their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.includeHkVip, 4);
        sViewsWithIds.put(R.id.includeUsVip, 5);
        sViewsWithIds.put(R.id.new_stock_header, 6);
        sViewsWithIds.put(R.id.iv_statusBarPlaceHolder, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.iv_back, 9);
        sViewsWithIds.put(R.id.titleView, 10);
        sViewsWithIds.put(R.id.tv_newStockTitle, 11);
        sViewsWithIds.put(R.id.iv_share, 12);
        sViewsWithIds.put(R.id.iv_search, 13);
        sViewsWithIds.put(R.id.llTabs_holder, 14);
        sViewsWithIds.put(R.id.tabSegment, 15);
        sViewsWithIds.put(R.id.iv_dividerTabs, 16);
        sViewsWithIds.put(R.id.flTab, 17);
        sViewsWithIds.put(R.id.quoteHeader, 18);
        sViewsWithIds.put(R.id.vp, 19);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityStockQuotaDetailV2ActivitiyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the array size, slots 0 to 19: the sixteen id entries in slots 4 to 19 plus the
        // four tagged views in slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityStockQuotaDetailV2ActivitiyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not slot order; for example flQuoteHeader
        // comes from slot 3 and flUsVipHolder from slot 2. An included layout is wrapped in its
        // binding only when its slot was filled, otherwise null is passed.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[2]
            , bindings[4] != null ? FragmentStockDetailHkNotVipTipViewBinding.bind((View) bindings[4]) : null
            , bindings[5] != null ? FragmentStockDetailHkNotVipTipViewBinding.bind((View) bindings[5]) : null
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , bindings[6] != null ? ItemNewStockStickyHeaderBinding.bind((View) bindings[6]) : null
            , (com.priroren.stock.activity.detail.MarketStickyHeaderV2) bindings[18]
            , (com.priroren.stock.ui.component.tablefixheaders.TabSegment) bindings[15]
            , (com.priroren.stock.activity.stockdetail.stock.StockDetailTitleDisposeViewV2) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (com.priroren.stock.ui.component.DeactivatableViewPager) bindings[19]
            );
        // Clears the binding tags that mapBindings used to find these tagged views.
        this.flHkVipHolder.setTag(null);
        this.flQuoteHeader.setTag(null);
        this.flUsVipHolder.setTag(null);
        // The root LinearLayout in slot 0 is kept only in this private field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on root, so a later lookup of root's binding returns this instance.
        setRootTag(root);
        // Sets the dirty flags and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // clears it.
                mDirtyFlags = 0x2L;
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
        // 14 is the data binding id of the viewModel variable
        if (14 == variableId) {
            // A value of another type fails this cast with ClassCastException.
            setViewModel((com.priroren.stock.activity.viewmodel.StockQuotaDetailViewModel) variable);
        }
        else {
            // Any other id leaves the binding unchanged and returns false, telling the caller this
            // layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.priroren.stock.activity.viewmodel.StockQuotaDetailViewModel ViewModel) {
        // Only stores the reference: no dirty flag is set and no rebind is requested, so no
        // binding pass follows a change.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were passed to super, so there is nothing observed to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view depends on a variable, so clearing the flags is the whole binding pass.
            mDirtyFlags = 0;
        }
    }
    /**
     * Field initializers run after super returns and before the rest of the constructor, so
     * invalidateAll replaces this all-ones start value with 0x2 before construction ends.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
