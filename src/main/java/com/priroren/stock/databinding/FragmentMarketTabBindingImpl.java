/*
 * Implements the market-tab binding by picking views out of the inflated tree, observing one
 * LiveData from the view model, and pushing its pair of values into the message-count TextView.
 * Changes are recorded as bits in mDirtyFlags under the object lock. setVm, invalidateAll and the
 * LiveData callback set bits and request a rebind. executeBindings later takes and clears those
 * bits in one step and does only the work they select. Clicks on the chat icon go through
 * ViewClickListener back to _internalCallbackOnClick, which forwards them to the current view
 * model.
 */
package com.priroren.stock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.priroren.stock.R;

public class FragmentMarketTabBindingImpl extends FragmentMarketTabBinding implements com.priroren.stock.listener.ViewClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. The private
        // constructor reads the same slot numbers, so both must change together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.statusBarInsert, 4);
        sViewsWithIds.put(R.id.titleLayout, 5);
        sViewsWithIds.put(R.id.iv_chat_icon, 6);
        sViewsWithIds.put(R.id.search_stock, 7);
        sViewsWithIds.put(R.id.networkOutage, 8);
        sViewsWithIds.put(R.id.stubMyStockTipFLayout, 9);
        sViewsWithIds.put(R.id.stubMyStockTip, 10);
        sViewsWithIds.put(R.id.line1, 11);
        sViewsWithIds.put(R.id.viewpager, 12);
    }
    // views
    @Nullable
    private final com.priroren.stock.databinding.MainTitleLayoutBinding mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView01;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): vm.unreadedMessageCountViewEntity
        flag 1 (0x2L): vm
        flag 2 (0x4L): invalidate all
    flag mapping end*/

    public FragmentMarketTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for 13 slots, which covers indices 0 to 12 as read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentMarketTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the number of observed fields, matching the single LiveData
        // registered at slot 0 in executeBindings.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[11]
            , (com.priroren.stock.ui.component.NetworkOutageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[4]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[10])
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (com.priroren.stock.ui.component.NoScrollViewPager) bindings[12]
            );
        this.ivIconChat.setTag(null);
        // Slot 3 may be empty, in which case the nested title binding is left null rather than
        // bound.
        this.mboundView0 = bindings[3] != null ? com.priroren.stock.databinding.MainTitleLayoutBinding.bind((android.view.View) bindings[3]) : null;
        this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView01.setTag(null);
        // Links the view stub to this binding so that, once the stub has a binding,
        // executeBindings can refresh it.
        this.stubMyStockTip.setContainingBinding(this);
        this.tvMessageCount.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.priroren.stock.listener.ViewClickListener(this, 1);
        // Sets the invalidate-all bit, so the first executeBindings both installs the click
        // listener and fills the message views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including one set only by a LiveData change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 16 is recognised, the same id setVm announces through notifyPropertyChanged. Any
        // other id returns false so the caller knows nothing was set.
        if (16 == variableId) {
            setVm((com.priroren.stock.activity.viewmodel.QuotationTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.priroren.stock.activity.viewmodel.QuotationTabViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Sets the view-model bit. Because 0x2 & 0x7 is nonzero, the next pass rereads the
            // LiveData and text. Because 0x2 & 0x4 is 0, it does not reinstall the click listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the registration made by updateLiveDataRegistration(0, ...). No other
                // slot is registered, so other slots report no change.
                return onChangeVmUnreadedMessageCountViewEntity((androidx.lifecycle.LiveData<kotlin.Pair<java.lang.Boolean, java.lang.String>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmUnreadedMessageCountViewEntity(androidx.lifecycle.LiveData<kotlin.Pair<java.lang.Boolean, java.lang.String>> VmUnreadedMessageCountViewEntity, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true so that a rebind follows; other field ids
        // are ignored.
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
        synchronized(this) {
            // Copies and clears the flags together under the lock. A change that arrives during
            // this pass therefore sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.priroren.stock.activity.viewmodel.QuotationTabViewModel vm = mVm;
        java.lang.Boolean vmUnreadedMessageCountViewEntityData0 = null;
        java.lang.String vmUnreadedMessageCountViewEntityData1 = null;
        androidx.lifecycle.LiveData<kotlin.Pair<java.lang.Boolean, java.lang.String>> vmUnreadedMessageCountViewEntity = null;
        kotlin.Pair<java.lang.Boolean, java.lang.String> vmUnreadedMessageCountViewEntityPairValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.unreadedMessageCountViewEntity
                    vmUnreadedMessageCountViewEntity = vm.getUnreadedMessageCountViewEntity();
                }
                // Registers slot 0 again on every pass, so observation follows whichever LiveData
                // the current view model returns. With a null view model, null is passed.
                updateLiveDataRegistration(0, vmUnreadedMessageCountViewEntity);


                if (vmUnreadedMessageCountViewEntity != null) {
                    // read vm.unreadedMessageCountViewEntity.getValue()
                    vmUnreadedMessageCountViewEntityPairValue = vmUnreadedMessageCountViewEntity.getValue();
                }


                // If the view model, its LiveData or the current pair is null, both components
                // stay null and reach the adapters below as null.
                if (vmUnreadedMessageCountViewEntityPairValue != null) {
                    // read vm.unreadedMessageCountViewEntity.getValue().component1()
                    vmUnreadedMessageCountViewEntityData0 = vmUnreadedMessageCountViewEntityPairValue.component1();
                    // read vm.unreadedMessageCountViewEntity.getValue().component2()
                    vmUnreadedMessageCountViewEntityData1 = vmUnreadedMessageCountViewEntityPairValue.component2();
                }
        }
        // Only the invalidate-all bit installs the listener. After construction, a plain setVm or
        // LiveData change leaves the existing listener in place.
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivIconChat.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The Boolean from the pair drives visibility through viewVisibleAdapter, and the
            // String becomes the text.
            com.priroren.stock.kotlin.ktx.ViewBindingKtxKt.viewVisibleAdapter(this.tvMessageCount, vmUnreadedMessageCountViewEntityData0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessageCount, vmUnreadedMessageCountViewEntityData1);
        }
        // Pending bindings are run on the stub's binding only once the stub has one.
        if (stubMyStockTip.getBinding() != null) {
            executeBindingsOn(stubMyStockTip.getBinding());
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Reads mVm at click time, so a view model set after construction is the one used. A click
        // while it is null does nothing.
        com.priroren.stock.activity.viewmodel.QuotationTabViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {




            vm.onChatIconClick(callbackArg_0);
        }
    }
}
