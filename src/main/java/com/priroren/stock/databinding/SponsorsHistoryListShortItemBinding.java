/*
 * Binds the sponsors_history_list_short_item layout to public final fields: a LinearLayout root
 * holding one nested LinearLayout and a group of TextViews. inflate builds the view tree and hands
 * it to bind. bind resolves each child by id in a fixed order and stops at the first miss; only
 * when every lookup succeeds does it call the private constructor. The fields never change after
 * construction, so keeping the returned binding saves repeating the id lookups.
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

public final class SponsorsHistoryListShortItemBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot, which returns it as a LinearLayout rather
   * than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView isDelay;

  @NonNull
  public final LinearLayout moveLayout;

  @NonNull
  public final TextView text0;

  @NonNull
  public final TextView text00;

  @NonNull
  public final TextView text000;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text10;

  @NonNull
  public final TextView text11;

  @NonNull
  public final TextView text12;

  @NonNull
  public final TextView text13;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  @NonNull
  public final TextView text7;

  @NonNull
  public final TextView text8;

  @NonNull
  public final TextView text9;

  private SponsorsHistoryListShortItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView isDelay, @NonNull LinearLayout moveLayout, @NonNull TextView text0,
      @NonNull TextView text00, @NonNull TextView text000, @NonNull TextView text1,
      @NonNull TextView text10, @NonNull TextView text11, @NonNull TextView text12,
      @NonNull TextView text13, @NonNull TextView text2, @NonNull TextView text3,
      @NonNull TextView text4, @NonNull TextView text5, @NonNull TextView text6,
      @NonNull TextView text7, @NonNull TextView text8, @NonNull TextView text9) {
    this.rootView = rootView;
    this.isDelay = isDelay;
    this.moveLayout = moveLayout;
    this.text0 = text0;
    this.text00 = text00;
    this.text000 = text000;
    this.text1 = text1;
    this.text10 = text10;
    this.text11 = text11;
    this.text12 = text12;
    this.text13 = text13;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.text8 = text8;
    this.text9 = text9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SponsorsHistoryListShortItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot resolve the root's layout_width and layout_height from
    // the XML. They only take effect once the view is added to a container that supplies layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SponsorsHistoryListShortItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout parameters, and false keeps the root detached. A
    // true attachToParent with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.sponsors_history_list_short_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SponsorsHistoryListShortItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.isDelay;
      // findViewById searches rootView and its descendants and returns the first match. If the
      // view with this id is not a TextView, the implicit cast in this assignment throws
      // ClassCastException before the null check is reached.
      TextView isDelay = rootView.findViewById(id);
      if (isDelay == null) {
        break missingId;
      }

      id = R.id.moveLayout;
      LinearLayout moveLayout = rootView.findViewById(id);
      if (moveLayout == null) {
        break missingId;
      }

      // The lookups run text0, text00, text000 and then text1. This order only decides which
      // missing id is reported first; it does not affect what gets bound.
      id = R.id.text0;
      TextView text0 = rootView.findViewById(id);
      if (text0 == null) {
        break missingId;
      }

      id = R.id.text00;
      TextView text00 = rootView.findViewById(id);
      if (text00 == null) {
        break missingId;
      }

      id = R.id.text000;
      TextView text000 = rootView.findViewById(id);
      if (text000 == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text10;
      TextView text10 = rootView.findViewById(id);
      if (text10 == null) {
        break missingId;
      }

      id = R.id.text11;
      TextView text11 = rootView.findViewById(id);
      if (text11 == null) {
        break missingId;
      }

      id = R.id.text12;
      TextView text12 = rootView.findViewById(id);
      if (text12 == null) {
        break missingId;
      }

      id = R.id.text13;
      TextView text13 = rootView.findViewById(id);
      if (text13 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = rootView.findViewById(id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = rootView.findViewById(id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text5;
      TextView text5 = rootView.findViewById(id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.text6;
      TextView text6 = rootView.findViewById(id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.text7;
      TextView text7 = rootView.findViewById(id);
      if (text7 == null) {
        break missingId;
      }

      id = R.id.text8;
      TextView text8 = rootView.findViewById(id);
      if (text8 == null) {
        break missingId;
      }

      id = R.id.text9;
      TextView text9 = rootView.findViewById(id);
      if (text9 == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be the layout's LinearLayout root; any other
      // view class throws ClassCastException here.
      return new SponsorsHistoryListShortItemBinding((LinearLayout) rootView, isDelay, moveLayout,
          text0, text00, text000, text1, text10, text11, text12, text13, text2, text3, text4, text5,
          text6, text7, text8, text9);
    }
    // id is the lookup that broke out of the block, so a missing text13 produces a message ending
    // in id/text13.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
