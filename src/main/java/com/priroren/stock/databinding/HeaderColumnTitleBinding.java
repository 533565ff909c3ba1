/*
 * Binds header_column_title, a RelativeLayout root with one required image view. inflate creates
 * the tree and bind looks the image up by id. A layout lacking iv_title_column fails at bind with
 * a NullPointerException that names that id.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class HeaderColumnTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTitleColumn;

  private HeaderColumnTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTitleColumn) {
    this.rootView = rootView;
    this.ivTitleColumn = ivTitleColumn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderColumnTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout parameters are not resolved for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderColumnTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root reaches bind; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.header_column_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderColumnTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Only one lookup runs, so any failure here always names iv_title_column.
    missingId: {
      id = R.id.iv_title_column;
      ImageView ivTitleColumn = rootView.findViewById(id);
      if (ivTitleColumn == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; another type fails with ClassCastException.
      return new HeaderColumnTitleBinding((RelativeLayout) rootView, ivTitleColumn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
