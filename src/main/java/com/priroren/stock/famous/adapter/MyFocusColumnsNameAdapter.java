/*
 * Binds the single-type row of followed column names, where the entry flagged isSelected gets the
 * stronger text colour and passes true for lineView. The colour pair also depends on
 * MyApplicationLike.isDayMode, which is read on each bind.
 */
package com.priroren.stock.famous.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.MyFocusColumnsNameData;
import com.priroren.stock.util.StockUtils;

import java.util.List;

public class MyFocusColumnsNameAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    public MyFocusColumnsNameAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(1000, R.layout.my_columns_horizontal_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        if (item.getItemType() == 1000) {
            final MyFocusColumnsNameData data = (MyFocusColumnsNameData) item;
            TextView viewById = helper.getView(R.id.columnsNameView);
            viewById.setText(data.name);
            // Both branches set the colour and lineView, so rebinding a recycled row clears an
            // earlier selection. For example, an unselected name at night uses a_CBCBCB, and a
            // selected one by day uses a_222222.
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
