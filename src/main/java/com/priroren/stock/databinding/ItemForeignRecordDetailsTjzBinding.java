/*
 * Binds the item_foreign_record_details_tjz layout to typed fields, using the same four ids as
 * ItemForeignRecordDetailsBinding (dividerLine, price, tradeNum, tradeTime) under a LinearLayout
 * root, but from a separate layout resource. inflate hands the new view to bind, which stops at
 * the first id it cannot find and throws a NullPointerException naming it.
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

public final class ItemForeignRecordDetailsTjzBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView tradeNum;

  @NonNull
  public final TextView tradeTime;

  private ItemForeignRecordDetailsTjzBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerLine, @NonNull TextView price, @NonNull TextView tradeNum,
      @NonNull TextView tradeTime) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.price = price;
    this.tradeNum = tradeNum;
    this.tradeTime = tradeTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForeignRecordDetailsTjzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForeignRecordDetailsTjzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only this layout id differs from ItemForeignRecordDetailsBinding; the attach-by-hand step
    // and bind work the same way, and attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.item_foreign_record_details_tjz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForeignRecordDetailsTjzBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves the block before the return and falls through to the error lines below,
    // with id still set to the lookup that failed.
    missingId: {
      id = R.id.dividerLine;
      View dividerLine = rootView.findViewById(id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = (TextView) rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tradeNum;
      TextView tradeNum = (TextView) rootView.findViewById(id);
      if (tradeNum == null) {
        break missingId;
      }

      id = R.id.tradeTime;
      TextView tradeTime = (TextView) rootView.findViewById(id);
      if (tradeTime == null) {
        break missingId;
      }

      // Casting the root to LinearLayout assumes the layout's top view is one; otherwise a
      // ClassCastException is thrown even though all four lookups succeeded.
      return new ItemForeignRecordDetailsTjzBinding((LinearLayout) rootView, dividerLine, price,
          tradeNum, tradeTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
