/*
 * Binds the dialog_tradeforeign_dt_stop_s_l layout to typed fields, including two RecyclerViews,
 * an EditText and their label TextViews. The static inflate methods create the tree and always end
 * in bind. bind checks every required id in turn and builds an instance only if none is missing;
 * otherwise it throws with the resource name of the first missing id. The binding holds no state
 * beyond these final view references.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

/**
 * Exposes its views as public final fields and its root through getRoot, which is the ViewBinding
 * contract.
 */
public final class DialogTradeforeignDtStopSLBinding implements ViewBinding {
  /**
   * The same view object that bind received, narrowed to RelativeLayout.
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
  public final TextView earnPriceTItleTxt;

  @NonNull
  public final TextView earnPriceValueTxt;

  @NonNull
  public final TextView infoTxt;

  @NonNull
  public final TextView lossPriceValueTxt;

  @NonNull
  public final RecyclerView stopEarnRecycler;

  @NonNull
  public final RecyclerView stopLossRecycler;

  @NonNull
  public final EditText stopSurplusProportionEdit;

  @NonNull
  public final TextView stopSurplusProportionSymbol;

  @NonNull
  public final Button sure;

  @NonNull
  public final View titleDivider;

  @NonNull
  public final LinearLayout twoButtonLayout;

  /**
   * Reachable only from bind, so every stored reference has passed its null check there.
   */
  private DialogTradeforeignDtStopSLBinding(@NonNull RelativeLayout rootView,
      @NonNull Button cancel, @NonNull ImageView closeImg, @NonNull TextView dialogTitle,
      @NonNull TextView earnPriceTItleTxt, @NonNull TextView earnPriceValueTxt,
      @NonNull TextView infoTxt, @NonNull TextView lossPriceValueTxt,
      @NonNull RecyclerView stopEarnRecycler, @NonNull RecyclerView stopLossRecycler,
      @NonNull EditText stopSurplusProportionEdit,
      @NonNull TextView stopSurplusProportionSymbol, @NonNull Button sure,
      @NonNull View titleDivider, @NonNull LinearLayout twoButtonLayout) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.closeImg = closeImg;
    this.dialogTitle = dialogTitle;
    this.earnPriceTItleTxt = earnPriceTItleTxt;
    this.earnPriceValueTxt = earnPriceValueTxt;
    this.infoTxt = infoTxt;
    this.lossPriceValueTxt = lossPriceValueTxt;
    this.stopEarnRecycler = stopEarnRecycler;
    this.stopLossRecycler = stopLossRecycler;
    this.stopSurplusProportionEdit = stopSurplusProportionEdit;
    this.stopSurplusProportionSymbol = stopSurplusProportionSymbol;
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
   * Shortcut for inflating with no container; the returned root is detached and carries no layout
   * params from a parent.
   */
  @NonNull
  public static DialogTradeforeignDtStopSLBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is accepted only while attachToParent is false; with true, the addView call
   * below needs a real container.
   */
  @NonNull
  public static DialogTradeforeignDtStopSLBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the attach flag false so that the inflater returns the new root itself, which is what
    // bind must receive, while parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_tradeforeign_dt_stop_s_l, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the fifteen views in a fixed order; the first lookup that finds nothing stops the
   * sequence and determines the error message.
   */
  @NonNull
  public static DialogTradeforeignDtStopSLBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the lookup that failed and names it in the error.
    int id;
    // Breaking out of this block is the only way to reach the throw below; a full pass returns
    // from inside it.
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

      id = R.id.earnPriceTItleTxt;
      TextView earnPriceTItleTxt = rootView.findViewById(id);
      if (earnPriceTItleTxt == null) {
        break missingId;
      }

      id = R.id.earnPriceValueTxt;
      TextView earnPriceValueTxt = rootView.findViewById(id);
      if (earnPriceValueTxt == null) {
        break missingId;
      }

      id = R.id.info_txt;
      TextView infoTxt = rootView.findViewById(id);
      if (infoTxt == null) {
        break missingId;
      }

      id = R.id.lossPriceValueTxt;
      TextView lossPriceValueTxt = rootView.findViewById(id);
      if (lossPriceValueTxt == null) {
        break missingId;
      }

      id = R.id.stop_earn_recycler;
      // A RecyclerView is required like any other child; binding does not set an adapter or layout
      // manager on it.
      RecyclerView stopEarnRecycler = rootView.findViewById(id);
      if (stopEarnRecycler == null) {
        break missingId;
      }

      id = R.id.stop_loss_recycler;
      RecyclerView stopLossRecycler = rootView.findViewById(id);
      if (stopLossRecycler == null) {
        break missingId;
      }

      id = R.id.stop_surplus_proportion_edit;
      EditText stopSurplusProportionEdit = rootView.findViewById(id);
      if (stopSurplusProportionEdit == null) {
        break missingId;
      }

      id = R.id.stop_surplus_proportion_symbol;
      TextView stopSurplusProportionSymbol = rootView.findViewById(id);
      if (stopSurplusProportionSymbol == null) {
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

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all the
      // child lookups have succeeded.
      return new DialogTradeforeignDtStopSLBinding((RelativeLayout) rootView, cancel, closeImg,
          dialogTitle, earnPriceTItleTxt, earnPriceValueTxt, infoTxt, lossPriceValueTxt,
          stopEarnRecycler, stopLossRecycler, stopSurplusProportionEdit,
          stopSurplusProportionSymbol, sure, titleDivider, twoButtonLayout);
    }
    // Resolves the failed id to its resource name for the exception text; getResourceName itself
    // throws if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
