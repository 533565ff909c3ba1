/*
 * Binds IPO stock rows in one of two layouts chosen by each item's type: 1 for
 * item_discovery_home_new_stock and 2 for item_discovery_home_one_new_stock. convert binds both
 * types the same way, so each layout needs every id it touches: stock_go_buy_btn, stock_name,
 * stock_buy_last_day and tv_stock_des.
 */
package com.priroren.stock.discovery.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.data.entity.DiscoveryHomeEntity;

import java.util.List;

/**
 * ipo 股适配器
 * 包含两种布局样式：多条新股样式与单条新股样式
 */
public class ItemIpoStockAdapter extends BaseMultiItemQuickAdapter<DiscoveryHomeEntity.DiscoveryIpoStock, BaseViewHolder> {



    public ItemIpoStockAdapter(List<DiscoveryHomeEntity.DiscoveryIpoStock> datas) {
        super(datas);

        addItemType(1, R.layout.item_discovery_home_new_stock);
        addItemType(2, R.layout.item_discovery_home_one_new_stock);
    }


    @Override
    protected void convert(BaseViewHolder helper, DiscoveryHomeEntity.DiscoveryIpoStock item) {
        helper.a(new int[]{R.id.stock_go_buy_btn});

        TextView textView = (TextView) helper.a(R.id.stock_name);
        textView.setText(item.getStockName());
        // Only recommend == 1 adds the hot sign before the name. Every other value clears all
        // compound drawables, which matters when a recycled view showed the sign.
        if (item.getRecommend() == 1){
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.discovery_hot_item_sign, 0, 0, 0);
            // The padding is 5 passed through com.scwang.smartrefresh.layout.util.DensityUtil.dp2px.
            textView.setCompoundDrawablePadding(com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(5.0F));
        }
        else
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        helper.a(R.id.stock_name, item.getStockName());
        helper.a(R.id.stock_buy_last_day, item.getEndDate());
        helper.a(R.id.tv_stock_des, item.getIntroduce());
    }

}
