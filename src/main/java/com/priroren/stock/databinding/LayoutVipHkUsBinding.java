/*
 * Gives typed access to the views of the layout_vip_hk_us layout. Either inflate overload builds
 * the view tree and passes its root to bind. bind looks up six child views by ID and calls the
 * private constructor only when every one is found. If one is missing, it throws with that view's
 * resource name. The object holds nothing but the final view references and the RelativeLayout
 * root.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.HKVIPTipView;

public final class LayoutVipHkUsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout HKVIPFLayout;

  @NonNull
  public final HKVIPTipView hkVIPTipView;

  @NonNull
  public final TextView vipMarketDes;

  @NonNull
  public final FrameLayout vipMarketFlayout;

  @NonNull
  public final ImageView vipMarketImage;

  @NonNull
  public final TextView vipMarketMore;

  /**
   * Private, so an instance can only come from bind, which passes only views it has already
   * checked for null.
   */
  private LayoutVipHkUsBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout HKVIPFLayout,
      @NonNull HKVIPTipView hkVIPTipView, @NonNull TextView vipMarketDes,
      @NonNull FrameLayout vipMarketFlayout, @NonNull ImageView vipMarketImage,
      @NonNull TextView vipMarketMore) {
    this.rootView = rootView;
    this.HKVIPFLayout = HKVIPFLayout;
    this.hkVIPTipView = hkVIPTipView;
    this.vipMarketDes = vipMarketDes;
    this.vipMarketFlayout = vipMarketFlayout;
    this.vipMarketImage = vipMarketImage;
    this.vipMarketMore = vipMarketMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipHkUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent layout parameters and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipHkUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater use parent only for layout parameters. Attaching is done by
    // the addView below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_vip_hk_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipHkUsBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before the lookup, so a break leaves id holding the first ID
    // that was not found. Lookups run in field order and stop at the first miss.
    missingId: {
      id = R.id.HKVIP_F_layout;
      FrameLayout HKVIPFLayout = rootView.findViewById(id);
      if (HKVIPFLayout == null) {
        break missingId;
      }

      id = R.id.hkVIPTipView;
      HKVIPTipView hkVIPTipView = rootView.findViewById(id);
      if (hkVIPTipView == null) {
        break missingId;
      }

      id = R.id.vip_market_des;
      TextView vipMarketDes = rootView.findViewById(id);
      if (vipMarketDes == null) {
        break missingId;
      }

      id = R.id.vip_market_flayout;
      FrameLayout vipMarketFlayout = rootView.findViewById(id);
      if (vipMarketFlayout == null) {
        break missingId;
      }

      id = R.id.vip_market_image;
      ImageView vipMarketImage = rootView.findViewById(id);
      if (vipMarketImage == null) {
        break missingId;
      }

      id = R.id.vip_market_more;
      TextView vipMarketMore = rootView.findViewById(id);
      if (vipMarketMore == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated layout's root is not a RelativeLayout.
      return new LayoutVipHkUsBinding((RelativeLayout) rootView, HKVIPFLayout, hkVIPTipView,
          vipMarketDes, vipMarketFlayout, vipMarketImage, vipMarketMore);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the exception
    // text. For example, if vip_market_image is absent, the checks stop there and that entry is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
