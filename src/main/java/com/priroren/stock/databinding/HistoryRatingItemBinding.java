/*
 * Binds the history_rating_item layout, a LinearLayout root holding five TextViews, a BarChart and
 * a title TextView, to typed fields. inflate inflates the layout unattached, adds it to the parent
 * when asked, and calls bind. bind looks up each child by ID, throws a NullPointerException naming
 * the first absent one, and otherwise returns a new instance. chartLlayout is not looked up: it is
 * the root itself, so it and getRoot() refer to the same view.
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

import com.github.mikephil.charting.charts.BarChart;
import com.priroren.stock.R;

public final class HistoryRatingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView Btext1;

  @NonNull
  public final TextView Btext2;

  @NonNull
  public final TextView Btext3;

  @NonNull
  public final TextView Btext4;

  @NonNull
  public final TextView Btext5;

  @NonNull
  public final BarChart barChart;

  /**
   * Holds the same object as rootView, so changes made through either field affect one view.
   */
  @NonNull
  public final LinearLayout chartLlayout;

  @NonNull
  public final TextView tvPieTitle;

  /**
   * Reached only from bind, with chartLlayout and rootView both set to the passed root.
   */
  private HistoryRatingItemBinding(@NonNull LinearLayout rootView, @NonNull TextView Btext1,
      @NonNull TextView Btext2, @NonNull TextView Btext3, @NonNull TextView Btext4,
      @NonNull TextView Btext5, @NonNull BarChart barChart, @NonNull LinearLayout chartLlayout,
      @NonNull TextView tvPieTitle) {
    this.rootView = rootView;
    this.Btext1 = Btext1;
    this.Btext2 = Btext2;
    this.Btext3 = Btext3;
    this.Btext4 = Btext4;
    this.Btext5 = Btext5;
    this.barChart = barChart;
    this.chartLlayout = chartLlayout;
    this.tvPieTitle = tvPieTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryRatingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryRatingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root, not the parent; the parent
    // only shapes the layout params.
    View root = inflater.inflate(R.layout.history_rating_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true. It runs before bind, so a bind
      // failure leaves the root attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryRatingItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.Btext1;
      TextView Btext1 = rootView.findViewById(id);
      if (Btext1 == null) {
        break missingId;
      }

      id = R.id.Btext2;
      TextView Btext2 = rootView.findViewById(id);
      if (Btext2 == null) {
        break missingId;
      }

      id = R.id.Btext3;
      TextView Btext3 = rootView.findViewById(id);
      if (Btext3 == null) {
        break missingId;
      }

      id = R.id.Btext4;
      TextView Btext4 = rootView.findViewById(id);
      if (Btext4 == null) {
        break missingId;
      }

      id = R.id.Btext5;
      TextView Btext5 = rootView.findViewById(id);
      if (Btext5 == null) {
        break missingId;
      }

      id = R.id.barChart;
      BarChart barChart = rootView.findViewById(id);
      if (barChart == null) {
        break missingId;
      }

      // No lookup or null check: the root is cast directly, so a non-LinearLayout root throws
      // ClassCastException here, after barChart was found and before tvPieTitle is checked.
      LinearLayout chartLlayout = (LinearLayout) rootView;

      id = R.id.tvPieTitle;
      TextView tvPieTitle = rootView.findViewById(id);
      if (tvPieTitle == null) {
        break missingId;
      }

      return new HistoryRatingItemBinding((LinearLayout) rootView, Btext1, Btext2, Btext3, Btext4,
          Btext5, barChart, chartLlayout, tvPieTitle);
    }
    // The reported ID is one of the seven lookups; chartLlayout never causes a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
