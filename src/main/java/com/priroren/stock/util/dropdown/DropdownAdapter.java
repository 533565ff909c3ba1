/*
 * Lists strings in item_dropdown rows and tracks one selected row. The selected row is drawn in
 * white, while the others take a day-mode or night-mode text color. setSelectedPosition redraws
 * only the rows whose color changes.
 */
package com.priroren.stock.util.dropdown;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;

import java.util.List;

public class DropdownAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    //选中位置
    private int selectedPosition = -1;

    public DropdownAdapter(@Nullable List<String> data, int selectedPosition) {
        super(R.layout.item_dropdown, data);
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.m(R.id.tv_item, item);
        helper.n(R.id.tv_item,
                ContextCompat.getColor(mContext,helper.getAdapterPosition() == selectedPosition ?
                        R.color.white :
                        (MyApplicationLike.isDayMode() ? R.color.text_black :R.color.color_5b6794)));
        // Passes true for each row but the last: with three items, rows 0 and 1 get true and row 2
        // gets false.
        helper.o(R.id.view_Line, helper.getAdapterPosition() != getData().size()-1);
    }

    public void setSelectedPosition(int selected){
        int oldSelected = selectedPosition;
        selectedPosition = selected;
        // -1 means nothing was selected before, so there is no old row to redraw.
        if(oldSelected!=-1)
            notifyItemChanged(oldSelected);
        notifyItemChanged(selected);
    }
}
