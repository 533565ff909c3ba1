/*
 * Binds the five required views of the futures_base_listview layout, rooted at a LinearLayout, to
 * typed final fields. inflate builds the layout and forwards its root to bind. bind resolves
 * dataListView, empty_layout, emptytext, emptyview and nov_hk_no_account_net_tips in that order,
 * throws a NullPointerException naming the first absent id, and only then constructs the binding.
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

public final class FuturesBaseListviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The layout must use PullToRefreshListView for this id, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final PullToRefreshListView dataListView;

  /**
   * Typed as plain View, so any view class may carry empty_layout; callers needing a subtype must
   * cast it themselves.
   */
  @NonNull
  public final View emptyLayout;

  @NonNull
  public final TextView emptytext;

  @NonNull
  public final LinearLayout emptyview;

  @NonNull
  public final NetworkOutageView novHkNoAccountNetTips;

  /**
   * Private, so instances come only from bind after all five lookups succeed.
   */
  private FuturesBaseListviewBinding(@NonNull LinearLayout rootView,
      @NonNull PullToRefreshListView dataListView, @NonNull View emptyLayout,
      @NonNull TextView emptytext, @NonNull LinearLayout emptyview,
      @NonNull NetworkOutageView novHkNoAccountNetTips) {
    this.rootView = rootView;
    this.dataListView = dataListView;
    this.emptyLayout = emptyLayout;
    this.emptytext = emptytext;
    this.emptyview = emptyview;
    this.novHkNoAccountNetTips = novHkNoAccountNetTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuturesBaseListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuturesBaseListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. Attaching is left to the addView call below, so
    // bind always receives this layout's own root.
    View root = inflater.inflate(R.layout.futures_base_listview, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuturesBaseListviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is updated before each search, so after a break it names the missing view. For example,
    // if only emptyview is missing, three lookups pass, the fourth breaks, and the message reports
    // emptyview.
    missingId: {
      id = R.id.dataListView;
      PullToRefreshListView dataListView = rootView.findViewById(id);
      if (dataListView == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      View emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.emptytext;
      TextView emptytext = rootView.findViewById(id);
      if (emptytext == null) {
        break missingId;
      }

      id = R.id.emptyview;
      LinearLayout emptyview = rootView.findViewById(id);
      if (emptyview == null) {
        break missingId;
      }

      id = R.id.nov_hk_no_account_net_tips;
      NetworkOutageView novHkNoAccountNetTips = rootView.findViewById(id);
      if (novHkNoAccountNetTips == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a LinearLayout.
      return new FuturesBaseListviewBinding((LinearLayout) rootView, dataListView, emptyLayout,
          emptytext, emptyview, novHkNoAccountNetTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
