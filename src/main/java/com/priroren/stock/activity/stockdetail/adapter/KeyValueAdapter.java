/*
 * Shows each key/value pair as a label and a number. The displayed value passes through
 * ChartDrawUtil.stripSignOrDash, while the text color is computed from the raw, unstripped value.
 */
package com.priroren.stock.activity.stockdetail.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.priroren.stock.ui.component.lrecyclerview.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.image.basic.ChartDrawUtil;

public class KeyValueAdapter extends BaseQuickAdapter<KeyValueData, BaseViewHolder> {
    public KeyValueAdapter() {
        super(R.layout.item_stock_details);
    }

    @Override
    protected void convert(BaseViewHolder helper, KeyValueData item) {
        helper.setText(R.id.item_tv, item.getKey());

        // Color and text are taken from the same raw value, so the sign can still affect the color
        // after it is removed from the text.
        helper.setText(R.id.number_value, ChartDrawUtil.stripSignOrDash(item.getValue()));
        helper.setTextColor(R.id.number_value, ChartDrawUtil.getColorForText(item.getValue()));
    }
}
