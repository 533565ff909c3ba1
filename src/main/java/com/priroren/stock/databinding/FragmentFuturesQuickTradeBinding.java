/*
 * Gives typed access to the six views of the fragment_futures_quick_trade layout under a
 * LinearLayout root. inflate creates the tree and passes it to bind. bind checks each id in turn,
 * throws naming the first one absent, and otherwise returns a binding whose fields stay fixed for
 * its lifetime.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.DayTradeUnlockView;
import com.priroren.stock.ui.component.FuturesDayCheckStateView;

public final class FragmentFuturesQuickTradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Flyaout and Flyaout0 are two separate FrameLayouts found by two distinct ids, so the layout
   * must keep both ids for bind to succeed.
   */
  @NonNull
  public final FrameLayout Flyaout;

  @NonNull
  public final FrameLayout Flyaout0;

  @NonNull
  public final DayTradeUnlockView dayTradeUnlock;

  /**
   * Name derived from the id full_btn_R_Tlayout: underscores dropped and each following letter
   * capitalised, giving full, Btn, R, Tlayout.
   */
  @NonNull
  public final RelativeLayout fullBtnRTlayout;

  @NonNull
  public final ImageView fullImg;

  @NonNull
  public final FuturesDayCheckStateView showCheckStateView;

  private FragmentFuturesQuickTradeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout Flyaout, @NonNull FrameLayout Flyaout0,
      @NonNull DayTradeUnlockView dayTradeUnlock, @NonNull RelativeLayout fullBtnRTlayout,
      @NonNull ImageView fullImg, @NonNull FuturesDayCheckStateView showCheckStateView) {
    this.rootView = rootView;
    this.Flyaout = Flyaout;
    this.Flyaout0 = Flyaout0;
    this.dayTradeUnlock = dayTradeUnlock;
    this.fullBtnRTlayout = fullBtnRTlayout;
    this.fullImg = fullImg;
    this.showCheckStateView = showCheckStateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFuturesQuickTradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuturesQuickTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by addView instead of through inflate, so root is the layout's own LinearLayout;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_futures_quick_trade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuturesQuickTradeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so on a break it still names the view that was not
    // found.
    missingId: {
      id = R.id.Flyaout;
      FrameLayout Flyaout = rootView.findViewById(id);
      if (Flyaout == null) {
        break missingId;
      }

      id = R.id.Flyaout0;
      FrameLayout Flyaout0 = rootView.findViewById(id);
      if (Flyaout0 == null) {
        break missingId;
      }

      id = R.id.day_trade_unlock;
      DayTradeUnlockView dayTradeUnlock = rootView.findViewById(id);
      if (dayTradeUnlock == null) {
        break missingId;
      }

      id = R.id.full_btn_R_Tlayout;
      RelativeLayout fullBtnRTlayout = rootView.findViewById(id);
      if (fullBtnRTlayout == null) {
        break missingId;
      }

      id = R.id.full_img;
      ImageView fullImg = rootView.findViewById(id);
      if (fullImg == null) {
        break missingId;
      }

      id = R.id.show_check_state_view;
      FuturesDayCheckStateView showCheckStateView = rootView.findViewById(id);
      if (showCheckStateView == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new FragmentFuturesQuickTradeBinding((LinearLayout) rootView, Flyaout, Flyaout0,
          dayTradeUnlock, fullBtnRTlayout, fullImg, showCheckStateView);
    }
    // For example, if only full_img is missing, the first four checks pass and the message carries
    // the resource name of full_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
