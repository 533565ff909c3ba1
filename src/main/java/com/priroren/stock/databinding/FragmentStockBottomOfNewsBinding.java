/*
 * Binds a layout rooted in a LinearLayout that holds a FrameLayout container and a RadioGroup with
 * three radio buttons, and exposes each as a final field. Both inflate overloads defer to bind,
 * which resolves the five ids in order and throws an exception naming the first absent one.
 * Finding the buttons only proves they exist somewhere under the root; nothing here checks that
 * they sit inside radioGroup.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class FragmentStockBottomOfNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bottomPager;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioNews;

  @NonNull
  public final RadioButton radioNotice;

  @NonNull
  public final RadioButton radioReports;

  /**
   * Private, so a binding exists only after bind has found all five views; the constructor stores
   * them without further checks.
   */
  private FragmentStockBottomOfNewsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bottomPager, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton radioNews, @NonNull RadioButton radioNotice,
      @NonNull RadioButton radioReports) {
    this.rootView = rootView;
    this.bottomPager = bottomPager;
    this.radioGroup = radioGroup;
    this.radioNews = radioNews;
    this.radioNotice = radioNotice;
    this.radioReports = radioReports;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStockBottomOfNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means nothing is attached and the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockBottomOfNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that inflate returns the layout root, which bind
    // requires. When attachToParent is true the root is added by hand, and a null parent then
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_stock_bottom_of_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockBottomOfNewsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bottom_pager;
      FrameLayout bottomPager = rootView.findViewById(id);
      if (bottomPager == null) {
        break missingId;
      }

      // R.id.radio_group is the same constant read by the fund total binding. findViewById
      // searches only this root and its descendants, so a group from another layout is never
      // returned.
      id = R.id.radio_group;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_news;
      RadioButton radioNews = rootView.findViewById(id);
      if (radioNews == null) {
        break missingId;
      }

      id = R.id.radio_notice;
      RadioButton radioNotice = rootView.findViewById(id);
      if (radioNotice == null) {
        break missingId;
      }

      id = R.id.radio_reports;
      RadioButton radioReports = rootView.findViewById(id);
      if (radioReports == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout, otherwise ClassCastException is
      // thrown after all five lookups succeed.
      return new FragmentStockBottomOfNewsBinding((LinearLayout) rootView, bottomPager, radioGroup,
          radioNews, radioNotice, radioReports);
    }
    // Worked case: if bottom_pager and radio_group exist but radio_news is missing, id is
    // R.id.radio_news when the block breaks, so the message names it; radio_notice and
    // radio_reports are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
