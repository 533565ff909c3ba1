/*
 * Binds an inflated item3 layout, rooted at a RelativeLayout, to fields for its image view and its
 * two text views. Inflation and binding share one path: inflate builds the view tree unattached,
 * optionally adds it to a parent, and passes it to bind, which resolves every child by ID and
 * fails with a NullPointerException naming the first ID it cannot find.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class Item3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView guide4;

  @NonNull
  public final TextView smallTitle;

  @NonNull
  public final TextView title;

  private Item3Binding(@NonNull RelativeLayout rootView, @NonNull ImageView guide4,
      @NonNull TextView smallTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.guide4 = guide4;
    this.smallTitle = smallTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Item3Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent no layout parameters from a container are applied to the inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item3, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.guide4;
      ImageView guide4 = (ImageView) rootView.findViewById(id);
      if (guide4 == null) {
        break missingId;
      }

      id = R.id.small_title;
      TextView smallTitle = (TextView) rootView.findViewById(id);
      if (smallTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so bind only accepts views whose root has that type.
      return new Item3Binding((RelativeLayout) rootView, guide4, smallTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
