/*
 * Binds the item_market_icon layout, a LinearLayout root holding an image view and a name text
 * view. inflate builds the tree, optionally attaching it to a parent, and passes the root to bind.
 * bind looks up both children by ID and throws a NullPointerException naming the first one absent.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class ItemMarketIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView iconName;

  private ItemMarketIconBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImage,
      @NonNull TextView iconName) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.iconName = iconName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketIconBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the returned root is detached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; addView below does so only when requested, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.item_market_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketIconBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break reports the image view's ID if it is missing,
    // otherwise the name's.
    missingId: {
      id = R.id.icon_image;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.icon_name;
      TextView iconName = rootView.findViewById(id);
      if (iconName == null) {
        break missingId;
      }

      // Requires a LinearLayout root; another type throws ClassCastException.
      return new ItemMarketIconBinding((LinearLayout) rootView, iconImage, iconName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
