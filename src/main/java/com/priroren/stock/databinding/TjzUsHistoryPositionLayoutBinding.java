/*
 * Gives typed access to the four views of the tjz_us_history_position_layout layout, whose root is
 * a LinearLayout. An inflate overload creates the layout, then calls bind. bind also accepts a
 * view inflated elsewhere. bind resolves the list view, the empty-state views and the network tips
 * view by id, in that order. It throws at the first id it cannot find, so a binding is only built
 * once every field has a view.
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

import com.priroren.stock.R;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.priroren.stock.ui.component.PullToRefreshListView;

public final class TjzUsHistoryPositionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullToRefreshListView dataListView;

  /**
   * Held as plain View, so bind needs no cast and accepts any view class with this id.
   */
  @NonNull
  public final View emptyLayout;

  @NonNull
  public final TextView emptyview;

  @NonNull
  public final NetworkOutageView novHkNoAccountNetTips;

  /**
   * Private: bind is the only caller, and it passes only views it has found.
   */
  private TjzUsHistoryPositionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull PullToRefreshListView dataListView, @NonNull View emptyLayout,
      @NonNull TextView emptyview, @NonNull NetworkOutageView novHkNoAccountNetTips) {
    this.rootView = rootView;
    this.dataListView = dataListView;
    this.emptyLayout = emptyLayout;
    this.emptyview = emptyview;
    this.novHkNoAccountNetTips = novHkNoAccountNetTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TjzUsHistoryPositionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TjzUsHistoryPositionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false makes the inflater size the root from parent's layout
    // params without adding it; adding is left to the check that follows.
    View root = inflater.inflate(R.layout.tjz_us_history_position_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TjzUsHistoryPositionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the throw below; id then still names the view
    // that was not found.
    missingId: {
      id = R.id.data_list_view;
      PullToRefreshListView dataListView = (PullToRefreshListView) rootView.findViewById(id);
      if (dataListView == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      View emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.emptyview;
      TextView emptyview = (TextView) rootView.findViewById(id);
      if (emptyview == null) {
        break missingId;
      }

      id = R.id.nov_hk_no_account_net_tips;
      // If the id belongs to a view of another class, this cast throws ClassCastException before
      // the null check runs.
      NetworkOutageView novHkNoAccountNetTips = (NetworkOutageView) rootView.findViewById(id);
      if (novHkNoAccountNetTips == null) {
        break missingId;
      }

      return new TjzUsHistoryPositionLayoutBinding((LinearLayout) rootView, dataListView,
          emptyLayout, emptyview, novHkNoAccountNetTips);
    }
    // getResourceName turns the int id into its readable package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
