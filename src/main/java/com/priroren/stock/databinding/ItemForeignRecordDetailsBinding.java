/*
 * Binds the item_foreign_record_details layout, a LinearLayout row holding a divider view and
 * three text views for price, trade number and trade time. inflate creates the layout and passes
 * it to bind, which looks up the four children in order and throws a NullPointerException naming
 * the first id it cannot find.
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

public final class ItemForeignRecordDetailsBinding implements ViewBinding {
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

  private ItemForeignRecordDetailsBinding(@NonNull LinearLayout rootView,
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
  public static ItemForeignRecordDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForeignRecordDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand rather than through inflate, so the parent only lends layout params;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_foreign_record_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForeignRecordDetailsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error lines after the labeled block can name it once a
    // break leaves the block.
    int id;
    missingId: {
      id = R.id.dividerLine;
      // dividerLine stays a plain View, so a view of any type with this id is accepted and no cast
      // can fail here.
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

      return new ItemForeignRecordDetailsBinding((LinearLayout) rootView, dividerLine, price,
          tradeNum, tradeTime);
    }
    // Example: if dividerLine and price are found but tradeNum is not, id holds R.id.tradeNum when
    // the break fires, and its full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
