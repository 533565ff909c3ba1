/*
 * Binds valid-time options into a BaseQuickAdapter list, marking the checked one with an end
 * drawable and a highlight color. Only items of type 1 are bound; other rows keep whatever the
 * layout or a recycled view shows.
 */
package com.priroren.stock.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.priroren.stock.ui.component.lrecyclerview.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.ValidTimeListData;
import com.priroren.stock.util.StockUtils;

public class ValidTimeAdapter extends BaseQuickAdapter<ValidTimeListData,BaseViewHolder> {
    public ValidTimeAdapter() {
        super(R.layout.valid_time_list_tjz_adapter_item_view);
    }

    private void bindCheckedStyle(TextView textView, boolean checked) {
        if (checked) {
            // Uses the relative setter, so the icon sits at the end side in both left-to-right and
            // right-to-left layouts; unchecked rows clear it.
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 2131232736, 0);
            textView.setTextColor(StockUtils.getColorById(R.color.C901));
        } else {
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            textView.setTextColor(StockUtils.getColorById(MyApplicationLike.isDayMode() ? R.color.C905: R.color.C905_night));
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ValidTimeListData item) {
        if (item.getItemType() == 1){
            bindCheckedStyle(helper.getView(R.id.tv_select_order_item), item.isChecked);
            // For example, a value of 15 produces "15分钟内有效".
            helper.setText(R.id.tv_select_order_item, String.format("%s分钟内有效", item.validTimeMinutesValue));
        }
    }
}
