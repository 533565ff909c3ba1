/*
 * Lists years as labels with "年" appended and marks one selected row in gold. Other rows are black
 * or white, as MyApplicationLike.isDaySkin() decides. The adapter starts with null data.
 */
package com.priroren.stock.statement.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;

public class YearAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public YearAdapter() {
        super(R.layout.app_item_state_year, null);
    }

    /**
     * This starts at 0, so row 0 is marked until setSelectedPosition is first called.
     */
    private int selectedPosition;

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.m(R.id.year, item + "年");
        int adapterPosition = helper.getAdapterPosition();
        int color;
        if (adapterPosition==selectedPosition){
            color=x.getResources().getColor(R.color.gold);
        }else{
            color=x.getResources().getColor(MyApplicationLike.isDaySkin()?R.color.black:R.color.white);
        }
        helper.n(R.id.year,color);
    }

    public void setSelectedPosition(int selectedPosition) {
        // The old row is refreshed before the field changes and the new row after it, so both
        // rebind. For example, going from 0 to 3 repaints row 0 in the plain colour and row 3 in
        // gold.
        notifyItemChanged(this.selectedPosition);
        this.selectedPosition = selectedPosition;
        notifyItemChanged(selectedPosition);
    }
}
