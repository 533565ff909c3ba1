/*
 * Binds the stock_current_entrust_item row, rooted in a ConstraintLayout, to typed fields. These
 * cover many TextViews, two Guidelines, a divider View, a LinearLayout named refreshBtn and a
 * CustomStatusView. inflate builds the tree and calls bind. bind looks up every child by id and
 * exits to the error path at the first one missing, so the constructor only ever receives non-null
 * views. Guidelines take no visible space, yet they are required here like any other child, and
 * removing one from the XML makes bind fail.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.statusview.CustomStatusView;

public final class StockCurrentEntrustItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bsNameTV;

  @NonNull
  public final TextView cancellationsTV;

  @NonNull
  public final TextView execPriceTV;

  @NonNull
  public final TextView filledTV;

  /**
   * A ConstraintLayout helper that positions other children. It is bound and checked in the same
   * way as visible views.
   */
  @NonNull
  public final Guideline glItemTjzEntrust1;

  @NonNull
  public final Guideline glItemTjzEntrust2;

  @NonNull
  public final TextView isDlpTV;

  @NonNull
  public final TextView lastPriceTV;

  /**
   * Typed as plain View, so the lookup accepts a view of any class carrying this id.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final TextView priceTV;

  /**
   * The lookup yields this custom class only if the XML declares it with this id. Any other class
   * with the same id fails with ClassCastException inside bind.
   */
  @NonNull
  public final CustomStatusView progressView;

  @NonNull
  public final TextView quantityTV;

  /**
   * Bound as a LinearLayout, so the XML element with this id must be a LinearLayout or a subclass
   * of it.
   */
  @NonNull
  public final LinearLayout refreshBtn;

  @NonNull
  public final TextView stateNameTV;

  @NonNull
  public final TextView stockNameTV;

  @NonNull
  public final TextView tvItemTjzEntrustMarket;

  private StockCurrentEntrustItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bsNameTV, @NonNull TextView cancellationsTV, @NonNull TextView execPriceTV,
      @NonNull TextView filledTV, @NonNull Guideline glItemTjzEntrust1,
      @NonNull Guideline glItemTjzEntrust2, @NonNull TextView isDlpTV,
      @NonNull TextView lastPriceTV, @NonNull View lineBottom, @NonNull TextView priceTV,
      @NonNull CustomStatusView progressView, @NonNull TextView quantityTV,
      @NonNull LinearLayout refreshBtn, @NonNull TextView stateNameTV,
      @NonNull TextView stockNameTV, @NonNull TextView tvItemTjzEntrustMarket) {
    this.rootView = rootView;
    this.bsNameTV = bsNameTV;
    this.cancellationsTV = cancellationsTV;
    this.execPriceTV = execPriceTV;
    this.filledTV = filledTV;
    this.glItemTjzEntrust1 = glItemTjzEntrust1;
    this.glItemTjzEntrust2 = glItemTjzEntrust2;
    this.isDlpTV = isDlpTV;
    this.lastPriceTV = lastPriceTV;
    this.lineBottom = lineBottom;
    this.priceTV = priceTV;
    this.progressView = progressView;
    this.quantityTV = quantityTV;
    this.refreshBtn = refreshBtn;
    this.stateNameTV = stateNameTV;
    this.stockNameTV = stockNameTV;
    this.tvItemTjzEntrustMarket = tvItemTjzEntrustMarket;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockCurrentEntrustItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's own layout_ attributes are not applied until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockCurrentEntrustItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching is done separately below, and it needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.stock_current_entrust_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockCurrentEntrustItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bsNameTV;
      // The generic findViewById casts to the declared type on assignment. A wrong type fails
      // there, while an absent id returns null and reaches the check below.
      TextView bsNameTV = rootView.findViewById(id);
      if (bsNameTV == null) {
        break missingId;
      }

      id = R.id.cancellationsTV;
      TextView cancellationsTV = rootView.findViewById(id);
      if (cancellationsTV == null) {
        break missingId;
      }

      id = R.id.execPriceTV;
      TextView execPriceTV = rootView.findViewById(id);
      if (execPriceTV == null) {
        break missingId;
      }

      id = R.id.filledTV;
      TextView filledTV = rootView.findViewById(id);
      if (filledTV == null) {
        break missingId;
      }

      id = R.id.gl_item_tjz_entrust1;
      Guideline glItemTjzEntrust1 = rootView.findViewById(id);
      if (glItemTjzEntrust1 == null) {
        break missingId;
      }

      id = R.id.gl_item_tjz_entrust2;
      Guideline glItemTjzEntrust2 = rootView.findViewById(id);
      if (glItemTjzEntrust2 == null) {
        break missingId;
      }

      // The field name isDlpTV differs from the resource id is_dlp_TV. Renaming the id in the
      // layout therefore means changing this line as well as the field.
      id = R.id.is_dlp_TV;
      TextView isDlpTV = rootView.findViewById(id);
      if (isDlpTV == null) {
        break missingId;
      }

      id = R.id.lastPriceTV;
      TextView lastPriceTV = rootView.findViewById(id);
      if (lastPriceTV == null) {
        break missingId;
      }

      id = R.id.lineBottom;
      View lineBottom = rootView.findViewById(id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.priceTV;
      TextView priceTV = rootView.findViewById(id);
      if (priceTV == null) {
        break missingId;
      }

      id = R.id.progressView;
      CustomStatusView progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.quantityTV;
      TextView quantityTV = rootView.findViewById(id);
      if (quantityTV == null) {
        break missingId;
      }

      id = R.id.refreshBtn;
      LinearLayout refreshBtn = rootView.findViewById(id);
      if (refreshBtn == null) {
        break missingId;
      }

      id = R.id.stateNameTV;
      TextView stateNameTV = rootView.findViewById(id);
      if (stateNameTV == null) {
        break missingId;
      }

      id = R.id.stockNameTV;
      TextView stockNameTV = rootView.findViewById(id);
      if (stockNameTV == null) {
        break missingId;
      }

      // This is the last lookup; when it succeeds, the block falls through to the constructor
      // call, and the error path below is skipped.
      id = R.id.tv_item_tjz_entrust_market;
      TextView tvItemTjzEntrustMarket = rootView.findViewById(id);
      if (tvItemTjzEntrustMarket == null) {
        break missingId;
      }

      // The cast needs rootView to be the row's ConstraintLayout root. Binding a nested view
      // throws ClassCastException.
      return new StockCurrentEntrustItemBinding((ConstraintLayout) rootView, bsNameTV,
          cancellationsTV, execPriceTV, filledTV, glItemTjzEntrust1, glItemTjzEntrust2, isDlpTV,
          lastPriceTV, lineBottom, priceTV, progressView, quantityTV, refreshBtn, stateNameTV,
          stockNameTV, tvItemTjzEntrustMarket);
    }
    // For example, if progressView is missing, id still holds R.id.progressView and the message
    // ends in id/progressView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
