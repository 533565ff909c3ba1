/*
 * Binds a RelativeLayout tree to an image view and two text views as typed final fields. inflate
 * builds the tree from the layout resource and calls bind, which looks the three children up by id
 * in order and throws, naming the first missing one. The root is cast to RelativeLayout only after
 * all three are found.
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

public final class Item0Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView guide1;

  @NonNull
  public final TextView smallTitle;

  @NonNull
  public final TextView title;

  private Item0Binding(@NonNull RelativeLayout rootView, @NonNull ImageView guide1,
      @NonNull TextView smallTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.guide1 = guide1;
    this.smallTitle = smallTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Item0Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is returned detached and without the layout params declared
    // on it in XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item0Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only provides layout params during inflation; attaching, when requested, happens
    // via addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.item0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item0Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.guide1;
      ImageView guide1 = (ImageView) rootView.findViewById(id);
      if (guide1 == null) {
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

      return new Item0Binding((RelativeLayout) rootView, guide1, smallTitle, title);
    }
    // id still holds the id set before the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
