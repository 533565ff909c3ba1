/*
 * ButterKnife view binder for the order screen. The constructor looks up each view by id in the
 * given root, checks its type, and writes it into the activity's matching package-private field.
 * unbind clears the stored target and then sets every one of those fields back to null; it may be
 * called only once.
 */
package com.priroren.stock.fragment.trade.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroren.stock.R;

public class CreateTradeOderTJZActivity_ViewBinding implements Unbinder {
    private CreateTradeOderTJZActivity target;

    @UiThread
    public CreateTradeOderTJZActivity_ViewBinding(CreateTradeOderTJZActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the layout or the view is not of
        // the given class; the quoted text names the field in that error.
        target.stockCode = Utils.findRequiredViewAsType(source, R.id.stock_code, "field 'stockCode'", TextView.class);
        target.stockCodeEdit = Utils.findRequiredViewAsType(source, R.id.stock_code_edit, "field 'stockCodeEdit'", EditText.class);
        // The divider views are bound as plain View, so no type check is made for them.
        target.view0 = Utils.findRequiredView(source, R.id.view_0, "field 'view0'");
        target.marketTitle = Utils.findRequiredViewAsType(source, R.id.market_title, "field 'marketTitle'", TextView.class);
        target.HKMarketRbtn = Utils.findRequiredViewAsType(source, R.id.HK_market_rbtn, "field 'HKMarketRbtn'", RadioButton.class);
        target.marketGroup = Utils.findRequiredViewAsType(source, R.id.market_group, "field 'marketGroup'", RadioGroup.class);
        target.view1 = Utils.findRequiredView(source, R.id.view_1, "field 'view1'");
        target.buyOrSellTitle = Utils.findRequiredViewAsType(source, R.id.buy_or_sell_title, "field 'buyOrSellTitle'", TextView.class);
        target.buyRbtn = Utils.findRequiredViewAsType(source, R.id.buy_rbtn, "field 'buyRbtn'", RadioButton.class);
        target.sellRbtn = Utils.findRequiredViewAsType(source, R.id.sell_rbtn, "field 'sellRbtn'", RadioButton.class);
        target.buyOrSellGroup = Utils.findRequiredViewAsType(source, R.id.buy_or_sell_group, "field 'buyOrSellGroup'", RadioGroup.class);
        target.view2 = Utils.findRequiredView(source, R.id.view_2, "field 'view2'");
        target.orderTypeTitle = Utils.findRequiredViewAsType(source, R.id.order_type_title, "field 'orderTypeTitle'", TextView.class);
        target.orderTypeValueTV = Utils.findRequiredViewAsType(source, R.id.order_type_value_tv, "field 'orderTypeValueTV'", TextView.class);
        target.orderTypeValueImg = Utils.findRequiredViewAsType(source, R.id.order_type_value_img, "field 'orderTypeValueImg'", ImageView.class);
        target.view3 = Utils.findRequiredView(source, R.id.view_3, "field 'view3'");
        target.priceTip = Utils.findRequiredViewAsType(source, R.id.price_tip, "field 'priceTip'", TextView.class);
        target.priceEdit = Utils.findRequiredViewAsType(source, R.id.price_edit, "field 'priceEdit'", EditText.class);
        target.view4 = Utils.findRequiredView(source, R.id.view_4, "field 'view4'");
        target.numTip = Utils.findRequiredViewAsType(source, R.id.num_tip, "field 'numTip'", TextView.class);
        target.numEdit = Utils.findRequiredViewAsType(source, R.id.num_edit, "field 'numEdit'", EditText.class);
        target.view5 = Utils.findRequiredView(source, R.id.view_5, "field 'view5'");
        target.orderMoneyTip = Utils.findRequiredViewAsType(source, R.id.order_money_tip, "field 'orderMoneyTip'", TextView.class);
        target.orderMoney = Utils.findRequiredViewAsType(source, R.id.order_money, "field 'orderMoney'", TextView.class);
        target.buySellButton = Utils.findRequiredViewAsType(source, R.id.buy_sell_button, "field 'buySellButton'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateTradeOderTJZActivity target = this.target;
        // A second unbind fails at once because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, every bound view field in the activity is null, so any later use of them,
        // for example from a late network callback, will find no views.
        target.stockCode = null;
        target.stockCodeEdit = null;
        target.view0 = null;
        target.marketTitle = null;
        target.HKMarketRbtn = null;
        target.marketGroup = null;
        target.view1 = null;
        target.buyOrSellTitle = null;
        target.buyRbtn = null;
        target.sellRbtn = null;
        target.buyOrSellGroup = null;
        target.view2 = null;
        target.orderTypeTitle = null;
        target.orderTypeValueTV = null;
        target.orderTypeValueImg = null;
        target.view3 = null;
        target.priceTip = null;
        target.priceEdit = null;
        target.view4 = null;
        target.numTip = null;
        target.numEdit = null;
        target.view5 = null;
        target.orderMoneyTip = null;
        target.orderMoney = null;
        target.buySellButton = null;
    }
}
