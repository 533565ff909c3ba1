/*
 * Binds a LinearLayout holding two tip texts and a SecurityPasswordEditText. inflate creates the
 * layout and hands its root to bind, which looks up the three children by id in order and throws
 * on the first missing one. bind takes setPassLayout from the root itself. Callers reach the input
 * and the tips through the public fields.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.SecurityPasswordEditText;

public final class FinacialBindStep3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView passwordResultTip;

  @NonNull
  public final TextView passwordTip;

  /**
   * Its type comes from the app's ui.component package. findViewById casts to it on assignment, so
   * a view with this id of another type throws ClassCastException.
   */
  @NonNull
  public final SecurityPasswordEditText securityPwd;

  @NonNull
  public final LinearLayout setPassLayout;

  private FinacialBindStep3Binding(@NonNull LinearLayout rootView,
      @NonNull TextView passwordResultTip, @NonNull TextView passwordTip,
      @NonNull SecurityPasswordEditText securityPwd, @NonNull LinearLayout setPassLayout) {
    this.rootView = rootView;
    this.passwordResultTip = passwordResultTip;
    this.passwordTip = passwordTip;
    this.securityPwd = securityPwd;
    this.setPassLayout = setPassLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinacialBindStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinacialBindStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is built with attachToRoot false so this method can return the new root. It is
    // added to parent only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.finacial_bind_step3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinacialBindStep3Binding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.password_result_tip;
      TextView passwordResultTip = rootView.findViewById(id);
      if (passwordResultTip == null) {
        break missingId;
      }

      id = R.id.password_tip;
      TextView passwordTip = rootView.findViewById(id);
      if (passwordTip == null) {
        break missingId;
      }

      id = R.id.security_pwd;
      SecurityPasswordEditText securityPwd = rootView.findViewById(id);
      if (securityPwd == null) {
        break missingId;
      }

      // There is no lookup here: setPassLayout and the binding root are the same LinearLayout, so
      // a change made through one shows through the other.
      LinearLayout setPassLayout = (LinearLayout) rootView;

      return new FinacialBindStep3Binding((LinearLayout) rootView, passwordResultTip, passwordTip,
          securityPwd, setPassLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
