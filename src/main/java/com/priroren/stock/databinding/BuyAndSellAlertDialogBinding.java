/*
 * Binds the views of the buy_and_sell_alert_dialog layout to typed fields. inflate builds the view
 * tree and passes its root to bind, which finds each required child by id and hands them all to
 * the private constructor. A binding can only come from inflate or bind, so every public field is
 * set from a lookup that succeeded; if any child is absent, bind throws instead of returning a
 * partial object.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class BuyAndSellAlertDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBottomDivider;

  @NonNull
  public final ImageView ivIconProtect;

  @NonNull
  public final ImageView ivIconStable;

  @NonNull
  public final ImageView ivTopDivider;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvKnow;

  @NonNull
  public final TextView tvProtect;

  @NonNull
  public final TextView tvStable;

  private BuyAndSellAlertDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBottomDivider, @NonNull ImageView ivIconProtect,
      @NonNull ImageView ivIconStable, @NonNull ImageView ivTopDivider,
      @NonNull TextView tvContent, @NonNull TextView tvKnow, @NonNull TextView tvProtect,
      @NonNull TextView tvStable) {
    this.rootView = rootView;
    this.ivBottomDivider = ivBottomDivider;
    this.ivIconProtect = ivIconProtect;
    this.ivIconStable = ivIconStable;
    this.ivTopDivider = ivTopDivider;
    this.tvContent = tvContent;
    this.tvKnow = tvKnow;
    this.tvProtect = tvProtect;
    this.tvStable = tvStable;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyAndSellAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root comes back detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyAndSellAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent only supplies layout params. Attaching
    // happens below and requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.buy_and_sell_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyAndSellAlertDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before calling findViewById. When a null result breaks out of this
    // labeled block, id therefore still names the first view not found, in the order written.
    missingId: {
      id = R.id.iv_bottom_divider;
      ImageView ivBottomDivider = (ImageView) rootView.findViewById(id);
      if (ivBottomDivider == null) {
        break missingId;
      }

      id = R.id.iv_icon_protect;
      ImageView ivIconProtect = (ImageView) rootView.findViewById(id);
      if (ivIconProtect == null) {
        break missingId;
      }

      id = R.id.iv_icon_stable;
      ImageView ivIconStable = (ImageView) rootView.findViewById(id);
      if (ivIconStable == null) {
        break missingId;
      }

      id = R.id.iv_top_divider;
      ImageView ivTopDivider = (ImageView) rootView.findViewById(id);
      if (ivTopDivider == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_know;
      TextView tvKnow = (TextView) rootView.findViewById(id);
      if (tvKnow == null) {
        break missingId;
      }

      id = R.id.tv_protect;
      TextView tvProtect = (TextView) rootView.findViewById(id);
      if (tvProtect == null) {
        break missingId;
      }

      id = R.id.tv_stable;
      TextView tvStable = (TextView) rootView.findViewById(id);
      if (tvStable == null) {
        break missingId;
      }

      // Casts the given root to RelativeLayout, so a root of another type fails with
      // ClassCastException even if all the children exist.
      return new BuyAndSellAlertDialogBinding((RelativeLayout) rootView, ivBottomDivider,
          ivIconProtect, ivIconStable, ivTopDivider, tvContent, tvKnow, tvProtect, tvStable);
    }
    // Resolves the failing int id to its full resource name for the message; for a missing
    // tv_know, the name ends in id/tv_know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
