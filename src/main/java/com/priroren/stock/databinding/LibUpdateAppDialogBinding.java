/*
 * Exposes the eleven views of the lib_update_app_dialog layout as final typed fields under a
 * FrameLayout root. Callers inflate the layout or hand an existing root to bind. bind searches the
 * tree once per view, in field order, and builds the object only after all eleven lookups return
 * non-null. A view missing from the layout surfaces at bind time as a NullPointerException naming
 * its ID, not later as a null field. Nothing is cached or shared between instances; each call to
 * inflate or bind yields a fresh object over its own view tree.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.priroren.stock.R;

public final class LibUpdateAppDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SuperButton btnCancle;

  @NonNull
  public final SuperButton btnOk;

  @NonNull
  public final TextView downloadProgressValue;

  @NonNull
  public final LinearLayout downloadingCancle;

  @NonNull
  public final LinearLayout downloadingLayout;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ProgressBar pbHorizontal;

  @NonNull
  public final TextView tvIgnore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdateInfo;

  @NonNull
  public final LinearLayout updateLayout;

  /**
   * Only reachable through bind, so every field here refers to a view already found under
   * rootView.
   */
  private LibUpdateAppDialogBinding(@NonNull FrameLayout rootView, @NonNull SuperButton btnCancle,
      @NonNull SuperButton btnOk, @NonNull TextView downloadProgressValue,
      @NonNull LinearLayout downloadingCancle, @NonNull LinearLayout downloadingLayout,
      @NonNull ImageView ivTop, @NonNull ProgressBar pbHorizontal, @NonNull TextView tvIgnore,
      @NonNull TextView tvTitle, @NonNull TextView tvUpdateInfo,
      @NonNull LinearLayout updateLayout) {
    this.rootView = rootView;
    this.btnCancle = btnCancle;
    this.btnOk = btnOk;
    this.downloadProgressValue = downloadProgressValue;
    this.downloadingCancle = downloadingCancle;
    this.downloadingLayout = downloadingLayout;
    this.ivTop = ivTop;
    this.pbHorizontal = pbHorizontal;
    this.tvIgnore = tvIgnore;
    this.tvTitle = tvTitle;
    this.tvUpdateInfo = tvUpdateInfo;
    this.updateLayout = updateLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibUpdateAppDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibUpdateAppDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the inflater never attaches the view itself. That keeps a
    // single attach point, the addView below, which fails with a NullPointerException if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.lib_update_app_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same lookups as binding an existing view, so a layout lacking any required ID fails
    // here too.
    return bind(root);
  }

  @NonNull
  public static LibUpdateAppDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns any null lookup into a jump past the constructor call. Because id is
    // updated before each findViewById, it names the exact view that failed; for example, a layout
    // without tvIgnore passes seven checks and breaks on the eighth.
    missingId: {
      id = R.id.btnCancle;
      SuperButton btnCancle = rootView.findViewById(id);
      if (btnCancle == null) {
        break missingId;
      }

      id = R.id.btnOk;
      SuperButton btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.download_progress_value;
      TextView downloadProgressValue = rootView.findViewById(id);
      if (downloadProgressValue == null) {
        break missingId;
      }

      id = R.id.downloading_cancle;
      LinearLayout downloadingCancle = rootView.findViewById(id);
      if (downloadingCancle == null) {
        break missingId;
      }

      id = R.id.downloading_layout;
      LinearLayout downloadingLayout = rootView.findViewById(id);
      if (downloadingLayout == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.pbHorizontal;
      ProgressBar pbHorizontal = rootView.findViewById(id);
      if (pbHorizontal == null) {
        break missingId;
      }

      id = R.id.tvIgnore;
      TextView tvIgnore = rootView.findViewById(id);
      if (tvIgnore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUpdateInfo;
      TextView tvUpdateInfo = rootView.findViewById(id);
      if (tvUpdateInfo == null) {
        break missingId;
      }

      id = R.id.update_layout;
      LinearLayout updateLayout = rootView.findViewById(id);
      if (updateLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout, otherwise
      // ClassCastException is thrown.
      return new LibUpdateAppDialogBinding((FrameLayout) rootView, btnCancle, btnOk,
          downloadProgressValue, downloadingCancle, downloadingLayout, ivTop, pbHorizontal,
          tvIgnore, tvTitle, tvUpdateInfo, updateLayout);
    }
    // Reached only through a break; the resource name makes the missing view identifiable in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
