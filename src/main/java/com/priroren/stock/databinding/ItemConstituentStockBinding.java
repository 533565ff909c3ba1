/*
 * Wraps the item_constituent_stock layout in an object whose fields point at its child views. The
 * inflate methods build the view tree from the layout resource, attach it to a parent only when
 * asked, and pass the root to bind. bind looks up each required child by id and fails at the first
 * one that is absent. The result holds the FrameLayout root and nine children, each found once, so
 * callers read fields instead of repeating findViewById. getRoot hands back the root for insertion
 * into a container.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class ItemConstituentStockBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed as FrameLayout because bind casts
   * the view it is given to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final LinearLayout llLastPrice;

  @NonNull
  public final LinearLayout llStock;

  @NonNull
  public final TextView tvIconDelay;

  @NonNull
  public final TextView tvLastPrice;

  @NonNull
  public final TextView tvMarketImg;

  @NonNull
  public final TextView tvStockName;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvUpDownRate;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup has
   * returned a non-null view.
   */
  private ItemConstituentStockBinding(@NonNull FrameLayout rootView,
      @NonNull Guideline guideline4, @NonNull LinearLayout llLastPrice,
      @NonNull LinearLayout llStock, @NonNull TextView tvIconDelay, @NonNull TextView tvLastPrice,
      @NonNull TextView tvMarketImg, @NonNull TextView tvStockName, @NonNull TextView tvSymbol,
      @NonNull TextView tvUpDownRate) {
    this.rootView = rootView;
    this.guideline4 = guideline4;
    this.llLastPrice = llLastPrice;
    this.llStock = llStock;
    this.tvIconDelay = tvIconDelay;
    this.tvLastPrice = tvLastPrice;
    this.tvMarketImg = tvMarketImg;
    this.tvStockName = tvStockName;
    this.tvSymbol = tvSymbol;
    this.tvUpDownRate = tvUpDownRate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place the returned root
   * somewhere itself.
   */
  @NonNull
  public static ItemConstituentStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Giving the inflater the parent with false lets it build layout params from that parent without
   * attaching the view. Attaching is done separately below, and bind runs whether or not the view
   * was attached.
   */
  @NonNull
  public static ItemConstituentStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_constituent_stock, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null for this call.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, and the first null stops the search, so only that id is reported
   * even if later ids are also absent. findViewById searches rootView and its descendants.
   * rootView must itself be a FrameLayout, or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static ItemConstituentStockBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so a missing view can be named in the error.
    int id;
    // The labelled block lets each failed lookup jump straight to the error code after it. A full
    // success returns from inside the block and never reaches that code.
    missingId: {
      id = R.id.guideline_4;
      Guideline guideline4 = rootView.findViewById(id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.ll_last_price;
      LinearLayout llLastPrice = rootView.findViewById(id);
      if (llLastPrice == null) {
        break missingId;
      }

      id = R.id.ll_stock;
      LinearLayout llStock = rootView.findViewById(id);
      if (llStock == null) {
        break missingId;
      }

      id = R.id.tv_icon_delay;
      TextView tvIconDelay = rootView.findViewById(id);
      if (tvIconDelay == null) {
        break missingId;
      }

      id = R.id.tv_last_price;
      TextView tvLastPrice = rootView.findViewById(id);
      if (tvLastPrice == null) {
        break missingId;
      }

      id = R.id.tv_market_img;
      TextView tvMarketImg = rootView.findViewById(id);
      if (tvMarketImg == null) {
        break missingId;
      }

      id = R.id.tv_stock_name;
      TextView tvStockName = rootView.findViewById(id);
      if (tvStockName == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      TextView tvSymbol = rootView.findViewById(id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tv_up_down_rate;
      TextView tvUpDownRate = rootView.findViewById(id);
      if (tvUpDownRate == null) {
        break missingId;
      }

      return new ItemConstituentStockBinding((FrameLayout) rootView, guideline4, llLastPrice,
          llStock, tvIconDelay, tvLastPrice, tvMarketImg, tvStockName, tvSymbol, tvUpDownRate);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception names the
    // view: a missing tv_symbol is reported by that entry name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
