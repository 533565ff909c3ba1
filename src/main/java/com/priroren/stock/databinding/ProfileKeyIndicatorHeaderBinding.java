/*
 * Binds the views of the profile key-indicator header layout to typed fields. inflate turns the
 * layout resource into a view tree and hands its root to bind. bind finds a bar chart, a trend
 * line chart, a tab title view, a chart container, a no-data container and three text views by id,
 * then passes them to the private constructor. Because the constructor is private, a binding comes
 * only from inflate or bind, so each final field is non-null once built. A layout whose root is
 * not a RelativeLayout fails at the cast in bind.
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

import com.github.mikephil.charting.charts.BarChart;
import com.priroren.stock.R;
import com.priroren.stock.ui.component.ProfileTabTitleView2;
import com.priroren.stock.ui.component.ProfileTrendLineChart;

public final class ProfileKeyIndicatorHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BarChart barChart;

  @NonNull
  public final LinearLayout chartLayout;

  @NonNull
  public final RelativeLayout noDataLayout;

  @NonNull
  public final ProfileTabTitleView2 pptTabView;

  @NonNull
  public final ProfileTrendLineChart profileLineChart;

  @NonNull
  public final TextView tvProfileLineTips;

  @NonNull
  public final TextView tvQuarter;

  @NonNull
  public final TextView tvYear;

  private ProfileKeyIndicatorHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull BarChart barChart, @NonNull LinearLayout chartLayout,
      @NonNull RelativeLayout noDataLayout, @NonNull ProfileTabTitleView2 pptTabView,
      @NonNull ProfileTrendLineChart profileLineChart, @NonNull TextView tvProfileLineTips,
      @NonNull TextView tvQuarter, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.chartLayout = chartLayout;
    this.noDataLayout = noDataLayout;
    this.pptTabView = pptTabView;
    this.profileLineChart = profileLineChart;
    this.tvProfileLineTips = tvProfileLineTips;
    this.tvQuarter = tvQuarter;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileKeyIndicatorHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileKeyIndicatorHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because inflate with attach true returns the parent rather than
    // the new root, and bind would then search and cast the wrong view; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.profile_key_indicator_header, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileKeyIndicatorHeaderBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id that failed,
    // so the code after it can name that view; reaching the return means all eight lookups
    // succeeded.
    missingId: {
      id = R.id.bar_chart;
      BarChart barChart = rootView.findViewById(id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.chart_layout;
      LinearLayout chartLayout = rootView.findViewById(id);
      if (chartLayout == null) {
        break missingId;
      }

      id = R.id.no_data_layout;
      RelativeLayout noDataLayout = rootView.findViewById(id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.ppt_tab_view;
      ProfileTabTitleView2 pptTabView = rootView.findViewById(id);
      if (pptTabView == null) {
        break missingId;
      }

      id = R.id.profile_line_chart;
      ProfileTrendLineChart profileLineChart = rootView.findViewById(id);
      if (profileLineChart == null) {
        break missingId;
      }

      id = R.id.tv_profile_line_tips;
      TextView tvProfileLineTips = rootView.findViewById(id);
      if (tvProfileLineTips == null) {
        break missingId;
      }

      id = R.id.tv_quarter;
      TextView tvQuarter = rootView.findViewById(id);
      if (tvQuarter == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = rootView.findViewById(id);
      if (tvYear == null) {
        break missingId;
      }

      return new ProfileKeyIndicatorHeaderBinding((RelativeLayout) rootView, barChart, chartLayout,
          noDataLayout, pptTabView, profileLineChart, tvProfileLineTips, tvQuarter, tvYear);
    }
    // getResourceName turns the int id into its full resource name, so a missing tv_year gives a
    // message ending in "id/tv_year"; an id with no resource name would throw here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
