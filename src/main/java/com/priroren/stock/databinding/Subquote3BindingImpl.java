/*
 * Binds a quote screen layout to a QuotationTabViewModel. The constructor collects the layout's
 * views into slots. executeBindings then pushes the vm's unreadTip LiveData pair into
 * tvMessageCount: the first element sets its visibility and the second its text. The shared state
 * is a bitmask of dirty flags used by setVm, the LiveData callback and invalidateAll; each sets a
 * bit and asks for a rebind, and executeBindings reads and clears the mask under the object lock
 * before acting on it. Clicks on ivIconChat come back through _internalCallbackOnClick, which
 * forwards them to the vm, and the stub's inner binding, once inflated, is rebound in the same
 * pass.
 */
package com.priroren.stock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priroren.stock.R;

import com.priroren.stock.listener.ViewClickListener;

/**
 * Acts as its own click callback, so the single listener it creates routes clicks back into this
 * instance, which reads the vm at click time.
 */
public class Subquote3BindingImpl extends Subquote3Binding implements ViewClickListener.ClickCallback {

    /**
     * There is no included-layout table, so the include at slot 3 is bound by hand in the
     * constructor rather than through mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots 4 to 15 of the 16-slot array. Slots 0 to 3 are absent here, so
        // mapBindings fills them from the views' binding tags, which the constructor later clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBarInsert, 4);
        sViewsWithIds.put(R.id.titleLayout, 5);
        sViewsWithIds.put(R.id.tab_quote, 6);
        sViewsWithIds.put(R.id.tab_market, 7);
        sViewsWithIds.put(R.id.iv_chat_icon, 8);
        sViewsWithIds.put(R.id.search_stock, 9);
        sViewsWithIds.put(R.id.networkOutage, 10);
        sViewsWithIds.put(R.id.stubMyStockTipFLayout, 11);
        sViewsWithIds.put(R.id.stubMyStockTip, 12);
        sViewsWithIds.put(R.id.quote_optional_stock_header, 13);
        sViewsWithIds.put(R.id.line1, 14);
        sViewsWithIds.put(R.id.viewpager, 15);
    }
    // views
    @Nullable
    private final MainTitleLayoutBinding mboundView0;
    @NonNull
    private final ConstraintLayout mboundView01;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback2;

    public Subquote3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 16 slots, indices 0 to 15, which is the highest index in the id map plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private Subquote3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; slot 0 is used for the vm's unreadTip
        // LiveData. Each cast must match the view type at its slot, so a layout edit that changes
        // a view type fails here with ClassCastException.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (android.widget.ImageView) bindings[1]
                , (android.view.View) bindings[14]
                , (com.priroren.stock.ui.component.NetworkOutageView) bindings[10]
                , (com.priroren.stock.ui.component.stockheader.MyStockHeaderView) bindings[13]
                , (android.widget.ImageView) bindings[9]
                , (android.view.View) bindings[4]
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[12])
                , (android.widget.FrameLayout) bindings[11]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (com.priroren.stock.ui.component.NoScrollViewPager) bindings[15]
        );
        // Clears the binding tags that mapBindings used to locate slots 1, 0 and 2.
        this.ivIconChat.setTag(null);
        // The include at slot 3 may be absent, in which case mboundView0 stays null.
        this.mboundView0 = bindings[3] != null ? MainTitleLayoutBinding.bind((android.view.View) bindings[3]) : null;
        this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView01.setTag(null);
        // Links the stub's inner binding, once inflated, to this one; executeBindings then rebinds
        // that inner binding.
        this.stubMyStockTip.setContainingBinding(this);
        this.tvMessageCount.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.priroren.stock.listener.ViewClickListener(this, 1);
        // Marks everything dirty so the first pass sets both the click listener and the message
        // count views. This replaces the all-ones initial value of mDirtyFlags with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x4 alone is enough because executeBindings counts it for
            // both the listener block (mask 0x4) and the data views (mask 0x7).
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a rebind is due; the lock pairs with the writers that set the
            // bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 16 is the id this binding treats as its vm variable. Any other id returns false, telling
        // the caller the variable was not accepted.
        if (16 == variableId) {
            setVm((com.priroren.stock.activity.viewmodel.QuotationTabViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.priroren.stock.activity.viewmodel.QuotationTabViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // Bit 0x2 falls inside mask 0x7 but not 0x4. With flags 0x2, the next pass rereads
            // vm.unreadTip and re-registers its observer, but does not set the click listener
            // again.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that property 16 changed before scheduling the
        // rebind.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only observed field; it is registered by updateLiveDataRegistration in
            // executeBindings.
            case 0:
                return onChangeVmUnreadedMessageCountViewEntity((androidx.lifecycle.LiveData<kotlin.Pair<java.lang.Boolean, java.lang.String>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmUnreadedMessageCountViewEntity(androidx.lifecycle.LiveData<kotlin.Pair<java.lang.Boolean, java.lang.String>> VmUnreadedMessageCountViewEntity, int fieldId) {
        // A LiveData value change arrives with fieldId 0, and bit 0x1 then schedules a refresh of
        // the data views. Returning true tells the caller a rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes a snapshot and clears it under the lock, so any flag set while binding runs
            // schedules a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmUnreadedMessageCountViewEntityItem2 = null;
        kotlin.Pair<java.lang.Boolean, java.lang.String> vmUnreadedMessageCountViewEntityGetValue = null;
        java.lang.Boolean vmUnreadedMessageCountViewEntityItem1 = null;
        androidx.lifecycle.LiveData<kotlin.Pair<java.lang.Boolean, java.lang.String>> vmUnreadedMessageCountViewEntity = null;
        com.priroren.stock.activity.viewmodel.QuotationTabViewModel vm = mVm;

        // Any of the three bits recomputes the data. For a LiveData change alone, 0x1 & 0x7 = 0x1,
        // so this block runs while the listener block below (0x1 & 0x4 = 0) does not.
        if ((dirtyFlags & 0x7L) != 0) {


            // A null vm leaves the LiveData null, so the registration below drops any observer on
            // slot 0, and both parts of the pair stay null.
            if (vm != null) {
                // read vm.unreadTip
                vmUnreadedMessageCountViewEntity = vm.getUnreadTip();
            }
            // Registers the current LiveData in slot 0, replacing any earlier one, so that
            // onFieldChange receives its updates.
            updateLiveDataRegistration(0, vmUnreadedMessageCountViewEntity);


            // A LiveData with no value yet yields a null pair, and both parts then stay null.
            if (vmUnreadedMessageCountViewEntity != null) {
                // read vm.unreadTip.getValue()
                vmUnreadedMessageCountViewEntityGetValue = vmUnreadedMessageCountViewEntity.getValue();
            }


            if (vmUnreadedMessageCountViewEntityGetValue != null) {
                // read vm.unreadTip.getValue().component1()
                vmUnreadedMessageCountViewEntityItem1 = vmUnreadedMessageCountViewEntityGetValue.component1();
                // read vm.unreadTip.getValue().component2()
                vmUnreadedMessageCountViewEntityItem2 = vmUnreadedMessageCountViewEntityGetValue.component2();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Set only on full invalidation, because the listener object never changes.
            this.ivIconChat.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The pair's Boolean drives tvMessageCount's visibility and its String drives the
            // text; either may be null here.
            com.priroren.stock.kotlin.ktx.ViewBindingKtxKt.viewVisibleAdapter(this.tvMessageCount, vmUnreadedMessageCountViewEntityItem1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessageCount, vmUnreadedMessageCountViewEntityItem2);
        }
        // The stub's binding exists only after the stub has been inflated, so nothing is rebound
        // on it before then.
        if (stubMyStockTip.getBinding() != null) {
            executeBindingsOn(stubMyStockTip.getBinding());
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        com.priroren.stock.activity.viewmodel.QuotationTabViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // Reads mVm at click time, so a click before setVm, or after it is set to null, does
        // nothing.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {




            vm.onMessageClick(((android.view.View) callbackArg_0));
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.unreadTip
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
