/*
 * Lists new-stock tools: items of type 1000 use a tool row layout and items of type 1001 use a
 * separate empty layout. Only rows of type 1000 are bound. Each is cast to ToolListBean, Glide
 * loads its icon, and its name and explanation become text. Rows of type 1001 show their layout as
 * inflated.
 */
package com.priroren.stock.ipo.newstock.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.priroren.stock.ui.component.lrecyclerview.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.data.entity.NewStockToolData;

import java.util.List;

/**
 * 内容: 新股工具
 */
public class NewStockToolAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public NewStockToolAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(1000, R.layout.adapter_new_stock_tool_layout);
        addItemType(1001, R.layout.adapter_new_stock_tool_empty_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Type 1001 rows need no data, so they skip this block.
        if (item.getItemType() == 1000) {
            try {
                NewStockToolData.DataBean.ToolListBean bean = (NewStockToolData.DataBean.ToolListBean) item;
                ImageView iconView = helper.getView(R.id.new_stock_tool_icon);
                TextView nameView = helper.getView(R.id.new_stock_tool_name);
                TextView explanationView = helper.getView(R.id.new_stock_tool_explanation);
                // Glide loads the icon URL asynchronously into the ImageView, scoped to the view's
                // context.
                Glide.with(iconView.getContext()).load(bean.getIconUrl()).into(iconView);
                nameView.setText(bean.getToolName());
                explanationView.setText(bean.getToolExplanation());
            } catch (Exception e) {
                // A failed cast or a missing view is printed, and the row stays partly bound.
                e.printStackTrace();
            }
        }
    }
}
