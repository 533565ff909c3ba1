/*
 * Binds the profile_company_content layout, a LinearLayout root with fourteen required children:
 * eight LinearLayout containers, an MPAndroidChart PieChart, a ProfileTabTitleView4 and four
 * TextViews. The inflate methods build the tree and call bind, which resolves all fourteen IDs in
 * turn before the private constructor runs. A returned binding therefore has every field set, and
 * callers can fill the containers and chart through it without null checks.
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

import com.github.mikephil.charting.charts.PieChart;
import com.priroren.stock.R;
import com.priroren.stock.ui.component.ProfileTabTitleView4;

public final class ProfileCompanyContentBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as the LinearLayout it was cast to in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout firstContainer;

  @NonNull
  public final LinearLayout listContainer1;

  @NonNull
  public final LinearLayout listContainer2;

  @NonNull
  public final LinearLayout listContainer3;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final LinearLayout pieContainer;

  @NonNull
  public final LinearLayout pieLayout;

  @NonNull
  public final ProfileTabTitleView4 pptTabView;

  @NonNull
  public final LinearLayout secondContainer;

  @NonNull
  public final LinearLayout thirdContainer;

  @NonNull
  public final TextView tvColumnTitle1;

  @NonNull
  public final TextView tvColumnTitle2;

  @NonNull
  public final TextView tvColumnTitle3;

  @NonNull
  public final TextView tvPieTitle;

  /**
   * Arguments are assigned by position, and eight of them share the LinearLayout type. Swapping
   * two of those still compiles but binds the wrong view to a field, so the call in bind must keep
   * this order.
   */
  private ProfileCompanyContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout firstContainer, @NonNull LinearLayout listContainer1,
      @NonNull LinearLayout listContainer2, @NonNull LinearLayout listContainer3,
      @NonNull PieChart pieChart, @NonNull LinearLayout pieContainer,
      @NonNull LinearLayout pieLayout, @NonNull ProfileTabTitleView4 pptTabView,
      @NonNull LinearLayout secondContainer, @NonNull LinearLayout thirdContainer,
      @NonNull TextView tvColumnTitle1, @NonNull TextView tvColumnTitle2,
      @NonNull TextView tvColumnTitle3, @NonNull TextView tvPieTitle) {
    this.rootView = rootView;
    this.firstContainer = firstContainer;
    this.listContainer1 = listContainer1;
    this.listContainer2 = listContainer2;
    this.listContainer3 = listContainer3;
    this.pieChart = pieChart;
    this.pieContainer = pieContainer;
    this.pieLayout = pieLayout;
    this.pptTabView = pptTabView;
    this.secondContainer = secondContainer;
    this.thirdContainer = thirdContainer;
    this.tvColumnTitle1 = tvColumnTitle1;
    this.tvColumnTitle2 = tvColumnTitle2;
    this.tvColumnTitle3 = tvColumnTitle3;
    this.tvPieTitle = tvPieTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCompanyContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root gets no layout params from a
    // container until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileCompanyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false applies the parent's layout params to the root while keeping the
    // returned view the root itself, which bind needs. When attachToParent is true the root is
    // added right after, so callers passing true need a non-null parent.
    View root = inflater.inflate(R.layout.profile_company_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCompanyContentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.first_container;
      LinearLayout firstContainer = rootView.findViewById(id);
      if (firstContainer == null) {
        break missingId;
      }

      id = R.id.list_container1;
      LinearLayout listContainer1 = rootView.findViewById(id);
      if (listContainer1 == null) {
        break missingId;
      }

      id = R.id.list_container2;
      LinearLayout listContainer2 = rootView.findViewById(id);
      if (listContainer2 == null) {
        break missingId;
      }

      id = R.id.list_container3;
      LinearLayout listContainer3 = rootView.findViewById(id);
      if (listContainer3 == null) {
        break missingId;
      }

      // The PieChart type is checked at assignment, so a view with this ID of another class throws
      // ClassCastException rather than reaching the null check.
      id = R.id.pie_chart;
      PieChart pieChart = rootView.findViewById(id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.pie_container;
      LinearLayout pieContainer = rootView.findViewById(id);
      if (pieContainer == null) {
        break missingId;
      }

      id = R.id.pie_layout;
      LinearLayout pieLayout = rootView.findViewById(id);
      if (pieLayout == null) {
        break missingId;
      }

      id = R.id.ppt_tab_view;
      ProfileTabTitleView4 pptTabView = rootView.findViewById(id);
      if (pptTabView == null) {
        break missingId;
      }

      id = R.id.second_container;
      LinearLayout secondContainer = rootView.findViewById(id);
      if (secondContainer == null) {
        break missingId;
      }

      id = R.id.third_container;
      LinearLayout thirdContainer = rootView.findViewById(id);
      if (thirdContainer == null) {
        break missingId;
      }

      id = R.id.tv_column_title1;
      TextView tvColumnTitle1 = rootView.findViewById(id);
      if (tvColumnTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_column_title2;
      TextView tvColumnTitle2 = rootView.findViewById(id);
      if (tvColumnTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_column_title3;
      TextView tvColumnTitle3 = rootView.findViewById(id);
      if (tvColumnTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_pie_title;
      TextView tvPieTitle = rootView.findViewById(id);
      if (tvPieTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the root cast requires the layout's root
      // element to be a LinearLayout.
      return new ProfileCompanyContentBinding((LinearLayout) rootView, firstContainer, listContainer1,
          listContainer2, listContainer3, pieChart, pieContainer, pieLayout, pptTabView,
          secondContainer, thirdContainer, tvColumnTitle1, tvColumnTitle2, tvColumnTitle3,
          tvPieTitle);
    }
    // id holds the last ID tried, which is the one that failed. Lookups run in alphabetical order
    // of ID name, so when several are absent the message names the alphabetically first, e.g.
    // first_container before tv_pie_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
