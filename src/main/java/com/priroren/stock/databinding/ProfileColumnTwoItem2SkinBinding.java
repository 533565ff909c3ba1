/*
 * Binds the profile_column_two_item2_skin layout: a root LinearLayout, a RelativeLayout under
 * item_layout and the TextViews with IDs tv_tab0 and tv_tab2. inflate creates the tree and hands
 * its root to bind. bind resolves the three children by ID and only then calls the private
 * constructor, so no instance holds a null view.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class ProfileColumnTwoItem2SkinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView tvTab0;

  @NonNull
  public final TextView tvTab2;

  private ProfileColumnTwoItem2SkinBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout itemLayout, @NonNull TextView tvTab0, @NonNull TextView tvTab2) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.tvTab0 = tvTab0;
    this.tvTab2 = tvTab2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileColumnTwoItem2SkinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileColumnTwoItem2SkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_column_two_item2_skin, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent. Attaching here,
      // after inflation, lets the inflate call above still take layout params from parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileColumnTwoItem2SkinBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.item_layout;
      RelativeLayout itemLayout = rootView.findViewById(id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.tv_tab0;
      TextView tvTab0 = rootView.findViewById(id);
      if (tvTab0 == null) {
        break missingId;
      }

      id = R.id.tv_tab2;
      // If both tv_tab0 and tv_tab2 are absent, the exception names tv_tab0, because the checks
      // run in this fixed order and stop at the first miss.
      TextView tvTab2 = rootView.findViewById(id);
      if (tvTab2 == null) {
        break missingId;
      }

      return new ProfileColumnTwoItem2SkinBinding((LinearLayout) rootView, itemLayout, tvTab0,
          tvTab2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
