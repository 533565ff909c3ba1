/*
 * Binds the profile_column_two_item_skin3 layout: a root LinearLayout holding an anchor_line View,
 * an item_layout LinearLayout, an ExpandableTextView and a key TextView. Construction goes through
 * bind, reached directly or via inflate. bind resolves the four children by ID under the given
 * root and throws if any is missing, so the public fields are set once and never null.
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
import com.priroren.stock.ui.component.expandtx.ExpandableTextView;

public final class ProfileColumnTwoItemSkin3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so any view class carrying the anchor_line ID passes the lookup.
   */
  @NonNull
  public final View anchorLine;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final ExpandableTextView tvExpandable;

  @NonNull
  public final TextView tvKey;

  private ProfileColumnTwoItemSkin3Binding(@NonNull LinearLayout rootView,
      @NonNull View anchorLine, @NonNull LinearLayout itemLayout,
      @NonNull ExpandableTextView tvExpandable, @NonNull TextView tvKey) {
    this.rootView = rootView;
    this.anchorLine = anchorLine;
    this.itemLayout = itemLayout;
    this.tvExpandable = tvExpandable;
    this.tvKey = tvKey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileColumnTwoItemSkin3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileColumnTwoItemSkin3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_column_two_item_skin3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileColumnTwoItemSkin3Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.anchor_line;
      View anchorLine = rootView.findViewById(id);
      if (anchorLine == null) {
        break missingId;
      }

      id = R.id.item_layout;
      LinearLayout itemLayout = rootView.findViewById(id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.tv_expandable;
      // The lookup result is checked against the ExpandableTextView type at assignment, so a plain
      // TextView with this ID fails with ClassCastException rather than a missing-view error.
      ExpandableTextView tvExpandable = rootView.findViewById(id);
      if (tvExpandable == null) {
        break missingId;
      }

      id = R.id.tv_key;
      TextView tvKey = rootView.findViewById(id);
      if (tvKey == null) {
        break missingId;
      }

      return new ProfileColumnTwoItemSkin3Binding((LinearLayout) rootView, anchorLine, itemLayout,
          tvExpandable, tvKey);
    }
    // Runs only after a break out of the labeled block; when every child is found, bind returns
    // before this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
