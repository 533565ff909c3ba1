/*
 * Holds references to the children of a dialog layout rooted in a ConstraintLayout: text views, a
 * constraint Group and two plain views. Both inflate methods build the layout and hand its root to
 * bind. bind looks up every required child by id, then either returns a filled binding or throws
 * naming the first missing view. Callers then read the public fields directly, and getRoot and
 * notListView return the same root object.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class EedEnvelopeNewOneDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final TextView getTxt;

  @NonNull
  public final TextView marketValue;

  @NonNull
  public final TextView marketValueTitle;

  @NonNull
  public final TextView newPrice;

  @NonNull
  public final TextView newPriceTitle;

  /**
   * This is the root itself, not a child: bind casts rootView instead of looking up an id, so this
   * field and getRoot are the same object.
   */
  @NonNull
  public final ConstraintLayout notListView;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView oneMarketValue;

  @NonNull
  public final TextView stockName;

  /**
   * A ConstraintLayout Group, so changing its visibility applies to each view it references in the
   * layout.
   */
  @NonNull
  public final Group stockViews;

  @NonNull
  public final View view;

  private EedEnvelopeNewOneDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomView, @NonNull TextView getTxt, @NonNull TextView marketValue,
      @NonNull TextView marketValueTitle, @NonNull TextView newPrice,
      @NonNull TextView newPriceTitle, @NonNull ConstraintLayout notListView,
      @NonNull TextView num, @NonNull TextView oneMarketValue, @NonNull TextView stockName,
      @NonNull Group stockViews, @NonNull View view) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.getTxt = getTxt;
    this.marketValue = marketValue;
    this.marketValueTitle = marketValueTitle;
    this.newPrice = newPrice;
    this.newPriceTitle = newPriceTitle;
    this.notListView = notListView;
    this.num = num;
    this.oneMarketValue = oneMarketValue;
    this.stockName = stockName;
    this.stockViews = stockViews;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * until the caller adds it.
   */
  @NonNull
  public static EedEnvelopeNewOneDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EedEnvelopeNewOneDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent to build the root's layout params.
    // Attaching happens separately below so the method can always return the new root, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.eed_envelope_new_one_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EedEnvelopeNewOneDialogBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.bottom_view;
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.get_txt;
      TextView getTxt = rootView.findViewById(id);
      if (getTxt == null) {
        break missingId;
      }

      id = R.id.market_value;
      TextView marketValue = rootView.findViewById(id);
      if (marketValue == null) {
        break missingId;
      }

      id = R.id.market_value_title;
      TextView marketValueTitle = rootView.findViewById(id);
      if (marketValueTitle == null) {
        break missingId;
      }

      id = R.id.new_price;
      TextView newPrice = rootView.findViewById(id);
      if (newPrice == null) {
        break missingId;
      }

      id = R.id.new_price_title;
      TextView newPriceTitle = rootView.findViewById(id);
      if (newPriceTitle == null) {
        break missingId;
      }

      // The cast runs before num and the later ids are checked, so a root that is not a
      // ConstraintLayout throws ClassCastException even if those views are also missing.
      ConstraintLayout notListView = (ConstraintLayout) rootView;

      id = R.id.num;
      TextView num = rootView.findViewById(id);
      if (num == null) {
        break missingId;
      }

      id = R.id.one_market_value;
      TextView oneMarketValue = rootView.findViewById(id);
      if (oneMarketValue == null) {
        break missingId;
      }

      id = R.id.stock_name;
      TextView stockName = rootView.findViewById(id);
      if (stockName == null) {
        break missingId;
      }

      id = R.id.stock_views;
      Group stockViews = rootView.findViewById(id);
      if (stockViews == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root is cast again here, and both casts name the same object.
      return new EedEnvelopeNewOneDialogBinding((ConstraintLayout) rootView, bottomView, getTxt,
          marketValue, marketValueTitle, newPrice, newPriceTitle, notListView, num, oneMarketValue,
          stockName, stockViews, view);
    }
    // Only the first missing id in check order is reported: if both num and view are absent, the
    // message names num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
