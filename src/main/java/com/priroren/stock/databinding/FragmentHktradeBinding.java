/*
 * Builds a typed holder for the views of the fragment_hktrade layout. inflate creates the view
 * tree from that layout and hands its root to bind. bind looks up each required child by id and
 * either returns a binding holding all of them or throws, naming the first id it could not find.
 * The root must be a FrameLayout, and every reference is fixed at construction, so callers read
 * the public fields directly.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class FragmentHktradeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout emptyView;

  /**
   * The binding only finds this RecyclerView and sets nothing on it, so the caller must attach an
   * adapter and a layout manager.
   */
  @NonNull
  public final RecyclerView positionRecyclerView;

  @NonNull
  public final TextView toPositionHisListTV;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private FragmentHktradeBinding(@NonNull FrameLayout rootView, @NonNull TextView emptyText,
      @NonNull LinearLayout emptyView, @NonNull RecyclerView positionRecyclerView,
      @NonNull TextView toPositionHisListTV) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.emptyView = emptyView;
    this.positionRecyclerView = positionRecyclerView;
    this.toPositionHisListTV = toPositionHisListTV;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHktradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHktradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters suited to it, but attaching is left
    // to addView. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_hktrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHktradeBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the latest lookup, so a break out of this block leaves the failing
    // id for the error message below.
    missingId: {
      id = R.id.empty_text;
      TextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.position_RecyclerView;
      RecyclerView positionRecyclerView = rootView.findViewById(id);
      if (positionRecyclerView == null) {
        break missingId;
      }

      id = R.id.toPositionHisList_TV;
      TextView toPositionHisListTV = rootView.findViewById(id);
      if (toPositionHisListTV == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a FrameLayout.
      return new FragmentHktradeBinding((FrameLayout) rootView, emptyText, emptyView,
          positionRecyclerView, toPositionHisListTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
