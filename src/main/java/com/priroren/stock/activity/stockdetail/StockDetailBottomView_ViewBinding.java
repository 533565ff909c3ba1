/*
 * Wires each view field of a StockDetailBottomView to the child of source with the matching id,
 * then releases those references on unbind. The target reference doubles as state: while it is
 * set, the bindings are live; once unbind clears it, they count as released. A second unbind
 * therefore throws, and the view's fields read null afterwards.
 */
package com.priroren.stock.activity.stockdetail;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroren.stock.R;

public class StockDetailBottomView_ViewBinding implements Unbinder {
  private StockDetailBottomView target;

  @UiThread
  public StockDetailBottomView_ViewBinding(StockDetailBottomView target, View source) {
    // Kept so that unbind can reach the same view; it becomes null once the bindings are cleared.
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws, using the quoted field description in its
    // message, when the id is missing under source or the view has another type.
    target.bottomTradeLayout = Utils.findRequiredViewAsType(source, R.id.bottomTradeLayout, "field 'bottomTradeLayout'", LinearLayout.class);
    target.tradeFlayout = Utils.findRequiredViewAsType(source, R.id.tradeFlayout, "field 'tradeFlayout'", FrameLayout.class);
    target.openBtn = Utils.findRequiredViewAsType(source, R.id.openBtn, "field 'openBtn'", TextView.class);
    target.buySellLlayout = Utils.findRequiredViewAsType(source, R.id.buySellLlayout, "field 'buySellLlayout'", LinearLayout.class);
    target.buyBtn = Utils.findRequiredViewAsType(source, R.id.buyBtn, "field 'buyBtn'", TextView.class);
    target.sellBtn = Utils.findRequiredViewAsType(source, R.id.sellBtn, "field 'sellBtn'", TextView.class);
    target.dlpleverage = Utils.findRequiredViewAsType(source, R.id.dlpleverage, "field 'dlpleverage'", TextView.class);
    target.dayTradeBtn = Utils.findRequiredViewAsType(source, R.id.dayTradeBtn, "field 'dayTradeBtn'", FrameLayout.class);
    target.talkStockBtn = Utils.findRequiredViewAsType(source, R.id.talkStockBtn, "field 'talkStockBtn'", LinearLayout.class);
    target.alertStockBtn = Utils.findRequiredViewAsType(source, R.id.alertStockBtn, "field 'alertStockBtn'", LinearLayout.class);
    // The id image_remind feeds the alertStockImg field, matching the @BindView on that field.
    target.alertStockImg = Utils.findRequiredViewAsType(source, R.id.image_remind, "field 'alertStockImg'", ImageView.class);
    target.alterText = Utils.findRequiredViewAsType(source, R.id.alterText, "field 'alterText'", TextView.class);
    target.myStockAddImg = Utils.findRequiredViewAsType(source, R.id.my_stock_add_img, "field 'myStockAddImg'", ImageView.class);
    target.myStockBtn = Utils.findRequiredViewAsType(source, R.id.myStockBtn, "field 'myStockBtn'", LinearLayout.class);
    target.myStockText = Utils.findRequiredViewAsType(source, R.id.myStockText, "field 'myStockText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockDetailBottomView target = this.target;
    // Calling unbind a second time ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call fails at the check above.
    this.target = null;

    // Drops every bound view reference; code that uses these fields after unbind will find them
    // null.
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
