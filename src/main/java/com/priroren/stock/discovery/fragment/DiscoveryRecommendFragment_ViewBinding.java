/*
 * Connects the fragment's RecyclerView field to the inflated view and clears it on unbind. unbind
 * works once; a second call finds target null and throws IllegalStateException.
 */
package com.priroren.stock.discovery.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroren.stock.R;

public class DiscoveryRecommendFragment_ViewBinding implements Unbinder {
  private DiscoveryRecommendFragment target;

  @UiThread
  public DiscoveryRecommendFragment_ViewBinding(DiscoveryRecommendFragment target, View source) {
    this.target = target;

    // The string names the field in ButterKnife's error when the view is missing or has another
    // type.
    target.recyclerVIew = Utils.findRequiredViewAsType(source, R.id.id_recycler_view, "field 'recyclerVIew'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoveryRecommendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail.
    this.target = null;

    target.recyclerVIew = null;
  }
}
