/*
 * Binds the login_account_view layout, whose root is a ConstraintLayout, to nine typed view
 * fields. inflate creates the views from the layout resource, optionally attaches them to a
 * parent, and hands the root to bind. bind finds each view by ID under that root and stops at the
 * first absent one, raising a NullPointerException that carries the ID's resource name. Only a
 * complete set of views reaches the private constructor, so the public fields are never null.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.edittext.ClearEditText;

public final class LoginAccountViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountLoginBtn;

  @NonNull
  public final ClearEditText accountPhoneCodeEt;

  @NonNull
  public final ClearEditText accountPhoneNumEt;

  @NonNull
  public final ImageView isOpenEyes;

  @NonNull
  public final ImageView ivAccountPhoneMore;

  @NonNull
  public final View vBgAccountEt;

  @NonNull
  public final View vBgAccountEt1;

  @NonNull
  public final View vLoginIsAddLine1;

  @NonNull
  public final View vLoginIsAddLine2;

  /**
   * Private; bind is its only caller and supplies views that were all found.
   */
  private LoginAccountViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountLoginBtn, @NonNull ClearEditText accountPhoneCodeEt,
      @NonNull ClearEditText accountPhoneNumEt, @NonNull ImageView isOpenEyes,
      @NonNull ImageView ivAccountPhoneMore, @NonNull View vBgAccountEt,
      @NonNull View vBgAccountEt1, @NonNull View vLoginIsAddLine1,
      @NonNull View vLoginIsAddLine2) {
    this.rootView = rootView;
    this.accountLoginBtn = accountLoginBtn;
    this.accountPhoneCodeEt = accountPhoneCodeEt;
    this.accountPhoneNumEt = accountPhoneNumEt;
    this.isOpenEyes = isOpenEyes;
    this.ivAccountPhoneMore = ivAccountPhoneMore;
    this.vBgAccountEt = vBgAccountEt;
    this.vBgAccountEt1 = vBgAccountEt1;
    this.vLoginIsAddLine1 = vLoginIsAddLine1;
    this.vLoginIsAddLine2 = vLoginIsAddLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginAccountViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginAccountViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, since attaching is handled just below; with
    // attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.login_account_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginAccountViewBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup id takes that view's ID, so after a break it still identifies the first
    // view not found. Later views are not searched once one is missing.
    missingId: {
      id = R.id.account_login_btn;
      TextView accountLoginBtn = rootView.findViewById(id);
      if (accountLoginBtn == null) {
        break missingId;
      }

      id = R.id.account_phone_code_et;
      ClearEditText accountPhoneCodeEt = rootView.findViewById(id);
      if (accountPhoneCodeEt == null) {
        break missingId;
      }

      id = R.id.account_phone_num_et;
      ClearEditText accountPhoneNumEt = rootView.findViewById(id);
      if (accountPhoneNumEt == null) {
        break missingId;
      }

      id = R.id.is_open_eyes;
      ImageView isOpenEyes = rootView.findViewById(id);
      if (isOpenEyes == null) {
        break missingId;
      }

      id = R.id.iv_account_phone_more;
      ImageView ivAccountPhoneMore = rootView.findViewById(id);
      if (ivAccountPhoneMore == null) {
        break missingId;
      }

      id = R.id.v_bg_account_et;
      // The target type is plain View, so any view class with this ID is accepted here, as with
      // the three lookups that follow.
      View vBgAccountEt = rootView.findViewById(id);
      if (vBgAccountEt == null) {
        break missingId;
      }

      id = R.id.v_bg_account_et1;
      View vBgAccountEt1 = rootView.findViewById(id);
      if (vBgAccountEt1 == null) {
        break missingId;
      }

      id = R.id.v_login_is_add_line_1;
      View vLoginIsAddLine1 = rootView.findViewById(id);
      if (vLoginIsAddLine1 == null) {
        break missingId;
      }

      id = R.id.v_login_is_add_line_2;
      View vLoginIsAddLine2 = rootView.findViewById(id);
      if (vLoginIsAddLine2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root of the inflated layout is a
      // ConstraintLayout.
      return new LoginAccountViewBinding((ConstraintLayout) rootView, accountLoginBtn,
          accountPhoneCodeEt, accountPhoneNumEt, isOpenEyes, ivAccountPhoneMore, vBgAccountEt,
          vBgAccountEt1, vLoginIsAddLine1, vLoginIsAddLine2);
    }
    // Resolves the failing numeric ID to its resource name, so the message says which entry in the
    // layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
