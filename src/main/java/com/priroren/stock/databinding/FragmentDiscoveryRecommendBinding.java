/*
 * Binds the fragment_discovery_recommend layout, whose root view is itself the RecyclerView, so
 * recyclerRecommend and the private root are the same object. bind does no id lookup and has no
 * missing-view error, only a null check and a cast.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class FragmentDiscoveryRecommendBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerRecommend;

  private FragmentDiscoveryRecommendBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerRecommend) {
    this.rootView = rootView;
    this.recyclerRecommend = recyclerRecommend;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoveryRecommendBinding bind(@NonNull View rootView) {
    // Without this check, casting null would succeed and the binding would be built with null
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other view type.
    RecyclerView recyclerRecommend = (RecyclerView) rootView;

    return new FragmentDiscoveryRecommendBinding((RecyclerView) rootView, recyclerRecommend);
  }

  @NonNull
  public static FragmentDiscoveryRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoveryRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_discovery_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
