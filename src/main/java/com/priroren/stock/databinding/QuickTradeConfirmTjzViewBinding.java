/*
 * Binds the quick-trade confirmation layout, a ConstraintLayout holding a confirm button, layout
 * helpers (a barrier, a guideline and a divider view) and text views for stock name, price,
 * amount, total, fee rate, a note and two warnings. inflate builds the tree and passes its root to
 * bind, which looks up each child by id in a fixed order and exits at the first absent one.
 * quickTradeConfirmClayout is not looked up: it is the root itself, so it and getRoot return the
 * same object. The private constructor stores every reference, giving callers one typed field per
 * view.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class QuickTradeConfirmTjzViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button affirmBuyButton;

  /**
   * Barrier and Guideline are ConstraintLayout helpers that position other views; they draw
   * nothing themselves, but bind still requires them to be present.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Guideline centerGLConfirm;

  @NonNull
  public final TextView feeRateTitleTxt;

  @NonNull
  public final TextView feeRateValueTxt;

  /**
   * Typed as plain View because only the base type is needed, so any view class with the line1 id
   * satisfies the lookup.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final TextView noteTxt;

  @NonNull
  public final TextView prepostOrMktordWarning;

  @NonNull
  public final TextView quickStackWarn;

  /**
   * Same object as rootView, exposed under the layout's own root id so callers can reach it by
   * that name.
   */
  @NonNull
  public final ConstraintLayout quickTradeConfirmClayout;

  @NonNull
  public final TextView stockAmountTitleTxt;

  @NonNull
  public final TextView stockAmountTxt;

  @NonNull
  public final TextView stockNameTxt;

  @NonNull
  public final TextView stockPriceRightTxt;

  @NonNull
  public final TextView stockPriceTitleTxt;

  @NonNull
  public final TextView stockPriceTxt;

  @NonNull
  public final TextView stockTotalPricesTitleTxt;

  @NonNull
  public final TextView stockTotalPricesTxt;

  private QuickTradeConfirmTjzViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button affirmBuyButton, @NonNull Barrier barrier,
      @NonNull Guideline centerGLConfirm, @NonNull TextView feeRateTitleTxt,
      @NonNull TextView feeRateValueTxt, @NonNull View line1, @NonNull TextView noteTxt,
      @NonNull TextView prepostOrMktordWarning, @NonNull TextView quickStackWarn,
      @NonNull ConstraintLayout quickTradeConfirmClayout,
      @NonNull TextView stockAmountTitleTxt, @NonNull TextView stockAmountTxt,
      @NonNull TextView stockNameTxt, @NonNull TextView stockPriceRightTxt,
      @NonNull TextView stockPriceTitleTxt, @NonNull TextView stockPriceTxt,
      @NonNull TextView stockTotalPricesTitleTxt, @NonNull TextView stockTotalPricesTxt) {
    this.rootView = rootView;
    this.affirmBuyButton = affirmBuyButton;
    this.barrier = barrier;
    this.centerGLConfirm = centerGLConfirm;
    this.feeRateTitleTxt = feeRateTitleTxt;
    this.feeRateValueTxt = feeRateValueTxt;
    this.line1 = line1;
    this.noteTxt = noteTxt;
    this.prepostOrMktordWarning = prepostOrMktordWarning;
    this.quickStackWarn = quickStackWarn;
    this.quickTradeConfirmClayout = quickTradeConfirmClayout;
    this.stockAmountTitleTxt = stockAmountTitleTxt;
    this.stockAmountTxt = stockAmountTxt;
    this.stockNameTxt = stockNameTxt;
    this.stockPriceRightTxt = stockPriceRightTxt;
    this.stockPriceTitleTxt = stockPriceTitleTxt;
    this.stockPriceTxt = stockPriceTxt;
    this.stockTotalPricesTitleTxt = stockTotalPricesTitleTxt;
    this.stockTotalPricesTxt = stockTotalPricesTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickTradeConfirmTjzViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickTradeConfirmTjzViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so the returned view is this layout's root; the manual addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.quick_trade_confirm_tjz_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickTradeConfirmTjzViewBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by name.
    int id;
    // Lookup order follows the field order except for the root field; the first absent id, for
    // example feeRateTitle_txt when both it and note_txt are missing, is the one reported.
    missingId: {
      id = R.id.affirm_buy_button;
      Button affirmBuyButton = rootView.findViewById(id);
      if (affirmBuyButton == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.centerGL_confirm;
      Guideline centerGLConfirm = rootView.findViewById(id);
      if (centerGLConfirm == null) {
        break missingId;
      }

      id = R.id.feeRateTitle_txt;
      TextView feeRateTitleTxt = rootView.findViewById(id);
      if (feeRateTitleTxt == null) {
        break missingId;
      }

      id = R.id.feeRateValue_txt;
      TextView feeRateValueTxt = rootView.findViewById(id);
      if (feeRateValueTxt == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.note_txt;
      TextView noteTxt = rootView.findViewById(id);
      if (noteTxt == null) {
        break missingId;
      }

      id = R.id.prepostOrMktordWarning;
      TextView prepostOrMktordWarning = rootView.findViewById(id);
      if (prepostOrMktordWarning == null) {
        break missingId;
      }

      id = R.id.quick_stack_warn;
      TextView quickStackWarn = rootView.findViewById(id);
      if (quickStackWarn == null) {
        break missingId;
      }

      // The root id belongs to rootView itself, so no lookup or null check is needed; id still
      // holds quick_stack_warn's id here, but that value is replaced before any later break.
      ConstraintLayout quickTradeConfirmClayout = (ConstraintLayout) rootView;

      id = R.id.stockAmountTitle_txt;
      TextView stockAmountTitleTxt = rootView.findViewById(id);
      if (stockAmountTitleTxt == null) {
        break missingId;
      }

      id = R.id.stockAmount_txt;
      TextView stockAmountTxt = rootView.findViewById(id);
      if (stockAmountTxt == null) {
        break missingId;
      }

      id = R.id.stockName_txt;
      TextView stockNameTxt = rootView.findViewById(id);
      if (stockNameTxt == null) {
        break missingId;
      }

      id = R.id.stockPriceRight_txt;
      TextView stockPriceRightTxt = rootView.findViewById(id);
      if (stockPriceRightTxt == null) {
        break missingId;
      }

      id = R.id.stockPriceTitle_txt;
      TextView stockPriceTitleTxt = rootView.findViewById(id);
      if (stockPriceTitleTxt == null) {
        break missingId;
      }

      id = R.id.stockPrice_txt;
      TextView stockPriceTxt = rootView.findViewById(id);
      if (stockPriceTxt == null) {
        break missingId;
      }

      id = R.id.stockTotalPricesTitle_txt;
      TextView stockTotalPricesTitleTxt = rootView.findViewById(id);
      if (stockTotalPricesTitleTxt == null) {
        break missingId;
      }

      id = R.id.stockTotalPrices_txt;
      TextView stockTotalPricesTxt = rootView.findViewById(id);
      if (stockTotalPricesTxt == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as quickTradeConfirmClayout, so both fields
      // refer to one layout; a non-ConstraintLayout root fails at these casts.
      return new QuickTradeConfirmTjzViewBinding((ConstraintLayout) rootView, affirmBuyButton,
          barrier, centerGLConfirm, feeRateTitleTxt, feeRateValueTxt, line1, noteTxt,
          prepostOrMktordWarning, quickStackWarn, quickTradeConfirmClayout, stockAmountTitleTxt,
          stockAmountTxt, stockNameTxt, stockPriceRightTxt, stockPriceTitleTxt, stockPriceTxt,
          stockTotalPricesTitleTxt, stockTotalPricesTxt);
    }
    // Entered only through a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
