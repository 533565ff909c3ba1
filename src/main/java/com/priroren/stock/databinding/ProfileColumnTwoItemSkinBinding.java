/*
 * Binds the profile_column_two_item_skin layout: a root LinearLayout with an anchor_line View, an
 * item_layout LinearLayout, and two TextViews for tv_key and tv_value. The two inflate methods
 * produce the view tree and pass its root to bind. bind also works on a tree inflated elsewhere,
 * provided that tree contains all four IDs and its root is a LinearLayout.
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

public final class ProfileColumnTwoItemSkinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View anchorLine;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvValue;

  private ProfileColumnTwoItemSkinBinding(@NonNull LinearLayout rootView,
      @NonNull View anchorLine, @NonNull LinearLayout itemLayout, @NonNull TextView tvKey,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.anchorLine = anchorLine;
    this.itemLayout = itemLayout;
    this.tvKey = tvKey;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root view passed to bind, which for an inflated binding is the tree created
    // by inflate.
    return rootView;
  }

  @NonNull
  public static ProfileColumnTwoItemSkinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileColumnTwoItemSkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. If true were passed, LayoutInflater would return
    // parent instead of the root, and bind would receive the wrong view.
    View root = inflater.inflate(R.layout.profile_column_two_item_skin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileColumnTwoItemSkinBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.anchor_line;
      // findViewById checks rootView itself as well as its descendants and returns the first
      // match, so a duplicate ID deeper in the tree is not reached.
      View anchorLine = rootView.findViewById(id);
      if (anchorLine == null) {
        break missingId;
      }

      id = R.id.item_layout;
      LinearLayout itemLayout = rootView.findViewById(id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.tv_key;
      TextView tvKey = rootView.findViewById(id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      return new ProfileColumnTwoItemSkinBinding((LinearLayout) rootView, anchorLine, itemLayout,
          tvKey, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
