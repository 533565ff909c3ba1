/*
 * Binds the item_market_concept_plateindex layout, a FrameLayout root containing a LinearLayout
 * called content and five text views. The inflate overloads create the tree detached from any
 * parent, add it to the parent only on request, and pass the root to bind. bind resolves the six
 * children by ID in a fixed order and returns the binding only if every lookup succeeds. The first
 * lookup that fails is reported by resource name in a NullPointerException.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class ItemMarketConceptPlateindexBinding implements ViewBinding {
  /**
   * bind casts the view passed to it to this type, so the layout's root element has to be a
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView tvPlateName;

  @NonNull
  public final TextView tvPlateUpDownRate;

  @NonNull
  public final TextView tvStockName;

  @NonNull
  public final TextView tvStockUpDownRange;

  @NonNull
  public final TextView tvStockUpDownRate;

  private ItemMarketConceptPlateindexBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout content, @NonNull TextView tvPlateName,
      @NonNull TextView tvPlateUpDownRate, @NonNull TextView tvStockName,
      @NonNull TextView tvStockUpDownRange, @NonNull TextView tvStockUpDownRate) {
    this.rootView = rootView;
    this.content = content;
    this.tvPlateName = tvPlateName;
    this.tvPlateUpDownRate = tvPlateUpDownRate;
    this.tvStockName = tvStockName;
    this.tvStockUpDownRange = tvStockUpDownRange;
    this.tvStockUpDownRate = tvStockUpDownRate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketConceptPlateindexBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root; attach it yourself or use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketConceptPlateindexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is detached even when parent is given; parent only supplies layout params here,
    // and attaching needs attachToParent true with a non-null parent.
    View root = inflater.inflate(R.layout.item_market_concept_plateindex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketConceptPlateindexBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in declaration order, and id tracks the current one. For example, if
    // content is found but tv_plate_up_down_rate is not, the break leaves id at that view's ID, so
    // the exception names its full resource name.
    missingId: {
      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_plate_name;
      TextView tvPlateName = rootView.findViewById(id);
      if (tvPlateName == null) {
        break missingId;
      }

      id = R.id.tv_plate_up_down_rate;
      TextView tvPlateUpDownRate = rootView.findViewById(id);
      if (tvPlateUpDownRate == null) {
        break missingId;
      }

      id = R.id.tv_stock_name;
      TextView tvStockName = rootView.findViewById(id);
      if (tvStockName == null) {
        break missingId;
      }

      id = R.id.tv_stock_up_down_range;
      TextView tvStockUpDownRange = rootView.findViewById(id);
      if (tvStockUpDownRange == null) {
        break missingId;
      }

      id = R.id.tv_stock_up_down_rate;
      TextView tvStockUpDownRate = rootView.findViewById(id);
      if (tvStockUpDownRate == null) {
        break missingId;
      }

      // Cast only after all six children resolve; a non-FrameLayout root then throws
      // ClassCastException.
      return new ItemMarketConceptPlateindexBinding((FrameLayout) rootView, content, tvPlateName,
          tvPlateUpDownRate, tvStockName, tvStockUpDownRange, tvStockUpDownRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
