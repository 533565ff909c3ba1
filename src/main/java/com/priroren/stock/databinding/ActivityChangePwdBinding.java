/*
 * Gives typed, ready-made references to the views of the activity_change_pwd layout, so callers
 * need no findViewById calls of their own. Both inflate overloads inflate that layout and hand its
 * root to bind. bind looks up each required id under the root and builds an instance only if all
 * of them are present; otherwise it throws with the resource name of the first missing id. The
 * private constructor only stores what bind found, and every field is final, so an instance never
 * changes after construction.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.edittext.ClearEditText;

/**
 * Instances can only come from bind (directly or through inflate), because the constructor is
 * private; that guarantees every field was checked non-null.
 */
public final class ActivityChangePwdBinding implements ViewBinding {
  /**
   * Held as ConstraintLayout because bind casts the root to that type, so the layout's top element
   * must be a ConstraintLayout or bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field is filled from the id with the matching snake_case name, e.g. cetChangePwdNewPwd
   * from R.id.cet_change_pwd_new_pwd; renaming an id in the layout means changing bind as well.
   */
  @NonNull
  public final ClearEditText cetChangePwdNewPwd;

  @NonNull
  public final ClearEditText cetChangePwdNewPwdConfirm;

  @NonNull
  public final ClearEditText cetChangePwdOldPwd;

  @NonNull
  public final ClearEditText cetChangePwdResetPwd;

  @NonNull
  public final ClearEditText cetChangePwdResetPwdFundAccount;

  @NonNull
  public final TextView emailTv;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so one call on a
   * group shows or hides a whole set of views.
   */
  @NonNull
  public final Group groupChangePwdModify;

  @NonNull
  public final Group groupChangePwdReset;

  @NonNull
  public final ImageView ivChangePwdBack;

  @NonNull
  public final ImageView ivChangePwdShowPwd1;

  @NonNull
  public final ImageView ivChangePwdShowPwd2;

  @NonNull
  public final ImageView ivChangePwdShowPwd3;

  @NonNull
  public final TextView tvChangePwdAccountType;

  @NonNull
  public final TextView tvChangePwdCommit;

  @NonNull
  public final TextView tvChangePwdModifyTips;

  @NonNull
  public final TextView tvChangePwdResetCommit;

  @NonNull
  public final TextView tvChangePwdTitle;

  /**
   * These are typed only as View, so bind accepts any widget type at these ids and callers get no
   * widget-specific methods.
   */
  @NonNull
  public final View vChangePwdEtBg1;

  @NonNull
  public final View vChangePwdEtBg2;

  @NonNull
  public final View vChangePwdEtBg3;

  @NonNull
  public final View vChangePwdEtLine1;

  @NonNull
  public final View vChangePwdEtLine2;

  @NonNull
  public final View vChangePwdEtLine3;

  @NonNull
  public final View vChangePwdFundAccountLine;

  @NonNull
  public final View vChangePwdResetEtBg;

  @NonNull
  public final View vChangePwdResetEtLine;

  @NonNull
  public final View vChangePwdResetFundAccountEtBg;

  /**
   * Does no lookups or checks; it trusts bind to pass 28 non-null views in the same order as the
   * fields, and swapping two arguments of the same type would not be caught by the compiler.
   */
  private ActivityChangePwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClearEditText cetChangePwdNewPwd, @NonNull ClearEditText cetChangePwdNewPwdConfirm,
      @NonNull ClearEditText cetChangePwdOldPwd, @NonNull ClearEditText cetChangePwdResetPwd,
      @NonNull ClearEditText cetChangePwdResetPwdFundAccount, @NonNull TextView emailTv,
      @NonNull Group groupChangePwdModify, @NonNull Group groupChangePwdReset,
      @NonNull ImageView ivChangePwdBack, @NonNull ImageView ivChangePwdShowPwd1,
      @NonNull ImageView ivChangePwdShowPwd2, @NonNull ImageView ivChangePwdShowPwd3,
      @NonNull TextView tvChangePwdAccountType, @NonNull TextView tvChangePwdCommit,
      @NonNull TextView tvChangePwdModifyTips, @NonNull TextView tvChangePwdResetCommit,
      @NonNull TextView tvChangePwdTitle, @NonNull View vChangePwdEtBg1,
      @NonNull View vChangePwdEtBg2, @NonNull View vChangePwdEtBg3, @NonNull View vChangePwdEtLine1,
      @NonNull View vChangePwdEtLine2, @NonNull View vChangePwdEtLine3,
      @NonNull View vChangePwdFundAccountLine, @NonNull View vChangePwdResetEtBg,
      @NonNull View vChangePwdResetEtLine, @NonNull View vChangePwdResetFundAccountEtBg) {
    this.rootView = rootView;
    this.cetChangePwdNewPwd = cetChangePwdNewPwd;
    this.cetChangePwdNewPwdConfirm = cetChangePwdNewPwdConfirm;
    this.cetChangePwdOldPwd = cetChangePwdOldPwd;
    this.cetChangePwdResetPwd = cetChangePwdResetPwd;
    this.cetChangePwdResetPwdFundAccount = cetChangePwdResetPwdFundAccount;
    this.emailTv = emailTv;
    this.groupChangePwdModify = groupChangePwdModify;
    this.groupChangePwdReset = groupChangePwdReset;
    this.ivChangePwdBack = ivChangePwdBack;
    this.ivChangePwdShowPwd1 = ivChangePwdShowPwd1;
    this.ivChangePwdShowPwd2 = ivChangePwdShowPwd2;
    this.ivChangePwdShowPwd3 = ivChangePwdShowPwd3;
    this.tvChangePwdAccountType = tvChangePwdAccountType;
    this.tvChangePwdCommit = tvChangePwdCommit;
    this.tvChangePwdModifyTips = tvChangePwdModifyTips;
    this.tvChangePwdResetCommit = tvChangePwdResetCommit;
    this.tvChangePwdTitle = tvChangePwdTitle;
    this.vChangePwdEtBg1 = vChangePwdEtBg1;
    this.vChangePwdEtBg2 = vChangePwdEtBg2;
    this.vChangePwdEtBg3 = vChangePwdEtBg3;
    this.vChangePwdEtLine1 = vChangePwdEtLine1;
    this.vChangePwdEtLine2 = vChangePwdEtLine2;
    this.vChangePwdEtLine3 = vChangePwdEtLine3;
    this.vChangePwdFundAccountLine = vChangePwdFundAccountLine;
    this.vChangePwdResetEtBg = vChangePwdResetEtBg;
    this.vChangePwdResetEtLine = vChangePwdResetEtLine;
    this.vChangePwdResetFundAccountEtBg = vChangePwdResetFundAccountEtBg;
  }

  /**
   * Returns the same root object that bind received, cast to ConstraintLayout; a caller can use it
   * as the content view or add it to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and no attach; the caller must
   * place the returned root somewhere itself.
   */
  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, even when attachToParent is true,
    // and then added by hand. Passing parent still lets the inflater build layout params for the
    // root, while the returned binding stays on the layout root rather than on parent. When
    // attachToParent is true, parent must not be null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_change_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required view is missing, the exception comes after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Checks 27 required ids in a fixed order and stops at the first one that is absent. Example: if
   * email_tv is missing, the five ClearEditText lookups succeed, id holds R.id.email_tv at the
   * break, and the exception names that id. findViewById searches the whole subtree of rootView,
   * so nested views are found too.
   */
  @NonNull
  public static ActivityChangePwdBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the labeled block so its id can be reported.
    int id;
    missingId: {
      // id is set before each lookup, so at any break it still holds the id that just failed;
      // moving an assignment below its findViewById would report the wrong view.
      id = R.id.cet_change_pwd_new_pwd;
      ClearEditText cetChangePwdNewPwd = rootView.findViewById(id);
      if (cetChangePwdNewPwd == null) {
        break missingId;
      }

      id = R.id.cet_change_pwd_new_pwd_confirm;
      ClearEditText cetChangePwdNewPwdConfirm = rootView.findViewById(id);
      if (cetChangePwdNewPwdConfirm == null) {
        break missingId;
      }

      id = R.id.cet_change_pwd_old_pwd;
      ClearEditText cetChangePwdOldPwd = rootView.findViewById(id);
      if (cetChangePwdOldPwd == null) {
        break missingId;
      }

      id = R.id.cet_change_pwd_reset_pwd;
      ClearEditText cetChangePwdResetPwd = rootView.findViewById(id);
      if (cetChangePwdResetPwd == null) {
        break missingId;
      }

      id = R.id.cet_change_pwd_reset_pwd_fund_account;
      ClearEditText cetChangePwdResetPwdFundAccount = rootView.findViewById(id);
      if (cetChangePwdResetPwdFundAccount == null) {
        break missingId;
      }

      id = R.id.email_tv;
      TextView emailTv = rootView.findViewById(id);
      if (emailTv == null) {
        break missingId;
      }

      id = R.id.group_change_pwd_modify;
      Group groupChangePwdModify = rootView.findViewById(id);
      if (groupChangePwdModify == null) {
        break missingId;
      }

      id = R.id.group_change_pwd_reset;
      Group groupChangePwdReset = rootView.findViewById(id);
      if (groupChangePwdReset == null) {
        break missingId;
      }

      id = R.id.iv_change_pwd_back;
      ImageView ivChangePwdBack = rootView.findViewById(id);
      if (ivChangePwdBack == null) {
        break missingId;
      }

      id = R.id.iv_change_pwd_show_pwd_1;
      ImageView ivChangePwdShowPwd1 = rootView.findViewById(id);
      if (ivChangePwdShowPwd1 == null) {
        break missingId;
      }

      id = R.id.iv_change_pwd_show_pwd_2;
      ImageView ivChangePwdShowPwd2 = rootView.findViewById(id);
      if (ivChangePwdShowPwd2 == null) {
        break missingId;
      }

      id = R.id.iv_change_pwd_show_pwd_3;
      ImageView ivChangePwdShowPwd3 = rootView.findViewById(id);
      if (ivChangePwdShowPwd3 == null) {
        break missingId;
      }

      id = R.id.tv_change_pwd_account_type;
      TextView tvChangePwdAccountType = rootView.findViewById(id);
      if (tvChangePwdAccountType == null) {
        break missingId;
      }

      id = R.id.tv_change_pwd_commit;
      TextView tvChangePwdCommit = rootView.findViewById(id);
      if (tvChangePwdCommit == null) {
        break missingId;
      }

      id = R.id.tv_change_pwd_modify_tips;
      TextView tvChangePwdModifyTips = rootView.findViewById(id);
      if (tvChangePwdModifyTips == null) {
        break missingId;
      }

      id = R.id.tv_change_pwd_reset_commit;
      TextView tvChangePwdResetCommit = rootView.findViewById(id);
      if (tvChangePwdResetCommit == null) {
        break missingId;
      }

      id = R.id.tv_change_pwd_title;
      TextView tvChangePwdTitle = rootView.findViewById(id);
      if (tvChangePwdTitle == null) {
        break missingId;
      }

      id = R.id.v_change_pwd_et_bg_1;
      View vChangePwdEtBg1 = rootView.findViewById(id);
      if (vChangePwdEtBg1 == null) {
        break missingId;
      }

      id = R.id.v_change_pwd_et_bg_2;
      View vChangePwdEtBg2 = rootView.findViewById(id);
      if (vChangePwdEtBg2 == null) {
        break missingId;
      }

      id = R.id.v_change_pwd_et_bg_3;
      View vChangePwdEtBg3 = rootView.findViewById(id);
      if (vChangePwdEtBg3 == null) {
        break missingId;
      }

      id = R.id.v_change_pwd_et_line_1;
      View vChangePwdEtLine1 = rootView.findViewById(id);
      if (vChangePwdEtLine1 == null) {
        break missingId;
      }

      id = R.id.v_change_pwd_et_line_2;
      View vChangePwdEtLine2 = rootView.findViewById(id);
      if (vChangePwdEtLine2 == null) {
        break missingId;
      }

      id = R.id.v_change_pwd_et_line_3;
      View vChangePwdEtLine3 = rootView.findViewById(id);
      if (vChangePwdEtLine3 == null) {
        break missingId;
      }

      id = R.id.v_change_pwd_fund_account_line;
      View vChangePwdFundAccountLine = rootView.findViewById(id);
      if (vChangePwdFundAccountLine == null) {
        break missingId;
      }

      id = R.id.v_change_pwd_reset_et_bg;
      View vChangePwdResetEtBg = rootView.findViewById(id);
      if (vChangePwdResetEtBg == null) {
        break missingId;
      }

      id = R.id.v_change_pwd_reset_et_line;
      View vChangePwdResetEtLine = rootView.findViewById(id);
      if (vChangePwdResetEtLine == null) {
        break missingId;
      }

      id = R.id.v_change_pwd_reset_fund_account_et_bg;
      View vChangePwdResetFundAccountEtBg = rootView.findViewById(id);
      if (vChangePwdResetFundAccountEtBg == null) {
        break missingId;
      }

      // Reached only when all 27 lookups found a view; the cast is a separate failure path that
      // throws ClassCastException rather than the missing-view exception.
      return new ActivityChangePwdBinding((ConstraintLayout) rootView, cetChangePwdNewPwd,
          cetChangePwdNewPwdConfirm, cetChangePwdOldPwd, cetChangePwdResetPwd,
          cetChangePwdResetPwdFundAccount, emailTv, groupChangePwdModify, groupChangePwdReset,
          ivChangePwdBack, ivChangePwdShowPwd1, ivChangePwdShowPwd2, ivChangePwdShowPwd3,
          tvChangePwdAccountType, tvChangePwdCommit, tvChangePwdModifyTips, tvChangePwdResetCommit,
          tvChangePwdTitle, vChangePwdEtBg1, vChangePwdEtBg2, vChangePwdEtBg3, vChangePwdEtLine1,
          vChangePwdEtLine2, vChangePwdEtLine3, vChangePwdFundAccountLine, vChangePwdResetEtBg,
          vChangePwdResetEtLine, vChangePwdResetFundAccountEtBg);
    }
    // Turns the numeric id into its full resource name for the message; getResourceName throws
    // Resources.NotFoundException if the id has no name in the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so that a caller sees the same type of failure as a null view
    // reference, with the resource name appended to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
