/*
 * Binds a RelativeLayout tree with one image view, found under guide2, and two text views as typed
 * final fields. Both inflate overloads create the tree from the layout resource and hand it to
 * bind, which can also wrap a tree inflated elsewhere. bind checks each child by id in order and
 * throws with the resource name of the first absent one.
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

public final class Item1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView guide2;

  @NonNull
  public final TextView smallTitle;

  @NonNull
  public final TextView title;

  private Item1Binding(@NonNull RelativeLayout rootView, @NonNull ImageView guide2,
      @NonNull TextView smallTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.guide2 = guide2;
    this.smallTitle = smallTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Item1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches; the parent serves only for layout params, and with attachToParent
    // true the addView below needs it non-null.
    View root = inflater.inflate(R.layout.item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item1Binding bind(@NonNull View rootView) {
    int id;
    // A null lookup leaves this labeled block at once, so later lookups and the constructor are
    // skipped and only the first missing id reaches the message.
    missingId: {
      id = R.id.guide2;
      ImageView guide2 = (ImageView) rootView.findViewById(id);
      if (guide2 == null) {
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

      return new Item1Binding((RelativeLayout) rootView, guide2, smallTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
