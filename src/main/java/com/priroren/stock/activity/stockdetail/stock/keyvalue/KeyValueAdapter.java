/*
 * Binds each KeyValueItemData row to the item_stock_key_value layout: it fills the name and value
 * text views and sets their colors only when the item supplies a color.
 */
package com.priroren.stock.activity.stockdetail.stock.keyvalue;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.data.entity.KeyValueItemData;

import java.util.List;

public class KeyValueAdapter extends BaseQuickAdapter<KeyValueItemData, BaseViewHolder> {
    public KeyValueAdapter(@Nullable List<KeyValueItemData> data) {
        super(R.layout.item_stock_key_value, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KeyValueItemData item) {
        helper.setText(R.id.item_name, item.getName());
        helper.setText(R.id.item_value, item.getValue());
        // A color of 0 counts as unset, so the layout's own text color is kept for that view.
        if(item.getNameColor()!=0){
            helper.setTextColor(R.id.item_name,item.getNameColor());
        }
        if(item.getValueColor()!=0){
            helper.setTextColor(R.id.item_value,item.getValueColor());
        }
    }
}
