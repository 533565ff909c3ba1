/*
 * Binds the activity_hot_theme layout, whose root is a RelativeLayout holding a SmartRefreshLayout
 * and a RecyclerView. Inflation delegates to bind, which looks up both views and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityHotThemeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshHot;

  @NonNull
  public final RecyclerView rvHot;

  private ActivityHotThemeBinding(@NonNull RelativeLayout rootView,
      @NonNull SmartRefreshLayout refreshHot, @NonNull RecyclerView rvHot) {
    this.rootView = rootView;
    this.refreshHot = refreshHot;
    this.rvHot = rvHot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here; addView below attaches the view,
    // so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_hot_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotThemeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for failed lookups, and id carries the last ID tried;
    // when refresh_hot is missing, rv_hot is never searched.
    missingId: {
      id = R.id.refresh_hot;
      SmartRefreshLayout refreshHot = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshHot == null) {
        break missingId;
      }

      id = R.id.rv_hot;
      RecyclerView rvHot = (RecyclerView) rootView.findViewById(id);
      if (rvHot == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout, so any other root type fails here.
      return new ActivityHotThemeBinding((RelativeLayout) rootView, refreshHot, rvHot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
