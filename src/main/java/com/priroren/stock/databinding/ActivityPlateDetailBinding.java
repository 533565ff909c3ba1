/*
 * Binds the activity_plate_detail layout, a LinearLayout root holding sixteen child views: images,
 * text views, a refresh layout, a RecyclerView and nested layouts. The inflate overloads inflate
 * the layout and hand its root to bind. bind looks up each child by id in a fixed order and builds
 * an instance only when all sixteen are present; otherwise it throws with the first missing id's
 * resource name. Each child becomes a public final field, so code holding the binding reaches
 * these views without lookups of its own.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Fields are assigned once in the private constructor and never change, so a view swapped into the
 * hierarchy after binding is not reflected here.
 */
public final class ActivityPlateDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  /**
   * A LinearLayout distinct from the root; bind finds this one by ll_up_down_dist, while the root
   * is the view passed in.
   */
  @NonNull
  public final LinearLayout llUpDownDist;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  /**
   * Declared as ImageView, so the view with id status_bar in this layout must be an ImageView or
   * the cast in bind throws.
   */
  @NonNull
  public final ImageView statusBar;

  @NonNull
  public final TextView tvDown;

  @NonNull
  public final TextView tvFlat;

  @NonNull
  public final TextView tvHeaderStockName;

  @NonNull
  public final TextView tvHeaderUpDownRate;

  @NonNull
  public final TextView tvPlateDesc;

  @NonNull
  public final TextView tvPlateName;

  @NonNull
  public final TextView tvPlateUpDownRate;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final TextView tvUp;

  /**
   * Takes the root and the sixteen children in the order bind finds them, and stores each one
   * unchanged with no checks.
   */
  private ActivityPlateDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView ivBack, @NonNull ImageView ivBg,
      @NonNull LinearLayout llUpDownDist, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rv, @NonNull ImageView statusBar, @NonNull TextView tvDown,
      @NonNull TextView tvFlat, @NonNull TextView tvHeaderStockName,
      @NonNull TextView tvHeaderUpDownRate, @NonNull TextView tvPlateDesc,
      @NonNull TextView tvPlateName, @NonNull TextView tvPlateUpDownRate,
      @NonNull TextView tvTitleName, @NonNull TextView tvUp) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.llUpDownDist = llUpDownDist;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.statusBar = statusBar;
    this.tvDown = tvDown;
    this.tvFlat = tvFlat;
    this.tvHeaderStockName = tvHeaderStockName;
    this.tvHeaderUpDownRate = tvHeaderUpDownRate;
    this.tvPlateDesc = tvPlateDesc;
    this.tvPlateName = tvPlateName;
    this.tvPlateUpDownRate = tvPlateUpDownRate;
    this.tvTitleName = tvTitleName;
    this.tvUp = tvUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is neither attached nor given LayoutParams from a container,
    // so placing it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever the flag says, so the View returned is the layout root that
    // bind expects.
    View root = inflater.inflate(R.layout.activity_plate_detail, parent, false);
    if (attachToParent) {
      // The parent gains the root before bind runs, so a bind failure still leaves the root
      // attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlateDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // The block gives every missing view a single exit: any break lands after it with id set to
    // the lookup that failed.
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = (ConstraintLayout) rootView.findViewById(id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = (ImageView) rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ll_up_down_dist;
      // Each cast checks only type, not presence; a TextView with id ll_up_down_dist would throw
      // ClassCastException here and never reach the message below.
      LinearLayout llUpDownDist = (LinearLayout) rootView.findViewById(id);
      if (llUpDownDist == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.status_bar;
      ImageView statusBar = (ImageView) rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_down;
      TextView tvDown = (TextView) rootView.findViewById(id);
      if (tvDown == null) {
        break missingId;
      }

      id = R.id.tv_flat;
      TextView tvFlat = (TextView) rootView.findViewById(id);
      if (tvFlat == null) {
        break missingId;
      }

      id = R.id.tv_header_stock_name;
      TextView tvHeaderStockName = (TextView) rootView.findViewById(id);
      if (tvHeaderStockName == null) {
        break missingId;
      }

      id = R.id.tv_header_up_down_rate;
      TextView tvHeaderUpDownRate = (TextView) rootView.findViewById(id);
      if (tvHeaderUpDownRate == null) {
        break missingId;
      }

      id = R.id.tv_plate_desc;
      TextView tvPlateDesc = (TextView) rootView.findViewById(id);
      if (tvPlateDesc == null) {
        break missingId;
      }

      id = R.id.tv_plate_name;
      TextView tvPlateName = (TextView) rootView.findViewById(id);
      if (tvPlateName == null) {
        break missingId;
      }

      id = R.id.tv_plate_up_down_rate;
      TextView tvPlateUpDownRate = (TextView) rootView.findViewById(id);
      if (tvPlateUpDownRate == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = (TextView) rootView.findViewById(id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.tv_up;
      TextView tvUp = (TextView) rootView.findViewById(id);
      if (tvUp == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; many of them share the type
      // TextView, so swapping two of them would still compile and fill the wrong fields.
      return new ActivityPlateDetailBinding((LinearLayout) rootView, clTitle, ivBack, ivBg,
          llUpDownDist, refreshLayout, rv, statusBar, tvDown, tvFlat, tvHeaderStockName,
          tvHeaderUpDownRate, tvPlateDesc, tvPlateName, tvPlateUpDownRate, tvTitleName, tvUp);
    }
    // For example, if tv_flat is absent, id holds R.id.tv_flat and the message ends with that id's
    // full resource name, including package and type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
