/*
 * Feeds NewsData items into rows inflated from layout_out_new_item, handing each item's news title
 * and news time to the holder under the tv_title and tv_time ids.
 */
package com.priroren.stock.activity.stockdetail.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.data.entity.NewsData;

/**
 * 快讯 fragment 的适配器
 */
public class OuterNewsFragmentAdapter extends BaseQuickAdapter<NewsData, BaseViewHolder> {


    public OuterNewsFragmentAdapter() {
        super(R.layout.layout_out_new_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsData item) {

        helper.a(R.id.tv_title, item.getNewsTitle());
        helper.a(R.id.tv_time, item.getNewsTime());

    }
}
