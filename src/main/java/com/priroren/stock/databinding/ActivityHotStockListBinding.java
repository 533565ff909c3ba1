/*
 * Binds the activity_hot_stock_list layout and exposes its network outage view, ViewPager and
 * TabSegment as fields. The inflate overloads inflate the layout and delegate to bind. bind
 * resolves the three views in order and throws on the first missing one, so all fields are set on
 * any returned binding.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.priroren.stock.ui.component.tablefixheaders.TabSegment;

public final class ActivityHotStockListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NetworkOutageView novHotStockList;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabSegment tabs;

  private ActivityHotStockListBinding(@NonNull LinearLayout rootView,
      @NonNull NetworkOutageView novHotStockList, @NonNull ViewPager pager,
      @NonNull TabSegment tabs) {
    this.rootView = rootView;
    this.novHotStockList = novHotStockList;
    this.pager = pager;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotStockListBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotStockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent set layout parameters without adding
    // the view; a true attachToParent needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.activity_hot_stock_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotStockListBinding bind(@NonNull View rootView) {
    int id;
    // If the pager lookup fails, id still holds R.id.pager when control leaves the block, and that
    // name is the one reported.
    missingId: {
      id = R.id.nov_hot_stock_list;
      NetworkOutageView novHotStockList = (NetworkOutageView) rootView.findViewById(id);
      if (novHotStockList == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = (ViewPager) rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabSegment tabs = (TabSegment) rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      // The root view itself must be a LinearLayout, or this cast fails.
      return new ActivityHotStockListBinding((LinearLayout) rootView, novHotStockList, pager, tabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
