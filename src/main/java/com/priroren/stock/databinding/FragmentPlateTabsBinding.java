/*
 * Binds the fragment_plate_tabs layout, whose root is a LinearLayout, to four child views: a
 * divider image, a MarketStickyHeaderV2, a TabSegment and a DeactivatableViewPager. inflate
 * inflates the layout and hands the root to bind. bind looks up iv_divider_tabs,
 * sticky_market_header, tab_segment and vp in that order and builds the binding only if all four
 * are found.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;
import com.priroren.stock.activity.detail.MarketStickyHeaderV2;
import com.priroren.stock.ui.component.DeactivatableViewPager;
import com.priroren.stock.ui.component.tablefixheaders.TabSegment;

public final class FragmentPlateTabsBinding implements ViewBinding {
  /**
   * Typed LinearLayout rather than ConstraintLayout as in the plate index bindings, so getRoot
   * returns a LinearLayout and the cast in bind requires one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDividerTabs;

  @NonNull
  public final MarketStickyHeaderV2 stickyMarketHeader;

  @NonNull
  public final TabSegment tabSegment;

  @NonNull
  public final DeactivatableViewPager vp;

  private FragmentPlateTabsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDividerTabs,
      @NonNull MarketStickyHeaderV2 stickyMarketHeader, @NonNull TabSegment tabSegment,
      @NonNull DeactivatableViewPager vp) {
    this.rootView = rootView;
    this.ivDividerTabs = ivDividerTabs;
    this.stickyMarketHeader = stickyMarketHeader;
    this.tabSegment = tabSegment;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlateTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlateTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, which bind and its cast need;
    // attachment, if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_plate_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlateTabsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_divider_tabs;
      ImageView ivDividerTabs = rootView.findViewById(id);
      if (ivDividerTabs == null) {
        break missingId;
      }

      id = R.id.sticky_market_header;
      MarketStickyHeaderV2 stickyMarketHeader = rootView.findViewById(id);
      if (stickyMarketHeader == null) {
        break missingId;
      }

      id = R.id.tab_segment;
      TabSegment tabSegment = rootView.findViewById(id);
      if (tabSegment == null) {
        break missingId;
      }

      id = R.id.vp;
      DeactivatableViewPager vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      return new FragmentPlateTabsBinding((LinearLayout) rootView, ivDividerTabs,
          stickyMarketHeader, tabSegment, vp);
    }
    // If, say, tab_segment is absent, the two earlier lookups have already succeeded and id holds
    // R.id.tab_segment, so vp is never looked up and the message names tab_segment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
