/*
 * Binds the views of the activity_account_trade_all_page_hs layout to typed final fields. The two
 * inflate overloads create the view tree and hand its root to bind, which callers may also call
 * directly with a root they already have. bind casts the root first, then finds each required
 * child by id in a fixed order. At the first null result it leaves its labeled block and throws a
 * NullPointerException naming that id. When every view is found, the private constructor stores
 * them all.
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
 * Every public field is set once from a successful bind and refers to a view under the root.
 */
public final class ActivityAccountTradeAllPageHsBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the same object as clHs.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child lookup: bind fills it with the root itself, so it is the same view as the one
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clHs;

  /**
   * Invisible ConstraintLayout anchors that occupy no space; other views in the layout are
   * positioned against them.
   */
  @NonNull
  public final Guideline gl1HsList;

  @NonNull
  public final Guideline gl2HsList;

  @NonNull
  public final ImageView hsListBottomOpenImg;

  @NonNull
  public final View hsListBottomOpenImgBg;

  /**
   * Setting this Group's visibility changes the visibility of every view it references in the
   * layout, so those views appear and disappear as one unit.
   */
  @NonNull
  public final Group hsListBottomOpenImgGroup;

  @NonNull
  public final View hsListBottomOpenImgLine;

  @NonNull
  public final ImageView hsListTopOpenImg;

  @NonNull
  public final View hsListTopOpenImgBg;

  @NonNull
  public final Group hsListTopOpenImgGroup;

  @NonNull
  public final View hsListTopOpenImgLine;

  @NonNull
  public final Group hsMarketAccountGroup;

  @NonNull
  public final ImageView hsMarketAccountImg;

  /**
   * Displays nothing until the caller attaches an adapter and a layout manager; this class
   * attaches neither.
   */
  @NonNull
  public final RecyclerView hsMarketAccountList;

  /**
   * Typed and looked up as a plain View, so any view type with this id satisfies the check.
   */
  @NonNull
  public final View hsMarketAccountTitleImg;

  @NonNull
  public final TextView hsMarketAccountTxt;

  @NonNull
  public final ImageView hsMarketCapitalStatusImg;

  @NonNull
  public final TextView hsMarketCapitalStatusTxt;

  @NonNull
  public final TextView hsMarketPositionAndTitle;

  @NonNull
  public final TextView hsMarketPositionAndValue;

  @NonNull
  public final View lineTitleHsList;

  /**
   * A ConstraintLayout Placeholder; given another view's id at run time, it moves that view into
   * its own place in the layout.
   */
  @NonNull
  public final Placeholder placeHsBottom;

  @NonNull
  public final TextView title1HsList;

  @NonNull
  public final TextView title2HsList;

  @NonNull
  public final TextView title3HsList;

  @NonNull
  public final TextView title4HsList;

  @NonNull
  public final Group titlesHsListGroup;

  @NonNull
  public final TextView totalAssetsHsMarketTxt;

  @NonNull
  public final TextView totalAssetsHsMarketValue;

  /**
   * Reached only from bind after every lookup has produced a non-null view; parameter order
   * matches the field declarations.
   */
  private ActivityAccountTradeAllPageHsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHs, @NonNull Guideline gl1HsList, @NonNull Guideline gl2HsList,
      @NonNull ImageView hsListBottomOpenImg, @NonNull View hsListBottomOpenImgBg,
      @NonNull Group hsListBottomOpenImgGroup, @NonNull View hsListBottomOpenImgLine,
      @NonNull ImageView hsListTopOpenImg, @NonNull View hsListTopOpenImgBg,
      @NonNull Group hsListTopOpenImgGroup, @NonNull View hsListTopOpenImgLine,
      @NonNull Group hsMarketAccountGroup, @NonNull ImageView hsMarketAccountImg,
      @NonNull RecyclerView hsMarketAccountList, @NonNull View hsMarketAccountTitleImg,
      @NonNull TextView hsMarketAccountTxt, @NonNull ImageView hsMarketCapitalStatusImg,
      @NonNull TextView hsMarketCapitalStatusTxt, @NonNull TextView hsMarketPositionAndTitle,
      @NonNull TextView hsMarketPositionAndValue, @NonNull View lineTitleHsList,
      @NonNull Placeholder placeHsBottom, @NonNull TextView title1HsList,
      @NonNull TextView title2HsList, @NonNull TextView title3HsList,
      @NonNull TextView title4HsList, @NonNull Group titlesHsListGroup,
      @NonNull TextView totalAssetsHsMarketTxt, @NonNull TextView totalAssetsHsMarketValue) {
    // rootView and clHs receive the same object, so either field reaches the root.
    this.rootView = rootView;
    this.clHs = clHs;
    this.gl1HsList = gl1HsList;
    this.gl2HsList = gl2HsList;
    this.hsListBottomOpenImg = hsListBottomOpenImg;
    this.hsListBottomOpenImgBg = hsListBottomOpenImgBg;
    this.hsListBottomOpenImgGroup = hsListBottomOpenImgGroup;
    this.hsListBottomOpenImgLine = hsListBottomOpenImgLine;
    this.hsListTopOpenImg = hsListTopOpenImg;
    this.hsListTopOpenImgBg = hsListTopOpenImgBg;
    this.hsListTopOpenImgGroup = hsListTopOpenImgGroup;
    this.hsListTopOpenImgLine = hsListTopOpenImgLine;
    this.hsMarketAccountGroup = hsMarketAccountGroup;
    this.hsMarketAccountImg = hsMarketAccountImg;
    this.hsMarketAccountList = hsMarketAccountList;
    this.hsMarketAccountTitleImg = hsMarketAccountTitleImg;
    this.hsMarketAccountTxt = hsMarketAccountTxt;
    this.hsMarketCapitalStatusImg = hsMarketCapitalStatusImg;
    this.hsMarketCapitalStatusTxt = hsMarketCapitalStatusTxt;
    this.hsMarketPositionAndTitle = hsMarketPositionAndTitle;
    this.hsMarketPositionAndValue = hsMarketPositionAndValue;
    this.lineTitleHsList = lineTitleHsList;
    this.placeHsBottom = placeHsBottom;
    this.title1HsList = title1HsList;
    this.title2HsList = title2HsList;
    this.title3HsList = title3HsList;
    this.title4HsList = title4HsList;
    this.titlesHsListGroup = titlesHsListGroup;
    this.totalAssetsHsMarketTxt = totalAssetsHsMarketTxt;
    this.totalAssetsHsMarketValue = totalAssetsHsMarketValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching; the layout_ size attributes on the root element
   * are then ignored until the view is added somewhere.
   */
  @NonNull
  public static ActivityAccountTradeAllPageHsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountTradeAllPageHsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it; attachToRoot
    // stays false and attaching happens below. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_account_trade_all_page_hs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups happen after the root has been attached, so a missing view leaves the root already
    // added to parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityAccountTradeAllPageHsBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block, so after a break it still names the failed lookup for the
    // message below.
    int id;
    // Every break exits this block straight to the throw; a normal end of the block is unreachable
    // because it ends in return.
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException at once and never reaches the missing-id path.
      ConstraintLayout clHs = (ConstraintLayout) rootView;

      id = R.id.gl1_hsList;
      // findViewById checks the root and all its descendants; a view with this id but of a
      // different class makes the cast throw ClassCastException.
      Guideline gl1HsList = (Guideline) rootView.findViewById(id);
      if (gl1HsList == null) {
        break missingId;
      }

      id = R.id.gl2_hsList;
      Guideline gl2HsList = (Guideline) rootView.findViewById(id);
      if (gl2HsList == null) {
        break missingId;
      }

      id = R.id.hsList_bottom_open_img;
      ImageView hsListBottomOpenImg = (ImageView) rootView.findViewById(id);
      if (hsListBottomOpenImg == null) {
        break missingId;
      }

      id = R.id.hsList_bottom_open_img_bg;
      View hsListBottomOpenImgBg = rootView.findViewById(id);
      if (hsListBottomOpenImgBg == null) {
        break missingId;
      }

      id = R.id.hsList_bottom_open_img_group;
      Group hsListBottomOpenImgGroup = (Group) rootView.findViewById(id);
      if (hsListBottomOpenImgGroup == null) {
        break missingId;
      }

      id = R.id.hsList_bottom_open_img_line;
      View hsListBottomOpenImgLine = rootView.findViewById(id);
      if (hsListBottomOpenImgLine == null) {
        break missingId;
      }

      id = R.id.hsList_top_open_img;
      ImageView hsListTopOpenImg = (ImageView) rootView.findViewById(id);
      if (hsListTopOpenImg == null) {
        break missingId;
      }

      id = R.id.hsList_top_open_img_bg;
      View hsListTopOpenImgBg = rootView.findViewById(id);
      if (hsListTopOpenImgBg == null) {
        break missingId;
      }

      id = R.id.hsList_top_open_img_group;
      Group hsListTopOpenImgGroup = (Group) rootView.findViewById(id);
      if (hsListTopOpenImgGroup == null) {
        break missingId;
      }

      id = R.id.hsList_top_open_img_line;
      View hsListTopOpenImgLine = rootView.findViewById(id);
      if (hsListTopOpenImgLine == null) {
        break missingId;
      }

      id = R.id.hsMarket_account_group;
      Group hsMarketAccountGroup = (Group) rootView.findViewById(id);
      if (hsMarketAccountGroup == null) {
        break missingId;
      }

      id = R.id.hsMarket_account_img;
      ImageView hsMarketAccountImg = (ImageView) rootView.findViewById(id);
      if (hsMarketAccountImg == null) {
        break missingId;
      }

      id = R.id.hsMarket_account_list;
      RecyclerView hsMarketAccountList = (RecyclerView) rootView.findViewById(id);
      if (hsMarketAccountList == null) {
        break missingId;
      }

      id = R.id.hsMarket_account_title_img;
      View hsMarketAccountTitleImg = rootView.findViewById(id);
      if (hsMarketAccountTitleImg == null) {
        break missingId;
      }

      id = R.id.hsMarket_account_txt;
      TextView hsMarketAccountTxt = (TextView) rootView.findViewById(id);
      if (hsMarketAccountTxt == null) {
        break missingId;
      }

      id = R.id.hsMarket_capital_status_img;
      ImageView hsMarketCapitalStatusImg = (ImageView) rootView.findViewById(id);
      if (hsMarketCapitalStatusImg == null) {
        break missingId;
      }

      id = R.id.hsMarket_capital_status_txt;
      TextView hsMarketCapitalStatusTxt = (TextView) rootView.findViewById(id);
      if (hsMarketCapitalStatusTxt == null) {
        break missingId;
      }

      id = R.id.hsMarket_position_and_title;
      TextView hsMarketPositionAndTitle = (TextView) rootView.findViewById(id);
      if (hsMarketPositionAndTitle == null) {
        break missingId;
      }

      id = R.id.hsMarket_position_and_value;
      TextView hsMarketPositionAndValue = (TextView) rootView.findViewById(id);
      if (hsMarketPositionAndValue == null) {
        break missingId;
      }

      id = R.id.line_title_hsList;
      View lineTitleHsList = rootView.findViewById(id);
      if (lineTitleHsList == null) {
        break missingId;
      }

      id = R.id.place_hs_bottom;
      Placeholder placeHsBottom = (Placeholder) rootView.findViewById(id);
      if (placeHsBottom == null) {
        break missingId;
      }

      id = R.id.title1_hsList;
      TextView title1HsList = (TextView) rootView.findViewById(id);
      if (title1HsList == null) {
        break missingId;
      }

      id = R.id.title2_hsList;
      TextView title2HsList = (TextView) rootView.findViewById(id);
      if (title2HsList == null) {
        break missingId;
      }

      id = R.id.title3_hsList;
      TextView title3HsList = (TextView) rootView.findViewById(id);
      if (title3HsList == null) {
        break missingId;
      }

      id = R.id.title4_hsList;
      TextView title4HsList = (TextView) rootView.findViewById(id);
      if (title4HsList == null) {
        break missingId;
      }

      id = R.id.titles_hsList_group;
      Group titlesHsListGroup = (Group) rootView.findViewById(id);
      if (titlesHsListGroup == null) {
        break missingId;
      }

      id = R.id.totalAssetsHsMarket_txt;
      TextView totalAssetsHsMarketTxt = (TextView) rootView.findViewById(id);
      if (totalAssetsHsMarketTxt == null) {
        break missingId;
      }

      id = R.id.totalAssetsHsMarket_value;
      TextView totalAssetsHsMarketValue = (TextView) rootView.findViewById(id);
      if (totalAssetsHsMarketValue == null) {
        break missingId;
      }

      // The root is cast a second time here; it is the same object as clHs, so both constructor
      // arguments refer to one view.
      return new ActivityAccountTradeAllPageHsBinding((ConstraintLayout) rootView, clHs, gl1HsList,
          gl2HsList, hsListBottomOpenImg, hsListBottomOpenImgBg, hsListBottomOpenImgGroup,
          hsListBottomOpenImgLine, hsListTopOpenImg, hsListTopOpenImgBg, hsListTopOpenImgGroup,
          hsListTopOpenImgLine, hsMarketAccountGroup, hsMarketAccountImg, hsMarketAccountList,
          hsMarketAccountTitleImg, hsMarketAccountTxt, hsMarketCapitalStatusImg,
          hsMarketCapitalStatusTxt, hsMarketPositionAndTitle, hsMarketPositionAndValue,
          lineTitleHsList, placeHsBottom, title1HsList, title2HsList, title3HsList, title4HsList,
          titlesHsListGroup, totalAssetsHsMarketTxt, totalAssetsHsMarketValue);
    }
    // Example: if hsMarket_account_list returns null while all earlier lookups succeeded, id still
    // holds R.id.hsMarket_account_list, and getResourceName turns it into its package:type/entry
    // name for the message. Later lookups are never tried, so only this first gap is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
