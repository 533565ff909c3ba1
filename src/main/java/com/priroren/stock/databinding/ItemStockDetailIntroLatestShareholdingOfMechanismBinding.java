/*
 * Binds the item_stock_detail_intro_latest_shareholding_of_mechanism layout. Its LinearLayout root
 * holds a TextView, a plain View, two RecyclerViews, a MultiSnapRecyclerView, a
 * MultiSnapHorizontalScrollView and a nested LinearLayout. Either inflate overload produces the
 * layout and hands its root to bind, which looks up the seven children in a fixed order. The
 * binding is built only when all seven are present. A missing child stops the lookup at once and
 * is reported by resource name in a NullPointerException.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.multisnap.MultiSnapHorizontalScrollView;
import com.priroren.stock.ui.component.multisnap.MultiSnapRecyclerView;

public final class ItemStockDetailIntroLatestShareholdingOfMechanismBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so the view under R.id.clickToMoreBtn must be a TextView or a subclass of
   * it.
   */
  @NonNull
  public final TextView clickToMoreBtn;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvLayer;

  @NonNull
  public final MultiSnapRecyclerView rvRoom;

  @NonNull
  public final MultiSnapHorizontalScrollView svRoom;

  /**
   * A child LinearLayout found by ID, separate from the LinearLayout root that getRoot returns.
   */
  @NonNull
  public final LinearLayout topView;

  /**
   * Private; bind is the only path that constructs this class.
   */
  private ItemStockDetailIntroLatestShareholdingOfMechanismBinding(@NonNull LinearLayout rootView,
      @NonNull TextView clickToMoreBtn, @NonNull View line, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView rvLayer, @NonNull MultiSnapRecyclerView rvRoom,
      @NonNull MultiSnapHorizontalScrollView svRoom, @NonNull LinearLayout topView) {
    this.rootView = rootView;
    this.clickToMoreBtn = clickToMoreBtn;
    this.line = line;
    this.recyclerView = recyclerView;
    this.rvLayer = rvLayer;
    this.rvRoom = rvRoom;
    this.svRoom = svRoom;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStockDetailIntroLatestShareholdingOfMechanismBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the caller receives a detached root without parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockDetailIntroLatestShareholdingOfMechanismBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true, so attaching happens once, through
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_stock_detail_intro_latest_shareholding_of_mechanism, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockDetailIntroLatestShareholdingOfMechanismBinding bind(
      @NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // This ID is written in camelCase, unlike the underscore IDs below, so a rename in the
      // layout must keep this constant in step.
      id = R.id.clickToMoreBtn;
      TextView clickToMoreBtn = rootView.findViewById(id);
      if (clickToMoreBtn == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_layer;
      RecyclerView rvLayer = rootView.findViewById(id);
      if (rvLayer == null) {
        break missingId;
      }

      id = R.id.rv_room;
      // rvRoom and svRoom use the app's multisnap classes; a view of another type under rv_room or
      // sv_room fails with ClassCastException, not with the missing-view error.
      MultiSnapRecyclerView rvRoom = rootView.findViewById(id);
      if (rvRoom == null) {
        break missingId;
      }

      id = R.id.sv_room;
      MultiSnapHorizontalScrollView svRoom = rootView.findViewById(id);
      if (svRoom == null) {
        break missingId;
      }

      id = R.id.top_view;
      LinearLayout topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      return new ItemStockDetailIntroLatestShareholdingOfMechanismBinding((LinearLayout) rootView,
          clickToMoreBtn, line, recyclerView, rvLayer, rvRoom, svRoom, topView);
    }
    // With this order, a layout lacking both rv_layer and top_view reports only rv_layer, because
    // the lookup stops at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
