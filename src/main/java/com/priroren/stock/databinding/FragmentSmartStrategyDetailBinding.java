/*
 * Binds a layout rooted in a NestedScrollView and exposes its twenty-eight required child views as
 * final fields. Among them are seventeen TextViews, a LineChart, a SegmentTabLayout, a
 * CommonTabLayout, an AutofitViewPager, four layout containers and two plain Views. Callers either
 * inflate through one of the two inflate overloads or hand an existing view to bind, and every
 * path ends in bind. bind resolves each id once in a fixed order, then either returns a fully
 * populated binding or throws an exception naming the first id it could not find. After that the
 * fields are read directly, so later code need not search the view tree.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.SegmentTabLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.priroren.stock.R;
import com.priroren.stock.ui.component.expandtx.ExpandableTextView;
import com.priroren.stock.ui.component.AutofitViewPager;

public final class FragmentSmartStrategyDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView blueLineDescTx;

  @NonNull
  public final LineChart chartInfo;

  @NonNull
  public final LinearLayout chartLayout;

  @NonNull
  public final LinearLayout chartNumLayout;

  @NonNull
  public final SegmentTabLayout chartSelectTab;

  @NonNull
  public final CommonTabLayout commonTab;

  @NonNull
  public final LinearLayout contentView;

  /**
   * Declared as a plain View, so any view class under this id is accepted, while typed fields such
   * as chartInfo require the found view to be assignable to their type.
   */
  @NonNull
  public final View grayLineDescLine;

  @NonNull
  public final TextView grayLineDescTx;

  @NonNull
  public final TextView lableStrategyIntro;

  @NonNull
  public final RelativeLayout noDataRalayout;

  @NonNull
  public final TextView recentSevenDayRateValue;

  @NonNull
  public final TextView strategyAttractionPoint;

  @NonNull
  public final ExpandableTextView strategyDescription;

  @NonNull
  public final TextView strategyRate;

  @NonNull
  public final TextView strategyRateLable;

  @NonNull
  public final TextView strategySmartType;

  @NonNull
  public final TextView strategyStockType;

  @NonNull
  public final TextView successRateValue;

  @NonNull
  public final TextView superIncomeRate;

  @NonNull
  public final TextView superIncomeRateLable;

  /**
   * Also a plain View, so its lookup can fail only because the id is absent, never because of a
   * class mismatch.
   */
  @NonNull
  public final View topLine;

  @NonNull
  public final TextView totalPosotionValue;

  @NonNull
  public final TextView totalRateValue;

  @NonNull
  public final TextView trendFromDate;

  @NonNull
  public final TextView trendToDate;

  @NonNull
  public final AutofitViewPager viewpager;

  @NonNull
  public final TextView yearIncomeRate;

  /**
   * Takes the root plus one argument per field, in the same order bind finds them. The constructor
   * itself checks nothing and relies on bind to pass only non-null views.
   */
  private FragmentSmartStrategyDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView blueLineDescTx, @NonNull LineChart chartInfo,
      @NonNull LinearLayout chartLayout, @NonNull LinearLayout chartNumLayout,
      @NonNull SegmentTabLayout chartSelectTab, @NonNull CommonTabLayout commonTab,
      @NonNull LinearLayout contentView, @NonNull View grayLineDescLine,
      @NonNull TextView grayLineDescTx, @NonNull TextView lableStrategyIntro,
      @NonNull RelativeLayout noDataRalayout, @NonNull TextView recentSevenDayRateValue,
      @NonNull TextView strategyAttractionPoint,
      @NonNull ExpandableTextView strategyDescription, @NonNull TextView strategyRate,
      @NonNull TextView strategyRateLable, @NonNull TextView strategySmartType,
      @NonNull TextView strategyStockType, @NonNull TextView successRateValue,
      @NonNull TextView superIncomeRate, @NonNull TextView superIncomeRateLable,
      @NonNull View topLine, @NonNull TextView totalPosotionValue,
      @NonNull TextView totalRateValue, @NonNull TextView trendFromDate,
      @NonNull TextView trendToDate, @NonNull AutofitViewPager viewpager,
      @NonNull TextView yearIncomeRate) {
    this.rootView = rootView;
    this.blueLineDescTx = blueLineDescTx;
    this.chartInfo = chartInfo;
    this.chartLayout = chartLayout;
    this.chartNumLayout = chartNumLayout;
    this.chartSelectTab = chartSelectTab;
    this.commonTab = commonTab;
    this.contentView = contentView;
    this.grayLineDescLine = grayLineDescLine;
    this.grayLineDescTx = grayLineDescTx;
    this.lableStrategyIntro = lableStrategyIntro;
    this.noDataRalayout = noDataRalayout;
    this.recentSevenDayRateValue = recentSevenDayRateValue;
    this.strategyAttractionPoint = strategyAttractionPoint;
    this.strategyDescription = strategyDescription;
    this.strategyRate = strategyRate;
    this.strategyRateLable = strategyRateLable;
    this.strategySmartType = strategySmartType;
    this.strategyStockType = strategyStockType;
    this.successRateValue = successRateValue;
    this.superIncomeRate = superIncomeRate;
    this.superIncomeRateLable = superIncomeRateLable;
    this.topLine = topLine;
    this.totalPosotionValue = totalPosotionValue;
    this.totalRateValue = totalRateValue;
    this.trendFromDate = trendFromDate;
    this.trendToDate = trendToDate;
    this.viewpager = viewpager;
    this.yearIncomeRate = yearIncomeRate;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the scroll view that bind cast and stored, typed as NestedScrollView instead of
    // View.
    return rootView;
  }

  @NonNull
  public static FragmentSmartStrategyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so nothing is attached and the root is inflated without layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartStrategyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here whatever the caller asked, so inflate returns the layout root
    // itself, which bind needs. Attaching happens on the next lines and requires a non-null
    // parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_smart_strategy_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartStrategyDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // Each lookup sets id before searching so that, on a break, id names exactly the view that
    // failed. The lookups run in alphabetical order of their id names, so when several are absent
    // the one earliest in that order is reported.
    missingId: {
      id = R.id.blue_line_desc_tx;
      TextView blueLineDescTx = rootView.findViewById(id);
      if (blueLineDescTx == null) {
        break missingId;
      }

      id = R.id.chart_info;
      // findViewById is generic, so assigning its result to LineChart inserts a cast. A view of
      // another class under chart_info throws ClassCastException here rather than returning null.
      LineChart chartInfo = rootView.findViewById(id);
      if (chartInfo == null) {
        break missingId;
      }

      id = R.id.chart_layout;
      LinearLayout chartLayout = rootView.findViewById(id);
      if (chartLayout == null) {
        break missingId;
      }

      id = R.id.chart_num_layout;
      LinearLayout chartNumLayout = rootView.findViewById(id);
      if (chartNumLayout == null) {
        break missingId;
      }

      id = R.id.chart_select_tab;
      // The two tab widgets are of different classes, so chart_select_tab must resolve to a
      // SegmentTabLayout and common_tab to a CommonTabLayout, each checked by its own assignment
      // cast.
      SegmentTabLayout chartSelectTab = rootView.findViewById(id);
      if (chartSelectTab == null) {
        break missingId;
      }

      id = R.id.common_tab;
      CommonTabLayout commonTab = rootView.findViewById(id);
      if (commonTab == null) {
        break missingId;
      }

      id = R.id.content_view;
      LinearLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.gray_line_desc_line;
      View grayLineDescLine = rootView.findViewById(id);
      if (grayLineDescLine == null) {
        break missingId;
      }

      id = R.id.gray_line_desc_tx;
      TextView grayLineDescTx = rootView.findViewById(id);
      if (grayLineDescTx == null) {
        break missingId;
      }

      id = R.id.lable_strategy_intro;
      TextView lableStrategyIntro = rootView.findViewById(id);
      if (lableStrategyIntro == null) {
        break missingId;
      }

      id = R.id.no_data_ralayout;
      RelativeLayout noDataRalayout = rootView.findViewById(id);
      if (noDataRalayout == null) {
        break missingId;
      }

      id = R.id.recent_seven_day_rate_value;
      TextView recentSevenDayRateValue = rootView.findViewById(id);
      if (recentSevenDayRateValue == null) {
        break missingId;
      }

      id = R.id.strategy_attraction_point;
      TextView strategyAttractionPoint = rootView.findViewById(id);
      if (strategyAttractionPoint == null) {
        break missingId;
      }

      id = R.id.strategy_description;
      // The view found here must be an ExpandableTextView or a subclass of it; a plain TextView
      // under this id would fail the assignment cast.
      ExpandableTextView strategyDescription = rootView.findViewById(id);
      if (strategyDescription == null) {
        break missingId;
      }

      id = R.id.strategy_rate;
      TextView strategyRate = rootView.findViewById(id);
      if (strategyRate == null) {
        break missingId;
      }

      id = R.id.strategy_rate_lable;
      TextView strategyRateLable = rootView.findViewById(id);
      if (strategyRateLable == null) {
        break missingId;
      }

      id = R.id.strategy_smart_type;
      TextView strategySmartType = rootView.findViewById(id);
      if (strategySmartType == null) {
        break missingId;
      }

      id = R.id.strategy_stock_type;
      TextView strategyStockType = rootView.findViewById(id);
      if (strategyStockType == null) {
        break missingId;
      }

      id = R.id.success_rate_value;
      TextView successRateValue = rootView.findViewById(id);
      if (successRateValue == null) {
        break missingId;
      }

      id = R.id.super_income_rate;
      TextView superIncomeRate = rootView.findViewById(id);
      if (superIncomeRate == null) {
        break missingId;
      }

      id = R.id.super_income_rate_lable;
      TextView superIncomeRateLable = rootView.findViewById(id);
      if (superIncomeRateLable == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = rootView.findViewById(id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.total_posotion_value;
      TextView totalPosotionValue = rootView.findViewById(id);
      if (totalPosotionValue == null) {
        break missingId;
      }

      id = R.id.total_rate_value;
      TextView totalRateValue = rootView.findViewById(id);
      if (totalRateValue == null) {
        break missingId;
      }

      id = R.id.trend_from_date;
      TextView trendFromDate = rootView.findViewById(id);
      if (trendFromDate == null) {
        break missingId;
      }

      id = R.id.trend_to_date;
      TextView trendToDate = rootView.findViewById(id);
      if (trendToDate == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // R.id.viewpager is the same constant the smart choose stock binding reads as a ViewPager.
      // Here the view under it must be an AutofitViewPager, so each layout's class for that shared
      // id must match its own binding.
      AutofitViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.year_income_rate;
      TextView yearIncomeRate = rootView.findViewById(id);
      if (yearIncomeRate == null) {
        break missingId;
      }

      // Only reached after all twenty-eight lookups succeed. The cast then requires the bound root
      // to be a NestedScrollView, otherwise ClassCastException is thrown.
      return new FragmentSmartStrategyDetailBinding((NestedScrollView) rootView, blueLineDescTx,
          chartInfo, chartLayout, chartNumLayout, chartSelectTab, commonTab, contentView,
          grayLineDescLine, grayLineDescTx, lableStrategyIntro, noDataRalayout,
          recentSevenDayRateValue, strategyAttractionPoint, strategyDescription, strategyRate,
          strategyRateLable, strategySmartType, strategyStockType, successRateValue,
          superIncomeRate, superIncomeRateLable, topLine, totalPosotionValue, totalRateValue,
          trendFromDate, trendToDate, viewpager, yearIncomeRate);
    }
    // Worked case: if blue_line_desc_tx through chart_layout are found but chart_num_layout is
    // not, id still holds R.id.chart_num_layout. getResourceName turns it into a package:id/name
    // string for the message, and the remaining twenty-four lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
