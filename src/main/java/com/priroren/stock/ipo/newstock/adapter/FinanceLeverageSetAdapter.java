/*
 * Renders financing leverage choices for the settings list as text chips of item type 1001. It
 * reads the key and the isSetSelected flag of the TJZ bean, and draws selected chips filled with
 * white text and the others outlined in the primary color.
 */
package com.priroren.stock.ipo.newstock.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.ipo.newstock.bean.ToBuyIPOTJZData;
import com.priroren.stock.R;

import java.util.List;

/**
 * 融资杠杆设置Adapter
 */
public class FinanceLeverageSetAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity,BaseViewHolder> {
    public FinanceLeverageSetAdapter(List<MultiItemEntity> data) {
        super(data);
        // Only type 1001 gets a layout, and convert binds nothing for any other type.
        addItemType(1001, R.layout.holder_ipo_finance_leverage_set_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case 1001:
                // The cast assumes every type-1001 item in this list is the TJZ leverage bean; any
                // other class with that type would throw ClassCastException.
                ToBuyIPOTJZData.DataBean.FinanceLeverageListBean itemData = ((ToBuyIPOTJZData.DataBean.FinanceLeverageListBean) item);
                TextView tvLeverage = (TextView) helper.getView(R.id.tv_leverage);
                tvLeverage.setText(itemData.getKey());
                // Both states set background and text color together, so a reused view cannot
                // carry over the previous item's styling.
                if (itemData.isSetSelected()) {
                    tvLeverage.setBackgroundResource(R.drawable.shape_bg_button);
                    tvLeverage.setTextColor(mContext.getResources().getColor(R.color.white));
                } else {
                    tvLeverage.setBackgroundResource(R.drawable.shape_bg_button_frame8);
                    tvLeverage.setTextColor(mContext.getResources().getColor(R.color.app_primary));
                }
                break;
        }
    }
}
