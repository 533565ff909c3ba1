/*
 * Drives the futures-account opening row from YlTotalTradePageViewModel. The binding observes the
 * view model's futureAccount LiveData in local field slot 0, so a new value sets dirty bit 0x1.
 * The row is visible only while the account's isOpen equals 0, and its button is enabled only when
 * openUrl is non-null. A click on the button calls the view model's showRiskDisclosure through a
 * reusable listener. Dirty bits: 0x1 futureAccount value, 0x2 vm, 0x4 full rebind.
 */
package com.priroren.stock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.priroren.stock.R;
import com.priroren.stock.activity.viewmodel.YlTotalTradePageViewModel;
import com.priroren.stock.data.entity.AccountTradeTabData;
import com.priroren.stock.kotlin.ktx.ViewBindingKtxKt;

public class ItemFutureOpenAccountBindingImpl extends ItemFutureOpenAccountBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These ids carry no binding expressions; their slots 2 to 6 are passed straight to the base
    // constructor.
    sViewsWithIds.put(R.id.cl_header, 2);
    sViewsWithIds.put(R.id.tv_1, 3);
    sViewsWithIds.put(R.id.tv_2, 4);
    sViewsWithIds.put(R.id.tv_3, 5);
    sViewsWithIds.put(R.id.flow, 6);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final Button mboundView1;

  // listeners
  private ItemFutureOpenAccountBindingImpl.ViewModelClickListener mVmToOpenFutureAccountAndroidViewViewOnClickListener;

  public ItemFutureOpenAccountBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 7-slot array holds the root LinearLayout in slot 0, the Button in slot 1, and the
    // header, three texts and Flow in slots 2 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ItemFutureOpenAccountBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count of 1 reserves slot 0 for the observed futureAccount LiveData.
    super(bindingComponent, root, 1 , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2], (androidx.constraintlayout.helper.widget.Flow) bindings[6], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5]
    );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (Button) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 alone forces every block below to run, including the one-time button label.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 16 (vm) is accepted; any other id returns false.
    if (16 == variableId) {
      setVm((YlTotalTradePageViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable YlTotalTradePageViewModel vm) {
    this.mVm = vm;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the futureAccount LiveData registered in executeBindings.
        return onChangeVmFutureAccountViewEntity((LiveData<AccountTradeTabData.DataBean.FutureAccountBean>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeVmFutureAccountViewEntity(LiveData<AccountTradeTabData.DataBean.FutureAccountBean> VmFutureAccountViewEntity,
      int fieldId) {
    // A field id of 0 means the LiveData value itself changed; returning true makes the base class
    // schedule a rebind.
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    YlTotalTradePageViewModel vm = mVm;
    java.lang.String vmFutureAccountViewEntityOpenUrl = null;
    ItemFutureOpenAccountBindingImpl.ViewModelClickListener vmToOpenFutureAccountAndroidViewViewOnClickListenerAndVm = null;
    int vmFutureAccountViewEntityIsOpenInt0 = 0;
    boolean vmFutureAccountViewEntityIsOpenInt0Boolean = false;
    boolean vmFutureAccountViewEntityOpenUrlNull1 = false;

    // 0x7 covers a new LiveData value, a new vm and a full rebind; all of them change the
    // visibility and the enabled state.
    if ((dirtyFlags & 0x7L) != 0) {

      if ((dirtyFlags & 0x6L) != 0) {

        if (vm != null) {
          // The listener is created once and then re-pointed at the current vm. When vm is null
          // this branch is skipped and a null listener is set below.
          vmToOpenFutureAccountAndroidViewViewOnClickListenerAndVm = (((mVmToOpenFutureAccountAndroidViewViewOnClickListener == null) ? (mVmToOpenFutureAccountAndroidViewViewOnClickListener = new ItemFutureOpenAccountBindingImpl.ViewModelClickListener()) : mVmToOpenFutureAccountAndroidViewViewOnClickListener).setValue(vm));
        }
      }

      androidx.lifecycle.LiveData<com.priroren.stock.data.entity.AccountTradeTabData.DataBean.FutureAccountBean> vmFutureAccountViewEntity = null;
      if (vm != null) {
        vmFutureAccountViewEntity = vm.getFutureAccount();
      }
      // Re-registering on every pass moves observation to the current vm's LiveData, and a null vm
      // drops it.
      updateLiveDataRegistration(0, vmFutureAccountViewEntity);

      com.priroren.stock.data.entity.AccountTradeTabData.DataBean.FutureAccountBean vmFutureAccountViewEntityValue = null;
      if (vmFutureAccountViewEntity != null) {
        vmFutureAccountViewEntityValue = vmFutureAccountViewEntity.getValue();
      }

      if ((dirtyFlags & 0x7L) != 0) {

        // With no value, isOpen stays 0 and openUrl stays null, so the row is shown with its
        // button disabled.
        if (vmFutureAccountViewEntityValue != null) {
          // read vm.futureAccount.value.isOpen
          vmFutureAccountViewEntityIsOpenInt0 = vmFutureAccountViewEntityValue.getIsOpen();
          // read vm.futureAccount.value.openUrl
          vmFutureAccountViewEntityOpenUrl = vmFutureAccountViewEntityValue.getOpenUrl();
        }

        if ((dirtyFlags & 0x7L) != 0) {

          // Example: isOpen 0 passes true to viewVisibleAdapter, while isOpen 1 passes false.
          vmFutureAccountViewEntityIsOpenInt0Boolean = (vmFutureAccountViewEntityIsOpenInt0) == (0);
        }
        if ((dirtyFlags & 0x7L) != 0) {

          vmFutureAccountViewEntityOpenUrlNull1 = (vmFutureAccountViewEntityOpenUrl != (null));
        }
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      ViewBindingKtxKt.viewVisibleAdapter(this.mboundView0, vmFutureAccountViewEntityIsOpenInt0Boolean);
      this.mboundView1.setEnabled(vmFutureAccountViewEntityOpenUrlNull1);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      this.mboundView1.setOnClickListener(vmToOpenFutureAccountAndroidViewViewOnClickListenerAndVm);
    }
    // The fixed button label depends on nothing, so it is written only on the full-rebind pass.
    if ((dirtyFlags & 0x4L) != 0) {

      TextViewBindingAdapter.setText(this.mboundView1, "\u4e00\u952e\u5f00\u901a\u671f\u8d27\u8d26\u6237");
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  /**
   * Forwards clicks to whichever view model setValue last stored.
   */
  public static class ViewModelClickListener implements View.OnClickListener {

    private YlTotalTradePageViewModel value;

    public ViewModelClickListener setValue(YlTotalTradePageViewModel value) {
      this.value = value;
      // Returning null for a null view model lets the binding clear the click listener instead of
      // installing one with no target.
      return (value == null) ? null : this;
    }

    @Override
    public void onClick(View arg0) {
      this.value.showRiskDisclosure(arg0);
    }
  }
}
