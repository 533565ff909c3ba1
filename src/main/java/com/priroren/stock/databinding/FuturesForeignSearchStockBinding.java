/*
 * Binds the views of the futures_foreign_search_stock layout: sixteen children, including an
 * EditText, two ListViews and two RelativeLayouts, under a LinearLayout root. inflate creates the
 * layout and delegates to bind, which looks up every child by id and only then builds the binding
 * through the private constructor. The instance holds final references taken at bind time. The
 * first missing child stops bind with a NullPointerException.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class FuturesForeignSearchStockBinding implements ViewBinding {
  /**
   * Root of the layout, cast from the view given to bind, so that view must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTextView;

  @NonNull
  public final TextView emptytext;

  @NonNull
  public final TextView emptytextTop;

  @NonNull
  public final LinearLayout emptyview;

  @NonNull
  public final LinearLayout emptyviewTop;

  @NonNull
  public final View line1;

  @NonNull
  public final ListView listviewPrivate;

  @NonNull
  public final RelativeLayout myStockBtn;

  @NonNull
  public final View myStockLine;

  @NonNull
  public final TextView myStockText;

  @NonNull
  public final LinearLayout privateLayout;

  @NonNull
  public final RelativeLayout recentBtn;

  @NonNull
  public final View recentLine;

  @NonNull
  public final TextView recentText;

  @NonNull
  public final EditText stockEdit;

  @NonNull
  public final ListView stockListView;

  /**
   * Only bind calls this constructor, after every argument has passed its null check.
   */
  private FuturesForeignSearchStockBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelTextView, @NonNull TextView emptytext,
      @NonNull TextView emptytextTop, @NonNull LinearLayout emptyview,
      @NonNull LinearLayout emptyviewTop, @NonNull View line1, @NonNull ListView listviewPrivate,
      @NonNull RelativeLayout myStockBtn, @NonNull View myStockLine, @NonNull TextView myStockText,
      @NonNull LinearLayout privateLayout, @NonNull RelativeLayout recentBtn,
      @NonNull View recentLine, @NonNull TextView recentText, @NonNull EditText stockEdit,
      @NonNull ListView stockListView) {
    this.rootView = rootView;
    this.cancelTextView = cancelTextView;
    this.emptytext = emptytext;
    this.emptytextTop = emptytextTop;
    this.emptyview = emptyview;
    this.emptyviewTop = emptyviewTop;
    this.line1 = line1;
    this.listviewPrivate = listviewPrivate;
    this.myStockBtn = myStockBtn;
    this.myStockLine = myStockLine;
    this.myStockText = myStockText;
    this.privateLayout = privateLayout;
    this.recentBtn = recentBtn;
    this.recentLine = recentLine;
    this.recentText = recentText;
    this.stockEdit = stockEdit;
    this.stockListView = stockListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Produces an unattached root with no parent layout params; the caller adds getRoot() to a
   * container.
   */
  @NonNull
  public static FuturesForeignSearchStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuturesForeignSearchStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent while still returning the root itself.
    View root = inflater.inflate(R.layout.futures_foreign_search_stock, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups follow field order, so the exception names only the first absent id even when
   * later ones are missing too.
   */
  @NonNull
  public static FuturesForeignSearchStockBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // Reaching the statements after this block means a break fired; id then holds the id that was
    // not found.
    missingId: {
      id = R.id.cancelTextView;
      TextView cancelTextView = rootView.findViewById(id);
      if (cancelTextView == null) {
        break missingId;
      }

      id = R.id.emptytext;
      TextView emptytext = rootView.findViewById(id);
      if (emptytext == null) {
        break missingId;
      }

      id = R.id.emptytextTop;
      TextView emptytextTop = rootView.findViewById(id);
      if (emptytextTop == null) {
        break missingId;
      }

      id = R.id.emptyview;
      LinearLayout emptyview = rootView.findViewById(id);
      if (emptyview == null) {
        break missingId;
      }

      id = R.id.emptyviewTop;
      LinearLayout emptyviewTop = rootView.findViewById(id);
      if (emptyviewTop == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.listviewPrivate;
      ListView listviewPrivate = rootView.findViewById(id);
      if (listviewPrivate == null) {
        break missingId;
      }

      id = R.id.myStockBtn;
      RelativeLayout myStockBtn = rootView.findViewById(id);
      if (myStockBtn == null) {
        break missingId;
      }

      id = R.id.myStockLine;
      View myStockLine = rootView.findViewById(id);
      if (myStockLine == null) {
        break missingId;
      }

      id = R.id.myStockText;
      TextView myStockText = rootView.findViewById(id);
      if (myStockText == null) {
        break missingId;
      }

      id = R.id.privateLayout;
      LinearLayout privateLayout = rootView.findViewById(id);
      if (privateLayout == null) {
        break missingId;
      }

      id = R.id.recentBtn;
      RelativeLayout recentBtn = rootView.findViewById(id);
      if (recentBtn == null) {
        break missingId;
      }

      id = R.id.recentLine;
      View recentLine = rootView.findViewById(id);
      if (recentLine == null) {
        break missingId;
      }

      id = R.id.recentText;
      TextView recentText = rootView.findViewById(id);
      if (recentText == null) {
        break missingId;
      }

      id = R.id.stockEdit;
      EditText stockEdit = rootView.findViewById(id);
      if (stockEdit == null) {
        break missingId;
      }

      id = R.id.stockListView;
      ListView stockListView = rootView.findViewById(id);
      if (stockListView == null) {
        break missingId;
      }

      // The LinearLayout cast comes only after all sixteen lookups succeed, so a root of the wrong
      // type that still contains every child fails here with ClassCastException and not with the
      // missing-view exception.
      return new FuturesForeignSearchStockBinding((LinearLayout) rootView, cancelTextView,
          emptytext, emptytextTop, emptyview, emptyviewTop, line1, listviewPrivate, myStockBtn,
          myStockLine, myStockText, privateLayout, recentBtn, recentLine, recentText, stockEdit,
          stockListView);
    }
    // Converts the numeric id to its full resource name; for example, a missing stockEdit yields a
    // name ending in id/stockEdit, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
