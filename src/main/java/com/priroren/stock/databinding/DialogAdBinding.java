/*
 * Holds typed references to the views of the dialog_ad layout, whose root is a ConstraintLayout.
 * The bound views include a nested ConstraintLayout, a RecyclerView, a CardView, a Barrier, a
 * SuperButton from com.allen.library, a CheckBox, and several image and text views. inflate
 * inflates the layout and calls bind, and bind finds each id below the root, throws at the first
 * one that is absent, and otherwise passes all views to the private constructor.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.priroren.stock.R;

public final class DialogAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout IPOCTLayout;

  @NonNull
  public final ImageView IPOImg;

  @NonNull
  public final RecyclerView IPOList;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final CardView adImageLayout;

  /**
   * A Barrier is a view in the ConstraintLayout hierarchy, so findViewById finds it like any other
   * child and it must be present under barrier_view.
   */
  @NonNull
  public final Barrier barrierView;

  /**
   * btn is declared as the library's SuperButton, so the view under R.id.btn must be of that class
   * or bind throws ClassCastException.
   */
  @NonNull
  public final SuperButton btn;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView numTV;

  /**
   * radioLean is declared as a CheckBox, so the view under R.id.radioLean must be a CheckBox.
   */
  @NonNull
  public final CheckBox radioLean;

  @NonNull
  public final TextView stockCodeTitleTV;

  @NonNull
  public final TextView stockPriceTitleTV;

  @NonNull
  public final TextView titleValueTv;

  private DialogAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout IPOCTLayout, @NonNull ImageView IPOImg,
      @NonNull RecyclerView IPOList, @NonNull ImageView adImage, @NonNull CardView adImageLayout,
      @NonNull Barrier barrierView, @NonNull SuperButton btn, @NonNull ImageView closeBtn,
      @NonNull TextView numTV, @NonNull CheckBox radioLean, @NonNull TextView stockCodeTitleTV,
      @NonNull TextView stockPriceTitleTV, @NonNull TextView titleValueTv) {
    this.rootView = rootView;
    this.IPOCTLayout = IPOCTLayout;
    this.IPOImg = IPOImg;
    this.IPOList = IPOList;
    this.adImage = adImage;
    this.adImageLayout = adImageLayout;
    this.barrierView = barrierView;
    this.btn = btn;
    this.closeBtn = closeBtn;
    this.numTV = numTV;
    this.radioLean = radioLean;
    this.stockCodeTitleTV = stockCodeTitleTV;
    this.stockPriceTitleTV = stockPriceTitleTV;
    this.titleValueTv = titleValueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is never left to the inflater, so bind receives the inflated root; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup in progress, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.IPOCTLayout;
      ConstraintLayout IPOCTLayout = rootView.findViewById(id);
      if (IPOCTLayout == null) {
        break missingId;
      }

      id = R.id.IPOImg;
      ImageView IPOImg = rootView.findViewById(id);
      if (IPOImg == null) {
        break missingId;
      }

      id = R.id.IPOList;
      // bind only finds the RecyclerView; no adapter is set in this class, so the caller must
      // supply one before any items appear.
      RecyclerView IPOList = rootView.findViewById(id);
      if (IPOList == null) {
        break missingId;
      }

      id = R.id.adImage;
      ImageView adImage = rootView.findViewById(id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.adImageLayout;
      CardView adImageLayout = rootView.findViewById(id);
      if (adImageLayout == null) {
        break missingId;
      }

      id = R.id.barrier_view;
      Barrier barrierView = rootView.findViewById(id);
      if (barrierView == null) {
        break missingId;
      }

      id = R.id.btn;
      SuperButton btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.numTV;
      TextView numTV = rootView.findViewById(id);
      if (numTV == null) {
        break missingId;
      }

      id = R.id.radioLean;
      CheckBox radioLean = rootView.findViewById(id);
      if (radioLean == null) {
        break missingId;
      }

      id = R.id.stockCodeTitleTV;
      TextView stockCodeTitleTV = rootView.findViewById(id);
      if (stockCodeTitleTV == null) {
        break missingId;
      }

      id = R.id.stockPriceTitleTV;
      TextView stockPriceTitleTV = rootView.findViewById(id);
      if (stockPriceTitleTV == null) {
        break missingId;
      }

      id = R.id.title_value_tv;
      TextView titleValueTv = rootView.findViewById(id);
      if (titleValueTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // every id was found.
      return new DialogAdBinding((ConstraintLayout) rootView, IPOCTLayout, IPOImg, IPOList,
          adImage, adImageLayout, barrierView, btn, closeBtn, numTV, radioLean, stockCodeTitleTV,
          stockPriceTitleTV, titleValueTv);
    }
    // Only the first missing id is reported, by its full resource name. For example, if both btn
    // and numTV are absent, the message names btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
