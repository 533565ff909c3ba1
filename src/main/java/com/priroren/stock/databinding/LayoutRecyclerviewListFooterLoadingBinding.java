/*
 * Gives typed access to the content LinearLayout, hint TextView and ProgressBar of the
 * layout_recyclerview_list_footer_loading hierarchy. Callers get an instance only from inflate or
 * bind; inflate always hands its new root to bind, which checks the three ids in field order and
 * throws if any is absent.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class LayoutRecyclerviewListFooterLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout pullToLoadFooterContent;

  @NonNull
  public final TextView pullToLoadFooterHintTextview;

  @NonNull
  public final ProgressBar pullToLoadFooterProgressbar;

  private LayoutRecyclerviewListFooterLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pullToLoadFooterContent,
      @NonNull TextView pullToLoadFooterHintTextview,
      @NonNull ProgressBar pullToLoadFooterProgressbar) {
    this.rootView = rootView;
    this.pullToLoadFooterContent = pullToLoadFooterContent;
    this.pullToLoadFooterHintTextview = pullToLoadFooterHintTextview;
    this.pullToLoadFooterProgressbar = pullToLoadFooterProgressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecyclerviewListFooterLoadingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecyclerviewListFooterLoadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets it shape the root's layout params while keeping the
    // return value the inflated root; attaching is done separately so bind never sees the parent.
    // With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_recyclerview_list_footer_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecyclerviewListFooterLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first null; for example, if the hint text view
    // is absent, id still equals pull_to_load_footer_hint_textview when the block is left, and the
    // progress bar is never looked up.
    missingId: {
      id = R.id.pull_to_load_footer_content;
      LinearLayout pullToLoadFooterContent = rootView.findViewById(id);
      if (pullToLoadFooterContent == null) {
        break missingId;
      }

      id = R.id.pull_to_load_footer_hint_textview;
      TextView pullToLoadFooterHintTextview = rootView.findViewById(id);
      if (pullToLoadFooterHintTextview == null) {
        break missingId;
      }

      id = R.id.pull_to_load_footer_progressbar;
      ProgressBar pullToLoadFooterProgressbar = rootView.findViewById(id);
      if (pullToLoadFooterProgressbar == null) {
        break missingId;
      }

      return new LayoutRecyclerviewListFooterLoadingBinding((LinearLayout) rootView,
          pullToLoadFooterContent, pullToLoadFooterHintTextview, pullToLoadFooterProgressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
