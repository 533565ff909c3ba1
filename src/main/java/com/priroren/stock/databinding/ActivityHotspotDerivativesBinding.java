/*
 * Binds the activity_hotspot_derivatives layout and exposes five of its views: an outage view, a
 * segmented tab, a title text, a back button and a ViewPager. inflate builds the view tree and
 * passes its root to bind. bind looks up each view by ID in field order and builds the binding
 * only when every lookup succeeds. On the first absent view it throws a NullPointerException
 * carrying that view's resource name.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.priroren.stock.ui.component.segment.SegmentedTab;

public final class ActivityHotspotDerivativesBinding implements ViewBinding {
  /**
   * Holds the root given to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NetworkOutageView novMyTab;

  @NonNull
  public final SegmentedTab segmentedTab;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageButton titleBack;

  @NonNull
  public final ViewPager viewpager;

  private ActivityHotspotDerivativesBinding(@NonNull LinearLayout rootView,
      @NonNull NetworkOutageView novMyTab, @NonNull SegmentedTab segmentedTab,
      @NonNull TextView title, @NonNull ImageButton titleBack, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.novMyTab = novMyTab;
    this.segmentedTab = segmentedTab;
    this.title = title;
    this.titleBack = titleBack;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotspotDerivativesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is not attached and gets no
    // layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotspotDerivativesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is left to addView, so a null parent with
    // attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.activity_hotspot_derivatives, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotspotDerivativesBinding bind(@NonNull View rootView) {
    // Kept outside the block so the failing ID survives the break; for example, if title_back is
    // absent, id equals R.id.title_back at the throw.
    int id;
    missingId: {
      id = R.id.nov_my_tab;
      NetworkOutageView novMyTab = (NetworkOutageView) rootView.findViewById(id);
      if (novMyTab == null) {
        break missingId;
      }

      id = R.id.segmentedTab;
      SegmentedTab segmentedTab = (SegmentedTab) rootView.findViewById(id);
      if (segmentedTab == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageButton titleBack = (ImageButton) rootView.findViewById(id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = (ViewPager) rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityHotspotDerivativesBinding((LinearLayout) rootView, novMyTab, segmentedTab,
          title, titleBack, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
