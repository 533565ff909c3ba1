/*
 * Binds one index quote per row from a list of strings read by position: name, current value,
 * change and change rate. Each field is set only when the list is long enough, so a short list
 * leaves the rest of the recycled row unchanged. The trend icon is hidden first and shown only for
 * a signed rate.
 */
package com.priroren.stock.quotes.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;

import java.util.List;

public class IndexQuoteAdapter extends BaseQuickAdapter<List<String>, BaseViewHolder> {

    public IndexQuoteAdapter() {
        super(R.layout.item_index_quote);
    }

    @Override
    protected void convert(BaseViewHolder helper, List<String> value) {
        if (value == null) {
            return;
        }
        if (value.size() > 0) {
            helper.setText(R.id.tv_quote_name, value.get(0));
        }
        if (value.size() > 1) {
            helper.setText(R.id.tv_quote_current, value.get(1));
        }
        if (value.size() > 2) {
            helper.setText(R.id.tv_quote_updown, value.get(2));
        }
        // The icon is hidden before each bind so a recycled row never shows the previous item's
        // arrow.
        ImageView trendImg = helper.getView(R.id.iv_quote_trend);
        trendImg.setVisibility(View.GONE);
        // "+1.2%" shows as "1.2%" with the rise icon and "-1.2%" as "1.2%" with the fall icon. An
        // unsigned value is shown as is with no icon, and a null or empty one shows "--".
        if (value.size() > 3) {
            String quoteUpDownRate = value.get(3);
            if (!TextUtils.isEmpty(quoteUpDownRate)) {
                if (quoteUpDownRate.startsWith("+")) {
                    quoteUpDownRate = quoteUpDownRate.substring(1);
                    trendImg.setImageResource(R.drawable.ic_quote_rise);
                    trendImg.setVisibility(View.VISIBLE);
                } else if (quoteUpDownRate.startsWith("-")) {
                    quoteUpDownRate = quoteUpDownRate.substring(1);
                    trendImg.setImageResource(R.drawable.ic_quote_fall);
                    trendImg.setVisibility(View.VISIBLE);
                }
            } else {
                quoteUpDownRate = "--";
            }
            helper.setText(R.id.tv_quote_rate, quoteUpDownRate);
        }
    }
}
