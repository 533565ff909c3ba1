/*
 * Wraps the activity_strategy_choose_stock layout so callers get typed references to its outage
 * view, segmented tab, back button and view pager without repeated lookups. Either inflate
 * overload creates the view tree and hands it to bind, which resolves every child once and fails
 * fast if any is absent. getRoot then returns the top-level ConstraintLayout for setContentView or
 * for attaching elsewhere.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.priroren.stock.ui.component.segment.SegmentedTab;

public final class ActivityStrategyChooseStockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NetworkOutageView novStrategyChooseStock;

  @NonNull
  public final SegmentedTab segmentedTab;

  @NonNull
  public final ImageButton titleBack;

  @NonNull
  public final ViewPager viewpager;

  private ActivityStrategyChooseStockBinding(@NonNull ConstraintLayout rootView,
      @NonNull NetworkOutageView novStrategyChooseStock, @NonNull SegmentedTab segmentedTab,
      @NonNull ImageButton titleBack, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.novStrategyChooseStock = novStrategyChooseStock;
    this.segmentedTab = segmentedTab;
    this.titleBack = titleBack;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStrategyChooseStockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStrategyChooseStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand below keeps the parent's layout params on the
    // root while the caller decides on attachment.
    View root = inflater.inflate(R.layout.activity_strategy_choose_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStrategyChooseStockBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that on failure the message after the block can name
    // exactly the view that was not found.
    int id;
    // Each lookup that returns null breaks out of this labelled block and skips the constructor
    // call. For example, if title_back is absent, id still holds R.id.title_back and the exception
    // names that resource. Lookups run in this order, so the first missing view is the one
    // reported.
    missingId: {
      id = R.id.nov_strategy_choose_stock;
      NetworkOutageView novStrategyChooseStock = (NetworkOutageView) rootView.findViewById(id);
      if (novStrategyChooseStock == null) {
        break missingId;
      }

      id = R.id.segmentedTab;
      SegmentedTab segmentedTab = (SegmentedTab) rootView.findViewById(id);
      if (segmentedTab == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageButton titleBack = (ImageButton) rootView.findViewById(id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = (ViewPager) rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityStrategyChooseStockBinding((ConstraintLayout) rootView,
          novStrategyChooseStock, segmentedTab, titleBack, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
