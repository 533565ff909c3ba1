/*
 * Wraps the share_financial_calendar layout so its image view and RecyclerView can be used as
 * typed fields. Both inflate overloads build the view tree and pass it to bind. bind finds each
 * required child by id before it calls the private constructor, so any binding it returns holds
 * non-null views.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class ShareFinancialCalendarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBottomQrcode;

  @NonNull
  public final RecyclerView rv;

  private ShareFinancialCalendarBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBottomQrcode, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.ivBottomQrcode = ivBottomQrcode;
    this.rv = rv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareFinancialCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareFinancialCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply the parent's layout parameters to the root, while
    // false keeps the root detached. Attaching happens on the next line, so a null parent with
    // attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.share_financial_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareFinancialCalendarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_bottom_qrcode;
      ImageView ivBottomQrcode = rootView.findViewById(id);
      if (ivBottomQrcode == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a FrameLayout, for
      // example a child of the layout instead of its root.
      return new ShareFinancialCalendarBinding((FrameLayout) rootView, ivBottomQrcode, rv);
    }
    // After an early break, id still holds the lookup that failed, so the message names it as
    // package:id/entry; a missing RecyclerView gives a name ending in id/rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
