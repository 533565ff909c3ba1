/*
 * Draws a row of report-date tabs with one selected at a time. convert compares each row's adapter
 * position with selectedPosition to pick the fill, the text color and a 1 or 0 value for the
 * SuperButton. setSelectedPosition moves the selection by refreshing only the old and new rows.
 */
package com.priroren.stock.quotes.adapter;

import androidx.core.content.ContextCompat;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.quotes.model.BaseStockSelectDateEntity;

public abstract class StockDateAdapter<T extends BaseStockSelectDateEntity> extends BaseQuickAdapter<T, BaseViewHolder> {
    /**
     * Starts at 0, so the first date is selected before any call; the value is never checked
     * against the item count.
     */
    private int selectedPosition = 0;


    public StockDateAdapter() {
        super(R.layout.item_stock_date_tab);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        SuperButton selectBtn = helper.getView(R.id.sb_item);

        boolean isSelected = false;
        if (selectedPosition == helper.getAdapterPosition()) {
            isSelected = true;
        }

        selectBtn.n(ContextCompat.getColor(mContext, isSelected ? R.color.blue_new : R.color.transparent))
                .o(isSelected ? 1 : 0)
                .q();

        selectBtn.setText(item.getReportDate());
        // The unselected text color follows MyApplicationLike.isDayMode() at bind time.
        selectBtn.setTextColor(ContextCompat.getColor(mContext, isSelected ? R.color.white : MyApplicationLike.isDayMode() ? R.color.tab_default_color_day : R.color.tab_default_color_night));
        // The button is not clickable, so touches fall through to the row itself.
        selectBtn.setClickable(false);
    }


    public void setSelectedPosition(int selectedPosition) {
        // The same position returns early, avoiding two redundant rebinds.
        if (this.selectedPosition == selectedPosition) {
            return;
        }

        int oldPosition = this.selectedPosition;
        this.selectedPosition = selectedPosition;

        // Both rows are refreshed so the old one loses its highlight and the new one gains it; for
        // example, moving from 0 to 3 rebinds only rows 0 and 3.
        notifyItemChanged(oldPosition);
        notifyItemChanged(this.selectedPosition);
    }
}
