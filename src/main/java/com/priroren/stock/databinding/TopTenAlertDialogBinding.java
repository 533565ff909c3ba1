/*
 * Binds the top_ten_alert_dialog layout, whose root is a RelativeLayout, to six typed child
 * fields: one divider image and five text views. inflate builds the layout and calls bind. Callers
 * holding an already inflated view call bind themselves. bind looks the children up by id in a
 * fixed order and constructs the binding only when every lookup succeeds. It throws a
 * NullPointerException naming the first id not found, so the fields of a returned binding are
 * never null.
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

public final class TopTenAlertDialogBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which narrows the return type to RelativeLayout so callers need
   * no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The cast in bind requires this id to belong to an ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView ivBottomDivider;

  @NonNull
  public final TextView tvKnow;

  @NonNull
  public final TextView tvRecent;

  @NonNull
  public final TextView tvRecentMessage;

  @NonNull
  public final TextView tvRuntime;

  @NonNull
  public final TextView tvRuntimeMessage;

  /**
   * Private so that only bind builds instances, and only after all six views were found.
   */
  private TopTenAlertDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBottomDivider, @NonNull TextView tvKnow, @NonNull TextView tvRecent,
      @NonNull TextView tvRecentMessage, @NonNull TextView tvRuntime,
      @NonNull TextView tvRuntimeMessage) {
    this.rootView = rootView;
    this.ivBottomDivider = ivBottomDivider;
    this.tvKnow = tvKnow;
    this.tvRecent = tvRecent;
    this.tvRecentMessage = tvRecentMessage;
    this.tvRuntime = tvRuntime;
    this.tvRuntimeMessage = tvRuntimeMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is the view given to bind; showing it shows every child below.
    return rootView;
  }

  @NonNull
  public static TopTenAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopTenAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params; the optional add is done
    // separately so that bind gets the root view itself.
    View root = inflater.inflate(R.layout.top_ten_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopTenAlertDialogBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so that the error names the view that failed, not the
    // last view in the list.
    int id;
    // Leaving this labeled block by break skips the return and reaches the throw.
    missingId: {
      id = R.id.iv_bottom_divider;
      // A view with this id of another class makes the cast throw ClassCastException instead of
      // the missing-view error.
      ImageView ivBottomDivider = (ImageView) rootView.findViewById(id);
      if (ivBottomDivider == null) {
        break missingId;
      }

      id = R.id.tv_know;
      TextView tvKnow = (TextView) rootView.findViewById(id);
      if (tvKnow == null) {
        break missingId;
      }

      id = R.id.tv_recent;
      TextView tvRecent = (TextView) rootView.findViewById(id);
      if (tvRecent == null) {
        break missingId;
      }

      id = R.id.tv_recent_message;
      TextView tvRecentMessage = (TextView) rootView.findViewById(id);
      if (tvRecentMessage == null) {
        break missingId;
      }

      id = R.id.tv_runtime;
      TextView tvRuntime = (TextView) rootView.findViewById(id);
      if (tvRuntime == null) {
        break missingId;
      }

      id = R.id.tv_runtime_message;
      TextView tvRuntimeMessage = (TextView) rootView.findViewById(id);
      if (tvRuntimeMessage == null) {
        break missingId;
      }

      // Reached only after all six lookups returned views; the root cast fails with
      // ClassCastException if the layout's root is not a RelativeLayout.
      return new TopTenAlertDialogBinding((RelativeLayout) rootView, ivBottomDivider, tvKnow,
          tvRecent, tvRecentMessage, tvRuntime, tvRuntimeMessage);
    }
    // For example, if tv_recent is missing, id was last set to R.id.tv_recent, so the message
    // names that entry rather than a later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
