/*
 * Lists years as text followed by 年, and marks the row at selectedPosition by passing helper.d one
 * of two color values. setSelectedPosition refreshes both the old row and the new one, so only one
 * row shows as selected.
 */
package com.priroren.stock.statement.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;

public class YearStatementAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    /**当前选择的位置*/
    private int selectedPosition;

    public YearStatementAdapter() {
        super(R.layout.item_year_daily, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setText(R.id.tv_item_year_pop, item + "年");
        helper.d(R.id.tv_item_year_pop,
                helper.getAdapterPosition() == selectedPosition
                        ?
                        0xFF4C8BFF
                                :     0xFF212832

        );
    }

    public void setSelectedPosition(int position) {
        int prePosition = selectedPosition;
        // The old row is notified before the field changes so it rebinds unmarked; moving from 3
        // to 5 rebinds rows 3 and 5.
        notifyItemChanged(prePosition);
        selectedPosition = position;
        notifyItemChanged(selectedPosition);
    }
}
