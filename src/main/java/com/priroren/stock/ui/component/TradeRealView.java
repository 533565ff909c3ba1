/*
 * A compound row view that inflates its layout into itself and exposes its icon and five text
 * views as public fields, so callers fill them in directly after construction.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priroren.stock.R;

public class TradeRealView extends LinearLayout {
    public ImageView iconView;
    public TextView labelView;
    public TextView valueView;
    public TextView changeView;
    public TextView rateView;
    public TextView volumeView;

    public TradeRealView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.trade_stock_real_view, this, true);
        this.initViews();
    }

    public TradeRealView(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.trade_stock_real_view, this, true);
        this.initViews();
    }

    /**
     * Both constructors run these lookups after inflation; an id missing from the layout leaves
     * its field null.
     */
    private void initViews() {
        this.iconView = (ImageView)this.findViewById(R.id.price_stock_real_view_cancl_one);
        this.labelView = (TextView)this.findViewById(R.id.price_stock_real_view_cancl_one_name);
        this.valueView = (TextView)this.findViewById(R.id.price_stock_real_view_cancl_one_money);
        this.changeView = (TextView)this.findViewById(R.id.price_stock_real_view_cancl_one_change);
        this.rateView = (TextView)this.findViewById(R.id.price_stock_real_view_cancl_one_rate);
        this.volumeView = (TextView)this.findViewById(R.id.price_stock_real_view_cancl_volume);
    }
}
