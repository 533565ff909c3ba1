/*
 * Binds a layout whose root is a LinearLayout holding a tab strip and a ViewPager, and exposes
 * both as final fields. Both inflate overloads lead into bind, which checks tabs and then
 * viewpager and builds the binding only when both are found.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.tablefixheaders.TabLayoutIndicatorWidthCustom;

public final class FragmentSmartChooseStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayoutIndicatorWidthCustom tabs;

  @NonNull
  public final ViewPager viewpager;

  private FragmentSmartChooseStockBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayoutIndicatorWidthCustom tabs, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmartChooseStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartChooseStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and the root is added by hand, so bind always receives the
    // layout root rather than the parent. If attachToParent is true and parent is null, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_smart_choose_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartChooseStockBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tabs;
      // findViewById is generic, so the assignment inserts a cast: a view of another class under
      // this id throws ClassCastException instead of yielding null.
      TabLayoutIndicatorWidthCustom tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast assumes the bound view is a LinearLayout; passing any other root view to bind
      // throws ClassCastException here.
      return new FragmentSmartChooseStockBinding((LinearLayout) rootView, tabs, viewpager);
    }
    // Reached only by a break, with id still holding the lookup that failed: if tabs is found but
    // viewpager is not, the message names viewpager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
