/*
 * Binds the five views of the alert_dialog_one_button layout. inflate builds the tree, and bind
 * looks up each required view by id below the root and stores it in a final field. If any view is
 * missing, bind stops at that id and throws a NullPointerException naming the resource, so a
 * partly filled binding is never returned.
 */
package com.priroren.stock.databinding;

import com.priroren.stock.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class AlertDialogOneButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBottomDivider;

  @NonNull
  public final ImageView ivTopDivider;

  @NonNull
  public final TextView tvKnow;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private AlertDialogOneButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBottomDivider, @NonNull ImageView ivTopDivider,
      @NonNull TextView tvKnow, @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBottomDivider = ivBottomDivider;
    this.ivTopDivider = ivTopDivider;
    this.tvKnow = tvKnow;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogOneButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogOneButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false so the parent only supplies layout params. It
    // is added by hand afterwards, so bind always receives the layout's own root and not the
    // parent. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.alert_dialog_one_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogOneButtonBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it still holds the first missing view's id; the
    // labelled block lets every failure share one throw.
    missingId: {
      id = R.id.iv_bottom_divider;
      ImageView ivBottomDivider = rootView.findViewById(id);
      if (ivBottomDivider == null) {
        break missingId;
      }

      id = R.id.iv_top_divider;
      ImageView ivTopDivider = rootView.findViewById(id);
      if (ivTopDivider == null) {
        break missingId;
      }

      id = R.id.tv_know;
      TextView tvKnow = rootView.findViewById(id);
      if (tvKnow == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a view from a layout with another root type fails
      // here with ClassCastException.
      return new AlertDialogOneButtonBinding((RelativeLayout) rootView, ivBottomDivider,
          ivTopDivider, tvKnow, tvMessage, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
