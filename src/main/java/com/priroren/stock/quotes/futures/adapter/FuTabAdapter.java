package com.priroren.stock.quotes.futures.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.quotes.futab.bean.FuTabBean;

import java.util.List;

/**
 * The futures categories of the futures tab; a tap on the name is a child click.
 */
public class FuTabAdapter extends BaseQuickAdapter<FuTabBean.DataBean, BaseViewHolder> {

    public FuTabAdapter(@Nullable List<FuTabBean.DataBean> data) {
        super(R.layout.item_fu_tab, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FuTabBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.addOnClickListener(R.id.tv_name);
    }
}
