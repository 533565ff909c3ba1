/*
 * Concrete binding for fragment_market_of_hk2. It locates every view once through mapBindings,
 * then keeps one RelativeLayout, mboundView2, in step with the HkMarketViewModel. Changes arrive
 * through setVm or through the LiveData returned by vm.isLv2Live(), which is observed as local
 * field 0. Each change sets a bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits under the object lock, re-reads the model, re-registers the LiveData
 * observer, and applies the visibility adapter and click listener only for the bits that are set.
 * VmClickListener is the reusable bridge that forwards clicks on that layout to vm.onVipTipClick.
 */
package com.priroren.stock.databinding;

import com.priroren.stock.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentMarketOfHk2BindingImpl extends FragmentMarketOfHk2Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the 34-entry bindings array that mapBindings fills.
        // Slots 0 to 5 and 15 are not listed because those views have no id here and are located
        // another way. The constructor reads them directly, with bindings[0] being the
        // NestedScrollView root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon_1, 6);
        sViewsWithIds.put(R.id.icon_2, 7);
        sViewsWithIds.put(R.id.icon_3, 8);
        sViewsWithIds.put(R.id.icon_4, 9);
        sViewsWithIds.put(R.id.icon_5, 10);
        sViewsWithIds.put(R.id.newstock1, 11);
        sViewsWithIds.put(R.id.newstock2, 12);
        sViewsWithIds.put(R.id.newstock3, 13);
        sViewsWithIds.put(R.id.newstock4, 14);
        sViewsWithIds.put(R.id.btnTv, 16);
        sViewsWithIds.put(R.id.tv_newStockTitle, 17);
        sViewsWithIds.put(R.id.more_item, 18);
        sViewsWithIds.put(R.id.clNewStockNotice, 19);
        sViewsWithIds.put(R.id.ivIconNewStockNotice, 20);
        sViewsWithIds.put(R.id.marqueeView, 21);
        sViewsWithIds.put(R.id.clConcept, 22);
        sViewsWithIds.put(R.id.tvConceptMore, 23);
        sViewsWithIds.put(R.id.rvConcept, 24);
        sViewsWithIds.put(R.id.clIndustry, 25);
        sViewsWithIds.put(R.id.tvIndustryMore, 26);
        sViewsWithIds.put(R.id.rvIndustry, 27);
        sViewsWithIds.put(R.id.clMainBoard, 28);
        sViewsWithIds.put(R.id.tvMainBoardMore, 29);
        sViewsWithIds.put(R.id.rvMainPlate, 30);
        sViewsWithIds.put(R.id.clGem, 31);
        sViewsWithIds.put(R.id.tvGemBoardMore, 32);
        sViewsWithIds.put(R.id.rvGem, 33);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * These are nested bindings for slots 5 and 15. Each is built only when mapBindings found a
     * view in its slot; otherwise it stays null.
     */
    @Nullable
    private final com.priroren.stock.databinding.ItemMarketIndexListBinding mboundView11;
    @Nullable
    private final com.priroren.stock.databinding.ItemMarketChartInfoBinding mboundView12;
    /**
     * mboundView2 is the one view whose click listener and visibility executeBindings keeps up to
     * date.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    /**
     * Created the first time a rebind sees a non-null vm, then reused afterwards; setValue swaps
     * the model it points at.
     */
    private com.priroren.stock.databinding.FragmentMarketOfHk2BindingImpl.VmClickListener mVmClickToOpenHkVipAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 marks a new value from the observed LiveData, 0x2 a new vm, and 0x4 a full
     * invalidation. The constructor's invalidateAll call replaces the -1 start value with 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentMarketOfHk2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is the size of the bindings array and must exceed the highest slot used, 33 for
        // rvGem.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentMarketOfHk2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 matches the single LiveData registered at index 0 in
        // executeBindings. The nested item bindings for slots 6 to 14 are passed as null when no
        // view was found in that slot.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , bindings[6] != null ? com.priroren.stock.databinding.ItemMarketIconBinding.bind((android.view.View) bindings[6]) : null
            , bindings[7] != null ? com.priroren.stock.databinding.ItemMarketIconBinding.bind((android.view.View) bindings[7]) : null
            , bindings[8] != null ? com.priroren.stock.databinding.ItemMarketIconBinding.bind((android.view.View) bindings[8]) : null
            , bindings[9] != null ? com.priroren.stock.databinding.ItemMarketIconBinding.bind((android.view.View) bindings[9]) : null
            , bindings[10] != null ? com.priroren.stock.databinding.ItemMarketIconBinding.bind((android.view.View) bindings[10]) : null
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ViewFlipper) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , bindings[11] != null ? com.priroren.stock.databinding.ItemMarketNewStock2Binding.bind((android.view.View) bindings[11]) : null
            , bindings[12] != null ? com.priroren.stock.databinding.ItemMarketNewStock2Binding.bind((android.view.View) bindings[12]) : null
            , bindings[13] != null ? com.priroren.stock.databinding.ItemMarketNewStock2Binding.bind((android.view.View) bindings[13]) : null
            , bindings[14] != null ? com.priroren.stock.databinding.ItemMarketNewStock2Binding.bind((android.view.View) bindings[14]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[17]
            );
        // The views in slots without an id have their tag reset to null once they are held in
        // fields.
        this.llIcons.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = bindings[5] != null ? com.priroren.stock.databinding.ItemMarketIndexListBinding.bind((android.view.View) bindings[5]) : null;
        this.mboundView12 = bindings[15] != null ? com.priroren.stock.databinding.ItemMarketChartInfoBinding.bind((android.view.View) bindings[15]) : null;
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.nestedScrollView.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to run every branch, since 0x4 satisfies both the 0x7
        // and 0x6 masks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already selects every branch in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a LiveData-only change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the id that setVm also passes to notifyPropertyChanged is accepted. Any other id
        // returns false and changes nothing, and the cast throws if the object is not an
        // HkMarketViewModel.
        if (16 == variableId) {
            setVm((com.priroren.stock.activity.viewmodel.HkMarketViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.priroren.stock.activity.viewmodel.HkMarketViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 reruns both the LiveData read and the click-listener branch, because the
            // listener depends only on vm.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the only registration, the isLv2Live LiveData; unknown ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmVipVisibleViewEntity((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmVipVisibleViewEntity(androidx.lifecycle.LiveData<java.lang.Boolean> VmVipVisibleViewEntity, int fieldId) {
        // Only fieldId 0 counts as a value change. Returning true tells the caller that this
        // binding became dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed in one locked step. A change that lands while bindings run
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean vmVipVisibleViewEntityGetValue = null;
        com.priroren.stock.activity.viewmodel.HkMarketViewModel vm = mVm;
        com.priroren.stock.databinding.FragmentMarketOfHk2BindingImpl.VmClickListener vmVipAndroidViewViewOnClickListener = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmVipVisibleViewEntity = null;

        // Any of the three bits reaches this block. For example, a LiveData update alone gives
        // dirtyFlags 0x1, so this block and the visibility update run while the 0x6 listener block
        // is skipped.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.getIsLv2Live()
                    vmVipVisibleViewEntity = vm.isLv2Live();
                }
                // Runs even when vm is null, so the observer moves to the current LiveData, or is
                // dropped when there is none.
                updateLiveDataRegistration(0, vmVipVisibleViewEntity);


                // getValue can itself return null before the LiveData holds a value, and that null
                // is passed on to the adapter unchanged.
                if (vmVipVisibleViewEntity != null) {
                    // read vm.getIsLv2Live().getValue()
                    vmVipVisibleViewEntityGetValue = vmVipVisibleViewEntity.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // When vm is null the listener variable stays null, so mboundView2 ends up with no
            // click listener.
            if (vm != null) {
                // read (vm)::onVipTipClick
                vmVipAndroidViewViewOnClickListener = (((mVmClickToOpenHkVipAndroidViewViewOnClickListener == null) ? (mVmClickToOpenHkVipAndroidViewViewOnClickListener = new com.priroren.stock.databinding.FragmentMarketOfHk2BindingImpl.VmClickListener()) : mVmClickToOpenHkVipAndroidViewViewOnClickListener).setValue(vm));
            }
                this.mboundView2.setOnClickListener(vmVipAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // viewVisibleAdapter receives the Boolean read above, which may be null; it alone
            // decides what happens to the view.
            com.priroren.stock.kotlin.ktx.ViewBindingKtxKt.viewVisibleAdapter(this.mboundView2, vmVipVisibleViewEntityGetValue);
        }
    }
    // Listener Stub Implementations
    public static class VmClickListener implements android.view.View.OnClickListener{
        private com.priroren.stock.activity.viewmodel.HkMarketViewModel vm;
        /**
         * Returns null for a null model, so the caller installs no listener at all. Because one
         * instance is reused across rebinds, only the latest model receives clicks.
         */
        public VmClickListener setValue(com.priroren.stock.activity.viewmodel.HkMarketViewModel value) {
            this.vm = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed through unchanged to the model's handler.
            this.vm.onVipTipClick(arg0);
        }
    }
}
