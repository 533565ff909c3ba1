/*
 * Holds typed references to the views of the dialog_account_select layout. These are a content
 * LinearLayout and, for each of three account sets marked hk, hs and us, a row LinearLayout, two
 * images and three text views. inflate inflates the layout and calls bind. bind takes cl straight
 * from the root, looks up every other id below it, and throws at the first absent one. Otherwise
 * it hands everything to the private constructor, so all fields are set once and are never null.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class DialogAccountSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * cl and the private rootView always refer to the same object, because bind assigns the cast
   * root to both, so changes made through either reach the same view.
   */
  @NonNull
  public final ConstraintLayout cl;

  /**
   * Despite its cl prefix, clContent is declared as a LinearLayout, so the view under cl_content
   * must be a LinearLayout or the lookup throws ClassCastException.
   */
  @NonNull
  public final LinearLayout clContent;

  @NonNull
  public final ImageView ivHkAccount;

  @NonNull
  public final ImageView ivHkAccountSelect;

  @NonNull
  public final ImageView ivHsAccount;

  @NonNull
  public final ImageView ivHsAccountSelect;

  @NonNull
  public final ImageView ivUsAccount;

  @NonNull
  public final ImageView ivUsAccountSelect;

  @NonNull
  public final LinearLayout llHkAccount;

  @NonNull
  public final LinearLayout llHsAccount;

  @NonNull
  public final LinearLayout llUsAccount;

  @NonNull
  public final TextView tvHkAccountNumber;

  @NonNull
  public final TextView tvHkAccountTitle;

  @NonNull
  public final TextView tvHkOpenAccount;

  @NonNull
  public final TextView tvHsAccountNumber;

  @NonNull
  public final TextView tvHsAccountTitle;

  @NonNull
  public final TextView tvHsOpenAccount;

  @NonNull
  public final TextView tvUsAccountNumber;

  @NonNull
  public final TextView tvUsAccountTitle;

  @NonNull
  public final TextView tvUsOpenAccount;

  /**
   * When called from bind, rootView and cl are the same reference, passed twice.
   */
  private DialogAccountSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull LinearLayout clContent, @NonNull ImageView ivHkAccount,
      @NonNull ImageView ivHkAccountSelect, @NonNull ImageView ivHsAccount,
      @NonNull ImageView ivHsAccountSelect, @NonNull ImageView ivUsAccount,
      @NonNull ImageView ivUsAccountSelect, @NonNull LinearLayout llHkAccount,
      @NonNull LinearLayout llHsAccount, @NonNull LinearLayout llUsAccount,
      @NonNull TextView tvHkAccountNumber, @NonNull TextView tvHkAccountTitle,
      @NonNull TextView tvHkOpenAccount, @NonNull TextView tvHsAccountNumber,
      @NonNull TextView tvHsAccountTitle, @NonNull TextView tvHsOpenAccount,
      @NonNull TextView tvUsAccountNumber, @NonNull TextView tvUsAccountTitle,
      @NonNull TextView tvUsOpenAccount) {
    this.rootView = rootView;
    this.cl = cl;
    this.clContent = clContent;
    this.ivHkAccount = ivHkAccount;
    this.ivHkAccountSelect = ivHkAccountSelect;
    this.ivHsAccount = ivHsAccount;
    this.ivHsAccountSelect = ivHsAccountSelect;
    this.ivUsAccount = ivUsAccount;
    this.ivUsAccountSelect = ivUsAccountSelect;
    this.llHkAccount = llHkAccount;
    this.llHsAccount = llHsAccount;
    this.llUsAccount = llUsAccount;
    this.tvHkAccountNumber = tvHkAccountNumber;
    this.tvHkAccountTitle = tvHkAccountTitle;
    this.tvHkOpenAccount = tvHkOpenAccount;
    this.tvHsAccountNumber = tvHsAccountNumber;
    this.tvHsAccountTitle = tvHsAccountTitle;
    this.tvHsOpenAccount = tvHsOpenAccount;
    this.tvUsAccountNumber = tvUsAccountNumber;
    this.tvUsAccountTitle = tvUsAccountTitle;
    this.tvUsOpenAccount = tvUsOpenAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccountSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no container layout params; the caller must
    // add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccountSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, so root is the inflated view itself rather than
    // the parent.
    View root = inflater.inflate(R.layout.dialog_account_select, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccountSelectBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so after a break it names the view that was not found.
    int id;
    missingId: {
      // cl is not looked up, so it can never trigger the missing-view error. If the root is not a
      // ConstraintLayout, this cast throws ClassCastException before any id is checked, and
      // because no break can happen before id is first set, the error path always has an id.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      id = R.id.cl_content;
      LinearLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      // Lookups are grouped by widget kind (images, then rows, then text views) rather than by
      // account set. For example, with both iv_us_account and tv_hk_account_title absent, the
      // error names iv_us_account.
      id = R.id.iv_hk_account;
      ImageView ivHkAccount = rootView.findViewById(id);
      if (ivHkAccount == null) {
        break missingId;
      }

      id = R.id.iv_hk_account_select;
      ImageView ivHkAccountSelect = rootView.findViewById(id);
      if (ivHkAccountSelect == null) {
        break missingId;
      }

      id = R.id.iv_hs_account;
      ImageView ivHsAccount = rootView.findViewById(id);
      if (ivHsAccount == null) {
        break missingId;
      }

      id = R.id.iv_hs_account_select;
      ImageView ivHsAccountSelect = rootView.findViewById(id);
      if (ivHsAccountSelect == null) {
        break missingId;
      }

      id = R.id.iv_us_account;
      ImageView ivUsAccount = rootView.findViewById(id);
      if (ivUsAccount == null) {
        break missingId;
      }

      id = R.id.iv_us_account_select;
      ImageView ivUsAccountSelect = rootView.findViewById(id);
      if (ivUsAccountSelect == null) {
        break missingId;
      }

      id = R.id.ll_hk_account;
      LinearLayout llHkAccount = rootView.findViewById(id);
      if (llHkAccount == null) {
        break missingId;
      }

      id = R.id.ll_hs_account;
      LinearLayout llHsAccount = rootView.findViewById(id);
      if (llHsAccount == null) {
        break missingId;
      }

      id = R.id.ll_us_account;
      LinearLayout llUsAccount = rootView.findViewById(id);
      if (llUsAccount == null) {
        break missingId;
      }

      id = R.id.tv_hk_account_number;
      TextView tvHkAccountNumber = rootView.findViewById(id);
      if (tvHkAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_hk_account_title;
      TextView tvHkAccountTitle = rootView.findViewById(id);
      if (tvHkAccountTitle == null) {
        break missingId;
      }

      id = R.id.tv_hk_open_account;
      TextView tvHkOpenAccount = rootView.findViewById(id);
      if (tvHkOpenAccount == null) {
        break missingId;
      }

      id = R.id.tv_hs_account_number;
      TextView tvHsAccountNumber = rootView.findViewById(id);
      if (tvHsAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_hs_account_title;
      TextView tvHsAccountTitle = rootView.findViewById(id);
      if (tvHsAccountTitle == null) {
        break missingId;
      }

      id = R.id.tv_hs_open_account;
      TextView tvHsOpenAccount = rootView.findViewById(id);
      if (tvHsOpenAccount == null) {
        break missingId;
      }

      id = R.id.tv_us_account_number;
      TextView tvUsAccountNumber = rootView.findViewById(id);
      if (tvUsAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_us_account_title;
      TextView tvUsAccountTitle = rootView.findViewById(id);
      if (tvUsAccountTitle == null) {
        break missingId;
      }

      id = R.id.tv_us_open_account;
      TextView tvUsOpenAccount = rootView.findViewById(id);
      if (tvUsOpenAccount == null) {
        break missingId;
      }

      // The first argument is the same cast root already held in cl.
      return new DialogAccountSelectBinding((ConstraintLayout) rootView, cl, clContent,
          ivHkAccount, ivHkAccountSelect, ivHsAccount, ivHsAccountSelect, ivUsAccount,
          ivUsAccountSelect, llHkAccount, llHsAccount, llUsAccount, tvHkAccountNumber,
          tvHkAccountTitle, tvHkOpenAccount, tvHsAccountNumber, tvHsAccountTitle,
          tvHsOpenAccount, tvUsAccountNumber, tvUsAccountTitle, tvUsOpenAccount);
    }
    // Only the first absent id is reported, by its full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
