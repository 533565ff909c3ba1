/*
 * Binds one stock row of a hot theme from ListBaseBean: name, code, rate and price. The rate and
 * price texts are both colored by ColorUtil.getColorByUpDown applied to the rate.
 */
package com.priroren.stock.discovery.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.discovery.bean.ListBaseBean;
import com.priroren.stock.image.basic.ColorUtil;

/**
 * 个股适配器
 */

public class HotStockAdapter extends BaseQuickAdapter<ListBaseBean, BaseViewHolder> {
    public HotStockAdapter(){
        super(R.layout.item_hot_theme_stock,null);
    }
    @Override
    protected void convert(BaseViewHolder helper, ListBaseBean item) {

        helper.d(R.id.tv_stock_rate_hot, ColorUtil.getColorByUpDown(item.getRate()));
        helper.d(R.id.tv_stock_price_hot, ColorUtil.getColorByUpDown(item.getRate()));
        helper.a(R.id.tv_stock_name_hot,item.getStockName());
        // Appending "" turns the code into a String whatever type the bean returns.
        helper.a(R.id.tv_stock_code_hot,item.getStockCode()+"");
        helper.a(R.id.tv_stock_rate_hot,item.getRate());
        helper.a(R.id.tv_stock_price_hot,item.getPrice());
        helper.a(new int[]{R.id.rl_stock_layout_hot});




    }
}
