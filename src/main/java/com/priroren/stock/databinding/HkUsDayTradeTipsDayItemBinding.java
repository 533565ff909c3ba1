/*
 * Binds a LinearLayout tree whose single required child is a text view. inflate builds the tree
 * from the layout resource and passes it to bind, which throws with the child's resource name if
 * the lookup fails.
 */
package com.priroren.stock.databinding;

import com.priroren.stock.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class HkUsDayTradeTipsDayItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDayTradeTips1;

  private HkUsDayTradeTipsDayItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDayTradeTips1) {
    this.rootView = rootView;
    this.tvDayTradeTips1 = tvDayTradeTips1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HkUsDayTradeTipsDayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HkUsDayTradeTipsDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and lets the parent supply only layout params; with attachToParent true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.hk_us_day_trade_tips_day_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HkUsDayTradeTipsDayItemBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, id is always tv_day_trade_tips1 when the failure path below runs.
    missingId: {
      id = R.id.tv_day_trade_tips1;
      TextView tvDayTradeTips1 = (TextView) rootView.findViewById(id);
      if (tvDayTradeTips1 == null) {
        break missingId;
      }

      // The root is cast only after the child was found.
      return new HkUsDayTradeTipsDayItemBinding((LinearLayout) rootView, tvDayTradeTips1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
