/*
 * Holds typed references to the views of the item_account_more_function layout: a ConstraintLayout
 * root, an ImageView and a TextView. inflate inflates without attaching, optionally adds the
 * result to the parent, and passes it to bind. bind resolves each child by id and throws a
 * NullPointerException naming the first missing one.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class ItemAccountMoreFunctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout object as rootView.
   */
  @NonNull
  public final ConstraintLayout allLlayout;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tv;

  private ItemAccountMoreFunctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout allLlayout, @NonNull ImageView iv, @NonNull TextView tv) {
    this.rootView = rootView;
    this.allLlayout = allLlayout;
    this.iv = iv;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountMoreFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountMoreFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_account_more_function, parent, false);
    if (attachToParent) {
      // Passing true together with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountMoreFunctionBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it on the failed lookup and the message
    // names that resource. If the layout root is not a ConstraintLayout, the first cast throws
    // ClassCastException.
    missingId: {
      ConstraintLayout allLlayout = (ConstraintLayout) rootView;

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      return new ItemAccountMoreFunctionBinding((ConstraintLayout) rootView, allLlayout, iv, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
