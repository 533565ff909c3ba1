/*
 * Plain view binding for item_header_change_detail, with no data variables or rebinding. The root
 * view is itself the clChangeDetailHeader ConstraintLayout. bind looks up the two guidelines gl2
 * and gl3 by id, and if either is absent it fails with a NullPointerException that names the
 * missing resource. The inflate overloads inflate the layout and then delegate to bind.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class ItemHeaderChangeDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clChangeDetailHeader;

  @NonNull
  public final Guideline gl2;

  @NonNull
  public final Guideline gl3;

  private ItemHeaderChangeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChangeDetailHeader, @NonNull Guideline gl2,
      @NonNull Guideline gl3) {
    this.rootView = rootView;
    this.clChangeDetailHeader = clChangeDetailHeader;
    this.gl2 = gl2;
    this.gl3 = gl3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderChangeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderChangeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached so the root returned is the new view, not the
    // parent; it is attached afterwards only when asked.
    View root = inflater.inflate(R.layout.item_header_change_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderChangeDetailBinding bind(@NonNull View rootView) {
    // The root itself is the header, so a root that is not a ConstraintLayout fails here with a
    // ClassCastException.
    ConstraintLayout clChangeDetailHeader = (ConstraintLayout) rootView;

    int id;
    // Each failed lookup records its id and breaks out of this labelled block, so only the first
    // missing view is reported.
    missingId: {
      Guideline gl2 = rootView.findViewById(R.id.gl2);
      if (gl2 == null) {
        id = R.id.gl2;
        break missingId;
      }

      Guideline gl3 = rootView.findViewById(R.id.gl3);
      if (gl3 == null) {
        id = R.id.gl3;
        break missingId;
      }

      return new ItemHeaderChangeDetailBinding((ConstraintLayout) rootView, clChangeDetailHeader,
          gl2, gl3);
    }
    // The resource entry name of the missing id is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
