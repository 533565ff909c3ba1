/*
 * Binds the activity_plate_index layout, a ConstraintLayout root with twelve children, among them
 * a Toolbar, several ImageButtons and ImageViews, and a PlateIndexTitleView. Either inflate
 * overload leads into bind, which finds all twelve by id and returns an instance only if none is
 * missing; otherwise it throws with the missing id's resource name. The binding holds no other
 * state: it is a fixed set of references to views inside the root.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;
import com.priroren.stock.activity.stockdetail.stock.PlateIndexTitleView;

public final class ActivityPlateIndexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name and its id HKNOT_V_I_P_TipClose differ in spelling, so searching for one does
   * not find the other.
   */
  @NonNull
  public final ImageView HKNOTVIPTipClose;

  @NonNull
  public final ImageView HKNOTVIPTipView;

  @NonNull
  public final ConstraintLayout clVip;

  @NonNull
  public final FrameLayout flTabs;

  @NonNull
  public final ImageView ivTitleDivider;

  @NonNull
  public final ImageButton shareBottomImg;

  @NonNull
  public final ImageView statusBar;

  @NonNull
  public final ImageButton titleBack;

  @NonNull
  public final ImageButton titleSearchBtnImg;

  /**
   * PlateIndexTitleView is an app view class; the cast in bind requires the view with id
   * title_view to be that class or a subclass.
   */
  @NonNull
  public final PlateIndexTitleView titleView;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar; a platform Toolbar under
   * this id would fail the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvVipContent;

  /**
   * Receives the children in bind's lookup order, starting with the two HKNOT views, and stores
   * each one unchanged.
   */
  private ActivityPlateIndexBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView HKNOTVIPTipClose, @NonNull ImageView HKNOTVIPTipView,
      @NonNull ConstraintLayout clVip, @NonNull FrameLayout flTabs,
      @NonNull ImageView ivTitleDivider, @NonNull ImageButton shareBottomImg,
      @NonNull ImageView statusBar, @NonNull ImageButton titleBack,
      @NonNull ImageButton titleSearchBtnImg, @NonNull PlateIndexTitleView titleView,
      @NonNull Toolbar toolbar, @NonNull TextView tvVipContent) {
    this.rootView = rootView;
    this.HKNOTVIPTipClose = HKNOTVIPTipClose;
    this.HKNOTVIPTipView = HKNOTVIPTipView;
    this.clVip = clVip;
    this.flTabs = flTabs;
    this.ivTitleDivider = ivTitleDivider;
    this.shareBottomImg = shareBottomImg;
    this.statusBar = statusBar;
    this.titleBack = titleBack;
    this.titleSearchBtnImg = titleSearchBtnImg;
    this.titleView = titleView;
    this.toolbar = toolbar;
    this.tvVipContent = tvVipContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlateIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlateIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the returned View is the ConstraintLayout root; the flag
    // is applied by the addView below instead.
    View root = inflater.inflate(R.layout.activity_plate_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlateIndexBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      // Lookups start with the HKNOT ids, so those are reported first when several views are
      // missing, e.g. a layout lacking both HKNOT_V_I_P_TipClose and toolbar reports the former.
      id = R.id.HKNOT_V_I_P_TipClose;
      ImageView HKNOTVIPTipClose = (ImageView) rootView.findViewById(id);
      if (HKNOTVIPTipClose == null) {
        break missingId;
      }

      id = R.id.HKNOT_V_I_P_Tip_view;
      ImageView HKNOTVIPTipView = (ImageView) rootView.findViewById(id);
      if (HKNOTVIPTipView == null) {
        break missingId;
      }

      id = R.id.cl_vip;
      ConstraintLayout clVip = (ConstraintLayout) rootView.findViewById(id);
      if (clVip == null) {
        break missingId;
      }

      id = R.id.fl_tabs;
      FrameLayout flTabs = (FrameLayout) rootView.findViewById(id);
      if (flTabs == null) {
        break missingId;
      }

      id = R.id.iv_title_divider;
      ImageView ivTitleDivider = (ImageView) rootView.findViewById(id);
      if (ivTitleDivider == null) {
        break missingId;
      }

      id = R.id.share_bottom_img;
      ImageButton shareBottomImg = (ImageButton) rootView.findViewById(id);
      if (shareBottomImg == null) {
        break missingId;
      }

      id = R.id.status_bar;
      ImageView statusBar = (ImageView) rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageButton titleBack = (ImageButton) rootView.findViewById(id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_search_btn_img;
      ImageButton titleSearchBtnImg = (ImageButton) rootView.findViewById(id);
      if (titleSearchBtnImg == null) {
        break missingId;
      }

      id = R.id.title_view;
      PlateIndexTitleView titleView = (PlateIndexTitleView) rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_vip_content;
      TextView tvVipContent = (TextView) rootView.findViewById(id);
      if (tvVipContent == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; bind called on another root type throws
      // ClassCastException only after all twelve lookups succeed.
      return new ActivityPlateIndexBinding((ConstraintLayout) rootView, HKNOTVIPTipClose,
          HKNOTVIPTipView, clVip, flTabs, ivTitleDivider, shareBottomImg, statusBar, titleBack,
          titleSearchBtnImg, titleView, toolbar, tvVipContent);
    }
    // Reachable only through a break, with id set to the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
