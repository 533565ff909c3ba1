/*
 * Binds the stock_detail_quote_fragment layout, rooted in a LinearLayout, to typed fields. These
 * cover frames, relative layouts, a ViewStub, custom views from elsewhere in the app and text and
 * image views. inflate builds the tree and calls bind. bind resolves each id in order, leaves the
 * labeled block at the first lookup that returns null and builds the exception message from that
 * id. Every custom class is found by id like a platform view, so the layout must declare each one
 * with a matching id and class, or bind fails.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;
import com.priroren.stock.activity.detail.MarketStickyHeaderV2;
import com.priroren.stock.activity.stockdetail.stock.StockDetailTitleDisposeView;
import com.priroren.stock.ui.component.HKVIPTipView;
import com.priroren.stock.ui.component.QuoteDetailsTopInfoView;
import com.priroren.stock.ui.component.UsVipView;

public final class StockDetailQuoteFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field is final and set once by the constructor. The views persist for as long as the
   * binding is kept, even if they are later detached from the tree.
   */
  @NonNull
  public final FrameLayout flHkVip;

  @NonNull
  public final FrameLayout flPriceHeader;

  @NonNull
  public final FrameLayout flUsVip;

  @NonNull
  public final HKVIPTipView hkVipView;

  /**
   * A ViewStub replaces itself in its parent once inflated, so this field keeps the stub object,
   * not the content it inflates. bind must therefore run before inflation, because afterwards the
   * lookup no longer yields a ViewStub.
   */
  @NonNull
  public final ViewStub horizontalTop;

  @NonNull
  public final FrameLayout layoutPeriodAndKlineContaniner;

  @NonNull
  public final LinearLayout llVip;

  @NonNull
  public final QuoteDetailsTopInfoView quoteqDetailsTopView;

  @NonNull
  public final MarketStickyHeaderV2 stickyMarketHeaderSpace;

  /**
   * Bound as plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View tabTopSpace;

  @NonNull
  public final StockDetailTitleDisposeView titleDisposeView;

  @NonNull
  public final RelativeLayout titleLayoutView;

  @NonNull
  public final ImageView topAnchor;

  @NonNull
  public final UsVipView usVipView;

  @NonNull
  public final View vStockDetailLine;

  @NonNull
  public final RelativeLayout vbVipHk;

  @NonNull
  public final TextView vipMarketDes;

  @NonNull
  public final FrameLayout vipMarketFlayout;

  @NonNull
  public final ImageView vipMarketImage;

  @NonNull
  public final TextView vipMarketMore;

  /**
   * Stores exactly what bind found and checks nothing itself. All validation lives in bind, which
   * is why the constructor is private.
   */
  private StockDetailQuoteFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flHkVip, @NonNull FrameLayout flPriceHeader,
      @NonNull FrameLayout flUsVip, @NonNull HKVIPTipView hkVipView,
      @NonNull ViewStub horizontalTop, @NonNull FrameLayout layoutPeriodAndKlineContaniner,
      @NonNull LinearLayout llVip, @NonNull QuoteDetailsTopInfoView quoteqDetailsTopView,
      @NonNull MarketStickyHeaderV2 stickyMarketHeaderSpace, @NonNull View tabTopSpace,
      @NonNull StockDetailTitleDisposeView titleDisposeView,
      @NonNull RelativeLayout titleLayoutView, @NonNull ImageView topAnchor,
      @NonNull UsVipView usVipView, @NonNull View vStockDetailLine,
      @NonNull RelativeLayout vbVipHk, @NonNull TextView vipMarketDes,
      @NonNull FrameLayout vipMarketFlayout, @NonNull ImageView vipMarketImage,
      @NonNull TextView vipMarketMore) {
    this.rootView = rootView;
    this.flHkVip = flHkVip;
    this.flPriceHeader = flPriceHeader;
    this.flUsVip = flUsVip;
    this.hkVipView = hkVipView;
    this.horizontalTop = horizontalTop;
    this.layoutPeriodAndKlineContaniner = layoutPeriodAndKlineContaniner;
    this.llVip = llVip;
    this.quoteqDetailsTopView = quoteqDetailsTopView;
    this.stickyMarketHeaderSpace = stickyMarketHeaderSpace;
    this.tabTopSpace = tabTopSpace;
    this.titleDisposeView = titleDisposeView;
    this.titleLayoutView = titleLayoutView;
    this.topAnchor = topAnchor;
    this.usVipView = usVipView;
    this.vStockDetailLine = vStockDetailLine;
    this.vbVipHk = vbVipHk;
    this.vipMarketDes = vipMarketDes;
    this.vipMarketFlayout = vipMarketFlayout;
    this.vipMarketImage = vipMarketImage;
    this.vipMarketMore = vipMarketMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Callers pass this root to the container, while the typed fields reach into the same tree.
    return rootView;
  }

  @NonNull
  public static StockDetailQuoteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root's layout parameters stay
    // unresolved until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockDetailQuoteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root while still taking layout parameters from
    // parent. The manual addView below performs the attachment and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.stock_detail_quote_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockDetailQuoteFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fl_hk_vip;
      // findViewById walks rootView and its descendants. A view of another class with this id
      // throws ClassCastException at this assignment, whereas an absent id gives null.
      FrameLayout flHkVip = rootView.findViewById(id);
      if (flHkVip == null) {
        break missingId;
      }

      id = R.id.fl_price_header;
      FrameLayout flPriceHeader = rootView.findViewById(id);
      if (flPriceHeader == null) {
        break missingId;
      }

      id = R.id.fl_us_vip;
      FrameLayout flUsVip = rootView.findViewById(id);
      if (flUsVip == null) {
        break missingId;
      }

      id = R.id.hkVipView;
      HKVIPTipView hkVipView = rootView.findViewById(id);
      if (hkVipView == null) {
        break missingId;
      }

      id = R.id.horizontal_top;
      // Finds the stub only while it is still in the tree. Once inflated, the id either resolves
      // to nothing or to a non-stub view, and the cast fails.
      ViewStub horizontalTop = rootView.findViewById(id);
      if (horizontalTop == null) {
        break missingId;
      }

      id = R.id.layout_period_and_kline_contaniner;
      FrameLayout layoutPeriodAndKlineContaniner = rootView.findViewById(id);
      if (layoutPeriodAndKlineContaniner == null) {
        break missingId;
      }

      id = R.id.ll_vip;
      LinearLayout llVip = rootView.findViewById(id);
      if (llVip == null) {
        break missingId;
      }

      id = R.id.quoteqDetailsTopView;
      // The id is spelled quoteqDetailsTopView in both the resource and the field. Changing one
      // requires changing the other.
      QuoteDetailsTopInfoView quoteqDetailsTopView = rootView.findViewById(id);
      if (quoteqDetailsTopView == null) {
        break missingId;
      }

      id = R.id.stickyMarketHeaderSpace;
      MarketStickyHeaderV2 stickyMarketHeaderSpace = rootView.findViewById(id);
      if (stickyMarketHeaderSpace == null) {
        break missingId;
      }

      id = R.id.tabTopSpace;
      View tabTopSpace = rootView.findViewById(id);
      if (tabTopSpace == null) {
        break missingId;
      }

      id = R.id.titleDisposeView;
      StockDetailTitleDisposeView titleDisposeView = rootView.findViewById(id);
      if (titleDisposeView == null) {
        break missingId;
      }

      id = R.id.titleLayoutView;
      RelativeLayout titleLayoutView = rootView.findViewById(id);
      if (titleLayoutView == null) {
        break missingId;
      }

      id = R.id.topAnchor;
      ImageView topAnchor = rootView.findViewById(id);
      if (topAnchor == null) {
        break missingId;
      }

      id = R.id.usVipView;
      UsVipView usVipView = rootView.findViewById(id);
      if (usVipView == null) {
        break missingId;
      }

      id = R.id.vStockDetailLine;
      View vStockDetailLine = rootView.findViewById(id);
      if (vStockDetailLine == null) {
        break missingId;
      }

      id = R.id.vbVipHk;
      RelativeLayout vbVipHk = rootView.findViewById(id);
      if (vbVipHk == null) {
        break missingId;
      }

      id = R.id.vipMarketDes;
      TextView vipMarketDes = rootView.findViewById(id);
      if (vipMarketDes == null) {
        break missingId;
      }

      id = R.id.vipMarketFlayout;
      FrameLayout vipMarketFlayout = rootView.findViewById(id);
      if (vipMarketFlayout == null) {
        break missingId;
      }

      id = R.id.vipMarketImage;
      ImageView vipMarketImage = rootView.findViewById(id);
      if (vipMarketImage == null) {
        break missingId;
      }

      // This is the last required lookup; success here falls through to the constructor, and the
      // throw below is skipped.
      id = R.id.vipMarketMore;
      TextView vipMarketMore = rootView.findViewById(id);
      if (vipMarketMore == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be the LinearLayout root of this layout.
      // Passing a child view throws ClassCastException.
      return new StockDetailQuoteFragmentBinding((LinearLayout) rootView, flHkVip, flPriceHeader,
          flUsVip, hkVipView, horizontalTop, layoutPeriodAndKlineContaniner, llVip,
          quoteqDetailsTopView, stickyMarketHeaderSpace, tabTopSpace, titleDisposeView,
          titleLayoutView, topAnchor, usVipView, vStockDetailLine, vbVipHk, vipMarketDes,
          vipMarketFlayout, vipMarketImage, vipMarketMore);
    }
    // id keeps the value of the lookup that failed. A missing vbVipHk, for example, yields a
    // message ending in id/vbVipHk, while a missing fl_hk_vip stops the search at the first
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
