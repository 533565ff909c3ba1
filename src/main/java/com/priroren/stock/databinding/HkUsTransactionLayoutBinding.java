/*
 * Wraps a LinearLayout tree containing a list view and an empty-state layout with its text,
 * exposing the three children as typed final fields. Either inflate overload produces the tree
 * from the layout resource and calls bind. bind searches the tree by id in a fixed order and stops
 * with an exception naming the first child it cannot find.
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

import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerView;

public final class HkUsTransactionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind casts the found view to LRecyclerView, so another view class under this id throws
   * ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final LRecyclerView dataListView;

  @NonNull
  public final TextView emptytextTop;

  @NonNull
  public final LinearLayout emptyviewTop;

  private HkUsTransactionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LRecyclerView dataListView, @NonNull TextView emptytextTop,
      @NonNull LinearLayout emptyviewTop) {
    this.rootView = rootView;
    this.dataListView = dataListView;
    this.emptytextTop = emptytextTop;
    this.emptyviewTop = emptyviewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HkUsTransactionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout params are dropped, and the caller must attach the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HkUsTransactionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the addView below; a true attachToParent requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.hk_us_transaction_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HkUsTransactionLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dataListView;
      LRecyclerView dataListView = (LRecyclerView) rootView.findViewById(id);
      if (dataListView == null) {
        break missingId;
      }

      id = R.id.emptytext_top;
      TextView emptytextTop = (TextView) rootView.findViewById(id);
      if (emptytextTop == null) {
        break missingId;
      }

      id = R.id.emptyview_top;
      LinearLayout emptyviewTop = (LinearLayout) rootView.findViewById(id);
      if (emptyviewTop == null) {
        break missingId;
      }

      return new HkUsTransactionLayoutBinding((LinearLayout) rootView, dataListView, emptytextTop,
          emptyviewTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
