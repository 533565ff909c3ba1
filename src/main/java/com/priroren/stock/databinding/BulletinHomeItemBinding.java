/*
 * Binds the bulletin_home_item layout, which has a title row, a content area, two anchor line
 * views, and title, time and right-column texts. inflate creates the tree and passes its root to
 * bind. bind resolves eight views by id one after another and builds the binding only when all are
 * found; otherwise it throws a NullPointerException with the name of the first id not found.
 */
package com.priroren.stock.databinding;

import com.priroren.stock.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class BulletinHomeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * anchorFullLine and anchorLine are typed as plain View, so any widget with those ids satisfies
   * the lookup.
   */
  @NonNull
  public final View anchorFullLine;

  @NonNull
  public final View anchorLine;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView tvColumnRight;

  @NonNull
  public final TextView tvColumnTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private BulletinHomeItemBinding(@NonNull LinearLayout rootView, @NonNull View anchorFullLine,
      @NonNull View anchorLine, @NonNull LinearLayout contentContainer,
      @NonNull LinearLayout titleContainer, @NonNull TextView tvColumnRight,
      @NonNull TextView tvColumnTitle, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.anchorFullLine = anchorFullLine;
    this.anchorLine = anchorLine;
    this.contentContainer = contentContainer;
    this.titleContainer = titleContainer;
    this.tvColumnRight = tvColumnRight;
    this.tvColumnTitle = tvColumnTitle;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BulletinHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BulletinHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params during inflation; adding to it is done
    // separately so bind gets this layout's root.
    View root = inflater.inflate(R.layout.bulletin_home_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BulletinHomeItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declared order, and a break leaves id set to the missing view's id; e.g. if
    // tv_time_0 is absent, the message names tv_time_0 and the tv_title lookup is never made.
    missingId: {
      id = R.id.anchor_full_line;
      View anchorFullLine = rootView.findViewById(id);
      if (anchorFullLine == null) {
        break missingId;
      }

      id = R.id.anchor_line;
      View anchorLine = rootView.findViewById(id);
      if (anchorLine == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.tv_column_right;
      TextView tvColumnRight = rootView.findViewById(id);
      if (tvColumnRight == null) {
        break missingId;
      }

      id = R.id.tv_column_title;
      TextView tvColumnTitle = rootView.findViewById(id);
      if (tvColumnTitle == null) {
        break missingId;
      }

      // The field tvTime is read from the id tv_time_0, so a layout change to that id must be
      // matched here.
      id = R.id.tv_time_0;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eight views are present at this point; the root is cast to LinearLayout, which the
      // layout's root must be.
      return new BulletinHomeItemBinding((LinearLayout) rootView, anchorFullLine, anchorLine,
          contentContainer, titleContainer, tvColumnRight, tvColumnTitle, tvTime, tvTitle);
    }
    // getResourceName gives the id's resource name for a readable message instead of the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
