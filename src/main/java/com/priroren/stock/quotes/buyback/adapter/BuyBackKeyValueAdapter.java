/*
 * Shows name and value pairs in rows of item_bar_tips_pop_view. Empty values are shown as a dash.
 * The value text of the last two rows is coloured through StockQuoteFormatter.getSkinTextColor.
 */
package com.priroren.stock.quotes.buyback.adapter;

import com.priroren.stock.R;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.data.entity.KeyValueItemData;
import com.priroren.stock.image.basic.StockQuoteFormatter;

import java.util.List;

public class BuyBackKeyValueAdapter extends BaseQuickAdapter<KeyValueItemData, BaseViewHolder> {
    public BuyBackKeyValueAdapter(@Nullable List<KeyValueItemData> data) {
        super(R.layout.item_bar_tips_pop_view, data);
    }

    /**
     * Null or empty values become three dashes, which marks a missing value instead of leaving a
     * blank cell.
     */
    private String valueOrDash(String value) {
        return TextUtils.isEmpty(value) ? "---" : value;
    }

    @Override
    protected void convert(BaseViewHolder helper, KeyValueItemData item) {
        helper.setText(2131303507, item.getName());
        TextView tvValue = helper.getView(2131303508);
        tvValue.setText(valueOrDash(item.getValue()));
        // Only the last two positions are coloured, and the colour comes from the raw value, not
        // the dashed text. With five items, positions 3 and 4 are coloured. With one item, size
        // minus two is -1, so only position 0 is coloured.
        if (helper.getAdapterPosition() == getData().size() - 1 || helper.getAdapterPosition() == getData().size() -2) {
            tvValue.setTextColor(StockQuoteFormatter.getSkinTextColor(item.getValue()));
        }
    }
}
