/*
 * Gives typed access to nine TextViews of the layout_target_horizontal hierarchy. Unlike a layout
 * with its own root, it is inflated straight into a caller-supplied parent, and that parent
 * becomes the binding's root; bind then finds each text view by id inside it and throws naming the
 * first that is missing.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class LayoutTargetHorizontalBinding implements ViewBinding {
  /**
   * Typed as plain View because it holds whatever parent was passed to inflate or bind, not a view
   * created from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView afterRightsBtn;

  @NonNull
  public final TextView beforeRightsBtn;

  @NonNull
  public final TextView kdjBtn;

  @NonNull
  public final TextView macdBtn;

  @NonNull
  public final TextView noRightsBtn;

  @NonNull
  public final TextView reverseTextBtn;

  @NonNull
  public final TextView rsiBtn;

  @NonNull
  public final TextView trendTextBtn;

  @NonNull
  public final TextView volBtn;

  /**
   * Private; only bind constructs instances, passing the nine text views in field order.
   */
  private LayoutTargetHorizontalBinding(@NonNull View rootView, @NonNull TextView afterRightsBtn,
      @NonNull TextView beforeRightsBtn, @NonNull TextView kdjBtn, @NonNull TextView macdBtn,
      @NonNull TextView noRightsBtn, @NonNull TextView reverseTextBtn, @NonNull TextView rsiBtn,
      @NonNull TextView trendTextBtn, @NonNull TextView volBtn) {
    this.rootView = rootView;
    this.afterRightsBtn = afterRightsBtn;
    this.beforeRightsBtn = beforeRightsBtn;
    this.kdjBtn = kdjBtn;
    this.macdBtn = macdBtn;
    this.noRightsBtn = noRightsBtn;
    this.reverseTextBtn = reverseTextBtn;
    this.rsiBtn = rsiBtn;
    this.trendTextBtn = trendTextBtn;
    this.volBtn = volBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTargetHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // There is no overload without a parent, and a null one is rejected up front with a
    // NullPointerException whose message is just "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent and returns parent, so bind
    // below is given parent, not a new child.
    inflater.inflate(R.layout.layout_target_horizontal, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutTargetHorizontalBinding bind(@NonNull View rootView) {
    int id;
    // bind searches the whole subtree of rootView; if parent already holds another view with one
    // of these ids, for example from inflating this layout twice, findViewById returns whichever
    // match it reaches first.
    missingId: {
      id = R.id.afterRightsBtn;
      TextView afterRightsBtn = rootView.findViewById(id);
      if (afterRightsBtn == null) {
        break missingId;
      }

      id = R.id.beforeRightsBtn;
      TextView beforeRightsBtn = rootView.findViewById(id);
      if (beforeRightsBtn == null) {
        break missingId;
      }

      id = R.id.kdjBtn;
      TextView kdjBtn = rootView.findViewById(id);
      if (kdjBtn == null) {
        break missingId;
      }

      id = R.id.macdBtn;
      TextView macdBtn = rootView.findViewById(id);
      if (macdBtn == null) {
        break missingId;
      }

      id = R.id.noRightsBtn;
      TextView noRightsBtn = rootView.findViewById(id);
      if (noRightsBtn == null) {
        break missingId;
      }

      id = R.id.reverseTextBtn;
      TextView reverseTextBtn = rootView.findViewById(id);
      if (reverseTextBtn == null) {
        break missingId;
      }

      id = R.id.rsiBtn;
      TextView rsiBtn = rootView.findViewById(id);
      if (rsiBtn == null) {
        break missingId;
      }

      id = R.id.trendTextBtn;
      TextView trendTextBtn = rootView.findViewById(id);
      if (trendTextBtn == null) {
        break missingId;
      }

      id = R.id.volBtn;
      TextView volBtn = rootView.findViewById(id);
      if (volBtn == null) {
        break missingId;
      }

      // No cast is needed here since the root is kept as a plain View.
      return new LayoutTargetHorizontalBinding(rootView, afterRightsBtn, beforeRightsBtn, kdjBtn,
          macdBtn, noRightsBtn, reverseTextBtn, rsiBtn, trendTextBtn, volBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
