/*
 * Wraps an inflated item2 layout, whose root is a RelativeLayout, and exposes typed references to
 * its image view and two text views. Both inflate methods end in bind, and bind can also be called
 * on an existing view; bind looks each child up once and keeps it in a final field, so callers
 * read the fields instead of searching the view tree again.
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

public final class Item2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView guide3;

  @NonNull
  public final TextView smallTitle;

  @NonNull
  public final TextView title;

  private Item2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView guide3,
      @NonNull TextView smallTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.guide3 = guide3;
    this.smallTitle = smallTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Item2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is always left to the addView call below, so root stays the layout's own root
    // rather than the parent, and bind can cast it.
    View root = inflater.inflate(R.layout.item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item2Binding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID before searching, so a break leaves id naming the first missing
    // child; e.g. if guide3 is found but small_title is not, the exception names small_title and
    // title is never looked up.
    missingId: {
      id = R.id.guide3;
      ImageView guide3 = (ImageView) rootView.findViewById(id);
      if (guide3 == null) {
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

      return new Item2Binding((RelativeLayout) rootView, guide3, smallTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
