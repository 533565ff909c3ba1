/*
 * Binds the item_market_chart_info layout, whose views are inflated straight into a
 * caller-supplied parent. The binding has fields for a BarChart, a ThreePercentView and two amount
 * text views. Unlike the single-root bindings, inflate requires a parent, adds the layout's views
 * to it and binds on the parent itself, so getRoot returns that parent. bind checks each required
 * child in turn and throws a NullPointerException naming the first missing ID.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.priroren.stock.R;
import com.priroren.stock.ui.component.ThreePercentView;

import java.util.Objects;

public final class ItemMarketChartInfoBinding implements ViewBinding {
  /**
   * Held as a plain View because the root is whichever container the views were inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView downAmount;

  @NonNull
  public final BarChart lineChart;

  @NonNull
  public final ThreePercentView threePrecentView;

  @NonNull
  public final TextView upAmount;

  private ItemMarketChartInfoBinding(@NonNull View rootView, @NonNull TextView downAmount,
      @NonNull BarChart lineChart, @NonNull ThreePercentView threePrecentView,
      @NonNull TextView upAmount) {
    this.rootView = rootView;
    this.downAmount = downAmount;
    this.lineChart = lineChart;
    this.threePrecentView = threePrecentView;
    this.upAmount = upAmount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketChartInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once, with "parent" as the message, because the inflated views have nowhere else to
    // go.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent immediately, and bind then
    // finds them among parent's descendants.
    inflater.inflate(R.layout.item_market_chart_info, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemMarketChartInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.down_amount;
      TextView downAmount = rootView.findViewById(id);
      if (downAmount == null) {
        break missingId;
      }

      id = R.id.line_chart;
      BarChart lineChart = rootView.findViewById(id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.three_precent_view;
      ThreePercentView threePrecentView = rootView.findViewById(id);
      if (threePrecentView == null) {
        break missingId;
      }

      id = R.id.up_amount;
      TextView upAmount = rootView.findViewById(id);
      if (upAmount == null) {
        break missingId;
      }

      // No cast is applied, so bind accepts any View that contains all four IDs.
      return new ItemMarketChartInfoBinding(rootView, downAmount, lineChart, threePrecentView,
          upAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
