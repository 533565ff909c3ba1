/*
 * Binds a LinearLayout tree to sixteen typed final fields: fourteen text views, one nested
 * LinearLayout and one view of unspecified type. The inflate overloads build the tree from the
 * layout resource and hand it to bind, which can also take a tree inflated elsewhere. bind looks
 * the children up by id in a fixed order, stops at the first one that is absent and throws an
 * exception naming it. The root is cast to LinearLayout only after all lookups succeed, and the
 * private constructor means every binding comes from that path.
 */
package com.priroren.stock.databinding;

import com.priroren.stock.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * 港美股-公司详情-财务概览
 */
public final class HkF10FinacelayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hkAsset;

  @NonNull
  public final TextView hkDataView;

  @NonNull
  public final TextView hkDate1View;

  @NonNull
  public final TextView hkDate2View;

  @NonNull
  public final TextView hkEarningpershare;

  /**
   * bind casts this view just as it casts the text views, so a view of another class under this id
   * makes bind throw ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final LinearLayout hkFinanceLayout;

  @NonNull
  public final TextView hkFinancingView;

  @NonNull
  public final TextView hkHoldersequity;

  @NonNull
  public final TextView hkInvestView;

  @NonNull
  public final TextView hkNetProfit;

  @NonNull
  public final TextView hkOperating;

  @NonNull
  public final TextView hkOperatingView;

  @NonNull
  public final TextView hkRevenues;

  @NonNull
  public final TextView hkTotoallib;

  @NonNull
  public final TextView hkValupershare;

  /**
   * Typed as plain View and looked up without a cast, so any view class under this id is accepted;
   * callers that need subclass methods must cast it themselves.
   */
  @NonNull
  public final View noDataView;

  private HkF10FinacelayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView hkAsset,
      @NonNull TextView hkDataView, @NonNull TextView hkDate1View, @NonNull TextView hkDate2View,
      @NonNull TextView hkEarningpershare, @NonNull LinearLayout hkFinanceLayout,
      @NonNull TextView hkFinancingView, @NonNull TextView hkHoldersequity,
      @NonNull TextView hkInvestView, @NonNull TextView hkNetProfit, @NonNull TextView hkOperating,
      @NonNull TextView hkOperatingView, @NonNull TextView hkRevenues, @NonNull TextView hkTotoallib,
      @NonNull TextView hkValupershare, @NonNull View noDataView) {
    this.rootView = rootView;
    this.hkAsset = hkAsset;
    this.hkDataView = hkDataView;
    this.hkDate1View = hkDate1View;
    this.hkDate2View = hkDate2View;
    this.hkEarningpershare = hkEarningpershare;
    this.hkFinanceLayout = hkFinanceLayout;
    this.hkFinancingView = hkFinancingView;
    this.hkHoldersequity = hkHoldersequity;
    this.hkInvestView = hkInvestView;
    this.hkNetProfit = hkNetProfit;
    this.hkOperating = hkOperating;
    this.hkOperatingView = hkOperatingView;
    this.hkRevenues = hkRevenues;
    this.hkTotoallib = hkTotoallib;
    this.hkValupershare = hkValupershare;
    this.noDataView = noDataView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HkF10FinacelayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so layout params declared on the XML root are not applied and the
    // returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HkF10FinacelayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and the parent only supplies layout params. The addView below
    // does the attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.hk_f10_finacelayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HkF10FinacelayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this fixed order and stop at the first miss, so when several children are
    // absent only the earliest is reported; if hkDate2View and noDataView are both absent, the
    // message names hkDate2View.
    missingId: {
      id = R.id.hkAsset;
      TextView hkAsset = (TextView) rootView.findViewById(id);
      if (hkAsset == null) {
        break missingId;
      }

      id = R.id.hkDataView;
      TextView hkDataView = (TextView) rootView.findViewById(id);
      if (hkDataView == null) {
        break missingId;
      }

      id = R.id.hkDate1View;
      TextView hkDate1View = (TextView) rootView.findViewById(id);
      if (hkDate1View == null) {
        break missingId;
      }

      id = R.id.hkDate2View;
      TextView hkDate2View = (TextView) rootView.findViewById(id);
      if (hkDate2View == null) {
        break missingId;
      }

      id = R.id.hkEarningpershare;
      TextView hkEarningpershare = (TextView) rootView.findViewById(id);
      if (hkEarningpershare == null) {
        break missingId;
      }

      id = R.id.hkFinanceLayout;
      LinearLayout hkFinanceLayout = (LinearLayout) rootView.findViewById(id);
      if (hkFinanceLayout == null) {
        break missingId;
      }

      id = R.id.hkFinancingView;
      TextView hkFinancingView = (TextView) rootView.findViewById(id);
      if (hkFinancingView == null) {
        break missingId;
      }

      id = R.id.hkHoldersequity;
      TextView hkHoldersequity = (TextView) rootView.findViewById(id);
      if (hkHoldersequity == null) {
        break missingId;
      }

      id = R.id.hkInvestView;
      TextView hkInvestView = (TextView) rootView.findViewById(id);
      if (hkInvestView == null) {
        break missingId;
      }

      id = R.id.hkNetProfit;
      TextView hkNetProfit = (TextView) rootView.findViewById(id);
      if (hkNetProfit == null) {
        break missingId;
      }

      id = R.id.hkOperating;
      TextView hkOperating = (TextView) rootView.findViewById(id);
      if (hkOperating == null) {
        break missingId;
      }

      id = R.id.hkOperatingView;
      TextView hkOperatingView = (TextView) rootView.findViewById(id);
      if (hkOperatingView == null) {
        break missingId;
      }

      id = R.id.hkRevenues;
      TextView hkRevenues = (TextView) rootView.findViewById(id);
      if (hkRevenues == null) {
        break missingId;
      }

      id = R.id.hkTotoallib;
      TextView hkTotoallib = (TextView) rootView.findViewById(id);
      if (hkTotoallib == null) {
        break missingId;
      }

      id = R.id.hkValupershare;
      TextView hkValupershare = (TextView) rootView.findViewById(id);
      if (hkValupershare == null) {
        break missingId;
      }

      id = R.id.noDataView;
      // Unlike every other lookup in this method, this result is not cast.
      View noDataView = rootView.findViewById(id);
      if (noDataView == null) {
        break missingId;
      }

      // The root cast runs only after every child was found, so a missing child is reported before
      // a root of the wrong type could throw ClassCastException.
      return new HkF10FinacelayoutBinding((LinearLayout) rootView, hkAsset, hkDataView, hkDate1View,
          hkDate2View, hkEarningpershare, hkFinanceLayout, hkFinancingView, hkHoldersequity,
          hkInvestView, hkNetProfit, hkOperating, hkOperatingView, hkRevenues, hkTotoallib,
          hkValupershare, noDataView);
    }
    // id still holds the value set before the failed lookup, and getResourceName turns it into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
