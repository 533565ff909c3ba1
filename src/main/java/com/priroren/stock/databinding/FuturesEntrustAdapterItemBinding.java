/*
 * Holds typed references to the views of the futures_entrust_adapter_item layout so callers can
 * use them without repeated lookups. A binding is created either through inflate, which inflates
 * the layout and hands the new root to bind, or by calling bind directly on a view that is already
 * inflated. bind finds every child by id and only then passes all of them to the private
 * constructor, so no binding is ever built with some views missing. An instance only stores
 * references fixed at construction. A view that is missing surfaces as a NullPointerException
 * naming its resource.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.priroren.stock.R;
import com.priroren.stock.ui.component.statusview.CustomStatusView;

public final class FuturesEntrustAdapterItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind gets it by casting the view it was
   * given, so that view must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView TipTxt;

  /**
   * Not looked up by id: bind assigns the root view here as well, so allClayout and getRoot()
   * refer to the same object.
   */
  @NonNull
  public final ConstraintLayout allClayout;

  @NonNull
  public final TextView averageTransactionPriceLable;

  @NonNull
  public final TextView averageTransactionPriceValue;

  @NonNull
  public final TextView commissionNumberLable;

  @NonNull
  public final TextView commissionPriceLable;

  @NonNull
  public final TextView commissionPriceValue;

  @NonNull
  public final SuperButton deleteSBtn;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  /**
   * Bound from the id progress_view; field names follow the id with underscores dropped and the
   * letter after each one upper-cased.
   */
  @NonNull
  public final CustomStatusView progressView;

  @NonNull
  public final LinearLayout refreshBtn;

  @NonNull
  public final TextView sureMoneyValue;

  @NonNull
  public final TextView theNumberOfTransactionsLable;

  @NonNull
  public final TextView tradeDirectionLable;

  @NonNull
  public final TextView tradeDirectionValue;

  @NonNull
  public final TextView tradeTypeLable;

  @NonNull
  public final TextView tradeTypeValue;

  @NonNull
  public final TextView transactionsEntrustNumberValue;

  @NonNull
  public final SuperButton withdrawalBtn;

  /**
   * Private, so a binding can only come from bind, which checks every argument for null before
   * calling this.
   */
  private FuturesEntrustAdapterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView TipTxt, @NonNull ConstraintLayout allClayout,
      @NonNull TextView averageTransactionPriceLable,
      @NonNull TextView averageTransactionPriceValue,
      @NonNull TextView commissionNumberLable, @NonNull TextView commissionPriceLable,
      @NonNull TextView commissionPriceValue, @NonNull SuperButton deleteSBtn, @NonNull View line1,
      @NonNull View line2, @NonNull CustomStatusView progressView,
      @NonNull LinearLayout refreshBtn, @NonNull TextView sureMoneyValue,
      @NonNull TextView theNumberOfTransactionsLable, @NonNull TextView tradeDirectionLable,
      @NonNull TextView tradeDirectionValue, @NonNull TextView tradeTypeLable,
      @NonNull TextView tradeTypeValue, @NonNull TextView transactionsEntrustNumberValue,
      @NonNull SuperButton withdrawalBtn) {
    this.rootView = rootView;
    this.TipTxt = TipTxt;
    this.allClayout = allClayout;
    this.averageTransactionPriceLable = averageTransactionPriceLable;
    this.averageTransactionPriceValue = averageTransactionPriceValue;
    this.commissionNumberLable = commissionNumberLable;
    this.commissionPriceLable = commissionPriceLable;
    this.commissionPriceValue = commissionPriceValue;
    this.deleteSBtn = deleteSBtn;
    this.line1 = line1;
    this.line2 = line2;
    this.progressView = progressView;
    this.refreshBtn = refreshBtn;
    this.sureMoneyValue = sureMoneyValue;
    this.theNumberOfTransactionsLable = theNumberOfTransactionsLable;
    this.tradeDirectionLable = tradeDirectionLable;
    this.tradeDirectionValue = tradeDirectionValue;
    this.tradeTypeLable = tradeTypeLable;
    this.tradeTypeValue = tradeTypeValue;
    this.transactionsEntrustNumberValue = transactionsEntrustNumberValue;
    this.withdrawalBtn = withdrawalBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached; the caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static FuturesEntrustAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuturesEntrustAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a non-null parent is used only to build layout params for
    // the root, and attaching is done separately below so that the returned view is the layout
    // root and not the parent.
    View root = inflater.inflate(R.layout.futures_entrust_adapter_item, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null; a null parent makes this call throw
      // NullPointerException.
      parent.addView(root);
    }
    // bind receives the freshly inflated root, so its lookups search only this layout's hierarchy.
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy matches the layout, such as a recycled list item; the checks
   * run in field order, so when several views are absent only the first one in that order is
   * reported.
   */
  @NonNull
  public static FuturesEntrustAdapterItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // Normal completion returns from inside the block; only a break reaches the code after it, and
    // then id still holds the id whose lookup returned null.
    missingId: {
      id = R.id.TipTxt;
      TextView TipTxt = rootView.findViewById(id);
      if (TipTxt == null) {
        break missingId;
      }

      // The root itself serves as allClayout, so it needs no lookup or null check, but a root of
      // another type throws ClassCastException here before any later lookup runs.
      ConstraintLayout allClayout = (ConstraintLayout) rootView;

      id = R.id.averageTransactionPriceLable;
      TextView averageTransactionPriceLable = rootView.findViewById(id);
      if (averageTransactionPriceLable == null) {
        break missingId;
      }

      id = R.id.averageTransactionPriceValue;
      TextView averageTransactionPriceValue = rootView.findViewById(id);
      if (averageTransactionPriceValue == null) {
        break missingId;
      }

      id = R.id.commissionNumberLable;
      TextView commissionNumberLable = rootView.findViewById(id);
      if (commissionNumberLable == null) {
        break missingId;
      }

      id = R.id.commissionPriceLable;
      TextView commissionPriceLable = rootView.findViewById(id);
      if (commissionPriceLable == null) {
        break missingId;
      }

      id = R.id.commissionPriceValue;
      TextView commissionPriceValue = rootView.findViewById(id);
      if (commissionPriceValue == null) {
        break missingId;
      }

      id = R.id.deleteSBtn;
      SuperButton deleteSBtn = rootView.findViewById(id);
      if (deleteSBtn == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CustomStatusView progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.refreshBtn;
      LinearLayout refreshBtn = rootView.findViewById(id);
      if (refreshBtn == null) {
        break missingId;
      }

      id = R.id.sureMoneyValue;
      TextView sureMoneyValue = rootView.findViewById(id);
      if (sureMoneyValue == null) {
        break missingId;
      }

      id = R.id.theNumberOfTransactionsLable;
      TextView theNumberOfTransactionsLable = rootView.findViewById(id);
      if (theNumberOfTransactionsLable == null) {
        break missingId;
      }

      id = R.id.tradeDirectionLable;
      TextView tradeDirectionLable = rootView.findViewById(id);
      if (tradeDirectionLable == null) {
        break missingId;
      }

      id = R.id.tradeDirectionValue;
      TextView tradeDirectionValue = rootView.findViewById(id);
      if (tradeDirectionValue == null) {
        break missingId;
      }

      id = R.id.tradeTypeLable;
      TextView tradeTypeLable = rootView.findViewById(id);
      if (tradeTypeLable == null) {
        break missingId;
      }

      id = R.id.tradeTypeValue;
      TextView tradeTypeValue = rootView.findViewById(id);
      if (tradeTypeValue == null) {
        break missingId;
      }

      id = R.id.transactionsEntrustNumberValue;
      TextView transactionsEntrustNumberValue = rootView.findViewById(id);
      if (transactionsEntrustNumberValue == null) {
        break missingId;
      }

      id = R.id.withdrawalBtn;
      SuperButton withdrawalBtn = rootView.findViewById(id);
      if (withdrawalBtn == null) {
        break missingId;
      }

      // The root cast repeats the one made for allClayout, so by this point it cannot fail.
      return new FuturesEntrustAdapterItemBinding((ConstraintLayout) rootView, TipTxt, allClayout,
          averageTransactionPriceLable, averageTransactionPriceValue, commissionNumberLable,
          commissionPriceLable, commissionPriceValue, deleteSBtn, line1, line2, progressView,
          refreshBtn, sureMoneyValue, theNumberOfTransactionsLable, tradeDirectionLable,
          tradeDirectionValue, tradeTypeLable, tradeTypeValue, transactionsEntrustNumberValue,
          withdrawalBtn);
    }
    // getResourceName turns the numeric id into its full resource name; for example, an absent
    // withdrawalBtn gives a message ending in id/withdrawalBtn.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return of bind and both inflate
    // overloads true for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
