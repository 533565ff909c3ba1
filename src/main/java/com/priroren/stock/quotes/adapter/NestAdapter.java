/*
 * Shows one row of string cells. Cells at offsets 1 to 6 are coloured as up/down values, and the
 * rest use a fixed palette colour. Only the cell at offset 1 goes through price formatting.
 */
package com.priroren.stock.quotes.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.image.basic.ColorUtil;

import java.util.List;

public class NestAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public NestAdapter(List<String> rows) {
        super(R.layout.layout_a_stock_h_item, rows);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Without a context the fixed colour cannot be resolved, so nothing is bound.
        if (mContext == null) {
            return;
        }
        // The cell index is the holder's adapter position less the value of m().
        int adapterPosition = helper.getAdapterPosition() - m();
        //第1到6列使用涨跌颜色
        if ((adapterPosition >= 1 && adapterPosition <= 6) || adapterPosition == 6) {
            helper.d(R.id.column, ColorUtil.getUpDownColor(item));
        } else {
            helper.d(R.id.column, ContextCompat.getColor(mContext, R.color.C905));
        }

        //第1列格式化后显示
        if (adapterPosition == 1) {
            helper.a(R.id.column, ColorUtil.formatPrice(item));
        } else {
            helper.a(R.id.column, item);
        }
    }
}
