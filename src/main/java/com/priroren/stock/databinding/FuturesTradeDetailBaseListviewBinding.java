/*
 * Binds the futures_trade_detail_base_listview layout: a LinearLayout root containing a
 * PullToRefreshListView, a plain View, a TextView and a NetworkOutageView. inflate inflates the
 * layout without attaching it, optionally adds it to the parent, then calls bind. bind resolves
 * the four children by id and constructs the binding only when all are present, otherwise it
 * throws a NullPointerException that names the missing id.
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

public final class FuturesTradeDetailBaseListviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullToRefreshListView dataListView;

  /**
   * Typed as a plain View, so the binding places no type requirement on this child beyond being
   * found.
   */
  @NonNull
  public final View emptyLayout;

  @NonNull
  public final TextView emptyview;

  @NonNull
  public final NetworkOutageView novHkNoAccountNetTips;

  private FuturesTradeDetailBaseListviewBinding(@NonNull LinearLayout rootView,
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
  public static FuturesTradeDetailBaseListviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout params; add getRoot() to a
    // container afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuturesTradeDetailBaseListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is passed, so the inflater returns this layout's
    // root and not the parent.
    View root = inflater.inflate(R.layout.futures_trade_detail_base_listview, parent, false);
    // Needs a non-null parent when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuturesTradeDetailBaseListviewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // Each failed lookup breaks out with id still set, so the code after the block knows which
    // view was absent.
    missingId: {
      id = R.id.dataListView;
      PullToRefreshListView dataListView = rootView.findViewById(id);
      if (dataListView == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      View emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.emptyview;
      TextView emptyview = rootView.findViewById(id);
      if (emptyview == null) {
        break missingId;
      }

      // The id nov_hk_no_account_net_tips maps to the field novHkNoAccountNetTips.
      id = R.id.nov_hk_no_account_net_tips;
      NetworkOutageView novHkNoAccountNetTips = rootView.findViewById(id);
      if (novHkNoAccountNetTips == null) {
        break missingId;
      }

      return new FuturesTradeDetailBaseListviewBinding((LinearLayout) rootView, dataListView,
          emptyLayout, emptyview, novHkNoAccountNetTips);
    }
    // For example, if emptyLayout is absent, the message ends in id/emptyLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
