/*
 * Binds item_disclaim, a LinearLayout root with one required TextView, through the same
 * inflate-then-bind path that throws if that view is absent.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class ItemDisclaimBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDisclaimerStatement;

  /**
   * Private, so instances come only from bind after tv_disclaimer_statement has been found.
   */
  private ItemDisclaimBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDisclaimerStatement) {
    this.rootView = rootView;
    this.tvDisclaimerStatement = tvDisclaimerStatement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached root that the caller must add to a container.
   */
  @NonNull
  public static ItemDisclaimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDisclaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_disclaim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs a single lookup, so any failure names tv_disclaimer_statement. The root must be a
   * LinearLayout, or the cast fails instead.
   */
  @NonNull
  public static ItemDisclaimBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.tv_disclaimer_statement;
      TextView tvDisclaimerStatement = rootView.findViewById(id);
      if (tvDisclaimerStatement == null) {
        break missingId;
      }

      return new ItemDisclaimBinding((LinearLayout) rootView, tvDisclaimerStatement);
    }
    // getResourceName converts the id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
