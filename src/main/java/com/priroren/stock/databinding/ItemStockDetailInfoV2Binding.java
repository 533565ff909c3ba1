/*
 * Binds the item_stock_detail_info_v2 layout, a LinearLayout root with two TextViews under the
 * same tv_tab_0 and tv_tab_1 IDs that ItemStockDetailInfoBinding looks up. inflate builds the view
 * and passes it to bind. bind finds both TextViews or throws a NullPointerException with the
 * resource name of the first one missing.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class ItemStockDetailInfoV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTab0;

  @NonNull
  public final TextView tvTab1;

  /**
   * Private, so construction goes only through bind's checks.
   */
  private ItemStockDetailInfoV2Binding(@NonNull LinearLayout rootView, @NonNull TextView tvTab0,
      @NonNull TextView tvTab1) {
    this.rootView = rootView;
    this.tvTab0 = tvTab0;
    this.tvTab1 = tvTab1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStockDetailInfoV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockDetailInfoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_stock_detail_info_v2, parent, false);
    // A non-null parent is required when attachToParent is true; the view was inflated unattached
    // just above.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockDetailInfoV2Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tv_tab_0;
      TextView tvTab0 = rootView.findViewById(id);
      if (tvTab0 == null) {
        break missingId;
      }

      id = R.id.tv_tab_1;
      TextView tvTab1 = rootView.findViewById(id);
      if (tvTab1 == null) {
        break missingId;
      }

      return new ItemStockDetailInfoV2Binding((LinearLayout) rootView, tvTab0, tvTab1);
    }
    // id is R.id.tv_tab_0 if the first lookup failed, and R.id.tv_tab_1 if only the second did.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
