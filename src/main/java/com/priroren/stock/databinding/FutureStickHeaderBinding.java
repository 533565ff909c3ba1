/*
 * Binds the views of the future_stick_header layout, whose root is a ConstraintLayout, to ten
 * typed final fields. The two inflate overloads build the layout and pass the root to bind. bind
 * looks up the ten ids in declaration order and stops at the first absent one with a
 * NullPointerException that names it. Otherwise it calls the private constructor.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class FutureStickHeaderBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; typed as ConstraintLayout because bind casts the
   * supplied root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field keeps the layout id's exact spelling, including the capital first letter, because
   * bind looks it up as R.id.Ralayout.
   */
  @NonNull
  public final RelativeLayout Ralayout;

  /**
   * bind only locates this RecyclerView. An adapter and a layout manager must be attached by the
   * caller before it can show any items.
   */
  @NonNull
  public final RecyclerView imgsGridView;

  @NonNull
  public final LinearLayout marketImgContainer;

  @NonNull
  public final TextView marketImgMore;

  @NonNull
  public final TextView stickyPrice;

  @NonNull
  public final TextView stickyStockDlp;

  @NonNull
  public final TextView stickyUpdown;

  @NonNull
  public final TextView stickyUpdownRate;

  @NonNull
  public final TextView suspendtext;

  /**
   * Comes from the id top_null_view. The underscored id becomes a camel-case field, so a search
   * for the field name will not find the XML id.
   */
  @NonNull
  public final View topNullView;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private FutureStickHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout Ralayout, @NonNull RecyclerView imgsGridView,
      @NonNull LinearLayout marketImgContainer, @NonNull TextView marketImgMore,
      @NonNull TextView stickyPrice, @NonNull TextView stickyStockDlp, @NonNull TextView stickyUpdown,
      @NonNull TextView stickyUpdownRate, @NonNull TextView suspendtext,
      @NonNull View topNullView) {
    this.rootView = rootView;
    this.Ralayout = Ralayout;
    this.imgsGridView = imgsGridView;
    this.marketImgContainer = marketImgContainer;
    this.marketImgMore = marketImgMore;
    this.stickyPrice = stickyPrice;
    this.stickyStockDlp = stickyStockDlp;
    this.stickyUpdown = stickyUpdown;
    this.stickyUpdownRate = stickyUpdownRate;
    this.suspendtext = suspendtext;
    this.topNullView = topNullView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FutureStickHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so root layout parameters from the XML are dropped and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FutureStickHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off in this call and done by addView below, so the view handed to bind
    // is this layout's root and never the parent.
    View root = inflater.inflate(R.layout.future_stick_header, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FutureStickHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // If stickyPrice is absent, id was last set to R.id.stickyPrice on the fifth step. The message
    // names that id, and the remaining five lookups never run.
    missingId: {
      id = R.id.Ralayout;
      RelativeLayout Ralayout = rootView.findViewById(id);
      if (Ralayout == null) {
        break missingId;
      }

      id = R.id.imgsGridView;
      RecyclerView imgsGridView = rootView.findViewById(id);
      if (imgsGridView == null) {
        break missingId;
      }

      id = R.id.marketImgContainer;
      LinearLayout marketImgContainer = rootView.findViewById(id);
      if (marketImgContainer == null) {
        break missingId;
      }

      id = R.id.marketImgMore;
      TextView marketImgMore = rootView.findViewById(id);
      if (marketImgMore == null) {
        break missingId;
      }

      id = R.id.stickyPrice;
      TextView stickyPrice = rootView.findViewById(id);
      if (stickyPrice == null) {
        break missingId;
      }

      id = R.id.stickyStockDlp;
      TextView stickyStockDlp = rootView.findViewById(id);
      if (stickyStockDlp == null) {
        break missingId;
      }

      id = R.id.stickyUpdown;
      TextView stickyUpdown = rootView.findViewById(id);
      if (stickyUpdown == null) {
        break missingId;
      }

      id = R.id.stickyUpdownRate;
      TextView stickyUpdownRate = rootView.findViewById(id);
      if (stickyUpdownRate == null) {
        break missingId;
      }

      id = R.id.suspendtext;
      TextView suspendtext = rootView.findViewById(id);
      if (suspendtext == null) {
        break missingId;
      }

      id = R.id.top_null_view;
      View topNullView = rootView.findViewById(id);
      if (topNullView == null) {
        break missingId;
      }

      // All ten views were found by this point; the cast fails with ClassCastException if the root
      // is not a ConstraintLayout.
      return new FutureStickHeaderBinding((ConstraintLayout) rootView, Ralayout, imgsGridView,
          marketImgContainer, marketImgMore, stickyPrice, stickyStockDlp, stickyUpdown,
          stickyUpdownRate, suspendtext, topNullView);
    }
    // The numeric id is turned into its resource name so the exception message identifies the
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
