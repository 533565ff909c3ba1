/*
 * Binds the quote-detail layout's views to StockDetailQuoteFragment fields and routes taps on the
 * market switch button to the fragment's onViewClicked. The constructor resolves each view by id
 * in the root view passed in and assigns it to the fragment. One view also gets a click listener,
 * and its raw reference is kept in this binder so unbind() can remove that listener after nulling
 * the fragment's fields. unbind() works once; a second call throws IllegalStateException.
 */
package com.priroren.stock.activity.stockdetail;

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
import com.priroren.stock.activity.detail.MarketStickyHeader;
import com.priroren.stock.image.basic.IndexView;
import com.priroren.stock.image.basic.TimeImageView;
import com.priroren.stock.image.basic.WaterLineView;
import com.priroren.stock.ui.component.AdjustListView;
import com.priroren.stock.ui.component.QuoteDetailsTopInfoView;

public class StockDetailQuoteFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled. It becomes null after unbind(), which marks the binder
     * as spent.
     */
    private StockDetailQuoteFragment target;
    /**
     * Raw reference to the market switch view, kept only so unbind() can detach the click
     * listener, because the fragment's own field is cleared before that happens.
     */
    private View viewMarketSwitchBtn;

    @UiThread
    public StockDetailQuoteFragment_ViewBinding(final StockDetailQuoteFragment stockDetailQuoteFragment, View view) {
        this.target = stockDetailQuoteFragment;
        // The id here is quoteqDetailsTopView while the field is quoteDetailsTopView. Several
        // fields below also differ from their ids (dayBtn is klBtn, weekBtn is weekKlBtn, monthBtn
        // is monthKlBtn, minuteTxt is klMinuteTv), so match layout entries by id.
        stockDetailQuoteFragment.quoteDetailsTopView = (QuoteDetailsTopInfoView) Utils.findRequiredViewAsType(view, R.id.quoteqDetailsTopView, "field 'quoteDetailsTopView'", QuoteDetailsTopInfoView.class);
        stockDetailQuoteFragment.periodLayout = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.periodLayout, "field 'periodLayout'", LinearLayout.class);
        stockDetailQuoteFragment.imageFrameLayout = (FrameLayout) Utils.findRequiredViewAsType(view, R.id.imageFrameLayout, "field 'imageFrameLayout'", FrameLayout.class);
        stockDetailQuoteFragment.imageLayout = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.imageLayout, "field 'imageLayout'", LinearLayout.class);
        stockDetailQuoteFragment.waterLineView = (WaterLineView) Utils.findRequiredViewAsType(view, R.id.waterLineView, "field 'waterLineView'", WaterLineView.class);
        stockDetailQuoteFragment.indexView = (IndexView) Utils.findRequiredViewAsType(view, R.id.indexView, "field 'indexView'", IndexView.class);
        stockDetailQuoteFragment.timeImageView = (TimeImageView) Utils.findRequiredViewAsType(view, R.id.timeImageView, "field 'timeImageView'", TimeImageView.class);
        // Looked up as a plain View first and cast in a separate step, because the untyped view is
        // what receives the listener and is stored for unbind(). The description names both the
        // field and the method, so a missing view reports both.
        View findRequiredView = Utils.findRequiredView(view, R.id.marketSwitchBtn, "field 'marketSwitchBtn' and method 'onViewClicked'");
        stockDetailQuoteFragment.marketSwitchBtn = (ImageView) Utils.castView(findRequiredView, R.id.marketSwitchBtn, "field 'marketSwitchBtn'", ImageView.class);
        this.viewMarketSwitchBtn = findRequiredView;
        // ButterKnife's DebouncingOnClickListener drops taps that arrive in quick succession and
        // forwards the rest through doClick, which passes the clicked view on to the fragment.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                stockDetailQuoteFragment.onViewClicked(view2);
            }
        });
        stockDetailQuoteFragment.periodAndKlineLayout = (ConstraintLayout) Utils.findRequiredViewAsType(view, R.id.period_and_kline_llayout, "field 'periodAndKlineLayout'", ConstraintLayout.class);
        // Bound as a plain View with no cast, so any view type with this id is accepted.
        stockDetailQuoteFragment.tabTopSpace = Utils.findRequiredView(view, R.id.tabTopSpace, "field 'tabTopSpace'");
        stockDetailQuoteFragment.stickyMarketHeaderSpace = (MarketStickyHeader) Utils.findRequiredViewAsType(view, R.id.stickyMarketHeaderSpace, "field 'stickyMarketHeaderSpace'", MarketStickyHeader.class);
        stockDetailQuoteFragment.delayFlayout = (FrameLayout) Utils.findRequiredViewAsType(view, R.id.delayFlayout, "field 'delayFlayout'", FrameLayout.class);
        stockDetailQuoteFragment.delayReasonTxt = (TextView) Utils.findRequiredViewAsType(view, R.id.delayReasonTxt, "field 'delayReasonTxt'", TextView.class);
        stockDetailQuoteFragment.rtBtn = (RelativeLayout) Utils.findRequiredViewAsType(view, R.id.rtBtn, "field 'rtBtn'", RelativeLayout.class);
        stockDetailQuoteFragment.dayBtn = (RelativeLayout) Utils.findRequiredViewAsType(view, R.id.klBtn, "field 'dayBtn'", RelativeLayout.class);
        stockDetailQuoteFragment.weekBtn = (RelativeLayout) Utils.findRequiredViewAsType(view, R.id.weekKlBtn, "field 'weekBtn'", RelativeLayout.class);
        stockDetailQuoteFragment.monthBtn = (RelativeLayout) Utils.findRequiredViewAsType(view, R.id.monthKlBtn, "field 'monthBtn'", RelativeLayout.class);
        stockDetailQuoteFragment.rt5DayBtn = (RelativeLayout) Utils.findRequiredViewAsType(view, R.id.rt5DayBtn, "field 'rt5DayBtn'", RelativeLayout.class);
        stockDetailQuoteFragment.minuteKlBtn = (RelativeLayout) Utils.findRequiredViewAsType(view, R.id.minuteKlBtn, "field 'minuteKlBtn'", RelativeLayout.class);
        stockDetailQuoteFragment.minuteTxt = (TextView) Utils.findRequiredViewAsType(view, R.id.klMinuteTv, "field 'minuteTxt'", TextView.class);
        stockDetailQuoteFragment.titleLayoutView = (RelativeLayout) Utils.findRequiredViewAsType(view, R.id.titleLayoutView, "field 'titleLayoutView'", RelativeLayout.class);
        stockDetailQuoteFragment.titleDisposeView = (StockDetailTitleDisposeView) Utils.findRequiredViewAsType(view, R.id.titleDisposeView, "field 'titleDisposeView'", StockDetailTitleDisposeView.class);
        stockDetailQuoteFragment.horizontalStockList = (AdjustListView) Utils.findRequiredViewAsType(view, R.id.horizontal_stock_list, "field 'horizontalStockList'", AdjustListView.class);
        stockDetailQuoteFragment.layout_period_and_kline_contaniner = (FrameLayout) Utils.findRequiredViewAsType(view, R.id.layout_period_and_kline_contaniner, "field 'layout_period_and_kline_contaniner'", FrameLayout.class);
        stockDetailQuoteFragment.delistLlayout = (FrameLayout) Utils.findRequiredViewAsType(view, R.id.delist_llayout, "field 'delistLlayout'", FrameLayout.class);
        stockDetailQuoteFragment.delistTxt = (TextView) Utils.findRequiredViewAsType(view, R.id.delist_txt, "field 'delistTxt'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        StockDetailQuoteFragment stockDetailQuoteFragment = this.target;
        // Second and later calls land here because the first call set target to null.
        if (stockDetailQuoteFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // All view fields are set to null so the fragment drops its references to the old view
        // tree.
        stockDetailQuoteFragment.quoteDetailsTopView = null;
        stockDetailQuoteFragment.periodLayout = null;
        stockDetailQuoteFragment.imageFrameLayout = null;
        stockDetailQuoteFragment.imageLayout = null;
        stockDetailQuoteFragment.waterLineView = null;
        stockDetailQuoteFragment.indexView = null;
        stockDetailQuoteFragment.timeImageView = null;
        stockDetailQuoteFragment.marketSwitchBtn = null;
        stockDetailQuoteFragment.periodAndKlineLayout = null;
        stockDetailQuoteFragment.tabTopSpace = null;
        stockDetailQuoteFragment.stickyMarketHeaderSpace = null;
        stockDetailQuoteFragment.delayFlayout = null;
        stockDetailQuoteFragment.delayReasonTxt = null;
        stockDetailQuoteFragment.rtBtn = null;
        stockDetailQuoteFragment.dayBtn = null;
        stockDetailQuoteFragment.weekBtn = null;
        stockDetailQuoteFragment.monthBtn = null;
        stockDetailQuoteFragment.rt5DayBtn = null;
        stockDetailQuoteFragment.minuteKlBtn = null;
        stockDetailQuoteFragment.minuteTxt = null;
        stockDetailQuoteFragment.titleLayoutView = null;
        stockDetailQuoteFragment.titleDisposeView = null;
        stockDetailQuoteFragment.horizontalStockList = null;
        stockDetailQuoteFragment.layout_period_and_kline_contaniner = null;
        stockDetailQuoteFragment.delistLlayout = null;
        stockDetailQuoteFragment.delistTxt = null;
        // Removing the listener releases the captured fragment from the button. This must come
        // before viewMarketSwitchBtn is set to null, since that field is the binder's only
        // remaining handle on the view.
        this.viewMarketSwitchBtn.setOnClickListener(null);
        this.viewMarketSwitchBtn = null;
    }
}
