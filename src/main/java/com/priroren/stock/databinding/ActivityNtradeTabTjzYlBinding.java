/*
 * Binds the activity_ntrade_tab_tjz_yl layout, whose ConstraintLayout root must contain one
 * FrameLayout with id trade_content. Both inflate overloads lead into bind, which looks that view
 * up and either wraps the root and the child in an instance or throws with the missing id's name.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

/**
 * Only bind can create instances, so tradeContent is always a view that was found.
 */
public final class ActivityNtradeTabTjzYlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout tradeContent;

  private ActivityNtradeTabTjzYlBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout tradeContent) {
    this.rootView = rootView;
    this.tradeContent = tradeContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNtradeTabTjzYlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNtradeTabTjzYlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams; attaching happens below, so bind receives the layout's
    // own root rather than parent.
    View root = inflater.inflate(R.layout.activity_ntrade_tab_tjz_yl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNtradeTabTjzYlBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.trade_content;
      FrameLayout tradeContent = (FrameLayout) rootView.findViewById(id);
      if (tradeContent == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind gets a view that is not a
      // ConstraintLayout.
      return new ActivityNtradeTabTjzYlBinding((ConstraintLayout) rootView, tradeContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
