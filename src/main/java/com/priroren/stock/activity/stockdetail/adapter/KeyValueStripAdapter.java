/*
 * Shows each key/value pair in the item_stock_page_key layout, handling the value as
 * KeyValueAdapter does. The key's trailing suffix is cut off before display.
 */
package com.priroren.stock.activity.stockdetail.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.priroren.stock.ui.component.lrecyclerview.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.image.basic.ChartDrawUtil;

public class KeyValueStripAdapter extends BaseQuickAdapter<KeyValueData, BaseViewHolder> {
    public KeyValueStripAdapter() {
        super(R.layout.item_stock_page_key);
    }
    @Override
    protected void convert(BaseViewHolder helper, KeyValueData item) {
        // The pattern removes a final "__" and the word characters after it. For example,
        // "Volume__x" shows as "Volume", and keys without such a suffix stay unchanged.
        helper.setText(R.id.item_name, item.getKey().replaceFirst("__\\w+$", ""));
        helper.setText(R.id.item_value, ChartDrawUtil.stripSignOrDash(item.getValue()));
        helper.setTextColor(R.id.item_value, ChartDrawUtil.getColorForText(item.getValue()));
    }
}
