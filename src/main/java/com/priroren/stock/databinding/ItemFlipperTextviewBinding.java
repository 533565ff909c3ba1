/*
 * Wraps an inflated item_flipper_textview layout whose root is itself the only bound view; inflate
 * builds the layout and passes it to bind, which casts the root to TextView.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class ItemFlipperTextviewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvMessage;

  private ItemFlipperTextviewBinding(@NonNull TextView rootView, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlipperTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlipperTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false and then attached by hand below, so a given
    // parent only lends layout params; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_flipper_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlipperTextviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the message view, so tvMessage and getRoot() return the same object; a
    // root that is not a TextView throws ClassCastException here.
    TextView tvMessage = (TextView) rootView;

    return new ItemFlipperTextviewBinding((TextView) rootView, tvMessage);
  }
}
