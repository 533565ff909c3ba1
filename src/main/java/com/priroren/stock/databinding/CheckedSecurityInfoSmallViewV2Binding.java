/*
 * Binds the checked_security_info_small_view_v2 layout: inflate builds the tree, and bind collects
 * the root plus three children found by id. If any child cannot be found, bind throws with the
 * resource name of the first missing one.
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

public final class CheckedSecurityInfoSmallViewV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind does not look it up but reuses the root cast to
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clChangeBroker;

  @NonNull
  public final ImageView ivCircleBg;

  @NonNull
  public final TextView tvBrokerChange;

  @NonNull
  public final TextView tvBrokerName;

  private CheckedSecurityInfoSmallViewV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChangeBroker, @NonNull ImageView ivCircleBg,
      @NonNull TextView tvBrokerChange, @NonNull TextView tvBrokerName) {
    this.rootView = rootView;
    this.clChangeBroker = clChangeBroker;
    this.ivCircleBg = ivCircleBg;
    this.tvBrokerChange = tvBrokerChange;
    this.tvBrokerName = tvBrokerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckedSecurityInfoSmallViewV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckedSecurityInfoSmallViewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.checked_security_info_small_view_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckedSecurityInfoSmallViewV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as clChangeBroker, so a root that is not a ConstraintLayout fails here
      // with ClassCastException before any lookup runs.
      ConstraintLayout clChangeBroker = (ConstraintLayout) rootView;

      // id is set before each lookup so the exception after the block can name whichever view was
      // missing; lookups stop at the first null.
      id = R.id.iv_circle_bg;
      ImageView ivCircleBg = (ImageView) rootView.findViewById(id);
      if (ivCircleBg == null) {
        break missingId;
      }

      id = R.id.tv_broker_change;
      TextView tvBrokerChange = (TextView) rootView.findViewById(id);
      if (tvBrokerChange == null) {
        break missingId;
      }

      id = R.id.tv_broker_name;
      TextView tvBrokerName = (TextView) rootView.findViewById(id);
      if (tvBrokerName == null) {
        break missingId;
      }

      return new CheckedSecurityInfoSmallViewV2Binding((ConstraintLayout) rootView,
          clChangeBroker, ivCircleBg, tvBrokerChange, tvBrokerName);
    }
    // Reached only through a break; getResourceName turns the failing int id into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
