/*
 * Binds the HK non-VIP tip layout to four fields, one of which is the ConstraintLayout root itself
 * under a second name. inflate builds the tree and passes the root to bind. bind looks up three
 * child views by id and throws, naming the first absent one.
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

public final class FragmentStockDetailHkNotVipTipViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView HKNOTVIPTipClose;

  /**
   * Same object as rootView, since bind assigns the root to it instead of looking up a child.
   */
  @NonNull
  public final ConstraintLayout HKNOTVIPTipCsLyaout;

  @NonNull
  public final ImageView HKNOTVIPTipView;

  @NonNull
  public final TextView lvtwoadvertising;

  private FragmentStockDetailHkNotVipTipViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView HKNOTVIPTipClose, @NonNull ConstraintLayout HKNOTVIPTipCsLyaout,
      @NonNull ImageView HKNOTVIPTipView, @NonNull TextView lvtwoadvertising) {
    this.rootView = rootView;
    this.HKNOTVIPTipClose = HKNOTVIPTipClose;
    this.HKNOTVIPTipCsLyaout = HKNOTVIPTipCsLyaout;
    this.HKNOTVIPTipView = HKNOTVIPTipView;
    this.lvtwoadvertising = lvtwoadvertising;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStockDetailHkNotVipTipViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockDetailHkNotVipTipViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the tip's own root comes back; a true attachToParent then needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_stock_detail_hk_not_vip_tip_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockDetailHkNotVipTipViewBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.HKNOTVIPTipClose;
      ImageView HKNOTVIPTipClose = rootView.findViewById(id);
      if (HKNOTVIPTipClose == null) {
        break missingId;
      }

      // No lookup and no change to id, so this step cannot take the failure path; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout HKNOTVIPTipCsLyaout = (ConstraintLayout) rootView;

      id = R.id.HKNOTVIPTipView;
      ImageView HKNOTVIPTipView = rootView.findViewById(id);
      if (HKNOTVIPTipView == null) {
        break missingId;
      }

      id = R.id.lvtwoadvertising;
      TextView lvtwoadvertising = rootView.findViewById(id);
      if (lvtwoadvertising == null) {
        break missingId;
      }

      // Passes the root twice, once as the private rootView and once as HKNOTVIPTipCsLyaout.
      return new FragmentStockDetailHkNotVipTipViewBinding((ConstraintLayout) rootView,
          HKNOTVIPTipClose, HKNOTVIPTipCsLyaout, HKNOTVIPTipView, lvtwoadvertising);
    }
    // Reports the id of the first child whose lookup returned null, as a full resource name such
    // as <package>:id/lvtwoadvertising.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
