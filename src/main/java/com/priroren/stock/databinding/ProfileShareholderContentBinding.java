/*
 * Binds the shareholder content layout to typed fields: a bar chart, three frame containers, two
 * linear containers and three text views. inflate builds the view tree from the layout resource
 * and passes its root to bind, which looks up the nine children by id in a fixed order and stops
 * at the first one absent. The binding keeps the root for getRoot and exposes each child as a
 * final public field. Callers either inflate fresh or bind an already inflated view; both paths
 * end in the same lookup and the same RelativeLayout cast.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.priroren.stock.R;

public final class ProfileShareholderContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BarChart barchartStockPeopleNum;

  @NonNull
  public final FrameLayout fragmentContainer1;

  @NonNull
  public final FrameLayout fragmentContainer2;

  @NonNull
  public final FrameLayout fragmentContainer3;

  @NonNull
  public final LinearLayout listRisedownContainer;

  @NonNull
  public final LinearLayout llShareholderChange;

  @NonNull
  public final TextView tvColumnTitle1;

  @NonNull
  public final TextView tvColumnTitle2;

  @NonNull
  public final TextView tvProfileLineTips;

  private ProfileShareholderContentBinding(@NonNull RelativeLayout rootView,
      @NonNull BarChart barchartStockPeopleNum, @NonNull FrameLayout fragmentContainer1,
      @NonNull FrameLayout fragmentContainer2, @NonNull FrameLayout fragmentContainer3,
      @NonNull LinearLayout listRisedownContainer, @NonNull LinearLayout llShareholderChange,
      @NonNull TextView tvColumnTitle1, @NonNull TextView tvColumnTitle2,
      @NonNull TextView tvProfileLineTips) {
    this.rootView = rootView;
    this.barchartStockPeopleNum = barchartStockPeopleNum;
    this.fragmentContainer1 = fragmentContainer1;
    this.fragmentContainer2 = fragmentContainer2;
    this.fragmentContainer3 = fragmentContainer3;
    this.listRisedownContainer = listRisedownContainer;
    this.llShareholderChange = llShareholderChange;
    this.tvColumnTitle1 = tvColumnTitle1;
    this.tvColumnTitle2 = tvColumnTitle2;
    this.tvProfileLineTips = tvProfileLineTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileShareholderContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileShareholderContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root rather than the parent; attaching is done
    // by hand below so bind still receives the inflated root.
    View root = inflater.inflate(R.layout.profile_shareholder_content, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since parent is dereferenced
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileShareholderContentBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by name.
    int id;
    // Order of lookups decides which id is reported: if both fragment_container_2 and
    // tv_column_title_1 are absent, only fragment_container_2 is named, because the first break
    // ends the search.
    missingId: {
      id = R.id.barchart_stock_people_num;
      BarChart barchartStockPeopleNum = rootView.findViewById(id);
      if (barchartStockPeopleNum == null) {
        break missingId;
      }

      id = R.id.fragment_container_1;
      FrameLayout fragmentContainer1 = rootView.findViewById(id);
      if (fragmentContainer1 == null) {
        break missingId;
      }

      id = R.id.fragment_container_2;
      FrameLayout fragmentContainer2 = rootView.findViewById(id);
      if (fragmentContainer2 == null) {
        break missingId;
      }

      id = R.id.fragment_container_3;
      FrameLayout fragmentContainer3 = rootView.findViewById(id);
      if (fragmentContainer3 == null) {
        break missingId;
      }

      id = R.id.list_risedown_container;
      LinearLayout listRisedownContainer = rootView.findViewById(id);
      if (listRisedownContainer == null) {
        break missingId;
      }

      id = R.id.ll_shareholder_change;
      LinearLayout llShareholderChange = rootView.findViewById(id);
      if (llShareholderChange == null) {
        break missingId;
      }

      id = R.id.tv_column_title_1;
      TextView tvColumnTitle1 = rootView.findViewById(id);
      if (tvColumnTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_column_title_2;
      TextView tvColumnTitle2 = rootView.findViewById(id);
      if (tvColumnTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_profile_line_tips;
      TextView tvProfileLineTips = rootView.findViewById(id);
      if (tvProfileLineTips == null) {
        break missingId;
      }

      // All nine children were found; the root must itself be a RelativeLayout or this cast throws
      // ClassCastException instead of the missing-view error.
      return new ProfileShareholderContentBinding((RelativeLayout) rootView,
          barchartStockPeopleNum, fragmentContainer1, fragmentContainer2, fragmentContainer3,
          listRisedownContainer, llShareholderChange, tvColumnTitle1, tvColumnTitle2,
          tvProfileLineTips);
    }
    // Reached only through a break, with id set to the failing lookup; the resource name makes the
    // exception readable instead of showing a bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
