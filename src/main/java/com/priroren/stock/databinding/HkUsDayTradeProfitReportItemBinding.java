/*
 * Binds a ConstraintLayout tree to five typed final fields: four text views and one Guideline.
 * inflate builds the tree from the layout resource and hands it to bind, which looks up each child
 * by id in order and throws with the name of the first one absent. bind can also wrap a tree
 * inflated elsewhere, as long as its root is a ConstraintLayout.
 */
package com.priroren.stock.databinding;

import com.priroren.stock.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

public final class HkUsDayTradeProfitReportItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView avgProfit;

  @NonNull
  public final TextView avgProfitTxt;

  /**
   * The Guideline is required just like the text views, so bind fails if the layout lacks a
   * Guideline under this id.
   */
  @NonNull
  public final Guideline gl;

  @NonNull
  public final TextView totalProfit;

  @NonNull
  public final TextView totalProfitTxt;

  private HkUsDayTradeProfitReportItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView avgProfit, @NonNull TextView avgProfitTxt, @NonNull Guideline gl,
      @NonNull TextView totalProfit, @NonNull TextView totalProfitTxt) {
    this.rootView = rootView;
    this.avgProfit = avgProfit;
    this.avgProfitTxt = avgProfitTxt;
    this.gl = gl;
    this.totalProfit = totalProfit;
    this.totalProfitTxt = totalProfitTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HkUsDayTradeProfitReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, which leaves the root detached and without the layout params declared
    // on it in XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HkUsDayTradeProfitReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here; attaching is done separately
    // below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.hk_us_day_trade_profit_report_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HkUsDayTradeProfitReportItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avgProfit;
      TextView avgProfit = (TextView) rootView.findViewById(id);
      if (avgProfit == null) {
        break missingId;
      }

      id = R.id.avgProfitTxt;
      TextView avgProfitTxt = (TextView) rootView.findViewById(id);
      if (avgProfitTxt == null) {
        break missingId;
      }

      id = R.id.gl;
      Guideline gl = (Guideline) rootView.findViewById(id);
      if (gl == null) {
        break missingId;
      }

      id = R.id.totalProfit;
      TextView totalProfit = (TextView) rootView.findViewById(id);
      if (totalProfit == null) {
        break missingId;
      }

      id = R.id.totalProfitTxt;
      TextView totalProfitTxt = (TextView) rootView.findViewById(id);
      if (totalProfitTxt == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type only surfaces once every child has been
      // found.
      return new HkUsDayTradeProfitReportItemBinding((ConstraintLayout) rootView, avgProfit,
          avgProfitTxt, gl, totalProfit, totalProfitTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
