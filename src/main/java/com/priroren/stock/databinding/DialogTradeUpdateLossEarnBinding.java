/*
 * Holds typed references to the views of the dialog_trade_update_loss_earn layout, so callers
 * reach them without repeating lookups. inflate builds the view tree and passes its root to bind.
 * bind looks up every required child by id and, only when all are found, hands them with the root
 * to the private constructor. The earn and loss sets are parallel: each has a RadioGroup, two
 * RadioButtons, an EditText and TextViews of the same kinds. All fields are final and set once, so
 * a binding stays tied to the tree it was bound to.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

/**
 * Implementing ViewBinding lets code that only needs the top view use getRoot without knowing this
 * layout's children.
 */
public final class DialogTradeUpdateLossEarnBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and exposed through getRoot; bind fills it by casting the
   * view it receives to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final RadioGroup earnGroup;

  @NonNull
  public final RadioButton earnMarketRbtn;

  @NonNull
  public final EditText earnPriceET;

  @NonNull
  public final TextView earnPriceETTip;

  @NonNull
  public final TextView earnPriceETTxt;

  @NonNull
  public final RadioButton earnRestrictRBtn;

  @NonNull
  public final TextView earnTxt;

  @NonNull
  public final TextView infoTxt;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final RadioGroup lossGroup;

  @NonNull
  public final RadioButton lossMarketRbtn;

  @NonNull
  public final EditText lossPriceET;

  @NonNull
  public final TextView lossPriceETTip;

  @NonNull
  public final TextView lossPriceETTxt;

  @NonNull
  public final RadioButton lossRestrictRBtn;

  @NonNull
  public final TextView lossTxt;

  @NonNull
  public final TextView marketCloseOutTip;

  @NonNull
  public final Button sure;

  @NonNull
  public final View titleDivider;

  @NonNull
  public final LinearLayout twoButtonLayout;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor itself only stores references.
   */
  private DialogTradeUpdateLossEarnBinding(@NonNull RelativeLayout rootView, @NonNull Button cancel,
      @NonNull ImageView closeImg, @NonNull TextView dialogTitle, @NonNull RadioGroup earnGroup,
      @NonNull RadioButton earnMarketRbtn, @NonNull EditText earnPriceET,
      @NonNull TextView earnPriceETTip, @NonNull TextView earnPriceETTxt,
      @NonNull RadioButton earnRestrictRBtn, @NonNull TextView earnTxt, @NonNull TextView infoTxt,
      @NonNull View line1, @NonNull View line2, @NonNull RadioGroup lossGroup,
      @NonNull RadioButton lossMarketRbtn, @NonNull EditText lossPriceET,
      @NonNull TextView lossPriceETTip, @NonNull TextView lossPriceETTxt,
      @NonNull RadioButton lossRestrictRBtn, @NonNull TextView lossTxt,
      @NonNull TextView marketCloseOutTip, @NonNull Button sure, @NonNull View titleDivider,
      @NonNull LinearLayout twoButtonLayout) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.closeImg = closeImg;
    this.dialogTitle = dialogTitle;
    this.earnGroup = earnGroup;
    this.earnMarketRbtn = earnMarketRbtn;
    this.earnPriceET = earnPriceET;
    this.earnPriceETTip = earnPriceETTip;
    this.earnPriceETTxt = earnPriceETTxt;
    this.earnRestrictRBtn = earnRestrictRBtn;
    this.earnTxt = earnTxt;
    this.infoTxt = infoTxt;
    this.line1 = line1;
    this.line2 = line2;
    this.lossGroup = lossGroup;
    this.lossMarketRbtn = lossMarketRbtn;
    this.lossPriceET = lossPriceET;
    this.lossPriceETTip = lossPriceETTip;
    this.lossPriceETTxt = lossPriceETTxt;
    this.lossRestrictRBtn = lossRestrictRBtn;
    this.lossTxt = lossTxt;
    this.marketCloseOutTip = marketCloseOutTip;
    this.sure = sure;
    this.titleDivider = titleDivider;
    this.twoButtonLayout = twoButtonLayout;
  }

  /**
   * Returns RelativeLayout rather than View, so callers get the concrete root type without
   * casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static DialogTradeUpdateLossEarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is then dereferenced to add
   * the root.
   */
  @NonNull
  public static DialogTradeUpdateLossEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // stays false here because inflate with attach set to true returns the parent rather than the
    // new root, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.dialog_trade_update_loss_earn, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps root pointing at the layout's own top view, which bind
      // requires.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all the required ids, not only one just inflated here.
   * Each lookup searches rootView and its descendants, and the ids are checked in a fixed order so
   * that the first absent one is the one reported.
   */
  @NonNull
  public static DialogTradeUpdateLossEarnBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the lookup that failed and names it in the error.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, skipping
    // the remaining lookups and the return.
    missingId: {
      id = R.id.cancel;
      // findViewById is generic, so a view with this id but of another class fails here with
      // ClassCastException rather than returning null.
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

      id = R.id.earnGroup;
      RadioGroup earnGroup = rootView.findViewById(id);
      if (earnGroup == null) {
        break missingId;
      }

      id = R.id.earnMarketRbtn;
      RadioButton earnMarketRbtn = rootView.findViewById(id);
      if (earnMarketRbtn == null) {
        break missingId;
      }

      id = R.id.earn_price_ET;
      EditText earnPriceET = rootView.findViewById(id);
      if (earnPriceET == null) {
        break missingId;
      }

      id = R.id.earn_price_ET_tip;
      TextView earnPriceETTip = rootView.findViewById(id);
      if (earnPriceETTip == null) {
        break missingId;
      }

      id = R.id.earnPriceETTxt;
      TextView earnPriceETTxt = rootView.findViewById(id);
      if (earnPriceETTxt == null) {
        break missingId;
      }

      id = R.id.earn_restrict_rBtn;
      RadioButton earnRestrictRBtn = rootView.findViewById(id);
      if (earnRestrictRBtn == null) {
        break missingId;
      }

      id = R.id.earnTxt;
      TextView earnTxt = rootView.findViewById(id);
      if (earnTxt == null) {
        break missingId;
      }

      id = R.id.info_txt;
      TextView infoTxt = rootView.findViewById(id);
      if (infoTxt == null) {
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

      id = R.id.lossGroup;
      RadioGroup lossGroup = rootView.findViewById(id);
      if (lossGroup == null) {
        break missingId;
      }

      id = R.id.lossMarketRbtn;
      RadioButton lossMarketRbtn = rootView.findViewById(id);
      if (lossMarketRbtn == null) {
        break missingId;
      }

      id = R.id.loss_price_ET;
      EditText lossPriceET = rootView.findViewById(id);
      if (lossPriceET == null) {
        break missingId;
      }

      id = R.id.loss_price_ET_tip;
      TextView lossPriceETTip = rootView.findViewById(id);
      if (lossPriceETTip == null) {
        break missingId;
      }

      id = R.id.lossPriceETTxt;
      TextView lossPriceETTxt = rootView.findViewById(id);
      if (lossPriceETTxt == null) {
        break missingId;
      }

      id = R.id.loss_restrict_rBtn;
      RadioButton lossRestrictRBtn = rootView.findViewById(id);
      if (lossRestrictRBtn == null) {
        break missingId;
      }

      id = R.id.lossTxt;
      TextView lossTxt = rootView.findViewById(id);
      if (lossTxt == null) {
        break missingId;
      }

      id = R.id.market_close_out_tip;
      TextView marketCloseOutTip = rootView.findViewById(id);
      if (marketCloseOutTip == null) {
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

      // The cast requires the bound view to be a RelativeLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new DialogTradeUpdateLossEarnBinding((RelativeLayout) rootView, cancel, closeImg,
          dialogTitle, earnGroup, earnMarketRbtn, earnPriceET, earnPriceETTip, earnPriceETTxt,
          earnRestrictRBtn, earnTxt, infoTxt, line1, line2, lossGroup, lossMarketRbtn, lossPriceET,
          lossPriceETTip, lossPriceETTxt, lossRestrictRBtn, lossTxt, marketCloseOutTip, sure,
          titleDivider, twoButtonLayout);
    }
    // getResourceName turns the numeric id into a package:type/name string, so the message names
    // the view instead of showing a bare integer; a missing sure button, for example, is reported
    // by a name ending in id/sure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
