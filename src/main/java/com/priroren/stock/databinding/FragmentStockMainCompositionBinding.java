/*
 * Holds typed references to the views of the fragment_stock_main_composition layout, so callers
 * need not look them up again. Either inflate overload builds the layout and passes its root to
 * bind. bind finds twenty-one required child views by id, casts each one to its declared type, and
 * hands them with the root to the private constructor. After that the object only stores those
 * references, and getRoot returns the scroll view at the top of the tree. If any id is missing,
 * bind throws a NullPointerException naming the first absent view, so the layout and this class
 * must stay in step.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.priroren.stock.R;

public final class FragmentStockMainCompositionBinding implements ViewBinding {
  /**
   * Kept private and typed as NestedScrollView. bind casts the passed root to this type, so a
   * layout whose top element is another class fails with a ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout areaLayout;

  @NonNull
  public final RelativeLayout areaLayoutHeader;

  /**
   * Declared as a plain View, so bind does no cast for it and accepts any view class under this
   * id; the same holds for the line field.
   */
  @NonNull
  public final View areaLayoutLine;

  @NonNull
  public final RecyclerView areaRecyclerview;

  @NonNull
  public final RecyclerView businessRecyclerview;

  @NonNull
  public final TextView centerName;

  @NonNull
  public final TextView centerNameArea;

  /**
   * chart and chartArea are two separate PieChart instances found under different ids; bind casts
   * both, so the layout must declare that chart class for each.
   */
  @NonNull
  public final PieChart chart;

  @NonNull
  public final PieChart chartArea;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RecyclerView dateRecyclerView;

  @NonNull
  public final TextView lableTotalEarn;

  @NonNull
  public final TextView lableTotalEarnArea;

  @NonNull
  public final View line;

  @NonNull
  public final TextView rightName;

  @NonNull
  public final TextView tvHeaderFinanceSubtitle;

  @NonNull
  public final TextView tvHeaderFinanceSubtitle1;

  @NonNull
  public final TextView tvHeaderFinanceTitle;

  @NonNull
  public final TextView tvHeaderFinanceTitle1;

  @NonNull
  public final TextView valueTotalEarn;

  @NonNull
  public final TextView valueTotalEarnArea;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor stores the references without further checks.
   */
  private FragmentStockMainCompositionBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout areaLayout, @NonNull RelativeLayout areaLayoutHeader,
      @NonNull View areaLayoutLine, @NonNull RecyclerView areaRecyclerview,
      @NonNull RecyclerView businessRecyclerview, @NonNull TextView centerName,
      @NonNull TextView centerNameArea, @NonNull PieChart chart, @NonNull PieChart chartArea,
      @NonNull LinearLayout content, @NonNull RecyclerView dateRecyclerView,
      @NonNull TextView lableTotalEarn, @NonNull TextView lableTotalEarnArea, @NonNull View line,
      @NonNull TextView rightName, @NonNull TextView tvHeaderFinanceSubtitle,
      @NonNull TextView tvHeaderFinanceSubtitle1, @NonNull TextView tvHeaderFinanceTitle,
      @NonNull TextView tvHeaderFinanceTitle1, @NonNull TextView valueTotalEarn,
      @NonNull TextView valueTotalEarnArea) {
    this.rootView = rootView;
    this.areaLayout = areaLayout;
    this.areaLayoutHeader = areaLayoutHeader;
    this.areaLayoutLine = areaLayoutLine;
    this.areaRecyclerview = areaRecyclerview;
    this.businessRecyclerview = businessRecyclerview;
    this.centerName = centerName;
    this.centerNameArea = centerNameArea;
    this.chart = chart;
    this.chartArea = chartArea;
    this.content = content;
    this.dateRecyclerView = dateRecyclerView;
    this.lableTotalEarn = lableTotalEarn;
    this.lableTotalEarnArea = lableTotalEarnArea;
    this.line = line;
    this.rightName = rightName;
    this.tvHeaderFinanceSubtitle = tvHeaderFinanceSubtitle;
    this.tvHeaderFinanceSubtitle1 = tvHeaderFinanceSubtitle1;
    this.tvHeaderFinanceTitle = tvHeaderFinanceTitle;
    this.tvHeaderFinanceTitle1 = tvHeaderFinanceTitle1;
    this.valueTotalEarn = valueTotalEarn;
    this.valueTotalEarnArea = valueTotalEarnArea;
  }

  /**
   * Returns the exact root that was passed to bind, narrowed from the View that the interface
   * declares to NestedScrollView.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStockMainCompositionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container and stays
    // detached; the caller must add getRoot to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockMainCompositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes are resolved against it. The false
    // argument keeps inflate from attaching and makes it return the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_stock_main_composition, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws a
      // NullPointerException. The view is added only after inflation, so bind still receives the
      // layout root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockMainCompositionBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so when a lookup fails it still holds the id of the absent
    // view, and the error message can name it.
    int id;
    // Labelled block: each null result breaks out to the throw below, and only a run where every
    // view is found reaches the return. The lookups run in a fixed order, so only the first
    // missing id in that order is reported; for example, with both chart and line absent, the
    // message names chart.
    missingId: {
      id = R.id.area_layout;
      // findViewById searches the root and its descendants. The cast throws a ClassCastException
      // if the view under this id is not a LinearLayout, which is a separate failure from the
      // missing-id path.
      LinearLayout areaLayout = (LinearLayout) rootView.findViewById(id);
      if (areaLayout == null) {
        break missingId;
      }

      id = R.id.area_layout_header;
      RelativeLayout areaLayoutHeader = (RelativeLayout) rootView.findViewById(id);
      if (areaLayoutHeader == null) {
        break missingId;
      }

      id = R.id.area_layout_line;
      View areaLayoutLine = rootView.findViewById(id);
      if (areaLayoutLine == null) {
        break missingId;
      }

      id = R.id.area_recyclerview;
      RecyclerView areaRecyclerview = (RecyclerView) rootView.findViewById(id);
      if (areaRecyclerview == null) {
        break missingId;
      }

      id = R.id.business_recyclerview;
      RecyclerView businessRecyclerview = (RecyclerView) rootView.findViewById(id);
      if (businessRecyclerview == null) {
        break missingId;
      }

      id = R.id.center_name;
      TextView centerName = (TextView) rootView.findViewById(id);
      if (centerName == null) {
        break missingId;
      }

      // This id is camel-case while center_name is snake-case. Each must match its layout entry
      // exactly, so renaming either one in the layout breaks its lookup.
      id = R.id.centerNameArea;
      TextView centerNameArea = (TextView) rootView.findViewById(id);
      if (centerNameArea == null) {
        break missingId;
      }

      id = R.id.chart;
      PieChart chart = (PieChart) rootView.findViewById(id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.chart_area;
      PieChart chartArea = (PieChart) rootView.findViewById(id);
      if (chartArea == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = (LinearLayout) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.date_recycler_view;
      RecyclerView dateRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (dateRecyclerView == null) {
        break missingId;
      }

      id = R.id.lable_total_earn;
      TextView lableTotalEarn = (TextView) rootView.findViewById(id);
      if (lableTotalEarn == null) {
        break missingId;
      }

      id = R.id.lableTotalEarnArea;
      TextView lableTotalEarnArea = (TextView) rootView.findViewById(id);
      if (lableTotalEarnArea == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.right_name;
      TextView rightName = (TextView) rootView.findViewById(id);
      if (rightName == null) {
        break missingId;
      }

      id = R.id.tvHeaderFinanceSubtitle;
      TextView tvHeaderFinanceSubtitle = (TextView) rootView.findViewById(id);
      if (tvHeaderFinanceSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_header_finance_subtitle1;
      TextView tvHeaderFinanceSubtitle1 = (TextView) rootView.findViewById(id);
      if (tvHeaderFinanceSubtitle1 == null) {
        break missingId;
      }

      id = R.id.tvHeaderFinanceTitle;
      TextView tvHeaderFinanceTitle = (TextView) rootView.findViewById(id);
      if (tvHeaderFinanceTitle == null) {
        break missingId;
      }

      id = R.id.tvHeaderFinanceTitle1;
      TextView tvHeaderFinanceTitle1 = (TextView) rootView.findViewById(id);
      if (tvHeaderFinanceTitle1 == null) {
        break missingId;
      }

      id = R.id.value_total_earn;
      TextView valueTotalEarn = (TextView) rootView.findViewById(id);
      if (valueTotalEarn == null) {
        break missingId;
      }

      id = R.id.valueTotalEarnArea;
      TextView valueTotalEarnArea = (TextView) rootView.findViewById(id);
      if (valueTotalEarnArea == null) {
        break missingId;
      }

      // Reached only when every lookup succeeds. The root is cast here, after the children, so a
      // root of the wrong type fails only once all child ids have been found.
      return new FragmentStockMainCompositionBinding((NestedScrollView) rootView, areaLayout,
          areaLayoutHeader, areaLayoutLine, areaRecyclerview, businessRecyclerview, centerName,
          centerNameArea, chart, chartArea, content, dateRecyclerView, lableTotalEarn,
          lableTotalEarnArea, line, rightName, tvHeaderFinanceSubtitle, tvHeaderFinanceSubtitle1,
          tvHeaderFinanceTitle, tvHeaderFinanceTitle1, valueTotalEarn, valueTotalEarnArea);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null, so callers of bind and of both inflate overloads get either a
    // complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
