/*
 * Holds typed references to the views of one inflated quote_details_top_info_view layout whose
 * root is a LinearLayout. The static inflate overloads build the view tree and hand it to bind.
 * bind looks up thirty child IDs in a fixed order, stops with an exception at the first one that
 * is absent, and only a complete set reaches the private constructor. Every field is final and
 * points at the same View instance the hierarchy holds, so text or visibility set through a field
 * shows on screen. Two fields are ViewStub placeholders, and bind expects both stubs to still be
 * in the tree when it runs.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;
import com.priroren.stock.quotes.view.PanChartView;
import com.priroren.stock.ui.component.AnPanStockProgressView;
import com.priroren.stock.ui.component.AutoScrollCrosswiseTextView;
import com.priroren.stock.ui.component.PanBsMarkLayout;
import com.priroren.stock.ui.component.StockBigNewView;

public final class QuoteDetailsTopInfoViewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as LinearLayout because bind casts
   * the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Placeholder stub. After its inflate call the stub is removed from its parent and this
   * reference no longer sits in the hierarchy; a second inflate on it throws, so callers should
   * keep the view that inflate returns.
   */
  @NonNull
  public final ViewStub ADRInfo;

  @NonNull
  public final RelativeLayout CallAuctionRlayout;

  @NonNull
  public final ImageView NoticeImage;

  @NonNull
  public final RelativeLayout NoticeRlayout;

  @NonNull
  public final LinearLayout ahLayout;

  @NonNull
  public final TextView ahNewPrice;

  @NonNull
  public final TextView ahTime;

  @NonNull
  public final TextView ahTitle;

  @NonNull
  public final TextView ahUpDownRate;

  @NonNull
  public final TextView ahUpDownRate2;

  @NonNull
  public final AnPanStockProgressView anPanStockProgressView;

  @NonNull
  public final StockBigNewView bigNewView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final PanBsMarkLayout bsMarkLayout;

  @NonNull
  public final ImageView imageNotes;

  @NonNull
  public final ImageView ivAhMore;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final AutoScrollCrosswiseTextView noticeTvTipsLeft;

  @NonNull
  public final PanChartView panChartView;

  @NonNull
  public final TextView premium;

  @NonNull
  public final TextView tNewPrice;

  @NonNull
  public final TextView tStockCode;

  @NonNull
  public final TextView tTitle;

  /**
   * tUpDownRate and the next field differ only in letter case and map to two distinct IDs,
   * R.id.tUpDownRate and R.id.tUpdownrate. Swapping them writes to the wrong view without any
   * error.
   */
  @NonNull
  public final TextView tUpDownRate;

  @NonNull
  public final TextView tUpdownrate;

  @NonNull
  public final RelativeLayout temporaryRlayout;

  @NonNull
  public final RecyclerView topRecyclerview;

  @NonNull
  public final TextView tvTipsLeft;

  @NonNull
  public final TextView tvTipsRight;

  /**
   * Second placeholder stub, with the same one-shot inflate rule as ADRInfo.
   */
  @NonNull
  public final ViewStub usBidding;

  /**
   * Private, so an instance can only come from bind, which has already checked every argument for
   * null. The constructor only stores references and does no lookups of its own.
   */
  private QuoteDetailsTopInfoViewBinding(@NonNull LinearLayout rootView, @NonNull ViewStub ADRInfo,
      @NonNull RelativeLayout CallAuctionRlayout, @NonNull ImageView NoticeImage,
      @NonNull RelativeLayout NoticeRlayout, @NonNull LinearLayout ahLayout,
      @NonNull TextView ahNewPrice, @NonNull TextView ahTime, @NonNull TextView ahTitle,
      @NonNull TextView ahUpDownRate, @NonNull TextView ahUpDownRate2,
      @NonNull AnPanStockProgressView anPanStockProgressView, @NonNull StockBigNewView bigNewView,
      @NonNull View bottomView, @NonNull PanBsMarkLayout bsMarkLayout, @NonNull ImageView imageNotes,
      @NonNull ImageView ivAhMore, @NonNull ImageView ivExpand,
      @NonNull AutoScrollCrosswiseTextView noticeTvTipsLeft, @NonNull PanChartView panChartView,
      @NonNull TextView premium, @NonNull TextView tNewPrice, @NonNull TextView tStockCode,
      @NonNull TextView tTitle, @NonNull TextView tUpDownRate, @NonNull TextView tUpdownrate,
      @NonNull RelativeLayout temporaryRlayout, @NonNull RecyclerView topRecyclerview,
      @NonNull TextView tvTipsLeft, @NonNull TextView tvTipsRight, @NonNull ViewStub usBidding) {
    this.rootView = rootView;
    this.ADRInfo = ADRInfo;
    this.CallAuctionRlayout = CallAuctionRlayout;
    this.NoticeImage = NoticeImage;
    this.NoticeRlayout = NoticeRlayout;
    this.ahLayout = ahLayout;
    this.ahNewPrice = ahNewPrice;
    this.ahTime = ahTime;
    this.ahTitle = ahTitle;
    this.ahUpDownRate = ahUpDownRate;
    this.ahUpDownRate2 = ahUpDownRate2;
    this.anPanStockProgressView = anPanStockProgressView;
    this.bigNewView = bigNewView;
    this.bottomView = bottomView;
    this.bsMarkLayout = bsMarkLayout;
    this.imageNotes = imageNotes;
    this.ivAhMore = ivAhMore;
    this.ivExpand = ivExpand;
    this.noticeTvTipsLeft = noticeTvTipsLeft;
    this.panChartView = panChartView;
    this.premium = premium;
    this.tNewPrice = tNewPrice;
    this.tStockCode = tStockCode;
    this.tTitle = tTitle;
    this.tUpDownRate = tUpDownRate;
    this.tUpdownrate = tUpdownrate;
    this.temporaryRlayout = temporaryRlayout;
    this.topRecyclerview = topRecyclerview;
    this.tvTipsLeft = tvTipsLeft;
    this.tvTipsRight = tvTipsRight;
    this.usBidding = usBidding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from any container until the caller
   * adds it somewhere.
   */
  @NonNull
  public static QuoteDetailsTopInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuoteDetailsTopInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params of the
    // parent's type while leaving it detached, so bind sees the same tree whether or not it is
    // attached afterwards.
    View root = inflater.inflate(R.layout.quote_details_top_info_view, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly; the
    // root is appended as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree, not only one from inflate, as long as the root is a
   * LinearLayout holding all thirty IDs. Otherwise it throws NullPointerException for the first
   * absent ID, or ClassCastException when a found view or the root has a different type.
   */
  @NonNull
  public static QuoteDetailsTopInfoViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and set before each lookup, so after a break it still
    // holds the ID that was not found, and the error path reads it.
    int id;
    // Each break skips the return and goes to the error path; falling through every check is the
    // only way to build the binding.
    missingId: {
      id = R.id.ADR_Info;
      ViewStub ADRInfo = rootView.findViewById(id);
      if (ADRInfo == null) {
        break missingId;
      }

      id = R.id.CallAuctionRlayout;
      RelativeLayout CallAuctionRlayout = rootView.findViewById(id);
      if (CallAuctionRlayout == null) {
        break missingId;
      }

      id = R.id.NoticeImage;
      ImageView NoticeImage = rootView.findViewById(id);
      if (NoticeImage == null) {
        break missingId;
      }

      id = R.id.NoticeRlayout;
      RelativeLayout NoticeRlayout = rootView.findViewById(id);
      if (NoticeRlayout == null) {
        break missingId;
      }

      id = R.id.ah_layout;
      LinearLayout ahLayout = rootView.findViewById(id);
      if (ahLayout == null) {
        break missingId;
      }

      id = R.id.ah_new_price;
      TextView ahNewPrice = rootView.findViewById(id);
      if (ahNewPrice == null) {
        break missingId;
      }

      id = R.id.ah_time;
      TextView ahTime = rootView.findViewById(id);
      if (ahTime == null) {
        break missingId;
      }

      id = R.id.ah_title;
      TextView ahTitle = rootView.findViewById(id);
      if (ahTitle == null) {
        break missingId;
      }

      id = R.id.ah_up_down_rate;
      TextView ahUpDownRate = rootView.findViewById(id);
      if (ahUpDownRate == null) {
        break missingId;
      }

      id = R.id.ah_up_down_rate2;
      TextView ahUpDownRate2 = rootView.findViewById(id);
      if (ahUpDownRate2 == null) {
        break missingId;
      }

      id = R.id.anPanStockProgressView;
      AnPanStockProgressView anPanStockProgressView = rootView.findViewById(id);
      if (anPanStockProgressView == null) {
        break missingId;
      }

      id = R.id.bigNewView;
      StockBigNewView bigNewView = rootView.findViewById(id);
      if (bigNewView == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.bsMarkLayout;
      PanBsMarkLayout bsMarkLayout = rootView.findViewById(id);
      if (bsMarkLayout == null) {
        break missingId;
      }

      id = R.id.image_notes;
      ImageView imageNotes = rootView.findViewById(id);
      if (imageNotes == null) {
        break missingId;
      }

      id = R.id.iv_ah_more;
      ImageView ivAhMore = rootView.findViewById(id);
      if (ivAhMore == null) {
        break missingId;
      }

      id = R.id.iv_expand;
      ImageView ivExpand = rootView.findViewById(id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.notice_tv_tips_left;
      AutoScrollCrosswiseTextView noticeTvTipsLeft = rootView.findViewById(id);
      if (noticeTvTipsLeft == null) {
        break missingId;
      }

      id = R.id.panChartView;
      PanChartView panChartView = rootView.findViewById(id);
      if (panChartView == null) {
        break missingId;
      }

      id = R.id.premium;
      TextView premium = rootView.findViewById(id);
      if (premium == null) {
        break missingId;
      }

      id = R.id.tNewPrice;
      TextView tNewPrice = rootView.findViewById(id);
      if (tNewPrice == null) {
        break missingId;
      }

      id = R.id.tStockCode;
      TextView tStockCode = rootView.findViewById(id);
      if (tStockCode == null) {
        break missingId;
      }

      id = R.id.tTitle;
      TextView tTitle = rootView.findViewById(id);
      if (tTitle == null) {
        break missingId;
      }

      id = R.id.tUpDownRate;
      TextView tUpDownRate = rootView.findViewById(id);
      if (tUpDownRate == null) {
        break missingId;
      }

      id = R.id.tUpdownrate;
      TextView tUpdownrate = rootView.findViewById(id);
      if (tUpdownrate == null) {
        break missingId;
      }

      id = R.id.temporary_rlayout;
      RelativeLayout temporaryRlayout = rootView.findViewById(id);
      if (temporaryRlayout == null) {
        break missingId;
      }

      id = R.id.top_recyclerview;
      RecyclerView topRecyclerview = rootView.findViewById(id);
      if (topRecyclerview == null) {
        break missingId;
      }

      id = R.id.tvTipsLeft;
      TextView tvTipsLeft = rootView.findViewById(id);
      if (tvTipsLeft == null) {
        break missingId;
      }

      id = R.id.tvTipsRight;
      TextView tvTipsRight = rootView.findViewById(id);
      if (tvTipsRight == null) {
        break missingId;
      }

      id = R.id.us_bidding;
      ViewStub usBidding = rootView.findViewById(id);
      if (usBidding == null) {
        break missingId;
      }

      // The root cast succeeds only for a LinearLayout root; any other root type throws
      // ClassCastException here even when every child was found.
      return new QuoteDetailsTopInfoViewBinding((LinearLayout) rootView, ADRInfo,
          CallAuctionRlayout, NoticeImage, NoticeRlayout, ahLayout, ahNewPrice, ahTime, ahTitle,
          ahUpDownRate, ahUpDownRate2, anPanStockProgressView, bigNewView, bottomView, bsMarkLayout,
          imageNotes, ivAhMore, ivExpand, noticeTvTipsLeft, panChartView, premium, tNewPrice,
          tStockCode, tTitle, tUpDownRate, tUpdownrate, temporaryRlayout, topRecyclerview,
          tvTipsLeft, tvTipsRight, usBidding);
    }
    // getResourceName turns the int ID into its package:type/entry name, and it throws
    // Resources.NotFoundException if the ID is unknown. Example: with only ah_time missing, the
    // eight lookups from ADR_Info through ah_new_price succeed, id equals R.id.ah_time at the
    // break, and the message ends in id/ah_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
