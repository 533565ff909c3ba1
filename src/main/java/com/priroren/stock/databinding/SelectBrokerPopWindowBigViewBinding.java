/*
 * Binds the select_broker_pop_window_big_view layout, whose root is a ConstraintLayout, to typed
 * final fields. inflate builds the tree and passes it to bind, which looks up seventeen child IDs
 * in order. It stops with an exception at the first absent ID and otherwise hands every view to
 * the private constructor. One field, allClayout, is not looked up at all but is the root itself,
 * so it and getRoot return the same object. Names ending in 1 are separate IDs from their
 * unsuffixed twins, so each such pair is two distinct views.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class SelectBrokerPopWindowBigViewBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It holds the same reference as allClayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView TJZLogoBg;

  @NonNull
  public final TextView YLLogoBg;

  /**
   * Assigned from the root cast rather than from an ID lookup, so no allClayout ID has to exist in
   * the layout for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout allClayout;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final TextView closeOpenAccount;

  @NonNull
  public final TextView closeOpenAccount1;

  @NonNull
  public final TextView fundAccountId;

  @NonNull
  public final TextView fundAccountId1;

  @NonNull
  public final TextView fundAccountTip;

  /**
   * Guidelines are found like any other view, so dropping either one from the layout makes bind
   * throw even though a guideline draws nothing.
   */
  @NonNull
  public final Guideline glCenter;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final TextView openStockAccountTJZTV;

  @NonNull
  public final TextView openStockAccountYLTV;

  /**
   * Typed ImageView although its name ends in TV, as is securityLogoTV1; if the layout turns
   * either into another widget type, bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView securityLogoTV;

  @NonNull
  public final ImageView securityLogoTV1;

  @NonNull
  public final TextView securityTxtTV;

  @NonNull
  public final TextView securityTxtTV1;

  @NonNull
  public final TextView titleTV;

  /**
   * Reached only from bind after every lookup succeeds; the rootView and allClayout arguments are
   * the same object.
   */
  private SelectBrokerPopWindowBigViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView TJZLogoBg, @NonNull TextView YLLogoBg,
      @NonNull ConstraintLayout allClayout, @NonNull ConstraintLayout clContent,
      @NonNull TextView closeOpenAccount, @NonNull TextView closeOpenAccount1,
      @NonNull TextView fundAccountId, @NonNull TextView fundAccountId1,
      @NonNull TextView fundAccountTip, @NonNull Guideline glCenter, @NonNull Guideline glLeft,
      @NonNull TextView openStockAccountTJZTV, @NonNull TextView openStockAccountYLTV,
      @NonNull ImageView securityLogoTV, @NonNull ImageView securityLogoTV1,
      @NonNull TextView securityTxtTV, @NonNull TextView securityTxtTV1,
      @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.TJZLogoBg = TJZLogoBg;
    this.YLLogoBg = YLLogoBg;
    this.allClayout = allClayout;
    this.clContent = clContent;
    this.closeOpenAccount = closeOpenAccount;
    this.closeOpenAccount1 = closeOpenAccount1;
    this.fundAccountId = fundAccountId;
    this.fundAccountId1 = fundAccountId1;
    this.fundAccountTip = fundAccountTip;
    this.glCenter = glCenter;
    this.glLeft = glLeft;
    this.openStockAccountTJZTV = openStockAccountTJZTV;
    this.openStockAccountYLTV = openStockAccountYLTV;
    this.securityLogoTV = securityLogoTV;
    this.securityLogoTV1 = securityLogoTV1;
    this.securityTxtTV = securityTxtTV;
    this.securityTxtTV1 = securityTxtTV1;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root stays detached and gets no parent layout params until the
   * caller adds it.
   */
  @NonNull
  public static SelectBrokerPopWindowBigViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectBrokerPopWindowBigViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; attaching happens in the step below, so bind always
    // receives a detached root.
    View root = inflater.inflate(R.layout.select_broker_pop_window_big_view, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a ConstraintLayout fails with ClassCastException at the allClayout cast,
   * right after the two logo lookups and before any other child is checked. Any missing child
   * gives NullPointerException naming the first absent ID.
   */
  @NonNull
  public static SelectBrokerPopWindowBigViewBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that was not found.
    int id;
    missingId: {
      id = R.id.TJZ_logo_bg;
      TextView TJZLogoBg = rootView.findViewById(id);
      if (TJZLogoBg == null) {
        break missingId;
      }

      id = R.id.YL_logo_bg;
      TextView YLLogoBg = rootView.findViewById(id);
      if (YLLogoBg == null) {
        break missingId;
      }

      // The root layout itself is the allClayout view
      ConstraintLayout allClayout = (ConstraintLayout) rootView;

      id = R.id.clContent;
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.close_openAccount;
      TextView closeOpenAccount = rootView.findViewById(id);
      if (closeOpenAccount == null) {
        break missingId;
      }

      id = R.id.close_openAccount1;
      TextView closeOpenAccount1 = rootView.findViewById(id);
      if (closeOpenAccount1 == null) {
        break missingId;
      }

      id = R.id.fund_account_id;
      TextView fundAccountId = rootView.findViewById(id);
      if (fundAccountId == null) {
        break missingId;
      }

      id = R.id.fund_account_id1;
      TextView fundAccountId1 = rootView.findViewById(id);
      if (fundAccountId1 == null) {
        break missingId;
      }

      id = R.id.fund_account_tip;
      TextView fundAccountTip = rootView.findViewById(id);
      if (fundAccountTip == null) {
        break missingId;
      }

      id = R.id.gl_center;
      Guideline glCenter = rootView.findViewById(id);
      if (glCenter == null) {
        break missingId;
      }

      id = R.id.gl_left;
      Guideline glLeft = rootView.findViewById(id);
      if (glLeft == null) {
        break missingId;
      }

      id = R.id.openStockAccountTJZTV;
      TextView openStockAccountTJZTV = rootView.findViewById(id);
      if (openStockAccountTJZTV == null) {
        break missingId;
      }

      id = R.id.openStockAccountYLTV;
      TextView openStockAccountYLTV = rootView.findViewById(id);
      if (openStockAccountYLTV == null) {
        break missingId;
      }

      id = R.id.security_logo_TV;
      ImageView securityLogoTV = rootView.findViewById(id);
      if (securityLogoTV == null) {
        break missingId;
      }

      id = R.id.security_logo_TV1;
      ImageView securityLogoTV1 = rootView.findViewById(id);
      if (securityLogoTV1 == null) {
        break missingId;
      }

      id = R.id.security_txt_TV;
      TextView securityTxtTV = rootView.findViewById(id);
      if (securityTxtTV == null) {
        break missingId;
      }

      id = R.id.security_txt_TV1;
      TextView securityTxtTV1 = rootView.findViewById(id);
      if (securityTxtTV1 == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = rootView.findViewById(id);
      if (titleTV == null) {
        break missingId;
      }

      // Casting the root again yields the same reference already stored in allClayout, so both
      // fields end up pointing at one view.
      return new SelectBrokerPopWindowBigViewBinding((ConstraintLayout) rootView, TJZLogoBg,
          YLLogoBg, allClayout, clContent, closeOpenAccount, closeOpenAccount1, fundAccountId,
          fundAccountId1, fundAccountTip, glCenter, glLeft, openStockAccountTJZTV,
          openStockAccountYLTV, securityLogoTV, securityLogoTV1, securityTxtTV, securityTxtTV1,
          titleTV);
    }
    // Example: with only gl_left missing, the nine lookups from TJZ_logo_bg through gl_center
    // succeed, id equals R.id.gl_left at the break, and the message ends in id/gl_left.
    // getResourceName throws Resources.NotFoundException if the ID is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
