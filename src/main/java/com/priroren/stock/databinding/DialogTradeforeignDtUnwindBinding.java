/*
 * Binds the dialog_tradeforeign_dt_unwind layout to typed fields: title, close image, three value
 * TextViews, and a pair of buttons inside a LinearLayout. inflate creates the tree and delegates
 * to bind. bind resolves each id, fails fast on the first one missing, and otherwise constructs
 * the binding. The fields are final, so one binding always refers to one view tree.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

/**
 * Implements ViewBinding, so getRoot gives generic code the top RelativeLayout.
 */
public final class DialogTradeforeignDtUnwindBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView directionValueTxt;

  @NonNull
  public final TextView sotckNumTxt;

  @NonNull
  public final TextView stockNameTxt;

  @NonNull
  public final Button sure;

  @NonNull
  public final View titleDivider;

  @NonNull
  public final LinearLayout twoButtonLayout;

  /**
   * Only bind calls this, after confirming that each of the nine child views exists.
   */
  private DialogTradeforeignDtUnwindBinding(@NonNull RelativeLayout rootView,
      @NonNull Button cancel, @NonNull ImageView closeImg, @NonNull TextView dialogTitle,
      @NonNull TextView directionValueTxt, @NonNull TextView sotckNumTxt,
      @NonNull TextView stockNameTxt, @NonNull Button sure, @NonNull View titleDivider,
      @NonNull LinearLayout twoButtonLayout) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.closeImg = closeImg;
    this.dialogTitle = dialogTitle;
    this.directionValueTxt = directionValueTxt;
    this.sotckNumTxt = sotckNumTxt;
    this.stockNameTxt = stockNameTxt;
    this.sure = sure;
    this.titleDivider = titleDivider;
    this.twoButtonLayout = twoButtonLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent and therefore no parent-derived layout params.
   */
  @NonNull
  public static DialogTradeforeignDtUnwindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTradeforeignDtUnwindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout's root rather than the
    // parent; the optional attach is done separately afterwards.
    View root = inflater.inflate(R.layout.dialog_tradeforeign_dt_unwind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in a fixed sequence, and id keeps the last one tried, so an exception names
   * exactly the first view the tree lacks.
   */
  @NonNull
  public static DialogTradeforeignDtUnwindBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the lookup that failed and names it in the error.
    int id;
    missingId: {
      id = R.id.cancel;
      Button cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.close_img;
      ImageView closeImg = rootView.findViewById(id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.directionValueTxt;
      TextView directionValueTxt = rootView.findViewById(id);
      if (directionValueTxt == null) {
        break missingId;
      }

      // The lookup uses the id spelled sotckNumTxt; a layout whose id is spelled differently is
      // reported as missing here.
      id = R.id.sotckNumTxt;
      TextView sotckNumTxt = rootView.findViewById(id);
      if (sotckNumTxt == null) {
        break missingId;
      }

      id = R.id.stockNameTxt;
      TextView stockNameTxt = rootView.findViewById(id);
      if (stockNameTxt == null) {
        break missingId;
      }

      id = R.id.sure;
      Button sure = rootView.findViewById(id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.titleDivider;
      View titleDivider = rootView.findViewById(id);
      if (titleDivider == null) {
        break missingId;
      }

      id = R.id.twoButtonLayout;
      LinearLayout twoButtonLayout = rootView.findViewById(id);
      if (twoButtonLayout == null) {
        break missingId;
      }

      // Casting to RelativeLayout requires the bound root to be that class; any other type throws
      // ClassCastException.
      return new DialogTradeforeignDtUnwindBinding((RelativeLayout) rootView, cancel, closeImg,
          dialogTitle, directionValueTxt, sotckNumTxt, stockNameTxt, sure, titleDivider,
          twoButtonLayout);
    }
    // Reached only by a break, when id still holds the failed lookup; it is converted to a
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
