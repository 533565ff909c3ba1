/*
 * Binds the views of a StockDetailQuoteFragment layout to the fragment's fields and wires the
 * market switch button's click to fragment.onViewClicked. The constructor looks up each view in
 * the given source view and writes it into the fragment. unbind later sets each of those fields
 * back to null and removes the click listener. The constructor must run first, and unbind may run
 * only once, since a second call throws. Any field added to the constructor needs a matching null
 * assignment in unbind.
 */
package com.priroren.stock.activity.stockdetail.stock.stockdetail.view;

import com.priroren.stock.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priroren.stock.activity.detail.MarketStickyHeaderV2;
import com.priroren.stock.activity.stockdetail.stock.StockDetailTitleDisposeView;
import com.priroren.stock.fragment.trade.quick_trade.CheckedBrokerInfoSmallViewV2;
import com.priroren.stock.image.basic.IndexView;
import com.priroren.stock.image.basic.TimeImageView;
import com.priroren.stock.image.basic.WaterLineView;
import com.priroren.stock.ui.component.AdjustListView;
import com.priroren.stock.ui.component.QuoteDetailsTopInfoView;

public class StockDetailQuoteFragment_ViewBinding implements Unbinder {
    /**
     * Holds the target fragment until unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private StockDetailQuoteFragment fragment;
    /**
     * Kept only so unbind can detach the click listener from the same view it was set on.
     */
    private View marketSwitchView;

    /**
     * Runs on the UI thread; source must contain every view looked up here, or construction stops
     * at the first missing one.
     */
    @UiThread
    public StockDetailQuoteFragment_ViewBinding(final StockDetailQuoteFragment fragment, View source) {
        this.fragment = fragment;
        // Each lookup throws if the id is absent from source or the view has another type. The
        // quoted text names the field in that error message.
        fragment.periodLayout = Utils.findRequiredViewAsType(source, R.id.periodLayout, "field 'periodLayout'", LinearLayout.class);
        // The field name and the id name are spelled differently; the lookup goes by the id
        // exactly as written.
        fragment.quoteDetailsTopView = Utils.findRequiredViewAsType(source, R.id.quoteqDetailsTopView, "field 'quoteDetailsTopView'", QuoteDetailsTopInfoView.class);
        fragment.imageFrameLayout = Utils.findRequiredViewAsType(source, 2131298866, "field 'imageFrameLayout'", FrameLayout.class);
        fragment.imageLayout = Utils.findRequiredViewAsType(source, R.id.imageLayout, "field 'imageLayout'", LinearLayout.class);
        fragment.waterLineView = Utils.findRequiredViewAsType(source, R.id.waterLineView, "field 'waterLineView'", WaterLineView.class);
        fragment.indexView = Utils.findRequiredViewAsType(source, R.id.indexView, "field 'indexView'", IndexView.class);
        fragment.timeImageView = Utils.findRequiredViewAsType(source, R.id.timeImageView, "field 'timeImageView'", TimeImageView.class);
        // Found without a type first because the same view both fills the field and receives the
        // click listener.
        View view = Utils.findRequiredView(source, R.id.marketSwitchBtn, "field 'marketSwitchBtn' and method 'onViewClicked'");
        // castView checks that the view is an ImageView, using the quoted text in the error if it
        // is not.
        fragment.marketSwitchBtn = Utils.castView(view, R.id.marketSwitchBtn, "field 'marketSwitchBtn'", ImageView.class);
        marketSwitchView = view;
        // The debouncing listener ignores clicks that arrive before the previous one has finished,
        // so a double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                // The clicked view is passed on, so onViewClicked receives the source of the
                // click.
                fragment.onViewClicked(source);
            }
        });
        fragment.periodAndKlineLayout = Utils.findRequiredViewAsType(source, 2131300654, "field 'periodAndKlineLayout'", ConstraintLayout.class);
        // Lookups without a type class return a plain View and skip the type check.
        fragment.tabTopSpace = Utils.findRequiredView(source, 2131302033, "field 'tabTopSpace'");
        fragment.stickyMarketHeaderSpace = Utils.findRequiredViewAsType(source, 2131301755, "field 'stickyMarketHeaderSpace'", MarketStickyHeaderV2.class);
        fragment.checkedBrokerInfoSmallViewV2 = Utils.findRequiredViewAsType(source, 2131297174, "field 'checkedBrokerInfoSmallViewV2'", CheckedBrokerInfoSmallViewV2.class);
        fragment.delayFlayout = Utils.findRequiredViewAsType(source, R.id.delayFlayout, "field 'delayFlayout'", FrameLayout.class);
        fragment.delayReasonTxt = Utils.findRequiredViewAsType(source, R.id.delayReasonTxt, "field 'delayReasonTxt'", TextView.class);
        fragment.topAnchor = Utils.findRequiredViewAsType(source, 2131302430, "field 'topAnchor'", ImageView.class);
        fragment.rtBtn = Utils.findRequiredViewAsType(source, R.id.rtBtn, "field 'rtBtn'", RelativeLayout.class);
        // dayBtn is bound to the klBtn id, and weekBtn and monthBtn to the weekKlBtn and
        // monthKlBtn ids. Renaming one of these ids means changing the matching line here.
        fragment.dayBtn = Utils.findRequiredViewAsType(source, R.id.klBtn, "field 'dayBtn'", RelativeLayout.class);
        fragment.weekBtn = Utils.findRequiredViewAsType(source, R.id.weekKlBtn, "field 'weekBtn'", RelativeLayout.class);
        fragment.monthBtn = Utils.findRequiredViewAsType(source, R.id.monthKlBtn, "field 'monthBtn'", RelativeLayout.class);
        fragment.rt5DayBtn = Utils.findRequiredViewAsType(source, R.id.rt5DayBtn, "field 'rt5DayBtn'", RelativeLayout.class);
        fragment.minuteKlBtn = Utils.findRequiredViewAsType(source, 2131300173, "field 'minuteKlBtn'", RelativeLayout.class);
        fragment.minuteTxt = Utils.findRequiredViewAsType(source, 2131299579, "field 'minuteTxt'", TextView.class);
        fragment.titleLayoutView = Utils.findRequiredViewAsType(source, 2131302311, "field 'titleLayoutView'", RelativeLayout.class);
        fragment.titleDisposeView = Utils.findRequiredViewAsType(source, 2131302300, "field 'titleDisposeView'", StockDetailTitleDisposeView.class);
        // These untyped lookups fill fields declared as plain View, so any view class in the
        // layout is accepted.
        fragment.vLine = Utils.findRequiredView(source, 2131304859, "field 'vLine'");
        fragment.llVip = Utils.findRequiredViewAsType(source, 2131299868, "field 'llVip'", LinearLayout.class);
        fragment.flHkVip = Utils.findRequiredView(source, 2131298220, "field 'flHkVip'");
        fragment.flUsVip = Utils.findRequiredView(source, 2131298234, "field 'flUsVip'");
        fragment.hkVip = Utils.findRequiredView(source, 2131298661, "field 'hkVip'");
        fragment.usVip = Utils.findRequiredView(source, 2131304572, "field 'usVip'");
        fragment.horizontalStockList = Utils.findRequiredViewAsType(source, 2131298703, "field 'horizontalStockList'", AdjustListView.class);
        fragment.layout_period_and_kline_contaniner = Utils.findRequiredViewAsType(source, 2131299653, "field 'layout_period_and_kline_contaniner'", FrameLayout.class);
        fragment.delistLlayout = Utils.findRequiredViewAsType(source, R.id.delist_llayout, "field 'delistLlayout'", FrameLayout.class);
        fragment.delistTxt = Utils.findRequiredViewAsType(source, R.id.delist_txt, "field 'delistTxt'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copies the target into a local before the field is cleared, so the assignments below can
        // still reach the fragment.
        StockDetailQuoteFragment target = this.fragment;
        // A null target means unbind already ran on this binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the views are released, so any later unbind call fails at the check
        // above.
        this.fragment = null;
        // Nulling each view field lets the views be freed while the fragment object itself lives
        // on.
        target.periodLayout = null;
        target.quoteDetailsTopView = null;
        target.imageFrameLayout = null;
        target.imageLayout = null;
        target.waterLineView = null;
        target.indexView = null;
        target.timeImageView = null;
        target.marketSwitchBtn = null;
        target.periodAndKlineLayout = null;
        target.tabTopSpace = null;
        target.stickyMarketHeaderSpace = null;
        target.checkedBrokerInfoSmallViewV2 = null;
        target.delayFlayout = null;
        target.delayReasonTxt = null;
        target.topAnchor = null;
        target.rtBtn = null;
        target.dayBtn = null;
        target.weekBtn = null;
        target.monthBtn = null;
        target.rt5DayBtn = null;
        target.minuteKlBtn = null;
        target.minuteTxt = null;
        target.titleLayoutView = null;
        target.titleDisposeView = null;
        target.vLine = null;
        target.llVip = null;
        target.flHkVip = null;
        target.flUsVip = null;
        target.hkVip = null;
        target.usVip = null;
        target.horizontalStockList = null;
        target.layout_period_and_kline_contaniner = null;
        target.delistLlayout = null;
        target.delistTxt = null;
        // The listener refers to the fragment, so it is removed from the view before the view
        // reference is dropped.
        this.marketSwitchView.setOnClickListener(null);
        this.marketSwitchView = null;
    }
}
