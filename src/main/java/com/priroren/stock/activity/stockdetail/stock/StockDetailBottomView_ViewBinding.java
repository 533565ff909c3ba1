/*
 * Binds fifteen views from StockDetailBottomView's layout to its @BindView fields, and clears them
 * on unbind, under ButterKnife's Unbinder contract. The constructor must receive a root that holds
 * all fifteen ids, and each lookup throws as soon as an id is missing or has another type. unbind
 * works only once. It drops the target reference first, then nulls each field the constructor set.
 * leftText, midText and rightText are left untouched because this binding never assigns them.
 */
package com.priroren.stock.activity.stockdetail.stock;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.priroren.stock.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class StockDetailBottomView_ViewBinding implements Unbinder {
    /**
     * The bound view. It is null after unbind, and that null is how a repeated unbind is detected.
     */
    private StockDetailBottomView target;

    @UiThread
    public StockDetailBottomView_ViewBinding(StockDetailBottomView target, View source) {
        this.target = target;

        // Fields are assigned one by one. If a lookup throws partway, the earlier fields stay set
        // and the later ones stay null.
        target.bottomTradeLayout = Utils.findRequiredViewAsType(source, R.id.hsgt_trade_layout, "field 'bottomTradeLayout'", LinearLayout.class);
        target.tradeFlayout = Utils.findRequiredViewAsType(source, R.id.trade_flayout, "field 'tradeFlayout'", FrameLayout.class);
        target.openBtn = Utils.findRequiredViewAsType(source, R.id.trade_btn, "field 'openBtn'", TextView.class);
        target.buySellLlayout = Utils.findRequiredViewAsType(source, R.id.trade_btn_layout, "field 'buySellLlayout'", LinearLayout.class);
        target.buyBtn = Utils.findRequiredViewAsType(source, R.id.buy_btn, "field 'buyBtn'", TextView.class);
        target.sellBtn = Utils.findRequiredViewAsType(source, R.id.sell_btn, "field 'sellBtn'", TextView.class);
        target.dlpleverage = Utils.findRequiredViewAsType(source, R.id.dlpleverage_view, "field 'dlpleverage'", TextView.class);
        target.dayTradeBtn = Utils.findRequiredViewAsType(source, R.id.daytrade_flayout, "field 'dayTradeBtn'", FrameLayout.class);
        target.talkStockBtn = Utils.findRequiredViewAsType(source, R.id.talk_stock_layout, "field 'talkStockBtn'", LinearLayout.class);
        target.alertStockBtn = Utils.findRequiredViewAsType(source, R.id.alter_stock_layout, "field 'alertStockBtn'", LinearLayout.class);
        target.alertStockImg = Utils.findRequiredViewAsType(source, R.id.alter_stock_img, "field 'alertStockImg'", ImageView.class);
        target.alterText = Utils.findRequiredViewAsType(source, R.id.alter_text, "field 'alterText'", TextView.class);
        target.myStockAddImg = Utils.findRequiredViewAsType(source, R.id.my_stock_add_img, "field 'myStockAddImg'", ImageView.class);
        target.myStockBtn = Utils.findRequiredViewAsType(source, R.id.my_stock_layout, "field 'myStockBtn'", LinearLayout.class);
        target.myStockText = Utils.findRequiredViewAsType(source, R.id.my_stock_text, "field 'myStockText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StockDetailBottomView target = this.target;
        // The check runs before any field is touched, so a second unbind throws and leaves the
        // view unchanged.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each of the fifteen fields set in the constructor is cleared here. A field added to one
        // list must be added to the other.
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
    }
}
