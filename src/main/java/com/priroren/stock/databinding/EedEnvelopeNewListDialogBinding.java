/*
 * Binds a dialog layout whose views are inflated straight into a caller-supplied parent, so the
 * parent itself becomes the binding root. inflate adds the layout to the parent and then calls
 * bind, which looks up the list and its title inside that parent. bind can also be called alone on
 * any view that already holds both ids.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

import java.util.Objects;

public final class EedEnvelopeNewListDialogBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView redListView;

  @NonNull
  public final LinearLayout redListViewTitle;

  private EedEnvelopeNewListDialogBinding(@NonNull View rootView,
      @NonNull RecyclerView redListView, @NonNull LinearLayout redListViewTitle) {
    this.rootView = rootView;
    this.redListView = redListView;
    this.redListViewTitle = redListViewTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EedEnvelopeNewListDialogBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.red_list_view;
      RecyclerView redListView = rootView.findViewById(id);
      if (redListView == null) {
        break missingId;
      }

      id = R.id.red_list_view_title;
      LinearLayout redListViewTitle = rootView.findViewById(id);
      if (redListViewTitle == null) {
        break missingId;
      }

      return new EedEnvelopeNewListDialogBinding(rootView, redListView, redListViewTitle);
    }
    // Turns the failing numeric id into its package:type/entry resource name, so the message names
    // the absent view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static EedEnvelopeNewListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent must be non-null, because the two-argument inflate attaches the layout to it and bind
    // then searches from it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.eed_envelope_new_list_dialog, parent);
    return bind(parent);
  }
}
