/*
 * Binds item_day_trade_hot_stock: a RelativeLayout root with five text views and two LinearLayouts
 * reachable as fields. inflate creates the tree from the layout and, if asked, adds it to a
 * parent, then calls bind. bind looks up all seven ids in turn and throws on the first absent one.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

/**
 * Final, and built only through its static factories, so every field is set exactly once from one
 * inflated tree.
 */
public final class ItemDayTradeHotStockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView industryNameTv;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final TextView leverageTxt;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final LinearLayout topLlayout;

  @NonNull
  public final TextView updown;

  /**
   * The argument order must match the call in bind. Several arguments share the type TextView, so
   * swapping two would still compile but would bind the wrong view.
   */
  private ItemDayTradeHotStockBinding(@NonNull RelativeLayout rootView, @NonNull TextView desc,
      @NonNull TextView industryNameTv, @NonNull LinearLayout layout1,
      @NonNull TextView leverageTxt, @NonNull TextView nameTv, @NonNull LinearLayout topLlayout,
      @NonNull TextView updown) {
    this.rootView = rootView;
    this.desc = desc;
    this.industryNameTv = industryNameTv;
    this.layout1 = layout1;
    this.leverageTxt = leverageTxt;
    this.nameTv = nameTv;
    this.topLlayout = topLlayout;
    this.updown = updown;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDayTradeHotStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only for layout params; the view is attached below by
   * addView and only when attachToParent is true.
   */
  @NonNull
  public static ItemDayTradeHotStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_day_trade_hot_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from desc through updown. If, say, layout_1 is missing, desc and industry_name_tv
   * have already been found but are discarded, and the error names layout_1.
   */
  @NonNull
  public static ItemDayTradeHotStockBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.industry_name_tv;
      TextView industryNameTv = rootView.findViewById(id);
      if (industryNameTv == null) {
        break missingId;
      }

      id = R.id.layout_1;
      LinearLayout layout1 = rootView.findViewById(id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.leverage_txt;
      TextView leverageTxt = rootView.findViewById(id);
      if (leverageTxt == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.top_llayout;
      LinearLayout topLlayout = rootView.findViewById(id);
      if (topLlayout == null) {
        break missingId;
      }

      id = R.id.updown;
      TextView updown = rootView.findViewById(id);
      if (updown == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new ItemDayTradeHotStockBinding((RelativeLayout) rootView, desc, industryNameTv,
          layout1, leverageTxt, nameTv, topLlayout, updown);
    }
    // id still holds the value from the last lookup attempted, which is the one that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
