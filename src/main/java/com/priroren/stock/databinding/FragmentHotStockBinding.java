/*
 * Binds the fragment_hot_stock layout to typed fields for two radio buttons, their radio group and
 * a view pager. Inflate creates the tree unattached, adds it to the parent only on request, and
 * hands the root to bind. Bind looks the views up in a fixed order: rbHkTabHot, rbUsTabHot,
 * rgTabHotStock, vpHotStock. The first one missing stops the search and is the only id named in
 * the thrown exception.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.priroren.stock.R;

public final class FragmentHotStockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton rbHkTabHot;

  @NonNull
  public final RadioButton rbUsTabHot;

  @NonNull
  public final RadioGroup rgTabHotStock;

  @NonNull
  public final ViewPager vpHotStock;

  private FragmentHotStockBinding(@NonNull RelativeLayout rootView, @NonNull RadioButton rbHkTabHot,
      @NonNull RadioButton rbUsTabHot, @NonNull RadioGroup rgTabHotStock,
      @NonNull ViewPager vpHotStock) {
    this.rootView = rootView;
    this.rbHkTabHot = rbHkTabHot;
    this.rbUsTabHot = rbUsTabHot;
    this.rgTabHotStock = rgTabHotStock;
    this.vpHotStock = vpHotStock;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHotStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHotStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the inflated root rather than the parent, so bind gets the
    // layout's own root.
    View root = inflater.inflate(R.layout.fragment_hot_stock, parent, false);
    // A true attachToParent needs a non-null parent; the single-argument overload always passes
    // null with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHotStockBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Example: if both buttons are found but rgTabHotStock is absent, the break leaves id equal to
    // R.id.rgTabHotStock, vpHotStock is never looked up, and that name goes into the message.
    missingId: {
      id = R.id.rbHkTabHot;
      RadioButton rbHkTabHot = (RadioButton) rootView.findViewById(id);
      if (rbHkTabHot == null) {
        break missingId;
      }

      id = R.id.rbUsTabHot;
      RadioButton rbUsTabHot = (RadioButton) rootView.findViewById(id);
      if (rbUsTabHot == null) {
        break missingId;
      }

      id = R.id.rgTabHotStock;
      RadioGroup rgTabHotStock = (RadioGroup) rootView.findViewById(id);
      if (rgTabHotStock == null) {
        break missingId;
      }

      id = R.id.vpHotStock;
      ViewPager vpHotStock = (ViewPager) rootView.findViewById(id);
      if (vpHotStock == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new FragmentHotStockBinding((RelativeLayout) rootView, rbHkTabHot, rbUsTabHot,
          rgTabHotStock, vpHotStock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view surfaces as a NullPointerException carrying the view's resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
