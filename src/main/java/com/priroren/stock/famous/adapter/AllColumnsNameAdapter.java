/*
 * Binds a single-type list of column names in which the selected entry gets the stronger text
 * colour and passes true for lineView. The colour also depends on MyApplicationLike.isDayMode,
 * which is read again on every bind.
 */
package com.priroren.stock.famous.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.AllColumnsNameData;
import com.priroren.stock.util.StockUtils;

import java.util.List;

public class AllColumnsNameAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    public AllColumnsNameAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(1000, R.layout.item_all_columns_name_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        if (item.getItemType() == 1000) {
            final AllColumnsNameData data = (AllColumnsNameData) item;
            TextView viewById = helper.getView(R.id.columnsNameView);
            viewById.setText(data.name);
            // Both branches set the colour and lineView, so a recycled row that was selected
            // earlier is reset when it shows an unselected name. For example, a selected name in
            // night mode uses a_E1E2EB, and an unselected one in day mode uses a_878D99.
            if (data.isSelected) {
                viewById.setTextColor(StockUtils.getColorById(MyApplicationLike.isDayMode() ?
                        R.color.a_222222 : R.color.a_E1E2EB));
                helper.i(R.id.lineView, true);
            } else {
                viewById.setTextColor(StockUtils.getColorById(MyApplicationLike.isDayMode() ?
                        R.color.a_878D99 : R.color.a_CBCBCB));
                helper.i(R.id.lineView, false);
            }
        }
    }
}
