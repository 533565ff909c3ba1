/*
 * Binds the ngw_item_mystock_header_index layout to typed handles for its ConstraintLayout root
 * and three TextViews. Callers either inflate the layout, which hands the new tree to bind, or
 * call bind on a tree they already have. bind resolves every child before building the object, so
 * the public fields are set once and are never null.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class NgwItemMystockHeaderIndexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvIndexName;

  @NonNull
  public final TextView tvIndexUpdownRate;

  @NonNull
  public final TextView tvIndexValue;

  private NgwItemMystockHeaderIndexBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvIndexName, @NonNull TextView tvIndexUpdownRate,
      @NonNull TextView tvIndexValue) {
    this.rootView = rootView;
    this.tvIndexName = tvIndexName;
    this.tvIndexUpdownRate = tvIndexUpdownRate;
    this.tvIndexValue = tvIndexValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NgwItemMystockHeaderIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NgwItemMystockHeaderIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_ attributes become LayoutParams for that
    // parent. attachToRoot stays false so the returned view is the layout root, which bind needs.
    // Attachment, if asked for, happens next.
    View root = inflater.inflate(R.layout.ngw_item_mystock_header_index, parent, false);
    // Passing attachToParent true with a null parent fails with a NullPointerException at addView,
    // so callers asking for attachment must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NgwItemMystockHeaderIndexBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup jump to the error path while id still holds the
    // identifier that was not found. Lookups run in field order, so only the first missing view is
    // reported.
    missingId: {
      id = R.id.tvIndexName;
      TextView tvIndexName = rootView.findViewById(id);
      if (tvIndexName == null) {
        break missingId;
      }

      id = R.id.tvIndexUpdownRate;
      TextView tvIndexUpdownRate = rootView.findViewById(id);
      if (tvIndexUpdownRate == null) {
        break missingId;
      }

      id = R.id.tvIndexValue;
      TextView tvIndexValue = rootView.findViewById(id);
      if (tvIndexValue == null) {
        break missingId;
      }

      // The root cast runs after all lookups, so a root that is not a ConstraintLayout fails with
      // ClassCastException, not the missing-view message.
      return new NgwItemMystockHeaderIndexBinding((ConstraintLayout) rootView, tvIndexName,
          tvIndexUpdownRate, tvIndexValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
