/*
 * Binds the views of a futures quote fragment's layout onto the fragment's fields, wires two click
 * handlers, and undoes both on unbind. The constructor looks up each view in source by id with
 * Butterknife's Utils helpers, which throw when a required view is missing or has the wrong type,
 * and assigns the result to a fragment field. The market switch and the index layout also get
 * debouncing click listeners that forward to the fragment's onViewClicked. Their View references
 * are kept here so unbind can detach the listeners. unbind must follow the constructor and may run
 * only once, since a second call throws.
 */
package com.priroren.stock.activity.stockdetail.futures.view.fragment.detailquote.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priroren.stock.R;
import com.priroren.stock.activity.detail.FutureStickyHeader;
import com.priroren.stock.activity.stockdetail.stock.StockDetailTitleDisposeView;
import com.priroren.stock.image.basic.FutureIndexView;
import com.priroren.stock.image.basic.FutureTimeImageView;
import com.priroren.stock.image.basic.FutureWaterLineView;
import com.priroren.stock.ui.component.AdjustListView;

public class FuturesDetailQuoteFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here as its already-cleared marker.
     */
    private FuturesDetailQuoteFragment fragment;
    /**
     * Held only so unbind can remove the click listener; clIndexView serves the same purpose for
     * the index layout.
     */
    private View marketSwitchView;
    private View clIndexView;

    /**
     * Runs on the UI thread; every id listed below must exist in source with a matching type, or
     * construction fails with an exception whose message names the field.
     */
    @UiThread
    public FuturesDetailQuoteFragment_ViewBinding(FuturesDetailQuoteFragment fragment, View source) {
        this.fragment = fragment;
        fragment.rvTopInfoDes = Utils.findRequiredViewAsType(source, R.id.rv_top_info_des, "field 'rvTopInfoDes'", RecyclerView.class);
        fragment.periodLayout = Utils.findRequiredViewAsType(source, R.id.layout_period, "field 'periodLayout'", LinearLayout.class);
        fragment.imageFrameLayout = Utils.findRequiredViewAsType(source, R.id.frame_image_layout, "field 'imageFrameLayout'", FrameLayout.class);
        fragment.imageLayout = Utils.findRequiredViewAsType(source, R.id.layout_image, "field 'imageLayout'", LinearLayout.class);
        fragment.waterLineView = Utils.findRequiredViewAsType(source, R.id.waterline_view, "field 'waterLineView'", FutureWaterLineView.class);
        fragment.indexView = Utils.findRequiredViewAsType(source, R.id.index_view, "field 'indexView'", FutureIndexView.class);
        fragment.timeImageView = Utils.findRequiredViewAsType(source, R.id.time_image, "field 'timeImageView'", FutureTimeImageView.class);
        // findRequiredView followed by castView is used instead of findRequiredViewAsType because
        // the untyped View is also needed for the listener and for marketSwitchView.
        View view = Utils.findRequiredView(source, R.id.market_switch, "field 'marketSwitchBtn' and method 'onViewClicked'");
        fragment.marketSwitchBtn = Utils.castView(view, R.id.market_switch, "field 'marketSwitchBtn'", ImageView.class);
        this.marketSwitchView = view;
        // The debouncing listener ignores clicks that arrive too soon after a handled one, so
        // rapid taps reach onViewClicked once; the fragment tells the two clickable sources apart
        // by the view passed in p0.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });

        fragment.periodAndKlineLayout = Utils.findRequiredViewAsType(source, R.id.layout_period_and_kline, "field 'periodAndKlineLayout'", ConstraintLayout.class);
        // This lookup passes an integer literal instead of an R constant, so renaming the id in
        // the layout will not update it; the error message still names stickyMarketHeaderSpace.
        fragment.stickyMarketHeaderSpace = Utils.findRequiredViewAsType(source, 2131301755, "field 'stickyMarketHeaderSpace'", FutureStickyHeader.class);
        fragment.delayFlayout = Utils.findRequiredViewAsType(source, R.id.delay_flayout, "field 'delayFlayout'", FrameLayout.class);
        fragment.delayReasonTxt = Utils.findRequiredViewAsType(source, R.id.delay_reason_txt, "field 'delayReasonTxt'", TextView.class);
        fragment.rtBtn = Utils.findRequiredViewAsType(source, R.id.rtBtn, "field 'rtBtn'", RelativeLayout.class);
        // The field dayBtn is bound to the view with id klBtn; keep this pairing if either name
        // changes.
        fragment.dayBtn = Utils.findRequiredViewAsType(source, R.id.klBtn, "field 'dayBtn'", RelativeLayout.class);
        fragment.klOneLayout = Utils.findRequiredViewAsType(source, R.id.kl_one_layout, "field 'klOneLayout'", RelativeLayout.class);
        fragment.klFiveLayout = Utils.findRequiredViewAsType(source, R.id.kl_five_layout, "field 'klFiveLayout'", RelativeLayout.class);
        fragment.klSixtyLayout = Utils.findRequiredViewAsType(source, R.id.kl_sixty_layout, "field 'klSixtyLayout'", RelativeLayout.class);
        fragment.rt5DayBtn = Utils.findRequiredViewAsType(source, R.id.rt5DayBtn, "field 'rt5DayBtn'", RelativeLayout.class);
        fragment.moreKlBtn = Utils.findRequiredViewAsType(source, R.id.more_kl_layout, "field 'moreKlBtn'", RelativeLayout.class);
        fragment.tvMoreKL = Utils.findRequiredViewAsType(source, R.id.tv_more_kl, "field 'tvMoreKL'", TextView.class);
        fragment.titleLayoutView = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayoutView'", RelativeLayout.class);
        fragment.titleDisposeView = Utils.findRequiredViewAsType(source, R.id.title_dispose_view, "field 'titleDisposeView'", StockDetailTitleDisposeView.class);

        // Same pattern as the market switch, and both listeners call the same
        // fragment.onViewClicked.
        View  view1 = Utils.findRequiredView(source, R.id.cl_index_layout, "field 'clIndexLayout' and method 'onViewClicked'");
        fragment.clIndexLayout = Utils.castView(view1, R.id.cl_index_layout, "field 'clIndexLayout'", ConstraintLayout.class);
        this.clIndexView  = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });

        // vIndexTopLine, vDesBottomLine and expiredView are bound as plain View, so no type check
        // is made on them.
        fragment.vIndexTopLine = Utils.findRequiredView(source, R.id.v_index_top_line, "field 'vIndexTopLine'");
        fragment.tvIndexInfo = Utils.findRequiredViewAsType(source, R.id.tv_index_info, "field 'tvIndexInfo'", TextView.class);
        fragment.tvFutureTips = Utils.findRequiredViewAsType(source, R.id.tv_future_tips, "field 'tvFutureTips'", TextView.class);
        fragment.vDesBottomLine = Utils.findRequiredView(source, R.id.v_des_bottom_line, "field 'vDesBottomLine'");
        fragment.expiredView = Utils.findRequiredView(source, R.id.expired_view, "field 'expiredView'");
        fragment.horizontalStockList = Utils.findRequiredViewAsType(source, R.id.horizontalstocklist, "field 'horizontalStockList'", AdjustListView.class);
        fragment.layout_period_and_kline_contaniner = Utils.findRequiredViewAsType(source, R.id.layout_period_and_kline_contaniner, "field 'layout_period_and_kline_contaniner'", FrameLayout.class);
        fragment.delistLlayout = Utils.findRequiredViewAsType(source, R.id.delist_llayout, "field 'delistLlayout'", FrameLayout.class);
        fragment.delistTxt = Utils.findRequiredViewAsType(source, R.id.delist_txt, "field 'delistTxt'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // Copied to a local before this.fragment is cleared so the fragment's fields can still be
        // nulled afterwards.
        FuturesDetailQuoteFragment fragment = this.fragment;
        // A second unbind finds null here and throws instead of touching the fragment again.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;
        // Every field assigned in the constructor is reset, so the fragment holds no view
        // references after unbind.
        fragment.rvTopInfoDes = null;
        fragment.periodLayout = null;
        fragment.imageFrameLayout = null;
        fragment.imageLayout = null;
        fragment.waterLineView = null;
        fragment.indexView = null;
        fragment.timeImageView = null;
        fragment.marketSwitchBtn = null;
        fragment.periodAndKlineLayout = null;
        fragment.stickyMarketHeaderSpace = null;

        fragment.delayFlayout = null;
        fragment.delayReasonTxt =  null;
        fragment.rtBtn =  null;
        fragment.dayBtn =  null;
        fragment.klOneLayout =  null;
        fragment.klFiveLayout =  null;
        fragment.klSixtyLayout =  null;
        fragment.rt5DayBtn =  null;
        fragment.moreKlBtn =  null;
        fragment.tvMoreKL =  null;
        fragment.titleLayoutView =  null;
        fragment.titleDisposeView =  null;
        fragment.clIndexLayout = null;
        fragment.vIndexTopLine =  null;
        fragment.tvIndexInfo =  null;
        fragment.tvFutureTips =   null;
        fragment.vDesBottomLine =  null;
        fragment.expiredView =  null;
        fragment.horizontalStockList =  null;

        fragment.layout_period_and_kline_contaniner = null;
        fragment.delistLlayout = null;
        fragment.delistTxt = null;

        // The listeners are detached before the references are dropped, so a late click on these
        // views no longer calls onViewClicked on a fragment whose fields are now null.
        this.marketSwitchView.setOnClickListener(null);
        this.marketSwitchView = null;

        this.clIndexView.setOnClickListener(null);
        this.clIndexView = null;
    }
}
