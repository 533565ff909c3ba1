/*
 * Connects a StockDetailFragment to the views of its inflated layout. The constructor looks up
 * each required view by resource id and stores it in the matching field of the fragment. For seven
 * clickable views it also installs a debouncing click listener that forwards to the fragment's
 * onViewClicked. Those seven views are also kept in this object's own fields, so unbind can still
 * reach them after the fragment's fields are cleared. unbind is the teardown path and must run
 * only once after the constructor; a second call throws.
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
import com.priroren.stock.ui.component.AdjustListView;
import com.priroren.stock.ui.component.ObservableScrollView;
import com.priroren.stock.ui.component.QuoteDetailsTopInfoView;
import com.priroren.stock.ui.component.tablefixheaders.TabSegment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * Bindings are live while target is non-null; unbind ends them.
 */
public class StockDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value here is how unbind detects a
   * repeated call.
   */
  private StockDetailFragment target;

  /**
   * These seven fields hold the views that got click listeners, apart from the fragment's fields,
   * so unbind can detach each listener after target's fields are already null.
   */
  private View marketSwitchBtnView;
  private View openBtnView;
  private View buyBtnView;
  private View dayTradeBtnView;
  private View talkStockBtnView;
  private View alertStockBtnView;
  private View myStockBtnView;

  @UiThread
  public StockDetailFragment_ViewBinding(final StockDetailFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is first fetched as a plain View, then cast into the
    // fragment field, then given a listener.
    View view;
    // Each findRequiredViewAsType call throws if the id is missing from source or the view has
    // another class. The quoted text names the field in that exception's message, so a layout
    // mismatch points at the right member.
    target.quoteDetailsTopView = Utils.findRequiredViewAsType(source, R.id.quoteqDetailsTopView, "field 'quoteDetailsTopView'", QuoteDetailsTopInfoView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mTabSegment = Utils.findRequiredViewAsType(source, R.id.tabSegment, "field 'mTabSegment'", TabSegment.class);
    target.imageFrameLayout = Utils.findRequiredViewAsType(source, R.id.imageFrameLayout, "field 'imageFrameLayout'", FrameLayout.class);
    target.imageLayout = Utils.findRequiredViewAsType(source, R.id.imageLayout, "field 'imageLayout'", LinearLayout.class);
    target.waterLineView = Utils.findRequiredViewAsType(source, R.id.waterLineView, "field 'waterLineView'", WaterLineView.class);
    target.indexView = Utils.findRequiredViewAsType(source, R.id.indexView, "field 'indexView'", IndexView.class);
    target.timeImageView = Utils.findRequiredViewAsType(source, R.id.timeImageView, "field 'timeImageView'", TimeImageView.class);
    // The description names both the field and onViewClicked because this one view feeds both.
    // castView then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.marketSwitchBtn, "field 'marketSwitchBtn' and method 'onViewClicked'");
    target.marketSwitchBtn = Utils.castView(view, R.id.marketSwitchBtn, "field 'marketSwitchBtn'", ImageView.class);
    marketSwitchBtnView = view;
    // DebouncingOnClickListener drops a repeat click that comes before it re-enables itself. The
    // same handler serves all seven views, so the clicked view p0 is the only clue to which one
    // was pressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.periodAndKlineLayout = Utils.findRequiredViewAsType(source, R.id.period_and_kline_llayout, "field 'periodAndKlineLayout'", ConstraintLayout.class);
    target.refreshHeader = Utils.findRequiredViewAsType(source, R.id.refreshHeader, "field 'refreshHeader'", ClassicsHeader.class);
    // Unlike its neighbours, this binding has no class check.
    target.tabTopSpace = Utils.findRequiredView(source, R.id.tabTopSpace, "field 'tabTopSpace'");
    // Both sticky header fields are bound as MarketStickyHeader, one from id
    // stickyMarketHeaderSpace and one from id stickyMarketHeader.
    target.stickyMarketHeaderSpace = Utils.findRequiredViewAsType(source, R.id.stickyMarketHeaderSpace, "field 'stickyMarketHeaderSpace'", MarketStickyHeader.class);
    target.stickyMarketHeader = Utils.findRequiredViewAsType(source, R.id.stickyMarketHeader, "field 'stickyMarketHeader'", MarketStickyHeader.class);
    target.rtBtn = Utils.findRequiredViewAsType(source, R.id.rtBtn, "field 'rtBtn'", RelativeLayout.class);
    // Field and id names differ here: dayBtn is bound to klBtn, weekBtn to weekKlBtn, monthBtn to
    // monthKlBtn, and minuteTxt to klMinuteTv. Renaming either side means changing this mapping.
    target.dayBtn = Utils.findRequiredViewAsType(source, R.id.klBtn, "field 'dayBtn'", RelativeLayout.class);
    target.weekBtn = Utils.findRequiredViewAsType(source, R.id.weekKlBtn, "field 'weekBtn'", RelativeLayout.class);
    target.monthBtn = Utils.findRequiredViewAsType(source, R.id.monthKlBtn, "field 'monthBtn'", RelativeLayout.class);
    target.rt5DayBtn = Utils.findRequiredViewAsType(source, R.id.rt5DayBtn, "field 'rt5DayBtn'", RelativeLayout.class);
    target.minuteKlBtn = Utils.findRequiredViewAsType(source, R.id.minuteKlBtn, "field 'minuteKlBtn'", RelativeLayout.class);
    target.minuteTxt = Utils.findRequiredViewAsType(source, R.id.klMinuteTv, "field 'minuteTxt'", TextView.class);
    target.bottomPager = Utils.findRequiredViewAsType(source, R.id.bottomPager, "field 'bottomPager'", FrameLayout.class);
    target.ivAdvertisingActivity = Utils.findRequiredViewAsType(source, R.id.iv_advertising_activity, "field 'ivAdvertisingActivity'", ImageView.class);
    target.bottomTradeLayout = Utils.findRequiredViewAsType(source, R.id.bottomTradeLayout, "field 'bottomTradeLayout'", LinearLayout.class);
    target.tradeFlayout = Utils.findRequiredViewAsType(source, R.id.tradeFlayout, "field 'tradeFlayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.openBtn, "field 'openBtn' and method 'onViewClicked'");
    target.openBtn = Utils.castView(view, R.id.openBtn, "field 'openBtn'", TextView.class);
    openBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.buySellLlayout = Utils.findRequiredViewAsType(source, R.id.buySellLlayout, "field 'buySellLlayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.buyBtn, "field 'buyBtn' and method 'onViewClicked'");
    target.buyBtn = Utils.castView(view, R.id.buyBtn, "field 'buyBtn'", TextView.class);
    buyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike buyBtn, sellBtn gets no listener here, so it is not among the views that unbind
    // detaches.
    target.sellBtn = Utils.findRequiredViewAsType(source, R.id.sellBtn, "field 'sellBtn'", TextView.class);
    target.dlpleverage = Utils.findRequiredViewAsType(source, R.id.dlpleverage, "field 'dlpleverage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dayTradeBtn, "field 'dayTradeBtn' and method 'onViewClicked'");
    target.dayTradeBtn = Utils.castView(view, R.id.dayTradeBtn, "field 'dayTradeBtn'", FrameLayout.class);
    dayTradeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.talkStockBtn, "field 'talkStockBtn' and method 'onViewClicked'");
    target.talkStockBtn = Utils.castView(view, R.id.talkStockBtn, "field 'talkStockBtn'", LinearLayout.class);
    talkStockBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alertStockBtn, "field 'alertStockBtn' and method 'onViewClicked'");
    target.alertStockBtn = Utils.castView(view, R.id.alertStockBtn, "field 'alertStockBtn'", LinearLayout.class);
    alertStockBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // alertStockImg is bound from id image_remind.
    target.alertStockImg = Utils.findRequiredViewAsType(source, R.id.image_remind, "field 'alertStockImg'", ImageView.class);
    target.alterText = Utils.findRequiredViewAsType(source, R.id.alterText, "field 'alterText'", TextView.class);
    target.myStockAddImg = Utils.findRequiredViewAsType(source, R.id.my_stock_add_img, "field 'myStockAddImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.myStockBtn, "field 'myStockBtn' and method 'onViewClicked'");
    target.myStockBtn = Utils.castView(view, R.id.myStockBtn, "field 'myStockBtn'", LinearLayout.class);
    myStockBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myStockText = Utils.findRequiredViewAsType(source, R.id.myStockText, "field 'myStockText'", TextView.class);
    target.horizontalStockList = Utils.findRequiredViewAsType(source, R.id.horizontal_stock_list, "field 'horizontalStockList'", AdjustListView.class);
    target.fragmentContent = Utils.findRequiredViewAsType(source, R.id.fragmentContent, "field 'fragmentContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockDetailFragment target = this.target;
    // target is read and nulled before anything is cleared, so a second unbind throws instead of
    // touching a half-cleared fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references into this view hierarchy.
    target.quoteDetailsTopView = null;
    target.scrollView = null;
    target.refreshLayout = null;
    target.mTabSegment = null;
    target.imageFrameLayout = null;
    target.imageLayout = null;
    target.waterLineView = null;
    target.indexView = null;
    target.timeImageView = null;
    target.marketSwitchBtn = null;
    target.periodAndKlineLayout = null;
    target.refreshHeader = null;
    target.tabTopSpace = null;
    target.stickyMarketHeaderSpace = null;
    target.stickyMarketHeader = null;
    target.rtBtn = null;
    target.dayBtn = null;
    target.weekBtn = null;
    target.monthBtn = null;
    target.rt5DayBtn = null;
    target.minuteKlBtn = null;
    target.minuteTxt = null;
    target.bottomPager = null;
    target.ivAdvertisingActivity = null;
    target.bottomTradeLayout = null;
    target.tradeFlayout = null;
    target.openBtn = null;
    target.buySellLlayout = null;
    target.buyBtn = null;
    target.sellBtn = null;
    target.dlpleverage = null;
    target.dayTradeBtn = null;
    target.talkStockBtn = null;
    target.alertStockBtn = null;
    target.alertStockImg = null;
    target.alterText = null;
    target.myStockAddImg = null;
    target.myStockBtn = null;
    target.myStockText = null;
    target.horizontalStockList = null;
    target.fragmentContent = null;

    // Listeners are removed through the views saved in the constructor, because target's fields
    // were just set to null. Each removal also ends that listener's captured reference to target.
    marketSwitchBtnView.setOnClickListener(null);
    marketSwitchBtnView = null;
    openBtnView.setOnClickListener(null);
    openBtnView = null;
    buyBtnView.setOnClickListener(null);
    buyBtnView = null;
    dayTradeBtnView.setOnClickListener(null);
    dayTradeBtnView = null;
    talkStockBtnView.setOnClickListener(null);
    talkStockBtnView = null;
    alertStockBtnView.setOnClickListener(null);
    alertStockBtnView = null;
    myStockBtnView.setOnClickListener(null);
    myStockBtnView = null;
  }
}
