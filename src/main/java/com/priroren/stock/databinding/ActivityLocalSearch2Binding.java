/*
 * Binds the activity_local_search2 layout, whose root LinearLayout holds a banner, a search field,
 * eight LinearLayout containers, four RecyclerViews and four text views. The inflate overloads
 * inflate the layout and pass its root to bind, which resolves all nineteen child views by ID in a
 * fixed order. bind calls the private constructor only when every lookup succeeds, so each public
 * field of a returned binding refers to a real view. The first missing view ends binding with a
 * NullPointerException naming its resource ID.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.banner.Banner;

public final class ActivityLocalSearch2Binding implements ViewBinding {
  /**
   * Holds the exact view passed to bind; getRoot returns it without another lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner activityCenter;

  @NonNull
  public final EditText etSeach;

  @NonNull
  public final ImageView ivStatusBarPlaceHolder;

  /**
   * Each of the eight LinearLayout fields, including those whose names end in 2, is looked up by
   * its own distinct ID, so they refer to separate views.
   */
  @NonNull
  public final LinearLayout llHotActivity;

  @NonNull
  public final LinearLayout llHotActivity2;

  @NonNull
  public final LinearLayout llHotNews;

  @NonNull
  public final LinearLayout llHotNews2;

  @NonNull
  public final LinearLayout llHotStock;

  @NonNull
  public final LinearLayout llHotStock2;

  @NonNull
  public final LinearLayout llSearchHistory;

  @NonNull
  public final LinearLayout llSearchHistory2;

  @NonNull
  public final RecyclerView rvHotNews;

  @NonNull
  public final RecyclerView rvHotStock;

  @NonNull
  public final RecyclerView rvSearchHistory;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvHotActivityMore;

  @NonNull
  public final TextView tvHotNewsMore;

  @NonNull
  public final TextView tvSearchHistoryClear;

  /**
   * Receives only views that bind has already checked for null; because the constructor is
   * private, instances come only from bind.
   */
  private ActivityLocalSearch2Binding(@NonNull LinearLayout rootView,
      @NonNull Banner activityCenter, @NonNull EditText etSeach,
      @NonNull ImageView ivStatusBarPlaceHolder, @NonNull LinearLayout llHotActivity,
      @NonNull LinearLayout llHotActivity2, @NonNull LinearLayout llHotNews,
      @NonNull LinearLayout llHotNews2, @NonNull LinearLayout llHotStock,
      @NonNull LinearLayout llHotStock2, @NonNull LinearLayout llSearchHistory,
      @NonNull LinearLayout llSearchHistory2, @NonNull RecyclerView rvHotNews,
      @NonNull RecyclerView rvHotStock, @NonNull RecyclerView rvSearchHistory,
      @NonNull RecyclerView rvSearchResult, @NonNull TextView tvCancel,
      @NonNull TextView tvHotActivityMore, @NonNull TextView tvHotNewsMore,
      @NonNull TextView tvSearchHistoryClear) {
    this.rootView = rootView;
    this.activityCenter = activityCenter;
    this.etSeach = etSeach;
    this.ivStatusBarPlaceHolder = ivStatusBarPlaceHolder;
    this.llHotActivity = llHotActivity;
    this.llHotActivity2 = llHotActivity2;
    this.llHotNews = llHotNews;
    this.llHotNews2 = llHotNews2;
    this.llHotStock = llHotStock;
    this.llHotStock2 = llHotStock2;
    this.llSearchHistory = llSearchHistory;
    this.llSearchHistory2 = llSearchHistory2;
    this.rvHotNews = rvHotNews;
    this.rvHotStock = rvHotStock;
    this.rvSearchHistory = rvSearchHistory;
    this.rvSearchResult = rvSearchResult;
    this.tvCancel = tvCancel;
    this.tvHotActivityMore = tvHotActivityMore;
    this.tvHotNewsMore = tvHotNewsMore;
    this.tvSearchHistoryClear = tvSearchHistoryClear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalSearch2Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root receives no parent layout parameters and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalSearch2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a given parent only supplies layout parameters; the following
    // addView then attaches the view, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_local_search2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalSearch2Binding bind(@NonNull View rootView) {
    // Assigned before each lookup and declared outside the labeled block, so after a break it
    // names the view that was missing.
    int id;
    // Lookups run in the order below and stop at the first absent view; for example, with
    // ll_hot_news2 and tv_cancel both missing, only ll_hot_news2 is reported and the later views
    // are never searched.
    missingId: {
      id = R.id.activity_center;
      Banner activityCenter = (Banner) rootView.findViewById(id);
      if (activityCenter == null) {
        break missingId;
      }

      id = R.id.et_seach;
      EditText etSeach = (EditText) rootView.findViewById(id);
      if (etSeach == null) {
        break missingId;
      }

      id = R.id.iv_status_bar_place_holder;
      ImageView ivStatusBarPlaceHolder = (ImageView) rootView.findViewById(id);
      if (ivStatusBarPlaceHolder == null) {
        break missingId;
      }

      id = R.id.ll_hot_activity;
      LinearLayout llHotActivity = (LinearLayout) rootView.findViewById(id);
      if (llHotActivity == null) {
        break missingId;
      }

      id = R.id.ll_hot_activity2;
      LinearLayout llHotActivity2 = (LinearLayout) rootView.findViewById(id);
      if (llHotActivity2 == null) {
        break missingId;
      }

      id = R.id.ll_hot_news;
      LinearLayout llHotNews = (LinearLayout) rootView.findViewById(id);
      if (llHotNews == null) {
        break missingId;
      }

      id = R.id.ll_hot_news2;
      LinearLayout llHotNews2 = (LinearLayout) rootView.findViewById(id);
      if (llHotNews2 == null) {
        break missingId;
      }

      id = R.id.ll_hot_stock;
      LinearLayout llHotStock = (LinearLayout) rootView.findViewById(id);
      if (llHotStock == null) {
        break missingId;
      }

      id = R.id.ll_hot_stock2;
      LinearLayout llHotStock2 = (LinearLayout) rootView.findViewById(id);
      if (llHotStock2 == null) {
        break missingId;
      }

      id = R.id.ll_search_history;
      LinearLayout llSearchHistory = (LinearLayout) rootView.findViewById(id);
      if (llSearchHistory == null) {
        break missingId;
      }

      id = R.id.ll_search_history2;
      LinearLayout llSearchHistory2 = (LinearLayout) rootView.findViewById(id);
      if (llSearchHistory2 == null) {
        break missingId;
      }

      id = R.id.rv_hot_news;
      RecyclerView rvHotNews = (RecyclerView) rootView.findViewById(id);
      if (rvHotNews == null) {
        break missingId;
      }

      id = R.id.rv_hot_stock;
      RecyclerView rvHotStock = (RecyclerView) rootView.findViewById(id);
      if (rvHotStock == null) {
        break missingId;
      }

      id = R.id.rv_search_history;
      RecyclerView rvSearchHistory = (RecyclerView) rootView.findViewById(id);
      if (rvSearchHistory == null) {
        break missingId;
      }

      id = R.id.rv_search_result;
      RecyclerView rvSearchResult = (RecyclerView) rootView.findViewById(id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_hot_activity_more;
      TextView tvHotActivityMore = (TextView) rootView.findViewById(id);
      if (tvHotActivityMore == null) {
        break missingId;
      }

      id = R.id.tv_hot_news_more;
      TextView tvHotNewsMore = (TextView) rootView.findViewById(id);
      if (tvHotNewsMore == null) {
        break missingId;
      }

      id = R.id.tv_search_history_clear;
      TextView tvSearchHistoryClear = (TextView) rootView.findViewById(id);
      if (tvSearchHistoryClear == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups passed; the root itself is cast to LinearLayout,
      // which throws ClassCastException if the layout's root is another type.
      return new ActivityLocalSearch2Binding((LinearLayout) rootView, activityCenter, etSeach,
          ivStatusBarPlaceHolder, llHotActivity, llHotActivity2, llHotNews, llHotNews2, llHotStock,
          llHotStock2, llSearchHistory, llSearchHistory2, rvHotNews, rvHotStock, rvSearchHistory,
          rvSearchResult, tvCancel, tvHotActivityMore, tvHotNewsMore, tvSearchHistoryClear);
    }
    // getResourceName turns the numeric ID into its package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate need not catch or declare
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
