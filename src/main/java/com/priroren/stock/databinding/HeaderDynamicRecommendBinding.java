/*
 * Binds header_dynamic_recommend, a RelativeLayout root with one RecommendBanner child. Inflation
 * passes the root to bind, which requires rb_recommend_header. bind returns a binding holding the
 * banner and the root, or throws a NullPointerException naming that id.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;
import com.priroren.stock.dynamic.view.RecommendBanner;

public final class HeaderDynamicRecommendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecommendBanner rbRecommendHeader;

  private HeaderDynamicRecommendBinding(@NonNull RelativeLayout rootView,
      @NonNull RecommendBanner rbRecommendHeader) {
    this.rootView = rootView;
    this.rbRecommendHeader = rbRecommendHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderDynamicRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderDynamicRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets this layout's root; with attachToParent true, parent
    // must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.header_dynamic_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderDynamicRecommendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.rb_recommend_header;
      // The view found here is cast to RecommendBanner at the assignment, so a view of a different
      // class under this id throws ClassCastException rather than the missing-view error.
      RecommendBanner rbRecommendHeader = rootView.findViewById(id);
      if (rbRecommendHeader == null) {
        break missingId;
      }

      return new HeaderDynamicRecommendBinding((RelativeLayout) rootView, rbRecommendHeader);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
