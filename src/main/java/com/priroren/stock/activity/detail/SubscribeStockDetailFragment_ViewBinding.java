/*
 * Looks up the views that SubscribeStockDetailFragment needs inside its inflated layout by
 * resource ID, casts each one to the expected widget type and stores it directly in the fragment's
 * fields. It fails at once if any view is missing or has the wrong type. Ten of those views also
 * get a debouncing click listener that forwards each tap to the fragment's single onViewClicked
 * handler, and the binder keeps its own reference to each of those ten so it can remove the
 * listeners later. The constructor has to run on the main thread after the layout exists, and
 * unbind reverses everything exactly once. The fragment reference also marks whether the binder is
 * bound, so a second unbind throws instead of doing nothing.
 */
package com.priroren.stock.activity.detail;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priroren.stock.R;
import com.priroren.stock.image.basic.IndexView;
import com.priroren.stock.image.basic.TimeImageView;
import com.priroren.stock.image.basic.WaterLineView;
import com.priroren.stock.ui.component.ObservableScrollView;
import com.priroren.stock.ui.component.QuoteDetailsTopInfoView;
import com.priroren.stock.ui.component.tablefixheaders.TabSegment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * Implements ButterKnife's Unbinder, so the fragment can hold this object as a plain Unbinder and
 * release every reference through one unbind call. Its only state is the fragment pointer and the
 * ten clickable views.
 */
public class SubscribeStockDetailFragment_ViewBinding implements Unbinder {
  /**
   * The target whose fields are filled in. It is set in the constructor and cleared first in
   * unbind, so null means the bindings are already gone and a repeated unbind throws.
   */
  private SubscribeStockDetailFragment fragment;

  /**
   * This field and the nine below keep the clickable views apart from the fragment's fields.
   * unbind nulls the fragment fields first and still needs these references to remove the
   * listeners. Each listener captures the fragment, so a view left with its listener would keep
   * the fragment reachable.
   */
  private View marketSwitchBtnView;

  private View openBtnView;

  private View buyBtnView;

  private View sellBtnView;

  private View talkStockBtnView;

  private View alertStockBtnView;

  private View myStockBtnView;

  private View updateBtnView;

  private View revocationBtnView;

  private View downBtnView;

  /**
   * Must run on the main thread because it attaches listeners to live views. source is the root of
   * the inflated layout, and every ID below is searched beneath it, so the layout must be inflated
   * before this runs and before the fragment reads any of these fields.
   */
  @UiThread
  public SubscribeStockDetailFragment_ViewBinding(final SubscribeStockDetailFragment fragment,
                                                  View source) {
    this.fragment = fragment;

    // Every lookup in this constructor is required. If an ID is missing from source, or the view
    // is not of the given class, ButterKnife throws IllegalStateException quoting the description
    // string, such as "field 'scrollView'". Lookups run in order, so a failure at sellBtn leaves
    // scrollView through buyBtn already assigned and every later field unset.
    fragment.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
    fragment.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    fragment.refreshHeader = Utils.findRequiredViewAsType(source, R.id.refreshHeader, "field 'refreshHeader'", ClassicsHeader.class);
    fragment.mTabSegment = Utils.findRequiredViewAsType(source, R.id.tabSegment, "field 'mTabSegment'", TabSegment.class);
    fragment.bottomPager = Utils.findRequiredViewAsType(source, R.id.bottomPager, "field 'bottomPager'", FrameLayout.class);
    fragment.imageFrameLayout = Utils.findRequiredViewAsType(source, R.id.imageFrameLayout, "field 'imageFrameLayout'", FrameLayout.class);
    fragment.imageLayout = Utils.findRequiredViewAsType(source, R.id.imageLayout, "field 'imageLayout'", LinearLayout.class);
    fragment.waterLineView = Utils.findRequiredViewAsType(source, R.id.waterLineView, "field 'waterLineView'", WaterLineView.class);
    fragment.indexView = Utils.findRequiredViewAsType(source, R.id.indexView, "field 'indexView'", IndexView.class);
    fragment.timeImageView = Utils.findRequiredViewAsType(source, R.id.timeImageView, "field 'timeImageView'", TimeImageView.class);
    // A reused scratch reference for each clickable view. It is needed both to cast the view into
    // the fragment field and to attach the listener and remember the view for unbind.
    View view;
    // Clickable views are fetched untyped first and cast in the next step, so one lookup serves
    // both the field and the listener. The description names both the field and onViewClicked, so
    // an error for a missing ID points at both.
    view = Utils.findRequiredView(source, R.id.marketSwitchBtn, "field 'marketSwitchBtn' and method 'onViewClicked'");
    // castView throws IllegalStateException if the view found under this ID is not an ImageView,
    // and names the field in the message.
    fragment.marketSwitchBtn = Utils.castView(view, R.id.marketSwitchBtn, "field 'marketSwitchBtn'", ImageView.class);
    marketSwitchBtnView = view;
    // The debouncing listener accepts a tap, posts a reset to the main thread and ignores later
    // taps until that reset runs. This applies across every view using it, so a fast double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners call the same handler with the tapped view, so the fragment has to
        // tell the buttons apart by that view. For example, for a tap on the buy button, p0 is
        // that view and p0.getId() equals R.id.buyBtn.
        fragment.onViewClicked(p0);
      }
    });
    // Container views such as tradeFlayout are bound without listeners, so taps on them are not
    // routed to onViewClicked.
    fragment.tradeFlayout = Utils.findRequiredViewAsType(source, R.id.tradeFlayout, "field 'tradeFlayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.openBtn, "field 'openBtn' and method 'onViewClicked'");
    fragment.openBtn = Utils.castView(view, R.id.openBtn, "field 'openBtn'", TextView.class);
    openBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    fragment.buySellLlayout = Utils.findRequiredViewAsType(source, R.id.buySellLlayout, "field 'buySellLlayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.buyBtn, "field 'buyBtn' and method 'onViewClicked'");
    fragment.buyBtn = Utils.castView(view, R.id.buyBtn, "field 'buyBtn'", TextView.class);
    buyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sellBtn, "field 'sellBtn' and method 'onViewClicked'");
    fragment.sellBtn = Utils.castView(view, R.id.sellBtn, "field 'sellBtn'", TextView.class);
    sellBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    fragment.bottomTradeLayout = Utils.findRequiredViewAsType(source, R.id.bottomTradeLayout, "field 'bottomTradeLayout'", LinearLayout.class);
    // talkStockBtn, alertStockBtn and myStockBtn are cast to LinearLayout rather than TextView.
    // The layout must declare these IDs on LinearLayout elements or subclasses, or castView throws
    // at bind time.
    view = Utils.findRequiredView(source, R.id.talkStockBtn, "field 'talkStockBtn' and method 'onViewClicked'");
    fragment.talkStockBtn = Utils.castView(view, R.id.talkStockBtn, "field 'talkStockBtn'", LinearLayout.class);
    talkStockBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alertStockBtn, "field 'alertStockBtn' and method 'onViewClicked'");
    fragment.alertStockBtn = Utils.castView(view, R.id.alertStockBtn, "field 'alertStockBtn'", LinearLayout.class);
    alertStockBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    // The resource ID uses underscores while the field uses camel case. Only the ID is matched
    // against the layout, so renaming the field needs only matching edits here and in unbind, but
    // renaming my_stock_add_img breaks the lookup.
    fragment.myStockAddImg = Utils.findRequiredViewAsType(source, R.id.my_stock_add_img, "field 'myStockAddImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.myStockBtn, "field 'myStockBtn' and method 'onViewClicked'");
    fragment.myStockBtn = Utils.castView(view, R.id.myStockBtn, "field 'myStockBtn'", LinearLayout.class);
    myStockBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    fragment.myStockText = Utils.findRequiredViewAsType(source, R.id.myStockText, "field 'myStockText'", TextView.class);
    fragment.topImage = Utils.findRequiredViewAsType(source, R.id.topImage, "field 'topImage'", ImageView.class);
    // Field and ID spellings are taken exactly as they appear in the layout and the fragment.
    // Changing either side alone makes this lookup fail to compile or fail at bind time.
    fragment.stockNmaeTxt = Utils.findRequiredViewAsType(source, R.id.stockNmaeTxt, "field 'stockNmaeTxt'", TextView.class);
    fragment.maxLeverageTxt = Utils.findRequiredViewAsType(source, R.id.maxLeverageTxt, "field 'maxLeverageTxt'", TextView.class);
    fragment.isMianYongTxt = Utils.findRequiredViewAsType(source, R.id.isMianYongTxt, "field 'isMianYongTxt'", TextView.class);
    fragment.topLlayout = Utils.findRequiredViewAsType(source, R.id.topLlayout, "field 'topLlayout'", LinearLayout.class);
    fragment.marketTxt = Utils.findRequiredViewAsType(source, R.id.marketTxt, "field 'marketTxt'", TextView.class);
    fragment.stockCodeTxt = Utils.findRequiredViewAsType(source, R.id.stockCodeTxt, "field 'stockCodeTxt'", TextView.class);
    fragment.marketLlayout = Utils.findRequiredViewAsType(source, R.id.marketLlayout, "field 'marketLlayout'", LinearLayout.class);
    fragment.descibe = Utils.findRequiredViewAsType(source, R.id.descibe, "field 'descibe'", TextView.class);
    fragment.topRalayout = Utils.findRequiredViewAsType(source, R.id.topRalayout, "field 'topRalayout'", RelativeLayout.class);
    fragment.issuepriceTxt = Utils.findRequiredViewAsType(source, R.id.issuepriceTxt, "field 'issuepriceTxt'", TextView.class);
    fragment.issuepriceValueTxt = Utils.findRequiredViewAsType(source, R.id.issuepriceValueTxt, "field 'issuepriceValueTxt'", TextView.class);
    fragment.perlotTxt = Utils.findRequiredViewAsType(source, R.id.perlotTxt, "field 'perlotTxt'", TextView.class);
    fragment.perlotValueTxt = Utils.findRequiredViewAsType(source, R.id.perlotValueTxt, "field 'perlotValueTxt'", TextView.class);
    fragment.financescaleTxt = Utils.findRequiredViewAsType(source, R.id.financescaleTxt, "field 'financescaleTxt'", TextView.class);
    fragment.financescaleValueTxt = Utils.findRequiredViewAsType(source, R.id.financescaleValueTxt, "field 'financescaleValueTxt'", TextView.class);
    fragment.enterfee = Utils.findRequiredViewAsType(source, R.id.enterfee, "field 'enterfee'", TextView.class);
    fragment.enterfeeValueTxt = Utils.findRequiredViewAsType(source, R.id.enterfeeValueTxt, "field 'enterfeeValueTxt'", TextView.class);
    fragment.overpurchaseTxt = Utils.findRequiredViewAsType(source, R.id.overpurchaseTxt, "field 'overpurchaseTxt'", TextView.class);
    fragment.overpurchaseValueTxt = Utils.findRequiredViewAsType(source, R.id.overpurchaseValueTxt, "field 'overpurchaseValueTxt'", TextView.class);
    fragment.onehandrateTxt = Utils.findRequiredViewAsType(source, R.id.onehandrateTxt, "field 'onehandrateTxt'", TextView.class);
    fragment.onehandrateValueTxt = Utils.findRequiredViewAsType(source, R.id.onehandrateValueTxt, "field 'onehandrateValueTxt'", TextView.class);
    fragment.mySubscribeLlayout = Utils.findRequiredViewAsType(source, R.id.mySubscribeLlayout, "field 'mySubscribeLlayout'", LinearLayout.class);
    fragment.ipobuytypetextValueTxt = Utils.findRequiredViewAsType(source, R.id.ipobuytypetextValueTxt, "field 'ipobuytypetextValueTxt'", TextView.class);
    fragment.ipomoneytextRightLlayout = Utils.findRequiredViewAsType(source, R.id.ipomoneytextRightLlayout, "field 'ipomoneytextRightLlayout'", LinearLayout.class);
    fragment.ipomoneytextValueTxt = Utils.findRequiredViewAsType(source, R.id.ipomoneytextValueTxt, "field 'ipomoneytextValueTxt'", TextView.class);
    // updateBtn, revocationBtn and DownBtn are wired exactly like the buttons above and share the
    // same onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.updateBtn, "field 'updateBtn' and method 'onViewClicked'");
    fragment.updateBtn = Utils.castView(view, R.id.updateBtn, "field 'updateBtn'", TextView.class);
    updateBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.revocationBtn, "field 'revocationBtn' and method 'onViewClicked'");
    fragment.revocationBtn = Utils.castView(view, R.id.revocationBtn, "field 'revocationBtn'", TextView.class);
    revocationBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    // The resource ID and the fragment field both begin with a capital D, while the binder field
    // is downBtnView. Only R.id.DownBtn has to match the layout.
    view = Utils.findRequiredView(source, R.id.DownBtn, "field 'DownBtn' and method 'onViewClicked'");
    fragment.DownBtn = Utils.castView(view, R.id.DownBtn, "field 'DownBtn'", TextView.class);
    downBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    // StartDate1 and the StartDate bound further down are distinct IDs bound to distinct fields.
    // The same holds for endDate1, publishDate1, actualQuotationDate1 and ipodate1 against their
    // counterparts without the suffix.
    fragment.StartDate1 = Utils.findRequiredViewAsType(source, R.id.StartDate1, "field 'StartDate1'", TextView.class);
    fragment.endDate1 = Utils.findRequiredViewAsType(source, R.id.endDate1, "field 'endDate1'", TextView.class);
    fragment.publishDate1 = Utils.findRequiredViewAsType(source, R.id.publishDate1, "field 'publishDate1'", TextView.class);
    fragment.actualQuotationDate1 = Utils.findRequiredViewAsType(source, R.id.actualQuotationDate1, "field 'actualQuotationDate1'", TextView.class);
    fragment.ipodate1 = Utils.findRequiredViewAsType(source, R.id.ipodate1, "field 'ipodate1'", TextView.class);
    fragment.delayFlayout = Utils.findRequiredViewAsType(source, R.id.delayFlayout, "field 'delayFlayout'", FrameLayout.class);
    fragment.delayReasonTxt = Utils.findRequiredViewAsType(source, R.id.delayReasonTxt, "field 'delayReasonTxt'", TextView.class);
    fragment.ipobuytypeLlayout = Utils.findRequiredViewAsType(source, R.id.ipobuytypeLlayout, "field 'ipobuytypeLlayout'", LinearLayout.class);
    fragment.ipobuytypetext = Utils.findRequiredViewAsType(source, R.id.ipobuytypetext, "field 'ipobuytypetext'", TextView.class);
    fragment.ipomoneytext = Utils.findRequiredViewAsType(source, R.id.ipomoneytext, "field 'ipomoneytext'", TextView.class);
    fragment.startTxt = Utils.findRequiredViewAsType(source, R.id.startTxt, "field 'startTxt'", TextView.class);
    fragment.startBar = Utils.findRequiredViewAsType(source, R.id.startBar, "field 'startBar'", ImageView.class);
    fragment.startImg = Utils.findRequiredViewAsType(source, R.id.startImg, "field 'startImg'", ImageView.class);
    fragment.startView = Utils.findRequiredViewAsType(source, R.id.startView, "field 'startView'", FrameLayout.class);
    fragment.StartDate = Utils.findRequiredViewAsType(source, R.id.StartDate, "field 'StartDate'", TextView.class);
    fragment.endTxt = Utils.findRequiredViewAsType(source, R.id.endTxt, "field 'endTxt'", TextView.class);
    fragment.endBar = Utils.findRequiredViewAsType(source, R.id.endBar, "field 'endBar'", ImageView.class);
    fragment.endImg = Utils.findRequiredViewAsType(source, R.id.endImg, "field 'endImg'", ImageView.class);
    fragment.endView = Utils.findRequiredViewAsType(source, R.id.endView, "field 'endView'", FrameLayout.class);
    fragment.endDate = Utils.findRequiredViewAsType(source, R.id.endDate, "field 'endDate'", TextView.class);
    fragment.publishDateTxt = Utils.findRequiredViewAsType(source, R.id.publishDateTxt, "field 'publishDateTxt'", TextView.class);
    fragment.publishDateBar = Utils.findRequiredViewAsType(source, R.id.publishDateBar, "field 'publishDateBar'", ImageView.class);
    fragment.publishDateImg = Utils.findRequiredViewAsType(source, R.id.publishDateImg, "field 'publishDateImg'", ImageView.class);
    fragment.publishDateView = Utils.findRequiredViewAsType(source, R.id.publishDateView, "field 'publishDateView'", FrameLayout.class);
    fragment.publishDate = Utils.findRequiredViewAsType(source, R.id.publishDate, "field 'publishDate'", TextView.class);
    fragment.ipodateTxt = Utils.findRequiredViewAsType(source, R.id.ipodateTxt, "field 'ipodateTxt'", TextView.class);
    fragment.ipodateBar = Utils.findRequiredViewAsType(source, R.id.ipodateBar, "field 'ipodateBar'", ImageView.class);
    fragment.ipodateImg = Utils.findRequiredViewAsType(source, R.id.ipodateImg, "field 'ipodateImg'", ImageView.class);
    fragment.ipomoneyStatus = Utils.findRequiredViewAsType(source, R.id.ipomoneyStatus, "field 'ipomoneyStatus'", TextView.class);
    fragment.ipodateView = Utils.findRequiredViewAsType(source, R.id.ipodateView, "field 'ipodateView'", FrameLayout.class);
    fragment.actualQuotationDate = Utils.findRequiredViewAsType(source, R.id.actualQuotationDate, "field 'actualQuotationDate'", TextView.class);
    fragment.ipodate = Utils.findRequiredViewAsType(source, R.id.ipodate, "field 'ipodate'", TextView.class);
    fragment.downLlayout = Utils.findRequiredViewAsType(source, R.id.downLlayout, "field 'downLlayout'", LinearLayout.class);
    // tabTopSpace is looked up without a type, so any View under this ID is accepted and no cast
    // check is made.
    fragment.tabTopSpace = Utils.findRequiredView(source, R.id.tabTopSpace, "field 'tabTopSpace'");
    fragment.fragmentContent = Utils.findRequiredViewAsType(source, R.id.fragmentContent, "field 'fragmentContent'", FrameLayout.class);
    fragment.subscribeLlayout = Utils.findRequiredViewAsType(source, R.id.subscribeLlayout, "field 'subscribeLlayout'", LinearLayout.class);
    // Both sticky header fields use the same class, MarketStickyHeader, but they are separate
    // views found under separate IDs.
    fragment.stickyMarketHeaderSpace = Utils.findRequiredViewAsType(source, R.id.stickyMarketHeaderSpace, "field 'stickyMarketHeaderSpace'", MarketStickyHeader.class);
    fragment.stickyMarketHeader = Utils.findRequiredViewAsType(source, R.id.stickyMarketHeader, "field 'stickyMarketHeader'", MarketStickyHeader.class);
    // The ID quoteqDetailsTopView is spelled differently from the field name. The lookup depends
    // only on the ID, which must match the layout character for character.
    fragment.quoteDetailsTopView = Utils.findRequiredViewAsType(source, R.id.quoteqDetailsTopView, "field 'quoteDetailsTopView'", QuoteDetailsTopInfoView.class);
    fragment.periodAndKlineLayout = Utils.findRequiredViewAsType(source, R.id.period_and_kline_llayout, "field 'periodAndKlineLayout'", ConstraintLayout.class);
    fragment.actualQuotationLlayout = Utils.findRequiredViewAsType(source, R.id.actualQuotationLlayout, "field 'actualQuotationLlayout'", LinearLayout.class);
    // rtBtn, dayBtn and rt5DayBtn are bound as RelativeLayouts with no listener here. dayBtn is
    // found under R.id.klBtn, so searching the layout for a dayBtn ID finds nothing.
    fragment.rtBtn = Utils.findRequiredViewAsType(source, R.id.rtBtn, "field 'rtBtn'", RelativeLayout.class);
    fragment.dayBtn = Utils.findRequiredViewAsType(source, R.id.klBtn, "field 'dayBtn'", RelativeLayout.class);
    fragment.periodLayout = Utils.findRequiredViewAsType(source, R.id.periodLayout, "field 'periodLayout'", LinearLayout.class);
    fragment.rt5DayBtn = Utils.findRequiredViewAsType(source, R.id.rt5DayBtn, "field 'rt5DayBtn'", RelativeLayout.class);
    // alertStockImg is found under R.id.image_remind. It is a separate view from alertStockBtn,
    // which is the one carrying the click listener.
    fragment.alertStockImg = Utils.findRequiredViewAsType(source, R.id.image_remind, "field 'alertStockImg'", ImageView.class);
    // This is the last binding. Any field added to the constructor needs a matching null
    // assignment in unbind.
    fragment.alterText = Utils.findRequiredViewAsType(source, R.id.alterText, "field 'alterText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local before clearing the field, so the rest of the method can
    // still reach the fragment after this.fragment is null.
    SubscribeStockDetailFragment fragment = this.fragment;
    // Null here means unbind already ran. A second call throws instead of returning quietly, and
    // the ten view fields are not touched again.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before any other step, so if a later line throws, this binder is still marked as
    // unbound.
    this.fragment = null;

    // Nulling each fragment field drops the fragment's references to the old view hierarchy. The
    // list mirrors the constructor's assignments one for one, and any field left out here would
    // keep pointing at the old view after unbind.
    fragment.scrollView = null;
    fragment.refreshLayout = null;
    fragment.refreshHeader = null;
    fragment.mTabSegment = null;
    fragment.bottomPager = null;
    fragment.imageFrameLayout = null;
    fragment.imageLayout = null;
    fragment.waterLineView = null;
    fragment.indexView = null;
    fragment.timeImageView = null;
    fragment.marketSwitchBtn = null;
    fragment.tradeFlayout = null;
    fragment.openBtn = null;
    fragment.buySellLlayout = null;
    fragment.buyBtn = null;
    fragment.sellBtn = null;
    fragment.bottomTradeLayout = null;
    fragment.talkStockBtn = null;
    fragment.alertStockBtn = null;
    fragment.myStockAddImg = null;
    fragment.myStockBtn = null;
    fragment.myStockText = null;
    fragment.topImage = null;
    fragment.stockNmaeTxt = null;
    fragment.maxLeverageTxt = null;
    fragment.isMianYongTxt = null;
    fragment.topLlayout = null;
    fragment.marketTxt = null;
    fragment.stockCodeTxt = null;
    fragment.marketLlayout = null;
    fragment.descibe = null;
    fragment.topRalayout = null;
    fragment.issuepriceTxt = null;
    fragment.issuepriceValueTxt = null;
    fragment.perlotTxt = null;
    fragment.perlotValueTxt = null;
    fragment.financescaleTxt = null;
    fragment.financescaleValueTxt = null;
    fragment.enterfee = null;
    fragment.enterfeeValueTxt = null;
    fragment.overpurchaseTxt = null;
    fragment.overpurchaseValueTxt = null;
    fragment.onehandrateTxt = null;
    fragment.onehandrateValueTxt = null;
    fragment.mySubscribeLlayout = null;
    fragment.ipobuytypetextValueTxt = null;
    fragment.ipomoneytextRightLlayout = null;
    fragment.ipomoneytextValueTxt = null;
    fragment.updateBtn = null;
    fragment.revocationBtn = null;
    fragment.DownBtn = null;
    fragment.StartDate1 = null;
    fragment.endDate1 = null;
    fragment.publishDate1 = null;
    fragment.actualQuotationDate1 = null;
    fragment.ipodate1 = null;
    fragment.delayFlayout = null;
    fragment.delayReasonTxt = null;
    fragment.ipobuytypeLlayout = null;
    fragment.ipobuytypetext = null;
    fragment.ipomoneytext = null;
    fragment.startTxt = null;
    fragment.startBar = null;
    fragment.startImg = null;
    fragment.startView = null;
    fragment.StartDate = null;
    fragment.endTxt = null;
    fragment.endBar = null;
    fragment.endImg = null;
    fragment.endView = null;
    fragment.endDate = null;
    fragment.publishDateTxt = null;
    fragment.publishDateBar = null;
    fragment.publishDateImg = null;
    fragment.publishDateView = null;
    fragment.publishDate = null;
    fragment.ipodateTxt = null;
    fragment.ipodateBar = null;
    fragment.ipodateImg = null;
    fragment.ipomoneyStatus = null;
    fragment.ipodateView = null;
    fragment.actualQuotationDate = null;
    fragment.ipodate = null;
    fragment.downLlayout = null;
    fragment.tabTopSpace = null;
    fragment.fragmentContent = null;
    fragment.subscribeLlayout = null;
    fragment.stickyMarketHeaderSpace = null;
    fragment.stickyMarketHeader = null;
    fragment.quoteDetailsTopView = null;
    fragment.periodAndKlineLayout = null;
    fragment.actualQuotationLlayout = null;
    fragment.rtBtn = null;
    fragment.dayBtn = null;
    fragment.periodLayout = null;
    fragment.rt5DayBtn = null;
    fragment.alertStockImg = null;
    fragment.alterText = null;

    // Listeners are removed through the binder's own view references because the matching fragment
    // fields were nulled above. Setting each listener to null breaks the link from that view back
    // to the fragment its listener captured.
    marketSwitchBtnView.setOnClickListener(null);
    marketSwitchBtnView = null;
    openBtnView.setOnClickListener(null);
    openBtnView = null;
    buyBtnView.setOnClickListener(null);
    buyBtnView = null;
    sellBtnView.setOnClickListener(null);
    sellBtnView = null;
    talkStockBtnView.setOnClickListener(null);
    talkStockBtnView = null;
    alertStockBtnView.setOnClickListener(null);
    alertStockBtnView = null;
    myStockBtnView.setOnClickListener(null);
    myStockBtnView = null;
    updateBtnView.setOnClickListener(null);
    updateBtnView = null;
    revocationBtnView.setOnClickListener(null);
    revocationBtnView = null;
    // After this last pair the binder holds no view or fragment references. It cannot be bound
    // again, so a new view needs a new binder.
    downBtnView.setOnClickListener(null);
    downBtnView = null;
  }
}
