/*
 * Binds the tjz_history_position_layout layout to four typed child fields. The inflate overloads
 * build the view tree and pass its root to bind. bind fetches each child by id and hands the
 * results to the private constructor. It stops at the first id that is not found and throws,
 * naming that id, so a returned binding never holds a null field. The root must be a LinearLayout,
 * because bind casts it to one when constructing.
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

public final class TjzHistoryPositionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullToRefreshListView dataListView;

  /**
   * Typed as plain View, so any widget class carrying this id passes bind.
   */
  @NonNull
  public final View emptyLayout;

  @NonNull
  public final TextView emptyview;

  @NonNull
  public final NetworkOutageView novHkNoAccountNetTips;

  /**
   * Private so that callers obtain instances only from bind, after every view has been found.
   */
  private TjzHistoryPositionLayoutBinding(@NonNull LinearLayout rootView,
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
  public static TjzHistoryPositionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TjzHistoryPositionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attachment is done separately
    // below so that bind receives the inflated root itself.
    View root = inflater.inflate(R.layout.tjz_history_position_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TjzHistoryPositionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any break from this block skips the return and reaches the throw, with id set to the lookup
    // that failed.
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
      // A view with this id of another class makes the cast throw ClassCastException rather than
      // the missing-view error.
      NetworkOutageView novHkNoAccountNetTips = (NetworkOutageView) rootView.findViewById(id);
      if (novHkNoAccountNetTips == null) {
        break missingId;
      }

      return new TjzHistoryPositionLayoutBinding((LinearLayout) rootView, dataListView, emptyLayout,
          emptyview, novHkNoAccountNetTips);
    }
    // The message carries the resource's full package:type/entry name, not the bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
