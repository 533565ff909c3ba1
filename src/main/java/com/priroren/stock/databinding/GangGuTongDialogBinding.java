/*
 * Binds the gang_gu_tong_dialog layout, a RelativeLayout root holding an ImageView and two
 * TextViews. inflate builds the layout and bind resolves the three views by id. If one is absent,
 * bind throws a NullPointerException carrying its resource name and no binding is built.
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

public final class GangGuTongDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up by iv_bottom_divider; like the other fields, its name is the id in camel case.
   */
  @NonNull
  public final ImageView ivBottomDivider;

  @NonNull
  public final TextView tvKnow;

  @NonNull
  public final TextView tvMessage;

  private GangGuTongDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBottomDivider, @NonNull TextView tvKnow, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.ivBottomDivider = ivBottomDivider;
    this.tvKnow = tvKnow;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GangGuTongDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes from the XML are not applied until the view
    // is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GangGuTongDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gang_gu_tong_dialog, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GangGuTongDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_bottom_divider;
      ImageView ivBottomDivider = rootView.findViewById(id);
      if (ivBottomDivider == null) {
        break missingId;
      }

      id = R.id.tv_know;
      TextView tvKnow = rootView.findViewById(id);
      if (tvKnow == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // The RelativeLayout cast runs after all three lookups; a root of a different type fails
      // here with ClassCastException.
      return new GangGuTongDialogBinding((RelativeLayout) rootView, ivBottomDivider, tvKnow,
          tvMessage);
    }
    // For example, a missing tv_know gives a resource name ending in id/tv_know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
