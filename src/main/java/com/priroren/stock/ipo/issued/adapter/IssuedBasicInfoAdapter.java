/*
 * Renders label and value rows of issued-stock basic information in a multi-item list, with one
 * registered item type, 8328. Each row binds the item's info and value, passes isShowTip for the
 * tip view, and styles the value text according to the item's value type.
 */
package com.priroren.stock.ipo.issued.adapter;

import android.util.TypedValue;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.fragment.newstock.issued.bean.IssuedBasicInfoBean;
import com.priroren.stock.util.StockUtils;

import java.util.List;

public class IssuedBasicInfoAdapter extends BaseMultiItemQuickAdapter<IssuedBasicInfoBean, BaseViewHolder> {
    public IssuedBasicInfoAdapter(List<IssuedBasicInfoBean> data) {
        super(data);
        addItemType(8328, R.layout.issued_basicinfo_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, IssuedBasicInfoBean item) {
        helper.m(R.id.name, item.getInfo());
        helper.m(R.id.value, item.getValue());

        helper.i(R.id.value_tip, item.isShowTip());
        final TextView valueTv = (TextView) helper.getView(R.id.value);
        // Value type 8342 gets the fixed c_008817 color and helper.c on the value view, while
        // every other type gets a color chosen by MyApplicationLike.isDayMode. Both branches reset
        // the size to 14sp and the padding to zero, so a reused row never keeps the other branch's
        // styling.
        if (item.getValueType() == 8342) {
            valueTv.setTextColor(StockUtils.getColorById(R.color.c_008817));
            valueTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            valueTv.setPadding(0, 0, 0, 0);
            helper.c(R.id.value);
        } else {
            valueTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            valueTv.setPadding(0, 0, 0, 0);
            valueTv.setTextColor(StockUtils.getColorById(MyApplicationLike.isDayMode()?R.color.c_333333:R.color.btn_blue_night));
        }
        // This runs for every row, whatever the value type.
        helper.c(R.id.value_tip);
    }
}
