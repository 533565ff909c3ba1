/*
 * Shows sort options as a list and marks the single row whose adapter position equals the selected
 * position.
 */
package com.priroren.stock.quotes.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.data.entity.USHotETFDetailData;

public class MenuSortAdapter extends BaseQuickAdapter<USHotETFDetailData.OptionlistBean.ListsBean, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is marked before any selection is made.
     */
    private int selectedPosition = 0;

    public MenuSortAdapter() {
        super(R.layout.item_menu_sort);
    }

    /**
     * notifyDataSetChanged rebinds every row, so the old marked row is unmarked as well as the new
     * one marked.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, USHotETFDetailData.OptionlistBean.ListsBean item) {
        helper.a(R.id.sort_text, item.getValue());
        // The check uses the holder's adapter position. A selected value outside the range, such
        // as -1, marks no row.
        helper.b(R.id.img_sort, selectedPosition == helper.getAdapterPosition());
    }
}
