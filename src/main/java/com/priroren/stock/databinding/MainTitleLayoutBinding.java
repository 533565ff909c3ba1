/*
 * Wraps the view tree of the main_title_layout resource, whose root is a RelativeLayout, and
 * exposes each required child as a typed, non-null public field. Callers can use either inflate
 * overload, and both end in bind. Callers can also pass an already inflated tree straight to bind.
 * bind looks every child up by id in a fixed order and stops at the first one it cannot find,
 * throwing with that view's resource name. Only when every lookup succeeds does it reach the
 * private constructor. A binding holds nothing but the view references it was built with.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

/**
 * Instances come only from bind, since the constructor is private; every field is final and set
 * once there, so a binding never points at a different view later.
 */
public final class MainTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout geniusSearchBtn;

  @NonNull
  public final RelativeLayout geniusSubmitBtn;

  @NonNull
  public final TextView informRedDot;

  @NonNull
  public final TextView leftTitleStockTypeTxt;

  /**
   * Refers to the same object as rootView; bind takes it from the root itself instead of looking
   * it up, so it can never be the view reported as missing.
   */
  @NonNull
  public final RelativeLayout mainTitleLayout;

  @NonNull
  public final View mainTitleLine;

  @NonNull
  public final LinearLayout quoteDetailTitleLayout;

  @NonNull
  public final TextView quoteTitleInfo;

  @NonNull
  public final RelativeLayout quoteTitleLayout;

  @NonNull
  public final TextView quoteTitleName;

  @NonNull
  public final TextView recordTxt;

  @NonNull
  public final RelativeLayout recordTxtRlayout;

  @NonNull
  public final ProgressBar refreshBar;

  @NonNull
  public final ImageView refreshImg;

  @NonNull
  public final RelativeLayout searchGeniusBtn;

  @NonNull
  public final RelativeLayout settingsBtn;

  @NonNull
  public final RelativeLayout talkBtn;

  @NonNull
  public final TextView talkText;

  @NonNull
  public final RelativeLayout titleBackBtn;

  @NonNull
  public final ImageView titleBackImg;

  @NonNull
  public final RelativeLayout titleCloseBtn;

  @NonNull
  public final RelativeLayout titleClosePageBtn;

  @NonNull
  public final ImageView titleDownImg;

  @NonNull
  public final RelativeLayout titleInformBtn;

  @NonNull
  public final ImageView titleInformImg;

  @NonNull
  public final RelativeLayout titleMoreBtn;

  @NonNull
  public final ImageView titleMoreImg;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView titlePrice;

  @NonNull
  public final LinearLayout titlePriceLayout;

  @NonNull
  public final ImageView titleQuoteDownImg;

  @NonNull
  public final RelativeLayout titleRefreshBtn;

  @NonNull
  public final RelativeLayout titleReplyBtn;

  @NonNull
  public final TextView titleRightBtn;

  @NonNull
  public final ImageView titleRightImg;

  @NonNull
  public final RelativeLayout titleSearchBtn;

  @NonNull
  public final ImageView titleSearchBtnImg;

  @NonNull
  public final RelativeLayout titleShareBtn;

  @NonNull
  public final ImageView titleShareImg;

  @NonNull
  public final TextView titleStockCode;

  @NonNull
  public final TextView titleStockInfo;

  @NonNull
  public final LinearLayout titleStockLayout;

  @NonNull
  public final TextView titleStockName;

  @NonNull
  public final TextView titleStockTypeTxt;

  @NonNull
  public final TextView titleUpDown;

  @NonNull
  public final TextView titleUpDownRate;

  /**
   * Stores the references unchanged. The parameter order must match the call in bind exactly, so
   * adding or removing a view means changing the fields, this signature and that call together.
   * Many neighbouring parameters share a type, so swapping two of them would still compile and
   * silently bind the wrong views.
   */
  private MainTitleLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout geniusSearchBtn, @NonNull RelativeLayout geniusSubmitBtn,
      @NonNull TextView informRedDot, @NonNull TextView leftTitleStockTypeTxt,
      @NonNull RelativeLayout mainTitleLayout, @NonNull View mainTitleLine,
      @NonNull LinearLayout quoteDetailTitleLayout, @NonNull TextView quoteTitleInfo,
      @NonNull RelativeLayout quoteTitleLayout, @NonNull TextView quoteTitleName,
      @NonNull TextView recordTxt, @NonNull RelativeLayout recordTxtRlayout,
      @NonNull ProgressBar refreshBar, @NonNull ImageView refreshImg,
      @NonNull RelativeLayout searchGeniusBtn, @NonNull RelativeLayout settingsBtn,
      @NonNull RelativeLayout talkBtn, @NonNull TextView talkText,
      @NonNull RelativeLayout titleBackBtn, @NonNull ImageView titleBackImg,
      @NonNull RelativeLayout titleCloseBtn, @NonNull RelativeLayout titleClosePageBtn,
      @NonNull ImageView titleDownImg, @NonNull RelativeLayout titleInformBtn,
      @NonNull ImageView titleInformImg, @NonNull RelativeLayout titleMoreBtn,
      @NonNull ImageView titleMoreImg, @NonNull TextView titleName, @NonNull TextView titlePrice,
      @NonNull LinearLayout titlePriceLayout, @NonNull ImageView titleQuoteDownImg,
      @NonNull RelativeLayout titleRefreshBtn, @NonNull RelativeLayout titleReplyBtn,
      @NonNull TextView titleRightBtn, @NonNull ImageView titleRightImg,
      @NonNull RelativeLayout titleSearchBtn, @NonNull ImageView titleSearchBtnImg,
      @NonNull RelativeLayout titleShareBtn, @NonNull ImageView titleShareImg,
      @NonNull TextView titleStockCode, @NonNull TextView titleStockInfo,
      @NonNull LinearLayout titleStockLayout, @NonNull TextView titleStockName,
      @NonNull TextView titleStockTypeTxt, @NonNull TextView titleUpDown,
      @NonNull TextView titleUpDownRate) {
    // Kept apart from mainTitleLayout even though bind passes the same view for both.
    this.rootView = rootView;
    this.geniusSearchBtn = geniusSearchBtn;
    this.geniusSubmitBtn = geniusSubmitBtn;
    this.informRedDot = informRedDot;
    this.leftTitleStockTypeTxt = leftTitleStockTypeTxt;
    this.mainTitleLayout = mainTitleLayout;
    this.mainTitleLine = mainTitleLine;
    this.quoteDetailTitleLayout = quoteDetailTitleLayout;
    this.quoteTitleInfo = quoteTitleInfo;
    this.quoteTitleLayout = quoteTitleLayout;
    this.quoteTitleName = quoteTitleName;
    this.recordTxt = recordTxt;
    this.recordTxtRlayout = recordTxtRlayout;
    this.refreshBar = refreshBar;
    this.refreshImg = refreshImg;
    this.searchGeniusBtn = searchGeniusBtn;
    this.settingsBtn = settingsBtn;
    this.talkBtn = talkBtn;
    this.talkText = talkText;
    this.titleBackBtn = titleBackBtn;
    this.titleBackImg = titleBackImg;
    this.titleCloseBtn = titleCloseBtn;
    this.titleClosePageBtn = titleClosePageBtn;
    this.titleDownImg = titleDownImg;
    this.titleInformBtn = titleInformBtn;
    this.titleInformImg = titleInformImg;
    this.titleMoreBtn = titleMoreBtn;
    this.titleMoreImg = titleMoreImg;
    this.titleName = titleName;
    this.titlePrice = titlePrice;
    this.titlePriceLayout = titlePriceLayout;
    this.titleQuoteDownImg = titleQuoteDownImg;
    this.titleRefreshBtn = titleRefreshBtn;
    this.titleReplyBtn = titleReplyBtn;
    this.titleRightBtn = titleRightBtn;
    this.titleRightImg = titleRightImg;
    this.titleSearchBtn = titleSearchBtn;
    this.titleSearchBtnImg = titleSearchBtnImg;
    this.titleShareBtn = titleShareBtn;
    this.titleShareImg = titleShareImg;
    this.titleStockCode = titleStockCode;
    this.titleStockInfo = titleStockInfo;
    this.titleStockLayout = titleStockLayout;
    this.titleStockName = titleStockName;
    this.titleStockTypeTxt = titleStockTypeTxt;
    this.titleUpDown = titleUpDown;
    this.titleUpDownRate = titleUpDownRate;
  }

  /**
   * Returns the top-level RelativeLayout that a caller places into its own hierarchy; it is the
   * same object as mainTitleLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attachment, so the root gets no
   * layout params from any container.
   */
  @NonNull
  public static MainTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, the root is inflated against it so its layout attributes become layout
   * params of the parent's type. attachToParent true requires a non-null parent, since
   * parent.addView is then called on it.
   */
  @NonNull
  public static MainTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand afterwards keeps the return value of inflate
    // the layout root itself. With true, inflate would return the parent instead, and bind would
    // search from the wrong view.
    View root = inflater.inflate(R.layout.main_title_layout, parent, false);
    // Attachment happens before bind, so a failed lookup throws with the root already added to
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view but assumes it is the root of main_title_layout. findViewById searches the
   * view and all its descendants, so passing an inner view or a different layout makes some lookup
   * fail or the root cast throw.
   */
  @NonNull
  public static MainTitleLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Leaving this labelled block by break skips the return and falls through to the error path,
    // with id holding the last id tried. Finishing every lookup returns from inside the block, so
    // the code after it runs only on a miss.
    missingId: {
      // Lookups run in field-name order, so when several views are absent the error names the
      // first in this order. For example, with both title_price and title_up_down missing, it
      // reports title_price.
      id = R.id.genius_search_btn;
      // findViewById is generic, so its result is cast to the declared type on assignment. A view
      // of another class under this id throws ClassCastException here instead of the missing-view
      // error, and the same holds for every typed lookup below.
      RelativeLayout geniusSearchBtn = rootView.findViewById(id);
      if (geniusSearchBtn == null) {
        break missingId;
      }

      id = R.id.genius_submit_btn;
      RelativeLayout geniusSubmitBtn = rootView.findViewById(id);
      if (geniusSubmitBtn == null) {
        break missingId;
      }

      id = R.id.inform_red_dot;
      TextView informRedDot = rootView.findViewById(id);
      if (informRedDot == null) {
        break missingId;
      }

      id = R.id.left_title_stock_type_txt;
      TextView leftTitleStockTypeTxt = rootView.findViewById(id);
      if (leftTitleStockTypeTxt == null) {
        break missingId;
      }

      // No lookup here, so id still holds R.id.left_title_stock_type_txt. The cast throws
      // ClassCastException if the root is not a RelativeLayout, and it is reached only after the
      // four lookups above succeed.
      RelativeLayout mainTitleLayout = (RelativeLayout) rootView;

      // Declared as a plain View, so any view class under this id is accepted without a cast
      // failure.
      id = R.id.main_title_line;
      View mainTitleLine = rootView.findViewById(id);
      if (mainTitleLine == null) {
        break missingId;
      }

      id = R.id.quote_detail_title_layout;
      LinearLayout quoteDetailTitleLayout = rootView.findViewById(id);
      if (quoteDetailTitleLayout == null) {
        break missingId;
      }

      id = R.id.quote_title_info;
      TextView quoteTitleInfo = rootView.findViewById(id);
      if (quoteTitleInfo == null) {
        break missingId;
      }

      id = R.id.quote_title_layout;
      RelativeLayout quoteTitleLayout = rootView.findViewById(id);
      if (quoteTitleLayout == null) {
        break missingId;
      }

      id = R.id.quote_title_name;
      TextView quoteTitleName = rootView.findViewById(id);
      if (quoteTitleName == null) {
        break missingId;
      }

      id = R.id.record_txt;
      TextView recordTxt = rootView.findViewById(id);
      if (recordTxt == null) {
        break missingId;
      }

      id = R.id.record_txt_rlayout;
      RelativeLayout recordTxtRlayout = rootView.findViewById(id);
      if (recordTxtRlayout == null) {
        break missingId;
      }

      id = R.id.refresh_bar;
      ProgressBar refreshBar = rootView.findViewById(id);
      if (refreshBar == null) {
        break missingId;
      }

      id = R.id.refresh_img;
      ImageView refreshImg = rootView.findViewById(id);
      if (refreshImg == null) {
        break missingId;
      }

      id = R.id.search_genius_btn;
      RelativeLayout searchGeniusBtn = rootView.findViewById(id);
      if (searchGeniusBtn == null) {
        break missingId;
      }

      id = R.id.settings_btn;
      RelativeLayout settingsBtn = rootView.findViewById(id);
      if (settingsBtn == null) {
        break missingId;
      }

      id = R.id.talk_btn;
      RelativeLayout talkBtn = rootView.findViewById(id);
      if (talkBtn == null) {
        break missingId;
      }

      id = R.id.talk_text;
      TextView talkText = rootView.findViewById(id);
      if (talkText == null) {
        break missingId;
      }

      id = R.id.title_back_btn;
      RelativeLayout titleBackBtn = rootView.findViewById(id);
      if (titleBackBtn == null) {
        break missingId;
      }

      id = R.id.title_back_img;
      ImageView titleBackImg = rootView.findViewById(id);
      if (titleBackImg == null) {
        break missingId;
      }

      id = R.id.title_close_btn;
      RelativeLayout titleCloseBtn = rootView.findViewById(id);
      if (titleCloseBtn == null) {
        break missingId;
      }

      id = R.id.title_close_page_btn;
      RelativeLayout titleClosePageBtn = rootView.findViewById(id);
      if (titleClosePageBtn == null) {
        break missingId;
      }

      id = R.id.title_down_img;
      ImageView titleDownImg = rootView.findViewById(id);
      if (titleDownImg == null) {
        break missingId;
      }

      id = R.id.title_inform_btn;
      RelativeLayout titleInformBtn = rootView.findViewById(id);
      if (titleInformBtn == null) {
        break missingId;
      }

      id = R.id.title_inform_img;
      ImageView titleInformImg = rootView.findViewById(id);
      if (titleInformImg == null) {
        break missingId;
      }

      id = R.id.title_more_btn;
      RelativeLayout titleMoreBtn = rootView.findViewById(id);
      if (titleMoreBtn == null) {
        break missingId;
      }

      id = R.id.title_more_img;
      ImageView titleMoreImg = rootView.findViewById(id);
      if (titleMoreImg == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = rootView.findViewById(id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.title_price;
      TextView titlePrice = rootView.findViewById(id);
      if (titlePrice == null) {
        break missingId;
      }

      id = R.id.title_price_layout;
      LinearLayout titlePriceLayout = rootView.findViewById(id);
      if (titlePriceLayout == null) {
        break missingId;
      }

      id = R.id.title_quote_down_img;
      ImageView titleQuoteDownImg = rootView.findViewById(id);
      if (titleQuoteDownImg == null) {
        break missingId;
      }

      id = R.id.title_refresh_btn;
      RelativeLayout titleRefreshBtn = rootView.findViewById(id);
      if (titleRefreshBtn == null) {
        break missingId;
      }

      id = R.id.title_reply_btn;
      RelativeLayout titleReplyBtn = rootView.findViewById(id);
      if (titleReplyBtn == null) {
        break missingId;
      }

      id = R.id.title_right_btn;
      TextView titleRightBtn = rootView.findViewById(id);
      if (titleRightBtn == null) {
        break missingId;
      }

      id = R.id.title_right_img;
      ImageView titleRightImg = rootView.findViewById(id);
      if (titleRightImg == null) {
        break missingId;
      }

      id = R.id.title_search_btn;
      RelativeLayout titleSearchBtn = rootView.findViewById(id);
      if (titleSearchBtn == null) {
        break missingId;
      }

      id = R.id.title_search_btn_img;
      ImageView titleSearchBtnImg = rootView.findViewById(id);
      if (titleSearchBtnImg == null) {
        break missingId;
      }

      id = R.id.title_share_btn;
      RelativeLayout titleShareBtn = rootView.findViewById(id);
      if (titleShareBtn == null) {
        break missingId;
      }

      id = R.id.title_share_img;
      ImageView titleShareImg = rootView.findViewById(id);
      if (titleShareImg == null) {
        break missingId;
      }

      id = R.id.title_stock_code;
      TextView titleStockCode = rootView.findViewById(id);
      if (titleStockCode == null) {
        break missingId;
      }

      id = R.id.title_stock_info;
      TextView titleStockInfo = rootView.findViewById(id);
      if (titleStockInfo == null) {
        break missingId;
      }

      id = R.id.title_stock_layout;
      LinearLayout titleStockLayout = rootView.findViewById(id);
      if (titleStockLayout == null) {
        break missingId;
      }

      id = R.id.title_stock_name;
      TextView titleStockName = rootView.findViewById(id);
      if (titleStockName == null) {
        break missingId;
      }

      id = R.id.title_stock_type_txt;
      TextView titleStockTypeTxt = rootView.findViewById(id);
      if (titleStockTypeTxt == null) {
        break missingId;
      }

      id = R.id.title_up_down;
      TextView titleUpDown = rootView.findViewById(id);
      if (titleUpDown == null) {
        break missingId;
      }

      // The last of 45 lookups; reaching the return below means every child was found.
      id = R.id.title_up_down_rate;
      TextView titleUpDownRate = rootView.findViewById(id);
      if (titleUpDownRate == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; the same cast already succeeded above,
      // so this one cannot throw.
      return new MainTitleLayoutBinding((RelativeLayout) rootView, geniusSearchBtn,
          geniusSubmitBtn, informRedDot, leftTitleStockTypeTxt, mainTitleLayout, mainTitleLine,
          quoteDetailTitleLayout, quoteTitleInfo, quoteTitleLayout, quoteTitleName, recordTxt,
          recordTxtRlayout, refreshBar, refreshImg, searchGeniusBtn, settingsBtn, talkBtn, talkText,
          titleBackBtn, titleBackImg, titleCloseBtn, titleClosePageBtn, titleDownImg, titleInformBtn,
          titleInformImg, titleMoreBtn, titleMoreImg, titleName, titlePrice, titlePriceLayout,
          titleQuoteDownImg, titleRefreshBtn, titleReplyBtn, titleRightBtn, titleRightImg,
          titleSearchBtn, titleSearchBtnImg, titleShareBtn, titleShareImg, titleStockCode,
          titleStockInfo, titleStockLayout, titleStockName, titleStockTypeTxt, titleUpDown,
          titleUpDownRate);
    }
    // getResourceName gives the full package:type/entry form, so a missing title_price is reported
    // with a name ending in ":id/title_price". This local shares its name with the label, but
    // labels live in their own namespace, so there is no clash.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding object is built, so callers never receive one with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
