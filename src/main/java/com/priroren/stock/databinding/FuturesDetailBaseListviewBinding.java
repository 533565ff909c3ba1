/*
 * Binds the futures_detail_base_listview layout to four typed fields: a pull-to-refresh list, an
 * empty layout, an empty text view and a network outage view. inflate inflates the layout and
 * calls bind, which looks up each id in a fixed order and throws a NullPointerException naming the
 * first one missing. The tree's outermost element must be a LinearLayout, because bind casts the
 * root to that type.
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

/**
 * Instances exist only through bind, directly or through inflate, so all four view fields are
 * non-null.
 */
public final class FuturesDetailBaseListviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullToRefreshListView dataListView;

  /**
   * Held as a plain View, so any view class under empty_layout passes the lookup.
   */
  @NonNull
  public final View emptyLayout;

  @NonNull
  public final TextView emptyview;

  @NonNull
  public final NetworkOutageView novHkNoAccountNetTips;

  private FuturesDetailBaseListviewBinding(@NonNull LinearLayout rootView,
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
  public static FuturesDetailBaseListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuturesDetailBaseListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching, if asked for, happens on the next line and
    // throws when parent is null.
    View root = inflater.inflate(R.layout.futures_detail_base_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuturesDetailBaseListviewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one not found leaves its id for the error.
    int id;
    // A failed lookup breaks out of this block, skipping the return, so only a missing view
    // reaches the error code below.
    missingId: {
      id = R.id.data_list_view;
      PullToRefreshListView dataListView = rootView.findViewById(id);
      if (dataListView == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      View emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.emptyview;
      TextView emptyview = rootView.findViewById(id);
      if (emptyview == null) {
        break missingId;
      }

      id = R.id.nov_hk_no_account_net_tips;
      NetworkOutageView novHkNoAccountNetTips = rootView.findViewById(id);
      if (novHkNoAccountNetTips == null) {
        break missingId;
      }

      // The LinearLayout cast runs after all four lookups, so a root of another type fails with
      // ClassCastException here.
      return new FuturesDetailBaseListviewBinding((LinearLayout) rootView, dataListView, emptyLayout,
          emptyview, novHkNoAccountNetTips);
    }
    // id still holds the value that failed. getResourceName gives its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
