/*
 * Binds the activity_change_login_password_by_mobile layout, giving typed fields for its inputs,
 * buttons, titles and plain divider and background views. Both inflate methods inflate that layout
 * and pass its root to bind; bind can also be called directly on a view that already contains it.
 * bind resolves twenty-five views in a fixed order and builds the binding only after all are
 * found, so each public field is non-null. The first absent ID ends the lookup with a
 * NullPointerException naming it.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.priroren.stock.R;
import com.priroren.stock.ui.component.CountDownButton;
import com.priroren.stock.ui.component.flip.FlipLayout;
import com.xw.repo.XEditText;

public final class ActivityChangeLoginPasswordByMobileBinding implements ViewBinding {
  /**
   * Root typed as LinearLayout, matching the cast in bind; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView callServerBtn;

  @NonNull
  public final XEditText etPassword;

  @NonNull
  public final XEditText etPasswordRepeat;

  @NonNull
  public final XEditText etPhoneCode;

  @NonNull
  public final SuperButton finishBtn;

  @NonNull
  public final FlipLayout flipLayout;

  @NonNull
  public final TextView getVoiceCodeBtn;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final RelativeLayout layout2;

  /**
   * Declared as plain View, so only View methods are available without a cast; the same holds for
   * the six v-prefixed background and line fields below.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout mainTitleLayout;

  @NonNull
  public final SuperButton nextBtn;

  @NonNull
  public final TextView preTitleDescTV;

  @NonNull
  public final CountDownButton resendMessageCode;

  @NonNull
  public final TextView title1;

  @NonNull
  public final RelativeLayout titleBackBtn;

  @NonNull
  public final ImageView titleBackImg;

  @NonNull
  public final TextView titleTips;

  @NonNull
  public final TextView tvResetTitle;

  @NonNull
  public final View vPhoneValidateBg;

  @NonNull
  public final View vPhoneValidateLine;

  @NonNull
  public final View vResetPwdBg1;

  @NonNull
  public final View vResetPwdBg2;

  @NonNull
  public final View vResetPwdLine1;

  @NonNull
  public final View vResetPwdLine2;

  /**
   * Takes the views in the same order bind looks them up; being private, it is reached only
   * through bind after every lookup has succeeded.
   */
  private ActivityChangeLoginPasswordByMobileBinding(@NonNull LinearLayout rootView,
      @NonNull TextView callServerBtn, @NonNull XEditText etPassword,
      @NonNull XEditText etPasswordRepeat, @NonNull XEditText etPhoneCode,
      @NonNull SuperButton finishBtn, @NonNull FlipLayout flipLayout,
      @NonNull TextView getVoiceCodeBtn, @NonNull RelativeLayout layout1,
      @NonNull RelativeLayout layout2, @NonNull View line, @NonNull RelativeLayout mainTitleLayout,
      @NonNull SuperButton nextBtn, @NonNull TextView preTitleDescTV,
      @NonNull CountDownButton resendMessageCode, @NonNull TextView title1,
      @NonNull RelativeLayout titleBackBtn, @NonNull ImageView titleBackImg,
      @NonNull TextView titleTips, @NonNull TextView tvResetTitle, @NonNull View vPhoneValidateBg,
      @NonNull View vPhoneValidateLine, @NonNull View vResetPwdBg1, @NonNull View vResetPwdBg2,
      @NonNull View vResetPwdLine1, @NonNull View vResetPwdLine2) {
    this.rootView = rootView;
    this.callServerBtn = callServerBtn;
    this.etPassword = etPassword;
    this.etPasswordRepeat = etPasswordRepeat;
    this.etPhoneCode = etPhoneCode;
    this.finishBtn = finishBtn;
    this.flipLayout = flipLayout;
    this.getVoiceCodeBtn = getVoiceCodeBtn;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.line = line;
    this.mainTitleLayout = mainTitleLayout;
    this.nextBtn = nextBtn;
    this.preTitleDescTV = preTitleDescTV;
    this.resendMessageCode = resendMessageCode;
    this.title1 = title1;
    this.titleBackBtn = titleBackBtn;
    this.titleBackImg = titleBackImg;
    this.titleTips = titleTips;
    this.tvResetTitle = tvResetTitle;
    this.vPhoneValidateBg = vPhoneValidateBg;
    this.vPhoneValidateLine = vPhoneValidateLine;
    this.vResetPwdBg1 = vResetPwdBg1;
    this.vResetPwdBg2 = vResetPwdBg2;
    this.vResetPwdLine1 = vResetPwdLine1;
    this.vResetPwdLine2 = vResetPwdLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeLoginPasswordByMobileBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters from the XML are not applied
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeLoginPasswordByMobileBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false for attaching; the addView below honours the flag
    // instead, so the returned binding always wraps the inflated root, and parent must be non-null
    // whenever the flag is true.
    View root = inflater.inflate(R.layout.activity_change_login_password_by_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeLoginPasswordByMobileBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    // Each step assigns id before its lookup, so when a break leaves the block, id names exactly
    // the view that was not found. For example, if et_password_repeat is absent, the two earlier
    // lookups succeed, id is R.id.et_password_repeat, and the remaining twenty-two views are never
    // searched.
    missingId: {
      id = R.id.call_server_btn;
      TextView callServerBtn = rootView.findViewById(id);
      if (callServerBtn == null) {
        break missingId;
      }

      id = R.id.et_password;
      XEditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_password_repeat;
      XEditText etPasswordRepeat = rootView.findViewById(id);
      if (etPasswordRepeat == null) {
        break missingId;
      }

      id = R.id.et_phone_code;
      XEditText etPhoneCode = rootView.findViewById(id);
      if (etPhoneCode == null) {
        break missingId;
      }

      id = R.id.finish_btn;
      SuperButton finishBtn = rootView.findViewById(id);
      if (finishBtn == null) {
        break missingId;
      }

      id = R.id.flip_layout;
      FlipLayout flipLayout = rootView.findViewById(id);
      if (flipLayout == null) {
        break missingId;
      }

      id = R.id.get_voice_code_btn;
      TextView getVoiceCodeBtn = rootView.findViewById(id);
      if (getVoiceCodeBtn == null) {
        break missingId;
      }

      id = R.id.layout1;
      RelativeLayout layout1 = rootView.findViewById(id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      RelativeLayout layout2 = rootView.findViewById(id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.main_title_layout;
      RelativeLayout mainTitleLayout = rootView.findViewById(id);
      if (mainTitleLayout == null) {
        break missingId;
      }

      id = R.id.next_btn;
      SuperButton nextBtn = rootView.findViewById(id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.pre_title_desc_tv;
      TextView preTitleDescTV = rootView.findViewById(id);
      if (preTitleDescTV == null) {
        break missingId;
      }

      // Each local's type must match the class declared in the layout; findViewById is generic, so
      // a view of another class under this ID fails with ClassCastException at this assignment,
      // not at the null check.
      id = R.id.resend_message_code;
      CountDownButton resendMessageCode = rootView.findViewById(id);
      if (resendMessageCode == null) {
        break missingId;
      }

      // The ID is title_1 while the field is title1, so searching the layout for the field name
      // will not find it.
      id = R.id.title_1;
      TextView title1 = rootView.findViewById(id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title_back_btn;
      RelativeLayout titleBackBtn = rootView.findViewById(id);
      if (titleBackBtn == null) {
        break missingId;
      }

      id = R.id.title_back_img;
      ImageView titleBackImg = rootView.findViewById(id);
      if (titleBackImg == null) {
        break missingId;
      }

      id = R.id.title_tips;
      TextView titleTips = rootView.findViewById(id);
      if (titleTips == null) {
        break missingId;
      }

      id = R.id.tv_reset_title;
      TextView tvResetTitle = rootView.findViewById(id);
      if (tvResetTitle == null) {
        break missingId;
      }

      id = R.id.v_phone_validate_bg;
      View vPhoneValidateBg = rootView.findViewById(id);
      if (vPhoneValidateBg == null) {
        break missingId;
      }

      id = R.id.v_phone_validate_line;
      View vPhoneValidateLine = rootView.findViewById(id);
      if (vPhoneValidateLine == null) {
        break missingId;
      }

      id = R.id.v_reset_pwd_bg_1;
      View vResetPwdBg1 = rootView.findViewById(id);
      if (vResetPwdBg1 == null) {
        break missingId;
      }

      id = R.id.v_reset_pwd_bg_2;
      View vResetPwdBg2 = rootView.findViewById(id);
      if (vResetPwdBg2 == null) {
        break missingId;
      }

      id = R.id.v_reset_pwd_line_1;
      View vResetPwdLine1 = rootView.findViewById(id);
      if (vResetPwdLine1 == null) {
        break missingId;
      }

      id = R.id.v_reset_pwd_line_2;
      View vResetPwdLine2 = rootView.findViewById(id);
      if (vResetPwdLine2 == null) {
        break missingId;
      }

      // The unchecked cast requires the root passed to bind to be a LinearLayout; all twenty-five
      // found views are passed in field order.
      return new ActivityChangeLoginPasswordByMobileBinding((LinearLayout) rootView, callServerBtn,
          etPassword, etPasswordRepeat, etPhoneCode, finishBtn, flipLayout, getVoiceCodeBtn,
          layout1, layout2, line, mainTitleLayout, nextBtn, preTitleDescTV, resendMessageCode,
          title1, titleBackBtn, titleBackImg, titleTips, tvResetTitle, vPhoneValidateBg,
          vPhoneValidateLine, vResetPwdBg1, vResetPwdBg2, vResetPwdLine1, vResetPwdLine2);
    }
    // Runs only after a break; getResourceName turns the numeric id into its package:type/entry
    // name for the message and is never called when all views are found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
