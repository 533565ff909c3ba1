/*
 * Renders report-date buttons from BaseStockSelectDateEntity items, with one highlighted position
 * that starts at 0. setSelectedPosition moves the highlight and rebinds only the old and new rows.
 * convert compares each row's adapter position with selectedPosition to pick the colors and the
 * value passed to c.
 */
package com.priroren.stock.quotes.adapter;

import androidx.core.content.ContextCompat;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.quotes.model.BaseStockSelectDateEntity;

public abstract class BaseStockChooseDateAdapter<T extends BaseStockSelectDateEntity> extends BaseQuickAdapter<T, BaseViewHolder> {

    /**
     * Not checked against the data size; any position is stored as given.
     */
    private int selectedPosition = 0;

    public BaseStockChooseDateAdapter() {
        super(R.layout.item_stock_main_composition_date_select);
    }

    public void setSelectedPosition(int position) {
        if (selectedPosition == position) {
            return;
        }
        // Example: moving from 0 to 2 rebinds row 0 so it loses the highlight and row 2 so it
        // gains it. Passing the current position returns early with no rebind.
        int oldPosition = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(oldPosition);
        notifyItemChanged(selectedPosition);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        SuperButton superButton = helper.a(R.id.select_date);
        boolean isSelect = selectedPosition == helper.getAdapterPosition();
        superButton.b(ContextCompat.getColor(mContext, isSelect ? R.color.main_composition_date_selected : R.color.main_composition_date_no_selected))
                .c(isSelect ? 1 : 0).a();
        superButton.setText(item.getReportDate());
        superButton.setTextColor(ContextCompat.getColor(mContext, isSelect ? R.color.C901 : R.color.C906));
        // Keeps the button from consuming taps on its own.
        superButton.setClickable(false);
    }


}
