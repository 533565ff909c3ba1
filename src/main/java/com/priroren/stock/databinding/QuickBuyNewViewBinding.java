/*
 * Binds the quick-buy layout, whose LinearLayout root holds two ViewStub placeholders, one for a
 * financing tip and one for a stack detail. inflate creates the tree and passes its root to bind,
 * which requires both stubs before building the binding. The stubs' own inflate step is left to
 * callers.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class QuickBuyNewViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the stub itself; once the stub inflates, it removes itself from the hierarchy, so
   * this field does not point at the content that replaces it.
   */
  @NonNull
  public final ViewStub viewStubFinancingTip;

  @NonNull
  public final ViewStub viewStubQuickStackDetail;

  private QuickBuyNewViewBinding(@NonNull LinearLayout rootView,
      @NonNull ViewStub viewStubFinancingTip, @NonNull ViewStub viewStubQuickStackDetail) {
    this.rootView = rootView;
    this.viewStubFinancingTip = viewStubFinancingTip;
    this.viewStubQuickStackDetail = viewStubQuickStackDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickBuyNewViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickBuyNewViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root; when asked, the root is added
    // to parent below, which must then be non-null.
    View root = inflater.inflate(R.layout.quick_buy_new_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickBuyNewViewBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by name.
    int id;
    // A stub is found by findViewById only while it is still in the tree, so binding after that
    // stub has been inflated would take the missing-view path.
    missingId: {
      id = R.id.viewStub_financing_tip;
      ViewStub viewStubFinancingTip = rootView.findViewById(id);
      if (viewStubFinancingTip == null) {
        break missingId;
      }

      id = R.id.viewStub_quick_stack_detail;
      ViewStub viewStubQuickStackDetail = rootView.findViewById(id);
      if (viewStubQuickStackDetail == null) {
        break missingId;
      }

      return new QuickBuyNewViewBinding((LinearLayout) rootView, viewStubFinancingTip,
          viewStubQuickStackDetail);
    }
    // Reached only after a break, naming the first stub id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
