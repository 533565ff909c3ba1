/*
 * Gives typed access to the views of the activity_account_trade_all_page_hk layout, so callers can
 * reach them without repeated lookups. Both inflate overloads end in bind, and a caller that
 * already has an inflated root can call bind directly. bind looks up each required child by id in
 * a fixed order and stops at the first one that is absent, reporting its resource name in a
 * NullPointerException. Only when every view is found does it call the private constructor, which
 * stores the views in final fields.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.constraintlayout.widget.Placeholder;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

/**
 * Instances come only from bind, so every public field refers to a view found under the root, and
 * none is reassigned after construction.
 */
public final class ActivityAccountTradeAllPageHkBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot; it is the same view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are ConstraintLayout helpers that take no space on screen; other views in the
   * layout constrain to them as anchors.
   */
  @NonNull
  public final Guideline gl1HkList;

  @NonNull
  public final Guideline gl2HkList;

  @NonNull
  public final ImageView hkListBottomOpenImg;

  @NonNull
  public final View hkListBottomOpenImgBg;

  /**
   * A ConstraintLayout Group applies its visibility to every view whose id it references, so
   * toggling it shows or hides those views together; the layout sets which views they are.
   */
  @NonNull
  public final Group hkListBottomOpenImgGroup;

  @NonNull
  public final View hkListBottomOpenImgLine;

  @NonNull
  public final ImageView hkListTopOpenImg;

  @NonNull
  public final View hkListTopOpenImgBg;

  @NonNull
  public final Group hkListTopOpenImgGroup;

  @NonNull
  public final View hkListTopOpenImgLine;

  @NonNull
  public final View lineTitleHkList;

  /**
   * A ConstraintLayout Placeholder can be given another view's id at run time and then moves that
   * view into its own position.
   */
  @NonNull
  public final Placeholder placeHkBottom;

  @NonNull
  public final TextView positionAndTitle;

  @NonNull
  public final TextView positionAndValue;

  @NonNull
  public final ImageView securitiesAccountImg;

  /**
   * Shows no rows until the caller sets an adapter and a layout manager; the binding sets neither.
   */
  @NonNull
  public final RecyclerView securitiesAccountList;

  @NonNull
  public final TextView securitiesAccountTxt;

  @NonNull
  public final ImageView securitiesCapitalStatusImg;

  @NonNull
  public final TextView securitiesCapitalStatusTxt;

  @NonNull
  public final TextView title1HkList;

  @NonNull
  public final TextView title2HkList;

  @NonNull
  public final TextView title3HkList;

  @NonNull
  public final TextView title4HkList;

  @NonNull
  public final Group titlesHkListGroup;

  @NonNull
  public final TextView totalAssetsSecuritiesTxt;

  @NonNull
  public final TextView totalAssetsSecuritiesValue;

  /**
   * Private, so every instance passes through the checks in bind; arguments arrive in the same
   * order as the fields are declared.
   */
  private ActivityAccountTradeAllPageHkBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline gl1HkList, @NonNull Guideline gl2HkList,
      @NonNull ImageView hkListBottomOpenImg, @NonNull View hkListBottomOpenImgBg,
      @NonNull Group hkListBottomOpenImgGroup, @NonNull View hkListBottomOpenImgLine,
      @NonNull ImageView hkListTopOpenImg, @NonNull View hkListTopOpenImgBg,
      @NonNull Group hkListTopOpenImgGroup, @NonNull View hkListTopOpenImgLine,
      @NonNull View lineTitleHkList, @NonNull Placeholder placeHkBottom,
      @NonNull TextView positionAndTitle, @NonNull TextView positionAndValue,
      @NonNull ImageView securitiesAccountImg, @NonNull RecyclerView securitiesAccountList,
      @NonNull TextView securitiesAccountTxt, @NonNull ImageView securitiesCapitalStatusImg,
      @NonNull TextView securitiesCapitalStatusTxt, @NonNull TextView title1HkList,
      @NonNull TextView title2HkList, @NonNull TextView title3HkList,
      @NonNull TextView title4HkList, @NonNull Group titlesHkListGroup,
      @NonNull TextView totalAssetsSecuritiesTxt, @NonNull TextView totalAssetsSecuritiesValue) {
    this.rootView = rootView;
    this.gl1HkList = gl1HkList;
    this.gl2HkList = gl2HkList;
    this.hkListBottomOpenImg = hkListBottomOpenImg;
    this.hkListBottomOpenImgBg = hkListBottomOpenImgBg;
    this.hkListBottomOpenImgGroup = hkListBottomOpenImgGroup;
    this.hkListBottomOpenImgLine = hkListBottomOpenImgLine;
    this.hkListTopOpenImg = hkListTopOpenImg;
    this.hkListTopOpenImgBg = hkListTopOpenImgBg;
    this.hkListTopOpenImgGroup = hkListTopOpenImgGroup;
    this.hkListTopOpenImgLine = hkListTopOpenImgLine;
    this.lineTitleHkList = lineTitleHkList;
    this.placeHkBottom = placeHkBottom;
    this.positionAndTitle = positionAndTitle;
    this.positionAndValue = positionAndValue;
    this.securitiesAccountImg = securitiesAccountImg;
    this.securitiesAccountList = securitiesAccountList;
    this.securitiesAccountTxt = securitiesAccountTxt;
    this.securitiesCapitalStatusImg = securitiesCapitalStatusImg;
    this.securitiesCapitalStatusTxt = securitiesCapitalStatusTxt;
    this.title1HkList = title1HkList;
    this.title2HkList = title2HkList;
    this.title3HkList = title3HkList;
    this.title4HkList = title4HkList;
    this.titlesHkListGroup = titlesHkListGroup;
    this.totalAssetsSecuritiesTxt = totalAssetsSecuritiesTxt;
    this.totalAssetsSecuritiesValue = totalAssetsSecuritiesValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater ignores the layout_ size attributes on the layout's root
   * element until the view is added to some parent.
   */
  @NonNull
  public static ActivityAccountTradeAllPageHkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountTradeAllPageHkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the parent is used only to build matching layout
    // params for the root, and addView attaches it by hand. parent must be non-null whenever
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_account_trade_all_page_hk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the exception is thrown while the root
    // is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAccountTradeAllPageHkBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block, so after a break it still holds the id of the lookup
    // that failed.
    int id;
    // Each break jumps past this block to the error path; the block ends in a return, so the error
    // path runs only after a break.
    missingId: {
      id = R.id.gl1_hkList;
      // findViewById searches the root and all its descendants; if a view with this id exists but
      // has another type, the cast throws ClassCastException instead of the missing-view error.
      Guideline gl1HkList = (Guideline) rootView.findViewById(id);
      if (gl1HkList == null) {
        break missingId;
      }

      id = R.id.gl2_hkList;
      Guideline gl2HkList = (Guideline) rootView.findViewById(id);
      if (gl2HkList == null) {
        break missingId;
      }

      id = R.id.hkList_bottom_open_img;
      ImageView hkListBottomOpenImg = (ImageView) rootView.findViewById(id);
      if (hkListBottomOpenImg == null) {
        break missingId;
      }

      id = R.id.hkList_bottom_open_img_bg;
      // No cast here, so a view of any type with this id is accepted.
      View hkListBottomOpenImgBg = rootView.findViewById(id);
      if (hkListBottomOpenImgBg == null) {
        break missingId;
      }

      id = R.id.hkList_bottom_open_img_group;
      Group hkListBottomOpenImgGroup = (Group) rootView.findViewById(id);
      if (hkListBottomOpenImgGroup == null) {
        break missingId;
      }

      id = R.id.hkList_bottom_open_img_line;
      View hkListBottomOpenImgLine = rootView.findViewById(id);
      if (hkListBottomOpenImgLine == null) {
        break missingId;
      }

      id = R.id.hkList_top_open_img;
      ImageView hkListTopOpenImg = (ImageView) rootView.findViewById(id);
      if (hkListTopOpenImg == null) {
        break missingId;
      }

      id = R.id.hkList_top_open_img_bg;
      View hkListTopOpenImgBg = rootView.findViewById(id);
      if (hkListTopOpenImgBg == null) {
        break missingId;
      }

      id = R.id.hkList_top_open_img_group;
      Group hkListTopOpenImgGroup = (Group) rootView.findViewById(id);
      if (hkListTopOpenImgGroup == null) {
        break missingId;
      }

      id = R.id.hkList_top_open_img_line;
      View hkListTopOpenImgLine = rootView.findViewById(id);
      if (hkListTopOpenImgLine == null) {
        break missingId;
      }

      id = R.id.line_title_hkList;
      View lineTitleHkList = rootView.findViewById(id);
      if (lineTitleHkList == null) {
        break missingId;
      }

      id = R.id.place_hk_bottom;
      Placeholder placeHkBottom = (Placeholder) rootView.findViewById(id);
      if (placeHkBottom == null) {
        break missingId;
      }

      id = R.id.positionAndTitle;
      TextView positionAndTitle = (TextView) rootView.findViewById(id);
      if (positionAndTitle == null) {
        break missingId;
      }

      id = R.id.positionAndValue;
      TextView positionAndValue = (TextView) rootView.findViewById(id);
      if (positionAndValue == null) {
        break missingId;
      }

      id = R.id.securities_account_img;
      ImageView securitiesAccountImg = (ImageView) rootView.findViewById(id);
      if (securitiesAccountImg == null) {
        break missingId;
      }

      id = R.id.securities_account_list;
      RecyclerView securitiesAccountList = (RecyclerView) rootView.findViewById(id);
      if (securitiesAccountList == null) {
        break missingId;
      }

      id = R.id.securities_account_txt;
      TextView securitiesAccountTxt = (TextView) rootView.findViewById(id);
      if (securitiesAccountTxt == null) {
        break missingId;
      }

      id = R.id.securities_capital_status_img;
      ImageView securitiesCapitalStatusImg = (ImageView) rootView.findViewById(id);
      if (securitiesCapitalStatusImg == null) {
        break missingId;
      }

      id = R.id.securities_capital_status_txt;
      TextView securitiesCapitalStatusTxt = (TextView) rootView.findViewById(id);
      if (securitiesCapitalStatusTxt == null) {
        break missingId;
      }

      id = R.id.title1_hkList;
      TextView title1HkList = (TextView) rootView.findViewById(id);
      if (title1HkList == null) {
        break missingId;
      }

      id = R.id.title2_hkList;
      TextView title2HkList = (TextView) rootView.findViewById(id);
      if (title2HkList == null) {
        break missingId;
      }

      id = R.id.title3_hkList;
      TextView title3HkList = (TextView) rootView.findViewById(id);
      if (title3HkList == null) {
        break missingId;
      }

      id = R.id.title4_hkList;
      TextView title4HkList = (TextView) rootView.findViewById(id);
      if (title4HkList == null) {
        break missingId;
      }

      id = R.id.titles_hkList_group;
      Group titlesHkListGroup = (Group) rootView.findViewById(id);
      if (titlesHkListGroup == null) {
        break missingId;
      }

      id = R.id.totalAssetsSecurities_txt;
      TextView totalAssetsSecuritiesTxt = (TextView) rootView.findViewById(id);
      if (totalAssetsSecuritiesTxt == null) {
        break missingId;
      }

      id = R.id.totalAssetsSecurities_value;
      TextView totalAssetsSecuritiesValue = (TextView) rootView.findViewById(id);
      if (totalAssetsSecuritiesValue == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup succeeds; a root that is not a
      // ConstraintLayout passes all checks and then fails with ClassCastException.
      return new ActivityAccountTradeAllPageHkBinding((ConstraintLayout) rootView, gl1HkList,
          gl2HkList, hkListBottomOpenImg, hkListBottomOpenImgBg, hkListBottomOpenImgGroup,
          hkListBottomOpenImgLine, hkListTopOpenImg, hkListTopOpenImgBg, hkListTopOpenImgGroup,
          hkListTopOpenImgLine, lineTitleHkList, placeHkBottom, positionAndTitle, positionAndValue,
          securitiesAccountImg, securitiesAccountList, securitiesAccountTxt,
          securitiesCapitalStatusImg, securitiesCapitalStatusTxt, title1HkList, title2HkList,
          title3HkList, title4HkList, titlesHkListGroup, totalAssetsSecuritiesTxt,
          totalAssetsSecuritiesValue);
    }
    // Example: if lookups succeed up to title3_hkList and that one returns null, id still equals
    // R.id.title3_hkList, and the message carries its full name in package:type/entry form. Only
    // the first absent view in lookup order is reported, even when later ones are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
