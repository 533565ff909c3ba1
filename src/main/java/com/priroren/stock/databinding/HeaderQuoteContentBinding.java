/*
 * Binds header_quote_content, whose LinearLayout root contains a block layout, a calendar state
 * text, a calendar layout, a navigation image and three plain views. Inflation hands the root to
 * bind, which finds each child by id in field order. bind throws a NullPointerException naming the
 * first id it cannot find. topLayout is not looked up: it is the root itself, so topLayout and
 * getRoot return the same object.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class HeaderQuoteContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout blockLayout;

  @NonNull
  public final TextView calenderState;

  @NonNull
  public final LinearLayout newStockCalenderLayout;

  @NonNull
  public final ImageView rightNavigation;

  /**
   * Same object as rootView, so changes made through either reference affect the one root view.
   */
  @NonNull
  public final LinearLayout topLayout;

  /**
   * The three zs fields are typed as plain View, so any view class under their ids is accepted.
   */
  @NonNull
  public final View zsLayout1;

  @NonNull
  public final View zsLayout2;

  @NonNull
  public final View zsLayout3;

  private HeaderQuoteContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout blockLayout, @NonNull TextView calenderState,
      @NonNull LinearLayout newStockCalenderLayout, @NonNull ImageView rightNavigation,
      @NonNull LinearLayout topLayout, @NonNull View zsLayout1, @NonNull View zsLayout2,
      @NonNull View zsLayout3) {
    this.rootView = rootView;
    this.blockLayout = blockLayout;
    this.calenderState = calenderState;
    this.newStockCalenderLayout = newStockCalenderLayout;
    this.rightNavigation = rightNavigation;
    this.topLayout = topLayout;
    this.zsLayout1 = zsLayout1;
    this.zsLayout2 = zsLayout2;
    this.zsLayout3 = zsLayout3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderQuoteContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderQuoteContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives this layout's root; if attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.header_quote_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderQuoteContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup. The root assignment in the middle does not touch id, so a
    // later failure still names its own lookup.
    missingId: {
      id = R.id.block_layout;
      LinearLayout blockLayout = rootView.findViewById(id);
      if (blockLayout == null) {
        break missingId;
      }

      id = R.id.calender_state;
      TextView calenderState = rootView.findViewById(id);
      if (calenderState == null) {
        break missingId;
      }

      id = R.id.new_stock_calender_layout;
      LinearLayout newStockCalenderLayout = rootView.findViewById(id);
      if (newStockCalenderLayout == null) {
        break missingId;
      }

      id = R.id.right_navigation;
      ImageView rightNavigation = rootView.findViewById(id);
      if (rightNavigation == null) {
        break missingId;
      }

      // topLayout is taken as the root itself, with no lookup or null check, so this step never
      // raises the missing-view error. It fails only with ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout topLayout = (LinearLayout) rootView;

      id = R.id.zs_layout_1;
      View zsLayout1 = rootView.findViewById(id);
      if (zsLayout1 == null) {
        break missingId;
      }

      id = R.id.zs_layout_2;
      View zsLayout2 = rootView.findViewById(id);
      if (zsLayout2 == null) {
        break missingId;
      }

      id = R.id.zs_layout_3;
      View zsLayout3 = rootView.findViewById(id);
      if (zsLayout3 == null) {
        break missingId;
      }

      // The root is cast again for rootView; it is the same object passed as topLayout.
      return new HeaderQuoteContentBinding((LinearLayout) rootView, blockLayout, calenderState,
          newStockCalenderLayout, rightNavigation, topLayout, zsLayout1, zsLayout2, zsLayout3);
    }
    // Names the id that failed, in resource-name form, in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
