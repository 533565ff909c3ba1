/*
 * Binds a list of price strings into item_price_value and picks each row's color and text handling
 * by its position, which is the adapter position minus P().
 */
package com.priroren.stock.quotes.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.image.basic.StockQuoteFormatter;

import java.util.List;

public class PriceValueAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PriceValueAdapter(List<String> data) {
        super(R.layout.item_price_value, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        if (mContext == null) {
            return;
        }
        int position = helper.getAdapterPosition() - P();
        // Positions 1 to 6 pass a color from getColorForText of their own text; every other
        // position, for example 0 or 7, passes a fixed gray chosen by day or night mode.
        if (position >= 1 && position <= 6 || position == 6) {
            helper.n(R.id.priceValue, StockQuoteFormatter.getColorForText(item));
        } else {
            helper.n(R.id.priceValue, ContextCompat.getColor(mContext, MyApplicationLike.isDayMode() ? R.color.gray_808699 : R.color.gray_7386AE));
        }
        // Only position 1 passes through stripSignOrDash before display.
        if (position == 1) {
            String closePriceText = StockQuoteFormatter.stripSignOrDash(item);
            helper.setText(R.id.priceValue, closePriceText);
        } else {
            helper.setText(R.id.priceValue, item);
        }
    }
}
