/*
 * Keeps the message badge TextView in step with a LiveData pair exposed by the view model, and
 * routes clicks on the chat icon to the view model. Work is tracked with three dirty bits held
 * under the object's lock: setVm, invalidateAll and LiveData changes each set a bit and request a
 * rebind. executeBindings later takes and clears all the bits in one step and refreshes only what
 * they cover. The single observed LiveData lives in local field slot 0, which links onFieldChange
 * to updateLiveDataRegistration. The bindings of an inflated stubMyStockTip run in the same pass.
 */
package com.priroren.stock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.priroren.stock.R;

import com.priroren.stock.activity.viewmodel.QuotationTabViewModel;
import com.priroren.stock.ui.component.NoScrollViewPager;
import com.priroren.stock.listener.ViewClickListener;
import com.priroren.stock.kotlin.ktx.ViewBindingKtxKt;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.priroren.stock.ui.component.stockheader.MyStockHeaderView;

import kotlin.Pair;

public class FragmentQuotationTabBindingImpl extends FragmentQuotationTabBinding implements ViewClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to slots in the 14-entry bindings array that the constructor reads. Slots
        // 4 to 13 come from this map, while slots 0 to 3 are read by the constructor without an
        // entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBarInsert, 4);
        sViewsWithIds.put(R.id.titleLayout, 5);
        sViewsWithIds.put(R.id.iv_chat_icon, 6);
        sViewsWithIds.put(R.id.search_stock, 7);
        sViewsWithIds.put(R.id.networkOutage, 8);
        sViewsWithIds.put(R.id.stubMyStockTipFLayout, 9);
        sViewsWithIds.put(R.id.stubMyStockTip, 10);
        sViewsWithIds.put(R.id.quote_optional_stock_header, 11);
        sViewsWithIds.put(R.id.line1, 12);
        sViewsWithIds.put(R.id.viewpager, 13);
    }
    // views
    @Nullable
    private final MainTitleLayoutBinding mboundView0;
    @NonNull
    private final ConstraintLayout mboundView01;
    // variables
    @Nullable
    private final View.OnClickListener mCallback1;
    // runtime flags
    private long mDirtyFlags = -1L;

    public FragmentQuotationTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentQuotationTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 matches the single LiveData slot, 0, used in executeBindings
        // and onFieldChange.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[6]
            , (ImageView) bindings[1]
            , (View) bindings[12]
            , (NetworkOutageView) bindings[8]
            , (MyStockHeaderView) bindings[11]
            , (ImageView) bindings[7]
            , (View) bindings[4]
            , new ViewStubProxy((ViewStub) bindings[10])
            , (FrameLayout) bindings[9]
            , (RelativeLayout) bindings[5]
            , (TextView) bindings[2]
            , (NoScrollViewPager) bindings[13]
            );
        this.ivIconChat.setTag(null);
        // bindings[3] may be absent, in which case mboundView0 stays null.
        this.mboundView0 = (bindings[3] != null) ? MainTitleLayoutBinding.bind((View) bindings[3]) : null;
        this.mboundView01 = (ConstraintLayout) bindings[0];
        this.mboundView01.setTag(null);
        // Registers this binding with the stub proxy, so that a binding created when the stub
        // inflates is tied to this one.
        this.stubMyStockTip.setContainingBinding(this);
        this.tvMessageCount.setTag(null);

        setRootTag(root);
        // listeners
        mCallback1 = new ViewClickListener(this, 1);
        // Runs last, so the first pass finds the listener and all views assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, yet every check in executeBindings includes it: both 0x4 &
                // 0x7 and 0x4 & 0x4 are non-zero, so a full pass follows.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a lone LiveData change (0x1).
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the ID this binding accepts for vm, the same ID that setVm passes to
        // notifyPropertyChanged. Any other ID returns false, so the caller knows this layout has
        // no such variable.
        if (16 == variableId) {
            setVm((QuotationTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable QuotationTabViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Sets only bit 0x2, so the next pass refreshes the badge but does not set the click
            // listener again, because that step depends on 0x4.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field, and it holds the LiveData returned by
                // vm.getUnreadTip.
                return onChangeVmUnreadedMessageCountViewEntity((LiveData<Pair<Boolean, String>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmUnreadedMessageCountViewEntity(LiveData<Pair<Boolean, String>> VmUnreadedMessageCountViewEntity, int fieldId) {
        // A fieldId of 0 covers a change to the LiveData's value. Returning true marks the binding
        // dirty with bit 0x1.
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
            // Reading and zeroing the flags under the lock means a change that arrives during this
            // pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Pair<Boolean, String> vmUnreadedMessageCountViewEntityGetValue = null;
        LiveData<Pair<Boolean, String>> vmUnreadedMessageCountViewEntity = null;
        String vmUnreadedMessageCountViewEntityGetValueSecond = null;
        Boolean vmUnreadedMessageCountViewEntityGetValueFirst = null;
        QuotationTabViewModel vm = mVm;

        if ((dirtyFlags & 0x7L) != 0) {



                // With no vm the LiveData stays null, and the registration below then drops any
                // LiveData observed before.
                if (vm != null) {
                    vmUnreadedMessageCountViewEntity = vm.getUnreadTip();
                }
                // Slot 0 is registered again on each relevant pass, so a new vm, or a vm returning
                // a different LiveData, replaces the old observation.
                updateLiveDataRegistration(0, vmUnreadedMessageCountViewEntity);


                if (vmUnreadedMessageCountViewEntity != null) {
                    vmUnreadedMessageCountViewEntityGetValue = vmUnreadedMessageCountViewEntity.getValue();
                }


                // A null LiveData or a null value leaves both parts null, and both adapters below
                // are then called with null.
                if (vmUnreadedMessageCountViewEntityGetValue != null) {
                    vmUnreadedMessageCountViewEntityGetValueFirst = vmUnreadedMessageCountViewEntityGetValue.component1();
                    vmUnreadedMessageCountViewEntityGetValueSecond = vmUnreadedMessageCountViewEntityGetValue.component2();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a pass that carries bit 0x4, which means the first pass after
            // construction or the first pass after invalidateAll.
            this.ivIconChat.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Visibility comes from the pair's first element and the text from its second; for
            // example, a value of (true, "3") passes true to viewVisibleAdapter and "3" to
            // setText.
            ViewBindingKtxKt.viewVisibleAdapter(this.tvMessageCount, vmUnreadedMessageCountViewEntityGetValueFirst);
            TextViewBindingAdapter.setText(this.tvMessageCount, vmUnreadedMessageCountViewEntityGetValueSecond);
        }
        // getBinding returns null until the stub inflates; after that, the stub's bindings run
        // within this pass.
        if (stubMyStockTip.getBinding() != null) {
            executeBindingsOn(stubMyStockTip.getBinding());
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        QuotationTabViewModel vm = mVm;
        boolean vmJavaLangObjectNull = false;



        // Clicks are ignored while no vm is set. sourceId is not consulted, because mCallback1,
        // created with ID 1, is the only listener routed here.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.onMessageClick(callbackArg_0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.unreadedMessageCountViewEntity
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
