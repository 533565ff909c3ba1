/*
 * Binds each option bean of the bottom list to one text row, drawing the selected row with a
 * highlight background and a fixed text color.
 */
package com.priroren.stock.ui.component.dialog.bottomcontent.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.ui.component.dialog.bottom.bean.BottomContentBean;
import com.priroren.stock.util.StockUtils;

import java.util.List;

public class BottomContentAdapter extends BaseQuickAdapter<BottomContentBean, BaseViewHolder> {

    /**
     * 底部弹出对话框的文案列表适配器
     */
    public BottomContentAdapter(@Nullable List<BottomContentBean> data) {
        super(R.layout.item_rv_bottom_content, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BottomContentBean bottomContentBean) {
        // Both colors are set on every bind because rows are recycled; unselected rows get a
        // transparent background and a text color chosen by day or night mode, while selected rows
        // use the same colors in both modes.
        TextView tvName = helper.getView(R.id.tv_content_name);
        tvName.setBackgroundColor(bottomContentBean.isSelected() ? StockUtils.getColorById(R.color.colorPbccRate) : Color.TRANSPARENT);
        tvName.setTextColor(bottomContentBean.isSelected() ? StockUtils.getColorById(R.color.text_C6CDD5) : (MyApplicationLike.isDayMode() ? StockUtils.getColorById(R.color.text_333333) : StockUtils.getColorById(R.color.text_f3f3f3)));
        tvName.setText(bottomContentBean.getName());
    }
}
