/*
 * Binds the base_listview layout: a pull-to-refresh list, an empty-state area with its text, and a
 * network notice view, held as final fields. inflate creates the tree and hands its root to bind.
 * bind finds the four views by id, in order, and throws a NullPointerException naming the first
 * one absent.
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

import com.priroren.stock.ui.component.NetworkOutageView;
import com.priroren.stock.ui.component.PullToRefreshListView;

public final class BaseListviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullToRefreshListView dataListView;

  /**
   * Typed as plain View, so any widget carrying the emptyLayout id is accepted.
   */
  @NonNull
  public final View emptyLayout;

  @NonNull
  public final TextView emptyview;

  @NonNull
  public final NetworkOutageView novHkNoAccountNetTips;

  private BaseListviewBinding(@NonNull LinearLayout rootView,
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
  public static BaseListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when a parent is given; the root is added below so that bind
    // still receives the LinearLayout and not the parent.
    View root = inflater.inflate(R.layout.base_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseListviewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still naming that view, so the later checks are
    // skipped and only the first gap is reported.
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

      id = R.id.nov_hk_noAccount_netTips;
      NetworkOutageView novHkNoAccountNetTips = rootView.findViewById(id);
      if (novHkNoAccountNetTips == null) {
        break missingId;
      }

      // The root must be a LinearLayout, since the cast would fail otherwise.
      return new BaseListviewBinding((LinearLayout) rootView, dataListView, emptyLayout, emptyview,
          novHkNoAccountNetTips);
    }
    // Builds the message from the resource name, such as a package-qualified id name, rather than
    // from the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
