/*
 * Binds the fragment_fu_tab layout, whose root is a ConstraintLayout, to six typed view fields.
 * inflate builds the tree and delegates to bind. bind looks each view up by id, stops at the first
 * one absent and throws with its resource name, and otherwise hands all six to the private
 * constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentFuTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies to every view it
   * references in the layout.
   */
  @NonNull
  public final Group groupFuTabTopBg;

  @NonNull
  public final ImageView ivFuTabTipsBg;

  @NonNull
  public final SmartRefreshLayout refreshFuTab;

  @NonNull
  public final RecyclerView rvFuTab;

  @NonNull
  public final TextView tvFuTabTipsContent;

  @NonNull
  public final TextView tvFuTabTipsDetail;

  private FragmentFuTabBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupFuTabTopBg,
      @NonNull ImageView ivFuTabTipsBg, @NonNull SmartRefreshLayout refreshFuTab,
      @NonNull RecyclerView rvFuTab, @NonNull TextView tvFuTabTipsContent,
      @NonNull TextView tvFuTabTipsDetail) {
    this.rootView = rootView;
    this.groupFuTabTopBg = groupFuTabTopBg;
    this.ivFuTabTipsBg = ivFuTabTipsBg;
    this.refreshFuTab = refreshFuTab;
    this.rvFuTab = rvFuTab;
    this.tvFuTabTipsContent = tvFuTabTipsContent;
    this.tvFuTabTipsDetail = tvFuTabTipsDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFuTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and attached manually, so root is always the layout's own
    // ConstraintLayout; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_fu_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuTabBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is updated before each lookup, so when a check breaks out of this block it still holds
    // the id that was not found.
    missingId: {
      id = R.id.group_fu_tab_top_bg;
      Group groupFuTabTopBg = rootView.findViewById(id);
      if (groupFuTabTopBg == null) {
        break missingId;
      }

      id = R.id.iv_fu_tab_tips_bg;
      ImageView ivFuTabTipsBg = rootView.findViewById(id);
      if (ivFuTabTipsBg == null) {
        break missingId;
      }

      id = R.id.refresh_fu_tab;
      SmartRefreshLayout refreshFuTab = rootView.findViewById(id);
      if (refreshFuTab == null) {
        break missingId;
      }

      id = R.id.rv_fu_tab;
      RecyclerView rvFuTab = rootView.findViewById(id);
      if (rvFuTab == null) {
        break missingId;
      }

      id = R.id.tv_fu_tab_tips_content;
      TextView tvFuTabTipsContent = rootView.findViewById(id);
      if (tvFuTabTipsContent == null) {
        break missingId;
      }

      id = R.id.tv_fu_tab_tips_detail;
      TextView tvFuTabTipsDetail = rootView.findViewById(id);
      if (tvFuTabTipsDetail == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed, and throws ClassCastException if the
      // supplied root is not a ConstraintLayout.
      return new FragmentFuTabBinding((ConstraintLayout) rootView, groupFuTabTopBg, ivFuTabTipsBg,
          refreshFuTab, rvFuTab, tvFuTabTipsContent, tvFuTabTipsDetail);
    }
    // For example, a tree without rv_fu_tab passes three checks, breaks at the fourth, and the
    // message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
