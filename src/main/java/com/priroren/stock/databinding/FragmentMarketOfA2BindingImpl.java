/*
 * Binds a scrolling market screen to an AMarketViewModel, whose LiveData drive five RecyclerView
 * lists, five visibility switches, three header icons and three fixed header labels. Each observed
 * LiveData and each of the three included header bindings owns one bit in the mDirtyFlags bit set.
 * Bit 16 marks a new view model and bit 17 a full invalidate. onFieldChange and setVm set bits,
 * and executeBindings later takes and clears them under the object lock. It then re-reads only the
 * view-model properties whose bit, or bit 16 or 17, is set, and pushes the values into the views
 * before running the included bindings.
 */
package com.priroren.stock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priroren.stock.BR;

/**
 * Concrete binding for the market layout; the abstract parent holds the public view fields
 * (clConcept, rvIndustry, the include bindings and the text views) that this constructor fills by
 * position from the mapped view array.
 */
public class FragmentMarketOfA2BindingImpl extends FragmentMarketOfA2Binding {

    /**
     * Describes the included layouts: the view at index 1 contains three copies of the stock
     * header layout, which the mapping step inflates into bindings at slots 10, 11 and 12.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that have an id but no binding
     * expression, so mapBindings can place them at the listed indexes.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eighteen slots in total: indexes 0 to 17, shared by the bound views, the three includes
        // and the id-only views below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        // All three includes use the same header layout, so only their slot numbers (10, 11, 12)
        // tell them apart; the constructor must cast those same slots to the matching include
        // fields.
        sIncludes.setIncludes(1, 
            new String[] {"item_market_stock_header2", "item_market_stock_header2", "item_market_stock_header2"},
            new int[] {10, 11, 12},
            new int[] {com.priroren.stock.R.layout.item_market_stock_header2, com.priroren.stock.R.layout.item_market_stock_header2, com.priroren.stock.R.layout.item_market_stock_header2});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 9 is not a binding of its own; the constructor wraps that view with
        // ItemMarketIndexListBinding.bind only when it was found.
        sViewsWithIds.put(com.priroren.stock.R.id.iml_upside_down, 9);
        sViewsWithIds.put(com.priroren.stock.R.id.tvFieldName2, 13);
        sViewsWithIds.put(com.priroren.stock.R.id.tvPlateTitle1, 14);
        sViewsWithIds.put(com.priroren.stock.R.id.tvStockName, 15);
        sViewsWithIds.put(com.priroren.stock.R.id.tvFullSortNumber, 16);
        sViewsWithIds.put(com.priroren.stock.R.id.tvFullSortNumber2, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * The three lists at slots 6, 7 and 8 have no id, so they are kept here privately and reached
     * only through these fields in executeBindings.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView6;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView7;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView8;
    /**
     * Root of the layout at slot 0; the constructor reads it from the same array it passes
     * positionally to the parent.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    /**
     * Walks the inflated view tree once with the include and id tables to build the 18-slot array,
     * then hands it to the private constructor.
     */
    public FragmentMarketOfA2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Order matters here: the parent constructor stores the view fields first, and only then can
     * the tags be cleared, the includes registered and the first invalidate issued.
     */
    private FragmentMarketOfA2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 16 is the count of local observable fields (ids 0 to 15) that onFieldChange and
        // updateLiveDataRegistration use; slot 9 may be missing, in which case the list binding is
        // null.
        super(bindingComponent, root, 16
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.priroren.stock.databinding.ItemMarketStockHeader2Binding) bindings[10]
            , (bindings[9] != null) ? com.priroren.stock.databinding.ItemMarketIndexListBinding.bind((View) bindings[9]) : null
            , (com.priroren.stock.databinding.ItemMarketStockHeader2Binding) bindings[11]
            , (com.priroren.stock.databinding.ItemMarketStockHeader2Binding) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            );
        // Views with bindings carry a layout tag used only to find them during mapping; clearing
        // it keeps that tag from being seen as a real view tag later.
        this.clConcept.setTag(null);
        this.clIndustry.setTag(null);
        // Registering each include lets its own changes reach onFieldChange as ids 1, 7 and 10 and
        // ties it to this binding's rebind cycle.
        setContainedBinding(this.includeAStockAccessHeader);
        setContainedBinding(this.includeTurnoverRate);
        setContainedBinding(this.includeUpSpeed);
        // The private bound views are cast from the array by the same indexes the layout mapping
        // produced: 0 for the scroll root, 1 for the include container, 6 to 8 for the lists.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.recyclerview.widget.RecyclerView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.recyclerview.widget.RecyclerView) bindings[8];
        this.mboundView8.setTag(null);
        this.rvConcept.setTag(null);
        this.rvIndustry.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Schedules the first bind; until then mDirtyFlags holds all ones, and invalidateAll
        // replaces that with the single full-invalidate bit.
        invalidateAll();
    }

    /**
     * Forces every binding in this layout and its three includes to be recomputed on the next
     * pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: any pending bits are dropped because bit 17 already
                // makes every block in executeBindings run through its 0x30000 part (for example
                // 0x20000 & 0x30040 is nonzero).
                mDirtyFlags = 0x20000L;
        }
        // Each include keeps its own dirty state, so it has to be invalidated separately;
        // otherwise its expressions would not be recomputed.
        includeAStockAccessHeader.invalidateAll();
        includeTurnoverRate.invalidateAll();
        includeUpSpeed.invalidateAll();
        // Only schedules executeBindings; no view is touched in this call.
        requestRebind();
    }

    /**
     * True while this binding or any of the three included bindings still has work queued.
     */
    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock that writers use, so a bit set on another thread
        // is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The includes are checked one after another; the first with pending work ends the check.
        if (includeAStockAccessHeader.hasPendingBindings()) {
            return true;
        }
        if (includeTurnoverRate.hasPendingBindings()) {
            return true;
        }
        if (includeUpSpeed.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Variable id 16 is the only id accepted; any other id, with any value, leaves state alone and
     * returns false so the caller knows it was not handled.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            // The cast throws ClassCastException if id 16 arrives with an object that is not an
            // AMarketViewModel; null passes through.
            setVm((com.priroren.stock.activity.viewmodel.AMarketViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replacing the view model marks bit 16, which is in every per-property mask, so the next pass
     * re-reads all fifteen LiveData and moves each observer registration to the new instance's
     * LiveData.
     */
    @Override
    public void setVm(@Nullable com.priroren.stock.activity.viewmodel.AMarketViewModel Vm) {
        // The field is written outside the lock; executeBindings copies it into a local once, so a
        // single pass sees one view model throughout.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        // Tells observers of this binding that the vm property changed, using the same id 16 that
        // setVariable accepts.
        notifyPropertyChanged(16);
        // Calls the parent's requestRebind directly, which schedules executeBindings rather than
        // binding at once.
        super.requestRebind();
    }
    /**
     * The owner is passed down to each include so their LiveData observers follow the same
     * lifecycle as this binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The parent keeps the owner that the LiveData registrations in executeBindings are
        // observed with.
        super.setLifecycleOwner(lifecycleOwner);
        includeAStockAccessHeader.setLifecycleOwner(lifecycleOwner);
        includeTurnoverRate.setLifecycleOwner(lifecycleOwner);
        includeUpSpeed.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed LiveData or an include reports a change; the local field id picks
     * the handler, and returning true asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the numbers passed to updateLiveDataRegistration and the flag bit numbers:
        // id n sets bit 1 << n, for example id 12 sets 0x1000.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSpeedUpHeaderIconResIdViewEntity((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeIncludeTurnoverRate((com.priroren.stock.databinding.ItemMarketStockHeader2Binding) object, fieldId);
            case 2 :
                return onChangeVmAStockAccessVisibleViewEntity((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmAStockAccessViewEntity((androidx.lifecycle.LiveData<java.util.List<com.priroren.stock.quotes.model.MarketStock>>) object, fieldId);
            case 4 :
                return onChangeVmATurnoverRateVisibleViewEntity((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeVmATurnoverRateViewEntity((androidx.lifecycle.LiveData<java.util.List<com.priroren.stock.quotes.model.MarketStock>>) object, fieldId);
            case 6 :
                return onChangeVmConceptPlateVisibleViewEntity((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeIncludeUpSpeed((com.priroren.stock.databinding.ItemMarketStockHeader2Binding) object, fieldId);
            case 8 :
                return onChangeVmATurnoverRateHeaderIconResIdViewEntity((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeVmSpeedUpViewEntity((androidx.lifecycle.LiveData<java.util.List<com.priroren.stock.quotes.model.MarketStock>>) object, fieldId);
            case 10 :
                return onChangeIncludeAStockAccessHeader((com.priroren.stock.databinding.ItemMarketStockHeader2Binding) object, fieldId);
            case 11 :
                return onChangeVmConceptPlateViewEntity((androidx.lifecycle.LiveData<java.util.List<com.priroren.stock.quotes.model.MarketStock>>) object, fieldId);
            case 12 :
                return onChangeVmIndustryPlateViewEntity((androidx.lifecycle.LiveData<java.util.List<com.priroren.stock.quotes.model.MarketStock>>) object, fieldId);
            case 13 :
                return onChangeVmSpeedUpVisibleViewEntity((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeVmIndustryPlateVisibleViewEntity((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeVmAStockAccessHeaderIconResIdViewEntity((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        // An id outside 0 to 15 is not observed by this binding, so it marks nothing and requests
        // no rebind.
        return false;
    }
    /**
     * Only a change reported as BR._all marks the bit; any specific field id is ignored and
     * returns false, so no rebind follows.
     */
    private boolean onChangeVmSpeedUpHeaderIconResIdViewEntity(androidx.lifecycle.LiveData<java.lang.Integer> VmSpeedUpHeaderIconResIdViewEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * No mask in executeBindings includes bit 0x2, so this change only causes a rebind pass, which
     * ends by running the turnover header's own bindings.
     */
    private boolean onChangeIncludeTurnoverRate(com.priroren.stock.databinding.ItemMarketStockHeader2Binding IncludeTurnoverRate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 leads to re-reading the A-stock visibility value and re-applying it to the first
     * header's root.
     */
    private boolean onChangeVmAStockAccessVisibleViewEntity(androidx.lifecycle.LiveData<java.lang.Boolean> VmAStockAccessVisibleViewEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 leads to re-reading the A-stock list and its adapter initializer and handing both to
     * the list at slot 6.
     */
    private boolean onChangeVmAStockAccessViewEntity(androidx.lifecycle.LiveData<java.util.List<com.priroren.stock.quotes.model.MarketStock>> VmAStockAccessViewEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 re-applies visibility to the turnover header's root.
     */
    private boolean onChangeVmATurnoverRateVisibleViewEntity(androidx.lifecycle.LiveData<java.lang.Boolean> VmATurnoverRateVisibleViewEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 re-reads the turnover list for the RecyclerView at slot 7.
     */
    private boolean onChangeVmATurnoverRateViewEntity(androidx.lifecycle.LiveData<java.util.List<com.priroren.stock.quotes.model.MarketStock>> VmATurnoverRateViewEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 re-applies the visibility of the clConcept container.
     */
    private boolean onChangeVmConceptPlateVisibleViewEntity(androidx.lifecycle.LiveData<java.lang.Boolean> VmConceptPlateVisibleViewEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Like the turnover include: bit 0x80 is tested by no block, so only the included bindings run
     * again.
     */
    private boolean onChangeIncludeUpSpeed(com.priroren.stock.databinding.ItemMarketStockHeader2Binding IncludeUpSpeed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 resends the turnover header's icon LiveData to that include.
     */
    private boolean onChangeVmATurnoverRateHeaderIconResIdViewEntity(androidx.lifecycle.LiveData<java.lang.Integer> VmATurnoverRateHeaderIconResIdViewEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 re-reads the speed list for the RecyclerView at slot 8.
     */
    private boolean onChangeVmSpeedUpViewEntity(androidx.lifecycle.LiveData<java.util.List<com.priroren.stock.quotes.model.MarketStock>> VmSpeedUpViewEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 is also outside every mask, so only executeBindingsOn reacts to it.
     */
    private boolean onChangeIncludeAStockAccessHeader(com.priroren.stock.databinding.ItemMarketStockHeader2Binding IncludeAStockAccessHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 re-reads the concept list for rvConcept.
     */
    private boolean onChangeVmConceptPlateViewEntity(androidx.lifecycle.LiveData<java.util.List<com.priroren.stock.quotes.model.MarketStock>> VmConceptPlateViewEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 re-reads the industry list for rvIndustry.
     */
    private boolean onChangeVmIndustryPlateViewEntity(androidx.lifecycle.LiveData<java.util.List<com.priroren.stock.quotes.model.MarketStock>> VmIndustryPlateViewEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 re-applies visibility to the speed header's root.
     */
    private boolean onChangeVmSpeedUpVisibleViewEntity(androidx.lifecycle.LiveData<java.lang.Boolean> VmSpeedUpVisibleViewEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 re-applies the visibility of the clIndustry container.
     */
    private boolean onChangeVmIndustryPlateVisibleViewEntity(androidx.lifecycle.LiveData<java.lang.Boolean> VmIndustryPlateVisibleViewEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 resends the A-stock header's icon LiveData to that include.
     */
    private boolean onChangeVmAStockAccessHeaderIconResIdViewEntity(androidx.lifecycle.LiveData<java.lang.Integer> VmAStockAccessHeaderIconResIdViewEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Pushes view-model data into the views, doing only the work selected by the dirty bits taken
     * at the start of the pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a change that arrives while
            // binding sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every holder starts as null, so a block that does not run, or a null view model, leaves
        // its value null when it is used.
        androidx.lifecycle.LiveData<java.lang.Integer> vmSpeedUpHeaderIconResIdViewEntity = null;
        java.util.List<com.priroren.stock.quotes.model.MarketStock> vmAStockAccessViewEntityGetValue1 = null;
        com.priroren.stock.kotlin.ktx.BindingRecyclerAdapterIniter vmAStockAccessViewEntityGetAdapterIniter = null;
        java.lang.Boolean vmConceptPlateVisibleViewEntityGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmATurnoverRateVisibleViewEntity = null;
        com.priroren.stock.kotlin.ktx.BindingRecyclerAdapterIniter vmATurnoverRateViewEntityGetAdapterIniter = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmConceptPlateVisibleViewEntity = null;
        java.lang.Boolean vmSpeedUpVisibleViewEntityGetValue1 = null;
        com.priroren.stock.kotlin.ktx.BindingRecyclerAdapterIniter vmConceptPlateViewEntityGetAdapterIniter = null;
        java.util.List<com.priroren.stock.quotes.model.MarketStock> vmSpeedUpViewEntityGetValue = null;
        java.lang.Integer vmSpeedUpHeaderIconResIdViewEntityGetValue = null;
        // The view model is read once into a local so that a concurrent setVm cannot switch
        // instances partway through the pass.
        com.priroren.stock.activity.viewmodel.AMarketViewModel vm = mVm;
        java.lang.Integer vmAStockAccessHeaderIconResIdViewEntityGetValue = null;
        java.util.List<com.priroren.stock.quotes.model.MarketStock> vmATurnoverRateViewEntityGetValue = null;
        com.priroren.stock.kotlin.ktx.BindingRecyclerAdapterIniter vmSpeedUpViewEntityGetAdapterIniter = null;
        androidx.lifecycle.LiveData<java.lang.Integer> vmATurnoverRateHeaderIconResIdViewEntity = null;
        androidx.lifecycle.LiveData<java.util.List<com.priroren.stock.quotes.model.MarketStock>> vmATurnoverRateViewEntity = null;
        androidx.lifecycle.LiveData<java.util.List<com.priroren.stock.quotes.model.MarketStock>> vmIndustryPlateViewEntity = null;
        java.lang.Boolean vmATurnoverRateVisibleViewEntityGetValue1 = null;
        androidx.lifecycle.LiveData<java.util.List<com.priroren.stock.quotes.model.MarketStock>> vmAStockAccessViewEntity = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmSpeedUpVisibleViewEntity = null;
        com.priroren.stock.kotlin.ktx.BindingRecyclerAdapterIniter vmIndustryPlateViewEntityGetAdapterIniter = null;
        java.util.List<com.priroren.stock.quotes.model.MarketStock> vmIndustryPlateViewEntityGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<com.priroren.stock.quotes.model.MarketStock>> vmConceptPlateViewEntity = null;
        androidx.lifecycle.LiveData<java.util.List<com.priroren.stock.quotes.model.MarketStock>> vmSpeedUpViewEntity = null;
        java.util.List<com.priroren.stock.quotes.model.MarketStock> vmConceptPlateViewEntityGetValue = null;
        java.lang.Integer vmATurnoverRateHeaderIconResIdViewEntityGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> vmAStockAccessHeaderIconResIdViewEntity = null;
        java.lang.Boolean vmAStockAccessVisibleViewEntityGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmAStockAccessVisibleViewEntity = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmIndustryPlateVisibleViewEntity = null;
        java.lang.Boolean vmIndustryPlateVisibleViewEntityGetValue = null;

        // 0x3fb7d covers bits 16 and 17 plus every LiveData bit, and leaves out only the include
        // bits 0x2, 0x80 and 0x400; with only those set, nothing is read.
        if ((dirtyFlags & 0x3fb7dL) != 0) {


            // Each block's mask is its own bit plus 0x30000: for example, after a speed-icon
            // change the flags are 0x1, and 0x1 & 0x30001 is nonzero, so only this block runs.
            if ((dirtyFlags & 0x30001L) != 0) {

                    // read vm.speedUpHeaderIconResIdViewEntity
                    vmSpeedUpHeaderIconResIdViewEntity = null;
                if (vm != null) {
                    // read vm.getSpeedUpHeaderIconResIdViewEntity()
                    vmSpeedUpHeaderIconResIdViewEntity = vm.getSpeedUpHeaderIconResIdViewEntity();
                }
                // Re-registering moves the observer for id 0 to whatever LiveData the view model
                // returns now; passing null removes the old observer, so a replaced or absent view
                // model stops sending updates.
                updateLiveDataRegistration(0, vmSpeedUpHeaderIconResIdViewEntity);


                // The value is read only after registration; a LiveData with no value yet gives
                // null, which is passed on unchanged.
                if (vmSpeedUpHeaderIconResIdViewEntity != null) {
                    // read vm.speedUpHeaderIconResIdViewEntity.getValue()
                    vmSpeedUpHeaderIconResIdViewEntityGetValue = vmSpeedUpHeaderIconResIdViewEntity.getValue();
                }
            }
            if ((dirtyFlags & 0x30004L) != 0) {

                    // read vm.aStockAccessVisibleViewEntity
                    vmAStockAccessVisibleViewEntity = null;
                if (vm != null) {
                    // read vm.getAStockAccessVisibleViewEntity()
                    vmAStockAccessVisibleViewEntity = vm.getAStockAccessVisibleViewEntity();
                }
                updateLiveDataRegistration(2, vmAStockAccessVisibleViewEntity);


                if (vmAStockAccessVisibleViewEntity != null) {
                    // read vm.aStockAccessVisibleViewEntity.getValue()
                    vmAStockAccessVisibleViewEntityGetValue = vmAStockAccessVisibleViewEntity.getValue();
                }
            }
            // The list blocks read two things together, the LiveData of items and the adapter
            // initializer, because recyclerViewAdapter needs both; only the LiveData is observed,
            // so a new initializer takes effect only on a vm change or full invalidate.
            if ((dirtyFlags & 0x30008L) != 0) {

                    // read vm.aStockAccessViewEntity
                    vmAStockAccessViewEntity = null;
                    // read vm.aStockAccessViewEntityGetAdapterIniter
                    vmAStockAccessViewEntityGetAdapterIniter = null;
                // With a null view model, both the list and its initializer stay null and are
                // still passed on to the RecyclerView.
                if (vm != null) {
                    // read vm.getAStockAccessViewEntity()
                    vmAStockAccessViewEntity = vm.getAStockAccessViewEntity();
                    // read vm.getAStockAccessViewEntityGetAdapterIniter()
                    vmAStockAccessViewEntityGetAdapterIniter = vm.getAStockAccessViewEntityGetAdapterIniter();
                }
                // Id 3 here must match case 3 in onFieldChange and flag 0x8, or changes would mark
                // the wrong block.
                updateLiveDataRegistration(3, vmAStockAccessViewEntity);


                if (vmAStockAccessViewEntity != null) {
                    // read vm.aStockAccessViewEntity.getValue()
                    vmAStockAccessViewEntityGetValue1 = vmAStockAccessViewEntity.getValue();
                }
            }
            if ((dirtyFlags & 0x30010L) != 0) {

                    // read vm.aTurnoverRateVisibleViewEntity
                    vmATurnoverRateVisibleViewEntity = null;
                if (vm != null) {
                    // read vm.getATurnoverRateVisibleViewEntity()
                    vmATurnoverRateVisibleViewEntity = vm.getATurnoverRateVisibleViewEntity();
                }
                updateLiveDataRegistration(4, vmATurnoverRateVisibleViewEntity);


                if (vmATurnoverRateVisibleViewEntity != null) {
                    // read vm.aTurnoverRateVisibleViewEntity.getValue()
                    vmATurnoverRateVisibleViewEntityGetValue1 = vmATurnoverRateVisibleViewEntity.getValue();
                }
            }
            if ((dirtyFlags & 0x30020L) != 0) {

                    // read vm.aTurnoverRateViewEntity
                    vmATurnoverRateViewEntity = null;
                    // read vm.aTurnoverRateViewEntityGetAdapterIniter
                    vmATurnoverRateViewEntityGetAdapterIniter = null;
                if (vm != null) {
                    // read vm.getATurnoverRateViewEntity()
                    vmATurnoverRateViewEntity = vm.getATurnoverRateViewEntity();
                    // read vm.getATurnoverRateViewEntityGetAdapterIniter()
                    vmATurnoverRateViewEntityGetAdapterIniter = vm.getATurnoverRateViewEntityGetAdapterIniter();
                }
                updateLiveDataRegistration(5, vmATurnoverRateViewEntity);


                if (vmATurnoverRateViewEntity != null) {
                    // read vm.aTurnoverRateViewEntity.getValue()
                    vmATurnoverRateViewEntityGetValue = vmATurnoverRateViewEntity.getValue();
                }
            }
            if ((dirtyFlags & 0x30040L) != 0) {

                    // read vm.conceptPlateVisibleViewEntity
                    vmConceptPlateVisibleViewEntity = null;
                if (vm != null) {
                    // read vm.getConceptPlateVisibleViewEntity()
                    vmConceptPlateVisibleViewEntity = vm.getConceptPlateVisibleViewEntity();
                }
                updateLiveDataRegistration(6, vmConceptPlateVisibleViewEntity);


                if (vmConceptPlateVisibleViewEntity != null) {
                    // read vm.conceptPlateVisibleViewEntity.getValue()
                    vmConceptPlateVisibleViewEntityGetValue = vmConceptPlateVisibleViewEntity.getValue();
                }
            }
            // The mask 0x31000 pairs bit 12 with the industry list; the id passed to
            // updateLiveDataRegistration just below must stay 12 for the same reason.
            if ((dirtyFlags & 0x31000L) != 0) {

                    // read vm.industryPlateViewEntity
                    vmIndustryPlateViewEntity = null;
                    // read vm.industryPlateViewEntityGetAdapterIniter
                    vmIndustryPlateViewEntityGetAdapterIniter = null;
                // Here the initializer is read before the LiveData, the reverse of the other list
                // blocks; the two reads do not depend on each other.
                if (vm != null) {
                    // read vm.getIndustryPlateViewEntityGetAdapterIniter()
                    vmIndustryPlateViewEntityGetAdapterIniter = vm.getIndustryPlateViewEntityGetAdapterIniter();
                    // read vm.getIndustryPlateViewEntity()
                    vmIndustryPlateViewEntity = vm.getIndustryPlateViewEntity();
                }
                updateLiveDataRegistration(12, vmIndustryPlateViewEntity);


                if (vmIndustryPlateViewEntity != null) {
                    // read vm.industryPlateViewEntity.getValue()
                    vmIndustryPlateViewEntityGetValue = vmIndustryPlateViewEntity.getValue();
                }
            }
            if ((dirtyFlags & 0x30100L) != 0) {

                    // read vm.aTurnoverRateHeaderIconResIdViewEntity
                    vmATurnoverRateHeaderIconResIdViewEntity = null;
                if (vm != null) {
                    // read vm.getATurnoverRateHeaderIconResIdViewEntity()
                    vmATurnoverRateHeaderIconResIdViewEntity = vm.getATurnoverRateHeaderIconResIdViewEntity();
                }
                updateLiveDataRegistration(8, vmATurnoverRateHeaderIconResIdViewEntity);


                if (vmATurnoverRateHeaderIconResIdViewEntity != null) {
                    // read vm.aTurnoverRateHeaderIconResIdViewEntity.getValue()
                    vmATurnoverRateHeaderIconResIdViewEntityGetValue = vmATurnoverRateHeaderIconResIdViewEntity.getValue();
                }
            }
            if ((dirtyFlags & 0x30200L) != 0) {

                    // read vm.speedUpViewEntity
                    vmSpeedUpViewEntity = null;
                    // read vm.speedUpViewEntityGetAdapterIniter
                    vmSpeedUpViewEntityGetAdapterIniter = null;
                if (vm != null) {
                    // read vm.getSpeedUpViewEntity()
                    vmSpeedUpViewEntity = vm.getSpeedUpViewEntity();
                    // read vm.getSpeedUpViewEntityGetAdapterIniter()
                    vmSpeedUpViewEntityGetAdapterIniter = vm.getSpeedUpViewEntityGetAdapterIniter();
                }
                updateLiveDataRegistration(9, vmSpeedUpViewEntity);


                if (vmSpeedUpViewEntity != null) {
                    // read vm.speedUpViewEntity.getValue()
                    vmSpeedUpViewEntityGetValue = vmSpeedUpViewEntity.getValue();
                }
            }
            if ((dirtyFlags & 0x30800L) != 0) {

                    // read vm.conceptPlateViewEntity
                    vmConceptPlateViewEntity = null;
                    // read vm.conceptPlateViewEntityGetAdapterIniter
                    vmConceptPlateViewEntityGetAdapterIniter = null;
                if (vm != null) {
                    // read vm.getConceptPlateViewEntityGetAdapterIniter()
                    vmConceptPlateViewEntityGetAdapterIniter = vm.getConceptPlateViewEntityGetAdapterIniter();
                    // read vm.getConceptPlateViewEntity()
                    vmConceptPlateViewEntity = vm.getConceptPlateViewEntity();
                }
                updateLiveDataRegistration(11, vmConceptPlateViewEntity);


                if (vmConceptPlateViewEntity != null) {
                    // read vm.conceptPlateViewEntity.getValue()
                    vmConceptPlateViewEntityGetValue = vmConceptPlateViewEntity.getValue();
                }
            }
            if ((dirtyFlags & 0x32000L) != 0) {

                    // read vm.speedUpVisibleViewEntity
                    vmSpeedUpVisibleViewEntity = null;
                if (vm != null) {
                    // read vm.getSpeedUpVisibleViewEntity()
                    vmSpeedUpVisibleViewEntity = vm.getSpeedUpVisibleViewEntity();
                }
                updateLiveDataRegistration(13, vmSpeedUpVisibleViewEntity);


                if (vmSpeedUpVisibleViewEntity != null) {
                    // read vm.speedUpVisibleViewEntity.getValue()
                    vmSpeedUpVisibleViewEntityGetValue1 = vmSpeedUpVisibleViewEntity.getValue();
                }
            }
            if ((dirtyFlags & 0x34000L) != 0) {

                    // read vm.industryPlateVisibleViewEntity
                    vmIndustryPlateVisibleViewEntity = null;
                if (vm != null) {
                    // read vm.getIndustryPlateVisibleViewEntity()
                    vmIndustryPlateVisibleViewEntity = vm.getIndustryPlateVisibleViewEntity();
                }
                updateLiveDataRegistration(14, vmIndustryPlateVisibleViewEntity);


                if (vmIndustryPlateVisibleViewEntity != null) {
                    // read vm.industryPlateVisibleViewEntity.getValue()
                    vmIndustryPlateVisibleViewEntityGetValue = vmIndustryPlateVisibleViewEntity.getValue();
                }
            }
            // Bit 15 is the highest LiveData bit; 0x38000 & 0x3fb7d is nonzero, so this block is
            // reachable through the outer test.
            if ((dirtyFlags & 0x38000L) != 0) {

                    // read vm.aStockAccessHeaderIconResIdViewEntity
                    vmAStockAccessHeaderIconResIdViewEntity = null;
                if (vm != null) {
                    // read vm.getAStockAccessHeaderIconResIdViewEntity()
                    vmAStockAccessHeaderIconResIdViewEntity = vm.getAStockAccessHeaderIconResIdViewEntity();
                }
                updateLiveDataRegistration(15, vmAStockAccessHeaderIconResIdViewEntity);


                if (vmAStockAccessHeaderIconResIdViewEntity != null) {
                    // read vm.aStockAccessHeaderIconResIdViewEntity.getValue()
                    vmAStockAccessHeaderIconResIdViewEntityGetValue = vmAStockAccessHeaderIconResIdViewEntity.getValue();
                }
            }
        }
        // The writes to views are kept apart from the reads: every value is gathered first, then
        // each view is updated under the same mask that loaded its value.
        if ((dirtyFlags & 0x30040L) != 0) {

            // The Boolean may be null when the view model or the LiveData value is missing, and is
            // passed to viewVisibleAdapter as is.
            com.priroren.stock.kotlin.ktx.ViewBindingKtxKt.viewVisibleAdapter(this.clConcept, vmConceptPlateVisibleViewEntityGetValue);
        }
        if ((dirtyFlags & 0x34000L) != 0) {

            com.priroren.stock.kotlin.ktx.ViewBindingKtxKt.viewVisibleAdapter(this.clIndustry, vmIndustryPlateVisibleViewEntityGetValue);
        }
        if ((dirtyFlags & 0x30004L) != 0) {

            // Visibility for an include is applied to the include's root view, not to a view
            // inside it.
            com.priroren.stock.kotlin.ktx.ViewBindingKtxKt.viewVisibleAdapter(this.includeAStockAccessHeader.getRoot(), vmAStockAccessVisibleViewEntityGetValue);
        }
        if ((dirtyFlags & 0x38000L) != 0) {

            // The LiveData holder itself is handed to the header include, not the value read from
            // it.
            this.includeAStockAccessHeader.setResId(vmAStockAccessHeaderIconResIdViewEntity);
        }
        // Only a full invalidate sets bit 17, so the labels are written on the first bind and
        // after invalidateAll, but not on setVm or data changes.
        if ((dirtyFlags & 0x20000L) != 0) {

            // Each header gets its fixed label, in the same order as the includes at slots 10, 11
            // and 12.
            this.includeAStockAccessHeader.setFieldName("涨跌幅");
            this.includeTurnoverRate.setFieldName("换手率");
            this.includeUpSpeed.setFieldName("涨速");
        }
        // Same pattern for the turnover header: a possibly null Boolean, applied to the include's
        // root view.
        if ((dirtyFlags & 0x30010L) != 0) {

            com.priroren.stock.kotlin.ktx.ViewBindingKtxKt.viewVisibleAdapter(this.includeTurnoverRate.getRoot(), vmATurnoverRateVisibleViewEntityGetValue1);
        }
        if ((dirtyFlags & 0x30100L) != 0) {

            this.includeTurnoverRate.setResId(vmATurnoverRateHeaderIconResIdViewEntity);
        }
        if ((dirtyFlags & 0x32000L) != 0) {

            com.priroren.stock.kotlin.ktx.ViewBindingKtxKt.viewVisibleAdapter(this.includeUpSpeed.getRoot(), vmSpeedUpVisibleViewEntityGetValue1);
        }
        if ((dirtyFlags & 0x30001L) != 0) {

            this.includeUpSpeed.setResId(vmSpeedUpHeaderIconResIdViewEntity);
        }
        // The five lists are bound by index: slot 6 takes the A-stock data, slot 7 turnover, slot
        // 8 speed, then rvConcept and rvIndustry.
        if ((dirtyFlags & 0x30008L) != 0) {

            // Each call passes the RecyclerView, the initializer from the view model, and the
            // current list, any of which besides the view may be null.
            com.priroren.stock.kotlin.ktx.ViewBindingKtxKt.recyclerViewAdapter(this.mboundView6, vmAStockAccessViewEntityGetAdapterIniter, vmAStockAccessViewEntityGetValue1);
        }
        if ((dirtyFlags & 0x30020L) != 0) {

            com.priroren.stock.kotlin.ktx.ViewBindingKtxKt.recyclerViewAdapter(this.mboundView7, vmATurnoverRateViewEntityGetAdapterIniter, vmATurnoverRateViewEntityGetValue);
        }
        if ((dirtyFlags & 0x30200L) != 0) {

            com.priroren.stock.kotlin.ktx.ViewBindingKtxKt.recyclerViewAdapter(this.mboundView8, vmSpeedUpViewEntityGetAdapterIniter, vmSpeedUpViewEntityGetValue);
        }
        if ((dirtyFlags & 0x30800L) != 0) {

            com.priroren.stock.kotlin.ktx.ViewBindingKtxKt.recyclerViewAdapter(this.rvConcept, vmConceptPlateViewEntityGetAdapterIniter, vmConceptPlateViewEntityGetValue);
        }
        // Like the others, the industry list is rebound only when its own bit, a new view model or
        // a full invalidate is set.
        if ((dirtyFlags & 0x31000L) != 0) {

            com.priroren.stock.kotlin.ktx.ViewBindingKtxKt.recyclerViewAdapter(this.rvIndustry, vmIndustryPlateViewEntityGetAdapterIniter, vmIndustryPlateViewEntityGetValue);
        }
        // The includes are bound last, after the values above have been set on them, so they
        // render those values in the same pass.
        executeBindingsOn(includeAStockAccessHeader);
        executeBindingsOn(includeTurnoverRate);
        executeBindingsOn(includeUpSpeed);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.speedUpHeaderIconResIdViewEntity
        flag 1 (0x2L): includeTurnoverRate
        flag 2 (0x4L): vm.aStockAccessVisibleViewEntity
        flag 3 (0x8L): vm.aStockAccessViewEntity
        flag 4 (0x10L): vm.aTurnoverRateVisibleViewEntity
        flag 5 (0x20L): vm.aTurnoverRateViewEntity
        flag 6 (0x40L): vm.conceptPlateVisibleViewEntity
        flag 7 (0x80L): includeUpSpeed
        flag 8 (0x100L): vm.aTurnoverRateHeaderIconResIdViewEntity
        flag 9 (0x200L): vm.speedUpViewEntity
        flag 10 (0x400L): includeAStockAccessHeader
        flag 11 (0x800L): vm.conceptPlateViewEntity
        flag 12 (0x1000L): vm.industryPlateViewEntity
        flag 13 (0x2000L): vm.speedUpVisibleViewEntity
        flag 14 (0x4000L): vm.industryPlateVisibleViewEntity
        flag 15 (0x8000L): vm.aStockAccessHeaderIconResIdViewEntity
        flag 16 (0x10000L): vm
        flag 17 (0x20000L): invalidate all
    flag mapping end*/
}
