/*
 * Binds the views of the fragment_plate_index_component_v2 layout to typed final fields, so
 * callers can reach them without doing their own id lookups. Callers get an instance from either
 * inflate overload, which inflates the layout and passes its root to bind, or they call bind
 * directly on a root they already hold. bind looks up nineteen child ids in a fixed order. It
 * either hands every result to the private constructor or throws on the first id it cannot find.
 * After that the object only holds the references, and getRoot returns the root.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.ObservableScrollView;
import com.priroren.stock.ui.component.PlateIndexHkVipView;
import com.priroren.stock.ui.component.PlateIndexUpDownDistView;
import com.priroren.stock.ui.component.QuoteZSInfoView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentPlateIndexComponentV2Binding implements ViewBinding {
  /**
   * The layout's own root, kept private and reached only through getRoot; bind casts it to
   * ConstraintLayout, so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clUpDownDist;

  @NonNull
  public final FrameLayout flComponent;

  /**
   * Typed as LinearLayout while the other fl fields are FrameLayout, so the view under
   * fl_component_holder must be a LinearLayout or subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout flComponentHolder;

  @NonNull
  public final FrameLayout flHkVipView;

  @NonNull
  public final FrameLayout flStockTimeView;

  @NonNull
  public final PlateIndexHkVipView hkVipView;

  @NonNull
  public final ImageView ivBottomDividier;

  @NonNull
  public final ImageView ivDivider3;

  @NonNull
  public final ImageView ivOption;

  @NonNull
  public final LinearLayout llOption;

  @NonNull
  public final ObservableScrollView nestedScrollView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final QuoteZSInfoView scrollBarView;

  @NonNull
  public final TextView tvDown;

  @NonNull
  public final TextView tvFlat;

  @NonNull
  public final TextView tvOption;

  @NonNull
  public final TextView tvUp;

  @NonNull
  public final PlateIndexUpDownDistView upDownDistView;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever left
   * null; the parameters follow the field order.
   */
  private FragmentPlateIndexComponentV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clUpDownDist,
      @NonNull FrameLayout flComponent, @NonNull LinearLayout flComponentHolder,
      @NonNull FrameLayout flHkVipView, @NonNull FrameLayout flStockTimeView,
      @NonNull PlateIndexHkVipView hkVipView, @NonNull ImageView ivBottomDividier,
      @NonNull ImageView ivDivider3, @NonNull ImageView ivOption, @NonNull LinearLayout llOption,
      @NonNull ObservableScrollView nestedScrollView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull QuoteZSInfoView scrollBarView, @NonNull TextView tvDown, @NonNull TextView tvFlat,
      @NonNull TextView tvOption, @NonNull TextView tvUp,
      @NonNull PlateIndexUpDownDistView upDownDistView) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clUpDownDist = clUpDownDist;
    this.flComponent = flComponent;
    this.flComponentHolder = flComponentHolder;
    this.flHkVipView = flHkVipView;
    this.flStockTimeView = flStockTimeView;
    this.hkVipView = hkVipView;
    this.ivBottomDividier = ivBottomDividier;
    this.ivDivider3 = ivDivider3;
    this.ivOption = ivOption;
    this.llOption = llOption;
    this.nestedScrollView = nestedScrollView;
    this.refreshLayout = refreshLayout;
    this.scrollBarView = scrollBarView;
    this.tvDown = tvDown;
    this.tvFlat = tvFlat;
    this.tvOption = tvOption;
    this.tvUp = tvUp;
    this.upDownDistView = upDownDistView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent
   * until a caller adds it somewhere.
   */
  @NonNull
  public static FragmentPlateIndexComponentV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the attach branch calls
   * parent.addView on it directly.
   */
  @NonNull
  public static FragmentPlateIndexComponentV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here so that the inflater returns the layout root itself rather
    // than parent; passing parent still lets the inflater build the root's layout params from it.
    View root = inflater.inflate(R.layout.fragment_plate_index_component_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all nineteen ids, since findViewById searches the view
   * and its descendants; a root that is not a ConstraintLayout fails only at the final cast.
   */
  @NonNull
  public static FragmentPlateIndexComponentV2Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so when the block is left early it still names the
    // view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the constructor call; only a
    // pass where every lookup succeeds reaches the return.
    missingId: {
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = rootView.findViewById(id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_up_down_dist;
      ConstraintLayout clUpDownDist = rootView.findViewById(id);
      if (clUpDownDist == null) {
        break missingId;
      }

      id = R.id.fl_component;
      FrameLayout flComponent = rootView.findViewById(id);
      if (flComponent == null) {
        break missingId;
      }

      id = R.id.fl_component_holder;
      LinearLayout flComponentHolder = rootView.findViewById(id);
      if (flComponentHolder == null) {
        break missingId;
      }

      id = R.id.fl_hk_vip_view;
      FrameLayout flHkVipView = rootView.findViewById(id);
      if (flHkVipView == null) {
        break missingId;
      }

      id = R.id.fl_stock_time_view;
      FrameLayout flStockTimeView = rootView.findViewById(id);
      if (flStockTimeView == null) {
        break missingId;
      }

      id = R.id.hk_vip_view;
      PlateIndexHkVipView hkVipView = rootView.findViewById(id);
      if (hkVipView == null) {
        break missingId;
      }

      id = R.id.iv_bottom_dividier;
      ImageView ivBottomDividier = rootView.findViewById(id);
      if (ivBottomDividier == null) {
        break missingId;
      }

      id = R.id.iv_divider3;
      ImageView ivDivider3 = rootView.findViewById(id);
      if (ivDivider3 == null) {
        break missingId;
      }

      id = R.id.iv_option;
      ImageView ivOption = rootView.findViewById(id);
      if (ivOption == null) {
        break missingId;
      }

      id = R.id.ll_option;
      LinearLayout llOption = rootView.findViewById(id);
      if (llOption == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      ObservableScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scroll_bar_view;
      QuoteZSInfoView scrollBarView = rootView.findViewById(id);
      if (scrollBarView == null) {
        break missingId;
      }

      id = R.id.tv_down;
      TextView tvDown = rootView.findViewById(id);
      if (tvDown == null) {
        break missingId;
      }

      id = R.id.tv_flat;
      TextView tvFlat = rootView.findViewById(id);
      if (tvFlat == null) {
        break missingId;
      }

      id = R.id.tv_option;
      TextView tvOption = rootView.findViewById(id);
      if (tvOption == null) {
        break missingId;
      }

      id = R.id.tv_up;
      TextView tvUp = rootView.findViewById(id);
      if (tvUp == null) {
        break missingId;
      }

      id = R.id.up_down_dist_view;
      PlateIndexUpDownDistView upDownDistView = rootView.findViewById(id);
      if (upDownDistView == null) {
        break missingId;
      }

      return new FragmentPlateIndexComponentV2Binding((ConstraintLayout) rootView, clBottom,
          clUpDownDist, flComponent, flComponentHolder, flHkVipView, flStockTimeView, hkVipView,
          ivBottomDividier, ivDivider3, ivOption, llOption, nestedScrollView, refreshLayout,
          scrollBarView, tvDown, tvFlat, tvOption, tvUp, upDownDistView);
    }
    // Turns the id into its resource name in package:type/entry form, for example
    // com.priroren.stock:id/cl_up_down_dist when cl_bottom was found but that lookup came back
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups after the missing one are never tried, so the message reports only the first missing
    // id in field order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
