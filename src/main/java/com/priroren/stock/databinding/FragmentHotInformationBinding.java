/*
 * Binds the fragment_hot_information layout to typed fields for its recycler and refresh views.
 * Inflate builds the view tree without attaching it, adds it to the parent only on request, then
 * passes the root to bind. Bind looks each view up by id and either returns a binding holding them
 * all or throws an exception that names the first id it could not find.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentHotInformationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerHotStock;

  @NonNull
  public final SmartRefreshLayout refreshHotInformation;

  private FragmentHotInformationBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerHotStock, @NonNull SmartRefreshLayout refreshHotInformation) {
    this.rootView = rootView;
    this.recyclerHotStock = recyclerHotStock;
    this.refreshHotInformation = refreshHotInformation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHotInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHotInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the inflated root itself rather than the parent, so
    // bind always receives the layout's own root view.
    View root = inflater.inflate(R.layout.fragment_hot_information, parent, false);
    // When attachToParent is true, parent must be non-null; the one-argument overload passes null
    // with false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHotInformationBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed, so the code after the block reports exactly that view; only full success returns
    // from inside.
    missingId: {
      id = R.id.recyclerHotStock;
      RecyclerView recyclerHotStock = (RecyclerView) rootView.findViewById(id);
      if (recyclerHotStock == null) {
        break missingId;
      }

      id = R.id.refreshHotInformation;
      SmartRefreshLayout refreshHotInformation = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshHotInformation == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, otherwise this throws
      // ClassCastException.
      return new FragmentHotInformationBinding((RelativeLayout) rootView, recyclerHotStock,
          refreshHotInformation);
    }
    // getResourceName turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
