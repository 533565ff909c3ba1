/*
 * Lists years as text rows with a year suffix. The selected row gets its own text colour, and
 * every other row uses a colour picked by the current day skin.
 */
package com.priroren.stock.fragment.trade.tjzaccount.daily_statement.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;

public class YearAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    /**
     * Starts at 0, so the first row shows as selected until selectPosition is called.
     */
    private int selectedPosition;
    public YearAdapter() {
        super(R.layout.item_calendar_date_tjz, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setText(R.id.item_calendar_date_tv, item + "年");
        int pos = helper.getAdapterPosition();
        helper.n(R.id.item_calendar_date_tv, mContext.getResources().getColor(pos == selectedPosition
                ? R.color.jz_button_text_day_color
                : MyApplicationLike.isDaySkin() ? R.color.new_text_black_color : R.color.second_text_color));
    }

    /**
     * Rebinds the old selected row, then the new one, so only those two rows redraw and the
     * highlight moves between them.
     */
    public void selectPosition(int position) {
        notifyItemChanged(selectedPosition);
        selectedPosition = position;
        notifyItemChanged(selectedPosition);
    }
}
