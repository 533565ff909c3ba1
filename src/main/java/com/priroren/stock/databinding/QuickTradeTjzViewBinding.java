/*
 * Binds the quick-trade layout, a ConstraintLayout whose only required child is a ViewStub for a
 * financing tip. inflate builds the tree and passes its root to bind, which throws if the stub is
 * absent and otherwise wraps the root and stub in a binding.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class QuickTradeTjzViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Points at the stub, not at what it later inflates; after the stub is inflated this reference
   * is no longer in the hierarchy.
   */
  @NonNull
  public final ViewStub viewStubFinancingTipTjz;

  private QuickTradeTjzViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub viewStubFinancingTipTjz) {
    this.rootView = rootView;
    this.viewStubFinancingTipTjz = viewStubFinancingTipTjz;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickTradeTjzViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickTradeTjzViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so inflate returns this layout's root; attachToParent true needs a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.quick_trade_tjz_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickTradeTjzViewBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.viewStub_financing_tip_tjz;
      ViewStub viewStubFinancingTipTjz = rootView.findViewById(id);
      if (viewStubFinancingTipTjz == null) {
        break missingId;
      }

      // The stub was found; a root that is not a ConstraintLayout throws here at the cast.
      return new QuickTradeTjzViewBinding((ConstraintLayout) rootView, viewStubFinancingTipTjz);
    }
    // Only path here is the break above, so id is always the stub's id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
