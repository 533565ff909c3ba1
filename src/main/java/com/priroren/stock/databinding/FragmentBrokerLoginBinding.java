/*
 * Binds the inflated broker-login fragment layout to typed view references, so callers can reach
 * its views without repeated lookups. Callers either inflate through one of the two inflate
 * methods, which both end in bind, or call bind directly on a view tree that already exists. bind
 * looks up every required child by resource ID in a fixed order. It then either builds the binding
 * or throws, naming the first ID it could not find. A built instance only holds final references,
 * and getRoot returns the same ConstraintLayout that is exposed as clBrokerLoginRoot.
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

import com.priroren.stock.ui.component.CountdownTextView;
import com.priroren.stock.ui.component.edittext.ClearEditText;
import com.priroren.stock.ui.component.edittext.SmartEditText;
import com.priroren.stock.R;

/**
 * Holds one final reference per required view in the layout; instances come only from bind because
 * the constructor is private, so every field is non-null once a binding exists.
 */
public final class FragmentBrokerLoginBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which fulfils the ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child lookup: bind fills it with the root view itself cast to ConstraintLayout, so this
   * field and getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout clBrokerLoginRoot;

  @NonNull
  public final TextView deviceVerifyTv;

  @NonNull
  public final ClearEditText etBrokerLoginFundId;

  @NonNull
  public final ClearEditText etBrokerLoginPwd;

  /**
   * Typed as SmartEditText, unlike the two ClearEditText fields above, so the cast in bind fails
   * if the layout declares another class under this ID.
   */
  @NonNull
  public final SmartEditText etBrokerLoginVerifyCode;

  @NonNull
  public final TextView fingerprintBrokerLoginEffectTimeTv;

  @NonNull
  public final TextView fingerprintBrokerLoginForgetPwdTv;

  @NonNull
  public final TextView fingerprintBrokerLoginModifyTimeTv;

  @NonNull
  public final TextView fingerprintChangePwdUnlockTv;

  @NonNull
  public final TextView fingerprintDescribeTv;

  @NonNull
  public final ImageView fingerprintImg;

  @NonNull
  public final TextView getVoiceVerificationCodeTv;

  /**
   * A ConstraintLayout Group; changing its visibility applies to every view it references, so one
   * call can show or hide a whole set of views.
   */
  @NonNull
  public final Group groupBrokerLogin;

  @NonNull
  public final Group groupBrokerLoginFingerprint;

  @NonNull
  public final Group groupBrokerLoginVerify;

  @NonNull
  public final ImageView ivBrokerLoginLogo;

  @NonNull
  public final ImageView ivBrokerLoginShow1;

  @NonNull
  public final ImageView ivBrokerLoginSwitch;

  /**
   * Typed as plain View, as are topView and the four vBrokerLogin views, so only View methods are
   * available on them without a further cast.
   */
  @NonNull
  public final View lineBottomView;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvBrokerLoginAccountId;

  @NonNull
  public final TextView tvBrokerLoginAccountType;

  @NonNull
  public final TextView tvBrokerLoginCommit;

  @NonNull
  public final TextView tvBrokerLoginEffectTime;

  @NonNull
  public final TextView tvBrokerLoginForgetPwd;

  /**
   * Declared as the CountdownTextView component, so the layout must use that class for this ID or
   * the cast in bind throws.
   */
  @NonNull
  public final CountdownTextView tvBrokerLoginGetCode;

  @NonNull
  public final TextView tvBrokerLoginModifyTime;

  @NonNull
  public final TextView tvBrokerLoginName;

  @NonNull
  public final TextView tvBrokerLoginPrePhoneNumber;

  @NonNull
  public final TextView tvBrokerLoginTitle;

  @NonNull
  public final View vBrokerLoginBg1;

  @NonNull
  public final View vBrokerLoginBg2;

  @NonNull
  public final View vBrokerLoginLine1;

  @NonNull
  public final View vBrokerLoginLine2;

  /**
   * Only bind calls this, and its argument list must match this parameter order exactly; many
   * parameters share the TextView type, so a swapped pair would still compile and silently bind
   * the wrong view.
   */
  private FragmentBrokerLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBrokerLoginRoot, @NonNull TextView deviceVerifyTv,
      @NonNull ClearEditText etBrokerLoginFundId, @NonNull ClearEditText etBrokerLoginPwd,
      @NonNull SmartEditText etBrokerLoginVerifyCode,
      @NonNull TextView fingerprintBrokerLoginEffectTimeTv,
      @NonNull TextView fingerprintBrokerLoginForgetPwdTv,
      @NonNull TextView fingerprintBrokerLoginModifyTimeTv,
      @NonNull TextView fingerprintChangePwdUnlockTv, @NonNull TextView fingerprintDescribeTv,
      @NonNull ImageView fingerprintImg, @NonNull TextView getVoiceVerificationCodeTv,
      @NonNull Group groupBrokerLogin, @NonNull Group groupBrokerLoginFingerprint,
      @NonNull Group groupBrokerLoginVerify, @NonNull ImageView ivBrokerLoginLogo,
      @NonNull ImageView ivBrokerLoginShow1, @NonNull ImageView ivBrokerLoginSwitch,
      @NonNull View lineBottomView, @NonNull View topView, @NonNull TextView tvBrokerLoginAccountId,
      @NonNull TextView tvBrokerLoginAccountType, @NonNull TextView tvBrokerLoginCommit,
      @NonNull TextView tvBrokerLoginEffectTime, @NonNull TextView tvBrokerLoginForgetPwd,
      @NonNull CountdownTextView tvBrokerLoginGetCode,
      @NonNull TextView tvBrokerLoginModifyTime, @NonNull TextView tvBrokerLoginName,
      @NonNull TextView tvBrokerLoginPrePhoneNumber, @NonNull TextView tvBrokerLoginTitle,
      @NonNull View vBrokerLoginBg1, @NonNull View vBrokerLoginBg2,
      @NonNull View vBrokerLoginLine1, @NonNull View vBrokerLoginLine2) {
    this.rootView = rootView;
    this.clBrokerLoginRoot = clBrokerLoginRoot;
    this.deviceVerifyTv = deviceVerifyTv;
    this.etBrokerLoginFundId = etBrokerLoginFundId;
    this.etBrokerLoginPwd = etBrokerLoginPwd;
    this.etBrokerLoginVerifyCode = etBrokerLoginVerifyCode;
    this.fingerprintBrokerLoginEffectTimeTv = fingerprintBrokerLoginEffectTimeTv;
    this.fingerprintBrokerLoginForgetPwdTv = fingerprintBrokerLoginForgetPwdTv;
    this.fingerprintBrokerLoginModifyTimeTv = fingerprintBrokerLoginModifyTimeTv;
    this.fingerprintChangePwdUnlockTv = fingerprintChangePwdUnlockTv;
    this.fingerprintDescribeTv = fingerprintDescribeTv;
    this.fingerprintImg = fingerprintImg;
    this.getVoiceVerificationCodeTv = getVoiceVerificationCodeTv;
    this.groupBrokerLogin = groupBrokerLogin;
    this.groupBrokerLoginFingerprint = groupBrokerLoginFingerprint;
    this.groupBrokerLoginVerify = groupBrokerLoginVerify;
    this.ivBrokerLoginLogo = ivBrokerLoginLogo;
    this.ivBrokerLoginShow1 = ivBrokerLoginShow1;
    this.ivBrokerLoginSwitch = ivBrokerLoginSwitch;
    this.lineBottomView = lineBottomView;
    this.topView = topView;
    this.tvBrokerLoginAccountId = tvBrokerLoginAccountId;
    this.tvBrokerLoginAccountType = tvBrokerLoginAccountType;
    this.tvBrokerLoginCommit = tvBrokerLoginCommit;
    this.tvBrokerLoginEffectTime = tvBrokerLoginEffectTime;
    this.tvBrokerLoginForgetPwd = tvBrokerLoginForgetPwd;
    this.tvBrokerLoginGetCode = tvBrokerLoginGetCode;
    this.tvBrokerLoginModifyTime = tvBrokerLoginModifyTime;
    this.tvBrokerLoginName = tvBrokerLoginName;
    this.tvBrokerLoginPrePhoneNumber = tvBrokerLoginPrePhoneNumber;
    this.tvBrokerLoginTitle = tvBrokerLoginTitle;
    this.vBrokerLoginBg1 = vBrokerLoginBg1;
    this.vBrokerLoginBg2 = vBrokerLoginBg2;
    this.vBrokerLoginLine1 = vBrokerLoginLine1;
    this.vBrokerLoginLine2 = vBrokerLoginLine2;
  }

  /**
   * Returns the view given to bind, with no new lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with a null parent and no attach, so the root gets no
   * layout params from a container.
   */
  @NonNull
  public static FragmentBrokerLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrokerLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below; a non-null parent still lets
    // the inflater build layout params suited to that container.
    View root = inflater.inflate(R.layout.fragment_broker_login, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the root may already sit in parent when
    // the exception is thrown.
    return bind(root);
  }

  /**
   * Works on a tree that was already inflated elsewhere; rootView must itself be a
   * ConstraintLayout, since the first step casts it and would throw ClassCastException otherwise.
   */
  @NonNull
  public static FragmentBrokerLoginBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each failed null check breaks out of this labeled block, skipping the return at its end and
    // falling through to the throw below it.
    missingId: {
      // The root is taken as-is rather than searched for, so no ID check applies to it.
      ConstraintLayout clBrokerLoginRoot = (ConstraintLayout) rootView;

      // id is assigned before each lookup and never reset, so when a break happens it still holds
      // the ID that failed; with both deviceVerifyTv and fingerprintImg absent, the break comes
      // here first and deviceVerifyTv is the one reported.
      id = R.id.deviceVerifyTv;
      // findViewById searches rootView and its descendants; a view found under this ID but of
      // another class makes the cast throw ClassCastException before the null check is reached.
      TextView deviceVerifyTv = (TextView) rootView.findViewById(id);
      if (deviceVerifyTv == null) {
        break missingId;
      }

      id = R.id.etBrokerLoginFundId;
      ClearEditText etBrokerLoginFundId = (ClearEditText) rootView.findViewById(id);
      if (etBrokerLoginFundId == null) {
        break missingId;
      }

      id = R.id.etBrokerLoginPwd;
      ClearEditText etBrokerLoginPwd = (ClearEditText) rootView.findViewById(id);
      if (etBrokerLoginPwd == null) {
        break missingId;
      }

      id = R.id.etBrokerLoginVerifyCode;
      SmartEditText etBrokerLoginVerifyCode = (SmartEditText) rootView.findViewById(id);
      if (etBrokerLoginVerifyCode == null) {
        break missingId;
      }

      id = R.id.fingerprintBrokerLoginEffectTimeTv;
      TextView fingerprintBrokerLoginEffectTimeTv = (TextView) rootView.findViewById(id);
      if (fingerprintBrokerLoginEffectTimeTv == null) {
        break missingId;
      }

      id = R.id.fingerprintBrokerLoginForgetPwdTv;
      TextView fingerprintBrokerLoginForgetPwdTv = (TextView) rootView.findViewById(id);
      if (fingerprintBrokerLoginForgetPwdTv == null) {
        break missingId;
      }

      id = R.id.fingerprintBrokerLoginModifyTimeTv;
      TextView fingerprintBrokerLoginModifyTimeTv = (TextView) rootView.findViewById(id);
      if (fingerprintBrokerLoginModifyTimeTv == null) {
        break missingId;
      }

      id = R.id.fingerprintChangePwdUnlockTv;
      TextView fingerprintChangePwdUnlockTv = (TextView) rootView.findViewById(id);
      if (fingerprintChangePwdUnlockTv == null) {
        break missingId;
      }

      id = R.id.fingerprintDescribeTv;
      TextView fingerprintDescribeTv = (TextView) rootView.findViewById(id);
      if (fingerprintDescribeTv == null) {
        break missingId;
      }

      id = R.id.fingerprintImg;
      ImageView fingerprintImg = (ImageView) rootView.findViewById(id);
      if (fingerprintImg == null) {
        break missingId;
      }

      id = R.id.getVoiceVerificationCodeTv;
      TextView getVoiceVerificationCodeTv = (TextView) rootView.findViewById(id);
      if (getVoiceVerificationCodeTv == null) {
        break missingId;
      }

      id = R.id.groupBrokerLogin;
      // A Group is a ConstraintLayout helper rather than a visible widget, but it is still found
      // by ID like any other child.
      Group groupBrokerLogin = (Group) rootView.findViewById(id);
      if (groupBrokerLogin == null) {
        break missingId;
      }

      id = R.id.groupBrokerLoginFingerprint;
      Group groupBrokerLoginFingerprint = (Group) rootView.findViewById(id);
      if (groupBrokerLoginFingerprint == null) {
        break missingId;
      }

      id = R.id.groupBrokerLoginVerify;
      Group groupBrokerLoginVerify = (Group) rootView.findViewById(id);
      if (groupBrokerLoginVerify == null) {
        break missingId;
      }

      id = R.id.ivBrokerLoginLogo;
      ImageView ivBrokerLoginLogo = (ImageView) rootView.findViewById(id);
      if (ivBrokerLoginLogo == null) {
        break missingId;
      }

      id = R.id.ivBrokerLoginShow1;
      ImageView ivBrokerLoginShow1 = (ImageView) rootView.findViewById(id);
      if (ivBrokerLoginShow1 == null) {
        break missingId;
      }

      id = R.id.ivBrokerLoginSwitch;
      ImageView ivBrokerLoginSwitch = (ImageView) rootView.findViewById(id);
      if (ivBrokerLoginSwitch == null) {
        break missingId;
      }

      id = R.id.lineBottomView;
      // No cast is needed because the field type is View, so any class declared under this ID is
      // accepted.
      View lineBottomView = rootView.findViewById(id);
      if (lineBottomView == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvBrokerLoginAccountId;
      TextView tvBrokerLoginAccountId = (TextView) rootView.findViewById(id);
      if (tvBrokerLoginAccountId == null) {
        break missingId;
      }

      id = R.id.tvBrokerLoginAccountType;
      TextView tvBrokerLoginAccountType = (TextView) rootView.findViewById(id);
      if (tvBrokerLoginAccountType == null) {
        break missingId;
      }

      id = R.id.tvBrokerLoginCommit;
      TextView tvBrokerLoginCommit = (TextView) rootView.findViewById(id);
      if (tvBrokerLoginCommit == null) {
        break missingId;
      }

      id = R.id.tvBrokerLoginEffectTime;
      TextView tvBrokerLoginEffectTime = (TextView) rootView.findViewById(id);
      if (tvBrokerLoginEffectTime == null) {
        break missingId;
      }

      id = R.id.tvBrokerLoginForgetPwd;
      TextView tvBrokerLoginForgetPwd = (TextView) rootView.findViewById(id);
      if (tvBrokerLoginForgetPwd == null) {
        break missingId;
      }

      id = R.id.tvBrokerLoginGetCode;
      // This cast is the one place a CountdownTextView is required; a plain TextView in the layout
      // under this ID would throw ClassCastException here.
      CountdownTextView tvBrokerLoginGetCode = (CountdownTextView) rootView.findViewById(id);
      if (tvBrokerLoginGetCode == null) {
        break missingId;
      }

      id = R.id.tvBrokerLoginModifyTime;
      TextView tvBrokerLoginModifyTime = (TextView) rootView.findViewById(id);
      if (tvBrokerLoginModifyTime == null) {
        break missingId;
      }

      id = R.id.tvBrokerLoginName;
      TextView tvBrokerLoginName = (TextView) rootView.findViewById(id);
      if (tvBrokerLoginName == null) {
        break missingId;
      }

      id = R.id.tvBrokerLoginPrePhoneNumber;
      TextView tvBrokerLoginPrePhoneNumber = (TextView) rootView.findViewById(id);
      if (tvBrokerLoginPrePhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvBrokerLoginTitle;
      TextView tvBrokerLoginTitle = (TextView) rootView.findViewById(id);
      if (tvBrokerLoginTitle == null) {
        break missingId;
      }

      id = R.id.vBrokerLoginBg1;
      View vBrokerLoginBg1 = rootView.findViewById(id);
      if (vBrokerLoginBg1 == null) {
        break missingId;
      }

      id = R.id.vBrokerLoginBg2;
      View vBrokerLoginBg2 = rootView.findViewById(id);
      if (vBrokerLoginBg2 == null) {
        break missingId;
      }

      id = R.id.vBrokerLoginLine1;
      View vBrokerLoginLine1 = rootView.findViewById(id);
      if (vBrokerLoginLine1 == null) {
        break missingId;
      }

      // The last lookup; if it passes, every required ID was found.
      id = R.id.vBrokerLoginLine2;
      View vBrokerLoginLine2 = rootView.findViewById(id);
      if (vBrokerLoginLine2 == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; rootView is cast again for the private root
      // field, so it and clBrokerLoginRoot refer to the same view.
      return new FragmentBrokerLoginBinding((ConstraintLayout) rootView, clBrokerLoginRoot,
          deviceVerifyTv, etBrokerLoginFundId, etBrokerLoginPwd, etBrokerLoginVerifyCode,
          fingerprintBrokerLoginEffectTimeTv, fingerprintBrokerLoginForgetPwdTv,
          fingerprintBrokerLoginModifyTimeTv, fingerprintChangePwdUnlockTv, fingerprintDescribeTv,
          fingerprintImg, getVoiceVerificationCodeTv, groupBrokerLogin, groupBrokerLoginFingerprint,
          groupBrokerLoginVerify, ivBrokerLoginLogo, ivBrokerLoginShow1, ivBrokerLoginSwitch,
          lineBottomView, topView, tvBrokerLoginAccountId, tvBrokerLoginAccountType,
          tvBrokerLoginCommit, tvBrokerLoginEffectTime, tvBrokerLoginForgetPwd,
          tvBrokerLoginGetCode, tvBrokerLoginModifyTime, tvBrokerLoginName,
          tvBrokerLoginPrePhoneNumber, tvBrokerLoginTitle, vBrokerLoginBg1, vBrokerLoginBg2,
          vBrokerLoginLine1, vBrokerLoginLine2);
    }
    // Converts the integer ID kept from the failed step into its package:id/entry resource name;
    // for instance, with tvBrokerLoginTitle missing, the break leaves id equal to
    // R.id.tvBrokerLoginTitle and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID is named, so a layout lacking several views reveals them one run
    // at a time, in the lookup order above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
