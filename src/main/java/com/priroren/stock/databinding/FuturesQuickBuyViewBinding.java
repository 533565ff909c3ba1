/*
 * Binds the futures_quick_buy_view layout: a LinearLayout root with a RelativeLayout, an ImageView
 * and a ViewStub. inflate creates the layout and passes its root to bind, which finds the three
 * views by id and constructs the binding. A missing id ends in a NullPointerException that names
 * it.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class FuturesQuickBuyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout fullBtnRTlayout;

  @NonNull
  public final ImageView fullImg;

  /**
   * Holds the stub found at bind time; after ViewStub.inflate() replaces it in the hierarchy, this
   * reference is no longer part of the layout, so inflated content has to be taken from
   * inflate()'s return value.
   */
  @NonNull
  public final ViewStub viewStubQuickStackDetail;

  private FuturesQuickBuyViewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout fullBtnRTlayout, @NonNull ImageView fullImg,
      @NonNull ViewStub viewStubQuickStackDetail) {
    this.rootView = rootView;
    this.fullBtnRTlayout = fullBtnRTlayout;
    this.fullImg = fullImg;
    this.viewStubQuickStackDetail = viewStubQuickStackDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuturesQuickBuyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuturesQuickBuyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.futures_quick_buy_view, parent, false);
    // A non-null parent is required here whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Must run while the stub is still in the hierarchy; once the stub has been replaced, the lookup
   * for viewStub_quick_stack_detail can return null and bind throws.
   */
  @NonNull
  public static FuturesQuickBuyViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // The field name fullBtnRTlayout comes from full_btn_R_Tlayout by dropping the underscores
      // and capitalising the letter after each.
      id = R.id.full_btn_R_Tlayout;
      RelativeLayout fullBtnRTlayout = rootView.findViewById(id);
      if (fullBtnRTlayout == null) {
        break missingId;
      }

      id = R.id.full_img;
      ImageView fullImg = rootView.findViewById(id);
      if (fullImg == null) {
        break missingId;
      }

      id = R.id.viewStub_quick_stack_detail;
      ViewStub viewStubQuickStackDetail = rootView.findViewById(id);
      if (viewStubQuickStackDetail == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three lookups succeed, so a root of the wrong
      // type fails here with ClassCastException.
      return new FuturesQuickBuyViewBinding((LinearLayout) rootView, fullBtnRTlayout, fullImg,
          viewStubQuickStackDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
