/*
 * Holds direct references to the views of the optional-tab layout, whose root is a
 * ConstraintLayout. inflate builds the view tree and hands it to bind. bind looks up each required
 * view by id under the root and wraps the included empty-stock view in its own
 * LayoutEmptyMystockBinding. It constructs the holder only when every lookup succeeds; a missing
 * view ends binding with a NullPointerException naming the absent id. Nothing here observes data,
 * so callers set view content themselves through the public final fields.
 */
package com.priroren.stock.databinding;

import com.priroren.stock.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.priroren.stock.ui.component.HotStockRecommonView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentOptionalTabBinding implements ViewBinding {

  /**
   * The layout root, returned by getRoot. The same object is also stored as sldingLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView changeHotStockBtn;

  @NonNull
  public final ConstraintLayout dragView;

  @NonNull
  public final RelativeLayout hotRecommendedRlayout;

  @NonNull
  public final TextView hotStockNameText;

  @NonNull
  public final HotStockRecommonView hotStockRecommonView;

  @NonNull
  public final TextView hotTitleText;

  /**
   * The included empty-stock layout is exposed through its own binding, so its children are
   * reached through that object rather than a raw View.
   */
  @NonNull
  public final LayoutEmptyMystockBinding iclEmptyMyStock;

  /**
   * These two includes are kept as plain Views with no nested binding, so callers can only work
   * with them through View methods.
   */
  @NonNull
  public final View iclEmptyNoNetwork;

  @NonNull
  public final View iclOptionalTabLoading;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final MagicIndicator indicatorOptionalTab;

  @NonNull
  public final ImageView ivOptionalTabEdit;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout sldingLayout;

  @NonNull
  public final TextView topTitleIntro;

  @NonNull
  public final TextView tvAddTab;

  @NonNull
  public final TextView tvDeleteTab;

  @NonNull
  public final View vOptionalTabTopLine;

  @NonNull
  public final ViewPager vpOptionalTabContent;

  private FragmentOptionalTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView changeHotStockBtn, @NonNull ConstraintLayout dragView,
      @NonNull RelativeLayout hotRecommendedRlayout, @NonNull TextView hotStockNameText,
      @NonNull HotStockRecommonView hotStockRecommonView, @NonNull TextView hotTitleText,
      @NonNull LayoutEmptyMystockBinding iclEmptyMyStock, @NonNull View iclEmptyNoNetwork,
      @NonNull View iclOptionalTabLoading, @NonNull ImageView imageArrow,
      @NonNull MagicIndicator indicatorOptionalTab, @NonNull ImageView ivOptionalTabEdit,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout sldingLayout,
      @NonNull TextView topTitleIntro, @NonNull TextView tvAddTab, @NonNull TextView tvDeleteTab,
      @NonNull View vOptionalTabTopLine, @NonNull ViewPager vpOptionalTabContent) {
    this.rootView = rootView;
    this.changeHotStockBtn = changeHotStockBtn;
    this.dragView = dragView;
    this.hotRecommendedRlayout = hotRecommendedRlayout;
    this.hotStockNameText = hotStockNameText;
    this.hotStockRecommonView = hotStockRecommonView;
    this.hotTitleText = hotTitleText;
    this.iclEmptyMyStock = iclEmptyMyStock;
    this.iclEmptyNoNetwork = iclEmptyNoNetwork;
    this.iclOptionalTabLoading = iclOptionalTabLoading;
    this.imageArrow = imageArrow;
    this.indicatorOptionalTab = indicatorOptionalTab;
    this.ivOptionalTabEdit = ivOptionalTabEdit;
    this.recyclerView = recyclerView;
    this.sldingLayout = sldingLayout;
    this.topTitleIntro = topTitleIntro;
    this.tvAddTab = tvAddTab;
    this.tvDeleteTab = tvDeleteTab;
    this.vOptionalTabTopLine = vOptionalTabTopLine;
    this.vpOptionalTabContent = vpOptionalTabContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOptionalTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptionalTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned View is the layout root itself. With
    // true, inflate would return the parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_optional_tab, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptionalTabBinding bind(@NonNull View rootView) {
    // Holds the id of the view currently being looked up, so after a break it identifies the one
    // that was missing.
    int id;
    // Each lookup assigns id first and leaves this labelled block on a null result, skipping all
    // later lookups. Only a pass in which every view is found reaches the return.
    missingId: {
      id = R.id.change_hot_stock_btn;
      TextView changeHotStockBtn = rootView.findViewById(id);
      if (changeHotStockBtn == null) {
        break missingId;
      }

      id = R.id.dragView;
      ConstraintLayout dragView = rootView.findViewById(id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.hotRecommendedRlayout;
      RelativeLayout hotRecommendedRlayout = rootView.findViewById(id);
      if (hotRecommendedRlayout == null) {
        break missingId;
      }

      id = R.id.hotStockNameText;
      TextView hotStockNameText = rootView.findViewById(id);
      if (hotStockNameText == null) {
        break missingId;
      }

      id = R.id.hot_stock_recommon_view;
      HotStockRecommonView hotStockRecommonView = rootView.findViewById(id);
      if (hotStockRecommonView == null) {
        break missingId;
      }

      id = R.id.hotTitleText;
      TextView hotTitleText = rootView.findViewById(id);
      if (hotTitleText == null) {
        break missingId;
      }

      id = R.id.iclEmptyMyStock;
      View iclEmptyMyStock = rootView.findViewById(id);
      if (iclEmptyMyStock == null) {
        break missingId;
      }
      // The include is wrapped in its own binding immediately after it is found. The constructor
      // receives that wrapper, not the raw View.
      LayoutEmptyMystockBinding binditclEmptyMyStock = LayoutEmptyMystockBinding.bind(iclEmptyMyStock);

      id = R.id.iclEmptyNoNetwork;
      View iclEmptyNoNetwork = rootView.findViewById(id);
      if (iclEmptyNoNetwork == null) {
        break missingId;
      }

      id = R.id.iclOptionalTabLoading;
      View iclOptionalTabLoading = rootView.findViewById(id);
      if (iclOptionalTabLoading == null) {
        break missingId;
      }

      id = R.id.imageArrow;
      ImageView imageArrow = rootView.findViewById(id);
      if (imageArrow == null) {
        break missingId;
      }

      id = R.id.indicatorOptionalTab;
      MagicIndicator indicatorOptionalTab = rootView.findViewById(id);
      if (indicatorOptionalTab == null) {
        break missingId;
      }

      id = R.id.ivOptionalTabEdit;
      ImageView ivOptionalTabEdit = rootView.findViewById(id);
      if (ivOptionalTabEdit == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // sldingLayout is the root itself rather than a lookup, so it never takes the missing-id
      // path. A root that is not a ConstraintLayout fails here with ClassCastException instead.
      ConstraintLayout sldingLayout = (ConstraintLayout) rootView;

      id = R.id.top_title_intro;
      TextView topTitleIntro = rootView.findViewById(id);
      if (topTitleIntro == null) {
        break missingId;
      }

      id = R.id.tvAddTab;
      TextView tvAddTab = rootView.findViewById(id);
      if (tvAddTab == null) {
        break missingId;
      }

      id = R.id.tvDeleteTab;
      TextView tvDeleteTab = rootView.findViewById(id);
      if (tvDeleteTab == null) {
        break missingId;
      }

      id = R.id.v_optional_tab_top_line;
      View vOptionalTabTopLine = rootView.findViewById(id);
      if (vOptionalTabTopLine == null) {
        break missingId;
      }

      id = R.id.vpOptionalTabContent;
      ViewPager vpOptionalTabContent = rootView.findViewById(id);
      if (vpOptionalTabContent == null) {
        break missingId;
      }

      return new FragmentOptionalTabBinding((ConstraintLayout) rootView, changeHotStockBtn,
          dragView, hotRecommendedRlayout, hotStockNameText, hotStockRecommonView, hotTitleText,
          binditclEmptyMyStock, iclEmptyNoNetwork, iclOptionalTabLoading, imageArrow,
          indicatorOptionalTab, ivOptionalTabEdit, recyclerView, sldingLayout, topTitleIntro,
          tvAddTab, tvDeleteTab, vOptionalTabTopLine, vpOptionalTabContent);
    }
    // For example, if tvAddTab is absent, id still holds R.id.tvAddTab, and the exception message
    // ends with the full resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
