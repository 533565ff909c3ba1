/*
 * Lists news items by title and time in item_stock_news rows. The adapter starts with null data,
 * which BaseQuickAdapter replaces with an empty list. setNewData and addData only delegate to the
 * base class, so replacing and appending use the library's own change notifications.
 */
package com.priroren.stock.activity.stockdetail.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.priroren.stock.ui.component.lrecyclerview.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.data.entity.NewsData;

import java.util.Collection;
import java.util.List;

public class NewsAdapter extends BaseQuickAdapter<NewsData, BaseViewHolder> {


    public NewsAdapter() {
        super(R.layout.item_stock_news, null);
    }

    @Override
    public void setNewData(@Nullable List<NewsData> data) {
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsData item) {
        helper.setText(R.id.news_title, item.getNewsTitle());
        helper.setText(R.id.news_time, item.getNewsTime());
    }

    @Override
    public void addData(@NonNull Collection<? extends NewsData> newData) {
        super.addData(newData);
    }

}
